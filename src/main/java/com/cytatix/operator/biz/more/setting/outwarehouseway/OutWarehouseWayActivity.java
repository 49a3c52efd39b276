/*
 * Lets the user switch a product setting between two stock-management modes, each stored as a bit
 * of productFlag and shown by the level of an icon drawable. initData starts a load, and the
 * setting passed to onProductSettingLoaded becomes both the state the icons are redrawn from and
 * the baseline flag for the back result. Tapping the inactive row flips the icons and sends a
 * flag-changed copy onward: the detail row goes to closeOutWarehouseWay after a confirm dialog,
 * and the fast row goes straight to validateSetting. The later confirm dialogs restore the icons
 * from the stored setting when answered with the left button or cancelled, and onDestroy posts a
 * sync event only if markNeedRefreshOnExit was called.
 */
package com.cytatix.operator.biz.more.setting.outwarehouseway;

import android.content.DialogInterface;
import android.view.View;

import app.base.ThreadManager;
import app.presenter.outwarehouse.OutWarehouseWayPresenter;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityOutWarehouseWayBinding;
import com.cytatix.operator.manager.PushManager;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

public class OutWarehouseWayActivity extends BaseMvpBindingActivity<ActivityOutWarehouseWayBinding, OutWarehouseWayPresenter> implements View.OnClickListener {
    private boolean needRefreshOnExit = false;
    /**
     * -1 means no baseline yet; onProductSettingLoaded sets it from the first setting received and
     * never updates it after that, so onBackPressed compares against the flag the screen opened
     * with.
     */
    private long originalProductFlag = -1L;
    /**
     * Null until a setting is loaded; onClick ignores both rows while it is null, and
     * updateStockIcons reads it to redraw the icons.
     */
    private ProductSetting productSetting;

    /**
     * Only raises the flag that onDestroy checks before posting a sync event; nothing here clears
     * it.
     */
    public void markNeedRefreshOnExit() {
        this.needRefreshOnExit = true;
    }

    // Flag bit 64 marks fast stock management, bit 128 marks detail stock management
    private void updateStockIcons() {
        // The icon level is also the state onClick reads back, with 1 meaning active; for example
        // flag 64 gives fast 1 and detail 0, and flag 192 gives both 1.
        this.binding.ivFastMangerStock.getDrawable().setLevel((this.productSetting.productFlag & 64) != 0 ? 1 : 0);
        this.binding.ivDetailMangerStock.getDrawable().setLevel((this.productSetting.productFlag & 128) != 0 ? 1 : 0);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set only once a setting has loaded and its flag differs from the first one
        // seen, so a failed load or an unchanged flag returns no result.
        if (!(this.productSetting == null || this.originalProductFlag == this.productSetting.productFlag)) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected OutWarehouseWayPresenter createPresenter() {
        return new OutWarehouseWayPresenter();
    }

    @Override
    protected ActivityOutWarehouseWayBinding createBinding() {
        return ActivityOutWarehouseWayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, this.binding.rlFastMangerStock, this.binding.rlDetailMangerStock);
    }

    @Override
    protected void initData() {
        this.presenter.loadProductSetting();
    }

    @Override
    public void onClick(View v) {
        TwoButtonDialog twoButtonDialog;
        switch (v.getId()) {
            case R.id.rl_detail_manger_stock:
                // Acts only once a setting is loaded and the detail icon is at level 0; tapping
                // the row that is already active does nothing.
                if (this.productSetting != null && this.binding.ivDetailMangerStock.getDrawable().getLevel() == 0) {
                    twoButtonDialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.use_detail_stock_manger_hint)).create(this.hostActivity);
                    twoButtonDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                        // The left button does nothing because on this path the icons have not
                        // been changed yet.
                        @Override
                        public void onLeftClick(View view) {
                        }

                        @Override
                        public void onRightClick(View view) {
                            // Here the icons are switched only after confirmation, unlike the fast
                            // path, which switches them before any dialog.
                            OutWarehouseWayActivity.this.binding.ivFastMangerStock.getDrawable().setLevel(0);
                            OutWarehouseWayActivity.this.binding.ivDetailMangerStock.getDrawable().setLevel(1);
                            // The flag is changed on the object returned by
                            // SerializeUtils.copyObject, not on this.productSetting, so
                            // updateStockIcons can still redraw from the stored value.
                            ProductSetting setting = (ProductSetting) SerializeUtils.copyObject(OutWarehouseWayActivity.this.productSetting);
                            // Sets bit 128 and clears bit 64 (-65 is ~64): flag 64 becomes 192 and
                            // then 128.
                            setting.productFlag = (setting.productFlag | 128) & -65;
                            OutWarehouseWayActivity.this.presenter.closeOutWarehouseWay(setting);
                        }
                    });
                    twoButtonDialog.show();
                    return;
                }
                return;
            case R.id.rl_fast_manger_stock:
                if (this.productSetting != null && this.binding.ivFastMangerStock.getDrawable().getLevel() == 0) {
                    // The icons flip before validation; if a later dialog is cancelled or answered
                    // with its left button, updateStockIcons puts them back from productSetting.
                    this.binding.ivFastMangerStock.getDrawable().setLevel(1);
                    this.binding.ivDetailMangerStock.getDrawable().setLevel(0);
                    ProductSetting setting = (ProductSetting) SerializeUtils.copyObject(this.productSetting);
                    // Sets bit 64 and clears bit 128 (-129 is ~128): flag 128 becomes 192 and then
                    // 64.
                    setting.productFlag = (setting.productFlag | 64) & -129;
                    this.presenter.validateSetting(setting);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void showOneButtonDialog(String content) {
        new OneButtonDialog.Builder().setTitle(content).create(this.hostActivity).show();
    }

    /**
     * A null setting counts as a load failure: a toast is shown and the screen leaves through
     * onBackPressed, with productSetting keeping whatever it held before.
     */
    public void onProductSettingLoaded(ProductSetting productSetting) {
        if (productSetting == null) {
            showToastResId(R.string.product_setting_load_error);
            onBackPressed();
            return;
        }
        this.productSetting = productSetting;
        // Only the first successful load records the baseline, so later loads do not reset it.
        if (this.originalProductFlag == -1) {
            this.originalProductFlag = productSetting.productFlag;
        }
        updateStockIcons();
    }

    /**
     * Goes through onBackPressed, so the RESULT_OK check still applies.
     */
    public void goBack() {
        onBackPressed();
    }

    /**
     * Confirming passes the given setting to closeOutWarehouseWay; the left button or a cancel
     * redraws the icons from the stored productSetting, undoing the switch made in onClick.
     */
    public void showFastStockDialog(final ProductSetting setting) {
        TwoButtonDialog fastStockDialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.use_fast_stock_manger_hint)).create(this.hostActivity);
        fastStockDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
                OutWarehouseWayActivity.this.updateStockIcons();
            }

            @Override
            public void onRightClick(View view) {
                OutWarehouseWayActivity.this.presenter.closeOutWarehouseWay(setting);
            }
        });
        // Cancelling without pressing a button, for instance with the back key, also restores the
        // icons.
        fastStockDialog.setOnCancelListener(dialog -> onFastStockDialogCancel(dialog));
        fastStockDialog.show();
    }

    private void onFastStockDialogCancel(DialogInterface dialog) {
        updateStockIcons();
    }

    public void refreshStockIcons() {
        updateStockIcons();
    }

    /**
     * Works like showFastStockDialog, but the right button is labelled with continue_switch and
     * sends the setting to openOutWarehouseWay.
     */
    public void showSwitchConfirmDialog(String hint, final ProductSetting setting) {
        TwoButtonDialog switchDialog = new TwoButtonDialog.Builder().setTitle(hint).setRightText(getString(R.string.continue_switch)).create(this.hostActivity);
        switchDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
                OutWarehouseWayActivity.this.updateStockIcons();
            }

            @Override
            public void onRightClick(View view) {
                OutWarehouseWayActivity.this.presenter.openOutWarehouseWay(setting);
            }
        });
        switchDialog.setOnCancelListener(dialog -> onSwitchDialogCancel(dialog));
        switchDialog.show();
    }

    private void onSwitchDialogCancel(DialogInterface dialog) {
        updateStockIcons();
    }

    @Override
    protected void onDestroy() {
        // The sync event is posted only if markNeedRefreshOnExit was called while this screen was
        // alive.
        if (this.needRefreshOnExit) {
            ThreadManager.getInstance().postEvent(new PushManager.SyncEvent());
        }
        super.onDestroy();
    }
}
