/*
 * Runs the last step of a stock transfer. The user picks the out and in warehouses, an operator, a
 * remark and the print options, then saves or completes the cart through the injected presenter.
 * The cart is taken from the stock manager when the activity is constructed. onPostInit wires the
 * clicks, the checkbox listeners and the two warehouse targets, and initData restores the stored
 * print flags and starts loading staff. The presenter calls back into setOperators, onSaveSucceed
 * and showErrorDialog, and a submit button reads the chosen warehouses, the chosen staff and the
 * remark view.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import app.model.Selectable;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.databinding.ActivityTransferCheckoutBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import remark.RemarkDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TransferCheckOutActivity extends TransferCheckOutHiltActivity implements BaseView, View.OnClickListener {

    /**
     * Texts shown in the warehouse fields while nothing is chosen; they are read in onPreInit
     * rather than at declaration, since resources are not available while the activity is being
     * constructed.
     */
    String inWarehouseHint, outWarehouseHint;
    @Inject
    TransferCheckoutPresenter presenter;
    @Inject
    WarehouseDialog warehouseDialog;
    private Warehouse outWarehouse;
    private Warehouse inWarehouse;
    private Staff selectedStaff;
    /**
     * The operator popup is built over this same list in initOperatorPopup, and setOperators
     * refills it in place rather than replacing it, so the popup sees the new entries.
     */
    private final List staffList = new ArrayList<>();
    private SimpleListPopupWindow operatorPopup;
    /**
     * These hold color resource ids, not colors; ContextCompat.getColor resolves them when a
     * warehouse field switches between its chosen and hint states.
     */
    int colorBlack = R.color.black;
    int colorHint = R.color.color_A3A3A3;
    @Inject
    AppManager transferManager;
    private final TransferCart transferCart;

    public TransferCheckOutActivity() {
        // The cart is read once here and kept final, so the isEdit checks and the remark shown in
        // initData all work on the cart that existed when the screen was constructed.
        this.transferCart = DIProvider.getStockManager().getTransferManager().getCartOrThrow();
    }

    @Override
    protected void onPreInit() {
        inWarehouseHint = getString(R.string.select_in_warehouse);
        outWarehouseHint = getString(R.string.select_out_warehouse);
    }

    @Override
    protected void onPostInit() {
        // The two checkboxes are also click targets, but onClick has no case for them; their
        // changes reach storage only through the checked-change listeners set next.
        setClickListeners(this, ((ActivityTransferCheckoutBinding) binding).tvOperator, ((ActivityTransferCheckoutBinding) binding).tvPrint,
                ((ActivityTransferCheckoutBinding) binding).tvRemark, ((ActivityTransferCheckoutBinding) binding).ivRemark,
                ((ActivityTransferCheckoutBinding) binding).tvComplete, ((ActivityTransferCheckoutBinding) binding).tvSave,
                ((ActivityTransferCheckoutBinding) binding).tvIn, ((ActivityTransferCheckoutBinding) binding).tvOut,
                ((ActivityTransferCheckoutBinding) binding).cbPrint, ((ActivityTransferCheckoutBinding) binding).tvCloudPrint,
                ((ActivityTransferCheckoutBinding) binding).cbCloudPrint);

        ((ActivityTransferCheckoutBinding) binding).cbPrint.setOnCheckedChangeListener((buttonView, isChecked) -> TransferCheckOutActivity.this.onPrintChecked(buttonView, isChecked));
        ((ActivityTransferCheckoutBinding) binding).cbCloudPrint.setOnCheckedChangeListener((buttonView, isChecked) -> TransferCheckOutActivity.this.onCloudPrintChecked(buttonView, isChecked));

        // Each target key ties popup selections to one handler; showPopup in onClick uses the same
        // keys, and onRelease removes both registrations.
        warehouseDialog.registerTarget(this, "local.allot.warehouse_in",
                (data, selectedIndex) -> TransferCheckOutActivity.this.onInWarehouseSelected((Warehouse) data, (Integer) selectedIndex));
        warehouseDialog.registerTarget(this, "local.allot.warehouse_out",
                (data, selectedIndex) -> TransferCheckOutActivity.this.onOutWarehouseSelected((Warehouse) data, (Integer) selectedIndex));

        ((ActivityTransferCheckoutBinding) binding).actionBar.setRightOnClickListener(TransferCheckOutActivity.this::showResetDialog);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // The registrations made in onPostInit are dropped here, so later warehouse selections are
        // no longer routed to this activity.
        warehouseDialog.unregisterTarget(this);
    }

    @Override
    protected void initData() {
        if (LocaleUtils.resolveLanguageId() == 5) {
            ((ActivityTransferCheckoutBinding) binding).actionBar.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            ((ActivityTransferCheckoutBinding) binding).actionBar.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        }
        // Boolean.parseBoolean yields true only for the text true in any letter case, so a missing
        // or null stored value leaves the box unchecked.
        String value = DataManager.getInstance().getStoredValue("local.transfer.checkout.print", false);
        ((ActivityTransferCheckoutBinding) binding).cbPrint.setChecked(Boolean.parseBoolean(value));
        String cloudPrintValue = DataManager.getInstance().getStoredValue("local.transfer.checkout.cloud.print", false);
        ((ActivityTransferCheckoutBinding) binding).cbCloudPrint.setChecked(Boolean.parseBoolean(cloudPrintValue));

        // Only an edited cart shows its existing remark and the obsolete-order action; a new cart
        // leaves the remark view and the action bar untouched.
        if (transferCart.isEdit()) {
            if (!TextUtils.isEmpty(transferCart.remark)) {
                ((ActivityTransferCheckoutBinding) binding).tvRemark.setText(transferCart.remark);
            }
            ((ActivityTransferCheckoutBinding) binding).actionBar.showRightTextRes(R.string.obsolete_order, R.color.black);
        }
        // The popup must exist before staff loading starts, because setOperators calls
        // operatorPopup.refresh when the presenter delivers the list.
        initOperatorPopup();
        presenter.loadStaffs();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operator: {
                operatorPopup.show(hostActivity, ((ActivityTransferCheckoutBinding) binding).tvOperator);
                break;
            }
            // Toggling the box fires onPrintChecked, so tapping the label also stores the new
            // value; the cloud label below works the same way.
            case R.id.tv_print: {
                ((ActivityTransferCheckoutBinding) binding).cbPrint.setChecked(!((ActivityTransferCheckoutBinding) binding).cbPrint.isChecked());
                break;
            }
            case R.id.tv_cloud_print: {
                ((ActivityTransferCheckoutBinding) binding).cbCloudPrint.setChecked(!((ActivityTransferCheckoutBinding) binding).cbCloudPrint.isChecked());
                break;
            }
            // The icon opens the quick remark dialog and the text opens the full editor; both end
            // by writing tvRemark, which is what the submit buttons read.
            case R.id.iv_remark: {
                showRemarkInput();
                break;
            }
            case R.id.tv_remark: {
                openRemarkEditor();
                break;
            }
            case R.id.tv_out: {
                warehouseDialog.showPopup(this, "local.allot.warehouse_out", ((ActivityTransferCheckoutBinding) binding).tvOut);
                break;
            }
            case R.id.tv_in: {
                warehouseDialog.showPopup(this, "local.allot.warehouse_in", ((ActivityTransferCheckoutBinding) binding).tvIn);
                break;
            }
            // Save and complete differ only in the fourth argument, 0 here and 1 for complete;
            // both send the remark view's current text and whatever warehouses and staff are
            // selected, which may still be null.
            case R.id.tv_save: {
                presenter.submitTransferOrder(outWarehouse, inWarehouse, ((ActivityTransferCheckoutBinding) binding).tvRemark.getText().toString(), 0, selectedStaff);
                break;
            }
            case R.id.tv_complete: {
                presenter.submitTransferOrder(outWarehouse, inWarehouse, ((ActivityTransferCheckoutBinding) binding).tvRemark.getText().toString(), 1, selectedStaff);
                break;
            }
            default:
                break;
        }
    }

    private void openRemarkEditor() {
        Intent intent = new Intent(this, AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 26);
        // The current remark goes out under productRemark, and onRemarkResult reads the edited
        // text back from the same key.
        intent.putExtra("productRemark", ((ActivityTransferCheckoutBinding) binding).tvRemark.getText().toString());
        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, (resultCode, data) -> TransferCheckOutActivity.this.onRemarkResult(resultCode, data));
    }

    /**
     * Presenter callback with the loaded staff: the given staff becomes the current operator, the
     * list is refilled in place and the popup redraws from it.
     */
    public void setOperators(List result, Staff selected) {
        selectedStaff = selected;
        ((ActivityTransferCheckoutBinding) binding).tvOperator.setText(selected.staffName);

        staffList.clear();
        staffList.addAll(result);
        operatorPopup.refresh();
    }

    /**
     * closeScreen here calls onBackPressed, so the screen is already closing when the print
     * screens are started.
     */
    public void onSaveSucceed(TransferOrder transferOrder) {
        showToastResId(R.string.save_succeed);
        closeScreen();
        // Example: with both boxes checked and neither a cloud printer nor a default printer
        // configured, isPrint becomes false, so only the cloud print screen opens.
        boolean isPrint = ((ActivityTransferCheckoutBinding) binding).cbPrint.isChecked();
        // With both print options on, local printing is skipped when no print configuration exists
        if (((ActivityTransferCheckoutBinding) binding).cbPrint.isChecked() && ((ActivityTransferCheckoutBinding) binding).cbCloudPrint.isChecked()) {
            if (transferManager.getPrintManager().getServiceCloudPrinter() == null && transferManager.getPrintManager().getDefaultPrinter() == null) {
                isPrint = false;
            }
        }
        if (isPrint) {
            PrintEntryActivity.startPrintTransferOrder(this, transferOrder, true);
        }
        // Cloud printing does not depend on isPrint, so with both boxes checked and a printer
        // configured, both print screens start, local first.
        if (((ActivityTransferCheckoutBinding) binding).cbCloudPrint.isChecked()) {
            PrintEntryActivity.startPrintCloudTransfer(this, transferOrder.orderId, true);
        }
    }

    /**
     * True only when both warehouses are chosen and the presenter contains each id; an out
     * warehouse whose id the presenter does not contain keeps complete hidden even with both
     * chosen.
     */
    private boolean canComplete() {
        return inWarehouse != null && outWarehouse != null &&
                presenter.isWarehouseContained(inWarehouse.warehouseId) &&
                presenter.isWarehouseContained(outWarehouse.warehouseId);
    }

    private void initOperatorPopup() {
        operatorPopup = new SimpleListPopupWindow(hostActivity, staffList);
        operatorPopup.setOnItemSelectListener((position, data) -> TransferCheckOutActivity.this.onOperatorSelected(position, data));
    }

    /**
     * A result other than RESULT_OK, or one with no data, leaves the remark unchanged.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            ((ActivityTransferCheckoutBinding) binding).tvRemark.setText(remark);
        }
    }

    /**
     * Each change is stored under the same key initData reads, so the choice comes back on the
     * next visit; the cloud box below does the same with its own key.
     */
    private static void onPrintChecked(CompoundButton buttonView, boolean isChecked) {
        DataManager.getInstance().putObjectWithFlag("local.transfer.checkout.print", isChecked, false);
    }

    private static void onCloudPrintChecked(CompoundButton buttonView, boolean isChecked) {
        DataManager.getInstance().putObjectWithFlag("local.transfer.checkout.cloud.print", isChecked, false);
    }

    private void onOperatorSelected(int position, Selectable data) {
        // The cast relies on staffList holding Staff entries, as filled by setOperators.
        selectedStaff = (Staff) data;
        ((ActivityTransferCheckoutBinding) binding).tvOperator.setText(selectedStaff.staffName);
    }

    private void onResetConfirmed(Dialog dialog) {
        presenter.saveTransferCart();
    }

    /**
     * Confirming an error closes the screen, because closeScreen leaves it.
     */
    private void onHintDialogConfirmed(View v) {
        closeScreen();
    }


    private void onRemarkInput(String key, String remark) {
        ((ActivityTransferCheckoutBinding) binding).tvRemark.setText(remark);
    }

    /**
     * An edited cart gets the invalid-order prompt and a new cart the reset prompt; in both cases
     * confirming calls presenter.saveTransferCart through onResetConfirmed.
     */
    private void showResetDialog(Object data) {
        ChooseDialog.Builder builder = ChooseDialog.createBuilder(this);
        int resId = transferCart.isEdit() ? R.string.invalid_transfer_order_tip : R.string.reset_transfer_tip;
        builder.setTitleRes(resId)
                .setRightListener(dialog -> TransferCheckOutActivity.this.onResetConfirmed(dialog)).buildAndShow();
    }

    /**
     * A null warehouse clears the choice: the hint text and hint color come back and the complete
     * button hides, since canComplete needs both warehouses.
     */
    private void onInWarehouseSelected(Warehouse warehouse, int selectedIndex) {
        ((ActivityTransferCheckoutBinding) binding).tvIn.setText(warehouse == null ? inWarehouseHint : warehouse.warehouseName);
        ((ActivityTransferCheckoutBinding) binding).tvIn.setTextColor(ContextCompat.getColor(this, warehouse == null ? colorHint : colorBlack));
        // This is assigned before canComplete runs on the next line, which reads this field.
        inWarehouse = warehouse;
        ((ActivityTransferCheckoutBinding) binding).tvComplete.setVisibility(canComplete() ? View.VISIBLE : View.GONE);
    }

    private void onOutWarehouseSelected(Warehouse warehouse, int selectedIndex) {
        ((ActivityTransferCheckoutBinding) binding).tvOut.setText(warehouse == null ? outWarehouseHint : warehouse.warehouseName);
        ((ActivityTransferCheckoutBinding) binding).tvOut.setTextColor(ContextCompat.getColor(this, warehouse == null ? colorHint : colorBlack));
        outWarehouse = warehouse;
        ((ActivityTransferCheckoutBinding) binding).tvComplete.setVisibility(canComplete() ? View.VISIBLE : View.GONE);
        // Unlike the in handler, only a non-null out warehouse is passed to the presenter;
        // clearing it tells the presenter nothing.
        if (warehouse != null) {
            presenter.onWarehouseChanged(warehouse);
        }
    }

    private void showRemarkInput() {
        RemarkDialog dialog = new RemarkDialog(this, getPriceDecimals());
        // The chosen text replaces tvRemark, and onRemarkInput ignores the key argument.
        dialog.setOnRemarkSelectedListener((textId, input) -> TransferCheckOutActivity.this.onRemarkInput(textId, input));
        dialog.setTitleAndCacheKey(getString(R.string.remark), "local.order.transfer.orderRemark");
        dialog.showDialog();
    }

    /**
     * Overridden to leave the screen, so every closeScreen call in this class also closes it.
     */
    @Override
    public void closeScreen() {
        onBackPressed();
    }

    @Override
    protected TransferCheckoutPresenter createPresenter() {
        // This returns the injected field, so the base class injection must already have run when
        // the base activity asks for the presenter.
        return presenter;
    }

    @Override
    protected ActivityTransferCheckoutBinding createBinding() {
        return ActivityTransferCheckoutBinding.inflate(getLayoutInflater());
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, TransferCheckOutActivity.class));
    }

    /**
     * Shown for errors the presenter reports; its single button leaves the screen through
     * onHintDialogConfirmed.
     */
    public void showErrorDialog(String errorTip) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(errorTip)
                .create(this);
        dialog.setListener(v -> TransferCheckOutActivity.this.onHintDialogConfirmed(v));
        dialog.show();
    }

    public void onWarehouseDialogBack(Warehouse warehouse) {
        // Backs out of the screen whichever warehouse is passed.
        onBackPressed();
    }
}
