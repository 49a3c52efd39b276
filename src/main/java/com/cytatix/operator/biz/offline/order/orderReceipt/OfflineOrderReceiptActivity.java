/*
 * Records a payment against one offline order. initData reads the order from the "order" intent
 * extra, restores the last pay type and computes the unpaid amount. It must run before the init
 * methods, which read order, unpaidAmount and stores. onPostInit fills the fields and asks the
 * presenter for pay types, which come back through onPayTypesLoaded. The amount field, tvNeedPay
 * and the discount dialog keep discountAmount in step with unpaidAmount. Confirming runs
 * checkAndSubmit, then doReceipt, then presenter.submitReceipt. onReceiptSubmitted saves the
 * remark and pay type, optionally prints, and closes with RESULT_OK.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivityOfflineOrderReceiptBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.DiscountDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import remark.RemarkDialog;

public class OfflineOrderReceiptActivity extends BaseOrderReceiptActivity implements OrderReceiptView, View.OnClickListener {

    /**
     * Set by OrderReceiptMembersInjector during inject and returned from createPresenter.
     */
    @Inject
    OrderReceiptPresenterImpl orderReceiptPresenter;
    @Inject
    OfflineCorpManager offlineManager;
    /**
     * discountAmount is unpaidAmount minus the amount to collect. unpaidAmount is receivable minus
     * received, rounded to precision.
     */
    private double discountAmount, unpaidAmount;
    private Order order;
    protected PayType payType;
    private Store store;
    private SimpleTextWatcher needPayWatcher;
    private DiscountDialog discountDialog;
    /**
     * Built in onPayTypesLoaded; while it is null, tapping the pay type row reloads the types.
     */
    private BottomListDialog<PayType> payTypeDialog;
    /**
     * Created only when the staff has two or more stores.
     */
    private BottomListDialog<Store> storeDialog;
    private List<Store> stores;
    /**
     * Number of decimal places used for rounding, formatting and the input filter.
     */
    private int precision = 2;

    @Override
    protected ActivityOfflineOrderReceiptBinding createBinding() {
        return ActivityOfflineOrderReceiptBinding.inflate(getLayoutInflater());
    }

    @Override
    protected OrderReceiptPresenter createPresenter() {
        return orderReceiptPresenter;
    }

    @Override
    protected void initData() {
        order = (Order) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
        // Restores the pay type that onReceiptSubmitted saved under the same key; it is null if
        // none was ever saved.
        payType = (PayType) DataManager.getInstance().getObjectWithFlag("local.order.receipt.type", PayType.class, false);

        // Example: receivable 100 and received 30.456 give 69.544, which is rounded to 69.54 with
        // precision 2.
        unpaidAmount = DoubleUtils.round(order.receivable - order.received, precision);
        stores = offlineManager.getStoresOfStaff();
    }

    @Override
    protected void onPreInit() {
        setClickListeners(this, binding.llRemark,
                binding.ivHistory,
                binding.llPayTypeName,
                binding.tvOk,
                binding.llStore,
                binding.llDiscount,
                binding.ivClear);
        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // A large font is used while the field has text, and 17 when it is empty so that
                // the hint (sized 17 in initMoneyInput) fits.
                if (!TextUtils.isEmpty(editable)) {
                    binding.etMoney.setTextSize(38f);
                } else {
                    binding.etMoney.setTextSize(17f);
                }
                String moneyStr = editable.toString();
                // The leading minus is stripped and the text set again, which re-enters this
                // watcher with the positive value: "-5" becomes "5".
                if (moneyStr.startsWith("-")) {
                    binding.etMoney.setText(moneyStr.substring(1));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                super.beforeTextChanged(charSequence, start, count, after);
                binding.etMoney.setTextSize(17f);
            }
        });

        // When tvNeedPay changes, the discount is derived from it and the value is copied into
        // etMoney. Example: unpaid 200 and need-pay 150 give a discount of 50 at 75%.
        needPayWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                double money = NumberUtils.parseDouble(editable.toString());
                discountAmount = unpaidAmount - money;

                // A zero value on either side skips the division and shows 100%, which also avoids
                // dividing by a zero unpaid amount.
                if (money != 0 && unpaidAmount != 0) {
                    binding.tvDiscount.setText(String.format("%s%s(%s%s)", getString(R.string.preferential), NumberFormatUtils.formatDecimal(discountAmount, precision), NumberFormatUtils.formatDecimal(money / unpaidAmount * 100, precision), "%"));
                } else {
                    binding.tvDiscount.setText(String.format("%s%s(%s%s)", getString(R.string.preferential), NumberFormatUtils.formatDecimal(discountAmount, precision), String.valueOf(100), "%"));
                }
                binding.etMoney.setText(editable.toString());
                EditTextUtils.moveCursorToEnd(binding.etMoney);
            }
        };
        binding.tvNeedPay.addTextChangedListener(needPayWatcher);
    }

    @Override
    protected void onPostInit() {
        initMoneyInput();
        initCustomerInfo();
        initStores();

        // The result arrives in onPayTypesLoaded, which builds the pay type dialog.
        presenter.loadPayTypes();
    }

    //------------------------------------------ inner logic ----------------------------------------
    private void initCustomerInfo() {
        // Shows or hides the discount row and the clear icon according to AuthorityChecker.
        AuthorityChecker.setVisibilityByAuthority(3, 512L, binding.llDiscount, binding.ivClear);

        binding.tvCustomerName.setText(TextUtils.isEmpty(order.customerCompany) ? order.customerName : String.format(getString(R.string.dot2), order.customerName, order.customerCompany));

        // The label starts at a discount of 0 and 100%, before any amount is changed.
        binding.tvDiscount.setText(String.format("%s%s(%s%s)", getString(R.string.preferential), String.valueOf(0), String.valueOf(100), "%"));
        // An unpaid amount within rounding of zero is shown as "0" instead of a formatted decimal.
        if (NumberUtils.isNearZero(unpaidAmount, precision)) {
            binding.etMoney.setText("0");
            binding.tvDebt.setText("0");
        } else {
            String resultMoney = NumberFormatUtils.formatDecimal(unpaidAmount, precision);
            binding.tvDebt.setText(resultMoney);
            binding.etMoney.setText(resultMoney);
            EditTextUtils.moveCursorToEnd(binding.etMoney);
        }
    }

    private void initStores() {
        // With one store it is chosen silently. With two or more, the first is preselected and a
        // picker is built. With none, store stays null and doReceipt sends id 0 and an empty name.
        if (stores.size() == 1) {
            binding.llStore.setVisibility(View.GONE);
            store = stores.get(0);
        } else if (stores.size() >= 2) {
            binding.llStore.setVisibility(View.VISIBLE);
            store = stores.get(0);
            stores.get(0).selected = true;
            binding.tvStoreName.setText(stores.get(0).storeName);
            storeDialog = new BottomListDialog<>(hostActivity, stores, getString(R.string.choose_store), R.style.BottomDialog);
            storeDialog.setOnItemSelectedListener((position, item) -> onStoreSelected(position, (Store) item));

        } else {
            store = null;
            binding.llStore.setVisibility(View.GONE);
        }
    }

    private void initMoneyInput() {
        //设置hint中字体的大小
        String hint = getString(R.string.receive_amount);
        SpannableStringBuilder ss = new SpannableStringBuilder(hint);
        //新建一个属性对象,设置文字的大小
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(17, true);
        //附加属性到文本
        ss.setSpan(ass, 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TypefaceSpan("serif"), 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置hint
        binding.etMoney.setHint(ss);

        // Known POS devices get no soft keyboard; other devices get the custom number keyboard.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etMoney);
        } else {
            new NumberKeyboardHelper(hostActivity).attach(binding.etMoney);
        }
        EditTextUtils.setDecimalFilter(binding.etMoney, 10, precision);
        // With needPayWatcher attached in onPreInit, this also copies the amount into etMoney and
        // sets the discount label.
        binding.tvNeedPay.setText(NumberFormatUtils.formatDecimal(unpaidAmount, precision));

        binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);
    }

    @Override
    public void onPayTypesLoaded(List<PayType> payTypeList) {
        //底部弹窗
        List<PayType> bottomList = new ArrayList<>();
        boolean getExistPayType = false;

        for (int i = 0; i < payTypeList.size(); i++) {
            PayType item = payTypeList.get(i);

            // Matches the restored pay type by id, marks it selected and shows its title.
            if (payType != null && item.payTypeId == payType.payTypeId) {
                item.setSelected(true);
                binding.tvPayTypeName.setText(item.getTitle());
                getExistPayType = true;
            } else {
                item.setSelected(false);
            }
            bottomList.add(item);
        }
        // If the saved type is not in the list, the first entry is selected. With an empty list,
        // payType keeps whatever initData restored.
        if (!getExistPayType) {
            if (bottomList.size() > 0) {
                bottomList.get(0).setSelected(true);
                payType = bottomList.get(0);
                binding.tvPayTypeName.setText(payType.getTitle());
            }
        }
        // The dialog is rebuilt on every load, so it always reflects the latest list and selection
        // flags.
        payTypeDialog = new BottomListDialog<>(hostActivity, bottomList, getString(R.string.choose_pay_type), R.style.BottomDialog);
        payTypeDialog.setOnItemSelectedListener((position, item) -> onPayTypeSelected(position, (PayType) item));

    }

    @Override
    public void onReceiptSubmitted(OrderFinanceReq receivalOrderReq) {

        // Empty remarks are not added to the history that the iv_history dialog reads.
        if (!TextUtils.isEmpty(receivalOrderReq.remark)) {
            DataManager.getInstance().addRecentItemDefault("local.order.receipt.productRemark", receivalOrderReq.remark, false);
        }
        // Stored under the key that initData reads, so the next receipt starts with this pay type.
        DataManager.getInstance().putObjectWithFlag("local.order.receipt.type", payType, false);
        showLoadingDialog(getString(R.string.receipt_success));

        // The receipt is built from the submitted request values, and the print screen is started
        // before this activity closes.
        if (binding.cbPrint.isChecked()) {
            PrintReceipt printReceipt = PrintReceipt.create(order, store, receivalOrderReq.amount, receivalOrderReq.payTypeName, receivalOrderReq.remark,
                    String.format("%s(%s)", getString(R.string.order_receipt), order.orderNum),
                    receivalOrderReq.payTime);
            OfflinePrintEntryActivity.startWithReceipt(OfflineOrderReceiptActivity.this, printReceipt);
        }
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    private void onPayTypeSelected(int index, PayType item) {
        payType = item;
        binding.tvPayTypeName.setText(item.getTitle());
    }

    private void onStoreSelected(int index, Store item) {
        store = item;
        binding.tvStoreName.setText(item.getTitle());
    }

    /**
     * A cancelled result or a null intent leaves the remark as it is. An empty remark shows the
     * placeholder and the history icon.
     */
    private void onRemarkResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String productRemark = intent.getStringExtra("productRemark");
                if (TextUtils.isEmpty(productRemark)) {
                    binding.tvRemark.setText(getString(R.string.add_remark));
                    binding.ivHistory.setVisibility(View.VISIBLE);
                } else {
                    binding.tvRemark.setText(productRemark);
                    binding.ivHistory.setVisibility(View.GONE);
                }
            }
        }
    }

    private void onHistoryRemarkSelected(String key, String remark) {
        binding.tvRemark.setText(remark);
        binding.ivHistory.setVisibility(View.GONE);
    }

    /**
     * discountPrice is the amount to collect. Example: unpaid 200 and price 180 give a discount of
     * 20 at 90%.
     */
    private void onDiscountConfirmed(double discountPrice) {
        discountAmount = unpaidAmount - discountPrice;
        binding.etMoney.setText(NumberFormatUtils.formatDecimal(discountPrice, precision));
        // The watcher is detached while tvNeedPay is reset, so it does not recompute the discount
        // from the unpaid amount or overwrite etMoney.
        binding.tvNeedPay.removeTextChangedListener(needPayWatcher);
        binding.tvNeedPay.setText(NumberFormatUtils.formatDecimal(unpaidAmount, precision));
        binding.tvNeedPay.addTextChangedListener(needPayWatcher);
        if (discountPrice != 0 && unpaidAmount != 0) {
            binding.tvDiscount.setText(String.format("%s%s(%s%s)", getString(R.string.preferential), NumberFormatUtils.formatDecimal(discountAmount, precision), NumberFormatUtils.formatDecimal(discountPrice / unpaidAmount * 100, precision), "%"));
        } else {
            binding.tvDiscount.setText(String.format("%s%s(%s%s)", getString(R.string.preferential), NumberFormatUtils.formatDecimal(discountAmount, precision), String.valueOf(100), "%"));
        }
    }

    /**
     * Nothing is submitted until a payType is chosen. The remark view holds the placeholder text when it is
     * empty, so that text is sent as "".
     */
    private void doReceipt(double realReceiptPrice) {
        if (payType == null) {
            showToastResId(R.string.choose_pay_type);
            return;
        }
        OrderFinanceReq orderFinanceReq = DataManager.getInstance().newOrderFinanceReq();
        orderFinanceReq.amount = realReceiptPrice;
        orderFinanceReq.payTypeId = payType.payTypeId;
        orderFinanceReq.payTypeName = payType.payTypeName;
        // Whatever the last watcher or discount dialog computed is sent as the discount.
        orderFinanceReq.discountAmount = discountAmount;
        String remark = binding.tvRemark.getText().toString();
        orderFinanceReq.remark = remark.equals(getString(R.string.add_remark)) ? "" : remark;
        // Without a store, id 0 and an empty name are sent. Success comes back through
        // onReceiptSubmitted.
        presenter.submitReceipt(store == null ? 0 : store.storeId, store == null ? "" : store.storeName, order.orderId, orderFinanceReq);
    }

    private void checkAndSubmit() {
        double receiptMoney = NumberUtils.parseDouble(binding.etMoney.getText().toString().trim());
        // A zero amount is refused before any other check.
        if (receiptMoney == 0) {
            showMessage(getString(R.string.please_input_receipt_money));
            return;
        }
        if (order.isVisitor()) {
            // For visitor orders, receipt plus discount may not exceed the unpaid amount beyond
            // rounding. Example: unpaid 100, discount 10 and entered 95 give 105, so the field is
            // reset to 90 and a toast is shown.
            if (!NumberUtils.isNearZero(unpaidAmount, precision) && !NumberUtils.isNearZero(receiptMoney + discountAmount - unpaidAmount, precision) && receiptMoney + discountAmount > unpaidAmount) {
                String defaultReceiptMoneyStr = NumberFormatUtils.formatDecimal(unpaidAmount - discountAmount, precision);
                showToastMessage(String.format(getString(R.string.input_receipt_between), defaultReceiptMoneyStr));

                binding.etMoney.setText(defaultReceiptMoneyStr);
                EditTextUtils.moveCursorToEnd(binding.etMoney);

            } else if (NumberUtils.isNearZero(unpaidAmount, precision)) {
                showToastResId(R.string.cannot_receive_default_customer_order);
                finish();
            } else {
                doReceipt(receiptMoney);
            }
        } else {
            // For other customers a negative amount resets the field to the unpaid amount. Any
            // positive amount is submitted, even one above the unpaid amount.
            if (receiptMoney < 0) {
                showToastResId(R.string.input_receipt_larger_than_zero);

                binding.etMoney.setText(NumberFormatUtils.formatDecimal(unpaidAmount, precision));
                EditTextUtils.moveCursorToEnd(binding.etMoney);
            } else {
                doReceipt(receiptMoney);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_remark:
                Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 28);
                String remark = binding.tvRemark.getText().toString();
                // The current remark, without the placeholder, is passed on for editing. The
                // result is handled by onRemarkResult.
                intent.putExtra("productRemark", remark.equals(getString(R.string.add_remark)) ? "" : remark);
                ActivityLauncher.forActivity(OfflineOrderReceiptActivity.this).startActivityForResult(intent, (resultCode, data) -> onRemarkResult(resultCode, data));
                break;
            case R.id.iv_history:
                RemarkDialog remarkDialog = new RemarkDialog(hostActivity, precision);
                remarkDialog.setOnRemarkSelectedListener((key, selectedRemark) -> onHistoryRemarkSelected(key, selectedRemark));
                // Reads the same history key that onReceiptSubmitted writes to.
                remarkDialog.setTitleAndCacheKey(getString(R.string.remark), "local.order.receipt.productRemark");
                remarkDialog.showDialog();
                break;
            case R.id.ll_pay_type_name:
                // If pay types have not loaded yet, the tap retries the load instead of showing a
                // dialog.
                if (payTypeDialog == null) {
                    presenter.loadPayTypes();
                } else {
                    payTypeDialog.show();
                }
                break;
            case R.id.tv_ok:
                checkAndSubmit();
                break;
            case R.id.ll_store:
                // Without a picker, the stores are reloaded and initStores is rerun. A picker it
                // creates is shown only on the next tap.
                if (storeDialog != null) {
                    storeDialog.show();
                } else {
                    stores = offlineManager.getStoresOfStaff();
                    initStores();
                }
                break;
            case R.id.ll_discount:
                // The dialog is created once and reused, but its amounts are refreshed on each
                // open: unpaid, and unpaid minus the discount.
                if (discountDialog == null) {
                    discountDialog = new DiscountDialog(hostActivity, precision);
                    discountDialog.setOnDiscountConfirmListener(price -> onDiscountConfirmed(price));
                }
                discountDialog.setDiscountInfo(unpaidAmount, DoubleUtils.round(unpaidAmount - discountAmount, precision));
                discountDialog.showDialog();
                break;
            case R.id.iv_clear:
                EditTextUtils.stripTrailingZeros(binding.tvNeedPay);
                break;
            default:
                break;

        }
    }
}
