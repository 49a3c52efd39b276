/*
 * Lets the user set a stock warning threshold on a batch of selected products, or turn the warning
 * off. The caller passes a serialized BatchProductRequest and the selection count in the intent,
 * and onPreInit restores the request before the screen is built. initData sets up the quantity
 * field, the number keyboard and the highlighted count line. onClick switches between the change
 * and no-use modes. submit writes the update type, and the entered count in change mode only, into
 * the request and hands it to the injected presenter, which calls showSaveSuccess once the update
 * succeeds.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning;

import android.content.Intent;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.keyboard.NumberKeyboardHelper;

import com.cytatix.operator.databinding.ActivityModifyInventoryWarningBinding;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import javax.inject.Inject;

/**
 * 批量修改库存预警值.
 */

public class BatchInventoryWarningActivity extends InventoryWarningBaseActivity implements View.OnClickListener {

    @Inject
    BatchInventoryWarningPresenter presenter;
    private BatchProductRequest request;
    private NumberKeyboardHelper keyboardPopup;

    /**
     * Request code 0 is used, so the starting fragment gets RESULT_OK in its result callback after
     * a successful save.
     */
    public static void start(Fragment fragment, BatchProductRequest request, int selectNum) {
        Intent intent = new Intent(fragment.getContext(), BatchInventoryWarningActivity.class);
        intent.putExtra("batch_req", SerializeUtils.serialize(request));
        intent.putExtra("select_num", selectNum);
        fragment.startActivityForResult(intent, 0);
    }

    @Override
    protected BatchInventoryWarningPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onPreInit() {
        // Reads the bytes that start stored under "batch_req"; submit later writes into this
        // object, so it must be set before any click.
        request = (BatchProductRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("batch_req"));
    }

    @Override
    protected void onPostInit() {
        // 设置按钮点击事件
        setClickListeners(this, binding.viewChange, binding.viewNoUse, binding.tvSave);

        // Routes through the static refreshSaveButton so the save button is re-checked on every
        // edit.
        binding.etQty.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSaveButton(BatchInventoryWarningActivity.this, s.toString());
            }
        });
    }

    @Override
    protected void initData() {
        binding.etQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.etQty.setFocusable(true);
        binding.etQty.requestFocus();
        binding.ivChange.setSelected(true);

        // On known POS devices the soft input is turned off for the field; elsewhere a popup
        // number keyboard is attached. keyboardPopup therefore stays null on POS devices, which is
        // why onClick checks it.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etQty);
        } else {
            keyboardPopup = new NumberKeyboardHelper(this);
            keyboardPopup.attach(binding.etQty);
            keyboardPopup.setShowOnFocus(true);
            keyboardPopup.postShow();
        }
        EditTextUtils.setDecimalFilter(binding.etQty, 8, getQuantityDecimals());

        // Example: a count of 3 is formatted with dozon_format and embedded in selected_product,
        // and the span colours only the first occurrence of that count text in kpBlue.
        String texNum = String.format(getString(R.string.dozon_format), getIntent().getIntExtra("select_num", 0));
        String allText = String.format(getString(R.string.selected_product), texNum);
        SpannableString spannableString = new SpannableString(allText);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.kpBlue)), allText.indexOf(texNum),
                allText.indexOf(texNum) + texNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTip.setText(spannableString);
        // Change mode was selected above, so the button starts enabled only if the field already
        // holds numeric text.
        updateSaveButton(binding.etQty.getText().toString());
    }

    /**
     * No-use mode always enables saving; change mode needs text that NumberUtils.isNumericInput
     * accepts.
     */
    private void updateSaveButton(String text) {
        binding.tvSave.setEnabled(binding.ivNoUse.isSelected()
                || (binding.ivChange.isSelected() && NumberUtils.isNumericInput(text)));
    }

    @Override
    public void onClick(View v) {
        // Any click first hides the popup keyboard, if there is one.
        if (keyboardPopup != null) {
            keyboardPopup.hideKeyboard();
        }
        switch (v.getId()) {
            case R.id.view_change:
                binding.ivChange.setSelected(true);
                binding.ivNoUse.setSelected(false);
                binding.etQty.setEnabled(true);
                binding.etQty.requestFocus();
                binding.etQty.setSelectAllOnFocus(true);

                // The same POS check that left keyboardPopup null guards this call.
                if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                    keyboardPopup.postShow();
                }
                break;
            case R.id.view_no_use:
                binding.ivChange.setSelected(false);
                binding.ivNoUse.setSelected(true);
                // Disables the field in no-use mode. Its text is kept, but submit does not read
                // it.
                binding.etQty.setEnabled(false);
                break;
            case R.id.tv_save: {
                submit();
                break;
            }
            default:
                break;
        }

        // The text watcher only fires on edits, so the button state is recomputed here after a
        // mode switch.
        updateSaveButton(binding.etQty.getText().toString());
    }

    public void submit() {
        // 6 is sent in change mode and 7 in no-use mode. alarmStockCount is only set in change
        // mode, and it is parsed from the field text.
        request.updateType = binding.ivChange.isSelected() ? 6 : 7;
        if (binding.ivChange.isSelected()) {
            request.alarmStockCount = Double.valueOf(binding.etQty.getText().toString());
        }

        presenter.updateInventoryWarning(request);
    }

    /**
     * Static bridge that the anonymous text watcher uses to reach the private updateSaveButton.
     */
    static void refreshSaveButton(BatchInventoryWarningActivity that, String s) {
        that.updateSaveButton(s);
    }

    /**
     * Sets RESULT_OK before leaving so that the starting fragment can react to the saved change.
     */
    public void showSaveSuccess() {
        setResult(RESULT_OK);
        showToastResId(R.string.batch_modify_inventory_warning_success);
        onBackPressed();
    }

    @Override
    protected ActivityModifyInventoryWarningBinding createBinding() {
        return ActivityModifyInventoryWarningBinding.inflate(getLayoutInflater());
    }

}
