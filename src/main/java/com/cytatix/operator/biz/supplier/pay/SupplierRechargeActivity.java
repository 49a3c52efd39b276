/*
 * Screen for recording a recharge payment to a supplier. onPreInit reads the supplier from
 * serialized intent bytes and the last pay type from stored data. initData sets up the amount
 * field, the supplier name and the cash-box hint, then asks the presenter for pay types and the
 * supplier's trade totals. The presenter answers through showPayTypes, showTradeCollect,
 * finishWithSuccess, closeActivity and showVersionExpiredDialog. Confirming builds an
 * AddSupplierFinanceRequest from the amount, remark, pay type, session and staff, and passes it to
 * the presenter.
 */
package com.cytatix.operator.biz.supplier.pay;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivitySupplierRechargeBinding;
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

import java.util.ArrayList;
import java.util.List;

import remark.RemarkDialog;

public class SupplierRechargeActivity extends BaseMvpBindingActivity<ActivitySupplierRechargeBinding, SupplierRechargePresenter> implements View.OnClickListener {

    /**
     * Starts as the stored type and may be null until buildPayTypeDialog picks the first loaded
     * type or the user chooses one.
     */
    protected PayType payType;
    private Supplier supplier;

    /**
     * Set to 2 in onPreInit. It limits the amount's decimals, formats the debt and is passed to
     * RemarkDialog.
     */
    private int moneyScale;
    /**
     * Null until pay types arrive; the pay-type row reloads them instead of showing a dialog while
     * it is null.
     */
    private BottomListDialog payTypeDialog;


    /**
     * Marks the entry whose id matches the current payType as selected; if none matches, or
     * payType is null, the first entry becomes the current type. For example, a stored id 7 with
     * loaded ids [3, 5] selects 3. An empty list leaves payType unchanged and builds an empty
     * dialog.
     */
    private void buildPayTypeDialog(List payTypes) {
        List<PayType> typeList = new ArrayList<>();
        boolean currTypeExist = false;
        for (int i = 0; i < payTypes.size(); i++) {
            PayType temp = (PayType) payTypes.get(i);
            // Matched by id because the stored object is a separate instance from the loaded ones.
            if (this.payType != null && temp.payTypeId == this.payType.payTypeId) {
                temp.setSelected(true);
                currTypeExist = true;
                binding.tvPayTypeName.setText(temp.getTitle());
            } else {
                temp.setSelected(false);
            }
            typeList.add(temp);
        }

        if (!currTypeExist && typeList.size() > 0) {
            typeList.get(0).setSelected(true);
            payType = typeList.get(0);
            binding.tvPayTypeName.setText(payType.getTitle());
        }

        // Rebuilt on every load, so the newest list and selection replace the old dialog.
        payTypeDialog = new BottomListDialog<>(hostActivity, typeList,
                getString(R.string.choose_pay_type), R.style.BottomDialog);
        payTypeDialog.setOnItemSelectedListener((position, item) -> selectPayType(position, (PayType) item));
    }

    private void setupMoneyInput() {
        String totalMoneyHint = getString(R.string.recharge_money_hint);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(totalMoneyHint);
        // The hint keeps a fixed 17dp serif style, while the watcher switches the typed text
        // between 17 and 38.
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(17, true);
        TypefaceSpan typefaceSpan = new TypefaceSpan("serif");
        spannableString.setSpan(textSize, 0, totalMoneyHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(typefaceSpan, 0, totalMoneyHint.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.etMoney.setHint(spannableString);

        // Known POS devices get no soft keyboard; other devices get the app's number keyboard
        // attached to the field.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etMoney);
        } else {
            new NumberKeyboardHelper(hostActivity).attach(binding.etMoney);
        }

        EditTextUtils.setDecimalFilter(binding.etMoney, 8, moneyScale);

        binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);
    }

    @Override
    protected ActivitySupplierRechargeBinding createBinding() {
        return ActivitySupplierRechargeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SupplierRechargePresenter createPresenter() {
        return new SupplierRechargePresenter();
    }

    @Override
    protected void onPreInit() {
        moneyScale = 2;
        // The supplier arrives as serialized bytes in the "supplier" extra; initData and
        // submitRecharge read its fields without a null check.
        supplier = (Supplier) SerializeUtils.deserialize(getIntent().getByteArrayExtra("supplier"));
        payType = (PayType) DataManager.getInstance().getObjectWithFlag("local.supplier.receipt.recharge_type", PayType.class, false);
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.llRemark, binding.ivHistory, binding.llPayTypeName, binding.tvOk,
                binding.ivClose);
        // An empty field keeps the small size and disables confirm. Otherwise the text grows to
        // 38, and confirm is enabled only if the parsed value is not 0. For example, "0.00" stays
        // disabled and "12.5" enables it.
        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                super.beforeTextChanged(charSequence, start, count, after);
                // Resets to 17 before every change; onTextChanged then sets the final size for the
                // new text.
                binding.etMoney.setTextSize(17);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                super.onTextChanged(charSequence, start, before, count);
                if (TextUtils.isEmpty(charSequence)) {
                    binding.etMoney.setTextSize(17);
                    binding.tvOk.setEnabled(false);
                } else {
                    if (NumberUtils.parseDouble(charSequence.toString()) == 0) {
                        binding.tvOk.setEnabled(false);
                    } else {
                        binding.tvOk.setEnabled(true);
                    }
                    binding.etMoney.setTextSize(38);
                }
            }
        });
    }

    @Override
    protected void initData() {
        DataManager dataManager = DataManager.getInstance();
        List<String> remarks = dataManager.getStringList("local.supplier.receipt.recharge_remark", false);
        // The history icon appears only when remarks are stored under the same key RemarkDialog
        // later reads.
        binding.ivHistory.setVisibility(remarks.isEmpty() ? View.GONE : View.VISIBLE);

        setupMoneyInput();

        // 设置收款按钮不能点击
        binding.tvOk.setEnabled(false);

        // Without a contact name only the company is shown; otherwise both are combined through
        // the name_and_company format.
        if (TextUtils.isEmpty(supplier.supplierName)) {
            binding.tvSupplierName.setText(supplier.companyName);
        } else {
            binding.tvSupplierName.setText(getString(R.string.name_and_company, supplier.companyName, supplier.supplierName));
        }

        // 处理钱箱提示
        boolean showReceiptHint = Boolean.parseBoolean(DataManager.getInstance().getStringForCurrentUser("local.supplier.receipt.recharge_hint", false, "true"));
        binding.llReceiptHint.setVisibility(showReceiptHint ? View.VISIBLE : View.GONE);

        // Both loads return asynchronously through showPayTypes and showTradeCollect.
        presenter.loadPayTypes();
        presenter.loadTradeCollect(supplier.supplierId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_remark:
                // 备注
                Intent remarkIntent = new Intent(hostActivity, AddRemarkActivity.class);
                remarkIntent.putExtra("add_remark_type", 64);
                String remark = binding.tvRemark.getText().toString();
                // The placeholder text stands for no remark, so it is sent as an empty string.
                remarkIntent.putExtra("productRemark", remark.equals(getString(R.string.add_remark)) ? "" : remark);
                ActivityLauncher.forSupportActivity(this).startActivityForResult(remarkIntent, (resultCode, data) -> onRemarkResult(resultCode, data));
                break;
            case R.id.iv_history:
                // 记录备注点击
                RemarkDialog remarkDialog = new RemarkDialog(hostActivity, moneyScale);
                remarkDialog.setOnRemarkSelectedListener((title, selectedRemark) -> setRemark(title, selectedRemark));
                remarkDialog.setTitleAndCacheKey(getString(R.string.remark), "local.supplier.receipt.recharge_remark");
                remarkDialog.showDialog();
                break;
            case R.id.iv_close:
                // 记录钱箱提示用户点击收起
                DataManager.getInstance().putStoredValue("local.supplier.receipt.recharge_hint", "false", false);
                binding.llReceiptHint.setVisibility(View.GONE);
                break;
            case R.id.ll_pay_type_name:
                if (null != payTypeDialog) {
                    payTypeDialog.show();
                } else {
                    // The rebuilt dialog is not opened automatically, so the user taps the row
                    // again once the types arrive.
                    presenter.loadPayTypes();
                }
                break;
            case R.id.tv_ok:
                // 立即收款
                if (!ViewClickHelper.isClickAllowed(binding.tvDebt)) {
                    return;
                }
                submitRecharge();
                break;
            default:
                break;
        }
    }

    private void selectPayType(int index, PayType payType) {
        this.payType = payType;
        binding.tvPayTypeName.setText(payType.getTitle());
    }

    private void onRemarkResult(int resultCode, Intent data) {
        // Only an OK result with data changes the remark; an empty remark restores the
        // placeholder.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            if (TextUtils.isEmpty(remark)) {
                binding.tvRemark.setText(getString(R.string.add_remark));
            } else {
                binding.tvRemark.setText(remark);
            }
        }
    }

    private void setRemark(String remarkKey, String remark) {
        // 点击记录备注
        binding.tvRemark.setText(remark);
    }

    private void finishOnClick(View view) {
        onBackPressed();
    }

    private void submitRecharge() {
        if (payType == null) {
            // Reached when no pay types were stored or loaded; the request is not built.
            ToastUtils.showShortRes(R.string.choose_pay_type);
            return;
        }
        // Trimmed text is parsed; the watcher only enables confirm for a non-zero value.
        double totalMoney = NumberUtils.parseDouble(binding.etMoney.getText().toString().trim());
        AddSupplierFinanceRequest request = DataManager.getInstance().newAddSupplierFinanceRequest();
        request.amount = totalMoney;
        // Corp id and staff fields come from the product manager's current session and staff.
        request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        request.supplierId = supplier.supplierId;
        request.supplierName = supplier.supplierName;
        request.followId = DIProvider.getProductManager().getStaff().staffId;
        request.followName = DIProvider.getProductManager().getStaff().staffName;
        // payType is non-null here, either the stored type, the first loaded one or a chosen one.
        request.payTypeId = payType.payTypeId;
        request.payTypeName = payType.payTypeName;
        String remark = binding.tvRemark.getText().toString();
        // The placeholder is sent as an empty remark, matching what the remark screen receives.
        request.remark = remark.equals(getString(R.string.add_remark)) ? "" : remark;
        // Each submission gets a new finance sequence id.
        request.sequence = DataManager.getInstance().generateId(ModelType.FINANCE);
        presenter.submitRecharge(request);
    }

    // =================================================interface=======================================================

    public void showPayTypes(List payTypes) {
        buildPayTypeDialog(payTypes);
    }

    public void finishWithSuccess() {
        // RESULT_OK tells the launching screen that the recharge was submitted.
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    public void closeActivity() {
        onBackPressed();
    }

    public void showVersionExpiredDialog() {
        OneButtonDialog msgDialog = new OneButtonDialog.Builder()
                .setTitle(hostActivity.getString(R.string.order_system_version_expire))
                .create(hostActivity);
        // Not cancelable, so the screen closes only through the dialog's button, which calls
        // finishOnClick.
        msgDialog.setCancelable(false);
        msgDialog.show();
        msgDialog.setListener(this::finishOnClick);
    }

    public void showTradeCollect(SupplierTradeCollect collect) {
        // Without trade totals the screen cannot show the debt, so it reports the failure and
        // closes.
        if (collect == null) {
            ToastUtils.showShortRes(R.string.get_supplier_trade_failed);
            onBackPressed();
            return;
        }

        binding.llDebt.setVisibility(View.VISIBLE);
        // The debt is formatted at moneyScale, and the cursor is moved to the end of the amount
        // field.
        binding.tvDebt.setText(NumberFormatUtils.formatDecimal(collect.totalDebt, moneyScale));
        EditTextUtils.moveCursorToEnd(binding.etMoney);
    }
}
