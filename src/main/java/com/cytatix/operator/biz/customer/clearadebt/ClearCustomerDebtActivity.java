/*
 * Collects a payment against a customer's outstanding debt, either over the whole account or over
 * orders picked in a separate screen. The presenter loads the customer's trade summary, which sets
 * needPay. The amount field, the discount dialog and the balance checkbox then adjust etMoney and
 * discountAmount, and a set of watchers keeps the confirm button, the balance breakdown and the
 * pay type list in step. On confirm, submitPay builds a ClearDebtOrderRequest off the main thread,
 * spreading the payment and the discount across the selected orders. onRequestBuilt then asks for
 * confirmation, refuses, or submits through the presenter or a scan pay flow, and success prints
 * an optional receipt, saves the pay type and closes with RESULT_OK.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import app.keyboard.NumberKeyboardHelper;

import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.ActivityClearCustomerDebtBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.StringUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.DiscountDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import image.ImageLoader2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.Subscribe;

import app.unionpay.UnionPayHelper;

import io.reactivex.Observable;

import app.scanner.KeyLifecycleListener;

public class ClearCustomerDebtActivity extends ClearCustomerDebtHiltActivity<ClearCustomerDebtPresenter, ActivityClearCustomerDebtBinding> implements View.OnClickListener {

    /**
     * Amount owed for the current selection, rounded to decimalPlaces: the account's clear-total
     * debt when no orders are chosen, otherwise the sum of the chosen orders' debts.
     */
    private double needPay = 0;
    private CustomerTradeCollect tradeCollect;
    private PayType payType;
    private BottomListDialog payTypeDialog;
    private Store store;
    private long payTime;
    private Customer customer;
    private List<Store> stores;
    private DiscountDialog discountDialog;
    /**
     * needPay minus the amount actually due after a discount. For example, needPay 100.37 with the
     * due amount set to 100 gives 0.37, and a due amount above needPay makes this negative.
     */
    private double discountAmount;
    /**
     * True when any selected order has a negative debt; this alone is enough to enable the confirm
     * button.
     */
    private boolean hasArrears = false;
    private BottomListDialog storeDialog;
    /**
     * Orders chosen in ChooseCustomerDebtActivity, kept in ascending completeStatusTime order; an
     * empty list means the whole account is cleared.
     */
    private List<DebtOrder> selectedOrders;
    private DateRangeItem dateRange;
    private NumberKeyboardHelper keyboardHelper;
    private int decimalPlaces;
    /**
     * Set only when orders are selected and every one passes isOnlinePayable; canScanPay checks it
     * first.
     */
    private boolean allOrdersOnlinePayable = false;
    /**
     * Becomes true once the user picks from the pay type dialog, after which refreshPayTypeList
     * stops forcing lePayType as the default.
     */
    private boolean payTypeChosen = false;
    private boolean scanPayEnabled = false;
    /**
     * Code received from a hardware scan in handleScanResult; tv_confirm clears it so that a
     * button press goes through the scanner or QR screen instead.
     */
    private String authCode = null;

    @Inject
    ClearCustomerDebtPresenter presenter;
    @Inject
    @Named("le_pay")
    PayType lePayType;

    private OrderDetailRemarkImageAdapter remarkImageAdapter;
    private String remarkImage;

    /**
     * Scan pay is allowed only for an all-online-payable order selection whose entered amount
     * equals the shown due amount. Both strings are parsed, so "80" and "80.00" match, while any
     * partial payment fails.
     */
    private boolean canScanPay() {
        if (!allOrdersOnlinePayable) {
            return false;
        }
        // 输入金额不小于零且与需付金额一致
        Editable text = binding.etMoney.getText();
        Objects.requireNonNull(text);
        double money = NumberUtils.parseDouble(text.toString().trim());
        return money >= 0 && money == NumberUtils.parseDouble(binding.tvNeedPay.getText().toString());
    }

    /**
     * Used to sweep the dialog items so that only the lePayType instance stays selected.
     */
    private void setPayTypeSelected(PayType payType) {
        payType.setSelected(payType == lePayType);
    }

    @Override
    protected ClearCustomerDebtPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void handleScanResult(String code, KeyLifecycleListener.ScanCallback callback, boolean structuredResult) {
        // Scans are ignored while the loading dialog shows or when the code is empty.
        if (isLoadingShowing() || TextUtils.isEmpty(code)) {
            return;
        }
        // A scanned code counts as an auth code only for pay type id 992 with an amount that
        // allows scan pay, and not on an AposA8 device. It then runs the same submit path as the
        // confirm button.
        if (payType != null && payType.payTypeId == 992 && canScanPay() && !DeviceProperties.DeviceChecks.isAposA8()) {
            this.authCode = code;
            submitPay();
        }
    }

    /**
     * Starts a payment for realPayMoney through UnionPayHelper. On success, the returned trace id,
     * amount and type are written into the request before it is submitted with refresh; on
     * failure, the request is voided through the presenter instead.
     */
    public void submitHebeiBankPay(ClearDebtOrderRequest request, double realPayMoney) {
        UnionPayHelper.startPayment(this, realPayMoney, new UnionPayHelper.ResultCallback() {
            @Override
            public void onSuccess(String businessTraceId, double payMoney, int payType, String sign) {
                request.hebeiBankPayAmount = payMoney;
                request.hebeiBankPayType = payType;
                request.hebeiBankTraceNo = businessTraceId;
                presenter.submitClearDebtWithRefresh(request);
            }

            @Override
            public void onFailure() {
                presenter.voidClearDebt(request);
            }
        });
    }

    @Override
    protected ActivityClearCustomerDebtBinding createBinding() {
        return ActivityClearCustomerDebtBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Known POS devices keep the system soft keyboard off the amount field, and other devices
        // get the custom number keyboard. The keyboard must exist before initMoneyInput, which
        // routes the focus listener through it.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etMoney);
        } else {
            keyboardHelper = new NumberKeyboardHelper(activity, binding.getRoot());
            keyboardHelper.attach(binding.etMoney);
        }
        ImageLoader2.getInstance().displayAvatarSmall(customer.customerEntity.customerAvatar, binding.ivUserHead, StringUtils.getAbbreviation(customer.customerEntity.customerName));
        // Shows the company name alongside the customer name only when one is set.
        binding.tvCustomerName.setText(TextUtils.isEmpty(customer.customerEntity.companyName) ?
                customer.customerEntity.customerName : getString(R.string.dot2, customer.customerEntity.customerName, customer.customerEntity.companyName));
        binding.tvPayTime.setText(DateUtils.formatTime(payTime, "yyyy-MM-dd"));
        initMoneyInput();
        // Reads customer, payTime and stores, which initEvents sets, so initEvents must have run
        // first.
        initStores();
        //读取客户账单情况
        presenter.loadCustomerTrades(customer.customerEntity.customerId);
    }

    /**
     * Callback for loadCustomerTrades; a null summary is treated as a failed load and closes the
     * screen.
     */
    public void onTradeCollectLoaded(CustomerTradeCollect customerTradeCollect) {
        if (customerTradeCollect == null) {
            ToastUtils.showShortRes(R.string.get_customer_trade_failed);
            finish();
            return;
        }
        this.tradeCollect = customerTradeCollect;
        needPay = DoubleUtils.round(customerTradeCollect.getReceiveClearTotalDebt(), decimalPlaces);
        binding.tvNeedPay.setText(NumberFormatUtils.formatDecimal(needPay, decimalPlaces));
        // amountWatcher is first attached here, so edits to tvNeedPay only start driving
        // discountAmount once the trade summary exists.
        binding.tvNeedPay.addTextChangedListener(amountWatcher);
        binding.tvDebt.setText(NumberFormatUtils.formatDecimal(tradeCollect.salesDebt, decimalPlaces));
        updateDiscountVisibility();
        // The balance row is shown only when the customer has a positive balance and bit 1 of
        // customerFlag in the corporation setting is set.
        if (tradeCollect.customerBalance <= 0 || (DIProvider.getStockManager().getSyncManager().getCorporationSetting().customerFlag & 1L) == 0) {
            binding.llBalance.setVisibility(View.GONE);
        } else {
            binding.llBalance.setVisibility(View.VISIBLE);
            binding.tvCustomerBalance.setText(NumberFormatUtils.formatDecimal(tradeCollect.customerBalance, decimalPlaces));
        }
    }

    public void closeOnLock() {
        finish();
    }

    /**
     * Rebuilds the pay type dialog. A pay type restored from storage is reselected by id;
     * otherwise the first item becomes the current pay type. refreshPayTypeList later works on the
     * dialog built here.
     */
    public void showPayTypes(List<PayType> types) {
        List<PayType> itemsList = new ArrayList<>();
        boolean find = false;
        for (int i = 0; i < types.size(); i++) {
            PayType payType = types.get(i);
            if (this.payType != null && payType.payTypeId == this.payType.payTypeId) {
                find = true;
                payType.setSelected(true);
                binding.tvPayTypeName.setText(payType.getTitle());
            } else {
                payType.setSelected(false);
            }
            itemsList.add(payType);
        }
        // An empty list leaves payType unchanged and the dialog empty.
        if (!find && itemsList.size() > 0) {
            itemsList.get(0).setSelected(true);
            setPayType(itemsList.get(0));
        }
        payTypeDialog = new BottomListDialog<>(activity, itemsList, getString(R.string.choose_pay_type), R.style.BottomDialog);
        payTypeDialog.setOnItemSelectedListener((index, value) -> onPayTypeChosen(index, (PayType) value));
    }

    private void onPayTypeChosen(int index, PayType bean) {
        payTypeChosen = true;
        this.setPayType(bean);
    }

    private void onStoreChosen(int index, Store bean) {
        store = bean;
        binding.tvStoreName.setText(bean.getTitle());
    }

    private void onMoneyFocusChange(View v, boolean hasFocus) {
        if (hasFocus && v.getId() == binding.etMoney.getId()) {
            // Prefills an empty field with the due amount, or "0" when that is not positive.
            // Watchers are removed first so the prefill does not run the onTextChanged logic, and
            // the button state is set by hand instead.
            if (TextUtils.isEmpty(binding.etMoney.getText().toString())) {
                binding.etMoney.removeAllWatchers();
                binding.etMoney.setText(NumberUtils.parseDouble(binding.tvNeedPay.getText().toString()) > 0 ? binding.tvNeedPay.getText() : "0");
                bindAmountWatcher();
                binding.tvConfirm.setEnabled((NumberUtils.parseDouble(binding.etMoney.getText().toString()) > 0 || binding.cbBalance.isChecked()) && needPay != 0 || hasArrears);
                refreshPayViews();
            }
        } else if (!hasFocus && v.getId() == binding.etMoney.getId()) {
            // Hides whichever keyboard initViews set up.
            if (keyboardHelper == null) {
                EditTextUtils.hideKeyboardFor(binding.etMoney);
            } else {
                keyboardHelper.hideKeyboard();
            }
        }
    }

    private void onBalanceCheckedChange(CompoundButton v, boolean checked) {
        refreshMoneyAndButton();
    }

    private void onRemarkImageClick(BaseQuickAdapter adapter, View view, int index) {
        ArrayList<MediaBean> pictureList = new ArrayList<>();
        // The preview gets every remark image and the tapped index, so the user can page through
        // all of them.
        for (String path : remarkImageAdapter.getData()) {
            pictureList.add(new MediaBean(path, false));
        }
        Intent intent = new Intent(this, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", pictureList);
        intent.putExtra("selected_image", index);
        startActivity(intent);
    }

    private void onLockDialogConfirm(View v) {
        onBackPressed();
    }

    private void onOutTimeConfirm(View v) {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pay_type_name:
                if (payTypeDialog != null) {
                    payTypeDialog.show();
                }
                break;
            case R.id.ll_store:
                // When no store dialog was built, the cached store list is reloaded and initStores
                // runs again. A dialog only appears if that reload returns two or more stores, and
                // only on a later tap.
                if (storeDialog != null) {
                    storeDialog.show();
                } else {
                    stores = DIProvider.getStockManager().getSyncManager().getCachedHListCopy();
                    initStores();
                }
                break;
            case R.id.ll_discount:
                // The discount dialog is built once and reused; it receives needPay and the
                // current due amount, which is needPay minus discountAmount.
                if (discountDialog == null) {
                    discountDialog = new DiscountDialog(activity, decimalPlaces);
                    discountDialog.setOnDiscountConfirmListener(this::onDiscountChanged);
                }
                discountDialog.setDiscountInfo(needPay, DoubleUtils.subtractScaled(decimalPlaces, needPay, discountAmount));
                discountDialog.showDialog();
                break;
            case R.id.ll_clear:
                // Any text change this makes on tvNeedPay passes through amountWatcher, which
                // recomputes discountAmount and refills etMoney.
                EditTextUtils.stripTrailingZeros(binding.tvNeedPay);
                break;
            case R.id.tv_confirm:
                // Clearing authCode makes a button press use the scanner or QR screen in scanPay
                // rather than a stale hardware-scan code.
                authCode = null;
                submitPay();
                break;
            case R.id.ll_pay_time:
                SingleDateChooseDialog.builder(activity)
                        .setTitle(activity.getString(R.string.select_receive_date))
                        .setSelectedDate(payTime)
                        .setInitialDate(LocaleManager.getInstance().getCurrentCalendar().getTime().getTime())
                        .setDateType(1)
                        .setListener(time -> ClearCustomerDebtActivity.this.setPayTime(time))
                        .setCancelable(true)
                        .show();
                break;
            case R.id.ll_order:
                // Passes the current selection and date range so the chooser opens where the user
                // left off; the result comes back in onChooseOrderResult.
                Intent intent = new Intent(activity, ChooseCustomerDebtActivity.class);
                intent.putExtra("customer_id", customer.customerEntity.customerId);
                intent.putExtra("order", SerializeUtils.serialize(selectedOrders));
                intent.putExtra("date_bean", SerializeUtils.serialize(dateRange));
                ActivityLauncher.forSupportActivity(activity).startActivityForResult(intent, this::onChooseOrderResult);
                break;
            case R.id.rl_remark:
                Intent intentAddRemark = new Intent(activity, AddRemarkActivity.class);
                intentAddRemark.putExtra("productRemark", binding.tvRemark.getText().toString());
                intentAddRemark.putExtra("add_remark_type", 73);
                intentAddRemark.putExtra("remark_image", remarkImage);
                ActivityLauncher.forSupportActivity(this).startActivityForResult(intentAddRemark, this::onRemarkResult);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the whole selection with the chooser's result, sorted by completeStatusTime
     * ascending. This is the order in which buildClearRequest spends the payment, oldest order
     * first.
     */
    private void onChooseOrderResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            dateRange = SerializeUtils.deserialize(data.getByteArrayExtra("date_bean"));
            selectedOrders.clear();
            List<DebtOrder> orders = SerializeUtils.deserialize(data.getByteArrayExtra("order"));
            Collections.sort(orders, (bean1, bean2) -> {
                return Double.compare(bean1.completeStatusTime, bean2.completeStatusTime);
            });
            selectedOrders.addAll(orders);
            onOrdersChanged();
        }
    }

    /**
     * An empty remark hides the remark text; the image paths string is stored as returned and the
     * grid is redrawn.
     */
    private void onRemarkResult(int resultCode, Intent intent) {
        if (resultCode == RESULT_OK && intent != null) {
            String remark = intent.getStringExtra("productRemark");
            if (TextUtils.isEmpty(remark)) {
                binding.tvRemark.setVisibility(View.GONE);
            } else {
                binding.tvRemark.setVisibility(View.VISIBLE);
                binding.tvRemark.setText(remark);
            }
            remarkImage = intent.getStringExtra("remark_image");
            updateRemarkImages();
        }
    }

    private void setPayTime(long time) {
        payTime = time;
        binding.tvPayTime.setText(DateUtils.formatTime(time, "yyyy-MM-dd"));
    }

    private static double getOrderDebt(DebtOrder patchOrder) {
        return patchOrder.debt;
    }

    /**
     * 是否包含负债
     */
    private static boolean isNegativeDebt(DebtOrder patchOrder) {
        return patchOrder.debt < 0;
    }

    /**
     * 订单可付金额可线上支付
     */
    private static boolean isOnlinePayable(DebtOrder patchOrder) {
        // A whole order qualifies when canPayOnline is set. A partial order also needs its unpaid
        // remainder to equal its debt exactly, for example receivable 100, received 40 and debt
        // 60.
        if (!patchOrder.part && patchOrder.canPayOnline) {
            return true;
        }
        return patchOrder.part && patchOrder.canPayOnline && patchOrder.receivable - patchOrder.received == patchOrder.debt;
    }

    private void onOrdersChanged() {
        // Recomputes everything that depends on the selection; the discount is dropped because it
        // was measured against the old needPay.
        discountAmount = 0;
        // Example: two selected orders with debts 30 and 50 give needPay 80; an empty selection
        // falls back to the account total.
        needPay = selectedOrders.isEmpty() ? tradeCollect.getReceiveClearTotalDebt() : selectedOrders.stream().mapToDouble(ClearCustomerDebtActivity::getOrderDebt).sum();
        needPay = DoubleUtils.round(needPay, decimalPlaces);
        // 是否存在负债订单
        hasArrears = !selectedOrders.isEmpty() && selectedOrders.stream().anyMatch(ClearCustomerDebtActivity::isNegativeDebt);
        binding.tvChooseOrder.setText(selectedOrders.isEmpty() ? getString(R.string.choose_order_title) :
                getString(R.string.choose_order_number_format, selectedOrders.size(), LocaleUtils.getCurrencySymbol(), NumberFormatUtils.formatDecimal(needPay, decimalPlaces)));
        // The listener is detached so that writing the new total does not read as a user edit and
        // recompute discountAmount.
        binding.tvNeedPay.removeTextChangedListener(amountWatcher);
        binding.tvNeedPay.setText(NumberFormatUtils.formatDecimal(needPay, decimalPlaces));
        binding.tvNeedPay.addTextChangedListener(amountWatcher);
        // etMoney watchers come off before the prefill and are rebound after it, with the button
        // state computed directly.
        binding.etMoney.removeAllWatchers();
        binding.etMoney.setText(needPay > 0 ? binding.tvNeedPay.getText() : "0");
        allOrdersOnlinePayable = !selectedOrders.isEmpty() && selectedOrders.stream().allMatch(ClearCustomerDebtActivity::isOnlinePayable);
        bindAmountWatcher();
        // && binds tighter than ||, so hasArrears enables the button on its own. Otherwise the
        // button needs a positive amount or the balance box, and also a nonzero needPay; for
        // example, amount 0, box clear, needPay 80 and no arrears leave it disabled.
        binding.tvConfirm.setEnabled((NumberUtils.parseDouble(binding.etMoney.getText().toString()) > 0 || binding.cbBalance.isChecked()) && needPay != 0 || hasArrears);
        refreshPayViews();
        updateDiscountVisibility();
    }

    private void onDiscountChanged(double discount) {
        // discount is the new amount due, not the reduction. needPay 100.37 with discount 100
        // gives discountAmount 0.37, while discount 105 gives -4.63.
        discountAmount = DoubleUtils.subtractScaled(decimalPlaces, needPay, discount);
        binding.tvNeedPay.removeTextChangedListener(amountWatcher);
        // Written with amountWatcher detached, since discountAmount has already been set just
        // above.
        binding.tvNeedPay.setText(NumberFormatUtils.formatDecimal(discount, decimalPlaces));
        binding.tvNeedPay.addTextChangedListener(amountWatcher);
        refreshMoneyAndButton();
    }

    private SimpleTextWatcher amountWatcher;

    @Override
    protected void initEvents() {
        // Reads the launch extras and the restored state before any view is set up: two decimal
        // places, the customer, the last used pay type, the cached stores, the current time and an
        // empty selection.
        decimalPlaces = 2;
        customer = SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
        payType = (PayType) DataManager.getInstance().getObjectWithFlag("local.clear_debt.customer.receipt.type", PayType.class, false);
        // A restored lePayType is dropped, so scan pay is never the starting choice.
        if (payType != null && payType.payTypeId == lePayType.payTypeId) {
            payType = null;
        }
        stores = DIProvider.getStockManager().getSyncManager().getCachedHListCopy();
        payTime = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();
        selectedOrders = new ArrayList<>();
    }

    @Override
    protected void initData() {
        binding.tvConfirm.setOnClickListener(this);
        binding.llPayTypeName.setOnClickListener(this);
        binding.llStore.setOnClickListener(this);
        binding.llDiscount.setOnClickListener(this);
        binding.llClear.setOnClickListener(this);
        binding.llPayTime.setOnClickListener(this);
        binding.rlRemark.setOnClickListener(this);
        binding.llOrder.setOnClickListener(this);
        // First binding of the etMoney watchers; every later call comes right after
        // removeAllWatchers.
        bindAmountWatcher();
        binding.cbBalance.setOnCheckedChangeListener((v, checked) -> onBalanceCheckedChange(v, checked));
        // Attached to tvNeedPay, not etMoney. A new due amount sets discountAmount to needPay
        // minus it and refills etMoney; for example, needPay 80 with tvNeedPay changed to 75 gives
        // discountAmount 5.
        amountWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                discountAmount = DoubleUtils.subtractScaled(decimalPlaces, needPay, NumberUtils.parseDouble(s.toString()));
                refreshMoneyAndButton();
            }
        };
    }

    public void showOrderLockedDialog() {
        OneButtonDialog cancelOrderDialog = new OneButtonDialog.Builder()
                .setTitle(getString(R.string.clear_order_lock_hint))
                .create(activity);
        // Not cancelable, so the only way out is the button, which leaves the screen.
        cancelOrderDialog.setCancelable(false);
        cancelOrderDialog.setListener(this::onLockDialogConfirm);
        cancelOrderDialog.show();
    }

    public void showOutTimeDialog() {
        OneButtonDialog cancelOrderDialog = new OneButtonDialog.Builder()
                .setTitle(getString(R.string.clear_order_data_out_time_hint))
                .create(activity);
        cancelOrderDialog.setCancelable(false);
        cancelOrderDialog.setListener(this::onOutTimeConfirm);
        cancelOrderDialog.show();
    }

    /**
     * One store is used silently with its row hidden. Two or more preselect the first store and
     * build the chooser. None leaves store null, so the request carries no store id or name.
     */
    private void initStores() {
        if (stores.size() == 1) {
            binding.llStore.setVisibility(View.GONE);
            store = stores.get(0);
        } else if (stores.size() >= 2) {
            binding.llStore.setVisibility(View.VISIBLE);
            store = stores.get(0);
            stores.get(0).selected = true;
            binding.tvStoreName.setText(stores.get(0).storeName);
            storeDialog = new BottomListDialog<>(activity, stores, getString(R.string.choose_store), R.style.BottomDialog);
            storeDialog.setOnItemSelectedListener((index, value) -> onStoreChosen(index, (Store) value));
        } else {
            store = null;
            binding.llStore.setVisibility(View.GONE);
        }
    }

    private void initMoneyInput() {
        String text = getString(R.string.click_input_clear_debt_money);
        // The hint text is 12 dp for language id 5 and 17 dp otherwise.
        int size = LocaleUtils.resolveLanguageId() == 5 ? 12 : 17;
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new AbsoluteSizeSpan(size, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new TypefaceSpan("serif"), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.etMoney.setHint(ssb);
        binding.etMoney.setSelectAllOnFocus(true);
        EditTextUtils.setDecimalFilter(binding.etMoney, 11, decimalPlaces);
        View.OnFocusChangeListener listener = (view, focus) -> {
            onMoneyFocusChange(view, focus);
        };
        // With the custom keyboard attached, focus changes are reported through keyboardHelper;
        // otherwise they come straight from the field.
        if (keyboardHelper != null) {
            keyboardHelper.setFocusChangeListener(listener);
        } else {
            binding.etMoney.setOnFocusChangeListener(listener);
        }
    }

    private void updateRemarkImages() {
        // The four-column grid is set up once, on first use; remarkImage is a comma-separated list
        // of paths, and the grid is hidden when that list is empty.
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(this, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener((adapter, view, position) -> this.onRemarkImageClick(adapter, view, position));
        }
        List<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(remarkImage)) {
            Collections.addAll(images, remarkImage.split(","));
        }
        binding.rvRemarkImage.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        remarkImageAdapter.setNewData(images);
    }

    /**
     * Adds listeners without removing any. Every call after the first must follow
     * removeAllWatchers, or the watchers pile up and fire more than once.
     */
    private void bindAmountWatcher() {
        // Rebinds the field's own textWatcher together with a watcher that resizes the text and
        // keeps the confirm button and pay views current.
        binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);
        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                // Text is 17 sp while the field is empty and 24 sp once it has content.
                binding.etMoney.setTextSize(17);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String sendMoney = s.toString();
                if (TextUtils.isEmpty(sendMoney)) {
                    binding.etMoney.setTextSize(17);
                } else {
                    binding.etMoney.setTextSize(24);
                }

                boolean enable = (NumberUtils.parseDouble(sendMoney) > 0 || binding.cbBalance.isChecked()) && needPay != 0 || hasArrears;
                binding.tvConfirm.setEnabled(enable);
                refreshPayViews();
            }
        });
    }

    private void updateDiscountVisibility() {
        // The discount and clear controls require order authority 512 and a positive needPay.
        if (AuthorityChecker.hasOrderAuthority(512L) && needPay > 0) {
            binding.ivDiscount.setVisibility(View.VISIBLE);
            binding.llClear.setVisibility(View.VISIBLE);
            binding.llDiscount.setClickable(true);
        } else {
            binding.ivDiscount.setVisibility(View.GONE);
            binding.llClear.setVisibility(View.GONE);
            binding.llDiscount.setClickable(false);
        }
    }

    private void refreshMoneyAndButton() {
        // Watchers are off while etMoney is refilled, so the write is not treated as typing; they
        // come back afterwards along with the derived views.
        binding.etMoney.removeAllWatchers();
        if (binding.cbBalance.isChecked()) {
            // With the balance box ticked, the balance covers part of the due amount. For example,
            // needPay 100, discount 0 and balance 30 give 70, while a balance of 150 gives "0",
            // since the amount is not allowed below zero.
            double etMoney = DoubleUtils.subtractThreeScaled(decimalPlaces, needPay, discountAmount, tradeCollect.customerBalance);
            if (etMoney > 0) {
                binding.etMoney.setText(NumberFormatUtils.formatDecimal(etMoney, decimalPlaces));
            } else {
                binding.etMoney.setText("0");
            }
        } else {
            binding.etMoney.setText(NumberFormatUtils.formatDecimal(DoubleUtils.subtractScaled(decimalPlaces, needPay, discountAmount), decimalPlaces));
        }
        binding.tvConfirm.setEnabled((NumberUtils.parseDouble(binding.etMoney.getText().toString()) > 0 || binding.cbBalance.isChecked()) && needPay != 0 || hasArrears);
        // Keeps the cursor at the end after the text is replaced while the user is editing.
        if (binding.etMoney.hasFocus()) {
            Selection.setSelection(binding.etMoney.getText(), binding.etMoney.getText().length());
        }
        bindAmountWatcher();
        refreshPayViews();
    }

    private void refreshBalanceView() {
        // Breaks down how much balance the payment would use, where the remainder is needPay minus
        // discountAmount minus the entered amount.
        double receiveMoney = 0;
        if (!TextUtils.isEmpty(binding.etMoney.getText().toString().trim())) {
            receiveMoney = NumberUtils.parseDouble(binding.etMoney.getText().toString().trim());
        }
        // 勾选余额抵扣且仍有未收金额时显示余额抵扣明细
        if (binding.cbBalance.isChecked() && DoubleUtils.subtractThreeScaled(decimalPlaces, needPay, discountAmount, receiveMoney) > 0) {
            // When the remainder exceeds the rounded balance, all of the balance is used and
            // nothing is left.
            if (DoubleUtils.subtractThreeScaled(decimalPlaces, needPay, discountAmount, receiveMoney) > DoubleUtils.round(tradeCollect.customerBalance, decimalPlaces)) {
                binding.tvUseBalance.setText(NumberFormatUtils.formatDecimal(tradeCollect.customerBalance, decimalPlaces));
                binding.tvResidueBalance.setText(getString(R.string.residue_balance, "0"));
            } else {
                // Otherwise only the remainder is used. For example, needPay 100, no discount, 70
                // entered and balance 50 give 30 used and 50 + 0 + 70 - 100 = 20 left.
                binding.tvUseBalance.setText(NumberFormatUtils.formatDecimal(
                        DoubleUtils.subtractThreeScaled(decimalPlaces, needPay, discountAmount, receiveMoney), decimalPlaces));
                binding.tvResidueBalance.setText(getString(R.string.residue_balance,
                        NumberFormatUtils.formatDecimal(DoubleUtils.subtractScaled(decimalPlaces, DoubleUtils.addThreeScaled(decimalPlaces, tradeCollect.customerBalance,
                                discountAmount, receiveMoney), needPay), decimalPlaces)));
            }
            binding.tvCustomerBalance.setVisibility(View.GONE);
            binding.llUseBalance.setVisibility(View.VISIBLE);
        } else if (binding.cbBalance.isChecked()) {
            // Box ticked with nothing left to cover: none of the balance is used and all of it
            // remains.
            binding.tvUseBalance.setText(NumberFormatUtils.formatDecimal(0.0, decimalPlaces));
            binding.tvResidueBalance.setText(getString(R.string.residue_balance, NumberFormatUtils.formatDecimal(tradeCollect.customerBalance, decimalPlaces)));
            binding.tvCustomerBalance.setVisibility(View.GONE);
            binding.llUseBalance.setVisibility(View.VISIBLE);
        } else {
            binding.tvCustomerBalance.setVisibility(View.VISIBLE);
            binding.llUseBalance.setVisibility(View.GONE);
        }
    }

    private void refreshPayViews() {
        refreshBalanceView();
        refreshPayTypeList();
    }

    private void refreshPayTypeList() {
        // Returns early when scan pay is off in the corporation settings, unless the device is an
        // AposA8; past this point it relies on showPayTypes having built payTypeDialog.
        if (!presenter.customerManager.getCorpSettingRead().isOpenScanPay() && !DeviceProperties.DeviceChecks.isAposA8()) {
            // 未开启扫码支付
            return;
        }
        // 可以扫码支付
        boolean canPay = canScanPay();
        if (canPay) {
            // Compared by identity, so lePayType is inserted only once, at index 0.
            if (payTypeDialog.getItems().get(0) != lePayType) {
                payTypeDialog.getItems().add(0, lePayType);
            }
        } else {
            // When scan pay no longer applies, lePayType leaves the list, and a current lePayType
            // choice falls back to the first remaining item.
            lePayType.setSelected(false);
            payTypeDialog.getItems().remove(lePayType);
            // 如果 payType 是乐刷，那么让第一个选中
            if (payType == lePayType) {
                ((PayType) payTypeDialog.getItems().get(0)).setSelected(true);
                setPayType((PayType) payTypeDialog.getItems().get(0));
            }
        }
        // Until the user has picked a pay type, an eligible selection switches to lePayType and
        // deselects every other item.
        if (!payTypeChosen && canPay) {
            // 如果用户没有选择过支付方式，那么默认选中乐刷
            payTypeDialog.getItems().stream().forEach(type -> setPayTypeSelected((PayType) type));
            setPayType(lePayType);
        }
        payTypeDialog.refresh();
    }

    private void setPayType(PayType bean) {
        payType = bean;
        binding.tvPayTypeName.setText(bean.getTitle());
        // The confirm label switches to the scan-to-collect text only when the pay type id matches
        // lePayType.
        binding.tvConfirm.setText(getString(payType.payTypeId == lePayType.payTypeId ? R.string.scan_qrcode_gathering : R.string.complete));
    }

    public void onClearDebtSuccess(ClearDebtOrderRequest request) {
        // The receipt uses the pay time that was sent in the request.
        showToastResId(R.string.clear_debt_success);
        onPaySuccess(request.payTime);
    }

    @Subscribe
    public void scanPaySuccessEvent(FinanceManager.ScanPayResultEvent event) {
        // Handler for a completed scan payment event; it ends the screen the same way a direct
        // clear does.
        onPaySuccess(event.payTime);
    }

    private void onPaySuccess(long clearTime) {
        // The receipt uses the amount still shown in etMoney and the current pay type. The pay
        // type is saved under the key that initEvents reads, so the next visit starts with it.
        if (binding.cbPrint.isChecked()) {
            double money = NumberUtils.parseDouble(binding.etMoney.getText().toString().trim());
            String remark = binding.tvRemark.getText().toString();
            String msg = getString(R.string.clear_order_receipt);
            PrintReceipt printReceipt = PrintReceipt.create(customer, store, money, payType.payTypeName, remark, msg, clearTime);
            PrintEntryActivity.startPrintReceipt(this, printReceipt);
        }
        //保存本次使用的支付方式
        DataManager.getInstance().putObjectWithFlag("local.clear_debt.customer.receipt.type", payType, false);
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Runs on the io thread from submitPay and only forwards to buildClearRequest.
     */
    private Pair<ClearDebtOrderRequest, Pair<Double, Double>> prepareRequest(double payMoney) {
        return buildClearRequest(payMoney);
    }

    private void onRequestBuilt(double payMoney, Pair<ClearDebtOrderRequest, Pair<Double, Double>> data) {
        ClearDebtOrderRequest request = data.first;
        // data.second holds calculatePayMoney and the negative-debt total from buildClearRequest.
        final Pair<Double, Double> tuple = data.second;
        final double abs = tuple.first;
        double arrears = tuple.second;
        // Underpayment: the amount to apply (payment, discount, maybe balance, plus absorbed
        // negative debts) is below needPay plus those debts, and the user must confirm a partial
        // clear. For example, needPay 80 with 60 entered.
        if (DoubleUtils.round(abs, decimalPlaces) < DoubleUtils.addScaled(decimalPlaces, needPay, arrears)) {
            showConfirmDialog(request, false);
        } else if (DoubleUtils.addScaled(decimalPlaces, payMoney, discountAmount) > DoubleUtils.round(needPay, decimalPlaces)
                && (DIProvider.getStockManager().getSyncManager().getCorporationSetting().customerFlag & 1L) != 0) {
            // Overpayment with bit 1 of customerFlag set needs confirmation, for example needPay
            // 80 with 90 entered.
            showConfirmDialog(request, true);
        } else if (DoubleUtils.addScaled(decimalPlaces, payMoney, discountAmount) > DoubleUtils.round(needPay, decimalPlaces)
                && (DIProvider.getStockManager().getSyncManager().getCorporationSetting().customerFlag & 1L) == 0) {
            // With that bit clear, overpaying is refused, and the toast shows the largest amount
            // allowed, needPay minus discountAmount.
            double n = DoubleUtils.subtractScaled(decimalPlaces, needPay, discountAmount);
            showToastMessage(getString(R.string.clear_debt_receive_must_less_format, LocaleUtils.getCurrencySymbol(),
                    NumberFormatUtils.formatDecimal(n, decimalPlaces)));
        } else {
            // An exact amount is submitted without a dialog.
            submitClearDebt(request);
        }
    }

    private static void onRequestBuildError(Throwable e) {
        String msg = e.getMessage();
        // Falls back to the exception's toString when it has no message.
        ToastUtils.showShort(TextUtils.isEmpty(msg) ? e.toString() : msg);
    }

    private void onSubscribed(Disposable disposable) {
        // Shows a loading dialog with empty text; handleScanResult ignores scans while it is up.
        showLoadingDialog("");
    }

    private void submitPay() {
        double payMoney = NumberUtils.parseDouble(binding.etMoney.getText().toString().trim());
        // 判断是否允许超收
        if ((customer.customerEntity.customerStatus & 4L) != 0 && DoubleUtils.subtractThreeScaled(decimalPlaces, needPay, payMoney, discountAmount) < 0) {
            showToastMessage(getString(R.string.clear_debt_receive_must_less_format,
                    LocaleUtils.getCurrencySymbol(), NumberFormatUtils.formatDecimal(DoubleUtils.subtractScaled(decimalPlaces, needPay, discountAmount), decimalPlaces)));
            return;
        }
        // The request is built on an io thread, with a loading dialog shown on subscribe and
        // dismissed when the stream ends either way; the result and any error are handled on the
        // main thread.
        addSubscription(Observable.fromCallable(() -> prepareRequest(payMoney))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onSubscribed(disposable))
                .doFinally(this::dismissDialog)
                .subscribe((data) -> {
                    this.onRequestBuilt(payMoney, data);
                }, exception -> {
                    onRequestBuildError(exception);
                }));
    }

    private void scanPay(ClearDebtOrderRequest clearDebtOrderRequest) {
        // AposA8 devices skip the scan screens and submit straight to the presenter.
        if (DeviceProperties.DeviceChecks.isAposA8()) {
            presenter.submitClearDebt(clearDebtOrderRequest);
            return;
        }
        OrderPayStatusResp resp = new OrderPayStatusResp();
        resp.clearDebtOrderRequest = clearDebtOrderRequest;
        // A hardware-scanned auth code is set on both the status object and the request, which
        // then go to PayStatusActivity.
        if (authCode != null) {
            resp.authCode = authCode;
            clearDebtOrderRequest.authCode = authCode;
            PayStatusActivity.start(this, resp, 3);
            return;
        }
        // Otherwise the corporation setting picks the flow: 1 opens the scanner, 2 shows a QR
        // code, and any other value starts nothing.
        int modelId = presenter.customerManager.getCorpSettingRead().getAppScanPay();
        if (modelId == 1) {
            ScanHelper.startScanPay(this, resp, 3);
        } else if (modelId == 2) {
            QRCodePayActivity.start(this, resp, 3);
        }
    }

    private void showConfirmDialog(ClearDebtOrderRequest request, boolean isMoreThan) {
        // An overpayment on the whole account also warns when the trade summary reports
        // overMaxOrderCount, showing maxClearAccountAmount.
        if (selectedOrders.isEmpty() && isMoreThan && tradeCollect.overMaxOrderCount) {
            ToastUtils.showShort(getString(R.string.clear_more_order_debt_hint, NumberFormatUtils.formatDecimal(tradeCollect.maxClearAccountAmount, decimalPlaces)));
        }
        String title;
        // The title depends on whether orders were chosen and whether the amount is above or below
        // needPay.
        if (selectedOrders.isEmpty()) {
            title = getString(isMoreThan ? R.string.more_clear_debt_no_order_hint : R.string.less_clear_debt_no_order_hint);
        } else {
            title = getString(isMoreThan ? R.string.more_clear_debt_choose_order_hint : R.string.less_clear_debt_choose_order_hint);
        }
        TwoButtonDialog clearDialog = new TwoButtonDialog.Builder().setTitle(title).create(activity);
        clearDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                // Only the right button submits, after dismissing the dialog.
                clearDialog.dismiss();
                ClearCustomerDebtActivity.this.submitClearDebt(request);
            }
        });
        clearDialog.show();
    }

    private void submitClearDebt(ClearDebtOrderRequest request) {
        // A fresh FINANCE sequence is generated on every attempt, including a submit that follows
        // a confirmation dialog.
        request.sequence = DataManager.getInstance().generateId(ModelType.FINANCE);
        // Whole-account clears always go through submitDebtClear, whatever the pay type.
        if (!selectedOrders.isEmpty()) {
            if (payType.payTypeId == lePayType.payTypeId) {
                // 选择扫码支付
                if (canScanPay()) {
                    scanPay(request);
                } else {
                    showMessage(getString(R.string.can_not_scan_pay));
                    refreshPayTypeList();
                }
            } else {
                presenter.submitClearDebtWithRefresh(request);
            }
        } else {
            presenter.submitDebtClear(request);
        }
    }

    private Pair<ClearDebtOrderRequest, Pair<Double, Double>> buildClearRequest(double realPayMoney) {
        // Negative-debt orders are later removed from the list returned by copyObject, not from
        // selectedOrders.
        List<DebtOrder> debt = (List<DebtOrder>) SerializeUtils.copyObject(selectedOrders);

        ClearDebtOrderRequest request = new ClearDebtOrderRequest();
        request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        request.followId = DIProvider.getProductManager().getSessionExt().getStaffId();
        request.followName = DIProvider.getProductManager().getStaff().staffName;
        request.payTypeId = payType.payTypeId;
        request.payTypeName = payType.payTypeName;
        request.payTime = payTime;
        request.payment = realPayMoney;
        request.balanceDeduct = binding.cbBalance.isChecked();
        request.storeId = store == null ? null : store.storeId;
        request.storeName = store == null ? null : store.storeName;
        request.customerId = customer.customerEntity.customerId;
        request.remark = binding.tvRemark.getText().toString();
        request.remarkImage = remarkImage;
        request.arrearsSaleOrder = new ArrayList<>();

        // Money to spread across orders: the entered amount plus discountAmount, plus the whole
        // customer balance when the box is ticked. For example, 60 entered, no discount and the
        // box clear give 60.
        double calculatePayMoney = 0;
        if (binding.cbBalance.isChecked()) {
            calculatePayMoney = DoubleUtils.addThreeScaled(decimalPlaces, realPayMoney, discountAmount, tradeCollect.customerBalance);
        } else {
            calculatePayMoney = DoubleUtils.addScaled(decimalPlaces, realPayMoney, discountAmount);
        }
        double totalDebt = 0;
        // With no orders chosen, only the discount total is set and no per-order lines are built.
        if (debt.isEmpty()) {
            request.totalDiscountAmount = DoubleUtils.round(discountAmount, decimalPlaces);
            return new Pair<>(request, new Pair<>(calculatePayMoney, totalDebt));
        }
        // 处理负债
        if (hasArrears) {
            Iterator<DebtOrder> iterator = debt.iterator();
            while (iterator.hasNext()) {
                DebtOrder debtBean = iterator.next();
                if (debtBean.debt < 0 && debtBean.choose) {
                    totalDebt = DoubleUtils.addScaled(decimalPlaces, totalDebt, Math.abs(debtBean.debt));
                    calculatePayMoney = DoubleUtils.addScaled(decimalPlaces, calculatePayMoney, Math.abs(debtBean.debt));
                    ClearDebtOrderRequest.ArrearsOrderBean bean = new ClearDebtOrderRequest.ArrearsOrderBean();
                    bean.amount = debtBean.debt;
                    bean.sysVersion = debtBean.sysVersion;
                    bean.type = debtBean.type;
                    if (bean.type == 2) {
                        bean.arrearId = debtBean.arrearId;
                    } else {
                        bean.orderId = debtBean.orderId;
                    }
                    request.arrearsSaleOrder.add(bean);
                    iterator.remove();
                }
            }
        }
        boolean gotoReturn = false;
        double calculate = 0;
        // Spends calculatePayMoney across chosen orders in list order: whole debts while the
        // running sum stays below it, then the rest on the order that reaches or passes it, after
        // which the loop stops. Unchosen orders are skipped; for example, debts 30 and 50 with 60
        // give lines of 30 and 30.
        for (int index = 0; index < debt.size(); index++) {
            final DebtOrder debtBean = debt.get(index);
            if (debtBean.choose) {
                ClearDebtOrderRequest.ArrearsOrderBean bean = new ClearDebtOrderRequest.ArrearsOrderBean();
                // 说明 calculate 不够扣减
                if (DoubleUtils.addScaled(decimalPlaces, calculate, debtBean.debt) < calculatePayMoney) {
                    bean.amount = debtBean.debt;
                    calculate = DoubleUtils.addScaled(decimalPlaces, calculate, debtBean.debt);
                } else if (DoubleUtils.addScaled(decimalPlaces, calculate, debtBean.debt) == calculatePayMoney) {
                    bean.amount = debtBean.debt;
                    calculate = DoubleUtils.addScaled(decimalPlaces, calculate, debtBean.debt);
                    gotoReturn = true;
                }
                // 说明 calculate 已经够扣减，我们只需要扣减一部分进行付款
                else {
                    bean.amount = DoubleUtils.subtractScaled(decimalPlaces, calculatePayMoney, calculate);
                    gotoReturn = true;
                }
                bean.sysVersion = debtBean.sysVersion;
                bean.type = debtBean.type;
                bean.debt = debtBean.debt;
                if (bean.type == 2) {
                    bean.arrearId = debtBean.arrearId;
                } else {
                    bean.orderId = debtBean.orderId;
                }
                request.arrearsSaleOrder.add(bean);
                if (gotoReturn) {
                    break;
                }
            }
        }
        // 根据负债金额降序
        Collections.sort(request.arrearsSaleOrder, (bean1, bean2) -> {
            return Double.compare(bean2.debt, bean1.debt);
        });
        // 负的抹零金额加到第一笔订单的收款金额上
        if (discountAmount < 0) {
            request.arrearsSaleOrder.get(0).amount = DoubleUtils.addScaled(decimalPlaces, request.arrearsSaleOrder.get(0).amount, Math.abs(discountAmount));
            request.arrearsSaleOrder.get(0).discountAmount = discountAmount;
        }
        // 处理折扣
        else if (discountAmount > 0) {
            // A positive discount is taken from the lines in order. Whole debts become discount
            // with amount 0 while the running total stays at or below it, and the line that passes
            // it takes only the remainder; for example, discount 10 on a line with debt 50 and
            // amount 30 gives discount 10 and amount 20.
            gotoReturn = false;
            calculate = 0;
            for (ClearDebtOrderRequest.ArrearsOrderBean bean : request.arrearsSaleOrder) {
                if (DoubleUtils.addScaled(decimalPlaces, calculate, bean.debt) < discountAmount) {
                    bean.amount = 0;
                    bean.discountAmount = bean.debt;
                    calculate = DoubleUtils.addScaled(decimalPlaces, calculate, bean.debt);
                } else if (DoubleUtils.addScaled(decimalPlaces, calculate, bean.debt) == discountAmount) {
                    bean.amount = 0;
                    bean.discountAmount = bean.debt;
                    calculate = DoubleUtils.addScaled(decimalPlaces, calculate, bean.debt);
                    gotoReturn = true;
                } else {
                    bean.discountAmount = DoubleUtils.subtractScaled(decimalPlaces, discountAmount, calculate);
                    bean.amount = DoubleUtils.subtractScaled(decimalPlaces, bean.amount, bean.discountAmount);
                    gotoReturn = true;
                }
                if (gotoReturn) {
                    break;
                }
            }
        }
        // totalDiscountAmount is the rounded whole discount on both the order path and the
        // whole-account path.
        request.totalDiscountAmount = DoubleUtils.round(discountAmount, decimalPlaces);
        return new Pair<>(request, new Pair<>(calculatePayMoney, totalDebt));
    }
}
