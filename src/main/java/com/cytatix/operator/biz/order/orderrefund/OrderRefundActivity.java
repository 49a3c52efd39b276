/*
 * Shows the refund screen for one order, which arrives in the intent as serialized bytes. It lets
 * the operator enter an amount, choose a pay type, a store and a remark, and submit through
 * OrderRefundPresenter. onPreInit reads the order and the optional return info. initData fills the
 * views, computes amountLimit and asks the presenter for pay types and stores, which come back
 * through showPayTypes and onStoresLoaded. The save button calls submitRefund: online it goes
 * through the presenter's lock check and then confirmRefund, offline it submits at once. Success
 * sets RESULT_OK and closes the screen.
 */
package com.cytatix.operator.biz.order.orderrefund;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import app.core.OperatorConfig;
import app.keyboard.NumberKeyboardHelper;

import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivityOrderRefundBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.response.ReturnOrderInfo;
import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.StringUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

import javax.inject.Inject;

import remark.RemarkDialog;

/**
 * Description:退款页面
 */

public class OrderRefundActivity extends OrderRefundBaseActivity implements View.OnClickListener{
    /**
     * Decimal places used for every displayed amount and for the input filter; onPreInit sets it
     * to 2.
     */
    private int moneyScale;

    /**
     * The order is stored as serialized bytes under "order", which onPreInit deserializes back.
     */
    public static Intent newIntent(Order order, Activity activity) {
        Intent intent = new Intent(activity, OrderRefundActivity.class);
        intent.putExtra("order", SerializeUtils.serialize(order));
        return intent;
    }

    /**
     * The extra "order_return_info" is only present through this factory, and its presence makes
     * initData show and prefill the return amount.
     */
    public static Intent newIntentWithReturn(Order order, ReturnOrderInfo returnOrderInfo, Activity activity) {
        Intent intent = new Intent(activity, OrderRefundActivity.class);
        intent.putExtra("order", SerializeUtils.serialize(order));
        intent.putExtra("order_return_info", SerializeUtils.serialize(returnOrderInfo));
        return intent;
    }

    /**
     * Package-private so OrderRefundActivity_MembersInjector can assign it directly;
     * createPresenter hands this same instance to the base class.
     */
    @Inject
    OrderRefundPresenter presenter;
    private BottomListDialog payTypeDialog;
    private BottomListDialog storeDialog;
    /**
     * Stays null until showPayTypes runs; submitRefund refuses to send while it is null.
     */
    private PayType payType;
    private Order order;
    /**
     * Set by onStoresLoaded and by picking from the store dialog; it is null when the store list
     * was empty.
     */
    private Store store;
    /**
     * Starts true and becomes false once stores load with one or none, after which taps on the
     * store row are ignored.
     */
    private boolean storeSelectable = true;
    /**
     * Upper bound for the typed refund amount, computed in initData and shown in the tip text when
     * exceeded.
     */
    private double amountLimit;
    private ReturnOrderInfo returnOrderInfo;

    /**
     * Only builds the dialog; onClick shows it when the store row is tapped.
     */
    private void showStoreDialog(List<Store> storeList) {
        storeDialog = new BottomListDialog<>(this, storeList, getString(R.string.choose_store), R.style.BottomDialog);
        storeDialog.setOnItemSelectedListener((pos, store) -> onStoreSelected(pos, (Store) store));
    }

    @Override
    protected ActivityOrderRefundBinding createBinding() {
        return ActivityOrderRefundBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        moneyScale = 2;
        order = (Order) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
        // Extras are never null here, because both factories put at least "order".
        if (getIntent().getExtras().containsKey("order_return_info")) {
            returnOrderInfo = (ReturnOrderInfo) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order_return_info"));
        }
    }

    @Override
    protected void onPostInit() {
        // One listener serves all these views; onClick tells them apart by view id.
        setClickListeners(this, binding.ivArrow, binding.tvType, binding.llRemark, binding.ivRemark, binding.tvSave, binding.sjiStore);
        // The field's own textWatcher is registered first, so it runs before the validation
        // watcher added next.
        binding.etMoney.addTextChangedListener(binding.etMoney.textWatcher);
        binding.etMoney.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean numberic = NumberUtils.isNumericInput(s.toString());
                // Non-numeric text only disables save; the tip keeps whatever state it had.
                if (!numberic) {
                    binding.tvSave.setEnabled(false);
                    return;
                }
                boolean enabled = checkAmountWithinLimit(s.toString());
                binding.tvSave.setEnabled(enabled);
                // The string resource depends on bit 0x1000 of orderTag; the limit is formatted to
                // moneyScale places, e.g. an amountLimit of 12.5 shows as "12.50".
                binding.tvTip.setText(String.format(getString((order.orderTag & 0x1000) == 0 ? R.string.refund_hint : R.string.can_refund_not_scan_pay_money), NumberFormatUtils.formatDecimal(amountLimit, moneyScale)));
                // The tip appears only while the amount is over the limit.
                binding.tvTip.setVisibility(enabled ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Returns false only when the parsed amount is greater than amountLimit; with a limit of 100,
     * "100" passes and "100.01" fails.
     */
    private boolean checkAmountWithinLimit(String money) {
        double number = NumberUtils.parseDouble(money);
        if (order.receivable >= 0D) {
            if (number > amountLimit) return false;
        } else {
            if (number > amountLimit) return false;
        }
        return true;
    }

    @Override
    protected void initData() {
        // 键盘处理
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etMoney);
        } else {
            NumberKeyboardHelper numberKeyboardHelper = new NumberKeyboardHelper(hostActivity);
            numberKeyboardHelper.attach(binding.etMoney);
            numberKeyboardHelper.postShow();
        }
        EditTextUtils.setDecimalFilter(binding.etMoney, 8, moneyScale);
        // Numeric input with a decimal point, paired with the decimal filter above that uses
        // moneyScale.
        binding.etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The company is shown beside the name only when it is non-empty.
        if (!TextUtils.isEmpty(order.customerCompany)) {
            binding.tvNameAndCompany.setText(String.format(getString(R.string.name_and_company), order.customerName, order.customerCompany));
        } else {
            binding.tvNameAndCompany.setText(order.customerName);
        }

        binding.tvReceivableMoney.setText(NumberFormatUtils.formatDecimal(order.receivable, moneyScale));
        binding.tvReceivedMoney.setText(NumberFormatUtils.formatDecimal(order.received, moneyScale));
        ImageLoader2.getInstance().displayAvatarSmall(order.customerAvatar, binding.ivUserHead, StringUtils.getAbbreviation(order.customerName));

        // Overpaid orders show the pending refund, otherwise the arrears: receivable 80 and
        // received 100 show 20.00 pending, while receivable 100 and received 60 show 40.00
        // arrears.
        if (order.receivable < order.received) {
            binding.tvDebtTitle.setText(R.string.order_pending_refund);
            binding.tvDebtMoney.setText(NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(order.received, order.receivable), moneyScale));
        } else {
            binding.tvDebtTitle.setText(R.string.arrears);
            binding.tvDebtMoney.setText(NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(order.receivable, order.received), moneyScale));
        }
        // Fallback kpPayAmount used when the order has no orderExtendEntity.
        double kpPay = 0.00;
        // With bit 0x1000 set, the limit is received minus kpPayAmount, e.g. 100 − 30 = 70.
        // Without it, the limit is received when receivable is non-negative, and received minus
        // receivable otherwise, e.g. 10 − (−20) = 30.
        if ((order.orderTag & 0x1000) != 0) {
            if (order.receivable >= 0D) {
                amountLimit = DoubleUtils.subtract2(order.received,
                        (order.orderExtendEntity != null ? order.orderExtendEntity.kpPayAmount : kpPay));
            } else {
                amountLimit = DoubleUtils.subtract2(order.received,
                        (order.orderExtendEntity != null ? order.orderExtendEntity.kpPayAmount : kpPay));
            }
        } else {
            if (order.receivable >= 0D) {
                amountLimit = order.received;
            } else {
                amountLimit = DoubleUtils.subtract2(order.received, order.receivable);
            }
        }
        // The remark picker icon shows only if recent remarks are cached under
        // "local.order.refund", the same key RemarkDialog and the add-remark result use.
        binding.ivRemark.setVisibility(!DataManager.getInstance().getStringList("local.order.refund", false).isEmpty() ? View.VISIBLE : View.GONE);
        binding.etMoney.requestFocus();
        // Pay types may arrive later through a network callback; stores are delivered before
        // loadStores returns.
        presenter.loadPayTypes();
        presenter.loadStores();
        // Prefills the amount with the smaller of the return total and received, e.g. total 50
        // with received 30 gives 30.00.
        if (returnOrderInfo != null) {
            binding.llOrderReturn.setVisibility(View.VISIBLE);
            binding.tvOrderReturnMoney.setText(NumberFormatUtils.formatDecimal(returnOrderInfo.totalAmount, moneyScale));
            if (returnOrderInfo.totalAmount <= order.received) {
                binding.etMoney.setText(NumberFormatUtils.formatDecimal(returnOrderInfo.totalAmount, moneyScale));
            } else {
                binding.etMoney.setText(NumberFormatUtils.formatDecimal(order.received, moneyScale));
            }
            // Save state is recomputed here because the prefill is capped by received, not by
            // amountLimit: received 100, kpPayAmount 30 and total 90 prefill 90.00 against a limit
            // of 70, so save stays disabled.
            binding.tvSave.setEnabled(!TextUtils.isEmpty(binding.etMoney.getText()) && checkAmountWithinLimit(binding.etMoney.getText().toString()));
        }
    }

    /**
     * Builds the pay type dialog and preselects the first entry; the list must be non-empty, since
     * get(0) on an empty list throws.
     */
    public void showPayTypes(List<PayType> payTypes) {
        payTypeDialog = new BottomListDialog<>(this, payTypes, getString(R.string.choose_pay_type), R.style.BottomDialog);
        payTypeDialog.setOnItemSelectedListener((pos, payType) -> onPayTypeSelected(pos, (PayType) payType));
        payType = payTypes.get(0);
        binding.tvType.setText(payType.payTypeName);
    }

    /**
     * The presenter passes the first store as currentStore, or null for an empty list, in which
     * case the store label is left unchanged.
     */
    public void onStoresLoaded(List<Store> stores, Store currentStore) {
        store = currentStore;
        showStoreDialog(stores);
        ConditionalRunner.runIfNotNull(currentStore, this::showStore);
        storeSelectable = stores.size() > 1;
        binding.sjiStore.setRightIconVisibility(storeSelectable ? View.VISIBLE : View.GONE);
        // The store row is visible only in retail mode, whatever the store count.
        binding.sjiStore.setVisibility(StoreDataUtils.isRetailModeEnabled() ? View.VISIBLE : View.GONE);
    }

    /**
     * RESULT_OK tells the calling screen that the refund was saved; onBackPressed then closes this
     * one.
     */
    public void onRefundSucceeded() {
        setResult(Activity.RESULT_OK);
        showToastResId(R.string.save_succeed);
        onBackPressed();
    }

    /**
     * When isOfflineMode() is false, the lock check runs first and confirmRefund submits.
     * Otherwise it submits at once with forceStatus true.
     */
    public void submitRefund() {
        if (payType == null) {
            showToastResId(R.string.select_received_type);
            return;
        }

        if (!OperatorConfig.isOfflineMode()) {
            presenter.validateRefund(order.orderId, order.sysVersion);
        } else {
            // The amount is parsed from the trimmed input and the remark is taken from the remark
            // label.
            presenter.submitRefund(order.orderId, store, payType, NumberUtils.parseDouble(binding.etMoney.getText().toString().trim()), binding.tvRemark.getText().toString(), true);
        }

    }

    /**
     * Called by the presenter after the lock check, with success true when the check returned no
     * message.
     */
    public void confirmRefund(boolean success, String message) {
        if (success) {
            // Normal submit with forceStatus false.
            presenter.submitRefund(order.orderId, store, payType, NumberUtils.parseDouble(binding.etMoney.getText().toString().trim()), binding.tvRemark.getText().toString(), false);
        } else {
            // The check's message is shown as the dialog title; the left button only closes it,
            // and the right one submits anyway with forceStatus true.
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(message).create(hostActivity);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick(View v) {

                }

                @Override
                public void onRightClick(View v) {
                    presenter.submitRefund(order.orderId, store, payType, NumberUtils.parseDouble(binding.etMoney.getText().toString().trim()), binding.tvRemark.getText().toString(), true);
                }
            });
            dialog.show();
        }
    }

    /**
     * Shows a server message for the error codes the presenter chooses to surface.
     */
    public void showErrorDialog(String msg) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(msg).create(hostActivity);
        dialog.show();
    }

    @Override
    protected OrderRefundPresenter createPresenter() {
        // Returns the injected instance instead of constructing a new one.
        return presenter;
    }

    private void onStoreSelected(int pos, Store store) {
        this.store = store;
        binding.tvStore.setText(store.storeName);
    }

    private void showStore(Store store) {
        binding.tvStore.setText(store.storeName);
    }

    private void onPayTypeSelected(int pos, PayType payType) {
        this.payType = payType;
        binding.tvType.setText(payType.payTypeName);
    }

    /**
     * An empty text leaves the hint's visibility unchanged.
     */
    private void onRemarkEdited(String type, String text) {
        binding.tvRemark.setText(text);
        if (!TextUtils.isEmpty(text)) {
            binding.tvRemarkHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_arrow:
            case R.id.tv_type:
                // The dialog is null until pay types have loaded once, so a tap retries the load
                // instead.
                if (payTypeDialog != null) {
                    payTypeDialog.show();
                } else {
                    presenter.loadPayTypes();
                }

                break;
            case R.id.iv_remark:
                // Recent remarks are read from and saved to the same "local.order.refund" key
                // checked in initData.
                RemarkDialog remarkDialog = new RemarkDialog(hostActivity, moneyScale);
                remarkDialog.setOnRemarkSelectedListener(this::onRemarkEdited);
                remarkDialog.setTitleAndCacheKey(getString(R.string.remark), "local.order.refund");
                remarkDialog.showDialog();
                break;
            case R.id.ll_remark:
                Intent addRemarkIntent = new Intent(hostActivity, AddRemarkActivity.class);
                addRemarkIntent.putExtra("add_remark_type", 49);
                addRemarkIntent.putExtra("productRemark", binding.tvRemark.getText().toString());
                // On an OK result with data, the returned remark replaces the label; any other
                // result leaves it untouched.
                ActivityLauncher.forSupportActivity(this).startActivityForResult(addRemarkIntent, (resultCode, data) -> {
                    if (resultCode == RESULT_OK && data != null) {
                        String productRemark = data.getStringExtra("productRemark");
                        binding.tvRemark.setText(productRemark);
                        binding.tvRemarkHint.setVisibility(View.GONE);
                        // The picker icon is hidden first and shown again only when a non-empty
                        // remark was saved as a recent item.
                        binding.ivRemark.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(productRemark)) {
                            binding.tvRemarkHint.setVisibility(View.GONE);
                            DataManager.getInstance().addRecentItemDefault("local.order.refund", productRemark, false);
                            binding.ivRemark.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvRemarkHint.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case R.id.tv_save:
                submitRefund();
                break;
            case R.id.sji_store:
                // The dialog is built in onStoresLoaded; with one store or none, the tap does
                // nothing.
                if (storeSelectable) {
                    storeDialog.show();
                }
                break;
            default:
                break;
        }
    }

}
