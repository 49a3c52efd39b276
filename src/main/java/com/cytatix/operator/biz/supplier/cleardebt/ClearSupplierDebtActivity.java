/*
 * Runs the screen that settles what is owed to one supplier, from the supplier's trade totals or
 * from debt orders the user picks. The presenter calls back into showPayTypes,
 * onSupplierTradeLoaded, onClearSuccess and the two blocking dialogs, while the user sets pay
 * type, date, need-pay figure (discount), balance deduction, remark and paid amount. totalDebt and
 * discount are shared state, with discount kept as totalDebt minus the need-pay figure, and every
 * money refresh reads them. The amount field's watchers are removed before each programmatic
 * setText and bound again after it. On confirm the payment plus discount is spread over the chosen
 * orders into a ClearDebtOrderRequest, which is checked for under- or over-payment before it is
 * submitted.
 */
package com.cytatix.operator.biz.supplier.cleardebt;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;

import app.model.Selectable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityClearSupplierDebtBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.DiscountDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * 供应商清账页
 */
public class ClearSupplierDebtActivity extends ClearSupplierDebtInjectActivity<ActivityClearSupplierDebtBinding, ClearSupplierDebtPresenter> implements
        View.OnClickListener {
    /**
     * Decimal places used for rounding and formatting every amount, set to 2 in onPreInit before
     * any amount is computed.
     */
    private int scale;
    private Supplier supplier;
    private BottomListDialog payTypeDialog;
    private PayType payType;
    /**
     * Pay date in epoch milliseconds; it starts at the current time and is shown as yyyy-MM-dd.
     */
    private long payTime;
    private SupplierTradeCollect supplierTradeCollect;
    /**
     * Orders picked in ChooseSupplierDebtActivity, kept sorted by createTime ascending; an empty
     * list means the whole supplier debt is cleared.
     */
    private List<DebtOrder> selectedOrders;
    /**
     * totalDebt is the rounded amount to clear; discount is totalDebt minus the need-pay figure,
     * so a negative value means the user raised the figure above the debt.
     */
    private double totalDebt = 0, discount;
    /**
     * True when any selected order has a negative debt; it keeps confirm enabled even with a zero
     * amount.
     */
    private boolean hasArrears = false;
    private OrderDetailRemarkImageAdapter remarkImageAdapter;
    @Inject
    ClearSupplierDebtPresenter presenter;
    /**
     * Comma-separated image paths returned by AddRemarkActivity, split again in
     * refreshRemarkImages.
     */
    private String remarkImages;    //备注图片
    private DiscountDialog discountDialog;
    private NumberKeyboardHelper keyboardHelper;

    @Override
    protected ClearSupplierDebtPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected ActivityClearSupplierDebtBinding createBinding() {
        return ActivityClearSupplierDebtBinding.inflate(getLayoutInflater());
    }

    /**
     * Non-cancelable, so the user can only leave the page through its button, which goes back.
     */
    public void showDataOutOfDateDialog() {
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(
            getString(R.string.clear_order_data_out_time_hint)).create(hostActivity);
        oneButtonDialog.setCancelable(false);
        oneButtonDialog.setListener(this::onBackClick);
        oneButtonDialog.show();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public void showOrderLockedDialog() {
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(
            getString(R.string.clear_order_lock_hint)).create(hostActivity);
        oneButtonDialog.setCancelable(false);
        oneButtonDialog.setListener(view -> onBackPressed());
        oneButtonDialog.show();
    }

    public void showPayTypes(List<PayType> payTypes) {
        setPayTypes(payTypes);
    }

    /**
     * A null result means the load failed, so the page shows a toast and closes instead of running
     * with no totals.
     */
    public void onSupplierTradeLoaded(SupplierTradeCollect supplierTradeCollect) {
        if (supplierTradeCollect == null) {
            ToastUtils.showShortRes(R.string.get_supplier_trade_failed);
            finish();
            return;
        }
        this.supplierTradeCollect = supplierTradeCollect;
        // The trade's clear total becomes the initial totalDebt and the need-pay text, and
        // discount keeps its starting value 0.
        totalDebt = DoubleUtils.round(supplierTradeCollect.getReceiveClearTotalDebt(), scale);
        binding.tvNeedPay.setText(NumberFormatUtils.formatDecimal(totalDebt, scale));
        // The watcher is added only after the initial setText, so showing the total does not
        // recompute discount; it relies on needPayWatcher having been built in onPostInit.
        binding.tvNeedPay.addTextChangedListener(needPayWatcher);
        binding.tvDebt.setText(NumberFormatUtils.formatDecimal(this.supplierTradeCollect.purchaseDebt, scale));
        updateDiscountVisibility();

        // A zero or negative supplier balance hides the balance row, so deduction cannot be ticked
        // from the page.
        if (this.supplierTradeCollect.supplierBalance <= 0) {
            binding.llBalance.setVisibility(View.GONE);
        } else {
            binding.llBalance.setVisibility(View.VISIBLE);
            binding.tvSupplierBalance.setText(NumberFormatUtils.formatDecimal(supplierTradeCollect.supplierBalance, scale));
        }
    }

    /**
     * The receipt uses the amount still in the field and the request's payTime, so the printed
     * date matches the submitted one.
     */
    public void onClearSuccess(ClearDebtOrderRequest clearDebtOrderRequest) {
        showToastResId(R.string.clear_debt_success);
        if (binding.cbPrint.isChecked()) {
            double money = NumberUtils.parseDouble(binding.etMoney.getText().toString().trim());
            String remark = binding.tvRemark.getText().toString();
            PrintReceipt printReceipt = PrintReceipt.create(supplier,
                money,
                payType.payTypeName,
                remark,
                getString(R.string.clear_debt_pay),
                clearDebtOrderRequest.payTime);
            PrintEntryActivity.startPrintReceipt(this, printReceipt);
        }
        //存储当前结算方式
        DataManager.getInstance().putObjectWithFlag("local.clear_debt.supplier.receipt.type", payType, false);
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    public void closePage() {
        finish();
    }

    @Override
    protected void onPreInit() {
        scale = 2; //供应商保留两位小数
        // The supplier arrives serialized in the "supplier" extra; initData and the request
        // builder read it without a null check.
        supplier = SerializeUtils.deserialize(getIntent().getByteArrayExtra("supplier"));
        payType = (PayType) DataManager.getInstance()
            .getObjectWithFlag("local.clear_debt.supplier.receipt.type", PayType.class, false);
        // The pay date defaults to now in the locale manager's calendar.
        payTime = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
        selectedOrders = new ArrayList<>();
    }

    @Override
    protected void onPostInit() {
        binding.tvConfirm.setOnClickListener(this);
        binding.llPayTypeName.setOnClickListener(this);
        binding.llDiscount.setOnClickListener(this);
        binding.llClear.setOnClickListener(this);
        binding.llPayTime.setOnClickListener(this);
        binding.rlRemark.setOnClickListener(this);
        binding.llOrder.setOnClickListener(this);
        // The first binding of the amount watchers; every later bindMoneyWatcher call is preceded
        // by removeAllWatchers, so watchers do not pile up.
        bindMoneyWatcher();
        binding.cbBalance.setOnCheckedChangeListener(this::onBalanceCheckedChange);
        // Editing the need-pay text recomputes discount and refills the amount. Example: totalDebt
        // 100 and need pay 90 give discount 10, then an amount of 90.00.
        needPayWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                discount = DoubleUtils.subtractScaled(scale, totalDebt, NumberUtils.parseDouble(editable.toString()));
                refreshMoneyInputState();
            }
        };
    }

    @Override
    protected void initData() {
        // Known POS devices get no soft keyboard on the amount field; other devices get the number
        // keyboard helper.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etMoney);
        } else {
            keyboardHelper = new NumberKeyboardHelper(hostActivity, binding.getRoot());
            keyboardHelper.attach(binding.etMoney);
        }
        //供应商姓名
        binding.tvSupplierName.setText(TextUtils.isEmpty(supplier.supplierName)
            ? supplier.companyName
            : (getString(R.string.dot2, supplier.companyName, supplier.supplierName)));

        //付款时间
        binding.tvPayTime.setText(DateUtils.formatTime(payTime, "yyyy-MM-dd"));
        // This runs after keyboardHelper is assigned because setupMoneyInput chooses where to
        // attach the focus listener by whether the helper exists.
        setupMoneyInput();
        // Starts the loads whose callbacks fill pay types and totals; until onSupplierTradeLoaded
        // runs, supplierTradeCollect is null.
        presenter.loadSuppliersAndCollect(supplier.supplierId);
    }

    private void bindMoneyWatcher() {
        // The field's own watcher is added first, then the size and confirm watcher below, and
        // both are added again on every rebind.
        binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);
        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                // The size is reset before each change so an emptied field drops back to hint
                // size; onTextChanged then picks 24 for any text.
                binding.etMoney.setTextSize(17);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String money = s.toString();
                if (TextUtils.isEmpty(money)) {
                    binding.etMoney.setTextSize(17);
                } else {
                    binding.etMoney.setTextSize(24);
                }
                // Confirm is allowed when something is paid or balance is ticked and the debt is
                // non-zero, or whenever arrears are selected. Example: amount 0, balance off, debt
                // 50 disables it.
                binding.tvConfirm.setEnabled(((NumberUtils.parseDouble(money) > 0 || binding.cbBalance.isChecked()) && totalDebt != 0) || hasArrears);
                updateBalanceDisplay();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The range ends at the current time, so no future pay date can be picked.
            case R.id.ll_pay_time:
                // 选择付款时间
                SingleDateChooseDialog.builder(hostActivity)
                    .setTitle(hostActivity.getString(R.string.select_pay_date))
                    .setSelectedDate(payTime)
                    .setInitialDate(LocaleManager.getInstance().getCurrentCalendar().getTime().getTime())
                    .setDateType(2)
                    .setListener(this::setPayTime)
                    .show();
                break;
            case R.id.ll_pay_type_name:
                // 选择结算方式
                if (payTypeDialog != null) {
                    payTypeDialog.show();
                }
                break;
            case R.id.ll_discount:
                // The dialog is built once and reused; each open passes the debt and the current
                // need-pay value, totalDebt minus discount.
                if (discountDialog == null) {
                    discountDialog = new DiscountDialog(hostActivity, scale, false);
                    discountDialog.setOnDiscountConfirmListener(this::onDiscountChanged);
                }
                discountDialog.setDiscountInfo(totalDebt, DoubleUtils.subtractScaled(scale, totalDebt, discount));
                discountDialog.showDialog();
                break;
            case R.id.ll_clear:
                // Editing tvNeedPay here fires needPayWatcher, which recomputes discount and
                // refills the amount.
                EditTextUtils.stripTrailingZeros(binding.tvNeedPay);
                break;
            case R.id.ll_order:
                Intent intent = new Intent(hostActivity, ChooseSupplierDebtActivity.class);
                intent.putExtra("supplier_id", supplier.supplierId);
                // The current selection goes to the chooser so it opens with these orders already
                // picked; the result returns in onOrderChosen.
                intent.putExtra("order", SerializeUtils.serialize(selectedOrders));
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(intent, this::onOrderChosen);
                break;
            case R.id.rl_remark:
                Intent remarkIntent = new Intent(this, AddRemarkActivity.class);
                remarkIntent.putExtra("productRemark", binding.tvRemark.getText().toString());
                remarkIntent.putExtra("add_remark_type", 73);
                remarkIntent.putExtra("remark_image", remarkImages);
                ActivityLauncher.forSupportActivity(this).startActivityForResult(remarkIntent, this::onRemarkResult);
                break;
            case R.id.tv_confirm:
                // Allocation works on debtOrders, and the arrears pass removes entries from that
                // list; submitRequest later branches on selectedOrders.isEmpty().
                List<DebtOrder> debtOrders = SerializeUtils.copyObject(selectedOrders);
                double money = NumberUtils.parseDouble(binding.etMoney.getText().toString().trim());
                //1.封装清账请求
                ClearDebtOrderRequest clearRequest = new ClearDebtOrderRequest();
                clearRequest.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
                clearRequest.followId = DIProvider.getProductManager().getSessionExt().getStaffId();
                clearRequest.followName = DIProvider.getProductManager().getStaff().staffName;
                clearRequest.payTypeId = payType.payTypeId;
                clearRequest.payTypeName = payType.payTypeName;
                clearRequest.payment = money;
                clearRequest.payTime = payTime;
                clearRequest.balanceDeduct = binding.cbBalance.isChecked();
                clearRequest.warehouseId = null;
                clearRequest.warehouseName = null;
                clearRequest.supplierId = supplier.supplierId;
                clearRequest.clearAccountReMark = binding.tvRemark.getText().toString();
                clearRequest.remarkImage = remarkImages;
                clearRequest.arrearsStockOrder = new ArrayList<>();
                // tolM is the total to spread over orders: amount plus discount, plus the whole
                // supplier balance when ticked. Example: amount 60, discount 10, balance 30 give
                // 100.
                double tolM = binding.cbBalance.isChecked() ?
                    DoubleUtils.addThreeScaled(scale, money, discount, supplierTradeCollect.supplierBalance) :
                    DoubleUtils.addScaled(scale, money, discount);

                double arrearsAmount = 0;
                if (!debtOrders.isEmpty()) {
                    if (hasArrears) {
                        for(Iterator<DebtOrder> iterator = debtOrders.iterator(); iterator.hasNext(); ) {
                            DebtOrder next = iterator.next();
                            // Each chosen negative-debt order is sent with its own negative
                            // amount, and its size is added to tolM and arrearsAmount so the
                            // positive orders can absorb it, then it is taken out of this pass.
                            if (next.debt < 0 && next.choose) {
                                arrearsAmount = DoubleUtils.addScaled(scale, arrearsAmount, Math.abs(next.debt));
                                tolM = DoubleUtils.addScaled(scale, tolM, Math.abs(next.debt));
                                ClearDebtOrderRequest.ArrearsOrderBean arrearsOrderBean = new ClearDebtOrderRequest.ArrearsOrderBean();
                                arrearsOrderBean.amount = next.debt;
                                arrearsOrderBean.sysVersion = next.sysVersion;
                                arrearsOrderBean.type = next.type;
                                if (arrearsOrderBean.type == 2) {
                                    arrearsOrderBean.arrearId = next.arrearId;
                                } else {
                                    arrearsOrderBean.orderId = next.orderId;
                                }
                                clearRequest.arrearsStockOrder.add(arrearsOrderBean);
                                iterator.remove();
                            }
                        }
                    }
                    // Orders are filled in createTime order until tolM is used up. Example: debts
                    // 40, 30, 50 with tolM 70 give 40, then 30 hits tolM exactly and stops, so 50
                    // is not sent.
                    double calculate = 0;
                    boolean isFurther = false;
                    for (int i = 0; i < debtOrders.size(); i++) {
                        DebtOrder orderBean = debtOrders.get(i);
                        if (orderBean.choose) {
                            ClearDebtOrderRequest.ArrearsOrderBean arrearsOrderBean = new ClearDebtOrderRequest.ArrearsOrderBean();
                            // Three cases: the running sum stays below tolM (pay in full, go on),
                            // equals it (pay in full, stop), or passes it (pay only what is left
                            // of tolM, stop).
                            if (DoubleUtils.addScaled(scale, calculate, orderBean.debt) < tolM) {
                                arrearsOrderBean.amount = orderBean.debt;
                                calculate = DoubleUtils.addScaled(scale, calculate, arrearsOrderBean.amount);
                                isFurther = false;
                            } else if (DoubleUtils.addScaled(scale, calculate, orderBean.debt) == tolM) {
                                arrearsOrderBean.amount = orderBean.debt;
                                calculate = DoubleUtils.addScaled(scale, calculate, arrearsOrderBean.amount);
                                isFurther = true;
                            } else {
                                // A partial order gets tolM minus what earlier orders took.
                                // Example: tolM 60 after 40 paid gives 20 on a 30 debt.
                                arrearsOrderBean.amount = DoubleUtils.subtractScaled(scale, tolM, calculate);
                                isFurther = true;
                            }
                            arrearsOrderBean.sysVersion = orderBean.sysVersion;
                            arrearsOrderBean.type = orderBean.type;
                            arrearsOrderBean.debt = orderBean.debt;       //排序和优惠分摊需要debt字段
                            if (arrearsOrderBean.type == 2) {
                                arrearsOrderBean.arrearId = orderBean.arrearId;
                            } else {
                                arrearsOrderBean.orderId = orderBean.orderId;
                            }
                            clearRequest.arrearsStockOrder.add(arrearsOrderBean);
                            if (isFurther) {
                                break;
                            }
                        }
                    }
                    // The largest debt comes first, so a discount lands on the biggest orders
                    // first.
                    Collections.sort(clearRequest.arrearsStockOrder, ClearSupplierDebtActivity::compareByDebt);

                    // 有优惠
                    if (discount < 0) {
                        clearRequest.arrearsStockOrder.get(0).amount = DoubleUtils.addScaled(scale, clearRequest.arrearsStockOrder.get(0).amount, Math.abs(discount));
                        clearRequest.arrearsStockOrder.get(0).discountAmount = discount;
                    } else if (discount > 0) {
                        // A positive discount wipes out whole orders from the largest down while
                        // they fit, and the remainder comes off the next order's amount. Example:
                        // debts 40 and 30, discount 50 give 40 fully discounted, then 10 off the
                        // 30.
                        double debt = 0;
                        for(ClearDebtOrderRequest.ArrearsOrderBean bean : clearRequest.arrearsStockOrder) {
                            if (DoubleUtils.addScaled(scale, debt, bean.debt) < discount) {
                                bean.amount = 0;
                                bean.discountAmount = bean.debt;
                                debt = DoubleUtils.addScaled(scale, debt, bean.debt);
                            } // 优惠金额在这个单据上，整单欠款都计入优惠
                            else if (DoubleUtils.addScaled(scale, debt, bean.debt) == discount) {
                                bean.amount = 0;
                                bean.discountAmount = bean.debt;
                                debt = DoubleUtils.addScaled(scale, debt, bean.debt);
                                break;
                            } else { // 剩余优惠金额落在这个单据上，实收扣减剩余优惠
                                bean.discountAmount = DoubleUtils.subtractScaled(scale, discount, debt);
                                bean.amount = DoubleUtils.subtractScaled(scale, bean.amount, bean.discountAmount);
                                break;
                            }
                        }
                    }
                }
                clearRequest.totalDiscountAmount = DoubleUtils.round(discount, scale);

                //2.校验是否少付或多付
                if (DoubleUtils.round(tolM, scale) < (DoubleUtils.addScaled(scale, totalDebt, arrearsAmount))) {
                    //少付提示
                    showClearConfirmDialog(clearRequest, false);
                } else if (DoubleUtils.addScaled(scale, money, discount) > totalDebt) {
                    //溢收提示
                    showClearConfirmDialog(clearRequest, true);
                } else {

                    // 提交结算信息
                    submitRequest(clearRequest);
                }
                break;
            default:
                break;
        }
    }

    private void submitRequest(ClearDebtOrderRequest request) {
        // The sequence is generated at submit time, so a request sent after the confirm dialog
        // gets its id only once the user agrees.
        request.sequence = DataManager.getInstance().generateId(ModelType.FINANCE);

        // Clearing with no chosen orders and clearing specific orders go to different presenter
        // calls.
        if (selectedOrders.isEmpty()) {
            presenter.submitClearDebt(request);
        } else {
            presenter.submitClearDebtRequest(request);
        }
    }

    /**
     * 设置清账支付方式
     *
     * @param payTypes PayType
     */
    private void setPayTypes(List<PayType> payTypes) {
        //支付类型数据处理
        List<Selectable> selectables = new ArrayList<>();
        boolean selected = false;
        // The stored pay type is matched by payTypeId, and each item's selected flag is rewritten
        // so only the match is marked.
        for (int i = 0; i < payTypes.size(); ++i) {
            PayType payType = payTypes.get(i);
            if (this.payType != null && payType.payTypeId == this.payType.payTypeId) {
                // 上次选择的支付方式
                payType.setSelected(true);
                binding.tvPayTypeName.setText(payType.getTitle());
                selected = true;
            } else {
                payType.setSelected(false);
            }
            selectables.add(payType);
        }
        // With no match the first item becomes the pay type; an empty list leaves payType as
        // onPreInit loaded it.
        if (!selected && selectables.size() > 0) {
            // 没有所选支付方式，则默认选择第一个
            ((PayType) selectables.get(0)).setSelected(true);
            payType = (PayType) selectables.get(0);
            binding.tvPayTypeName.setText(payType.getTitle());
        }
        payTypeDialog = new BottomListDialog(hostActivity, selectables, getString(R.string.choose_pay_type),
            R.style.BottomDialog);
        payTypeDialog.setOnItemSelectedListener((position, item) -> onPayTypeSelected(position, (PayType) item));
    }

    private void onPayTypeSelected(int position, PayType data) {
        payType = data;
        binding.tvPayTypeName.setText(payType.getTitle());
    }

    private void setupMoneyInput() {
        String hint = getString(R.string.click_input_clear_debt_money);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(hint);
        // The hint is drawn at 17 dip in a serif typeface, matching the empty-field text size the
        // watcher sets.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(17, true);
        spannableString.setSpan(ass, 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TypefaceSpan obliqueSpan = new TypefaceSpan("serif");
        spannableString.setSpan(obliqueSpan, 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.etMoney.setHint(spannableString);
        binding.etMoney.setSelectAllOnFocus(true);
        EditTextUtils.setDecimalFilter(binding.etMoney, 8, scale);
        View.OnFocusChangeListener focusChangeListener = this::onMoneyFocusChange;
        // With the number keyboard helper the listener goes through the helper; otherwise it is
        // set on the field directly.
        if (keyboardHelper != null) {
            keyboardHelper.setFocusChangeListener(focusChangeListener);
        } else {
            binding.etMoney.setOnFocusChangeListener(focusChangeListener);
        }
    }

    private void onMoneyFocusChange(View v, boolean hasFocus) {
        //检测关联的金额和支付欠款状态
        if (hasFocus && v.getId() == binding.etMoney.getId()) {
            // Focusing an empty field prefills it with the need-pay text when positive, else "0";
            // watchers are removed so the fill is applied once and the confirm and balance state
            // are then recomputed by hand.
            if (TextUtils.isEmpty(binding.etMoney.getText().toString())) {
                binding.etMoney.removeAllWatchers();
                binding.etMoney.setText(
                    NumberUtils.parseDouble(binding.tvNeedPay.getText().toString()) > 0 ? binding.tvNeedPay.getText() : "0");
                bindMoneyWatcher();
                binding.tvConfirm.setEnabled(((NumberUtils.parseDouble(binding.etMoney.getText()
                    .toString()) > 0 || binding.cbBalance.isChecked()) && totalDebt != 0) || hasArrears);
                updateBalanceDisplay();
            }
        } else if (!hasFocus && v.getId() == binding.etMoney.getId()) {
            // Losing focus hides whichever keyboard serves the field, the system one or the
            // helper's.
            if (keyboardHelper == null) {
                EditTextUtils.hideKeyboardFor(binding.etMoney);
            } else {
                keyboardHelper.hideKeyboard();
            }
        }
    }

    private SimpleTextWatcher needPayWatcher;

    /**
     * money is the need-pay amount confirmed in the dialog. Example: debt 100, dialog 85 give
     * discount 15. needPayWatcher is detached so the text update does not compute discount again.
     */
    private void onDiscountChanged(double money) {
        discount = DoubleUtils.subtractScaled(scale, totalDebt, money);
        binding.tvNeedPay.removeTextChangedListener(needPayWatcher);
        binding.tvNeedPay.setText(NumberFormatUtils.formatDecimal(money, scale));
        binding.tvNeedPay.addTextChangedListener(needPayWatcher);
        refreshMoneyInputState();
    }

    /**
     * Ticking or unticking the balance refills the amount through refreshMoneyInputState.
     */
    private void onBalanceCheckedChange(CompoundButton view, boolean isChecked) {
        refreshMoneyInputState();
    }

    /**
     * Refills the amount with what is still owed after discount, and after the balance too when
     * ticked, then never below 0. Example: debt 100, discount 10, balance 30 gives 60. Watchers are
     * detached so setText does not run them, then bound again. Needs supplierTradeCollect loaded
     * when balance is ticked.
     */
    private void refreshMoneyInputState() {
        binding.etMoney.removeAllWatchers();
        // 勾选余额抵扣
        if (binding.cbBalance.isChecked()) {
            double money = DoubleUtils.subtractThreeScaled(scale, totalDebt, discount, supplierTradeCollect.supplierBalance);
            if (money > 0) {
                binding.etMoney.setText(NumberFormatUtils.formatDecimal(money, scale));
            } else {
                binding.etMoney.setText("0");
            }
        } else {
            binding.etMoney.setText(NumberFormatUtils.formatDecimal(DoubleUtils.subtractScaled(scale, totalDebt, discount), scale));
        }
        binding.tvConfirm.setEnabled(((
            NumberUtils.parseDouble(binding.etMoney.getText().toString()) > 0 || binding.cbBalance.isChecked()
        ) && totalDebt != 0) || hasArrears);
        // With focus held, the cursor moves to the end of the new text so typing continues after
        // it.
        if (binding.etMoney.hasFocus()) {
            Editable text = binding.etMoney.getText();
            Selection.setSelection(text, text.length());
        }
        bindMoneyWatcher();
        updateBalanceDisplay();// 刷新余额相关显示
    }

    private void updateDiscountVisibility() {
        // Discount and quick-clear are offered only for a positive debt; a zero or negative total,
        // such as arrears outweighing the orders, hides them.
        if (totalDebt > 0) {
            binding.ivDiscount.setVisibility(View.VISIBLE);
            binding.llClear.setVisibility(View.VISIBLE);
            binding.llDiscount.setClickable(true);
        } else {
            binding.ivDiscount.setVisibility(View.GONE);
            binding.llClear.setVisibility(View.GONE);
            binding.llDiscount.setClickable(false);
        }
    }

    private void setPayTime(long time) {
        payTime = time;
        binding.tvPayTime.setText(DateUtils.formatTime(payTime, "yyyy-MM-dd"));
    }

    private void showClearConfirmDialog(ClearDebtOrderRequest request, final boolean isMore) {
        // Overpaying with no chosen orders past the order limit adds a toast showing
        // maxClearAccountAmount before the dialog.
        if (selectedOrders.isEmpty() && isMore && supplierTradeCollect.overMaxOrderCount) {
            ToastUtils.showShort(getString(R.string.clear_more_order_debt_hint, NumberFormatUtils.formatDecimal(supplierTradeCollect.maxClearAccountAmount, scale)));
        }

        // The message is chosen from selection state and direction: order-based or whole-debt
        // wording, then overpaid or underpaid.
        String message = !selectedOrders.isEmpty() ?
            getString(isMore ? R.string.more_clear_debt_choose_order_hint : R.string.less_clear_debt_choose_order_hint) :
            getString(isMore ? R.string.more_clear_supplier_debt_no_order_hint : R.string.less_clear_supplier_debt_no_order_hint);
        //自定义弹窗
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(message).create(hostActivity);
        final TwoButtonDialog finalDialog = dialog;
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                finalDialog.dismiss();
                submitRequest(request);
            }

            @Override
            public void onLeftClick(View v) {
            }
        });
        dialog.show();
    }

    private double getOrderDebt(DebtOrder b) {
        return b.debt;
    }

    /**
     * Descending by debt, so the largest order sorts first.
     */
    private static int compareByDebt(ClearDebtOrderRequest.ArrearsOrderBean o1, ClearDebtOrderRequest.ArrearsOrderBean o2) {
        return Double.compare(o2.debt, o1.debt);
    }

    private boolean isNegativeDebt(DebtOrder b) {
        return b.debt < 0;
    }

    /**
     * Ascending by createTime, so the oldest orders are filled first during allocation.
     */
    private static int compareByCreateTime(DebtOrder o1, DebtOrder o2) {
        return Double.compare(o1.createTime, o2.createTime);
    }

    private void onOrderChosen(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The old selection is replaced, not merged, and then re-sorted by creation time.
            selectedOrders.clear();
            List<DebtOrder> d = SerializeUtils.deserialize(data.getByteArrayExtra("order"));
            Collections.sort(d, ClearSupplierDebtActivity::compareByCreateTime);
            selectedOrders.addAll(d);
            refreshDebtInfo();
        }
    }

    /**
     * Any change of orders resets discount to 0 and recomputes totalDebt as the sum of the chosen
     * debts, negatives included, or the trade total when none are chosen. Example: 50 and -20 give
     * 30 with hasArrears true.
     */
    private void refreshDebtInfo() {
        discount = 0;
        totalDebt = DoubleUtils.round(selectedOrders.isEmpty() ?
            supplierTradeCollect.getReceiveClearTotalDebt() :
            selectedOrders.stream().mapToDouble(this::getOrderDebt).sum(), scale);
        hasArrears = !selectedOrders.isEmpty() && selectedOrders.stream().anyMatch(this::isNegativeDebt);
        binding.tvChooseOrder.setText(selectedOrders.isEmpty() ?
            getString(R.string.choose_order_title) :
            getString(R.string.choose_order_number_format,
                selectedOrders.size(),
                LocaleUtils.getCurrencySymbol(),
                NumberFormatUtils.formatDecimal(totalDebt, scale)));
        // needPayWatcher is detached so writing the new total does not change discount again.
        binding.tvNeedPay.removeTextChangedListener(needPayWatcher);
        binding.tvNeedPay.setText(NumberFormatUtils.formatDecimal(totalDebt, scale));
        binding.tvNeedPay.addTextChangedListener(needPayWatcher);

        binding.etMoney.removeAllWatchers();
        // The amount is refilled with the new total, or "0" when the total is not positive, with
        // watchers detached during the write.
        binding.etMoney.setText(totalDebt > 0 ? binding.tvNeedPay.getText() : "0");
        bindMoneyWatcher();
        binding.tvConfirm.setEnabled(
            ((NumberUtils.parseDouble(binding.etMoney.getText()
                .toString()) > 0 || binding.cbBalance.isChecked()) && totalDebt != 0) || hasArrears
        );
        updateBalanceDisplay();
        updateDiscountVisibility();
    }

    /**
     * The part still owed is totalDebt minus discount minus amount; with balance ticked, the used
     * balance covers it up to the whole balance. Example: debt 100, amount 70, balance 50 use 30
     * and leave 20.
     */
    private void updateBalanceDisplay() {
        // 勾选余额抵扣时，显示使用的余额和剩余余额
        double money = 0;
        if (!TextUtils.isEmpty(binding.etMoney.getText().toString().trim())) {
            money = NumberUtils.parseDouble(binding.etMoney.getText().toString().trim());
        }
        // Ticked with nothing left owing shows 0 used and the full balance remaining.
        if (binding.cbBalance.isChecked() && DoubleUtils.subtractThreeScaled(scale, totalDebt, discount, money) > 0) {
            if (DoubleUtils.subtractThree(totalDebt, discount, money) > DoubleUtils.round(supplierTradeCollect.supplierBalance, scale)) {
                binding.tvUseBalance.setText(NumberFormatUtils.formatDecimal(supplierTradeCollect.supplierBalance, scale));
                binding.tvResidueBalance.setText(getString(R.string.residue_balance, "0"));
            } else {
                binding.tvUseBalance.setText(NumberFormatUtils.formatDecimal(DoubleUtils.subtractThreeScaled(scale, totalDebt, discount, money), scale));
                // The remaining balance is balance plus discount plus amount minus debt, the same
                // as balance minus the used part.
                binding.tvResidueBalance.setText(getString(R.string.residue_balance,
                    NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(
                        DoubleUtils.addThreeScaled(scale, supplierTradeCollect.supplierBalance, discount, money),
                        totalDebt), scale)));
            }
            binding.tvSupplierBalance.setVisibility(View.GONE);
            binding.llUseBalance.setVisibility(View.VISIBLE);
        } else if (binding.cbBalance.isChecked()) {
            binding.tvUseBalance.setText(NumberFormatUtils.formatDecimal(0.0, scale));
            binding.tvResidueBalance.setText(getString(R.string.residue_balance, NumberFormatUtils.formatDecimal(supplierTradeCollect.supplierBalance, scale)));
            binding.tvSupplierBalance.setVisibility(View.GONE);
            binding.llUseBalance.setVisibility(View.VISIBLE);
        } else {
            binding.tvSupplierBalance.setVisibility(View.VISIBLE);
            binding.llUseBalance.setVisibility(View.GONE);
        }
    }

    private void onRemarkResult(int resultCode, Intent data) {
        // 添加/修改备注后，刷新界面
        if (resultCode == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            if (TextUtils.isEmpty(remark)) {
                binding.tvRemark.setVisibility(View.GONE);
            } else {
                binding.tvRemark.setVisibility(View.VISIBLE);
                binding.tvRemark.setText(remark);
            }
            // The returned image string replaces the old one even when null; refreshRemarkImages
            // treats empty as no images.
            remarkImages = data.getStringExtra("remark_image");
            refreshRemarkImages();
        }
    }

    private void refreshRemarkImages() {
        // Decoration, four-column grid and click listener are set once, guarded by the adapter
        // being null, so repeated refreshes do not stack decorations.
        if (remarkImageAdapter == null) {
            // 初始化备注图片
            binding.rvRemarkImage.addItemDecoration(
                new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(this, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener(this::onRemarkImageClick);
        }

        ArrayList<String> remarkImageList = new ArrayList<>();
        if (!TextUtils.isEmpty(remarkImages)) {
            Collections.addAll(remarkImageList, remarkImages.split(","));
        }
        // The image grid is hidden when the list has no images.
        binding.rvRemarkImage.setVisibility(remarkImageList.isEmpty() ? View.GONE : View.VISIBLE);
        remarkImageAdapter.setNewData(remarkImageList);
    }

    private void onRemarkImageClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<MediaBean> images = new ArrayList<>();
        // The preview gets every remark image, and position picks the one to open first.
        for (String url : remarkImageAdapter.getData()) {
            images.add(new MediaBean(url, false));
        }
        Intent intent = new Intent(this, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", images);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

}
