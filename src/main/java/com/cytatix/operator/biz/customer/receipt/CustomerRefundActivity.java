/*
 * Refunds a customer's balance. The screen shows the customer's total, real and gift balances,
 * takes a cash amount and a gift amount, and submits them together as one finance record with
 * negative amounts. Each amount field is capped at its matching balance from the loaded trade
 * summary, and a tip appears under a field whenever its value is cut back. A combined total and
 * the submit button's enabled state are recomputed on every edit. Pay types and stores fill
 * bottom-sheet pickers; the pay type cached under the refund_type key is preselected when the
 * loaded list contains it. Remarks can be typed in AddRemarkActivity or picked from a cached
 * history.
 */
package com.cytatix.operator.biz.customer.receipt;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivityCustomerRefundBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.ViewClickHelper;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SuperEditText;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import remark.RemarkDialog;

public class CustomerRefundActivity extends CustomerRefundActivityBase implements View.OnClickListener {

    /**
     * Fraction digits used by the input filters, every formatted amount and the remark dialog;
     * onPreInit sets it to 2.
     */
    private int decimalDigits;

    private Customer customer;

    private BottomListDialog payTypeDialog;

    private BottomListDialog storeDialog;

    /**
     * Null until it is restored from the cache or picked from the list; submitRefund refuses to
     * send while it is null.
     */
    protected PayType payType;

    /**
     * Stays null when no stores were loaded; the request then keeps whatever storeId it was
     * created with.
     */
    private Store store;

    /**
     * Holds the balances that bound both amount fields; while it is null, typed amounts are never
     * capped.
     */
    private CustomerTradeCollect tradeCollect;

    /**
     * Starts true and is recomputed in onStoresLoaded; with one store or none, tapping the store
     * row opens nothing.
     */
    private boolean hasMultipleStores = true;

    @Inject
    RefundPresenter presenter;

    @Override
    protected void onPreInit() {
        decimalDigits = 2;
        // The customer arrives as a serialized byte-array extra; initData and submitRefund both
        // read its customerEntity.
        customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
        // Only restores the last cached pay type; showPayTypeDialog keeps it only if the loaded
        // list has a pay type with the same payTypeId.
        payType = (PayType) DataManager.getInstance().getObjectWithFlag("local.customer.receipt.refund_type", PayType.class, false);
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.llRemark, binding.ivHistory, binding.llPayTypeName, binding.ivClose, binding.sjiStore);
        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                // Uses the text from before the edit plus the gift amount. onTextChanged
                // recomputes the same sum with the new text immediately afterwards.
                double i = NumberUtils.parseDouble(s.toString()) + NumberUtils.parseDouble(binding.etGive.getText().toString());
                binding.topBar.setRightTextEnabled(i != 0);
                binding.etMoney.setTextSize(16);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                double money = NumberUtils.parseDouble(s.toString());
                if (TextUtils.isEmpty(s)) {
                    binding.lyMaxTip.setVisibility(View.GONE);
                    binding.etMoney.setTextSize(16);
                } else {
                    // Hides the tip on every edit except the nested call caused by the cap below.
                    // setText fires this watcher again with money equal to realBalance while the
                    // tip is showing, so the tip survives. Example: realBalance 50, typing 80
                    // shows the tip and sets 50.00; the nested call sees 50 == 50 with the tip
                    // visible and leaves it up.
                    if (tradeCollect == null || binding.lyMaxTip.getVisibility() != View.VISIBLE || money != tradeCollect.realBalance) {
                        binding.lyMaxTip.setVisibility(View.GONE);
                    }
                    if (tradeCollect != null && money > tradeCollect.realBalance) {
                        displayMaxTip(binding.etMoney, String.format(getString(R.string.customer_refund_hint1), NumberFormatUtils.formatDecimal(tradeCollect.realBalance, decimalDigits)));
                        // Caps the value so the total below uses the balance instead of the
                        // over-typed figure.
                        money = tradeCollect.realBalance;
                        binding.etMoney.setText(NumberFormatUtils.formatDecimal(money, decimalDigits));
                    }
                    binding.etMoney.setTextSize(25);
                }
                // The total is cash plus gift. For example, 30 and 5 display 35.00, and submit is
                // enabled whenever the sum is non-zero.
                double i = money + NumberUtils.parseDouble(binding.etGive.getText().toString());
                binding.topBar.setRightTextEnabled(i != 0);
                binding.tvRefundTotal.setText(NumberFormatUtils.formatDecimal(i, decimalDigits));
            }
        });
        binding.etGive.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                double i = NumberUtils.parseDouble(s.toString()) + NumberUtils.parseDouble(binding.etMoney.getText().toString());
                binding.topBar.setRightTextEnabled(i != 0);
                binding.etGive.setTextSize(16);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                double offer = NumberUtils.parseDouble(s.toString());
                if (TextUtils.isEmpty(s)) {
                    binding.lyMaxTip.setVisibility(View.GONE);
                    binding.etGive.setTextSize(16);
                } else {
                    // Same tip-keeping rule as the cash field, but compared against offerBalance
                    // so the clamp's own nested call keeps the tip.
                    if (tradeCollect == null || binding.lyMaxTip.getVisibility() != View.VISIBLE || offer != tradeCollect.offerBalance) {
                        binding.lyMaxTip.setVisibility(View.GONE);
                    }
                    if (tradeCollect != null && NumberUtils.parseDouble(s.toString()) > tradeCollect.offerBalance) {
                        displayMaxTip(binding.etGive, String.format(getString(R.string.customer_refund_hint1), NumberFormatUtils.formatDecimal(tradeCollect.offerBalance, decimalDigits)));
                        offer = tradeCollect.offerBalance;
                        binding.etGive.setText(NumberFormatUtils.formatDecimal(offer, decimalDigits));
                    }
                    binding.etGive.setTextSize(25);
                }
                double i = offer + NumberUtils.parseDouble(binding.etMoney.getText().toString());
                binding.topBar.setRightTextEnabled(i != 0);
                binding.tvRefundTotal.setText(NumberFormatUtils.formatDecimal(i, decimalDigits));
            }
        });
        // The right side of the top bar acts as the submit button.
        binding.topBar.getRightRelativeLayout().setOnClickListener(v -> onSubmitClick(v));
    }

    @Override
    protected void initData() {
        List<String> historyRemark = DataManager.getInstance().getStringList("local.customer.receipt.refund_remark", false);
        // The history icon appears only when remarks have already been cached under the
        // refund_remark key, which is the same key the history dialog uses.
        binding.ivHistory.setVisibility(historyRemark.isEmpty() ? View.GONE : View.VISIBLE);
        bindAmountInputs();
        // Shows the customer name alone when companyName is empty; otherwise name and company go
        // through the dot2 format string.
        binding.tvCustomerName.setText(TextUtils.isEmpty(customer.customerEntity.companyName) ? customer.customerEntity.customerName : String.format(getString(R.string.dot2), customer.customerEntity.customerName, customer.customerEntity.companyName));
        // Submit starts disabled, and only an amount watcher that sees a non-zero total turns it
        // on.
        binding.topBar.setRightTextEnabled(false);

        presenter.loadRefundList();
        // Until this summary arrives, tradeCollect is null and the amount fields accept any value.
        presenter.loadTradeCollect(customer.customerEntity.customerId);
        presenter.loadStores();
    }

    private void bindAmountInputs() {
        // On POS devices recognised by DeviceProperties the soft keyboard is suppressed; on other
        // devices NumberKeyboardHelper attaches a numeric keyboard to both fields.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            //特定设备上禁用软键盘
            EditTextUtils.disableSoftInput(binding.etMoney);
            EditTextUtils.disableSoftInput(binding.etGive);
        } else {
            NumberKeyboardHelper numberKeyboardHelper = new NumberKeyboardHelper(hostActivity);
            numberKeyboardHelper.attach(binding.etMoney, binding.etGive);
        }
        // Each field gets a decimal filter built with decimalDigits. It also registers its own
        // textWatcher member, in addition to the watchers added in onPostInit.
        EditTextUtils.setDecimalFilter(binding.etMoney, 8, decimalDigits);
        binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);
        EditTextUtils.setDecimalFilter(binding.etGive, 8, decimalDigits);
        binding.etGive.addTextChangedListener(binding.etGive.textWatcher);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_remark:
                Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 49);
                String remark = binding.tvRemark.getText().toString();
                // The placeholder text counts as no remark, so AddRemarkActivity opens empty
                // instead of prefilled with the placeholder.
                intent.putExtra("productRemark", remark.equals(getString(R.string.add_remark)) ? "" : remark);
                ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, (resultCode, data) -> onRemarkResult(resultCode, data));
                break;
            case R.id.iv_history:
                // Uses the same cache key that initData checks when deciding whether to show the
                // history icon.
                RemarkDialog remarkDialog = new RemarkDialog(hostActivity, decimalDigits);
                remarkDialog.setOnRemarkSelectedListener((tag, selectedRemark) -> onHistoryRemarkSelected(tag, selectedRemark));
                remarkDialog.setTitleAndCacheKey(getString(R.string.remark), "local.customer.receipt.refund_remark");
                remarkDialog.showDialog();
                break;
            case R.id.ll_pay_type_name:
                // Until showPayTypeDialog has built the dialog, a tap requests the list again
                // instead of showing a picker.
                if (payTypeDialog == null) {
                    presenter.loadRefundList();
                } else {
                    payTypeDialog.show();
                }
                break;
            case R.id.iv_close:
                //收款hint
                DataManager.getInstance().putStoredValue("local.customer.receipt.refund_hint", "false", false);
                binding.llReceiptHint.setVisibility(View.GONE);
                break;
            case R.id.sji_store:
                // Opens the picker only when there is more than one store to choose from.
                if (hasMultipleStores) {
                    storeDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the store picker without showing it; the sji_store row shows it on tap.
     */
    private BottomListDialog showStoreDialog(List<Store> stores) {
        BottomListDialog storeDialog = new BottomListDialog<>(this, stores, getString(R.string.choose_store), R.style.BottomDialog);
        storeDialog.setOnItemSelectedListener((position, selectable) -> selectStore(position, (Store) selectable));

        return storeDialog;
    }

    private void selectStore(int position, Store store) {
        this.store = store;
        binding.tvStore.setText(store.storeName);
    }

    /**
     * Marks the pay type whose payTypeId matches the current one and clears the rest. If none
     * matches, the first entry is selected and becomes the current pay type. Example: cached id 7
     * with list ids [3, 7] keeps 7; cached id 9, or no cached type, switches to 3. An empty list
     * leaves payType unchanged.
     */
    private BottomListDialog showPayTypeDialog(List<PayType> flows) {
        List<PayType> payList = new ArrayList<>();
        boolean isHad = false;
        for (int i = 0, size = flows.size(); i < size; ++i) {
            PayType payType = flows.get(i);
            if (this.payType != null && payType.payTypeId == this.payType.payTypeId) {
                payType.setSelected(true);
                binding.tvPayTypeName.setText(payType.getTitle());
                isHad = true;
            } else {
                payType.setSelected(false);
            }
            payList.add(payType);
        }
        if (!isHad && payList.size() > 0) {
            payList.get(0).setSelected(true);
            this.payType = payList.get(0);
            binding.tvPayTypeName.setText(payType.getTitle());
        }
        // A new dialog is built on every call, replacing any earlier one.
        payTypeDialog = new BottomListDialog<>(hostActivity, payList, getString(R.string.choose_pay_type), R.style.BottomDialog);
        payTypeDialog.setOnItemSelectedListener((position, selectable) -> selectPayType(position, (PayType) selectable));
        return payTypeDialog;
    }

    private void selectPayType(int position, PayType payType) {
        this.payType = payType;
        binding.tvPayTypeName.setText(payType.getTitle());
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onSubmitClick(View view) {
        // Taps that ViewClickHelper rejects are dropped without submitting.
        if (!ViewClickHelper.isClickAllowed(binding.tvBalance)) {
            return;
        }
        submitRefund();
    }

    private void submitRefund() {
        // Returns early so that the payType fields copied into the request below are never read
        // from null.
        if (payType == null) {
            ToastUtils.showShortRes(R.string.choose_pay_type);
            return;
        }
        double money = NumberUtils.parseDouble(binding.etMoney.getText().toString().trim());
        double give = NumberUtils.parseDouble(binding.etGive.getText().toString().trim());

        AddCustomerFinanceRequest request = DataManager.getInstance().newAddCustomerFinanceRequest();
        // Refunds are sent as negative amounts. Example: cash 30 and gift 5 give realAmount -30,
        // offerAmount -5 and, further down, amount -35.
        request.realAmount = -money;
        request.offerAmount = -give;

        request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        request.customerId = customer.customerEntity.customerId;
        request.customerName = customer.customerEntity.customerName;
        request.followId = DIProvider.getProductManager().getStaff().staffId;
        request.followName = DIProvider.getProductManager().getStaff().staffName;
        request.payTypeId = payType.payTypeId;
        request.payTypeName = payType.payTypeName;
        String remark = binding.tvRemark.getText().toString();
        // The placeholder text is sent as an empty remark.
        request.remark = remark.equals(getString(R.string.add_remark)) ? "" : remark;
        // Each submission gets a fresh sequence from generateId for the FINANCE model type.
        request.sequence = DataManager.getInstance().generateId(ModelType.FINANCE);
        request.discountAmount = 0d;
        request.amount = request.realAmount + request.offerAmount;
        if (store != null) {
            request.storeId = store.storeId;
        }

        presenter.submitRefund(request);
    }

    private void onRemarkResult(int resultCode, @Nullable Intent data) {
        // A cancelled result or missing data leaves the current remark as it is.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String productRemark = data.getStringExtra("productRemark");
            // An empty returned remark puts the placeholder back, which later reads as no remark.
            if (TextUtils.isEmpty(productRemark)) {
                binding.tvRemark.setText(getString(R.string.add_remark));
            } else {
                binding.tvRemark.setText(productRemark);
            }
        }
    }

    private void onHistoryRemarkSelected(String tag, String remark) {
        binding.tvRemark.setText(remark);
    }

    private void displayMaxTip(SuperEditText et, String tipStr) {
        binding.lyMaxTip.setVisibility(View.VISIBLE);
        // 获取控件在屏幕中的位置
        int[] location = new int[2];
        et.getLocationOnScreen(location);
        //这时候设置布局距离上面的offset即可
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.lyMaxTip.getLayoutParams();
        // getLocationOnScreen includes the status bar and the top bar, so the tip box's own screen
        // position is subtracted to place the tip just below the field inside this layout.
        int[] boxLocation = new int[2];
        ((View) binding.lyMaxTip.getParent()).getLocationOnScreen(boxLocation);
        lp.setMargins(lp.leftMargin, location[1] + et.getHeight() - boxLocation[1], lp.rightMargin, lp.bottomMargin);
        binding.lyMaxTip.setLayoutParams(lp);
        binding.tvMaxHint.setText(tipStr);
        // Turns submit off when the tip appears; the calling watcher then recomputes the enabled
        // state from the capped total.
        binding.topBar.setRightTextEnabled(false);
    }

    /**
     * Only builds the picker and preselects a pay type; it does not open the dialog.
     */
    public void onPayTypesLoaded(List<PayType> flows) {
        showPayTypeDialog(flows);
    }

    public void showVersionExpired() {
        // The dialog cannot be cancelled, and its button leaves the screen through onBackClicked.
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(hostActivity.getString(R.string.order_system_version_expire))
                .create(hostActivity);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setListener((view) -> onBackClicked(view));
    }

    @Override
    protected RefundPresenter createPresenter() {
        return presenter;
    }

    public void onRefundSuccess(AddCustomerFinanceRequest request) {
        // RESULT_OK is set before leaving so the caller can tell that a refund was submitted.
        setResult(RESULT_OK);
        onBackPressed();
    }

    public void closeActivity() {
        onBackPressed();
    }

    public void onTradeCollectLoaded(CustomerTradeCollect tradeCollect) {
        // A missing summary leaves the screen after a toast, because without balances there is
        // nothing to bound the refund.
        if (tradeCollect == null) {
            ToastUtils.showShortRes(R.string.get_customer_trade_failed);
            onBackPressed();
        } else {
            this.tradeCollect = tradeCollect;
            binding.llBalance.setVisibility(View.VISIBLE);
            binding.tvBalance.setText(NumberFormatUtils.formatDecimal(tradeCollect.customerBalance, decimalDigits));
            binding.tvRealCharge.setText(NumberFormatUtils.formatDecimal(tradeCollect.realBalance, decimalDigits));
            binding.tvGiveCharge.setText(NumberFormatUtils.formatDecimal(tradeCollect.offerBalance, decimalDigits));

            EditTextUtils.moveCursorToEnd(binding.etMoney);
        }
    }

    /**
     * The default store is applied before the picker is built. The right arrow shows only with
     * more than one store. Whether the row appears at all depends only on isDepartmentEnabled, not
     * on how many stores there are.
     */
    public void onStoresLoaded(List<Store> stores, @Nullable Store defaultStore) {
        store = defaultStore;
        storeDialog = showStoreDialog(stores);
        // With an empty store list the default is null and the store label is left untouched.
        ConditionalRunner.runIfNotNull(defaultStore, (nonNullStore) -> showStoreName(nonNullStore));
        hasMultipleStores = stores.size() > 1;
        binding.sjiStore.setRightIconVisibility(hasMultipleStores ? View.VISIBLE : View.GONE);
        binding.sjiStore.setVisibility(DIProvider.getStockManager().getSyncManager().isDepartmentEnabled() ? View.VISIBLE : View.GONE);
    }

    private void showStoreName(Store defaultStore) {
        binding.tvStore.setText(defaultStore.storeName);
    }

    @Override
    protected ActivityCustomerRefundBinding createBinding() {
        return ActivityCustomerRefundBinding.inflate(getLayoutInflater());
    }
}
