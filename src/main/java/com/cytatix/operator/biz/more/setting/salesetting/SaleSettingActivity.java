/*
 * Shows and edits sale-order settings. On start it applies the cached product setting, loads the
 * corporation setting, binds every row and switch from it, and then refetches the product setting.
 * Each toggle handler sets or clears one bit of saleOrderFlag and sends it through
 * saveCorporationSetting and updateCorporationSetting, whose callbacks rebind the views.
 * Product-level changes go through a copied ProductSetting and saveProductSetting, so the held
 * productSetting field changes only when a fresh fetch passes applyProductSetting. bindViews
 * detaches four toggle listeners before calling setChecked and attaches all listeners at its end,
 * so those calls do not start saves.
 */
package com.cytatix.operator.biz.more.setting.salesetting;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;

import com.cytatix.operator.biz.more.setting.paytype.PayTypeActivity;
import com.cytatix.operator.biz.more.setting.productsetting.UserDefineActivity;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScaleActivity;
import com.cytatix.operator.biz.more.setting.specplaceorder.SpecPlaceOrderSettingActivity;
import com.cytatix.operator.databinding.ActivitySaleSettingsBinding;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.EditDialog;
import com.paifa.operator.R;

import app.base.ResultCallback;
import app.base.ThreadManager;

import javax.inject.Inject;

public class SaleSettingActivity extends SaleSettingBaseActivity implements View.OnClickListener {

    @Inject
    BasicDataManager corporationManager;
    @Inject
    ModuleFlagChecker moduleFlagChecker;

    /**
     * Last product setting accepted by applyProductSetting; handlers copy it before changing it,
     * and saveProductSetting's error path restores the switch from it.
     */
    private ProductSetting productSetting;
    private Activity activity;
    /**
     * Read once in initData from session flag 16; when true, bindViews hides the default-quantity
     * row after all other visibility rules have run.
     */
    private boolean hideDefaultQty;

    @Override
    protected ActivitySaleSettingsBinding createBinding() {
        return ActivitySaleSettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        activity = this;
        hideDefaultQty = UserSession.getInstance().hasPaiFaFlag(16);
        // 先显示缓存的商品设置，再加载最新设置
        setProductSetting(corporationManager.getProductSettingCopy());
        // Fetches the corporation setting; its success path binds the views and then refetches the
        // product setting, replacing the cached one.
        loadSettings();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code isn't checked, so any RESULT_OK refreshes the scan-type label; this is
        // how a choice made in SaleOrderScanTypeActivity (request code 0) shows up here.
        if (resultCode == Activity.RESULT_OK) {
            updateScanType();
        }
    }

    @Override
    public void onBackPressed() {
        // Posts OrderManager.ClearEvent and reports RESULT_OK to the caller on every back press,
        // whether or not a setting changed.
        ThreadManager.getInstance().postEvent(new OrderManager.ClearEvent());
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Every product-setting result, cached or fetched, passes through applyProductSetting's null
     * and empty-attribute check.
     */
    private void setProductSetting(ProductSetting productSetting) {
        applyProductSetting(productSetting);
    }

    /**
     * Rebuilds the rows from the order-setting bean and the corporation setting; it runs after the
     * first load and after each corporation-setting or minimum-amount save, on success and on
     * error.
     */
    private void bindViews() {
        // 重写前先清除监听
        binding.tbLastPrice.setOnCheckedChangeListener(null);
        binding.tbEqReceivable.setOnCheckedChangeListener(null);
        binding.tbLimitedPrice.setOnCheckedChangeListener(null);
        binding.tbShowLastPrice.setOnCheckedChangeListener(null);

        // settingBean supplies most checked states and the default quantity, but bit 0x200 is read
        // straight from the corporation setting's saleOrderFlag.
        OrderSettingBean settingBean = BasicDataManager.getOrderSetting();
        AuthorityChecker.setVisibilityByAuthority(4, 64L, binding.llLimitedPrice);
        // Shown with either receive authority, but the block below hides it again when order or
        // extend authority is missing.
        binding.llEqReceivable.setVisibility(AuthorityChecker.hasFullReceiveAuthority() || AuthorityChecker.hasPlaceReceiveAuthority() ? View.VISIBLE : View.GONE);
        if (!AuthorityChecker.hasOrderOrExtendAuthority()) {
            // Writes 0 into the bean returned by getOrderSetting(), so the default-quantity text
            // below becomes empty.
            settingBean.defaultQty = 0;
            binding.llEqReceivable.setVisibility(View.GONE);
            binding.llDefaultQty.setVisibility(View.GONE);
            binding.sjScanType.setVisibility(View.GONE);
        }
        // The other heading and the stock-warning switch appear only when module 1 is enabled and
        // the corporation is on the standard version.
        AuthorityChecker.setViewsVisible(moduleFlagChecker.isModule1Enabled()
                && corporationManager.getCorporation().isStandardVersion(), binding.tvOther, binding.scStockWarning);
        // A value of 0 shows as an empty field, while defaultQty 5 shows "5"; the default-quantity
        // dialog takes this text as its starting value.
        binding.tvDefaultQty.setText(settingBean.defaultQty == 0 ? "" : settingBean.defaultQty + "");
        // A minimum order amount of 0 shows empty; any other value is formatted with the price
        // decimal count.
        binding.sjiMinimumAmount.setSettingText(corporationManager.getCorpSettingRead().getMiniOrderAmount() != 0
                ? NumberFormatUtils.formatDecimal(corporationManager.getCorpSettingRead().getMiniOrderAmount(), getPriceDecimals()) : "");
        binding.tbEqReceivable.setChecked(settingBean.eqReceivable);
        binding.tbLimitedPrice.setChecked(settingBean.limitedPrice);
        binding.tbLastPrice.setChecked(settingBean.useLastPrice);
        binding.tbLastPriceUnit.setChecked(settingBean.useLastPriceUnit);
        binding.tbLastPriceOverCost.setChecked(settingBean.lastPriceOverCost);
        // Bit 0x200 drives both this switch and the precedence row; a flag of 0x201 checks the
        // switch and shows the row, while 0x001 unchecks it and hides the row.
        binding.tbShowLastPrice.setChecked((corporationManager.getCorpSettingRead().getSaleOrderFlag() & 0x200L) != 0);
        binding.llPrecedenceLastPrice.setVisibility((corporationManager.getCorpSettingRead().getSaleOrderFlag() & 0x200L) != 0 ? View.VISIBLE : View.GONE);
        // The unit and over-cost rows follow useLastPrice. This matches updateLastPriceOverCost,
        // which hides the over-cost row and clears bits 0x100 and 0x80 when last price is turned
        // off.
        binding.llLastPriceUnit.setVisibility(settingBean.useLastPrice ? View.VISIBLE : View.GONE);
        binding.llLastPriceOverCost.setVisibility(settingBean.useLastPrice ? View.VISIBLE : View.GONE);
        // 是否显示扫码付款
        if (corporationManager.getCorpSettingRead().isOpenScanPay() && !DeviceProperties.DeviceChecks.isAposA8()) {
            binding.llOpenScanCodePayment.setVisibility(View.VISIBLE);
            // 是否开启了扫码付款（开启后显示【客户扫码付款】）
            int saleScanPay = corporationManager.getCorpSettingRead().getAppScanPay();
            // appScanPay has three values: 0 is off, 1 checks the customer-payment-code box and 2
            // checks the generate-payment-code box. A value of 2 turns the switch on and checks
            // only the second box.
            boolean openScanCodePayment = saleScanPay != 0;
            setScanPaymentVisible(openScanCodePayment);
            binding.tbOpenScanCodePayment.setChecked(openScanCodePayment);
            binding.cbScanCustomerPaymentCode.setChecked(saleScanPay == 1);
            binding.cbGeneratePaymentCode.setChecked(saleScanPay == 2);
        } else {
            binding.llOpenScanCodePayment.setVisibility(View.GONE);
        }
        // The scan-type label is refreshed here as well as from onActivityResult.
        updateScanType();

        // Listeners attach only after all the setChecked calls above, so the first bind does not
        // trigger any saves.
        bindClickListeners();
        // Applied last, so this session flag hides the row even when authority would show it.
        if (hideDefaultQty) {
            binding.llDefaultQty.setVisibility(View.GONE);
        }
    }

    /**
     * Maps saleOrderScan to its label. 0 and 3 share the add-to-cart text with suffixes "1" and
     * "2", 2 uses add_up and 1 uses open_order_placing; any other value leaves the label empty.
     */
    private void updateScanType() {
        OrderSettingBean settingBean = BasicDataManager.getOrderSetting();
        String scanType = "";
        switch (settingBean.saleOrderScan) {
            case 0:
                scanType = getString(R.string.add_shopping_cart3) + "1";
                break;
            case 3:
                scanType = getString(R.string.add_shopping_cart3) + "2";
                break;
            case 2:
                scanType = getString(R.string.add_up);
                break;
            case 1:
                scanType = getString(R.string.open_order_placing);
                break;
        }
        binding.sjScanType.setSettingText(scanType);
    }

    private void bindClickListeners() {
        // Plain click targets; each one is dispatched in onClick by its view id.
        setClickListeners(this, binding.sjiUserDefinedPrice,
                binding.tvDefaultQty, binding.ivDefaultQty, binding.sjScanType, binding.rlPriceScale,
                binding.sjiSpecPlaceOrder,
                binding.sjiReceiveMoneyWay,
                binding.llScanCustomerPaymentCode,
                binding.llGeneratePaymentCode,
                binding.sjiMinimumAmount);

        binding.tbShowLastPrice.setOnCheckedChangeListener(this::onShowLastPriceChanged);
        binding.tbLastPrice.setOnCheckedChangeListener(this::onLastPriceChanged);
        binding.tbLastPriceUnit.setOnCheckedChangeListener(this::onLastPriceUnitChanged);
        binding.tbLastPriceOverCost.setOnCheckedChangeListener(this::onLastPriceOverCostChanged);
        binding.tbEqReceivable.setOnCheckedChangeListener(this::onEqReceivableChanged);
        binding.tbLimitedPrice.setOnCheckedChangeListener(this::onLimitedPriceChanged);
        binding.scStockWarning.setOnCheckedChangeListener(this::onStockWarningChanged);
        binding.tbOpenScanCodePayment.setOnCheckedChangeListener(this::onOpenScanCodePaymentChanged);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //自定义的价格
            case R.id.sji_user_defined_price:
                StatisticsUtils.onEvent("Set_Sale_PriceClick");
                Intent priceIntent = new Intent(activity, UserDefineActivity.class);
                // Passes type 22 and the serialized current productSetting. The callback refetches
                // the product setting rather than reading anything from the result.
                priceIntent.putExtra("user_define_type", 22);
                priceIntent.putExtra("product_setting", SerializeUtils.serialize(productSetting));
                ActivityLauncher.forSupportActivity(this).startActivityForResult(priceIntent,
                        (resultCode, data) -> onUserDefinedPriceResult(resultCode, data));
                break;
            case R.id.rl_price_scale:
                // Started without a result callback, so nothing on this screen refreshes when it
                // returns; the same holds for the spec and pay-type screens below.
                Intent intent = new Intent(activity, SalePriceScaleActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_default_qty:
            case R.id.iv_default_qty:
                StatisticsUtils.onEvent("Set_Sale_OrdernumClick");
                //设置默认数量
                EditDialog dialog = new EditDialog(activity, 0, activity.getString(R.string.default_order_qty), "",
                        binding.tvDefaultQty.getText().toString().trim(), !DeviceProperties.DeviceChecks.isKnownPosDevice(), false);
                // onDefaultQtyInput saves the confirmed text as orProductNum.
                dialog.setOnConfirmListener(number -> onDefaultQtyInput(dialog, number));
                dialog.show();
                // Input type is set after show(); the signed flag allows a leading minus sign, and
                // selectAll lets typing replace the current value.
                dialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                dialog.getEditText().selectAll();
                EditTextUtils.setDecimalFilter(dialog.getEditText(), 10, getQuantityDecimals());
                // On known POS devices the system keyboard is suppressed for this field.
                if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                    EditTextUtils.disableSoftInput(dialog.getEditText());
                }
                break;
            case R.id.sj_scan_type:
                StatisticsUtils.onEvent("Set_Sale_ScanQRClick");
                // Request code 0; the chosen scan type is read back through updateScanType in
                // onActivityResult.
                startActivityForResult(new Intent(this, SaleOrderScanTypeActivity.class), 0);
                break;
            case R.id.sji_spec_place_order:
                StatisticsUtils.onEvent("Set_Sale_MultiSpecClick");
                startActivity(new Intent(activity, SpecPlaceOrderSettingActivity.class));
                break;
            case R.id.sji_receive_money_way:
                StatisticsUtils.onEvent("Set_Sale_PaymenttermClick");
                startActivity(new Intent(activity, PayTypeActivity.class));
                break;
            case R.id.ll_scan_customer_payment_code:
                // Tapping a row saves that payment mode directly; the checkboxes change only when
                // bindViews runs after the save.
                saveAppScanPay(1);
                break;
            case R.id.ll_generate_payment_code:
                saveAppScanPay(2);
                break;
            case R.id.sji_minimum_amount:
                //最低起订金额
                EditDialog minimumAmountDialog = new EditDialog(activity, 0, activity.getString(R.string.minimum_amount),
                        "", binding.sjiMinimumAmount.getValue(), !DeviceProperties.DeviceChecks.isKnownPosDevice(), false);
                // onMinimumAmountInput parses the confirmed text with NumberUtils.parseDouble and
                // sends it through updateMiniOrderAmount.
                minimumAmountDialog.setOnConfirmListener(number -> onMinimumAmountInput(minimumAmountDialog, number));
                minimumAmountDialog.show();
                minimumAmountDialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                minimumAmountDialog.getEditText().selectAll();
                EditTextUtils.setDecimalFilter(minimumAmountDialog.getEditText(), 20, getQuantityDecimals());
                if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                    EditTextUtils.disableSoftInput(minimumAmountDialog.getEditText());
                }
                break;
        }
    }

    /**
     * Turning the switch on sets bit 0x200 and saves only that change. Turning it off goes through
     * updateLastPriceOverCost(false, ...), which also clears bits 1, 0x100 and 0x80. For example,
     * 0x3C1 turned off gives 0x1C1, then 0x1C0, then 0x040.
     */
    private void onShowLastPriceChanged(CompoundButton buttonView, boolean isChecked) {
        long saleFlag = isChecked ? (corporationManager.getCorporationSetting().saleOrderFlag | 0x200L)
                : (corporationManager.getCorporationSetting().saleOrderFlag & ~0x200L);

        if (!isChecked) {
            updateLastPriceOverCost(false, saleFlag);
        } else {
            // The new flag is computed from corporationManager's setting but written onto the sync
            // manager's CorporationSetting object before saving.
            CorporationSetting corporationSetting = DIProvider.getStockManager().getSyncManager().getCorporationSetting();
            saveCorporationSetting(corporationSetting, saleFlag, corporationSetting.orProductNum, "Set_Sale_LastpriceFirstMod");
        }
    }

    /**
     * Both directions go through updateLastPriceOverCost, which sets or clears bit 1 and also
     * clears bits 0x100 and 0x80 when turned off.
     */
    private void onLastPriceChanged(CompoundButton buttonView, boolean isChecked) {
        updateLastPriceOverCost(isChecked, corporationManager.getCorporationSetting().saleOrderFlag);
    }

    /**
     * Sets or clears bit 0x100; checking turns 0x201 into 0x301, and unchecking turns 0x301 back
     * into 0x201.
     */
    private void onLastPriceUnitChanged(CompoundButton buttonView, boolean isChecked) {
        long saleFlag = isChecked ? (corporationManager.getCorporationSetting().saleOrderFlag | 0x100L)
                : (corporationManager.getCorporationSetting().saleOrderFlag & ~0x100L);
        CorporationSetting corporationSetting = DIProvider.getStockManager().getSyncManager()
                .getCorporationSetting();
        saveCorporationSetting(corporationSetting, saleFlag, corporationSetting.orProductNum, "Set_Sale_LastpriceFirstMod");
    }

    /**
     * Same pattern for bit 0x80; checking turns 0x201 into 0x281.
     */
    private void onLastPriceOverCostChanged(CompoundButton buttonView, boolean isChecked) {
        long saleFlag = isChecked ? (corporationManager.getCorporationSetting().saleOrderFlag | 0x80L)
                : (corporationManager.getCorporationSetting().saleOrderFlag & ~0x80L);
        CorporationSetting corporationSetting = DIProvider.getStockManager().getSyncManager()
                .getCorporationSetting();
        saveCorporationSetting(corporationSetting, saleFlag, corporationSetting.orProductNum, "Set_Sale_LastpriceFirstMod");
    }

    /**
     * Bit 8. This handler and the limited-price handler save onto corporationManager's setting
     * object, not the sync manager's.
     */
    private void onEqReceivableChanged(CompoundButton buttonView, boolean isChecked) {
        long orderFlag = isChecked ? (corporationManager.getCorporationSetting().saleOrderFlag | 8L)
                : (corporationManager.getCorporationSetting().saleOrderFlag & ~8L);
        CorporationSetting corporationSetting = corporationManager.getCorporationSetting();
        saveCorporationSetting(corporationSetting, orderFlag, corporationSetting.orProductNum, "Set_Sale_AutopayallMod");
    }

    /**
     * Bit 0x40; checking turns 0x201 into 0x241.
     */
    private void onLimitedPriceChanged(CompoundButton buttonView, boolean isChecked) {
        long orderFlag = isChecked ? (corporationManager.getCorporationSetting().saleOrderFlag | 0x40L)
                : (corporationManager.getCorporationSetting().saleOrderFlag & ~0x40L);
        CorporationSetting corporationSetting = corporationManager.getCorporationSetting();
        saveCorporationSetting(corporationSetting, orderFlag, corporationSetting.orProductNum, "");
    }

    private void onStockWarningChanged(CompoundButton buttonView, boolean isChecked) {
        // Works on a copy so the held productSetting keeps the last confirmed flags until a
        // refetch replaces it, which lets saveProductSetting's error path restore the switch.
        ProductSetting productSetting = (ProductSetting) SerializeUtils.copyObject(this.productSetting);
        // Saves only when the switch state differs from bit 0x10, so applyProductSetting calling
        // setChecked with the same value does not send a request.
        if ((isChecked && (productSetting.productFlag & 0x10L) == 0
                || !isChecked && (productSetting.productFlag & 0x10L) != 0)) {
            productSetting.productFlag = isChecked ? (productSetting.productFlag | 0x10L)
                    : (productSetting.productFlag & ~0x10L);
            saveProductSetting(productSetting);
        }
    }

    private void onOpenScanCodePaymentChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning on checks the customer-code box and saves mode 1; turning off hides both rows
        // and saves 0.
        setScanPaymentVisible(isChecked);
        binding.cbScanCustomerPaymentCode.setChecked(isChecked);
        saveAppScanPay(isChecked ? 1 : 0);
    }

    private void onMinimumAmountInput(EditDialog dialog, String number) {
        // The typed text shows at once; bindViews rewrites it from getCorpSettingRead() when the
        // save finishes, whether it succeeds or fails.
        binding.sjiMinimumAmount.setSettingText(number);
        dialog.dismiss();
        saveMinimumAmount(NumberUtils.parseDouble(number));
    }

    private void onUserDefinedPriceResult(int resultCode, Intent data) {
        // resultCode and data are ignored; the product setting is refetched after every return
        // from UserDefineActivity.
        reloadProductSetting();
    }

    private void onDefaultQtyInput(EditDialog dialog, String number) {
        binding.tvDefaultQty.setText(number);
        dialog.dismiss();

        CorporationSetting corporationSetting = corporationManager.getCorporationSetting();
        // Keeps saleOrderFlag as it is and replaces orProductNum with the typed integer.
        saveCorporationSetting(corporationSetting, corporationSetting.saleOrderFlag, NumberUtils.parseInt(number), "Set_Sale_OrdernumMod");
    }

    /**
     * The loading dialog stays up through bindViews; reloadProductSetting shows it again and its
     * callback dismisses it. A failed load closes the screen.
     */
    private void loadSettings() {
        showLoadingDialog("");
        addSubscription(corporationManager.loadCorporationSetting(new ResultCallback<CorporationSetting>() {
            @Override
            public void onResult(CorporationSetting result) {
                bindViews();
                reloadProductSetting();
            }

            @Override
            public void onError(Throwable t) {
                dismissDialog();
                finish();
            }
        }));
    }

    /**
     * Bit 1 follows the switch, and turning it off also clears 0x180 (bits 0x100 and 0x80). For
     * example, 0x381 turned off gives 0x380 and then 0x200, while 0x200 turned on gives 0x201.
     */
    private void updateLastPriceOverCost(boolean isChecked, long saleOrderFlag) {
        binding.llLastPriceOverCost.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        saleOrderFlag = isChecked ? (saleOrderFlag | 1L) : (saleOrderFlag & ~1L);
        saleOrderFlag = !isChecked ? (saleOrderFlag & ~0x180L) : saleOrderFlag;
        CorporationSetting corporationSetting = DIProvider.getStockManager().getSyncManager().getCorporationSetting();
        saveCorporationSetting(corporationSetting, saleOrderFlag, corporationSetting.orProductNum, "Set_Sale_LastpriceFirstMod");
    }

    /**
     * 显示是否启用【客户扫码付款】
     */
    private void setScanPaymentVisible(boolean isVisible) {
        binding.llScanCustomerPaymentCode.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.llGeneratePaymentCode.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Changes the passed object in place, overwriting both the flag and the default quantity
     * before sending; callers that change only the flag pass orProductNum back unchanged.
     */
    private void saveCorporationSetting(CorporationSetting orgSetting, long flag, int doneNum, String eventID) {
        orgSetting.saleOrderFlag = flag;
        orgSetting.orProductNum = doneNum;
        updateCorporationSetting(orgSetting, eventID);

    }

    /**
     * Both outcomes dismiss the dialog and rebind the views; the statistics event is recorded only
     * on success.
     */
    private void updateCorporationSetting(CorporationSetting corporationSetting, String eventID) {
        showLoadingDialog("");
        addSubscription(corporationManager.updateCorporationSetting4(corporationSetting, new ResultCallback<CorporationSetting>() {
            @Override
            public void onResult(CorporationSetting result) {
                StatisticsUtils.onEvent(eventID);
                dismissDialog();
                bindViews();
            }

            @Override
            public void onError(Throwable t) {
                dismissDialog();
                bindViews();
            }
        }));
    }

    /**
     * Rebinds on both outcomes, like updateCorporationSetting, but records no statistics event.
     */
    private void saveMinimumAmount(double minimumAmount) {
        showLoadingDialog("");
        addSubscription(corporationManager.updateMiniOrderAmount(minimumAmount, new ResultCallback<CorporationSetting>() {
            @Override
            public void onResult(CorporationSetting result) {
                dismissDialog();
                bindViews();
            }

            @Override
            public void onError(Throwable t) {
                dismissDialog();
                bindViews();
            }
        }));
    }

    /**
     * Sets appScanPay on corporationManager's setting object and saves the whole setting, leaving
     * saleOrderFlag and orProductNum unchanged.
     */
    private void saveAppScanPay(int appscanPay) {
        CorporationSetting corporationSetting = corporationManager.getCorporationSetting();
        corporationSetting.appScanPay = appscanPay;
        updateCorporationSetting(corporationSetting, "");
    }

    /**
     * On success it refetches the product setting, and that callback dismisses the dialog. On
     * failure it reapplies the held productSetting, so the stock-warning switch returns to its
     * last confirmed state.
     */
    private void saveProductSetting(ProductSetting productSetting) {
        showLoadingDialog("");
        addSubscription(corporationManager.updateProductFlag(productSetting, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                StatisticsUtils.onEvent("Set_Sale_ShortagewarnMod");
                reloadProductSetting();
            }

            @Override
            public void onError(Throwable t) {
                dismissDialog();
                applyProductSetting(SaleSettingActivity.this.productSetting);
            }
        }));
    }

    /**
     * A failed fetch finishes the screen; a successful one goes through applyProductSetting, which
     * can still finish it.
     */
    public void reloadProductSetting() {
        showLoadingDialog("");
        addSubscription(corporationManager.fetchProductSetting(new ResultCallback<ProductSetting>() {
            @Override
            public void onResult(ProductSetting result) {
                dismissDialog();
                setProductSetting(result);
            }

            @Override
            public void onError(Throwable t) {
                dismissDialog();
                activity.finish();
            }
        }));
    }

    private void applyProductSetting(ProductSetting productSetting) {
        // A null setting or one with an empty attrList counts as a load failure: it shows a toast
        // and finishes, leaving the field unchanged. This check also covers the cached copy
        // applied in initData.
        if (productSetting == null || productSetting.attrList.size() == 0) {
            showToastResId(R.string.product_config_loid_failed);
            activity.finish();
            return;
        }
        this.productSetting = productSetting;

        // Only the stock-warning switch reads productSetting here, and the guard in
        // onStockWarningChanged keeps this call from starting a save.
        binding.scStockWarning.setChecked((productSetting.productFlag & 0x10L) != 0);
    }

}
