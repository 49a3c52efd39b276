/*
 * Records a refund from a supplier as a negative finance amount, limited by the supplier's current
 * balance. onPreInit takes the supplier from the intent and restores the last-used pay type.
 * initData sets up the input and asks SupplierRefundPresenter for pay types and the trade summary,
 * whose callbacks fill payTypeDialog, payType and tradeCollect. The amount watcher checks input
 * against tradeCollect's balance to enable the confirm button. submitRefund builds the request
 * from these fields, and on success the presenter stores the remark and pay type before the
 * activity returns RESULT_OK.
 */
package com.cytatix.operator.biz.supplier.pay;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivitySupplierRefundBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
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
import com.paifa.operator.R;
import remark.RemarkDialog;

import java.util.ArrayList;
import java.util.List;

public class SupplierRefundActivity extends BaseMvpBindingActivity<ActivitySupplierRefundBinding, SupplierRefundPresenter> implements View.OnClickListener {

    /**
     * Deserialized from the intent in onPreInit; initData and submitRefund read its fields
     * directly, so the activity must be started with the "supplier" extra.
     */
    private Supplier supplier;
    /**
     * Protected because SupplierRefundPresenter reads it to store it after a successful refund. It
     * starts as the stored last pay type, may be null, and submitRefund stops with a toast while
     * it is null.
     */
    protected PayType payType;
    /**
     * Set only from a non-null result in onTradeCollectLoaded; its supplierBalance is the upper
     * limit the amount watcher checks.
     */
    private SupplierTradeCollect tradeCollect;
    /**
     * Stays null until the first pay-type list arrives; the pay-type row tap uses that null to
     * decide whether to load again or show the dialog.
     */
    private BottomListDialog payTypeDialog;
    /**
     * Number of decimal places, fixed at 2 in onPreInit and used both to format the balance and
     * for the amount field's decimal filter.
     */
    private int precision;

    @Override
    protected ActivitySupplierRefundBinding createBinding() {
        return ActivitySupplierRefundBinding.inflate(getLayoutInflater());
    }

    /**
     * Called by the presenter when the trade summary request fails; the amount check needs a
     * balance, so the screen is left.
     */
    public void onTradeLoadFailed() {
        onBackPressed();
    }

    public void onPayTypesLoaded(List payTypes) {
        showPayTypeDialog(payTypes);
    }

    /**
     * A null summary counts as a failure: a toast is shown and the screen is left. Otherwise the
     * balance row appears with the formatted balance.
     */
    public void onTradeCollectLoaded(SupplierTradeCollect tradeCollect) {
        if (tradeCollect == null) {
            ToastUtils.showShortRes(R.string.get_supplier_trade_failed);
            onBackPressed();
        } else {
            this.tradeCollect = tradeCollect;

            binding.llBalance.setVisibility(View.VISIBLE);
            binding.tvBalance.setText(NumberFormatUtils.formatDecimal(tradeCollect.supplierBalance, precision));

            // Places the cursor after any existing text so the user's typing is appended.
            EditTextUtils.moveCursorToEnd(binding.etMoney);
        }
    }

    @Override
    protected SupplierRefundPresenter createPresenter() {
        return new SupplierRefundPresenter();
    }


    /**
     * Marks only the entry whose payTypeId matches the current payType as selected and clears the
     * rest. For example, with a stored id of 3 and list ids 1, 3 and 5, only 3 is marked and its
     * title is shown. If nothing matches, or payType is null, the first entry becomes payType. The
     * dialog is only built here, not shown.
     */
    private void showPayTypeDialog(List payTypes) {
        List<PayType> payTypeList = new ArrayList<>();

        boolean hasSelectedPayType = false;
        int count = payTypes.size();
        for (int i = 0; i < count; i++) {
            PayType type = (PayType) payTypes.get(i);
            if (payType != null && type.payTypeId == payType.payTypeId) {
                type.setSelected(true);
                binding.tvPayTypeName.setText(type.getTitle());
                hasSelectedPayType = true;
            } else {
                type.setSelected(false);
            }
            payTypeList.add(type);
        }

        // Falls back so that a non-empty list always leaves a pay type chosen; an empty list keeps
        // payType as it was and builds an empty dialog.
        if (!hasSelectedPayType && payTypeList.size() > 0) {
            payTypeList.get(0).setSelected(true);
            payType = payTypeList.get(0);
            binding.tvPayTypeName.setText(payType.getTitle());
        }

        payTypeDialog =
                new BottomListDialog<>(hostActivity, payTypeList, getString(R.string.choose_pay_type), R.style.BottomDialog);
        payTypeDialog.setOnItemSelectedListener(
                (itemIndex, item) -> selectPayType(itemIndex, (PayType) item));
    }

    /**
     * RESULT_OK tells the caller that a refund was recorded before the screen closes.
     */
    public void onRefundSuccess() {
        setResult(RESULT_OK);
        onBackPressed();
    }

    public void showVersionExpired() {
        OneButtonDialog expiredDialog = new OneButtonDialog
                .Builder()
                .setTitle(hostActivity.getString(R.string.order_system_version_expire))
                .create(hostActivity);
        // Because it is not cancelable, the user leaves through the confirm button, whose listener
        // calls onExpireDialogConfirm and closes the screen.
        expiredDialog.setCancelable(false);
        expiredDialog.show();
        expiredDialog.setListener((View view) -> {
            onExpireDialogConfirm(view);
        });
    }

    @Override
    protected void onPreInit() {
        precision = 2;
        supplier = (Supplier) SerializeUtils.deserialize(getIntent().getByteArrayExtra("supplier"));

        // Restores the pay type that SupplierRefundPresenter saves after each successful refund.
        // When nothing was stored it is null, and showPayTypeDialog later falls back to the first
        // entry.
        payType = (PayType) DataManager.getInstance().getObjectWithFlag("local.supplier.receipt.refund_type", PayType.class, false);
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.llRemark, binding.ivHistory, binding.llPayTypeName,
                binding.tvOk, binding.ivClose);

        // Checks the amount on every edit and switches the text size: 17 while the field is empty
        // so the hint fits, and 38 once digits are typed.
        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);

                // Resets the size before each change so that clearing the field drops back to hint
                // size; onTextChanged raises it to 38 again if text remains.
                binding.etMoney.setTextSize(17);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                if (TextUtils.isEmpty(s)) {
                    binding.etMoney.setTextSize(17);
                    binding.tvOk.setEnabled(false);
                    binding.tvMaxHint.setVisibility(View.GONE);
                } else {
                    // Example with a balance of 100. Typing "0" disables OK and shows no hint.
                    // Typing "150" shows the max hint with the formatted balance and disables OK.
                    // Typing "50" hides the hint and enables OK. An amount equal to the balance is
                    // accepted.
                    if (NumberUtils.parseDouble(s.toString()) == 0) {
                        binding.tvMaxHint.setVisibility(View.GONE);
                        binding.tvOk.setEnabled(false);
                    } else if (NumberUtils.parseDouble(s.toString()) > tradeCollect.supplierBalance) {
                        binding.tvMaxHint.setVisibility(View.VISIBLE);
                        binding.tvMaxHint.setText(String.format(getString(R.string.customer_refund_hint),
                                NumberFormatUtils.formatDecimal(tradeCollect.supplierBalance, precision)));
                        binding.tvOk.setEnabled(false);
                    } else {
                        binding.tvMaxHint.setVisibility(View.GONE);
                        binding.tvOk.setEnabled(true);
                    }

                    binding.etMoney.setTextSize(38);
                }
            }
        });
    }

    @Override
    protected void initData() {
        DataManager cacheManager = DataManager.getInstance();
        List<String> history = cacheManager.getStringList("local.supplier.receipt.refund_remark", false);
        // The history icon appears only when earlier successful refunds have stored remarks under
        // this key.
        binding.ivHistory.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);

        initMoneyInput();
        // Starts disabled because the field is empty; only the amount watcher enables it.
        binding.tvOk.setEnabled(false);

        // Without a contact name only the company is shown; otherwise the company and the name are
        // combined through the name_and_company format.
        if (TextUtils.isEmpty(supplier.supplierName)) {
            binding.tvSupplierName.setText(supplier.companyName);
        } else {
            binding.tvSupplierName.setText(getString(R.string.name_and_company, supplier.companyName, supplier.supplierName));
        }

        // The tip banner shows until iv_close writes "false" under this key; a missing value
        // defaults to "true".
        boolean isShowTips = Boolean.parseBoolean(cacheManager.getStringForCurrentUser(
                "local.supplier.receipt.refund_hint", false, "true"));
        binding.llReceiptHint.setVisibility(isShowTips ? View.VISIBLE : View.GONE);

        // Both requests start together and their callbacks arrive on their own, so payTypeDialog
        // and tradeCollect may be filled in either order.
        presenter.loadPayTypes();
        presenter.loadTradeCollect(supplier.supplierId);
    }

    /**
     * Sets up the amount field: a serif hint at size 17, an input method chosen by device type,
     * the decimal filter, and the field's own watcher.
     */
    private void initMoneyInput() {
        String inputHint = getString(R.string.refund_money_hint);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(inputHint);
        // The true flag makes 17 a dip size, which matches the size the watcher sets while the
        // field is empty.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(17, true);
        spannableStringBuilder.setSpan(absoluteSizeSpan, 0, inputHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TypefaceSpan typefaceSpan = new TypefaceSpan("serif");
        spannableStringBuilder.setSpan(typefaceSpan, 0, inputHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.etMoney.setHint(spannableStringBuilder);

        // Known POS devices disable the soft keyboard; other devices attach the number keyboard
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etMoney);
        } else {
            NumberKeyboardHelper numberKeyboardHelper = new NumberKeyboardHelper(hostActivity);
            numberKeyboardHelper.attach(binding.etMoney);
        }

        EditTextUtils.setDecimalFilter(binding.etMoney, 8, precision);
        // Adds the EditText's own textWatcher field as well as the watcher added in onPostInit, so
        // both run on each edit.
        binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Hides the tip banner and stores "false" so that initData keeps it hidden on
                // later visits.
                DataManager.getInstance().putStoredValue("local.supplier.receipt.refund_hint", "false",
                        false);
                binding.llReceiptHint.setVisibility(View.GONE);
                break;
            case R.id.iv_history:
                // Lists past remarks from the refund_remark key, which SupplierRefundPresenter
                // appends to after each successful refund; picking one replaces the remark text.
                RemarkDialog refundRemarkDialog = new RemarkDialog(hostActivity, precision);
                refundRemarkDialog.setOnRemarkSelectedListener((key, remark) -> onHistoryRemarkPicked(key, remark));
                refundRemarkDialog.setTitleAndCacheKey(getString(R.string.remark), "local.supplier.receipt.refund_remark");
                refundRemarkDialog.showDialog();
                break;
            case R.id.ll_pay_type_name:
                // Before any list has arrived, this tap only starts loading. onPayTypesLoaded then
                // builds the dialog without showing it, so a second tap opens it.
                if (payTypeDialog == null) {
                    presenter.loadPayTypes();
                } else {
                    payTypeDialog.show();
                }
                break;
            case R.id.tv_ok:
                // When the helper rejects the tap, no request is built or sent.
                if (!ViewClickHelper.isClickAllowed(binding.tvBalance)) {
                    return;
                }
                submitRefund();
                break;
            case R.id.ll_remark:
                Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
                intent.putExtra("add_remark_type", 65);
                String addedRemark = binding.tvRemark.getText().toString();
                // The current remark is passed in for editing, with the placeholder text replaced
                // by an empty string.
                intent.putExtra("productRemark", addedRemark.equals(getString(R.string.add_remark)) ? "" : addedRemark);
                ActivityLauncher.forSupportActivity(this)
                        .startActivityForResult(intent, (resultCode, data) -> onRemarkResult(resultCode, data));
                break;
        }
    }

    private void onHistoryRemarkPicked(String key, String remark) {
        binding.tvRemark.setText(remark);
    }

    private void onExpireDialogConfirm(View view) {
        onBackPressed();
    }

    private void onRemarkResult(int resultCode, Intent data) {
        // A cancelled or data-less result leaves the remark unchanged. A remark cleared to empty
        // brings back the placeholder, which submitRefund later turns into an empty string.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            if (TextUtils.isEmpty(remark)) {
                binding.tvRemark.setText(getString(R.string.add_remark));
            } else {
                binding.tvRemark.setText(remark);
            }
        }
    }

    private void selectPayType(int position, PayType type) {
        payType = type;
        binding.tvPayTypeName.setText(type.getTitle());
    }

    /**
     * Builds and sends the refund. It relies on tv_ok being enabled only for a positive amount
     * that is not above the balance.
     */
    private void submitRefund() {
        if (payType == null) {
            ToastUtils.showShortRes(R.string.choose_pay_type);
            return;
        }
        double money = NumberUtils.parseDouble(binding.etMoney.getText().toString().trim());
        AddSupplierFinanceRequest request = DataManager.getInstance().newAddSupplierFinanceRequest();
        // Refunds are sent as negative amounts: entering 50 sends -50.0.
        request.amount = -money;
        request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        request.supplierId = supplier.supplierId;
        request.supplierName = supplier.supplierName;
        request.followId = DIProvider.getProductManager().getStaff().staffId;
        request.followName = DIProvider.getProductManager().getStaff().staffName;
        request.payTypeId = payType.payTypeId;
        request.payTypeName = payType.payTypeName;
        String remark = binding.tvRemark.getText().toString();
        // The placeholder text is sent as an empty remark, so the presenter does not add it to the
        // remark history.
        request.remark = remark.equals(getString(R.string.add_remark)) ? "" : remark;
        // Each submission gets a newly generated FINANCE sequence id.
        request.sequence = DataManager.getInstance().generateId(ModelType.FINANCE);
        presenter.submitRefund(request);
    }
}
