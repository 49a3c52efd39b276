/*
 * Shows one supplier's balance and offers recharge, refund and balance-flow screens. The supplier
 * arrives serialized in the launching intent, and the balance is fetched by supplier id. A
 * successful recharge or refund marks the balance as changed and fetches it again. On back, that
 * mark makes the activity return RESULT_OK. The recharge and refund buttons are shown according to
 * authority checks, and recharge is blocked for a stopped supplier.
 */
package com.cytatix.operator.biz.supplier.balance;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.supplier.pay.SupplierRechargeActivity;
import com.cytatix.operator.biz.supplier.pay.SupplierRefundActivity;
import com.cytatix.operator.databinding.ActivityMyBalanceBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.paifa.operator.R;

import app.base.ResultCallback;

public class MyBalanceActivity extends BaseBindingActivity<ActivityMyBalanceBinding> {
    /**
     * Holds this activity for building intents and launchers inside listeners and callbacks.
     */
    private Activity activity;
    private Supplier supplier;
    /**
     * Latest fetched balance summary; the refund check reads its supplierBalance.
     */
    private SupplierTradeCollect tradeCollect;
    /**
     * Set when any recharge or refund returns RESULT_OK, and never cleared.
     */
    private boolean balanceChanged = false;

    private void onRefundResult(int resultCode, Intent data) {
        // Any other result code leaves both the shown balance and the flag unchanged.
        if (resultCode == RESULT_OK) {
            if (!balanceChanged) {
                balanceChanged = true;
            }
            loadBalance(supplier.supplierId);
        }
    }

    private void onRefundClick(View view) {
        // A balance of 0 or less shows a hint instead of opening the refund screen; for example, a
        // balance of 0 never launches it.
        if (tradeCollect.supplierBalance <= 0) {
            showToastResId(R.string.no_balance_hint);
            return;
        }

        Intent intent = new Intent(activity, SupplierRefundActivity.class);
        // The supplier is passed on in the same serialized form this activity received it in.
        intent.putExtra("supplier", SerializeUtils.serialize(supplier));
        ActivityLauncher.forActivity(activity).startActivityForResult(intent, this::onRefundResult);
    }

    private void loadBalance(long supplierId) {
        showLoadingDialog("");
        addSubscription(DIProvider.getStockManager().getSyncManager().getSupplierTradeDefault(supplierId, new ResultCallback<SupplierTradeCollect>() {
            @Override
            public void onResult(SupplierTradeCollect collect) {
                dismissDialog();
                tradeCollect = collect;
                // The formatted value replaces the "0" placeholder that initData set.
                binding.tvMoney.setText(NumberFormatUtils.formatDecimal(collect.supplierBalance, getPriceDecimals()));
            }

            @Override
            public void onError(Throwable t) {
                dismissDialog();
                // A failed fetch closes the screen rather than leaving the placeholder shown.
                activity.finish();
            }
        }));
    }

    private void onFlowClick(View view) {
        // The flow screen gets only the supplier id, as a long extra.
        startActivity(new Intent(activity, SupplierBalanceFlowActivity.class)
                .putExtra("supplier_id", supplier.supplierId));
    }

    private void onRechargeResult(int code, Intent data) {
        if (code == RESULT_OK) {
            if (!balanceChanged) {
                balanceChanged = true;
            }
            loadBalance(supplier.supplierId);
        }
    }

    private void onRechargeClick(View view) {
        // initData sets this selected state for a stopped supplier, so here it acts as the
        // recharge block.
        if (binding.tvRecharge.isSelected()) {
            showToastResId(R.string.supplier_recharge_hint2);
            return;
        }

        Intent intent = new Intent(activity, SupplierRechargeActivity.class);
        intent.putExtra("supplier", SerializeUtils.serialize(supplier));
        ActivityLauncher.forActivity(activity).startActivityForResult(intent, this::onRechargeResult);
    }

    @Override
    public void onPreInit() {
        activity = this;
        // The supplier comes from a serialized byte-array extra, and every later handler uses its
        // fields.
        supplier = (Supplier) SerializeUtils.deserialize(getIntent().getByteArrayExtra("supplier"));
    }

    @Override
    public void onPostInit() {
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onFlowClick);
        binding.tvRecharge.setOnClickListener(this::onRechargeClick);
        binding.tvRefund.setOnClickListener(this::onRefundClick);
    }

    @Override
    public void initData() {
        binding.tvMoneySymbol.setText(LocaleUtils.getCurrencySymbol());
        // Placeholder until loadBalance returns.
        binding.tvMoney.setText("0");

        // 供应商停用时不可充值
        binding.tvRecharge.setSelected(supplier.stopStatus == 1);

        // 按权限控制充值按钮
        AuthorityChecker.setVisibilityByAuthority(3, 256L, binding.tvRecharge);

        // 按权限控制退款按钮
        AuthorityChecker.setVisibilityByAuthority(3, 8L, binding.tvRefund);

        // Fetched after the buttons are configured; the result replaces the placeholder.
        loadBalance(supplier.supplierId);
    }

    @Override
    public void onBackPressed() {
        if (balanceChanged) {
            // Only a changed balance reports RESULT_OK; otherwise the result is left at its
            // default.
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected ActivityMyBalanceBinding createBinding() {
        return ActivityMyBalanceBinding.inflate(getLayoutInflater());
    }
}
