/*
 * Lets the user choose which eight details appear at checkout; the choices are kept as bits 0 to 7
 * of the staff entity's contentDisplayFlag. initData copies the flag into checkboxes and hides
 * rows according to the mode and module checks. onClick toggles the tapped row's checkbox and
 * marks the screen as changed. Pressing back goes through saveSettings: if nothing changed the
 * screen exits at once. Otherwise the checkboxes are folded back into the flag, which is sent with
 * updateCheckOutDisplayFlag, and the screen exits once the reply arrives, returning RESULT_OK only
 * on success.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import android.view.View;

import com.cytatix.operator.databinding.ActivityCheckOutSettingBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import app.base.ResultCallback;

import javax.inject.Inject;

public class CheckOutSettingActivity extends BaseCheckOutActivity implements View.OnClickListener {
    @Inject BasicDataManager settingManager;
    @Inject ModuleFlagChecker warehouseManager;

    /**
     * Working copy of the display mask, one bit per row: 0 freight, 1 remark, 2 warehouse, 3
     * store, 4 handler, 5 order date, 6 delivery date, 7 receive address.
     */
    private int contentFlags;

    /**
     * Once true, onBackPressed really leaves the screen instead of starting a save; each exit path
     * sets it just before calling onBackPressed again.
     */
    private boolean exitAllowed;
    /**
     * Set on any row tap, even one that toggles a box back, so two taps on the same row still send
     * a save request.
     */
    private boolean changed;

    @Override
    protected void initData() {
        ActivityCheckOutSettingBinding binding = (ActivityCheckOutSettingBinding) this.binding;

        // Hidden rows keep their loaded checkbox states, and saveSettings still writes those
        // states back.
        if (!StoreDataUtils.isRetailModeEnabled()) {
            binding.llStore.setVisibility(View.GONE);
            binding.lineStore.setVisibility(View.GONE);
        }

        if (!StoreDataUtils.isWholesaleModeEnabled() || !warehouseManager.isModule1Enabled()) {
            binding.llWarehouse.setVisibility(View.GONE);
            binding.lineWarehouse.setVisibility(View.GONE);
        }

        binding.llFreight.setOnClickListener(this);
        binding.llRemark.setOnClickListener(this);
        binding.llWarehouse.setOnClickListener(this);
        binding.llStore.setOnClickListener(this);
        binding.llHandler.setOnClickListener(this);
        binding.llOrderDate.setOnClickListener(this);
        binding.llDeliveryDate.setOnClickListener(this);
        binding.llReceiveAddress.setOnClickListener(this);

        // Hides only the delivery date row; its checkbox is still loaded and saved.
        if (UserSession.getInstance().hasPaiFaFlag(16)) {
            binding.llDeliveryDate.setVisibility(View.GONE);
        }

        // Example: a flag of 165 (binary 10100101) has bits 0, 2, 5 and 7 set, so freight,
        // warehouse, order date and receive address start checked.
        contentFlags = settingManager.getStaffGenericEntity().contentDisplayFlag;
        binding.cbFreight.setChecked((contentFlags & 0x1) != 0);
        binding.cbRemark.setChecked((contentFlags & (0x1 << 1)) != 0);
        binding.cbWarehouse.setChecked((contentFlags & (0x1 << 2)) != 0);
        binding.cbStore.setChecked((contentFlags & (0x1 << 3)) != 0);
        binding.cbHandler.setChecked((contentFlags & (0x1 << 4)) != 0);
        binding.cbOrderDate.setChecked((contentFlags & (0x1 << 5)) != 0);
        binding.cbDeliveryDate.setChecked((contentFlags & (0x1 << 6)) != 0);
        binding.cbReceiveAddress.setChecked((contentFlags & (0x1 << 7)) != 0);
    }


    @Override
    protected ActivityCheckOutSettingBinding createBinding() {
        return ActivityCheckOutSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // Works in two passes: the first press saves or confirms that nothing changed, and the
        // follow-up call, made with exitAllowed set, finishes through super.
        if (exitAllowed) {
            super.onBackPressed();
        } else {
            saveSettings();
        }
    }

    private void saveSettings() {
        if (!changed) {
            exitAllowed = true;
            // Calling back in with exitAllowed now true takes the super branch and leaves the
            // screen.
            onBackPressed();
            return;
        }

        showLoadingDialog(R.string.saving);

        ActivityCheckOutSettingBinding binding = (ActivityCheckOutSettingBinding) this.binding;

        // Each pair sets or clears only its own bit, so bits above 7 loaded from the server are
        // kept; for example 0x105 with freight unchecked becomes 0x104.
        if (binding.cbFreight.isChecked()) contentFlags |= 0x1;
        else contentFlags &= ~0x1;

        if (binding.cbRemark.isChecked()) contentFlags |= 0x1 << 1;
        else contentFlags &= ~(0x1 << 1);

        if (binding.cbWarehouse.isChecked()) contentFlags |= 0x1 << 2;
        else contentFlags &= ~(0x1 << 2);

        if (binding.cbStore.isChecked()) contentFlags |= 0x1 << 3;
        else contentFlags &= ~(0x1 << 3);

        if (binding.cbHandler.isChecked()) contentFlags |= 0x1 << 4;
        else contentFlags &= ~(0x1 << 4);

        if (binding.cbOrderDate.isChecked()) contentFlags |= 0x1 << 5;
        else contentFlags &= ~(0x1 << 5);

        if (binding.cbDeliveryDate.isChecked()) contentFlags |= 0x1 << 6;
        else contentFlags &= ~(0x1 << 6);

        if (binding.cbReceiveAddress.isChecked()) contentFlags |= 0x1 << 7;
        else contentFlags &= ~(0x1 << 7);

        // Both callbacks close the dialog and allow exit. On error no result is set, so the caller
        // gets the default RESULT_CANCELED and contentFlags keeps the unsent value.
        addSubscription(settingManager.updateCheckOutDisplayFlag(contentFlags, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onResult(ApiVoidResp result) {
                CheckOutSettingActivity.this.dismissDialog();
                exitAllowed = true;
                setResult(RESULT_OK);
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {
                CheckOutSettingActivity.this.dismissDialog();
                exitAllowed = true;
                onBackPressed();
            }
        }));
    }

    @Override
    public void onClick(View v) {
        // Marked before the switch, so any click routed here counts as a change, including one
        // that reaches the default branch.
        changed = true;

        ActivityCheckOutSettingBinding binding = (ActivityCheckOutSettingBinding) this.binding;

        // Only the checkbox is toggled here; contentFlags is not updated until saveSettings.
        switch (v.getId()) {
            case R.id.ll_freight:
                binding.cbFreight.setChecked(!binding.cbFreight.isChecked());
                break;
            case R.id.ll_remark:
                binding.cbRemark.setChecked(!binding.cbRemark.isChecked());
                break;
            case R.id.ll_warehouse:
                binding.cbWarehouse.setChecked(!binding.cbWarehouse.isChecked());
                break;
            case R.id.ll_store:
                binding.cbStore.setChecked(!binding.cbStore.isChecked());
                break;
            case R.id.ll_handler:
                binding.cbHandler.setChecked(!binding.cbHandler.isChecked());
                break;
            case R.id.ll_order_date:
                binding.cbOrderDate.setChecked(!binding.cbOrderDate.isChecked());
                break;
            case R.id.ll_delivery_date:
                binding.cbDeliveryDate.setChecked(!binding.cbDeliveryDate.isChecked());
                break;
            case R.id.ll_receive_address:
                binding.cbReceiveAddress.setChecked(!binding.cbReceiveAddress.isChecked());
                break;
            default:
                break;
        }
    }
}
