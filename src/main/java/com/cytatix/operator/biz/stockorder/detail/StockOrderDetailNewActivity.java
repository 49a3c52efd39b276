/*
 * Shows the detail screen for one stock order whose id arrives in the "order_id" extra, and offers
 * the actions allowed on it. initData sets up views and the option buttons, then asks the
 * presenter for the order header and the first page of products. The presenter answers through the
 * view callbacks: showOrder stores the order and redraws every field, and showOrderItems refills
 * the product list. Most actions either call the presenter or open another screen; when that
 * screen returns RESULT_OK, or an event-bus update arrives, the order is reloaded. The stockOrder
 * field stays null until showOrder runs, and nearly every action reads it.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.stockorder.detail.expense.OrderDetailExpenseAdapter;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.biz.stockorder.log.StockOrderLogActivity;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;
import com.cytatix.operator.biz.stockorder.pay.StockOrderPayActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.transfer.orderDetail.ItemPopupHelper;
import com.cytatix.operator.biz.transfer.orderDetail.OptionItem;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityStockOrderDetailNewBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.ExpenseInfo;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Acts as both the presenter's view and the click handler for the header widgets. The base class
 * supplies binding, presenter, hostActivity and the init hooks used below.
 */
@SuppressWarnings({"WeakerAccess", "unchecked"})
public class StockOrderDetailNewActivity extends HiltStockOrderDetailActivityBase implements StockOrderDetailView, View.OnClickListener {

    // createPresenter hands this injected instance to the base class, so the inherited presenter
    // field and this field are the same object.
    @Inject
    StockOrderDetailPresenter stockOrderDetailPresenter;
    @Inject
    StockManager stockOrderManager;
    @Inject
    BasicDataManager shopManager;
    @Inject
    ModuleFlagChecker rightsManager;
    /**
     * 进销存单据ID
     */
    private long orderId;
    // Set by showOrder and replaced on each reload; the option filters and refreshOrderViews read
    // it without a null check.
    private StockOrder stockOrder;
    // productAdapter is built from this list in initData, and the code always clears and refills
    // this same list instead of reassigning it before notifying the adapter.
    private List<ProductExtend> productExtends;
    private StockOrderDetailProductAdapter productAdapter;
    private OrderDetailRemarkImageAdapter remarkImageAdapter;
    // Popup holding the options that do not fit in the button bar; buildOptions recreates it on
    // every rebuild, and it is null before the first build.
    private ItemPopupHelper moreOptionAdapter;
    // Read once in onPreInit from rightsManager.isModule2Enabled; it gates the supplier, payable,
    // discount and price-detail views.
    protected boolean canEditPrice;
    // Last value reported by showOrderItems; onRefresh only requests another page while it is
    // true.
    private boolean hasMore = true;
    // 41: opened read-only as the original order of another stock order
    private int fromType;

    // Created in initOptions, each pairing a label with an action and, for some, a filter that
    // buildOptions consults through isVisible.
    private OptionItem
            salesReturnOption,
            editOption,
            allInStockOption,
            batchInStockOption,
            payOption,
            refundOption,
            copyOption,
            invalidOption,
            localPrintOption,
            cloudPrintOption,
            moreOption,
            electronicBillOption;

    // Master ordered list that decides the button order; the status switch in updateStatusView
    // only decides which of these appear.
    private List<OptionItem> options;


    // The adapter and view arguments are unused; every remark image URL becomes a MediaBean, and
    // the tapped position is passed as the image to open first.
    private void openImagePreview(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<MediaBean> images = new ArrayList<>();
        for (String url : remarkImageAdapter.getData()) {
            images.add(new MediaBean(url, false));
        }
        Intent intent = new Intent(this, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", images);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    @Override
    protected StockOrderDetailPresenterContract createPresenter() {
        return stockOrderDetailPresenter;
    }

    // Shared by the all-in-stock and batch-in-stock options; both need order authority 64 and the
    // order's warehouseId among the warehouses returned by getWarehouseList2(true).
    private boolean canInStockAll() {
        if (!AuthorityChecker.hasOrderAuthority(64L)) {
            return false;
        }

        return Stream.of(shopManager.getWarehouseList2(true)).anyMatch(this::isSameWarehouse);
    }

    private boolean isSameWarehouse(Warehouse warehouse) {
        return warehouse.warehouseId == stockOrder.warehouseId;
    }

    // Requires order authority 256 and money that can still be refunded. For payable 100 and
    // realPay 0 it returns false, and for payable 100 and realPay 40 it returns true. For payable
    // -50, realPay -50 returns false and realPay -20 returns true.
    private boolean canRefund() {
        if (!AuthorityChecker.hasOrderAuthority(256L)) {
            return false;
        }

        if (stockOrder.payableAmount >= 0) {
            if (stockOrder.realPayAmount == 0)
                return false;
        } else {
            if (stockOrder.realPayAmount == stockOrder.payableAmount)
                return false;
        }

        return true;
    }

    // Same bit test on orderFlag as canEditOrder, canChangeSupplier and the ivChangeSupplier
    // visibility; an order with bit 0x10 set hides both the invalid and edit options.
    private boolean canInvalidOrder() {
        return (stockOrder.orderFlag & 0x10) == 0;
    }

    private boolean canEditOrder() {
        return (stockOrder.orderFlag & 0x10) == 0;
    }

    // Uses the same authority bit 256 as canRefund. Only visitor orders are limited by balance:
    // payable 100 with realPay 100 leaves 0, so the option hides. Non-visitor orders pass whenever
    // the authority check passes.
    private boolean canPay() {
        if (!AuthorityChecker.hasOrderAuthority(256L)) return false;
        if (stockOrder.isVisitor()) {
            if (DoubleUtils.subtract2(stockOrder.payableAmount, stockOrder.realPayAmount) <= 0)
                return false;
        }
        return true;
    }

    public void openOrderLog() {
        Intent intent = new Intent(this, StockOrderLogActivity.class);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
    }

    private void onTopBarRightClicked(View view) {
        openOrderLog();
    }

    // Ignored on read-only screens. The spec screen opens only when the first SKU has elements,
    // which assumes skuList is never empty.
    private void onProductItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (fromType == 41) return;
        ProductExtend product = productExtends.get(position);

        if (product.stockOrderProduct.skuList.get(0).elements.size() == 0) return;

        Intent intent = new Intent(this, StockOrderProductSpecActivity.class);
        intent.putExtra("product", SerializeUtils.serialize(product));
        startActivity(intent);
    }

    // Load-more handler that passes false for the next page; the initial load and
    // refreshAfterUpdate pass true after clearing the list. Without the else branch the load-more
    // spinner would keep running once the last page was reached.
    private void onRefresh(RefreshLayout refreshLayout) {
        if (hasMore) {
            presenter.loadDetailPage(orderId, false);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showElectronicBill(ElectronicBillResp electronicBillResp) {
        ElectronicBillActivity.start(this, null, electronicBillResp.orderPreviewImgUrl);
    }

    // The order is serialized into the intent, and onPayResult reloads the header only on
    // RESULT_OK, so cancelling leaves the screen as it was.
    public void openPay() {
        Intent intent = new Intent(this, StockOrderPayActivity.class);
        intent.putExtra("order", SerializeUtils.serialize(stockOrder));
        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, this::onPayResult);
    }

    private void onPayResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadOrderDetail(orderId);
        }
    }

    public void printLocal() {
        PrintEntryActivity.startPrintStockOrder(this, stockOrder, false);
    }

    private void onInStockDialogConfirmed(Dialog dialog) {
        presenter.deleteOrder(orderId);
    }

    @Override
    public void onSaveSucceed() {
        onBackPressed();
    }

    private static boolean isSameOption(OptionItem a, OptionItem b) {
        return b.equals(a);
    }

    // An option appears only if the current status includes it (compared with equals) and its own
    // isVisible check also passes.
    private static boolean isOptionAvailable(OptionItem[] visibleOptionArray, OptionItem operation) {
        boolean visibleInCondition = Stream.of(visibleOptionArray).anyMatch(i -> isSameOption(operation, i));
        return visibleInCondition && operation.isVisible();
    }

    private void onRemarkResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadOrderDetail(orderId);
        }
    }

    // Same pattern as edit and copy: with an empty cart the presenter is called at once. Otherwise
    // the user must confirm clearing the cart first, and both paths end in the same presenter
    // call.
    public void onSalesReturnClick() {
        if (stockOrderManager.getCartCopy().productCount == 0) {
            presenter.discardShoppingCart(orderId);
        } else {
            ChooseDialog.createBuilder(this).setTitleRes(R.string.clear_stock_cart_hint).
                    setRightListener(this::onClearCartConfirmedForReturn)
                    .buildAndShow();
        }
    }

    private void onClearCartConfirmedForReturn(Dialog dialog) {
        presenter.discardShoppingCart(orderId);
    }

    // Reached through showValidateSucceed after the presenter validates the order, not straight
    // from the edit button.
    private void onEditOrderClick() {
        if (stockOrderManager.getCartCopy().productCount == 0) {
            presenter.loadShoppingCart(orderId);
        } else {
            ChooseDialog.createBuilder(this).setTitleRes(R.string.clear_stock_cart_hint).
                    setRightListener(this::onClearCartConfirmedForEdit)
                    .buildAndShow();
        }
    }

    private void onClearCartConfirmedForEdit(Dialog dialog) {
        presenter.loadShoppingCart(orderId);
    }

    // For a negative payable the pay types are fetched first, and showSuppliers then opens the
    // confirmation with the first one. Other orders confirm right away with the generic message.
    public void onObsoleteClick() {
        if (stockOrder.payableAmount < 0) {
            presenter.loadSuppliers();
        } else {
            showObsoleteDialog(0, "");
        }
    }

    // A payTypeId of 0 selects the generic confirmation; any other id uses the return-order text
    // formatted with payTypeName.
    private void showObsoleteDialog(long payTypeId, String payTypeName) {
        String hint;
        if (payTypeId == 0) {
            hint = getString(R.string.stock_order_obsolete_confirm);
        } else {
            hint = String.format(getString(R.string.stock_order_return_obsolete_confirm), payTypeName);
        }
        ChooseDialog.createBuilder(this).setTitle(hint).setRightListener(this::onObsoleteConfirmed).buildAndShow();
    }

    private void onObsoleteConfirmed(Dialog dialog) {
        presenter.obsoleteOrder(orderId);
    }

    // Despite its name, this receives pay types. Only the first entry is used, and an empty list
    // falls back to 0 and "", which shows the generic obsolete message.
    @Override
    public void showSuppliers(List<PayType> payTypes) {
        long payTypeId;
        String payTypeName;
        if (payTypes.size() > 0) {
            payTypeId = payTypes.get(0).payTypeId;
            payTypeName = payTypes.get(0).payTypeName;
        } else {
            payTypeId = 0;
            payTypeName = "";
        }
        showObsoleteDialog(payTypeId, payTypeName);
    }

    private void onInStockConfirmed(Dialog dialog) {
        showInStockDialog();
    }

    // Non-cancelable, with a single button, so the user can only acknowledge; onObsoleteDone then
    // broadcasts OrderOperation(4, orderId) before closing.
    @Override
    public void showOrderNotFound() {
        ChooseDialog.createBuilder(this).hideLeftButton().
                setTitleRes(R.string.order_is_obsoleted).
                setCancelable(false)
                .setRightListener(this::onObsoleteDone)
                .buildAndShow();
    }

    private void onObsoleteDone(Dialog dialog) {
        ThreadManager.getInstance().postEvent(new StockManager.OrderOperation(4, orderId));
        finish();
    }

    @Override
    public void showWarning(String message) {
        ChooseDialog.createBuilder(this).hideLeftButton().setTitle(message).buildAndShow();
    }

    @Override
    public void showError(String error) {
        ChooseDialog.createBuilder(this).setTitle(error).setRightListener(this::onCancelConfirmed)
                .buildAndShow();
    }

    private void onCancelConfirmed(Dialog dialog) {
        presenter.saveOrder(orderId);
    }

    // Stops the load-more animation before finishing so the refresh layout is not left mid-load.
    @Override
    public void showOrderError() {
        binding.refreshLayout.finishLoadMore();
        finish();
    }

    // Shows the validation message with a force-edit button whose listener follows the same path
    // as a successful validation.
    @Override
    public void showValidateFailed(String msg) {
        ChooseDialog.createBuilder(this).setTitle(msg)
                .setRightText(getString(R.string.force_edit))
                .setRightListener(this::onForceEditConfirmed)
                .buildAndShow();
    }

    @Override
    public void showValidateSucceed() {
        onEditOrderClick();
    }

    private void onForceEditConfirmed(Dialog dialog) {
        showValidateSucceed();
    }

    // The first three checks fail silently, for a read-only screen, sale status bit 1 or order
    // flag 0x10. The later ones explain with a toast. For example, a pending order with realPay 0
    // and quantityRealAbs 3 fails with the "have stock" hint, and so does any order in status 1.
    private boolean canChangeSupplier() {
        if (fromType == 41) return false;
        if ((stockOrder.saleOrderStatus & 1) != 0) {
            return false;
        }
        if ((stockOrder.orderFlag & 0x10) != 0) return false;
        if (stockOrder.realPayAmount != 0) {
            showToastResId(R.string.change_supplier_have_pay_amount);
            return false;
        }

        if ((stockOrder.orderStatus == 0 && stockOrder.quantityRealAbs > 0) ||
                stockOrder.orderStatus == 1) {
            showToastResId(R.string.change_supplier_have_stock_hint);
            return false;
        }
        return true;
    }

    private void onChangeSupplierClick() {
        if (!canChangeSupplier()) return;
        openSupplierPicker();
    }

    // Does nothing on cancel or with no data, and calls the presenter only when the picked
    // supplier differs from the current one.
    private void onSupplierPicked(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) return;
        Supplier supplier = (Supplier) SerializeUtils.deserialize(intent.getByteArrayExtra("supplier"));
        if (supplier != null && supplier.supplierId != stockOrder.supplierId) {
            presenter.addOrderSupplier(stockOrder, supplier);
        }
    }

    // The warehouse fragment is filled only with the department flag; otherwise an empty string
    // goes into the in-stock hint format.
    private void showInStockDialog() {
        String warehouseName = shopManager.hasDepartmentFlag() ? String.format(getString(R.string.in_stock_hint_warehouse_name), stockOrder.warehouseName) : "";
        ChooseDialog.createBuilder(this)
                .setRightText(getString(R.string.confirm_in_stock))
                .setTitle(String.format(getString(R.string.in_stock_hint), warehouseName))
                .setRightListener(this::onInStockDialogConfirmed)
                .buildAndShow();
    }

    // A null order closes the screen with a toast. A negative payable reorders the master list so
    // refund comes third and pay last, and that order stays for every later rebuild.
    @Override
    public void showOrder(StockOrder order) {
        if (order == null) {
            showToastResId(R.string.no_order);
            finish();
            return;
        }

        stockOrder = order;
        //退款单单独配置操作
        if (order.payableAmount < 0) {
            options = Arrays.asList(allInStockOption, batchInStockOption, refundOption, invalidOption,
                    copyOption, salesReturnOption, electronicBillOption, editOption, localPrintOption, cloudPrintOption, payOption);
        }
        refreshOrderViews();
    }

    // Keeps the master list's order and filters it with isOptionAvailable. With six available
    // options, "more" is inserted at index 3, giving seven. The first four (three real buttons
    // plus "more") go into the bar, and the other three go into the popup. With three or fewer, no
    // "more" is added and the popup gets an empty list.
    private void buildOptions(OptionItem... visibleOptionArray) {
        List<OptionItem> visibleOptions = Stream.of(options).filter(optionItem -> isOptionAvailable(visibleOptionArray, optionItem)).toList();
        List<OptionItem> hiddenOptions = new ArrayList<>();
        List<OptionItem> shownOptions = new ArrayList<>();

        // at most four buttons are shown; the fourth becomes "more" when there are too many
        if (visibleOptions.size() > 3) {
            visibleOptions.add(3, moreOption);
        }

        // The bar is emptied first because this runs on every refresh, and re-adding would
        // otherwise duplicate buttons.
        binding.llOption.removeAllViews();
        for (OptionItem option : visibleOptions) {
            if (shownOptions.size() < 4) {
                // Only the first button placed gets the blue layout; the rest use the normal one.
                option.addToAt(binding.llOption, 0, shownOptions.size() == 0 ? R.layout.text_view_order_detail_option_blue : R.layout.text_view_order_detail_option_normal);
                shownOptions.add(option);
            } else {
                hiddenOptions.add(option);
            }
        }

        moreOptionAdapter = new ItemPopupHelper(this, hiddenOptions);

    }

    private void showMoreOptions() {
        if (moreOptionAdapter != null) {
            moreOptionAdapter.show();
        }
    }

    // Must run before the first showOrder, because buildOptions and the negative-payable branch
    // read these fields; initData calls it before starting the loads. Copy, both prints, sales
    // return and more have no filter.
    private void initOptions() {
        allInStockOption = OptionItem.createWithFilter(getString(R.string.all_in_stock), this::onInStockAll, this::canInStockAll);
        batchInStockOption = OptionItem.createWithFilter(getString(R.string.batch_in_stock), this::batchInStock, this::canInStockAll);
        payOption = OptionItem.createWithFilter(getString(R.string.pay), this::openPay, this::canPay).setItemId(R.mipmap.ic_payment);
        copyOption = OptionItem.create(getString(R.string.copy_order), this::copyOrder).setItemId(R.mipmap.copy);
        refundOption = OptionItem.createWithFilter(getString(R.string.refund), this::openRefund, this::canRefund).setItemId(R.mipmap.ic_refund);
        localPrintOption = OptionItem.create(getString(R.string.local_print), this::printLocal).setItemId(R.mipmap.print);
        cloudPrintOption = OptionItem.create(getString(R.string.cloud_print), this::printByCloud).setItemId(R.mipmap.ic_cloud_print);
        invalidOption = OptionItem.createWithFilter(getString(R.string.invalid), this::onObsoleteClick, this::canInvalidOrder).setItemId(R.mipmap.discard_28);
        salesReturnOption = OptionItem.create(getString(R.string.sales_return), this::onSalesReturnClick).setItemId(R.mipmap.return_28);
        editOption = OptionItem.createWithFilter(getString(R.string.edit), this::openEditOrder, this::canEditOrder).setItemId(R.mipmap.edit);
        electronicBillOption = OptionItem.createWithFilter(getString(R.string.electronic_billing), this::openElectronicBill, StockOrderDetailNewActivity::isElectronicEnabled).setItemId(R.mipmap.ic_electronic_billing);

        moreOption = OptionItem.create(getString(R.string.more), this::showMoreOptions);
        // Default order used for orders with a non-negative payable.
        options = Arrays.asList(allInStockOption, batchInStockOption, payOption,
                invalidOption, copyOption, salesReturnOption, electronicBillOption,
                editOption, localPrintOption, cloudPrintOption,
                refundOption);
    }

    private static boolean isElectronicEnabled() {
        return true;
    }

    // A template id of 0 means no template is set, so the user is told to configure one. Otherwise
    // the presenter loads the bill, and showElectronicBill opens its preview image.
    private void openElectronicBill() {
        if (shopManager.getCorpSettingRead().getStockElectronicTemplateId() == 0L) {
            showToastResId(R.string.to_set_stock_template_hint);
            return;
        }
        presenter.loadElectronicBill(stockOrder.orderId);
    }

    // Guards against a tap before the order has loaded. The remark editor gets the text, the
    // comma-joined image string and type 39, and a RESULT_OK reloads the header.
    private void openRemark() {
        if (stockOrder == null) return;

        Intent intent = new Intent(this, AddRemarkActivity.class);
        intent.putExtra("productRemark", stockOrder.remark);
        intent.putExtra("add_remark_type", 39);
        intent.putExtra("order_id", orderId);
        intent.putExtra("remark_image", stockOrder.remarkImage);
        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, this::onRemarkResult);
    }

    private void openRefund() {
        ActivityLauncher.forSupportActivity(this).startActivityForResult(StockOrderRefundActivity.createIntent(this, stockOrder), this::onRefundResult);
    }

    // Broadcasts OrderOperation(2, orderId) before reloading so other subscribers learn of the
    // refund.
    private void onRefundResult(int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            //更新订单
            ThreadManager.getInstance().postEvent(new StockManager.OrderOperation(2, orderId));
            //刷新界面
            presenter.loadOrderDetail(orderId);
        }
    }

    // Checks only the read-only flag, so the tv_change_supplier click skips canChangeSupplier,
    // while iv_change_supplier goes through it. The pay_type extra is true when something has
    // already been paid.
    private void openSupplierPicker() {
        if (fromType == 41) return;
        Intent intent = new Intent(this, SupplierListActivity.class);
        intent.putExtra("select_supplier", true);
        intent.putExtra("pay_type", stockOrder.realPayAmount != 0);
        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, this::onSupplierPicked);
    }

    private void printByCloud() {
        PrintEntryActivity.startPrintCloudStock(this, orderId, true);
    }

    // Follows the cart-check pattern of sales return and edit, passing the order's warehouse name
    // and id to the presenter.
    public void copyOrder() {
        if (stockOrderManager.getCartCopy().productCount == 0) {
            presenter.updateOrderSupplier(orderId, stockOrder.warehouseName, stockOrder.warehouseId);
        } else {
            ChooseDialog.createBuilder(this).setTitleRes(R.string.clear_stock_cart_hint).
                    setRightListener(this::onClearCartAndCopyConfirmed)
                    .buildAndShow();
        }
    }

    private void onClearCartAndCopyConfirmed(Dialog dialog) {
        presenter.updateOrderSupplier(orderId, stockOrder.warehouseName, stockOrder.warehouseId);
    }

    // Validation comes first; the presenter reports back through showValidateSucceed or
    // showValidateFailed.
    public void openEditOrder() {
        presenter.validateOrder(orderId);
    }

    public void onInStockAll() {
        presenter.checkStockOrder(orderId);
    }

    private void batchInStock() {
        presenter.checkOrderStock(orderId);
    }

    // Reopens this same screen for lastStockOrderId with from_type 41, so the linked order is
    // shown read-only.
    private void openOrderCopy() {
        Intent intent = new Intent(hostActivity, StockOrderDetailNewActivity.class);
        intent.putExtra("from_type", 41);
        intent.putExtra("order_id", stockOrder.lastStockOrderId);
        startActivity(intent);
    }

    // Opens the linked sale order with from_type 76; onClick allows this only with sale authority.
    private void openSalesOrder() {
        Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
        intent.putExtra("from_type", 76);
        intent.putExtra("order_id", stockOrder.saleOrderId);
        startActivity(intent);
    }

    // cl_pack expands the price details only with canEditPrice and product authority 32, and
    // iv_arrow_bottom collapses them again.
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_remark) {
            openRemark();
        } else if (id == R.id.tv_more) {
            if (moreOptionAdapter != null) moreOptionAdapter.show();
        } else if (id == R.id.cl_pack) {
            if (!canEditPrice || !AuthorityChecker.hasProductAuthority(32L)) return;
            binding.clUnfold.setVisibility(View.VISIBLE);
            binding.clPack.setVisibility(View.GONE);
        } else if (id == R.id.iv_arrow_bottom) {
            binding.clUnfold.setVisibility(View.GONE);
            binding.clPack.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_change_supplier) {
            openSupplierPicker();
        } else if (id == R.id.iv_sales_order || id == R.id.tv_sales_order) {
            if (!AuthorityChecker.hasSaleAuthority()) return;
            openSalesOrder();
        } else if (id == R.id.tv_original_number || id == R.id.iv_original_number) {
            openOrderCopy();
        } else if (id == R.id.iv_change_supplier) {
            onChangeSupplierClick();
        }
    }

    // Reloads the header, empties the product list and notifies the adapter, then requests the
    // first page again, so stale rows do not stay while the new page loads.
    private void refreshAfterUpdate() {
        presenter.loadOrderDetail(orderId);
        productExtends.clear();
        productAdapter.notifyDataSetChanged();
        presenter.loadDetailPage(orderId, true);
    }

    // Both subscribers ignore the event's contents and refresh this screen's order for any
    // in-stock task or order operation event.
    @Subscribe
    public void onInStockTaskUpdate(StockManager.InStockTaskRequest request) {
        refreshAfterUpdate();
    }

    @Subscribe
    public void onOrderUpdateEvent(StockManager.OrderOperation orderRequest) {
        refreshAfterUpdate();
    }

    // Statuses 0, 1 and 2 each pick an option set. Any other status leaves the bar as the previous
    // build left it. Remaining quantities show only while pending, and on a read-only screen the
    // bar is hidden after it is built.
    private void updateStatusView() {
        switch (stockOrder.orderStatus) {
            case 0: // pending
                binding.ivStatus.setImageResource(R.mipmap.ic_pending);
                buildOptions(allInStockOption, batchInStockOption, payOption, editOption,
                        copyOption, invalidOption, localPrintOption, cloudPrintOption, refundOption, electronicBillOption);
                break;
            case 1: // complete
                binding.ivStatus.setImageResource(R.mipmap.ic_complete);
                buildOptions(payOption, copyOption, salesReturnOption, invalidOption, localPrintOption, cloudPrintOption, refundOption, electronicBillOption);
                break;
            case 2: // obsolete
                binding.ivStatus.setImageResource(R.mipmap.ic_obsolete);
                buildOptions(copyOption);
                break;
        }

        productAdapter.showRemain(stockOrder.orderStatus == 0);

        if (fromType == 41) {
            binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
            binding.llOption.setVisibility(View.GONE);
            binding.tvChangeSupplier.setVisibility(View.GONE);
        }
    }

    // Redraws every header field from stockOrder, then rebuilds the option bar through
    // updateStatusView. tvChangeSupplier is set again further down, and that later condition
    // (visitor order, not obsolete, canEditPrice) is the one that takes effect.
    private void refreshOrderViews() {
        binding.tvChangeSupplier.setVisibility(stockOrder.isVisitor() && stockOrder.orderStatus == 0 && canEditPrice ? View.VISIBLE : View.GONE);

        String payable = NumberFormatUtils.formatDecimal(stockOrder.payableAmount, getPriceDecimals());
        // Unpaid amount is payable minus paid; for payable 150 and realPay 100 the debt reads 50.
        String notPaid = NumberFormatUtils.formatDecimal(DoubleUtils.subtract2(stockOrder.payableAmount, stockOrder.realPayAmount), getPriceDecimals());

        binding.tvPayable.setText(formatLabel(R.string.payable, payable));
        String quantityTotal = formatLabel(R.string.total, stockOrder.unitAggregate);
        if (!TextUtils.isEmpty(stockOrder.freeProductUnitAggregate)) {
            quantityTotal = String.format("%s%s", quantityTotal, String.format(getString(R.string.contains_the_gift_format), stockOrder.freeProductUnitAggregate));
        }
        binding.tvQuantityUnfold.setText(quantityTotal);
        binding.tvQuantity.setText(quantityTotal);
        binding.tvDebt.setText(formatLabel(R.string.simple_this_order_debt, notPaid));
        binding.tvDealAndDebt.setText(String.format(getString(R.string.payable_and_debt_format), payable, notPaid));

        // The rate is the share of the total left after discount, in percent. With total 200 and
        // discount 20 that is 180 / 200 * 100, shown as 90 with two decimals. A total of 0 avoids
        // dividing by zero and uses getPayableAmountWithOutOther() * 100 instead.
        binding.tvDiscount.setText(String.format(getString(R.string.order_discount), NumberFormatUtils.formatDecimal(stockOrder.discountAmount, getPriceDecimals()),
                NumberFormatUtils.formatDecimal(stockOrder.totalAmount == 0 ? stockOrder.getPayableAmountWithOutOther() * 100 : (stockOrder.totalAmount - stockOrder.discountAmount) / stockOrder.totalAmount * 100, 2), "%"));
        binding.llDiscount.setVisibility(stockOrder.discountAmount != 0 && canEditPrice ? View.VISIBLE : View.GONE);

        binding.tvPaymentGoods.setText(NumberFormatUtils.formatDecimal(stockOrder.totalAmount, 2));

        binding.tvSupplierName.setText(stockOrder.getSupplier());

        binding.tvChangeSupplier.setVisibility(stockOrder.isVisitor() && stockOrder.orderStatus != 2 && canEditPrice ? View.VISIBLE : View.GONE);
        // The icon covers non-visitor orders, while tvChangeSupplier covers visitors. Both are
        // hidden for obsolete orders.
        binding.ivChangeSupplier.setVisibility(!stockOrder.isVisitor() && stockOrder.orderStatus != 2 && (stockOrder.orderFlag & 0x10) == 0 ? View.VISIBLE : View.GONE);

        binding.tvTime.setText(DateUtils.formatTime(stockOrder.createTime, "yyyy-MM-dd HH:mm"));
        binding.tvOrderNumber.setText(stockOrder.orderNo);
        binding.tvHandlerPerson.setText(stockOrder.followerName);
        binding.tvPrintNumber.setText(String.format(getString(R.string.n_times), stockOrder.printCount));

        // The warehouse row appears only with the department flag and a non-empty warehouse name.
        if (shopManager.hasDepartmentFlag() && !TextUtils.isEmpty(stockOrder.warehouseName)) {
            binding.tvWarehouseName.setText(stockOrder.warehouseName);
            binding.groupWarehouse.setVisibility(View.VISIBLE);
        } else {
            binding.groupWarehouse.setVisibility(View.GONE);
        }

        //备注
        binding.tvRemark.setText(!TextUtils.isEmpty(stockOrder.remark) ? stockOrder.remark : "");
        binding.tvRemark.setVisibility(!TextUtils.isEmpty(stockOrder.remark) ? View.VISIBLE : View.GONE);

        if (!AuthorityChecker.hasProductAuthority(32L)){
            binding.ivArrowTop.setVisibility(View.GONE);
        }

        // The original-order and sale-order rows are only made visible here, and only when their
        // numbers are present.
        if (!TextUtils.isEmpty(stockOrder.lastStockOrderNo)) {
            binding.groupOriginalOrder.setVisibility(View.VISIBLE);
            binding.tvOriginalNumber.setText(stockOrder.lastStockOrderNo);
        }

        if (!TextUtils.isEmpty(stockOrder.saleOrderNo)) {
            binding.ivSalesOrder.setVisibility(AuthorityChecker.hasSaleAuthority() ? View.VISIBLE : View.GONE);
            binding.tvSalesOrder.setVisibility(View.VISIBLE);
            binding.tvSalesOrderText.setVisibility(View.VISIBLE);
            binding.tvSalesOrder.setText(stockOrder.saleOrderNo);
        }

        bindRemarkImages();
        bindExpenses();
        bindPayableExpenses();
        updateStatusView();
    }

    // Joins the localized label and the value with one space, for example label "Total" and value
    // "5" give "Total 5".
    private String formatLabel(@StringRes int labelRes, String text) {
        return String.format("%s %s", getString(labelRes), text);
    }

    // Hides the expense block when there are no expenses. Otherwise it sums their amounts with
    // add2 and prefixes the currency symbol, so 10.5 and 4.5 show as the symbol followed by 15.00.
    private void bindExpenses() {
        if (stockOrder.otherFinances == null || stockOrder.otherFinances.isEmpty()) {
            binding.llExpense.setVisibility(View.GONE);
            return;
        }

        binding.llExpense.setVisibility(View.VISIBLE);
        binding.clExpenseTotal.setVisibility(View.VISIBLE);

        Double expenseTotal = Stream.of(stockOrder.otherFinances).map(StockOrderDetailNewActivity::getExpenseAmount).reduce(DoubleUtils::add2).orElse(null);
        binding.tvOtherExpense.setText(String.format("%s%s", LocaleUtils.getCurrencySymbol(), NumberFormatUtils.formatDecimal(expenseTotal, 2)));

        binding.rvExpense.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvExpense.setAdapter(new OrderDetailExpenseAdapter(stockOrder.otherFinances, R.layout.item_of_order_detail_other_expense, true));
    }

    // Leaves the payable-expense list untouched when there is nothing to show.
    private void bindPayableExpenses() {
        if (stockOrder.otherPayableFinances == null || stockOrder.otherPayableFinances.isEmpty()) return;

        binding.rvOtherPayable.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvOtherPayable.setAdapter(new OrderDetailExpenseAdapter(stockOrder.otherPayableFinances, R.layout.item_of_order_detail_expense, false));
    }

    private static Double getExpenseAmount(ExpenseInfo expenseInfo) {
        return expenseInfo.amount;
    }

    // The null check sets up the grid, decoration and click listener only once, so repeated
    // refreshes do not stack decorations. The comma-separated remarkImage string is split into
    // URLs, so "a,b" yields two images, and an empty string yields none.
    private void bindRemarkImages() {
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
            binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(this, 4));
            remarkImageAdapter = new OrderDetailRemarkImageAdapter();
            binding.rvRemarkImage.setAdapter(remarkImageAdapter);
            remarkImageAdapter.setOnItemClickListener((adapter, view, position) -> openImagePreview(adapter, view, position));
        }
        List<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(stockOrder.remarkImage)) {
            Collections.addAll(images, stockOrder.remarkImage.split(","));
        }
        remarkImageAdapter.setNewData(images);
    }

    // Starts the in-stock task at once when validation passed. Otherwise it shows the message and
    // starts the task only on the right button; the left button just dismisses.
    @Override
    public void showValidateResult(ValidateResult result) {
        if (result.result) {
            InStockTaskActivity.start(hostActivity, orderId);
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(result.msg).create(hostActivity);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    InStockTaskActivity.start(hostActivity, orderId);
                }

                @Override
                public void onLeftClick(View view) {

                }
            });
            dialog.show();
        }
    }

    // A false result goes straight to the in-stock confirmation. Without product authority 32 a
    // fixed price hint is shown. Otherwise, a cost calculation type other than 1 together with
    // includeCostResult gives the cost hint plus an extra message, and any other case gives the
    // price hint without one.
    @Override
    public void showCheckResult(CheckStockOrderResp checkResp) {
        if (checkResp.result) {
            if (!AuthorityChecker.hasProductAuthority(32L)) {
                showInStockHintDialog(getString(R.string.auto_purchase_price_hint), null);
            } else {
                showInStockHintDialog(
                        getString(
                                (DIProvider.getStockManager().getSyncManager().getCorpSettingRead().getCostCalculationType() != 1 && checkResp.includeCostResult) ?
                                        R.string.in_stock_cost_hint : R.string.in_stock_price_hint
                        ),
                        (DIProvider.getStockManager().getSyncManager().getCorpSettingRead().getCostCalculationType() != 1 && checkResp.includeCostResult) ?
                                getString(R.string.to_set_exclude_cost_hint) : null
                );
            }
        } else {
            showInStockDialog();
        }
    }

    // The second argument only decides whether an extra message is shown, and that message is
    // always the exclude-cost string. Confirming leads to showInStockDialog, so stocking in takes
    // two confirmations.
    private void showInStockHintDialog(String title, String Hint) {
        ChooseDialog dialog = ChooseDialog.createBuilder(this).setLeftText(getString(R.string.no_in_stock)).setRightText(getString(R.string.to_in_stock))
                .setTitle(title)
                .setRightListener(this::onInStockConfirmed).build();
        if (!TextUtils.isEmpty(Hint)) dialog.setMessage(getString(R.string.to_set_exclude_cost_hint));
        dialog.show();
    }

    // Replaces the list contents with the products passed in and enables load-more only while more
    // pages remain; orderProductTotal drives the count label.
    @Override
    public void showOrderItems(List<ProductExtend> products, boolean hasMore, int orderProductTotal) {
        this.hasMore = hasMore;
        binding.refreshLayout.setEnableLoadMore(hasMore).finishLoadMore();
        binding.tvProductNum.setText(getString(R.string.in_stock_product_total_format, String.valueOf(orderProductTotal)));

        productExtends.clear();
        productExtends.addAll(products);
        productAdapter.notifyDataSetChanged();
    }

    // A missing "order_id" extra leaves orderId at 0, and a missing "from_type" leaves the screen
    // editable.
    @Override
    protected void onPreInit() {
        productExtends = new ArrayList<>();
        orderId = getIntent().getLongExtra("order_id", 0);
        fromType = getIntent().getIntExtra("from_type", 0);
        canEditPrice = rightsManager.isModule2Enabled();
    }

    // Uses productAdapter, which initData creates, so it depends on running after initData.
    @Override
    protected void onPostInit() {
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onTopBarRightClicked);

        productAdapter.setOnItemClickListener(this::onProductItemClick);

        binding.refreshLayout.setOnLoadMoreListener(this::onRefresh);

        binding.rlRemark.setOnClickListener(this);
        binding.clPack.setOnClickListener(this);
        binding.ivArrowBottom.setOnClickListener(this);
        binding.tvChangeSupplier.setOnClickListener(this);
        binding.tvSalesOrder.setOnClickListener(this);
        binding.ivSalesOrder.setOnClickListener(this);
        binding.tvOriginalNumber.setOnClickListener(this);
        binding.ivOriginalNumber.setOnClickListener(this);
        binding.ivChangeSupplier.setOnClickListener(this);
    }

    // Language ids 1 and 2 keep the default top bar sizes. Payable and debt labels also need
    // product authority 32 on top of canEditPrice. The adapter and options are created before the
    // two presenter loads, whose callbacks use them.
    @Override
    protected void initData() {
        int languageId = LocaleUtils.resolveLanguageId();
        // smaller top bar text for languages other than the two Chinese variants
        if (languageId != 1 && languageId != 2){
            binding.topBar.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            binding.topBar.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
        }
        binding.tvSupplierName.setVisibility(canEditPrice ? View.VISIBLE : View.GONE);
        binding.tvChangeSupplier.setVisibility(canEditPrice ? View.VISIBLE : View.GONE);
        boolean hasFinance = AuthorityChecker.hasProductAuthority(32L);
        binding.tvPayable.setVisibility(canEditPrice && hasFinance ? View.VISIBLE : View.GONE);
        binding.tvDebt.setVisibility(canEditPrice && hasFinance ? View.VISIBLE : View.GONE);
        binding.tvDealAndDebt.setVisibility(canEditPrice && hasFinance ? View.VISIBLE : View.GONE);
        binding.ivArrowTop.setVisibility(canEditPrice ? View.VISIBLE : View.GONE);

        productAdapter = new StockOrderDetailProductAdapter(productExtends, 1);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        binding.rvProduct.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10), 1));
        binding.rvProduct.setAdapter(productAdapter);

        initOptions();
        presenter.loadOrderDetail(orderId);
        presenter.loadDetailPage(orderId, true);
    }

    @NonNull
    @Override
    protected ActivityStockOrderDetailNewBinding createBinding() {
        return ActivityStockOrderDetailNewBinding.inflate(getLayoutInflater());
    }
}
