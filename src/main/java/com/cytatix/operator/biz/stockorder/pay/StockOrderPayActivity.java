/*
 * Lets a user record a payment against a supplier stock order. onPreInit reads the serialized
 * order from the intent, the pay type cached in DataManager, the warehouse list and the current
 * time. initData prefills the amount with the outstanding debt and asks the presenter for either
 * the supplier's trade summary or the pay accounts; their callbacks fill the balance row and the
 * pay-type dialog. Clicks and dialogs edit payType, warehouse, payTime, the remark and the balance
 * switch, and submitPayment reads them all into one AddStockOrderFinanceRequest for the presenter.
 * onReceiptSuccess then closes the screen with RESULT_OK.
 */
package com.cytatix.operator.biz.stockorder.pay;

import app.keyboard.NumberKeyboardHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityStockOrderPayBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.AddStockOrderFinanceRequest;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 给供应商付款界面
 */
public class StockOrderPayActivity extends StockOrderPayBaseActivity implements View.OnClickListener {

    /**
     * Pay type used on submit. It starts as the cached value, is replaced by the first loaded type
     * when no loaded id matches, and stays null if nothing loads, which makes submitPayment stop
     * with a prompt.
     */
    protected PayType payType;

    /**
     * Set only in onSupplierTradeLoaded; submitPayment reads its supplierBalance whenever the
     * balance switch is checked.
     */
    private SupplierTradeCollect supplierTradeCollect;
    private StockOrder stockOrder;
    private BottomListDialog payTypeDialog;

    /**
     * Number of decimal places used to round and format every amount here; onPreInit sets it to 2.
     */
    private int decimalScale;
    // 待还款
    private double debtAmount;
    /**
     * Payment time in epoch milliseconds, shown as yyyy-MM-dd and sent as request.payTime.
     */
    private long payTime;
    private OrderDetailRemarkImageAdapter remarkImageAdapter;
    /**
     * Comma-separated image paths from the remark screen; split for the grid and sent unchanged as
     * remarkImage.
     */
    private String remarkImages;
    private List<Warehouse> warehouses;
    /**
     * Null when the warehouse list is empty, so the request then carries a null warehouse id and
     * name.
     */
    private Warehouse warehouse;
    private BottomListDialog warehouseDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Applied before delegating so the base initialization runs under this theme.
        setTheme(R.style.BlueColorSwitchStyle);
        super.initView(savedInstanceState);
    }

    @Override
    protected ActivityStockOrderPayBinding createBinding() {
        return ActivityStockOrderPayBinding.inflate(getLayoutInflater());
    }

    public void goBack() {
        onBackPressed();
    }

    public void onPayTypesLoaded(List<PayType> payTypes) {
        setupPayTypeDialog(payTypes);
    }

    /**
     * A null summary counts as a failed load and closes the screen. A zero balance hides the
     * balance row; otherwise the row shows the balance formatted to decimalScale places.
     */
    public void onSupplierTradeLoaded(SupplierTradeCollect supplierTradeCollect) {
        if (supplierTradeCollect == null) {
            ToastUtils.showShortRes(R.string.get_supplier_trade_failed);
            onBackPressed();
            return;
        }

        this.supplierTradeCollect = supplierTradeCollect;

        if (supplierTradeCollect.supplierBalance == 0) {
            binding.llBalance.setVisibility(View.GONE);
        } else {
            binding.llBalance.setVisibility(View.VISIBLE);
            String balance = getString(R.string.available_balance) + " " + NumberFormatUtils
                    .formatDecimal(this.supplierTradeCollect.supplierBalance, decimalScale);
            binding.tvSupplierBalance.setText(balance);
        }
    }

    public void showErrorDialog(String msg) {
        new OneButtonDialog.Builder()
                .setTitle(msg)
                .create(hostActivity)
                .show();
    }

    /**
     * RESULT_OK is set before going back so the calling screen can refresh the order.
     */
    public void onReceiptSuccess() {
        showMessage(getString(R.string.receipt_success));
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out, and that button also
     * returns RESULT_OK.
     */
    public void showVersionExpiredDialog() {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(hostActivity.getString(R.string.order_system_version_expire))
                .create(hostActivity);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setListener(view -> exitAfterDialog(view));
    }


    @Override
    protected void onPreInit() {
        decimalScale = 2;
        // The order is passed in as serialized bytes under "order", and every later step depends
        // on it being present.
        stockOrder = (StockOrder) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
        // Restores the last used pay type so setupPayTypeDialog can preselect it by payTypeId.
        payType = (PayType) DataManager.getInstance().getObjectWithFlag("local.stock_order.pay.type",
                PayType.class, false);
        warehouses = DIProvider.getStockManager().getSyncManager().getWarehouseList2(true);
        // Defaults the payment time to now, taken from LocaleManager's calendar.
        payTime = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
    }

    @Override
    protected StockOrderPayPresenter createPresenter() {
        return new StockOrderPayPresenter();
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.rlRemark, binding.llPayTypeName, binding.tvOk,
                binding.llWarehouse, binding.llPayTime);
        // Text size is 17 while the field is empty and 25 otherwise; beforeTextChanged drops it to
        // 17 first, and afterTextChanged sets the final size.
        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (TextUtils.isEmpty(s)) {
                    binding.etMoney.setTextSize(17);
                } else {
                    binding.etMoney.setTextSize(25);
                }
                String value = s.toString();
                // Setting the text without the leading minus fires this watcher again with the
                // positive value, and that second pass updates the balance switch.
                if (value.startsWith("-")) {
                    binding.etMoney.setText(value.substring(1));
                    return;
                }
                updateBalanceSwitch(value);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                binding.etMoney.setTextSize(17);
            }
        });
    }

    @Override
    protected void initData() {
        setupAmountInput();
        showSupplierAndDebt();
        setupWarehouse();
        // Non-visitor orders load the supplier's trade summary, which gives the balance. Visitor
        // orders have no such summary and go straight to loading the pay accounts.
        if (!stockOrder.isVisitor()) {
            presenter.loadTradeCollect(stockOrder.supplierId);
        } else {
            presenter.loadPayAccounts();
        }
    }

    private void showSupplierAndDebt() {
        binding.tvSupplierName.setText(
                TextUtils.isEmpty(stockOrder.supplierName)
                        ? stockOrder.supplierCompany
                        : getString(R.string.dot2, stockOrder.supplierName, stockOrder.supplierCompany));
        binding.tvSupplierPhone.setVisibility(TextUtils.isEmpty(stockOrder.supplierPhone) ? View.GONE : View.VISIBLE);
        binding.tvSupplierPhone.setText(stockOrder.supplierPhone);
        binding.tvPayTime.setText(DateUtils.formatTime(payTime, "yyyy-MM-dd"));
        // The outstanding debt is the payable amount minus the amount already paid. For example,
        // 120.50 − 20.00 gives 100.50, which is also prefilled as the payment amount.
        debtAmount = DoubleUtils
                .subtractScaled(decimalScale, stockOrder.payableAmount, stockOrder.realPayAmount);
        String decimalDebt = NumberFormatUtils.formatDecimal(debtAmount, decimalScale);// 待还款
        if (debtAmount != 0) {
            binding.tvDebt.setText(decimalDebt);
            binding.etMoney.setText(decimalDebt);
            EditTextUtils.moveCursorToEnd(binding.etMoney);
        } else {
            binding.tvDebt.setText("0");
        }

        // Called directly so the switch state also matches when the debt is zero and the field was
        // left empty.
        updateBalanceSwitch(Objects.requireNonNull(binding.etMoney.getText()).toString().trim());
    }

    /**
     * Each loaded type is marked selected only if its payTypeId equals the current payType. If
     * none matches, the first type is selected and becomes payType. For example, a cached id 3
     * among ids 1, 3 and 5 selects 3; a cached id 9 selects 1.
     */
    private void setupPayTypeDialog(List<PayType> payTypes) {
        List<PayType> localPayTypes = new ArrayList<>();
        boolean preSelected = false;

        for (int i = 0; i < payTypes.size(); i++) {
            PayType pt = payTypes.get(i);
            if (payType != null && pt.payTypeId == payType.payTypeId) {
                pt.setSelected(true);
                preSelected = true;
                binding.tvPayTypeName.setText(pt.getTitle());
            } else {
                pt.setSelected(false);
            }
            localPayTypes.add(pt);
        }

        if (preSelected == false && localPayTypes.size() > 0) {
            localPayTypes.get(0).setSelected(true);
            payType = localPayTypes.get(0);
            binding.tvPayTypeName.setText(payType.getTitle());
        }

        payTypeDialog = new BottomListDialog<>(
                hostActivity, localPayTypes, getString(R.string.choose_pay_type),
                R.style.BottomDialog);
        payTypeDialog.setOnItemSelectedListener((position, item) -> selectPayType(position, (PayType) item));
    }

    /**
     * With one warehouse, the row is hidden and that warehouse is used. With two or more, the
     * first is preselected and a chooser dialog is built. With none, the warehouse is null and the
     * row is hidden.
     */
    private void setupWarehouse() {
        if (warehouses.size() == 1) {
            binding.llWarehouse.setVisibility(View.GONE);
            warehouse = warehouses.get(0);
        } else if (warehouses.size() >= 2) {
            binding.llWarehouse.setVisibility(View.VISIBLE);
            warehouse = warehouses.get(0);
            // Flags the first entry so the chooser matches the preselected warehouse.
            warehouses.get(0).selected = true;
            binding.tvWarehouseName.setText(warehouses.get(0).warehouseName);
            warehouseDialog = new BottomListDialog<>(
                    hostActivity, warehouses,
                    getString(R.string.choose_warehouse), R.style.BottomDialog);
            warehouseDialog
                    .setOnItemSelectedListener((position, item) -> selectWarehouse(position, (Warehouse) item));
        } else {
            warehouse = null;
            binding.llWarehouse.setVisibility(View.GONE);
        }
    }

    /**
     * 选择付款方式
     */
    private void selectPayType(final int position, PayType payType) {
        this.payType = payType;
        binding.tvPayTypeName.setText(payType.getTitle());
    }

    private void selectWarehouse(final int position, Warehouse warehouse) {
        this.warehouse = warehouse;
        binding.tvWarehouseName.setText(warehouse.getTitle());
    }

    /**
     * The hint is drawn at 17dp in a serif face. On known POS devices the soft keyboard is turned
     * off; elsewhere the number keyboard helper is attached to the field.
     */
    private void setupAmountInput() {
        String hint = getString(R.string.pay_money);
        SpannableStringBuilder ssb = new SpannableStringBuilder(hint);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(17, true);
        ssb.setSpan(ass, 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TypefaceSpan tfs = new TypefaceSpan("serif");
        ssb.setSpan(tfs, 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.etMoney.setHint(ssb);
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etMoney);
        } else {
            new NumberKeyboardHelper(hostActivity, binding.getRoot()).attach(binding.etMoney);
        }

        final int maxWholeDigits = 10; // max whole digits
        // Limits input to 10 whole digits and decimalScale decimals, so 1234567890.12 is the
        // longest amount allowed.
        EditTextUtils.setDecimalFilter(binding.etMoney, maxWholeDigits, decimalScale);
        binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);
    }

    /**
     * The four-column grid and its click handler are created on the first call only. Later calls
     * just replace the data, and a null or empty remarkImages clears the grid.
     */
    private void setupRemarkImages() {
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(this, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener(
                    (adapter, view, position) -> previewRemarkImage(adapter, view, position));
        }

        ArrayList<String> photoList = new ArrayList<>();
        if (!TextUtils.isEmpty(remarkImages)) {
            Collections.addAll(photoList, remarkImages.split(","));
        }
        remarkImageAdapter.setNewData(photoList);
    }

    /**
     * Passes every current path and the tapped index, so the preview opens on the tapped image and
     * can page through all of them.
     */
    private void previewRemarkImage(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<MediaBean> mediaBeans = new ArrayList<>();
        for (String path : remarkImageAdapter.getData()) {
            mediaBeans.add(new MediaBean(path, false));
        }
        Intent intent = new Intent(this, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", mediaBeans);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    private void setPayTime(long date) {
        payTime = date;
        binding.tvPayTime.setText(DateUtils.formatTime(payTime, "yyyy-MM-dd"));
    }

    /**
     * Only a RESULT_OK with data is applied. An empty remark hides the text, and remarkImages is
     * replaced even when the extra is absent, which clears the grid.
     */
    private void onRemarkActivityResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (resultCode == RESULT_OK && data != null) {
                String remark = data.getStringExtra("productRemark");
                if (TextUtils.isEmpty(remark)) {
                    binding.tvRemark.setVisibility(View.GONE);
                } else {
                    binding.tvRemark.setVisibility(View.VISIBLE);
                    binding.tvRemark.setText(remark);
                }

                remarkImages = data.getStringExtra("remark_image");
                setupRemarkImages();
            }
        }
    }

    /**
     * Called when the user confirms the overpayment dialog; it submits the typed amount unchanged.
     */
    private void confirmOverpay(double payAmount, View view) {
        submitPayment(payAmount);
    }

    private void exitAfterDialog(View view) {
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * A missing pay type stops the submit with a prompt. Otherwise the request is built from the
     * session, the order and the current field state.
     */
    private void submitPayment(double payAmount) {
        if (payType == null) {
            showMessage(getString(R.string.choose_pay_type));
            return;
        }
        AddStockOrderFinanceRequest request = new AddStockOrderFinanceRequest();
        request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        // If amount plus balance exceeds the debt, only the gap is deducted; otherwise the whole
        // balance is. For example, with debt 100 and amount 30, a balance of 80 gives 110 > 100,
        // so 70 is deducted. A balance of 50 gives 80, so all 50 is deducted.
        if (binding.scBalance.isChecked()) {
            double tempDebt = DoubleUtils
                    .addScaled(decimalScale, payAmount, supplierTradeCollect.supplierBalance);
            if (tempDebt > debtAmount) {
                request.deductionAmount = DoubleUtils.subtractScaled(decimalScale, debtAmount, payAmount);
            } else {
                request.deductionAmount = supplierTradeCollect.supplierBalance;// 余额全部作为抵扣
            }
        } else {
            request.deductionAmount = 0.0;
        }
        request.orderId = this.stockOrder.orderId;
        request.payTypeId = payType.payTypeId;
        request.payTypeName = payType.payTypeName;
        request.payTime = payTime;
        request.realPayAmount = payAmount;
        request.staffId = DIProvider.getProductManager().getSessionExt().getStaffId();
        request.payReMark = binding.tvRemark.getText().toString();
        request.remarkImage = remarkImages;
        // The order's sysVersion is sent back; the version-expired dialog path exists for when it
        // is out of date.
        request.sysVersion = stockOrder.sysVersion;
        request.warehouseId = warehouse == null ? null : warehouse.warehouseId;
        request.warehouseName = warehouse != null ? warehouse.warehouseName : null;

        presenter.submitPayment(request);
    }

    /**
     * The switch is turned off and disabled when the rounded payable amount is negative or the
     * amount covers the debt. For example, with debt 100, typing 100 disables it and typing 60
     * enables it. Enabling does not check it.
     */
    private void updateBalanceSwitch(String value) {
        double payAmount = NumberUtils.parseDouble(value);
        if (DoubleUtils.round(stockOrder.payableAmount, decimalScale) < 0 || debtAmount <= payAmount) {
            binding.scBalance.setChecked(false);
            binding.scBalance.setEnabled(false);
        } else {
            binding.scBalance.setEnabled(true);
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.rl_remark:
                Intent intent = new Intent(this, AddRemarkActivity.class);
                intent.putExtra("productRemark", binding.tvRemark.getText().toString());
                intent.putExtra("add_remark_type", 73);
                intent.putExtra("remark_image", remarkImages);
                ActivityLauncher.forSupportActivity(StockOrderPayActivity.this).startActivityForResult(
                        intent,
                        (resultCode, data) -> onRemarkActivityResult(resultCode, data));
                break;
            case R.id.ll_pay_type_name:
                // No dialog yet means pay types were never loaded, so they are requested here and
                // onPayTypesLoaded builds the dialog.
                if (payTypeDialog == null) {
                    presenter.loadPayAccounts();
                } else {
                    payTypeDialog.show();
                }
                break;
            case R.id.ll_warehouse:
                if (warehouseDialog != null) {
                    warehouseDialog.show();
                } else {
                    // No dialog means fewer than two warehouses were known, so the list is
                    // reloaded and setup runs again.
                    warehouses = DIProvider.getStockManager().getSyncManager().getWarehouseList2(true);
                    setupWarehouse();
                }
                break;
            case R.id.ll_pay_time:
                // Preselects the current payTime and uses today as the initial date; the chosen
                // date goes through setPayTime.
                SingleDateChooseDialog.builder(hostActivity).setTitle(
                        hostActivity.getString(R.string.select_pay_date))
                        .setSelectedDate(payTime)
                        .setInitialDate(LocaleManager.getInstance().getCurrentCalendar().getTime().getTime())
                        .setDateType(2)
                        .setListener(date -> setPayTime(date))
                        .setCancelable(true)
                        .show();
                break;
            case R.id.tv_ok:
                String moneyStr = binding.etMoney.getText().toString().trim();
                double money = NumberUtils.parseDouble(moneyStr);
                // A zero amount is rejected only when the balance switch is off, because with the
                // switch on the balance alone can pay.
                if (!binding.scBalance.isChecked() && money == 0) {
                    showMessage(getString(R.string.please_input_receipt_money));
                    return;
                }

                // For visitor orders, amounts above the debt are refused and the field is reset to
                // the debt. A zero debt means there is nothing to pay, so the screen closes.
                if (stockOrder.isVisitor()) {
                    if (debtAmount != 0 && money > debtAmount) {
                        String lastDebt = NumberFormatUtils.formatDecimal(debtAmount, decimalScale);
                        String msg = String.format(
                                getString(R.string.input_pay_between), lastDebt);
                        showToastMessage(msg);
                        binding.etMoney.setText(lastDebt);
                        EditTextUtils.moveCursorToEnd(binding.etMoney);
                        return;
                    } else if (debtAmount == 0) {
                        showToastResId(R.string.cannot_pay_default_supplier_order);
                        finish();
                        return;
                    }
                } else {
                    // Non-visitor orders may not be negative; the field is reset to the full debt.
                    if (money < 0) {
                        showToastResId(R.string.input_pay_larger_than_zero);
                        binding.etMoney.setText(
                                NumberFormatUtils.formatDecimal(debtAmount, decimalScale));
                        EditTextUtils.moveCursorToEnd(binding.etMoney);
                        return;
                    }
                }

                // An overpayment needs confirmation. For example, debt 100 and amount 120 show a
                // difference of 20.00, and only the dialog's button goes on to submit.
                if (!stockOrder.isVisitor() && money > debtAmount) {
                    double diff = DoubleUtils.subtractScaled(decimalScale, money, debtAmount);
                    String diffStr = NumberFormatUtils.formatDecimal(diff, decimalScale);
                    String msg = String.format(getString(R.string.pay_much_money_format), diffStr);
                    OneButtonDialog dialog = new OneButtonDialog.Builder()
                            .setTitle(msg)
                            .setBottomText(getString(R.string.know_and_confirm))
                            .create(hostActivity);
                    dialog.setListener((View view) -> confirmOverpay(money, view));
                    dialog.show();
                } else {
                    submitPayment(money);
                }
                break;
            default:
                break;
        }
    }

}
