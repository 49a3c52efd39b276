/*
 * Records a recharge for one customer. The operator enters a paid amount and a gift amount, picks
 * a pay type, store, remark and print option, and can set a discount against the customer's
 * outstanding sale debt. onPreInit reads the customer and the last saved pay type, onPostInit
 * wires the text watchers and clicks, and initData starts three presenter loads whose results come
 * back through onPayTypesLoaded, onTradeCollectLoaded and onStoresLoaded. tradeCollect and
 * discountAmount are shared by the need-pay watcher, the discount dialog and submitRecharge.
 * submitRecharge hands an AddCustomerFinanceRequest to the presenter, and onPrintAndFinish prints
 * the receipt if asked, then sets RESULT_OK and leaves.
 */
package com.cytatix.operator.biz.customer.receipt;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import app.keyboard.NumberKeyboardHelper;

import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivityCustomerRechargeBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewClickHelper;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.DiscountDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import remark.RemarkDialog;

public class CustomerRechargeActivity
        extends CustomerRechargeActivityBase<ActivityCustomerRechargeBinding, CustomerRechargePresenter>
        implements View.OnClickListener {

    /**
     * Deserialized from the intent in onPreInit; its entity supplies the shown name, the
     * trade-collect lookup id, the request's customer fields and the receipt.
     */
    private Customer customer;
    /**
     * Starts as the last saved recharge pay type, which may be null; updatePayTypes may replace it
     * with the first loaded entry, and submitRecharge refuses to submit while it is null.
     */
    protected PayType payType;
    /**
     * Fixed at 2 in onPreInit and used for every rounding, formatting and decimal input filter on
     * this page.
     */
    private int decimalScale;
    /**
     * Stays null until pay types have loaded; the pay-type row click reloads instead of showing
     * while it is null.
     */
    private BottomListDialog<PayType> payTypeDialog;
    private DiscountDialog discountDialog;
    /**
     * Set only by onTradeCollectLoaded; the need-pay watcher, the discount click and
     * onDiscountSelected all read totalSaleDebt from it.
     */
    private CustomerTradeCollect tradeCollect;
    /**
     * Debt minus the amount to pay, rounded to decimalScale; with a debt of 100 and 80 to pay it
     * is 20, and it is sent as request.discountAmount.
     */
    private double discountAmount;
    private SimpleTextWatcher needPayWatcher;
    /**
     * Default store from onStoresLoaded or the operator's pick; submitRecharge copies its id only
     * when it is non-null.
     */
    private Store store;
    /**
     * Built by showStoreDialog and only opened when hasMultipleStores is true.
     */
    private BottomListDialog<Store> storeDialog;
    // 0: cloud print, 1: local print
    private int printType = 1;
    /**
     * 是否有多仓库或多门店
     */
    private boolean hasMultipleStores = true;

    /**
     * Returned from createPresenter, so the base class works with this injected instance.
     */
    @Inject
    CustomerRechargePresenter presenter;

    @Override
    protected ActivityCustomerRechargeBinding createBinding() {
        return ActivityCustomerRechargeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        decimalScale = 2;
        // The customer arrives as a serialized byte array under the "customer" extra and is cast
        // back here.
        customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
        payType = (PayType) DataManager.getInstance().getObjectWithFlag("local.customer.receipt.recharge_type",
                PayType.class, false);
    }

    @Override
    protected void onPostInit() {
        // All these views route to the onClick switch below.
        setClickListeners(this, binding.llRemark, binding.ivHistory, binding.llPayTypeName, binding.ivClose,
                binding.llPrint, binding.sjiStore, binding.llDiscount, binding.ivClear, binding.tvPrintConfig);

        // Recomputes the recharge total on each edit of the paid amount: paid 50 plus gift 10
        // shows 60.00. The text grows from 16 to 25 once the field is non-empty.
        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                double money = NumberUtils.parseDouble(s.toString());
                if (TextUtils.isEmpty(s)) {
                    binding.etMoney.setTextSize(16);
                } else {
                    binding.etMoney.setTextSize(25);
                }
                double giveAmount = NumberUtils.parseDouble(binding.etGive.getText().toString());
                double totalRecharge = money + giveAmount;
                // Submit is enabled only while the total is non-zero, so clearing both fields
                // disables it again.
                binding.topBar.setRightTextEnabled(totalRecharge != 0);
                binding.tvRechargeTotal.setText(NumberFormatUtils.formatDecimal(totalRecharge, decimalScale));
            }
        });

        // Same total logic as the paid field, driven from the gift side, so either field can
        // change last.
        binding.etGive.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                double giveAmount = NumberUtils.parseDouble(s.toString());
                if (TextUtils.isEmpty(s)) {
                    binding.etGive.setTextSize(16);
                } else {
                    binding.etGive.setTextSize(25);
                }
                double money = NumberUtils.parseDouble(binding.etMoney.getText().toString());
                double totalRecharge = giveAmount + money;
                binding.topBar.setRightTextEnabled(totalRecharge != 0);
                binding.tvRechargeTotal.setText(NumberFormatUtils.formatDecimal(totalRecharge, decimalScale));
            }
        });

        // Runs when the amount to pay against the debt changes. With a debt of 200 and 150 to pay,
        // the discount is 50.00 and the ratio is 150/200*100 = 75.00%.
        needPayWatcher = new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                double money = NumberUtils.parseDouble(s.toString());
                discountAmount = DoubleUtils.round(tradeCollect.totalSaleDebt - money, decimalScale);
                // A zero amount or zero debt skips the division and shows a fixed 100%, so a zero
                // debt never divides by zero.
                if (money == 0 || tradeCollect.totalSaleDebt == 0) {
                    binding.tvDiscount.setText(
                            String.format("%s%s(%s%s)", getString(R.string.preferential),
                                    NumberFormatUtils.formatDecimal(discountAmount, decimalScale), 100, "%"));
                } else {
                    binding.tvDiscount.setText(
                            String.format("%s%s(%s%s)", getString(R.string.preferential),
                                    NumberFormatUtils.formatDecimal(discountAmount, decimalScale),
                                    NumberFormatUtils
                                            .formatDecimal(money / tradeCollect.totalSaleDebt * 100, decimalScale),
                                    "%"));
                }

                // The amount to pay becomes the paid amount only when there is a positive debt,
                // and etMoney's own watcher then refreshes the total.
                if (tradeCollect.totalSaleDebt > 0) {
                    binding.etMoney.setText(s.toString());
                }
                EditTextUtils.moveCursorToEnd(binding.etMoney);
            }
        };
        // onTradeCollectLoaded and onDiscountSelected detach this watcher while they write
        // tvNeedPay, so those writes skip the discount math and the copy into etMoney.
        binding.tvNeedPay.addTextChangedListener(needPayWatcher);
        // The top bar's right action is the submit button, guarded in onDebtClick.
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onDebtClick);
    }

    @Override
    protected void initData() {
        // The history icon is shown only when remarks have been cached under the same key
        // RemarkDialog uses.
        List<String> remarkList = DataManager.getInstance()
                .getStringList("local.customer.receipt.recharge_remark", false);
        binding.ivHistory.setVisibility(remarkList.isEmpty() ? View.GONE : View.VISIBLE);

        initAmountInputs();

        // Stays disabled until an amount watcher sees a non-zero total.
        binding.topBar.setRightTextEnabled(false);
        // Shows the customer name alone, or the name joined with the company name through the dot2
        // format when a company name exists.
        binding.tvCustomerName.setText(TextUtils.isEmpty(customer.customerEntity.companyName) ?
                customer.customerEntity.customerName :
                String.format(getString(R.string.dot2), customer.customerEntity.customerName,
                        customer.customerEntity.companyName));

        // The hint shows unless the stored flag reads "false", which the close icon writes; "true"
        // is the default when nothing is stored.
        binding.llReceiptHint.setVisibility(
                Boolean.parseBoolean(DataManager.getInstance()
                        .getStringForCurrentUser("local.customer.receipt.recharge_hint", false, "true")) ?
                        View.VISIBLE :
                        View.GONE);

        // 读取支付方式
        presenter.loadPayTypes();
        // 更新应收金额
        presenter.loadTradeCollect(customer.customerEntity.customerId);
        // The three loads are independent, and each result arrives through its own public callback
        // in whatever order they finish.
        presenter.loadStores();

        // With function flag 8 the default switches to cloud print and the printer-choice entry
        // becomes visible; otherwise local print stays and the entry is hidden.
        if (UserSession.getInstance().hasFunctionFlag(8)) {
            printType = 0;
            binding.tvPrintConfig.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected CustomerRechargePresenter createPresenter() {
        return presenter;
    }

    /**
     * Applies the loaded payment types to the dropdown.
     */
    public void onPayTypesLoaded(List<PayType> payTypes) {
        updatePayTypes(payTypes);
    }

    /**
     * Refreshes the receivable amount when trade collect info is available.
     */
    public void onTradeCollectLoaded(CustomerTradeCollect tradeCollect) {
        // A failed load shows a toast and leaves the page before any debt field is touched.
        if (tradeCollect == null) {
            ToastUtils.showShortRes(R.string.get_customer_trade_failed);
            onBackPressed();
            return;
        }
        this.tradeCollect = tradeCollect;
        binding.llDebt.setVisibility(View.VISIBLE);

        // The need-pay watcher is detached while the full debt is written, so loading does not
        // compute a discount or fill etMoney.
        binding.tvNeedPay.removeTextChangedListener(needPayWatcher);
        binding.tvNeedPay.setText(NumberFormatUtils.formatDecimal(tradeCollect.totalSaleDebt, decimalScale));
        binding.tvNeedPay.addTextChangedListener(needPayWatcher);
        binding.tvDebt.setText(NumberFormatUtils.formatDecimal(tradeCollect.totalSaleDebt, decimalScale));

        // The discount row and clear icon appear only with order authority 512 and a debt that is
        // positive and not near zero; the label starts at 0 and 100%.
        if (AuthorityChecker.hasOrderAuthority(512L) &&
                !NumberUtils.isNearZero(this.tradeCollect.totalSaleDebt, decimalScale) &&
                this.tradeCollect.totalSaleDebt > 0) {
            binding.llDiscount.setVisibility(View.VISIBLE);
            binding.ivClear.setVisibility(View.VISIBLE);
            binding.tvDiscount
                    .setText(String.format("%s%s(%s%s)", getString(R.string.preferential), 0, 100, "%"));
        } else {
            binding.llDiscount.setVisibility(View.GONE);
            binding.ivClear.setVisibility(View.GONE);
        }

        EditTextUtils.moveCursorToEnd(binding.etMoney);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close: // 收款提示，点击关闭
                // Saving "false" makes initData hide the hint on later visits as well.
                DataManager.getInstance().putStoredValue("local.customer.receipt.recharge_hint", "false",
                        false);
                binding.llReceiptHint.setVisibility(View.GONE);
                break;
            case R.id.iv_history:
                RemarkDialog remarkDialog = new RemarkDialog(hostActivity, decimalScale);
                remarkDialog.setOnRemarkSelectedListener(this::onRemarkSelected);
                remarkDialog.setTitleAndCacheKey(getString(R.string.remark), "local.customer.receipt.recharge_remark");
                remarkDialog.showDialog();
                break;
            case R.id.ll_discount:
                // Created once and reused. Each opening passes the debt and the current amount to
                // pay, so a debt of 100 with a discount of 20 opens at 80.
                if (discountDialog == null) {
                    discountDialog = new DiscountDialog(hostActivity, decimalScale);
                    discountDialog.setOnDiscountConfirmListener(this::onDiscountSelected);
                }
                discountDialog.setDiscountInfo(tradeCollect.totalSaleDebt,
                        DoubleUtils.round(tradeCollect.totalSaleDebt - discountAmount, decimalScale));
                discountDialog.showDialog();
                break;
            case R.id.ll_pay_type_name:
                // A null dialog means pay types have not loaded, so this retries the load;
                // updatePayTypes builds the dialog without showing it, so a second tap opens it.
                if (payTypeDialog == null) {
                    // 判断支付方式是否已加载
                    presenter.loadPayTypes();
                } else {
                    payTypeDialog.show();
                }
                break;
            case R.id.ll_print:
                // The whole row toggles the print checkbox.
                binding.cbPrint.setChecked(!binding.cbPrint.isChecked());
                break;
            case R.id.ll_remark:
                Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 28);
                String remark = binding.tvRemark.getText().toString();
                // The placeholder text is sent as an empty remark so the edit page does not see it
                // as user text.
                intent.putExtra("productRemark", remark.equals(getString(R.string.add_remark)) ? "" : remark);
                ActivityLauncher.forSupportActivity(this)
                        .startActivityForResult(intent, this::onRemarkResult);

                break;
            case R.id.sji_store:
                // With one store or none the row does nothing, which matches the hidden right
                // icon.
                if (hasMultipleStores) {
                    storeDialog.show();
                }
                break;
            case R.id.iv_clear: // 优惠清0
                // This edits tvNeedPay's text, and any resulting change passes through
                // needPayWatcher, which recomputes the discount and the paid amount.
                EditTextUtils.stripTrailingZeros(binding.tvNeedPay);
                break;
            case R.id.tv_print_config: // 检查打印配置
                // 是否打印回单，可以供选择的的类型
                List<CommonListSelect> selects = new ArrayList<>();
                // The ids 0 and 1 match printType's values, and the current type is pre-selected.
                selects.add(new CommonListSelect(0,
                        getString(R.string.cloud_print),
                        (printType == 0)));
                selects.add(new CommonListSelect(1,
                        getString(R.string.local_print),
                        (printType == 1)));
                BottomListDialog<CommonListSelect> dialog = new BottomListDialog<>(hostActivity, selects,
                        getString(R.string.select_printer), R.style.BottomDialog);
                // The position is stored as printType, which holds because the list order matches
                // those ids.
                dialog.setOnItemSelectedListener((position, item) -> onPrintConfigSelected(position, (CommonListSelect) item));
                dialog.show();
                break;
        }
    }

    /** Shows a dialog when the app version has expired. */
    public void showVersionExpiredDialog() {
        OneButtonDialog buttonDialog = new OneButtonDialog.Builder().setTitle(hostActivity.getString(R.string.order_system_version_expire)).create(hostActivity);
        // The dialog cannot be dismissed, so its button, which leaves the page through
        // onCancelClick, is the only way out.
        buttonDialog.setCancelable(false);
        buttonDialog.show();
        buttonDialog.setListener(this::onCancelClick);
    }

    /** Closes the current page. */
    public void closePage() {
        onBackPressed();
    }

    /** Prints the recharge receipt if requested and finishes the page. */
    public void onPrintAndFinish(AddCustomerFinanceRequest request, String financeId) {
        // Printing is optional, but the page always sets RESULT_OK and closes afterwards.
        if (binding.cbPrint.isChecked()) {
            // Local print builds the receipt here from the request; cloud print passes only the
            // finance id to the print page.
            if (printType == 1) {
                PrintReceipt receipt = PrintReceipt.create(customer, store,
                        request.amount, request.payTypeName, request.remark, getString(
                                R.string.customer_receipt1), System.currentTimeMillis());
                // With a gift, the receipt amount becomes the real paid amount and gets two
                // itemized lines. For 100 paid plus 20 given, request.amount is 120,
                // receipt.amount is 100, and the lines are 100 and 20.
                if (request.offerAmount != 0) {
                    receipt.amount = request.realAmount;
                    receipt.otherFinances = new ArrayList<>();
                    ExpenseInfo realInfo = new ExpenseInfo();
                    realInfo.amount = request.realAmount;
                    realInfo.flowTypeName = getString(R.string.recharge_money_hint);
                    ExpenseInfo giveInfo = new ExpenseInfo();
                    giveInfo.amount = request.offerAmount;
                    giveInfo.flowTypeName = getString(R.string.customer_balance_give);
                    receipt.otherFinances.add(realInfo);
                    receipt.otherFinances.add(giveInfo);
                }
                PrintEntryActivity.startPrintReceipt(this, receipt);
            } else {
                PrintEntryActivity.startPrintCloudFlow(this, 1, financeId);
            }
        }
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Matches the saved pay type by id, marks that entry selected and the rest unselected, and
     * shows its title. If nothing matches and the list is non-empty, the first entry becomes
     * payType. An empty list leaves payType unchanged. The dialog is rebuilt on every load.
     */
    private void updatePayTypes(List<PayType> payTypes) {
        List<PayType> selectables = new ArrayList<>();
        boolean findPayType = false;
        for (int i = 0; i < payTypes.size(); i++) {
            if (payType != null && payTypes.get(i).payTypeId == payType.payTypeId) {
                payTypes.get(i).setSelected(true);
                binding.tvPayTypeName.setText(payTypes.get(i).getTitle());
                findPayType = true;
            } else {
                payTypes.get(i).setSelected(false);
            }
            selectables.add(payTypes.get(i));
        }
        if (!findPayType && selectables.size() > 0) {
            selectables.get(0).setSelected(true);
            payType = selectables.get(0);
            binding.tvPayTypeName.setText(payType.getTitle());
        }
        payTypeDialog = new BottomListDialog<>(hostActivity, selectables,
                getString(R.string.choose_pay_type), R.style.BottomDialog);
        payTypeDialog.setOnItemSelectedListener((position, item) -> onPayTypeSelected(position, (PayType) item));
    }

    private void initAmountInputs() {
        // Known POS devices get no soft keyboard on either amount field; other devices get the
        // app's number keyboard attached to both.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etMoney);
            EditTextUtils.disableSoftInput(binding.etGive);
        } else {
            NumberKeyboardHelper keyboardHelper = new NumberKeyboardHelper(hostActivity);
            keyboardHelper.attach(binding.etMoney, binding.etGive);
        }
        // Each field gets a decimal filter limited to decimalScale places, and its own textWatcher
        // is registered as a listener.
        EditTextUtils.setDecimalFilter(binding.etMoney, 8, decimalScale);
        binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);
        EditTextUtils.setDecimalFilter(binding.etGive, 8, decimalScale);
        binding.etGive.addTextChangedListener(binding.etGive.textWatcher);
    }

    private void showStoreDialog(List<Store> stores) {
        // The dialog is rebuilt on each store load and only shown from the store row click.
        storeDialog = new BottomListDialog<>(this, stores, getString(R.string.choose_store), R.style.BottomDialog);
        storeDialog.setOnItemSelectedListener((position, item) -> onStoreSelected(position, (Store) item));
    }

    /**
     * Handles payment type selection and updates the displayed label.
     */
    private void onPayTypeSelected(int position, PayType payType) {
        this.payType = payType;
        binding.tvPayTypeName.setText(payType.getTitle());

    }

    /**
     * Submits the recharge when the top bar action is tapped.
     */
    private void onDebtClick(View v) {
        // ViewClickHelper, keyed on tvDebt, can reject rapid repeat taps so a recharge is not
        // submitted twice.
        if (!ViewClickHelper.isClickAllowed(binding.tvDebt)) {
            return;
        }
        submitRecharge();
    }

    /**
     * Handles store selection and updates the displayed store name.
     */
    private void onStoreSelected(int position, Store item) {
        // The chosen store becomes the one sent with the request.
        store = item;
        binding.tvStore.setText(item.storeName);
    }

    /**
     * Updates the remark field when the edit page returns a value.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        // Only an OK result with data changes the remark. An empty remark restores the
        // placeholder, which later becomes "" again.
        if (resultCode == RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            if (TextUtils.isEmpty(remark)) {
                binding.tvRemark.setText(getString(R.string.add_remark));
            } else {
                binding.tvRemark.setText(remark);
            }
        }
    }

    /**
     * Shows the selected historical remark in the remark field.
     */
    private void onRemarkSelected(String key, String value) {
        // Only the remark text is used; the key is ignored.
        binding.tvRemark.setText(value);
    }

    /**
     * Applies the selected discount amount and refreshes the related totals.
     */
    private void onDiscountSelected(double discountAmount) {
        // The confirmed value is treated as the amount to pay. For a debt of 100 and 80 confirmed,
        // the stored discount is 20, etMoney shows 80.00 and the label reads 20.00 (80.00%).
        this.discountAmount = DoubleUtils.round(tradeCollect.totalSaleDebt - discountAmount, decimalScale);
        binding.etMoney.setText(NumberFormatUtils.formatDecimal(discountAmount, decimalScale));
        // tvNeedPay is reset to the full debt with the watcher detached, so the value just put
        // into etMoney is not overwritten.
        binding.tvNeedPay.removeTextChangedListener(needPayWatcher);
        binding.tvNeedPay.setText(NumberFormatUtils.formatDecimal(tradeCollect.totalSaleDebt, decimalScale));
        binding.tvNeedPay.addTextChangedListener(needPayWatcher);
        // A zero confirmed value or zero debt shows a fixed 100% rather than dividing.
        if (discountAmount == 0 || tradeCollect.totalSaleDebt == 0) {
            binding.tvDiscount.setText(String.format("%s%s(%s%s)", getString(R.string.preferential),
                    NumberFormatUtils.formatDecimal(this.discountAmount, decimalScale), 100, "%"));
        } else {
            binding.tvDiscount.setText(String.format("%s%s(%s%s)", getString(R.string.preferential),
                    NumberFormatUtils.formatDecimal(this.discountAmount, decimalScale), NumberFormatUtils
                            .formatDecimal((discountAmount / tradeCollect.totalSaleDebt) * 100, decimalScale), "%"));
        }
    }

    /**
     * Remembers the chosen printer type.
     */
    private void onPrintConfigSelected(int position, CommonListSelect item) {
        // The list position doubles as the print type because the options were added in id order.
        this.printType = position;
    }

    /**
     * Shows the given store's name.
     */
    private void onStoreChanged(Store store) {
        binding.tvStore.setText(store.storeName);
    }

    /**
     * Leaves the page when the expiry dialog's button is clicked.
     */
    private void onCancelClick(View v) {
        onBackPressed();
    }

    /**
     * Updates stores list and initializes related UI state.
     *
     * @param stores the store list available to the operator
     * @param defaultStore the default store used by the operator
     */
    public void onStoresLoaded(List<Store> stores, Store defaultStore) {
        // The default store may be null, in which case the store name label is left as it is.
        this.store = defaultStore;
        showStoreDialog(stores);
        ConditionalRunner.runIfNotNull(defaultStore, store -> onStoreChanged(store));
        // The right icon shows only when there is more than one store. The whole row shows only
        // when the department feature is enabled.
        hasMultipleStores = stores.size() > 1;
        binding.sjiStore.setRightIconVisibility(hasMultipleStores ? View.VISIBLE : View.GONE);
        // 门店功能开启时，显示门店信息
        binding.sjiStore.setVisibility(DIProvider.getStockManager().getSyncManager().isDepartmentEnabled() ?
                View.VISIBLE :
                View.GONE);
    }

    /**
     * Submits the recharge request with the current form values.
     */
    private void submitRecharge() {
        // Submission stops with a toast until a pay type exists, for example when none were
        // loaded.
        if (payType == null) {
            ToastUtils.showShortRes(R.string.choose_pay_type);
            return;
        }
        double money = NumberUtils.parseDouble(binding.etMoney.getText().toString().trim());
        double gift = NumberUtils.parseDouble(binding.etGive.getText().toString().trim());
        // amount is paid plus gift, while realAmount and offerAmount keep the two parts apart;
        // onPrintAndFinish relies on that split for the receipt.
        AddCustomerFinanceRequest request = DataManager.getInstance().newAddCustomerFinanceRequest();
        request.realAmount = money;
        request.offerAmount = gift;
        request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        request.customerId = customer.customerEntity.customerId;
        request.customerName = customer.customerEntity.customerName;
        request.followId = DIProvider.getProductManager().getStaffWorkable().staffId;
        request.followName = DIProvider.getProductManager().getStaffWorkable().staffName;
        request.payTypeId = payType.payTypeId;
        request.payTypeName = payType.payTypeName;
        String remark = binding.tvRemark.getText().toString();
        // The placeholder is sent as an empty remark.
        request.remark = remark.equals(getString(R.string.add_remark)) ? "" : remark;
        // Each submit gets a freshly generated finance sequence id.
        request.sequence = DataManager.getInstance().generateId(ModelType.FINANCE);
        request.discountAmount = discountAmount;
        request.amount = money + gift;
        // storeId stays unset when no store was loaded or chosen.
        if (store != null) {
            request.storeId = store.storeId;
        }
        // The presenter sends the request; onPrintAndFinish takes the same request and a finance
        // id to print and close.
        presenter.submitFinance(request);
    }

}
