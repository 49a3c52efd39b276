/*
 * Screen where an operator picks a new customer for an order passed in the intent. After the
 * operator confirms, the chosen customer is first checked against the order. A clean check updates
 * the order at once, while a warning asks the operator before a forced update. Success, or one of
 * a fixed set of server errors acknowledged in a dialog, ends the screen with RESULT_OK.
 */
package com.cytatix.operator.biz.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.base.ResultCallback;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

public class CustomerListActivity extends HiltCustomerListActivity {
    /**
     * Read from the intent in initView; the confirm flow sends it with every check and update.
     */
    private Order order;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fagment);
        // Requires an "order" extra holding a serialized Order.
        order = (Order) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
        MainCustomersFragment fragment = (MainCustomersFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container);
        // After recreation the fragment manager already holds the fragment, so a new one is added
        // only on the first start.
        if (fragment == null) {
            fragment = new MainCustomersFragment();
            KpActivityManager.addFragment(getSupportFragmentManager(), fragment, R.id.container);
        }
    }

    /**
     * Only the right button continues to validation; the left button just closes the dialog.
     */
    public void confirmUpdateCustomer(Customer.CustomerInfo info) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.update_order_customer_hint)).create(this);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                validateCustomer(info);
            }

            @Override
            public void onLeftClick(View v) {
            }
        });
        dialog.show();
    }

    /**
     * The loading dialog shown here is dismissed in both callbacks before any follow-up dialog
     * appears.
     */
    private void validateCustomer(final Customer.CustomerInfo info) {
        showLoadingDialog("");
        addSubscription(DIProvider.getStockManager().getOrderManager().verifyOrderCustomer(order, info.customerId, new ResultCallback<ValidateResult>() {
            @Override
            public void onResult(ValidateResult result) {
                dismissDialog();
                // 如果验证无错误信息则直接进行客户替换
                // 如果验证提示错误信息, 则询问操作人员是否继续
                showValidationResult(TextUtils.isEmpty(result.msg), result.msg, info);
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                ApiException apiException = ApiException.wrap(e);
                // Only these codes are shown to the operator, in a dialog that then closes the
                // screen; any other error only hides the loading dialog.
                switch (apiException.getCode()) {
                    case 100005:
                    case 210028:
                    case 210029:
                    case 210041:
                    case 210045:
                    case 210104:
                        showErrorDialog(apiException.getMsg());
                        break;
                    default:
                        break;
                }

            }
        }));
    }

    /**
     * success means the check returned an empty message, so the update goes through unforced;
     * otherwise the message becomes the question, and confirming sends force as true.
     */
    private void showValidationResult(boolean success, String message, final Customer.CustomerInfo info) {
        if (success) {
            addCustomerToOrder(info, false);
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(message).create(this);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View v) {
                    addCustomerToOrder(info, true);
                }

                @Override
                public void onLeftClick(View v) {
                }
            });
            dialog.show();
        }
    }

    private void showErrorDialog(String message) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(message).create(this);
        // The dialog can't be dismissed with back or an outside tap, so its button is the only way
        // out, and that button closes the screen.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(v -> {
            // Sets RESULT_OK even though the customer was not changed.
            setResult(RESULT_OK);
            onBackPressed();
        });

        dialog.show();
    }

    /**
     * force is false after a clean check and true only after the operator accepts the warning.
     */
    private void addCustomerToOrder(Customer.CustomerInfo info, boolean force) {
        addSubscription(DIProvider.getStockManager().getOrderManager().updateOrderCustomer2(order, info.customerId, force, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                dismissDialog();
                showToastResId(R.string.add_order_customer_succeed);
                setResult(RESULT_OK);
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }
        }));
    }
}
