/*
 * Runs the checkout screen for a purchase (stock) order: the presenter loads the cart, and
 * showCart fills the supplier, warehouse, handler, fee lists and amounts from it. The payable
 * field holds the product amount after discount plus other payable fees, and the paid field holds
 * this payment. Text watchers keep the discount label, last debt, supplier-balance switch and
 * balance usage in step with both fields. The save, in-stock and batch buttons all go through
 * submitOrder, which checks the amounts, builds an AddOrUpdateStockOrderRequest and hands it to
 * the presenter. Public methods such as onStockOrderSaved, onCheckStockOrderResult and
 * onPayTypesLoaded take the presenter's results and drive the follow-up dialogs, printing and
 * navigation. The cart, supplier summary, warehouse, handler and pay type are shared state; the
 * cart's otherAmount caches the fee total and uses -1 to mean it must be recomputed.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import app.keyboard.NumberKeyboardHelper;
import remark.RemarkDialog;
import app.base.ThreadManager;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherCostDialog;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityStockCheckoutBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BaseDialog;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.DiscountDialog;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * The public methods without an override are callbacks the presenter uses to deliver loaded data
 * and save results. The private methods handle input and validation.
 */
public class StockCheckOutActivity extends HiltStockCheckOutActivity<ActivityStockCheckoutBinding, StockCheckOutPresenter>
        implements View.OnClickListener {
    /**
     * Storage keys for DataManager: the last chosen warehouse, the remark history list that
     * RemarkDialog reads, and the two print checkbox states.
     */
    private static final String LOCAL_STOCK_WAREHOUSE = "local.stock.warehouse";
    private static final String LOCAL_STOCK_ORDER_REMARK = "local.stock.order.checkout.productRemark";
    private static final String LOCAL_STOCK_CHECKOUT_PRINT = "local.stockorder.checkout" + ".print";
    private static final String LOCAL_STOCK_CHECKOUT_CLOUD_PRINT = "local.stock.checkout" + ".cloud.print";
    /**
     * 当前的进货订单
     */
    private StockShoppingCart cart;
    /**
     * Injected instance that createPresenter hands back, so the base class and this screen share
     * one presenter.
     */
    @Inject
    StockCheckOutPresenter presenter;
    /**
     * 优惠dialog
     */
    private DiscountDialog discountDialog;
    /**
     * Built only when the staff list has more than one entry. While it is null, tapping the
     * handler row reloads the staff list instead of opening a list.
     */
    private BottomListDialog<Staff> handlerDialog;
    /**
     * Starts from the stored "local.stock.pay.type" object. submitOrder refuses to continue
     * without it when a paid amount is entered or the supplier balance toggle is on.
     */
    private PayType payType;
    /**
     * Rebuilt by every onPayTypesLoaded call. While it is null, tapping the pay type row only
     * starts loading and does not open a list.
     */
    private BottomListDialog<PayType> payTypeDialog;
    /**
     * 经手人
     */
    private Staff handler;
    /**
     * 仓库
     */
    private Warehouse warehouse;
    /**
     * Exists only when more than one warehouse is offered. With a single warehouse, tapping the
     * warehouse row does nothing.
     */
    private BottomListDialog<Warehouse> warehouseDialog;
    //其他应付
    private ExpensesPayableAdapter expensesPayableAdapter;
    /**
     * Set by applyOrderSetting in initData. showCart reads its eqStockReceivable flag to decide
     * which amount field gets focus.
     */
    private OrderSettingBean orderSetting;
    /**
     * 备注图片
     */
    private OrderDetailRemarkImageAdapter remarkImageAdapter;
    /**
     * 收款数字键盘
     */
    private NumberKeyboardHelper editTextHelper;
    /**
     * Both lists are loaded lazily by showOtherCostDialog. Each presenter callback stores one of
     * them and re-enters that method, so the dialog opens only after both are present.
     */
    private List<PayType> expensePayTypes;
    private List<CustomFlowType> customFlowTypes;

    @Inject
    AppManager sessionManager;
    /**
     * 当前订单日期
     */
    private long businessTime;
    /**
     * Supplier trade summary from showSupplierCollect. While it is null, balance deduction, the
     * last-debt row and the balance usage texts are skipped.
     */
    private SupplierTradeCollect supplierCollect;
    /**
     * Fixed at 2 in initData before the input filters are set. It is used for every rounding and
     * formatting of amounts here.
     */
    private int decimalDigits;
    /**
     * Its isModule2Enabled flag decides in initData whether the money rows are shown at all.
     */
    @Inject
    ModuleFlagChecker dataHelper;
    /**
     * 分批入库: 保存后跳转入库任务
     */
    private boolean pendingExit;
    /**
     * 订单日期选择
     */
    private SingleDateChooseDialog orderDateDialog;
    /**
     * 当前折扣率，默认100%
     */
    private double discountRate = 100.00;

    /**
     * The value from DiscountDialog is treated as the product amount after discount. For a
     * non-negative total it must lie in 0..total; for a negative total it must not be above the
     * total. Accepted values get the other payable fees added back before they go into the payable
     * field. Example: total 100, fees 5, dialog value 90 gives "95.00"; a dialog value of 120 is
     * rejected with a hint showing 100.00.
     */
    private void applyDiscount(double discount) {
        double maxDiscount = getTotalDiscountLimit();
        if (maxDiscount >= 0 && (discount > maxDiscount || discount < 0)
                || maxDiscount < 0 && discount > maxDiscount) {
            showToastMessage(String.format(getString(maxDiscount >= 0 ? R.string.check_discounts_hint :
                    R.string.check_discounts_hint1), NumberFormatUtils.formatDecimal(maxDiscount, decimalDigits)));
            return;
        }
        //加上其他应付费用
        double discountLimit = DoubleUtils.add2(discount, getOtherAmount());
        binding.etReceivable.setText(NumberFormatUtils.formatDecimal(discountLimit, decimalDigits));
        EditTextUtils.moveCursorToEnd(binding.etReceivable);
    }

    /**
     * Result of AddRemarkActivity. An empty remark restores the placeholder text, which
     * submitOrder treats as no remark. The image list comes back as one comma-separated string,
     * and initRemarkImages splits it again for the grid.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            String productRemark = data.getStringExtra("productRemark");
            binding.tvRemark.setText(TextUtils.isEmpty(productRemark) ? getString(R.string.add_remark) :
                    productRemark);
            cart.remarkImage = data.getStringExtra("remark_image");
            initRemarkImages();
        }
    }

    /**
     * Selection callback of the remark history dialog. Only the title it passes is put into the
     * remark text.
     */
    private void setRemarkText(String remark, String title) {
        binding.tvRemark.setText(title);
    }

    /**
     * Matches an other-finance entry to a custom flow type by numeric flowType.
     * onCustomFlowTypeChange uses it for the existence check.
     */
    private static boolean isSameFlowType(ExpenseInfo expenseInfo, CustomFlowType customFlowType) {
        return customFlowType.flowType == expenseInfo.flowType;
    }

    /**
     * Same match as isSameFlowType, used for the lookup that copies the type's name and
     * cost-sharing setting.
     */
    private static boolean isSameFlowTypeAlt(ExpenseInfo expenseInfo, CustomFlowType customFlowType) {
        return customFlowType.flowType == expenseInfo.flowType;
    }

    /**
     * Runs after the delay set in onStockOrderSaved for batch in-stock. It closes the loading
     * dialog, opens the in-stock task for the saved order id, and then leaves this screen.
     */
    private void openInStockTask(StockOrder stockOrder) {
        dismissDialog();
        InStockTaskActivity.start(hostActivity, stockOrder.orderId);
        onBackPressed();
    }

    /**
     * Selection callback of the handler list. The chosen staff is sent as followerId and
     * followerName on the next submit.
     */
    private void setHandler(int position, Staff staff) {
        this.handler = staff;
        binding.sjHandler.setSettingText(staff.staffName);
    }

    /**
     * Selection callback of the pay type list. The chosen type supplies payTypeId and payTypeName
     * when a payment is submitted.
     */
    private void setPayType(int position, PayType payType) {
        this.payType = payType;
        binding.tvPayType.setText(payType.payTypeName);
    }

    /**
     * Right button of the in-stock hint dialog. It leads to one final confirmation before the
     * order is saved.
     */
    private void confirmInStock(AddOrUpdateStockOrderRequest request, Dialog dialog) {
        showInStockConfirm(request);
    }

    /**
     * Left button of the overpayment dialog. It submits again with confirmed set, so the payment
     * checks and this dialog are skipped, and the excess is not booked as cash balance.
     */
    private void checkoutWithoutCashBalance(StockShoppingCart cart, boolean stockStatus, Dialog dialog) {
        submitOrder(cart, true, stockStatus, false);
    }

    /**
     * Right button of the overpayment dialog. It is the same re-submit, with the request's
     * cashBalance flag set.
     */
    private void checkoutWithCashBalance(StockShoppingCart cart, boolean stockStatus, Dialog dialog) {
        submitOrder(cart, true, stockStatus, true);
    }

    /**
     * flowType 2 replaces the cart's other finances and only refreshes their summary. Any other
     * type appends the dialog's list to the other payable fees, marks the fee total stale and
     * rebuilds the payable amount at the current discount rate. Example: total 200, rate 90, new
     * fee total 10 gives 200 × 0.9 + 10 = "190.00". The text is then selected for overwrite.
     */
    private void onOtherFinancesChanged(int flowType, List<ExpenseInfo> expenseList) {
        if (flowType == 2) {
            cart.otherFinances = expenseList;
            refreshOtherFinancesText();
        } else {
            cart.otherAmount = -1;
            cart.otherPayableFinances.addAll(expenseList);
            expensesPayableAdapter.notifyDataSetChanged();
            double discountLimit = DoubleUtils.add2(
                    DoubleUtils.multiply2(getTotalDiscountLimit(), DoubleUtils.divide2(discountRate, 100)),
                    getOtherAmount());
            binding.etReceivable.setText(NumberFormatUtils.formatDecimal(discountLimit, decimalDigits));
            binding.etReceivable.selectAll();
        }

    }

    /**
     * 更新其他费用: 其他费用统计显示
     */
    private void refreshOtherFinancesText() {
        // Sums the entries with DoubleUtils.add2 and shows their count and total. Example: entries
        // of 3 and 4.5 show a count of "2" and a currency total of 7.50. A null or empty list
        // shows the "to add" text.
        if (cart.otherFinances != null && !cart.otherFinances.isEmpty()) {
            double amountSum = 0.0;
            for (ExpenseInfo info : cart.otherFinances) {
                amountSum = DoubleUtils.add2(info.amount, amountSum);
            }
            binding.sjOther.setSettingText(String.format(getString(R.string.other_expense_total_format),
                    String.valueOf(cart.otherFinances.size()), NumberFormatUtils.formatWithCurrency(amountSum,
                            decimalDigits)));
        } else {
            binding.sjOther.setSettingText(getString(R.string.to_add));
        }
    }

    /**
     * Static bridges let the anonymous listeners in onPostInit and showInStockConfirm reach the
     * private state and methods of this activity.
     */
    static StockShoppingCart getCart(StockCheckOutActivity stockCheckOutActivity) {
        return stockCheckOutActivity.cart;
    }

    static void refreshDiscountText(StockCheckOutActivity stockCheckOutActivity) {
        stockCheckOutActivity.refreshDiscountText();
    }

    /**
     * 校验金额后保存进货单或入库
     */
    private void submitOrder(StockShoppingCart cart, boolean confirmed, boolean stockStatus, boolean cashBalance) {
        // A null cart means nothing was loaded, so the screen is left.
        if (cart == null) {
            onBackPressed();
            return;
        }
        // The payable field includes other fees; receivableAmount strips them, so it is compared
        // with the product total alone.
        double receivable = NumberUtils.parseDouble(binding.etReceivable.getText().toString());
        double received = NumberUtils.parseDouble(binding.etReceived.getText().toString());
        double totalAmount = getTotalDiscountLimit();
        double receivableAmount = getReceivableAmount();
        // The product amount after discount must lie in 0..total for a non-negative total and must
        // not be positive for a negative total. On failure the field is reset to total plus fees.
        // Example: total 100, fees 5, typed 120 gives 115 > 100, so the field becomes "105.00" and
        // the hint shows 100.00 and 105.00.
        if (totalAmount >= 0 && (receivableAmount > totalAmount || receivableAmount < 0)
                || totalAmount < 0 && receivableAmount > 0) {
            double otherAmount = getOtherAmount();
            String maxReceivable = NumberFormatUtils.formatDecimal(totalAmount + otherAmount, decimalDigits);
            binding.etReceivable.setText(maxReceivable);
            binding.etReceivable.requestFocus();
            binding.etReceivable.selectAll();
            showToastMessage(totalAmount >= 0
                    ? String.format(getString(R.string.check_receivable_hint7),
                    NumberFormatUtils.formatDecimal(totalAmount, decimalDigits), maxReceivable)
                    : String.format(getString(R.string.check_receivable_hint4),
                    NumberFormatUtils.formatDecimal(otherAmount, decimalDigits)));
            return;
        }
        String remark = "";
        // The payment checks run only on the first pass. Re-submits from the overpayment dialog
        // pass confirmed = true and go straight to building the request.
        if (!confirmed) {
            // realPayAmount is what the existing order has already paid. Example: payable 100,
            // already paid 30, typed 50 gives totalPaid 80 and unpaid 70.
            double totalPaid = DoubleUtils.add2(received, cart.realPayAmount);
            double unpaid = DoubleUtils.subtract2(receivable, cart.realPayAmount);
            String unpaidText = NumberFormatUtils.formatDecimal(unpaid, decimalDigits);
            // Default-supplier orders may not leave a debt or an overpayment. Each failed check
            // refills the paid field with the unpaid amount, shows a hint and stops.
            if (cart.isDefaultSupplier()) {
                if (cart.isDraft()) {
                    // Drafts: with a non-negative payable, totalPaid must lie in 0..unpaid; with a
                    // negative payable, it must lie in unpaid..0.
                    if (receivable >= 0 && (totalPaid > unpaid || totalPaid < 0)
                            || receivable < 0 && (totalPaid > 0 || totalPaid < unpaid)) {
                        fillReceivedWith(unpaidText);
                        if (receivable >= 0) {
                            showToastMessage(String.format(getString(R.string.check_pay_hint), unpaidText));
                        } else if (AuthorityChecker.hasOrderAuthority(256L)) {
                            showToastMessage(String.format(getString(R.string.check_pay_hint3), unpaidText));
                        } else {
                            showToastResId(R.string.check_pay_hint6);
                        }
                        return;
                    }
                } else if (unpaid <= 0 && received != unpaid || unpaid > 0 && (received > unpaid || received < 0)) {
                    fillReceivedWith(unpaidText);
                    if (unpaid <= 0) {
                        showToastResId(AuthorityChecker.hasOrderAuthority(256L) ? R.string.check_pay_hint1
                                : R.string.check_pay_hint6);
                    } else {
                        showToastMessage(String.format(getString(R.string.check_pay_hint), unpaidText));
                    }
                    return;
                }
            } else if (cart.isDraft()) {
                if (receivable >= 0 && received < 0) {
                    fillReceivedWith(unpaidText);
                    showToastResId(R.string.check_received_hint2);
                    return;
                }
                if (receivable < 0 && (totalPaid < unpaid || totalPaid > 0)) {
                    fillReceivedWith(unpaidText);
                    showToastMessage(String.format(getString(R.string.check_pay_hint3), unpaidText));
                    return;
                }
            } else {
                // Saved orders with a refund due accept only 0 or exactly the refund, and any
                // other value is cleared. With nothing refunded, a negative input is replaced by
                // the unpaid amount.
                if (unpaid < 0 && received != 0 && received != unpaid) {
                    binding.etReceived.setText("");
                    showToastResId(R.string.check_pay_hint4);
                    return;
                }
                if (unpaid >= 0 && received < 0) {
                    fillReceivedWith(unpaidText);
                    showToastResId(R.string.check_pay_hint5);
                    return;
                }
            }
            // 实付超出应付时选择记欠款或现金余额
            if (totalPaid > receivable && !cart.isDefaultSupplier()) {
                showDebtDialog(cart, stockStatus, receivable, totalPaid);
                return;
            }
        }
        String remarkText = binding.tvRemark.getText().toString();
        // The placeholder text counts as no remark, so an empty string is sent.
        if (!remarkText.equals(getString(R.string.add_remark))) {
            remark = remarkText;
        }
        AddOrUpdateStockOrderRequest request = new AddOrUpdateStockOrderRequest();
        // handler and warehouse are dereferenced here, so initHandler and initWarehouse must
        // already have set them through showCart.
        request.staffId = DIProvider.getProductManager().getStaffId();
        request.cartId = cart.cartId;
        request.corpId = cart.corpId;
        request.orderId = cart.orderId;
        request.sysVersion = cart.sysVersion;
        request.productAmount = cart.totalAmount;
        request.payableAmount = receivable;
        request.followerId = handler.staffId;
        request.followerName = handler.staffName;
        request.stockStatus = stockStatus;
        request.remark = remark;
        request.businessTime = businessTime;
        request.warehouseId = warehouse.warehouseId;
        request.warehouseName = warehouse.warehouseName;
        request.cashBalance = cashBalance;
        request.remarkImage = cart.remarkImage;
        request.otherFinances = cart.otherFinances;
        request.otherPayableFinances = cart.otherPayableFinances;
        // Example: total 100, payable field 95 with fees 5 gives a product amount of 90, so 10 is
        // sent as the discount.
        request.discountAmount = getTotalDiscountLimit() - getReceivableAmount();
        // Payment fields are filled only when money is paid or the balance is used, and then a pay
        // type is required.
        if (received != 0 || binding.tbSupplierBalance.isChecked()) {
            if (payType == null) {
                showToastResId(R.string.select_pay_type);
                return;
            }
            // Uses the same cap as refreshSupplierBalanceUsage: the balance used may not push paid
            // plus already paid above the payable. Example: payable 100, typed 20, already paid
            // 30, balance 80 gives 130 > 100, so 50 is deducted. A result of zero or less leaves
            // deductionAmount unset.
            if (supplierCollect != null && binding.tbSupplierBalance.isChecked()) {
                double maxUsageAmount = DoubleUtils.add2(received, cart.realPayAmount);
                double maxBalance = DoubleUtils.add2(maxUsageAmount, supplierCollect.supplierBalance);
                double supplierBalance = supplierCollect.supplierBalance;
                if (maxBalance > receivable) {
                    supplierBalance = DoubleUtils.subtract2(receivable, maxUsageAmount);
                }
                if (supplierBalance > 0) {
                    request.deductionAmount = supplierBalance;
                }
            }
            request.realPayAmount = received;
            request.payTypeId = payType.payTypeId;
            request.payTypeName = payType.payTypeName;
        }
        // A full in-stock request is checked by the server first, and the answer comes back in
        // onCheckStockOrderResult. A plain save creates the order when orderId is 0 and updates it
        // otherwise. A non-empty remark is also stored in the remark history.
        if (stockStatus) {
            presenter.checkStockOrder(cart.cartId, request);
        } else {
            if (cart.orderId == 0) {
                presenter.submitStockOrder(request);
            } else {
                presenter.updateStockOrder(request);
            }
            if (!TextUtils.isEmpty(remark)) {
                presenter.saveProductRemark(remark);
            }
        }
    }

    static void refreshSupplierBalanceSwitch(StockCheckOutActivity stockCheckOutActivity) {
        stockCheckOutActivity.refreshSupplierBalanceEnabled();
    }

    static void refreshLastDebt(StockCheckOutActivity stockCheckOutActivity) {
        stockCheckOutActivity.refreshLastDebtView();
    }

    static void refreshSupplierBalance(StockCheckOutActivity stockCheckOutActivity) {
        stockCheckOutActivity.refreshSupplierBalanceUsage();
    }

    /**
     * Without the balance toggle only the available balance is shown. With it, the used amount and
     * the remaining balance replace it.
     */
    private void showBalanceViews(boolean supplierBalance) {
        if (!supplierBalance) {
            binding.tvAvailableBalance.setVisibility(View.VISIBLE);
            binding.tvUseBalanceValue.setVisibility(View.GONE);
            binding.tvResidueBalance.setVisibility(View.GONE);
        } else {
            binding.tvAvailableBalance.setVisibility(View.GONE);
            binding.tvUseBalanceValue.setVisibility(View.VISIBLE);
            binding.tvResidueBalance.setVisibility(View.VISIBLE);
        }
    }

    static void refreshReceived(StockCheckOutActivity stockCheckOutActivity, boolean receivableChanged) {
        stockCheckOutActivity.fillReceived(receivableChanged);
    }

    /**
     * 更新上次欠款金额: 供应商欠款加上当前应付金额
     */
    private void refreshLastDebtView() {
        if (cart == null) {
            return;
        }
        if (cart.orderId == 0 || TextUtils.isEmpty(cart.orderNo)) {
            if (!cart.isDefaultSupplier() && supplierCollect != null &&
                    AuthorityChecker.hasProductAuthority(32L)) {
                binding.llLastDebt.setVisibility(View.VISIBLE);
                binding.tvLastDebt.setText(NumberFormatUtils.formatDecimal(DoubleUtils.add2(supplierCollect.totalDebt,
                        NumberUtils.parseDouble(binding.etReceivable.getText().toString())), decimalDigits));
            } else {
                binding.llLastDebt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing without order authority 256, which also hides the paid field in initData. The
     * exact text "0" is swapped for an empty string before the field is focused and selected.
     */
    private void fillReceivedWith(String amount) {
        if (!AuthorityChecker.hasOrderAuthority(256L)) {
            return;
        }
        if (amount.equals("0")) {
            amount = "";
        }
        binding.etReceived.setText(amount);
        binding.etReceived.requestFocus();
        binding.etReceived.selectAll();
    }

    //确认是否入库
    private void showInStockConfirm(AddOrUpdateStockOrderRequest request) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.confirm_in_stock))
                .setContent(getString(R.string.in_stock_hint,
                        sessionManager.getSyncManager().hasDepartmentFlag() ?
                                String.format(getString(R.string.in_stock_hint_warehouse_name), request.warehouseName) : ""))
                .setContentGravity(Gravity.START)
                .create(hostActivity);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                if (getCart(StockCheckOutActivity.this).orderId == 0) {
                    presenter.submitStockOrder(request);
                } else {
                    presenter.updateStockOrder(request);
                }
                if (!TextUtils.isEmpty(request.remark)) {
                    presenter.saveProductRemark(request.remark);
                }
            }
        });
        dialog.show();
    }

    /**
     * The dialog is built once and reused, so its preselected date is fixed from businessTime when
     * it is first opened.
     */
    private void showOrderDateDialog() {
        if (orderDateDialog == null) {
            orderDateDialog = createOrderDateDialog();
        }
        orderDateDialog.show();
    }

    /**
     * Only the right button gets a listener here, and it leads to showInStockConfirm. The third
     * argument works as a flag: any non-empty value replaces the message with the exclude-cost
     * hint.
     */
    private void showInStockHintDialog(final AddOrUpdateStockOrderRequest request, String message,
                                       String negative) {
        ChooseDialog chooseDialog = ChooseDialog.createBuilder(this)
                .setLeftText(getString(R.string.no_in_stock))
                .setRightText(getString(R.string.to_in_stock))
                .setMessage(message)
                .setRightListener(dialog -> this.confirmInStock(request, dialog))
                .build();
        if (!TextUtils.isEmpty(negative)) {
            chooseDialog.setMessage(getString(R.string.to_set_exclude_cost_hint));
        }
        chooseDialog.show();
    }

    /**
     * The overpaid amount is totalPaid minus payable. It is masked without order authority 256.
     * Example: payable 100 and totalPaid 120 show 20. A negative payable switches the left button
     * and message to the keep-balance and refund wording.
     */
    private void showDebtDialog(StockShoppingCart cart, boolean stockStatus, double receivable, double totalPaid) {
        String amount = AuthorityChecker.hasOrderAuthority(256L)
                ? NumberFormatUtils.formatWithCurrency(DoubleUtils.subtract2(totalPaid, receivable), decimalDigits)
                : "******";
        ChooseDialog.Builder builder = ChooseDialog.createBuilder(this)
                .setLeftText(getString(receivable < 0 ? R.string.Keep_balance : R.string.remember_to_debt))
                .setRightText(getString(R.string.cash_balance));
        builder.setMessage(String.format(getString(receivable < 0 ? R.string.order_wait_refund_hint
                        : R.string.order_overpayment_hint), amount))
                .setLeftListener(dialog -> checkoutWithoutCashBalance(cart, stockStatus, dialog))
                .setRightListener(dialog -> checkoutWithCashBalance(cart, stockStatus, dialog))
                .buildAndShow();
    }

    /**
     * Reports success and sets RESULT_OK before going back.
     */
    public void onSaveSucceed() {
        showToastResId(R.string.save_succeed);
        setResult(RESULT_OK);
        onBackPressed();
        onBackPressed();
    }

    /**
     * Stores the loaded types and re-enters showOtherCostDialog with the same flowType, which then
     * either loads the other list or opens the dialog.
     */
    public void onOtherPayableLoaded(List<CustomFlowType> types, int flowType) {
        this.customFlowTypes = types;
        showOtherCostDialog(flowType);
    }

    /**
     * Stores the loaded pay types and re-enters showOtherCostDialog with the same flowType.
     */
    public void onOtherFinancesLoaded(List<PayType> payTypes, int flowType) {
        this.expensePayTypes = payTypes;
        showOtherCostDialog(flowType);
    }

    public void onNoOp() {
    }

    /**
     * A normal save leaves the screen at once; a batch in-stock save stays until the delayed jump.
     * Local printing runs when the print box is checked. If cloud print is checked too, local
     * printing also needs a default or cloud service printer to exist. Cloud printing is started
     * separately whenever its box is checked. The one-second delay comes before the in-stock task
     * opens.
     */
    public void onStockOrderSaved(StockOrder stockOrder) {
        showToastResId(R.string.save_succeed);
        setResult(RESULT_OK);
        if (!pendingExit) {
            onBackPressed();
        }
        boolean printStock = binding.cbPrint.isChecked();
        // 是否需要打印
        if (binding.cbPrint.isChecked()) {
            if (binding.cbCloudPrint.isChecked()) {
                printStock = sessionManager.getPrintManager().getDefaultPrinter() != null
                        || sessionManager.getPrintManager().getServiceCloudPrinter() != null;
            }
        }
        if (printStock) {
            PrintEntryActivity.startPrintStockOrder(this, stockOrder, true);
        }
        if (binding.cbCloudPrint.isChecked()) {
            PrintEntryActivity.startPrintCloudStock(this, stockOrder.orderId, true);
        }
        if (pendingExit) {
            showLoadingDialog(R.string.loading);
            ThreadManager.getInstance().scheduleDelayed(() -> openInStockTask(stockOrder), 1000);
        }
    }

    /**
     * A selection list is built only for more than one staff. An existing handler is kept only if
     * the list holds the same staffId and is cleared otherwise. With no handler, the session staff
     * is taken; if that is null too, the first list entry is. An empty list with no handler shows
     * a warning. The arrow icon appears only when there is a choice.
     */
    public void onHandlersLoaded(List<Staff> staffList) {
        if (staffList.size() > 1) {
            handlerDialog = new BottomListDialog<>(hostActivity, staffList,
                    getString(R.string.handler_person),
                    R.style.BottomDialog);
            handlerDialog.setOnItemSelectedListener(
                    (position, staff) -> setHandler(position, (Staff) staff));
        }
        boolean selected = false;
        if (handler == null) {
            handler = DIProvider.getProductManager().getStaff();
        } else {
            for (Staff staff : staffList) {
                if (staff.staffId == handler.staffId) {
                    staff.setSelected(true);
                    selected = true;
                } else {
                    staff.setSelected(false);
                }
            }
            if (!selected) {
                handler = null;
            }
        }
        if (handler == null && staffList.size() > 0) {
            handler = staffList.get(0);
            handler.setSelected(true);
        }
        if (handler != null) {
            binding.sjHandler.setSettingText(handler.staffName);
        } else {
            binding.sjHandler.setSettingText("");
            showToastResId(R.string.warehouse_not_handler);
        }
        binding.sjHandler.setRightIconVisibility(staffList.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * The remark row is hidden only when the setting turns it off and no remark has been entered,
     * so a loaded remark stays visible.
     */
    public void applyOrderSetting(OrderSettingBean orderSetting) {
        this.orderSetting = orderSetting;
        if (!orderSetting.showStockHandler) {
            binding.sjHandler.setVisibility(View.GONE);
        } else {
            binding.sjHandler.setVisibility(View.VISIBLE);
        }
        if (!orderSetting.showStockOrderRemark &&
                binding.tvRemark.getText().toString().trim().equals(getString(R.string.add_remark))) {
            binding.llRemark.setVisibility(View.GONE);
        } else {
            binding.llRemark.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the injected instance instead of creating a new one.
     */
    @Override
    protected StockCheckOutPresenter createPresenter() {
        return presenter;
    }

    /**
     * orderId together with orderNo marks a saved order: the action bar offers to void it, and the
     * last-debt row shows the paid amount instead. Warehouse setup runs before handler setup
     * because initHandler loads staff for the chosen warehouse. A stored discount larger than the
     * total is dropped. The payable becomes total − discount + fees. Example: total 100, discount
     * 10, fees 5 give "95.00". Setting the field fires the payable watcher, which updates the
     * discount label and related views.
     */
    public void showCart(StockShoppingCart stockShoppingCart) {
        if (stockShoppingCart == null) {
            onLoadDataFailed();
            return;
        }
        this.cart = stockShoppingCart;
        if (stockShoppingCart.orderId != 0 && !TextUtils.isEmpty(stockShoppingCart.orderNo)) {
            binding.actionBar.showRightTextRes(R.string.obsolete_order, R.color.black);
        }
        binding.tvSupplierName.setText(!TextUtils.isEmpty(stockShoppingCart.supplierCompany) ?
                stockShoppingCart.supplierCompany : stockShoppingCart.supplierName);
        if (!TextUtils.isEmpty(stockShoppingCart.remark)) {
            binding.tvRemark.setText(stockShoppingCart.remark);
        }
        if (stockShoppingCart.orderId != 0 && !TextUtils.isEmpty(stockShoppingCart.orderNo)) {
            if (AuthorityChecker.hasProductAuthority(32L)) {
                binding.llLastDebt.setVisibility(View.VISIBLE);
            }
            binding.tvLastDebtTitle.setText(R.string.paid_);
            binding.tvLastDebt.setText(NumberFormatUtils.formatDecimal(stockShoppingCart.realPayAmount, decimalDigits));
            binding.tvLastDebt.setTextColor(ContextCompat.getColor(this, R.color.black));
        }
        initWarehouse();
        initHandler();
        initExpensesPayableList();
        initRemarkImages();
        refreshOtherFinancesText();
        binding.tvTotalMoney.setText(NumberFormatUtils.formatDecimal(stockShoppingCart.totalAmount, decimalDigits));
        double discountLimit = getTotalDiscountLimit();
        if (discountLimit < stockShoppingCart.discountAmount) {
            stockShoppingCart.discountAmount = 0;
        }
        discountLimit = DoubleUtils.add2(DoubleUtils.subtract2(discountLimit, stockShoppingCart.discountAmount),
                getOtherAmount());
        binding.etReceivable.setText(NumberFormatUtils.formatDecimal(discountLimit, decimalDigits));
        // 草稿订单或没有业务时间时使用当前时间
        if (!stockShoppingCart.isDraft() && stockShoppingCart.businessTime != 0) {
            businessTime = stockShoppingCart.businessTime;
        } else {
            businessTime = System.currentTimeMillis();
        }
        binding.sjStockOrderDate.setSettingText(DateUtils.formatTime(businessTime, "yyyy-MM-dd"));
        refreshSupplierBalanceEnabled();
        EditTextUtils.moveCursorToEnd(binding.etReceivable);
        // When the paid amount should follow the payable on a new order, focusing the paid field
        // lets the focus listener from onPostInit fill it. The custom keyboard is also pointed at
        // that field.
        if (AuthorityChecker.hasOrderAuthority(256L) && orderSetting.eqStockReceivable
                && (stockShoppingCart.orderId == 0 || TextUtils.isEmpty(stockShoppingCart.orderNo))) {
            // 新单据且实付同步应付: 实付获取焦点
            binding.etReceived.requestFocus();
            if (editTextHelper != null) {
                editTextHelper.setEditText(binding.etReceived);
            }
        } else {
            EditTextUtils.moveCursorToEnd(binding.etReceivable);
        }
    }

    /**
     * The balance row is hidden for the default supplier, a missing summary or a zero balance;
     * otherwise visibility follows authority 256. The debt and balance views that depend on the
     * summary are then refreshed.
     */
    public void showSupplierCollect(SupplierTradeCollect supplierTradeCollect) {
        this.supplierCollect = supplierTradeCollect;
        if (supplierTradeCollect != null) {
            binding.tvAvailableBalance.setText(String.format("%s:%s", getString(R.string.available_balance),
                    NumberFormatUtils.formatDecimal(supplierTradeCollect.supplierBalance, decimalDigits)));
        }
        if (cart.isDefaultSupplier() || supplierTradeCollect == null || supplierTradeCollect.supplierBalance == 0) {
            binding.llSupplierBalance.setVisibility(View.GONE);
        } else {
            AuthorityChecker.setVisibilityByAuthority(3, 256L, binding.llSupplierBalance);
        }
        refreshLastDebtView();
        refreshSupplierBalanceEnabled();
        refreshSupplierBalanceUsage();
    }

    /**
     * The error dialog's confirm button leaves the screen.
     */
    public void showErrorAndExit(String errorMessage) {
        showErrorDialog(errorMessage, true);
    }

    /**
     * A true result leads to a hint dialog before the in-stock confirmation. Without product
     * authority 32 it shows the automatic purchase price hint. With that authority, it shows the
     * cost hint and the exclude-cost flag when costCalculationType is not 1 and the response
     * reports includeCostResult, and the price hint otherwise. A false result goes straight to the
     * final confirmation.
     */
    public void onCheckStockOrderResult(CheckStockOrderResp checkStockOrderResp, AddOrUpdateStockOrderRequest
            request) {
        if (checkStockOrderResp.result) {
            if (!AuthorityChecker.hasProductAuthority(32L)) {
                showInStockHintDialog(request, getString(R.string.auto_purchase_price_hint),
                        null);
            } else {
                showInStockHintDialog(request,
                        getString(sessionManager.getSyncManager().getCorporationSetting().costCalculationType != 1 && checkStockOrderResp.includeCostResult ?
                                R.string.in_stock_cost_hint :
                                R.string.in_stock_price_hint), sessionManager.getSyncManager().getCorporationSetting().costCalculationType != 1 && checkStockOrderResp.includeCostResult ?
                        getString(R.string.to_set_exclude_cost_hint) : null);
            }
        } else {
            showInStockConfirm(request);
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so the user must press its
     * button. isBack then decides whether the screen closes.
     */
    public void showErrorDialog(String errorMessage, final boolean isBack) {
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder()
                .setTitle(errorMessage)
                .setBottomText(getString(R.string.sure))
                .setContentGravity(Gravity.START)
                .create(this);
        oneButtonDialog.setCanceledOnTouchOutside(false);
        oneButtonDialog.setCancelable(false);
        oneButtonDialog.setListener(v -> onCloseConfirmed(isBack, v));
        oneButtonDialog.show();
    }

    @Override
    protected ActivityStockCheckoutBinding createBinding() {
        return ActivityStockCheckoutBinding.inflate(getLayoutInflater());
    }

    /**
     * Each amount field's own textWatcher member is attached before the extra watchers below.
     */
    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.ivDiscount, binding.tvDiscount, binding.tvInt, binding.llPrint,
                binding.llAddRemark, binding.ivHistory, binding.tvAllInStock, binding.tvSave, binding.llPayType,
                binding.sjHandler, binding.sjWarehouse, binding.llCloudPrint, binding.sjStockOrderDate,
                binding.sjOther, binding.ivExpensesPayable, binding.tvExpensesPayable, binding.tvBatchInStock);
        binding.actionBar.setRightOnClickListener(v -> onActionBarRightClick(v));
        binding.etReceived.addTextChangedListener(binding.etReceived.textWatcher);
        binding.etReceivable.addTextChangedListener(binding.etReceivable.textWatcher);

        // Every payable edit refreshes the discount label, last debt, balance switch and balance
        // usage. The paid field is refilled only if it already holds text, so an empty paid field
        // stays empty.
        binding.etReceivable.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                refreshDiscountText(StockCheckOutActivity.this);
                refreshLastDebt(StockCheckOutActivity.this);
                refreshSupplierBalanceSwitch(StockCheckOutActivity.this);
                refreshSupplierBalance(StockCheckOutActivity.this);
                if (!TextUtils.isEmpty(binding.etReceived.getText().toString())) {
                    refreshReceived(StockCheckOutActivity.this, true);
                }
            }
        });
        // Paid edits only change how much supplier balance is used.
        binding.etReceived.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                refreshSupplierBalance(StockCheckOutActivity.this);
            }
        });
        // When the custom number keyboard is in use it owns focus handling, so the listener is
        // passed to it and not set on the field.
        View.OnFocusChangeListener listener = (v, hasFocus) -> onReceivedFocusChange(v, hasFocus);
        if (editTextHelper != null) {
            editTextHelper.setFocusChangeListener(listener);
        } else {
            binding.etReceived.setOnFocusChangeListener(listener);
        }
        binding.tbSupplierBalance.setOnCheckedChangeListener((buttonView, isChecked) ->
                onSupplierBalanceToggled(buttonView, isChecked));
    }

    /**
     * decimalDigits must be set before the decimal filters and before any formatting in the loaded
     * cart. Known POS devices get no soft keyboard at all. Elsewhere the custom number keyboard is
     * used only with product authority 32.
     */
    @Override
    protected void initData() {
        decimalDigits = 2;
        setTheme(R.style.BlueColorSwitchStyle);
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etReceived);
            EditTextUtils.disableSoftInput(binding.etReceivable);
        } else {
            if (AuthorityChecker.hasProductAuthority(32L)) {
                editTextHelper = new NumberKeyboardHelper(this);
                editTextHelper.attach(binding.etReceived, binding.etReceivable);
                editTextHelper.postShow();
            }
        }
        binding.etReceivable.setSelectAllOnFocus(true);
        binding.etReceivable.selectAll();
        binding.etReceived.setSelectAllOnFocus(true);
        EditTextUtils.setDecimalFilter(binding.etReceived, 30, decimalDigits);
        EditTextUtils.setDecimalFilter(binding.etReceivable, 30, decimalDigits);
        presenter.loadShoppingCart();

        // Row visibility follows the authority codes, and then the module flag can hide all money
        // rows.
        AuthorityChecker.setVisibilityByAuthority(3, 64L,
                binding.tvAllInStock, binding.tvBatchInStock);
        AuthorityChecker.setVisibilityByAuthority(3, 256L,
                binding.llSupplierBalance);
        AuthorityChecker.setVisibilityByAuthority(4, 32L,
                binding.llReceivableEt, binding.llTotalMoney, binding.llDiscount, binding.llExpensesPayable,
                binding.llReceived, binding.llPayType);
        if (!dataHelper.isModule2Enabled()) {
            AuthorityChecker.setViewsVisible(false, binding.llReceivableEt, binding.llTotalMoney, binding.llDiscount,
                    binding.llExpensesPayable, binding.llReceived, binding.llPayType, binding.llSupplierBalance,
                    binding.llSupplierInfo);
        }
        // Without order authority 256 there is no paid input or pay type. Otherwise pay types are
        // loaded up front so the dialog exists before its first tap.
        if (!AuthorityChecker.hasOrderAuthority(256L)) {
            binding.llReceived.setVisibility(View.GONE);
            binding.llPayType.setVisibility(View.GONE);
        } else {
            presenter.loadPayTypes();
        }
        payType = (PayType) DataManager.getInstance().getObjectWithFlag("local.stock.pay.type",
                PayType.class, false);
        applyOrderSetting(BasicDataManager.getOrderSetting());
        // The stored flags are restored before the listeners are attached, so restoring does not
        // write them back.
        binding.cbPrint.setChecked(Boolean.parseBoolean(DataManager.getInstance()
                .getStoredValue(LOCAL_STOCK_CHECKOUT_PRINT, false)));
        binding.cbPrint.setOnCheckedChangeListener((buttonView, isChecked) ->
                saveStockPrintSetting(buttonView, isChecked));
        binding.cbCloudPrint.setChecked(Boolean.parseBoolean(DataManager.getInstance()
                .getStoredValue(LOCAL_STOCK_CHECKOUT_CLOUD_PRINT, false)));
        binding.cbCloudPrint.setOnCheckedChangeListener((buttonView, isChecked) ->
                saveCloudPrintSetting(buttonView, isChecked));
        List<String> remarks = DataManager.getInstance().getStringList(LOCAL_STOCK_ORDER_REMARK, false);
        // The remark history icon appears only when earlier remarks are stored.
        binding.ivHistory.setVisibility(!remarks.isEmpty() ? View.VISIBLE : View.GONE);
        if (LocaleUtils.resolveLanguageId() == 5) {
            binding.actionBar.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            binding.actionBar.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        // 供应商名称加粗
        binding.tvSupplierName.getPaint().setFakeBoldText(true);
    }

    /**
     * The discount dialog is created once, but it gets the current total and product amount before
     * each showing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_discount:
            case R.id.tv_discount:
                if (discountDialog == null) {
                    discountDialog = new DiscountDialog(this, decimalDigits, false);
                    discountDialog.setOnDiscountConfirmListener(discount -> applyDiscount(discount));
                }
                discountDialog.setDiscountInfo(getTotalDiscountLimit(), getReceivableAmount());
                discountDialog.showDialog();
                break;
            case R.id.iv_history:
                RemarkDialog remarkDialog = new RemarkDialog(this, decimalDigits);
                remarkDialog.setOnRemarkSelectedListener((remark, title) -> setRemarkText(remark, title));
                remarkDialog.setTitleAndCacheKey(getString(R.string.remark), LOCAL_STOCK_ORDER_REMARK);
                remarkDialog.showDialog();
                break;
            case R.id.ll_add_remark:
                Intent intent = new Intent(this, AddRemarkActivity.class);
                // The current remark goes out without the placeholder, together with the
                // comma-separated image string. The result comes back in onRemarkResult.
                intent.putExtra("add_remark_type", 57);
                String tvRemark = binding.tvRemark.getText().toString();
                String productRemark = tvRemark.equals(getString(R.string.add_remark)) ? "" : tvRemark;
                intent.putExtra("productRemark", productRemark);
                intent.putExtra("remark_image", cart.remarkImage);
                ActivityLauncher.forSupportActivity(this)
                        .startActivityForResult(intent, (resultCode, data) -> onRemarkResult(resultCode, data));
                break;
            // The first tap only starts loading, because onPayTypesLoaded builds the list without
            // showing it.
            case R.id.ll_pay_type:
                if (payTypeDialog == null) {
                    presenter.loadPayTypes();
                } else {
                    payTypeDialog.show();
                }
                break;
            case R.id.sj_handler:
                if (handlerDialog == null) {
                    showLoadingDialog(R.string.loading);
                    presenter.loadStaffList(warehouse.warehouseId);
                } else {
                    handlerDialog.show();
                }
                break;
            // The three submit buttons differ only in stockStatus (full in-stock) and pendingExit
            // (batch in-stock, which jumps to the in-stock task after saving).
            case R.id.tv_save:
                pendingExit = false;
                submitOrder(cart, false, false, false);
                break;
            case R.id.tv_all_in_stock:
                pendingExit = false;
                submitOrder(cart, false, true, false);
                break;
            case R.id.tv_batch_in_stock:
                pendingExit = true;
                submitOrder(cart, false, false, false);
                break;
            case R.id.tv_int:
                EditTextUtils.stripTrailingZerosAndRefocus(binding.etReceivable);
                break;
            case R.id.sj_warehouse:
                if (this.warehouseDialog != null) {
                    this.warehouseDialog.show();
                }
                break;
            case R.id.sj_stock_order_date:
                showOrderDateDialog();
                break;
            // Flipping the checkbox fires its listener, which stores the new state.
            case R.id.ll_print:
                binding.cbPrint.setChecked(!binding.cbPrint.isChecked());
                break;
            // flowType 2 edits the other finances list; flowType 1 edits the other payable fees
            // that are added to the payable amount.
            case R.id.sj_other:
                showOtherCostDialog(2);
                break;
            case R.id.ll_cloud_print:
                binding.cbCloudPrint.setChecked(!binding.cbCloudPrint.isChecked());
                break;
            case R.id.tv_expenses_payable:
            case R.id.iv_expenses_payable:
                showOtherCostDialog(1);
                break;
            default:
                break;
        }
    }

    /**
     * Both the pay type and the flow type lists must be cached. A missing one is requested and
     * this method returns; the presenter callback calls it again. otherFinances is created empty
     * so the dialog always gets a list to edit. The dialog's result goes to
     * onOtherFinancesChanged.
     */
    private void showOtherCostDialog(int flowType) {
        if (expensePayTypes == null) {
            presenter.loadPayTypesWithSelection(true, flowType);
            return;
        }
        if (customFlowTypes == null) {
            presenter.loadOrderList(flowType);
            return;
        }
        if (cart.otherFinances == null) {
            cart.otherFinances = new ArrayList<>();
        }
        BaseDialog otherCostDialog = new OtherCostDialog(this, flowType,
                flowType == 2 ? cart.otherFinances : cart.otherPayableFinances, expensePayTypes, customFlowTypes,
                flow -> {
                    onOtherFinancesChanged(flowType, flow);
                });
        otherCostDialog.show();
    }

    /**
     * EventBus subscriber for changed custom flow types. Other-finance entries whose type no
     * longer exists are removed through the iterator, because removing from the list inside the
     * loop would break it. The remaining entries take the type's current name and cost-sharing
     * setting. The other payable fees are not touched.
     */
    @Subscribe
    public void onCustomFlowTypeChange(List<CustomFlowType> customFlowTypes) {
        this.customFlowTypes = customFlowTypes;
        if (cart.otherFinances != null) {
            for (Iterator<ExpenseInfo> iterator = cart.otherFinances.iterator(); iterator.hasNext(); ) {
                ExpenseInfo next = iterator.next();
                if (!(Stream.of(this.customFlowTypes).anyMatch(type -> isSameFlowType(next, type)))) {
                    iterator.remove();
                    continue;
                }
                // get() finds a match because the anyMatch check above passed for this entry.
                CustomFlowType first = Stream.of(this.customFlowTypes)
                        .filter(type -> isSameFlowTypeAlt(next, type))
                        .findFirst()
                        .get();
                next.flowTypeName = first.flowTypeName;
                next.shareCostType = first.shareCostType;
            }
            refreshOtherFinancesText();
        }
    }

    /**
     * Hardware keys are handled only on the vendor's devices: the confirm key does a plain save
     * like the save button, and F1 toggles printing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!DeviceProperties.DeviceChecks.isVendorBrand()) {
            return super.onKeyDown(keyCode, event);
        }
        if (KeyCodeUtils.isConfirmKey(keyCode)) {
            pendingExit = false;
            submitOrder(cart, false, false, false);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_F1) {
            binding.cbPrint.setChecked(!binding.cbPrint.isChecked());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the load error and leaves the screen.
     */
    public void onLoadDataFailed() {
        showToastResId(R.string.load_data_error);
        onBackPressed();
    }

    /**
     * Without a current pay type, the stored type is looked up by id and marked. Otherwise every
     * entry is marked by comparing ids with the current type. If nothing matched, the first entry
     * is taken. The matched entry from the list replaces payType, so the list dialog and the field
     * share one selected object. The dialog is rebuilt on every load.
     */
    public void onPayTypesLoaded(List<PayType> payTypes) {
        boolean selected = false;
        // 未选择支付方式时, 默认使用存储的支付方式
        if (payType == null && payTypes.size() > 0) {
            PayType localPayType =
                    (PayType) DataManager.getInstance().getObjectWithFlag("local.stock.pay.type",
                            PayType.class, false);
            if (localPayType != null) {
                for (PayType pt : payTypes) {
                    if (pt.payTypeId == localPayType.payTypeId) {
                        selected = true;
                        payType = pt;
                        payType.setSelected(true);
                    } else {
                        pt.setSelected(false);
                    }
                }
            }
        } else {
            for (PayType pt : payTypes) {
                if (!selected) {
                    selected = pt.payTypeId == payType.payTypeId;
                }
                pt.setSelected(pt.payTypeId == payType.payTypeId);
            }
        }
        if (!selected && payTypes.size() > 0) {
            payType = payTypes.get(0);
            payType.setSelected(true);
        }
        if (payType != null) {
            binding.tvPayType.setText(payType.payTypeName);
        }
        payTypeDialog = new BottomListDialog<>(hostActivity, payTypes,
                getString(R.string.choose_pay_type),
                R.style.BottomDialog);
        payTypeDialog.setOnItemSelectedListener((position, obj) -> setPayType(position, (PayType) obj));
    }

    // init步骤添加选中判定,默认选中第一个
    private void initWarehouse() {
        List<Warehouse> warehouses = presenter.getWarehousesForCheckout();
        if (warehouses != null && warehouses.size() != 0) {
            // 初选默认选项
            warehouse = warehouses.get(0);
            warehouse.setSelected(true);
            if (warehouses.size() > 1) {
                warehouseDialog = new BottomListDialog<>(hostActivity, warehouses,
                        getString(R.string.in_stock_warehouse),
                        R.style.BottomDialog);
                warehouseDialog.setOnItemSelectedListener((position, obj) -> setWarehouse(position,
                        (Warehouse) obj));
                // 缓存选择的仓库
                Warehouse cacheWarehouse = (Warehouse) DataManager.getInstance()
                        .getObjectWithFlag(LOCAL_STOCK_WAREHOUSE, Warehouse.class, false);
                if (cacheWarehouse != null) {
                    for (Warehouse wareH : warehouses) {
                        if (wareH.warehouseId == cacheWarehouse.warehouseId) {
                            warehouse.setSelected(false);
                            warehouse = wareH;
                            warehouse.setSelected(true);
                        } else {
                            wareH.setSelected(false);
                        }
                    }
                }
                // 新单据: 优先使用购物车上的仓库
                if (cart.orderId == 0 && cart.warehouseId != 0 && cart.warehouseId != warehouse.warehouseId) {
                    for (Warehouse wareH : warehouses) {
                        if (wareH.warehouseId == cart.warehouseId) {
                            warehouse.setSelected(false);
                            warehouse = wareH;
                            warehouse.setSelected(true);
                            break;
                        }
                    }
                }
                binding.sjWarehouse.getRightIcon().setVisibility(View.VISIBLE);
            } else {
                binding.sjWarehouse.getRightIcon().setVisibility(View.GONE);
            }
        } else {
            binding.sjWarehouse.getRightIcon().setVisibility(View.GONE);
            warehouse = sessionManager.getSyncManager().getFirstWarehouse();
        }
        // 已存在的进货订单使用订单上的仓库
        if (cart.orderId != 0 && cart.warehouseId != 0) {
            warehouse.setSelected(false);
            warehouse = new Warehouse();
            warehouse.warehouseId = cart.warehouseId;
            warehouse.warehouseName = cart.warehouseName;
            if (warehouses != null) {
                for (Warehouse wareH : warehouses) {
                    if (wareH.warehouseId == warehouse.warehouseId) {
                        wareH.setSelected(true);
                        break;
                    }
                }
            }
        }
        // 是否开启多仓
        binding.sjWarehouse.setSettingText(warehouse.warehouseName);
        binding.sjWarehouse.setVisibility(
                sessionManager.getSyncManager().hasDepartmentFlag() ? View.VISIBLE :
                        View.GONE);
    }

    /**
     * Confirm callback of the error dialog.
     */
    private void onCloseConfirmed(boolean isBack, View v) {
        if (isBack) {
            onBackPressed();
        }
    }

    /**
     * The chosen date becomes the order's businessTime on the next submit.
     */
    private void setOrderDate(long date) {
        businessTime = date;
        binding.sjStockOrderDate.setSettingText(DateUtils.formatTime(date, "yyyy-MM-dd"));
    }

    /**
     * Sets the fee total stale before editing. An amount of 0 removes the entry from the adapter
     * data, which comes from cart.otherPayableFinances. The payable is rebuilt at the current
     * discount rate. Example: total 100, rate 95, fees now 8 give 95 + 8 = "103.00".
     */
    private void updateExpenseAmount(ExpenseInfo info, EditDialog editDialog, String amount) {
        cart.otherAmount = -1;
        double amountDouble = NumberUtils.parseDouble(amount);
        if (amountDouble == 0) {
            expensesPayableAdapter.getData().remove(info);
        } else {
            info.amount = amountDouble;
        }
        expensesPayableAdapter.notifyDataSetChanged();
        double discountLimit = DoubleUtils.add2(
                DoubleUtils.multiply2(getTotalDiscountLimit(), DoubleUtils.divide2(discountRate, 100)),
                getOtherAmount());
        binding.etReceivable.setText(NumberFormatUtils.formatDecimal(discountLimit, decimalDigits));
        binding.etReceivable.selectAll();
        editDialog.dismiss();
    }

    /**
     * Opens an edit dialog prefilled with the fee's current amount. Confirming goes to
     * updateExpenseAmount.
     */
    private void onExpenseItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExpenseInfo expenseInfo = expensesPayableAdapter.getItem(position);
        if (expenseInfo != null) {
            EditDialog editDialog = new EditDialog(hostActivity, expenseInfo.flowTypeName, "",
                    NumberFormatUtils.formatDecimal(expenseInfo.amount, decimalDigits));
            editDialog.setOnConfirmListener(editText -> updateExpenseAmount(expenseInfo, editDialog,
                    editText));
            editDialog.show();
            // The input type is set after show(), and the text is selected so typing replaces the
            // old amount. POS devices again get no soft keyboard.
            editDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
            EditText editText = editDialog.getEditText();
            editText.setSelectAllOnFocus(true);
            editText.selectAll();
            if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                EditTextUtils.disableSoftInput(editText);
            }
        }
    }

    /**
     * The rate is the product amount after discount as a percentage of the total, and it is kept
     * for later fee changes. Example: total 200, payable 190 with fees 10 give 180, so the label
     * shows "20.00(90.00%)".
     */
    private void refreshDiscountText() {
        if (cart == null) {
            return;
        }
        double totalAmount = getTotalDiscountLimit();
        double userInputAmount = getReceivableAmount();
        discountRate = DoubleUtils.divideAsPercent(userInputAmount, totalAmount, decimalDigits);
        binding.tvDiscount.setText(String.format("%s(%s%s)",
                NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(totalAmount, userInputAmount), decimalDigits),
                NumberFormatUtils.formatDecimal(discountRate, 2),
                "%"));
    }

    /**
     * The void option shows only for saved orders. The same check decides between voiding and
     * clearing the cart.
     */
    private void onActionBarRightClick(Object o) {
        showObsoleteDialog(cart.orderId != 0 && !TextUtils.isEmpty(cart.orderNo));
    }

    /**
     * Gaining focus fills the paid field only when it is empty; a typed value is never overwritten
     * here.
     */
    private void onReceivedFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (view.getId() == binding.etReceived.getId()) {
                fillReceived(false);
            }
        }
    }

    /**
     * Switching the balance toggle changes which balance texts are shown and recomputes the amount
     * used.
     */
    private void onSupplierBalanceToggled(CompoundButton buttonView, boolean isChecked) {
        showBalanceViews(isChecked);
        refreshSupplierBalanceUsage();
    }

    /**
     * Shows all remark images in the previewer, starting at the tapped one.
     */
    private void onRemarkImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<MediaBean> imgUrls = new ArrayList<>();
        for (String url : remarkImageAdapter.getData()) {
            MediaBean bean = new MediaBean(url, false);
            imgUrls.add(bean);
        }
        Intent intent = new Intent(hostActivity, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", imgUrls);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    /**
     * Stores the print checkbox state that initData restores.
     */
    private static void saveStockPrintSetting(CompoundButton buttonView, boolean isChecked) {
        DataManager.getInstance().putObjectWithFlag(LOCAL_STOCK_CHECKOUT_PRINT, isChecked, false);
    }

    /**
     * Stores the cloud print checkbox state that initData restores.
     */
    private static void saveCloudPrintSetting(CompoundButton buttonView, boolean isChecked) {
        DataManager.getInstance().putObjectWithFlag(LOCAL_STOCK_CHECKOUT_CLOUD_PRINT, isChecked, false);
    }

    /**
     * The choice is stored for initWarehouse to reuse next time. The staff list is reloaded for
     * the new warehouse, and onHandlersLoaded drops a handler who is not in it.
     */
    private void setWarehouse(int position, Warehouse warehouse) {
        this.warehouse = warehouse;
        binding.sjWarehouse.setSettingText(this.warehouse.warehouseName);
        DataManager.getInstance().putObjectWithFlag(LOCAL_STOCK_WAREHOUSE, this.warehouse, false);
        presenter.loadStaffList(this.warehouse.warehouseId);
    }

    /**
     * 创建订单日期选择对话框
     */
    private SingleDateChooseDialog createOrderDateDialog() {
        return SingleDateChooseDialog.builder(hostActivity)
                .setTitle(hostActivity.getString(R.string.choose_order_date))
                .setSelectedDate(businessTime == 0 ? System.currentTimeMillis() : businessTime)
                .setInitialDate(DateUtils.getNearFutureMillis())
                .setListener(this::setOrderDate)
                .setCancelable(false)
                .build();
    }

    /**
     * A new order, or one without a follower, uses the session staff. A saved order rebuilds its
     * follower from the cart fields. The staff list for the warehouse is loaded next to check and
     * mark the handler.
     */
    private void initHandler() {
        if (cart.orderId == 0 || cart.followerId == 0) {
            handler = DIProvider.getProductManager().getStaff();
        } else {
            handler = new Staff();
            handler.staffId = cart.followerId;
            handler.staffName = cart.followerName;
        }
        binding.sjHandler.setSettingText(handler.staffName);
        presenter.loadStaffList(warehouse.warehouseId);
    }

    /**
     * With receivableChanged false, only an empty paid field is filled. The value is payable minus
     * the already paid amount, minus the supplier balance when the toggle is on, and is floored at
     * 0. Example: payable 100, paid 30, balance 50 gives 20; with balance 80 the result is −10,
     * which becomes 0.
     */
    private void fillReceived(boolean receivableChanged) {
        if (!receivableChanged && !TextUtils.isEmpty(binding.etReceived.getText().toString())) {
            return;
        }
        if (cart == null) {
            return;
        }
        if (!AuthorityChecker.hasOrderAuthority(256L)) {
            return;
        }
        double total = DoubleUtils.subtract2(NumberUtils.parseDouble(binding.etReceivable.getText().toString()),
                cart.realPayAmount);
        if (supplierCollect != null && binding.tbSupplierBalance.isChecked()) {
            // 冲减掉使用的供应商余额
            total = DoubleUtils.subtract2(total, supplierCollect.supplierBalance);
            if (total < 0) {
                total = 0;
            }
        }

        // A zero result clears the field. When the payable itself changed, the flow goes on so the
        // cursor still returns to the payable field.
        if (total == 0 && !receivableChanged) {
            binding.etReceived.setText("");
            return;
        }
        String text = total == 0 ? "" : NumberFormatUtils.formatDecimal(total, decimalDigits);
        binding.etReceived.setText(text);
        if (NumberUtils.parseDouble(binding.etReceivable.getText().toString()) != 0) {
            //金额不等于0的话，就将实收全选
            binding.etReceived.selectAll();
        }
        // Writing the paid field can move focus, so the cursor is put back where the user is
        // typing.
        if (receivableChanged) {
            EditTextUtils.moveCursorToEnd(binding.etReceivable);
        }
    }

    /**
     * 计算并显示本次使用的供应商余额和剩余余额
     */
    private void refreshSupplierBalanceUsage() {
        double maxBalance, totalAmount, supplierBalance, maxUsageAmount, residueBalance;
        double receivedInputAmount = NumberUtils.parseDouble(binding.etReceived.getText().toString());
        if (supplierCollect != null && binding.tbSupplierBalance.isChecked()) {
            maxUsageAmount = DoubleUtils.add2(receivedInputAmount, cart.realPayAmount);
            maxBalance = DoubleUtils.add2(maxUsageAmount, supplierCollect.supplierBalance);
            totalAmount = NumberUtils.parseDouble(binding.etReceivable.getText().toString());
            supplierBalance = supplierCollect.supplierBalance;
            if (maxBalance > totalAmount) {
                supplierBalance = DoubleUtils.subtract2(totalAmount, maxUsageAmount);
            }
            // 可用余额小于等于0时不使用余额
            if (supplierBalance <= 0) {
                binding.tbSupplierBalance.setChecked(false);
                showBalanceViews(false);
            } else {
                binding.tvUseBalanceValue.setText(NumberFormatUtils.formatDecimal(supplierBalance, decimalDigits));
                residueBalance = DoubleUtils.subtract2(supplierCollect.supplierBalance, supplierBalance);
                binding.tvResidueBalance.setText(String.format("(%s:%s)", getString(R.string.residue),
                        NumberFormatUtils.formatDecimal(residueBalance, decimalDigits)));
            }
        }
    }

    /**
     * For unsaved carts, confirming clears the shopping cart; for saved orders, it voids the order
     * through the presenter.
     */
    private void showObsoleteDialog(boolean isObsolete) {
        StringBuilder dialogContent = new StringBuilder();
        if (!isObsolete) {
            dialogContent.append(getString(R.string.sure));
            dialogContent.append(getString(R.string.cancel_stock_order));
        } else {
            dialogContent.append(getString(R.string.obsolete_stock_order));
        }
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setContent(dialogContent.toString())
                .create(this);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                if (!isObsolete) {
                    presenter.clearShoppingCart();
                } else {
                    presenter.voidStockOrder();
                }
            }
        });
        dialog.show();
    }

    /**
     * The cart's product total rounded to decimalDigits. Discount and payable checks use it as the
     * upper bound of the product amount.
     */
    private double getTotalDiscountLimit() {
        return DoubleUtils.round(cart.totalAmount, decimalDigits);
    }

    /**
     * otherAmount = -1 marks the cached fee total as stale. The callers that change the payable
     * fees set it first, and the next read sums the list again.
     */
    private double getOtherAmount() {
        if (cart.otherAmount == -1) {
            cart.otherAmount = 0;
            // 总计所有的其他应付费用
            for (ExpenseInfo expenseInfo : cart.otherPayableFinances) {
                cart.otherAmount = DoubleUtils.add2(cart.otherAmount, expenseInfo.amount);
            }
        }
        return cart.otherAmount;
    }

    /**
     * The payable field minus other fees, that is, the product amount after discount.
     */
    private double getReceivableAmount() {
        return DoubleUtils.subtract2(NumberUtils.parseDouble(binding.etReceivable.getText().toString().trim()),
                getOtherAmount());
    }

    /**
     * The adapter and list setup happen once. Each showCart call rebinds the data to the cart's
     * payable fee list, and tapping a fee child view opens its amount editor.
     */
    private void initExpensesPayableList() {
        if (expensesPayableAdapter == null) {
            expensesPayableAdapter = new ExpensesPayableAdapter();
            binding.rvExpensesPayable.setLayoutManager(new LinearLayoutManager(this));
            binding.rvExpensesPayable.setHasFixedSize(true);
            binding.rvExpensesPayable.setItemAnimator(new DefaultItemAnimator());
            binding.rvExpensesPayable.setAdapter(expensesPayableAdapter);
            expensesPayableAdapter.setOnItemChildClickListener((adapter, view, position) -> onExpenseItemClick(adapter,
                    view, position));
        }
        expensesPayableAdapter.setNewData(cart.otherPayableFinances);
    }

    /**
     * The grid is set up once. Each call splits the comma-separated image string again, and an
     * empty string gives an empty grid.
     */
    private void initRemarkImages() {
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(hostActivity, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener((adapter, view, position) -> onRemarkImageItemClick(adapter, view,
                    position));
        }

        List<String> remarkImageData = new ArrayList<>();
        if (!TextUtils.isEmpty(cart.remarkImage)) {
            String[] remarkImages = cart.remarkImage.split(",");
            Collections.addAll(remarkImageData, remarkImages);
        }
        remarkImageAdapter.setNewData(remarkImageData);
    }

    /**
     * Until the cart and supplier summary are both present, the toggle stays enabled. After that,
     * it is enabled only for a non-negative payable that is not yet fully paid. Example: payable
     * 100 with 100 already paid disables it.
     */
    private void refreshSupplierBalanceEnabled() {
        if (cart == null || supplierCollect == null) {
            binding.tbSupplierBalance.setEnabled(true);
            return;
        }
        double totalAmount = NumberUtils.parseDouble(binding.etReceivable.getText().toString());
        boolean shouldEnable = totalAmount >= 0 && cart.realPayAmount < totalAmount;
        binding.tbSupplierBalance.setEnabled(shouldEnable);
    }
}
