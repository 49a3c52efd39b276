/*
 * Shows one customer's balance figures, loaded through the sync manager, and opens the recharge,
 * refund and balance-flow screens for that customer. The customer comes in serialized under the
 * "customer" extra and is passed on the same way to the recharge and refund screens. A recharge or
 * refund that returns RESULT_OK sets balanceChanged and reloads the figures. onBackPressed then
 * reports RESULT_OK to the caller. Refund stays blocked until a load has stored a positive
 * customerBalance, and a failed load closes the screen.
 */
package com.cytatix.operator.biz.customer.balance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.customer.receipt.CustomerRechargeActivity;
import com.cytatix.operator.biz.customer.receipt.CustomerRefundActivity;
import com.cytatix.operator.databinding.ActivityCustomerBalanceBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.paifa.operator.R;

import app.base.ResultCallback;

/**
 * 客户余额
 */

public class CustomerBalanceActivity extends BaseBindingActivity<ActivityCustomerBalanceBinding> implements View.OnClickListener {

    /**
     * Holds this activity so the anonymous callback and the intents can refer to it.
     */
    private Activity activity;
    private Customer customer;
    /**
     * Last loaded balance totals; it stays null until the first load succeeds, and the refund
     * check reads it.
     */
    private CustomerTradeCollect tradeCollect;
    /**
     * Becomes true after the first recharge or refund that returns RESULT_OK and is never reset,
     * so the caller is told once the screen closes.
     */
    private boolean balanceChanged = false;

    @Override
    protected void onPreInit() {
        activity = this;
        // initData and every reload read customer.customerEntity.customerId, so this extra is
        // required.
        customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.tvRecharge, binding.tvRefund);
        binding.topBar.getRightRelativeLayout().setOnClickListener(view -> openBalanceFlow(view));
    }

    @Override
    protected void initData() {
        String currencySymbol = LocaleUtils.getCurrencySymbol();
        binding.tvMoneySymbol.setText(currencySymbol);
        binding.tvMoneySymbol1.setText(currencySymbol);
        // Placeholder until the load callback writes the formatted balance.
        binding.tvMoney.setText("0");
        AuthorityChecker.setVisibilityByAuthority(3, 8L, binding.tvRecharge, binding.tvRefund);
        loadBalance(customer.customerEntity.customerId);
    }

    @Override
    public void onBackPressed() {
        // Without a change the result is left untouched, so the caller sees no RESULT_OK.
        if (balanceChanged) setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_recharge:
                intent = new Intent(activity, CustomerRechargeActivity.class);
                intent.putExtra("customer", SerializeUtils.serialize(customer));
                ActivityLauncher.forActivity(activity).startActivityForResult(intent, (resultCode, data) -> onRechargeResult(resultCode, data));
                break;
            case R.id.tv_refund:
                // With tradeCollect still null (load not finished) or a balance of 0, only a toast
                // is shown and no refund screen opens.
                if (tradeCollect == null || tradeCollect.customerBalance <= 0) {
                    showToastResId(R.string.no_balance_hint);
                } else {
                    intent = new Intent(activity, CustomerRefundActivity.class);
                    intent.putExtra("customer", SerializeUtils.serialize(customer));
                    ActivityLauncher.forActivity(activity).startActivityForResult(intent, (resultCode, data) -> onRefundResult(resultCode, data));
                }
                break;
            default:
                break;
        }
    }

    private void onRechargeResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (!balanceChanged) balanceChanged = true;
            loadBalance(customer.customerEntity.customerId);
        }
    }

    private void onRefundResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (!balanceChanged) balanceChanged = true;
            loadBalance(customer.customerEntity.customerId);
        }
    }


    private void loadBalance(long customerId) {
        // Each callback below dismisses this dialog, on success and on error.
        showLoadingDialog("");
        addSubscription(DIProvider.getStockManager().getSyncManager().loadWarehouseById(customerId, new ResultCallback<CustomerTradeCollect>() {
            @Override
            public void onResult(CustomerTradeCollect result) {
                dismissDialog();
                tradeCollect = result;
                // The three totals are formatted with the same getPriceDecimals precision.
                binding.tvMoney.setText(NumberFormatUtils.formatDecimal(result.customerBalance, getPriceDecimals()));
                binding.tvGive.setText(NumberFormatUtils.formatDecimal(result.offerBalance, getPriceDecimals()));
                binding.tvRealCharge.setText(NumberFormatUtils.formatDecimal(result.realBalance, getPriceDecimals()));
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // Closes through finish(), which does not pass through onBackPressed, so no
                // RESULT_OK is set on this path.
                activity.finish();
            }
        }));
    }


    private void openBalanceFlow(View view) {
        Intent intent = new Intent(activity, BalanceFlowActivity.class);
        // The balance-flow screen receives only the id, as a long under "customer_id".
        intent.putExtra("customer_id", customer.customerEntity.customerId);
        startActivity(intent);
    }

    @Override
    protected ActivityCustomerBalanceBinding createBinding() {
        return ActivityCustomerBalanceBinding.inflate(getLayoutInflater());
    }
}
