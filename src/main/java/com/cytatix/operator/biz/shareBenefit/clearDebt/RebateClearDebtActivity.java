/*
 * Lets the user settle a chosen set of rebate debts by entering the amount paid, a pay type and a
 * remark. It reads a PayUpRebateReq serialized into the intent and shows its allMoney total. The
 * amount field starts with that total, and the save button is enabled only while the field holds a
 * non-negative number. setPayTypes builds the pay type picker and preselects the first entry. Save
 * copies the entered fields into the same request and passes it to the presenter's payUpRebate. A
 * remark comes either from a dialog or from a separate page, and both use one recent-items cache
 * key; on success the screen returns RESULT_OK.
 */
package com.cytatix.operator.biz.shareBenefit.clearDebt;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivityRebateClearDebtBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.List;

import remark.RemarkDialog;
import app.keyboard.NumberKeyboardHelper;
import cytatix.rebate.RebateClearDebtPresenter;

public class RebateClearDebtActivity extends BaseMvpBindingActivity<ActivityRebateClearDebtBinding,
        RebateClearDebtPresenter> implements View.OnClickListener {

    /**
     * Request received from the list screen, carrying customer data, the selected ids and
     * allMoney; onClick adds the payment fields to this same object before submitting it.
     */
    private PayUpRebateReq rebateReq;
    private double rebateMoney;
    /**
     * Both stay null until setPayTypes runs, so taps on the type views and on save do nothing
     * before pay types arrive.
     */
    private BottomListDialog payTypeDialog;
    private PayType selectedPayType;

    /**
     * Serializes the request under "rebate_clear_info" and starts with request code 0;
     * onSaveSuccess later returns RESULT_OK to the caller.
     */
    public static void start(PayUpRebateReq rebateReq, Activity activity) {
        Intent intent = new Intent(activity, RebateClearDebtActivity.class);
        intent.putExtra("rebate_clear_info", SerializeUtils.serialize(rebateReq));
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onPreInit() {
        // The extra key must match the one written in start, or the request deserializes from a
        // null array.
        rebateReq = (PayUpRebateReq) SerializeUtils.deserialize(getIntent().getByteArrayExtra("rebate_clear_info"));
        // rebateMoney starts at 0.0, so after this addition it equals allMoney exactly.
        rebateMoney += rebateReq.allMoney;
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.ivArrow, binding.tvType, binding.tvRemark, binding.ivRemark, binding.tvSave);
        // etMoney supplies its own watcher, which is registered here ahead of the watcher that
        // enables saving.
        binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);
        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field or a negative parsed value disables save; for example "5" enables
                // it and "-1" disables it.
                binding.tvSave.setEnabled(!TextUtils.isEmpty(s) && NumberUtils.parseDouble(s.toString()) >= 0);
            }
        });

        String formatMoney = NumberFormatUtils.formatDecimal(rebateMoney, getPriceDecimals());
        binding.tvRebateMoney.setText(formatMoney);
        // A negative total such as -3 still appears in the label, but the input starts at "0", so
        // the watcher above still enables save.
        if (rebateMoney >= 0) {
            binding.etMoney.setText(formatMoney);
        } else {
            binding.etMoney.setText("0");
        }
    }

    @Override
    protected void initData() {
        // Known POS devices get no soft keyboard on the amount field, and other devices get the
        // numeric keyboard helper instead.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etMoney);
        } else {
            NumberKeyboardHelper keyboardHelper = new NumberKeyboardHelper(hostActivity);
            keyboardHelper.attach(binding.etMoney);
        }
        // Limits typed amounts to the same number of decimals used to format prices on this
        // screen.
        EditTextUtils.setDecimalFilter(binding.etMoney, 20, getPriceDecimals());
        binding.tvNameAndCompany.setText(String.format(getString(R.string.name_and_company),
                rebateReq.customerName, rebateReq.companyName));
        binding.etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        presenter.loadRebateList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_arrow:
            case R.id.tv_type:
                if (payTypeDialog != null) {
                    payTypeDialog.show();
                }
                break;
            case R.id.tv_save:
                // Save is ignored when no pay type has been set yet.
                if (selectedPayType == null) {
                    break;
                }
                // The request is filled from the views at save time, so it reflects the latest
                // remark, pay type and amount the user entered.
                rebateReq.payReMark = binding.tvRemark.getText().toString();
                rebateReq.payTypeId = selectedPayType.payTypeId;
                rebateReq.payTypeName = selectedPayType.payTypeName;
                // realPayAmount is whatever the user typed, which can differ from allMoney.
                rebateReq.realPayAmount = NumberUtils.parseDouble(binding.etMoney.getText().toString());
                presenter.payUpRebate(rebateReq);
                break;
            case R.id.iv_remark:
                // The dialog uses the same cache key that onRemarkResult writes to, so remarks
                // chosen on either path can appear in both.
                RemarkDialog remarkDialog = new RemarkDialog(hostActivity, getPriceDecimals());
                remarkDialog.setOnRemarkSelectedListener((key, remark) -> {
                    showRemark(key, remark);
                });
                remarkDialog.setTitleAndCacheKey(getString(R.string.remark), "local.rebate.debt.clear");
                remarkDialog.showDialog();
                break;
            case R.id.tv_remark:
                openRemarkPage();
                break;
            default:
                break;
        }
    }

    /**
     * The key from the dialog is ignored; only the remark text is shown.
     */
    private void showRemark(String key, String remark) {
        binding.tvRemark.setText(remark);
    }

    @Override
    protected RebateClearDebtPresenter createPresenter() {
        return new RebateClearDebtPresenter();
    }

    @Override
    protected ActivityRebateClearDebtBinding createBinding() {
        return ActivityRebateClearDebtBinding.inflate(getLayoutInflater());
    }

    /**
     * RESULT_OK also lets RebateDebtListActivity close itself in its onActivityResult.
     */
    public void onSaveSuccess() {
        showToastResId(R.string.save_succeed);
        setResult(Activity.RESULT_OK);
        onBackPressed();
    }

    /**
     * The list must have at least one entry, because the first entry becomes the default
     * selection.
     */
    public void setPayTypes(List<PayType> payTypes) {
        payTypeDialog = new BottomListDialog<>(this, payTypes,
                getString(R.string.choose_pay_type), R.style.BottomDialog);
        // Picks made in the dialog go to selectPayType, which updates both the field and the
        // label.
        payTypeDialog.setOnItemSelectedListener((position, payType) -> selectPayType(position, (PayType) payType));

        selectedPayType = payTypes.get(0);

        binding.tvType.setText(selectedPayType.payTypeName);
    }

    private void selectPayType(int position, PayType payType) {
        selectedPayType = payType;
        binding.tvType.setText(payType.payTypeName);
    }

    /**
     * 打开备注页面
     */
    private void openRemarkPage() {
        // Sends the current remark under "productRemark", the same key that onRemarkResult reads
        // back.
        Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 47);
        intent.putExtra("productRemark", binding.tvRemark.getText().toString());

        // The result reaches onRemarkResult through the launcher callback, not through
        // onActivityResult.
        ActivityLauncher.forSupportActivity(RebateClearDebtActivity.this)
                .startActivityForResult(intent, this::onRemarkResult);
    }

    /**
     * Only an OK result that carries data replaces the remark. An empty remark clears the label
     * but is not added to the recent items.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String remark = data.getStringExtra("productRemark");
                binding.tvRemark.setText(remark);

                if (!TextUtils.isEmpty(remark)) {
                    DataManager.getInstance().addRecentItemDefault("local.rebate.debt.clear", remark, false);
                }
            }
        }
    }

    /**
     * Closes the screen through onBackPressed without setting a result.
     */
    public void goBack() {
        onBackPressed();
    }
}
