/*
 * Runs the checkout screen against the order and sync managers. It loads pay types and then the
 * cart, the customer's trade summary and the customer; recalculates tax; validates and submits the
 * sale order or cancels it; and builds the print, warehouse, handler and logistics choices. Each
 * request registers its Disposable through addDisposable, and each result goes to the view cast to
 * CheckOutActivity, usually with a loading dialog shown before the call and dismissed in the
 * callback. The validation methods hand their results back to the view instead of submitting, so
 * the view decides when submitSaleOrder or submitSaleOrderAlt runs. Failed submissions and
 * cancellations are routed by server error code through handleError and handleOrderError.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CorpSettingRead;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.LogisticsEntity;
import com.cytatix.operator.pojo.LogisticsListReq;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.OrderOtherEntity;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PrintTypeInfo;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.AddOrderExpressReq;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.OrderFinanceReq;
import com.cytatix.operator.remote.model.response.AddOrderResp;
import com.paifa.operator.R;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CheckOutPresenter extends BasePresenter {

    @Inject
    AppManager managerProvider;
    @Inject
    UserSession sessionManager;
    @Inject
    OrderManager shoppingCartManager;

    /**
     * Set while a tax recalculation is in flight, so a second recalculateCart call is ignored
     * until one of the callbacks clears it; a request that never calls back would block later
     * recalculations.
     */
    boolean isSubmitting = false;
    /**
     * The logistics request, page handle, pager and target id are created on the first
     * loadLogistics call and then reused. logisticsTargetId is read by the shared page callback,
     * so it must be set before each reload.
     */
    private LogisticsListReq logisticsRequest = null;
    private PageViewOption logisticsTask = null;
    private PagedLoader logisticsLoader = null;
    private long logisticsTargetId = 0;

    @Inject
    public CheckOutPresenter() {
    }

    /**
     * The order-cancel callbacks of this package add their requests and reach the view through
     * these two.
     */
    @Override
    protected void addDisposable(Disposable disposable) {
        super.addDisposable(disposable);
    }

    /**
     * Cast used by the cancel callbacks of this package; it throws ClassCastException if the
     * attached view is not a CheckOutActivity.
     */
    CheckOutActivity checkOutView() {
        return (CheckOutActivity) view;
    }

    public void loadPayTypes() {
        ((CheckOutActivity) view).showLoadingDialog(R.string.loading);
        addDisposable(managerProvider.getSyncManager().getPayTypeList2(true, new ResultCallback<List<PayType>>() {
            @Override
            public void onError(Throwable e) {
                ((CheckOutActivity) view).showLoadError();
            }

            @Override
            public void onResult(List<PayType> items) {
                // The first pay type is marked as the default choice; an empty list leaves nothing
                // chosen.
                if (items.size() > 0) {
                    items.get(0).choose = true;
                }
                ((CheckOutActivity) view).setPayTypes(items);
                // The cart load is chained here, so it starts only after the pay types arrive and
                // never runs when that request fails.
                loadCartForCheckout();
            }
        }));
    }

    public void recalculateCart(final String productRemark, final double addOrderTotalReceive, long taxRateId, boolean allDelTypeTax, double taxRate) {
        if (isSubmitting) {
            return;
        }
        isSubmitting = true;
        ((CheckOutActivity) view).showLoadingDialog("");
        addDisposable(managerProvider.getOrderManager().updateCartTax(taxRateId, allDelTypeTax, taxRate, new ResultCallback<ShoppingCart>() {
            @Override
            public void onError(Throwable e) {
                ((CheckOutActivity) view).dismissDialog();
                isSubmitting = false;
                ((CheckOutActivity) view).onSaveFailed();
            }

            @Override
            public void onResult(ShoppingCart cart) {
                ((CheckOutActivity) view).dismissDialog();
                isSubmitting = false;
                ((CheckOutActivity) view).onTaxCalculated(cart, addOrderTotalReceive);
            }
        }));
    }

    /**
     * Creates a new order from the cart with addOrderWithCart, while submitSaleOrder updates one
     * with updateOrderWithCart; both apply the same tax receivable rule before sending.
     */
    public void submitSaleOrderAlt(ShoppingCart cart, final AddSaleOrderReq saleOrderReq, boolean isPrint) {
        ((CheckOutActivity) view).showLoadingDialog(R.string.saving);
        boolean receivableWhetherNegative = AppManager.getInstance().getSyncManager().isTaxEnabled();
        final OrderFinanceReq financeReq = saleOrderReq.financeFlow;
        // When tax is enabled, the cart has extended order data and a finance flow exists, a
        // printed submission copies the cart's tax receivable into the finance flow's other
        // receivable; a non-printed one keeps whatever the view set.
        if (financeReq != null && cart.orderExtendEntity != null && receivableWhetherNegative) {
            OrderOtherEntity orderOtherEntity = cart.orderOther;
            if (orderOtherEntity != null && isPrint) {
                financeReq.otherReceivable = orderOtherEntity.getTaxReceivable();
            }
        }
        addDisposable(managerProvider.getOrderManager().addOrderWithCart(cart, isPrint, saleOrderReq, new ResultCallback<AddOrderResp>() {
            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onResult(AddOrderResp addOrderResult) {
                // The pay types are stored as defaults only after the order succeeds, so a failed
                // save never changes them.
                saveFinanceFlow(saleOrderReq.financeFlow);
                ((CheckOutActivity) view).dismissDialog();
                // The stock shortage reminder is shown only when the server asks for it and the
                // lowest bit of the new order's status is clear. For example, status 3 with the
                // reminder set gives false and status 2 gives true.
                boolean showStockLack = (addOrderResult.saleOrder.orderStatus & 1) == 0 && addOrderResult.stockLackRemind;
                ((CheckOutActivity) view).onOrderCreated(addOrderResult.saleOrder, saleOrderReq.warehouseId, showStockLack, saleOrderReq.isLePay, null);
            }
        }));
    }

    /**
     * Unlike submitSaleOrderAlt, this passes the server's stock reminder through unfiltered and
     * also hands over its refund tips.
     */
    public void submitSaleOrder(final ShoppingCart cart, final AddSaleOrderReq saleOrderReq, boolean isPrint) {
        ((CheckOutActivity) view).showLoadingDialog(R.string.saving);
        boolean receivableWhetherNegative = AppManager.getInstance().getSyncManager().isTaxEnabled();
        final OrderFinanceReq financeReq = saleOrderReq.financeFlow;
        if (financeReq != null && cart.orderExtendEntity != null && receivableWhetherNegative) {
            OrderOtherEntity orderOtherEntity = cart.orderOther;
            if (orderOtherEntity != null && isPrint) {
                financeReq.otherReceivable = orderOtherEntity.getTaxReceivable();
            }
        }
        addDisposable(managerProvider.getOrderManager().updateOrderWithCart(cart, isPrint, saleOrderReq, new ResultCallback<AddOrderResp>() {
            @Override
            public void onError(Throwable e) {
                handleError(e);
            }

            @Override
            public void onResult(AddOrderResp addOrderResult) {
                saveFinanceFlow(saleOrderReq.financeFlow);
                ((CheckOutActivity) view).dismissDialog();
                ((CheckOutActivity) view).onOrderCreated(addOrderResult.saleOrder, saleOrderReq.warehouseId, addOrderResult.stockLackRemind, saleOrderReq.isLePay, addOrderResult.refundTips);
            }
        }));
    }

    /**
     * The cart is read before the reset request, so OrderCancelCallback still holds the id,
     * version, source and status of the order being cancelled.
     */
    public void cancelOrder(long orderId, String remark) {
        ((CheckOutActivity) view).showLoadingDialog(R.string.saving);
        ShoppingCart cart = managerProvider.getOrderManager().getCart();
        addDisposable(managerProvider.getOrderManager().resetShoppingCart2(new OrderCancelCallback(this, cart, orderId, remark)));
    }

    /**
     * Handles failures of the cancel chain. Only the listed codes reach the view with a message;
     * any other code just closes the dialog.
     */
    void handleOrderError(Throwable e, long saleOrderId) {
        ((CheckOutActivity) view).dismissDialog();
        ApiException apiException = ApiException.wrap(e);
        switch (apiException.getCode()) {
            // Code 130005 first posts an order event for this order, then shares the next group's
            // handling, which posts an empty cart snapshot and closes the screen with the server
            // message.
            case 130005:
                managerProvider.getOrderManager().postOrderEvent(new OrderManager.OrderEvent(3, saleOrderId));
                // 继续执行下面的处理
            case 210028:
            case 210029:
            case 210045:
            case 210103:
            case 210104:
            case 210107:
                ThreadManager.getInstance().postEvent(new OrderManager.CartSnapshot(null));
                ((CheckOutActivity) view).showErrorAndFinish(apiException.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Maps submit failures to view actions by server code; codes not listed only close the loading
     * dialog and leave the screen as it was.
     */
    private void handleError(Throwable e) {
        ((CheckOutActivity) view).dismissDialog();

        ApiException apiException = ApiException.wrap(e);
        switch (apiException.getCode()) {
            // These codes post an empty cart snapshot before the message, the same event the
            // cancel path posts. The two booleans passed to showMessageDialog differ per group,
            // and their meaning lies in the view.
            case 210060:
            case 210074:
            case 210108:
                ThreadManager.getInstance().postEvent(new OrderManager.CartSnapshot(null));
                ((CheckOutActivity) view).showMessageDialog(apiException.getMsg(), false, true);
                break;
            // This code also reloads the trade summary with a null cart, so the trade collect is
            // refreshed without redrawing the cart, then shows the next group's dialog.
            case 210100:
                loadTradeCollect(null);
                // 继续执行下面的处理
            case 210029:
            case 210041:
            case 210045:
            case 210103:
            case 210104:
                ((CheckOutActivity) view).showMessageDialog(apiException.getMsg(), false, false);
                break;
            case 210297:
                ((CheckOutActivity) view).showNoWarehouseTips(apiException.getMsg());
                break;
            case 210028:
                ((CheckOutActivity) view).showMessageDialog(apiException.getMsg(), true, false);
                break;
            // This code leaves the screen through the view's back handling instead of showing a
            // message.
            case 210131:
                if (view != null) {
                    ((CheckOutActivity) view).onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the pay type and, only when the other receivable is non-zero, the pay type used for
     * it. A zero other receivable leaves the freight pay type stored earlier unchanged.
     */
    private void saveFinanceFlow(OrderFinanceReq financeReq) {
        if (financeReq != null) {
            PayType payType = new PayType();
            payType.payTypeId = financeReq.payTypeId;
            payType.payTypeName = financeReq.payTypeName;
            DataManager.getInstance().putObjectWithFlag("local.pay.type", payType, false);
            if (financeReq.otherReceivable != 0)
            {
                PayType freightPayType = new PayType();
                freightPayType.payTypeId = financeReq.otherReceivablePayTypeId;
                freightPayType.payTypeName = financeReq.otherReceivablePayTypeName;
                DataManager.getInstance().putObjectWithFlag("local.pay.type.Freight", freightPayType, false);
            }
        }
    }

    /**
     * Visitor carts skip the customer lookups and are shown at once. Other carts start the trade
     * summary and customer requests together, each closing the dialog when done, and the cart is
     * drawn only when the trade summary arrives.
     */
    public void loadCartForCheckout() {
        ((CheckOutActivity) view).showLoadingDialog(R.string.loading);

        addDisposable(managerProvider.getOrderManager().fetchShoppingCart(new ResultCallback<ShoppingCart>() {
            @Override
            public void onError(Throwable e) {
                ((CheckOutActivity) view).dismissDialog();
                ((CheckOutActivity) view).showLoadError();
            }

            @Override
            public void onResult(ShoppingCart cart) {
                if (cart.isVisitor()) {
                    ((CheckOutActivity) view).dismissDialog();
                    ((CheckOutActivity) view).showCart(cart, true);
                    ((CheckOutActivity) view).setTradeCollect(null);
                } else {
                    loadTradeCollect(cart);
                    loadCustomer(cart.customerId);
                }
            }
        }));
    }

    /**
     * The customer id comes from the order manager's current cart, not from the argument. The
     * argument only decides whether showCart runs, so passing null refreshes the trade summary
     * alone.
     */
    private void loadTradeCollect(ShoppingCart cart) {
        addDisposable(managerProvider.getSyncManager().getCustomerTrade2(managerProvider.getOrderManager().getCart().customerId, false, new ResultCallback<CustomerTradeCollect>() {
            @Override
            public void onError(Throwable e) {
                ((CheckOutActivity) view).dismissDialog();
                ((CheckOutActivity) view).showLoadError();
            }

            @Override
            public void onResult(CustomerTradeCollect customerTradeCollect) {
                ((CheckOutActivity) view).dismissDialog();
                if (cart != null) {
                    ((CheckOutActivity) view).showCart(cart, true);
                }
                ((CheckOutActivity) view).setTradeCollect(customerTradeCollect);
            }
        }));
    }

    /**
     * On failure the view gets onLoadComplete instead of an error message, so checkout goes on
     * without customer data.
     */
    public void loadCustomer(long customerId) {
        ((CheckOutActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().loadCustomer(customerId, true, new ResultCallback<Customer>() {
            @Override
            public void onError(Throwable e) {
                ((CheckOutActivity) view).dismissDialog();
                ((CheckOutActivity) view).onLoadComplete();
            }

            @Override
            public void onResult(Customer customer) {
                ((CheckOutActivity) view).dismissDialog();
                ((CheckOutActivity) view).setCustomer(customer);
            }
        }));
    }

    /**
     * Clears the cart on the server after checkout; success is reported as a completed save and
     * failure through showResetFailure.
     */
    public void finishCheckout() {
        ((CheckOutActivity) view).showLoadingDialog(R.string.loading);

        addDisposable(managerProvider.getOrderManager().resetShoppingCart2(new ResultCallback<ShoppingCart>() {
            @Override
            public void onError(Throwable e) {
                ((CheckOutActivity) view).dismissDialog();
                ((CheckOutActivity) view).showResetFailure();
            }

            @Override
            public void onResult(ShoppingCart cart) {
                ((CheckOutActivity) view).dismissDialog();
                ((CheckOutActivity) view).onSaveSucceeded();
            }
        }));
    }

    /**
     * Requests a stock entry for the saved order in the given warehouse. The view's
     * onOrderFinished runs on success and on failure, and only success adds the toast, so a failed
     * stock step never blocks finishing the order.
     */
    public void addToStock(final Order saleOrder, long warehouseId, final boolean newOrder) {
        addDisposable(DIProvider.getStockManager().getStockManager().addByStockOut2(saleOrder.orderId, warehouseId, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onError(Throwable e) {
                ((CheckOutActivity) view).onOrderFinished(saleOrder, newOrder);
            }

            @Override
            public void onResult(ApiVoidResp apiVoidResp) {
                ((CheckOutActivity) view).showToastResId(R.string.add_stock_order_succeed);
                ((CheckOutActivity) view).onOrderFinished(saleOrder, newOrder);
            }
        }));
    }

    /**
     * Returns four entries in fixed order: local, cloud, remote and delivery slip printing. Local
     * and cloud selection come straight from the stored flags, while the remote and delivery
     * entries are selected only when they are also shown.
     */
    public List buildPrintTypes() {
        String title = ((CheckOutActivity) view).getContext().getString(R.string.sale_order);
        String content = ((CheckOutActivity) view).getContext().getString(R.string.local_print);
        PrintTypeInfo local = new PrintTypeInfo(title, content, "local.order.checkout.print");
        local.isSelect = Boolean.parseBoolean(DataManager.getInstance().getStoredValue("local.order.checkout.print", false));

        title = ((CheckOutActivity) view).getContext().getString(R.string.sale_order);
        content = ((CheckOutActivity) view).getContext().getString(R.string.cloud_print);
        PrintTypeInfo cloud = new PrintTypeInfo(title, content, "local.order.checkout.cloud.print");
        cloud.isSelect = Boolean.parseBoolean(DataManager.getInstance().getStoredValue("local.order.checkout.cloud.print", false));

        //远端打印
        boolean showRemote = false;
        CorpSettingRead corpSettingRead = managerProvider.getSyncManager().getCorpSettingRead();
        String remotePrintId = corpSettingRead.getRemotePrints();
        // Remote printing is offered only when both setting bits are set and the configured remote
        // print staff id is present and differs from the current staff. Long.parseLong throws
        // NumberFormatException if that id is not numeric.
        if ((corpSettingRead.getDepartmentFlag() & 0x400L) != 0) {
            if ((corpSettingRead.getPrintFlag() & 1) != 0) {
                if (!TextUtils.isEmpty(remotePrintId) && Long.parseLong(remotePrintId) != DIProvider.getProductManager().getStaffId()) {
                    showRemote = true;
                }
            }
        }

        title = ((CheckOutActivity) view).getContext().getString(R.string.sale_order);
        content = ((CheckOutActivity) view).getContext().getString(R.string.remote_print);
        PrintTypeInfo remote = new PrintTypeInfo(title, content, "local.order.checkout.remote.print");
        remote.shouldShow = showRemote;
        remote.isSelect = showRemote && Boolean.parseBoolean(DataManager.getInstance().getStoredValue("local.order.checkout.remote.print", false));

        //快递打印
        ReceiptManager printManager = managerProvider.getPrintManager();
        // Delivery print type 0 checks the local delivery template and any other type checks the
        // cloud template; the delivery entry is shown only when that template exists.
        boolean showExpress = (printManager.getDeliverPrintType() == 0
                ? printManager.getDeliverTemplate() : printManager.getDeliverCloudTemplate()) != null;
        // The copy count defaults to "1" and is parsed with Integer.parseInt, so a non-numeric
        // stored value throws. With 2 stored, the content is the delivery format string filled
        // with 2.
        int printNum = Integer.parseInt(DataManager.getInstance().getStringForCurrentUser("local.order.checkout.deliver.print.num", false, "1"));
        title = ((CheckOutActivity) view).getContext().getString(R.string.deliver_surface_order);
        content = String.format(((CheckOutActivity) view).getContext().getString(R.string.deliver_num_formal), printNum);
        PrintTypeInfo expressTypeInfo = new PrintTypeInfo(title, content, "local.order.checkout.deliver.print");
        expressTypeInfo.deliverNum = printNum;
        expressTypeInfo.isSelect = showExpress && Boolean.parseBoolean(DataManager.getInstance().getStoredValue("local.order.checkout.deliver.print", false));
        expressTypeInfo.shouldShow = showExpress;
        return Arrays.asList(local, cloud, remote, expressTypeInfo);
    }

    /**
     * Saves the selection under the entry's own key. Only the delivery entry also saves its copy
     * count, which buildPrintTypes reads back as the default.
     */
    public void savePrintType(PrintTypeInfo printTypeInfo) {
        DataManager.getInstance().putObjectWithFlag(printTypeInfo.key, printTypeInfo.isSelect, false);
        if (printTypeInfo.key.equals("local.order.checkout.deliver.print")) {
            DataManager.getInstance().putObjectWithFlag("local.order.checkout.deliver.print.num", printTypeInfo.deliverNum, false);
        }
    }

    /**
     * Sends the express record with no callback, so its result or failure is not reported to the
     * view.
     */
    public void addOrderExpress(long saleOrderId, OrderExpressInfo orderExpressInfo) {
        managerProvider.getOrderManager().addOrderExpress2(buildExpressRequest(orderExpressInfo, saleOrderId), null);
    }

    private AddOrderExpressReq buildExpressRequest(OrderExpressInfo orderExpressInfo, long saleOrderId) {
        AddOrderExpressReq request = new AddOrderExpressReq();
        request.addOrderExpressEntities = new ArrayList<>();
        request.addOrderExpressEntities.add(orderExpressInfo);
        request.corpId = sessionManager.getSessionExt().getCorpId();
        // The sale order id serves as both the delivery order id and the sale order id, with order
        // type 1 and the single express entry passed in.
        request.orderType = 1;
        request.deliveryOrderId = saleOrderId;
        request.saleOrderId = saleOrderId;
        request.distributor = orderExpressInfo.distributor;
        request.distributorId = orderExpressInfo.distributorId;
        return request;
    }

    /**
     * Gives the view the cached list from the sync manager as its store choices.
     */
    public void loadCachedOptions() {
        List list = managerProvider.getSyncManager().getCachedHListCopy();
        ((CheckOutActivity) view).setStoreList(list);
    }

    /**
     * With setting bit 0x80 the view gets the expanded options from buildWarehouseOptions.
     * Otherwise, when module 1 is enabled and bit 0x40 is set, it gets the raw warehouse list;
     * with neither, the view is not updated.
     */
    public void showProductList() {
        List<Warehouse> allWarehouseList = managerProvider.getSyncManager().getWarehouseList2(true);
        if ((managerProvider.getSyncManager().getProductSettingCopy().productFlag & 0x80L) != 0) {
            ((CheckOutActivity) view).setWarehouseList(buildWarehouseOptions(allWarehouseList));
        } else if (DIProvider.getPreferenceHelper().isModule1Enabled() && (managerProvider.getSyncManager().getProductSettingCopy().productFlag & 0x40L) != 0) {
            ((CheckOutActivity) view).applyWarehouses(allWarehouseList);
        }
    }

    /**
     * Builds a direct outbound group (mode 1) and then a no outbound group (mode 0), each copying
     * every warehouse with type 2. With more than one warehouse, the first group starts with a
     * designated entry, and the second with designated and undesignated entries, all with id 0.
     * Warehouses A and B give seven options: designated, A and B with mode 1, then designated,
     * undesignated, A and B with mode 0. One warehouse gives two options, and an empty list gives
     * none.
     */
    private List buildWarehouseOptions(List<Warehouse> allWarehouseList) {
        List warehouseOptions = new ArrayList<>();
        // 直接出库的选项
        if (allWarehouseList.size() > 1) {
            Warehouse deliverWarehouse = new Warehouse();
            deliverWarehouse.warehouseId = 0;
            deliverWarehouse.deliveryMode = 1;
            deliverWarehouse.warehouseType = 1;
            deliverWarehouse.warehouseName = KpApp.getApp().getString(R.string.order_designated_warehouse);
            warehouseOptions.add(deliverWarehouse);
        }
        for (Warehouse warehouse : allWarehouseList) {
            Warehouse warehouseOperator = new Warehouse();
            warehouseOperator.warehouseId = warehouse.warehouseId;
            warehouseOperator.deliveryMode = 1;
            warehouseOperator.warehouseType = 2;
            warehouseOperator.warehouseName = warehouse.warehouseName;
            warehouseOptions.add(warehouseOperator);
        }
        // 不出库的选项
        if (allWarehouseList.size() > 1) {
            Warehouse deliverWarehouse = new Warehouse();
            deliverWarehouse.warehouseId = 0;
            deliverWarehouse.deliveryMode = 0;
            deliverWarehouse.warehouseType = 1;
            deliverWarehouse.warehouseName = KpApp.getApp().getString(R.string.order_designated_warehouse);
            warehouseOptions.add(deliverWarehouse);

            deliverWarehouse = new Warehouse();
            deliverWarehouse.warehouseId = 0;
            deliverWarehouse.deliveryMode = 0;
            deliverWarehouse.warehouseType = 0;
            deliverWarehouse.warehouseName = KpApp.getApp().getString(R.string.undesignated_warehouse);
            warehouseOptions.add(deliverWarehouse);
        }
        for (Warehouse warehouse : allWarehouseList) {
            Warehouse warehouseOperator = new Warehouse();
            warehouseOperator.warehouseId = warehouse.warehouseId;
            warehouseOperator.deliveryMode = 0;
            warehouseOperator.warehouseType = 2;
            warehouseOperator.warehouseName = warehouse.warehouseName;
            warehouseOptions.add(warehouseOperator);
        }
        return warehouseOptions;
    }

    public void saveProductRemark(String remark) {
        DataManager.getInstance().addRecentItemDefault("local.order.checkout.productRemark", remark, false);
    }

    /**
     * Loads the store's staff as the handler choices.
     */
    public void loadStaffByStore(Store store) {
        ((CheckOutActivity) view).showLoadingDialog("");
        addDisposable(managerProvider.getSyncManager().queryStoreStaff(store.storeId, new ResultCallback<List<Staff>>() {
            @Override
            public void onError(Throwable e) {
                ((CheckOutActivity) view).dismissDialog();
                ((CheckOutActivity) view).showLoadError();
            }

            @Override
            public void onResult(List<Staff> staffs) {
                ((CheckOutActivity) view).dismissDialog();
                // 排除非操作员，当前员工除外
                Comparator<Staff> comparator = Comparator.comparingInt(staff -> staff.role);
                // Non-operators are kept only when they are the session's current staff.
                // Collections.sort is stable, so staff with equal roles keep the server's order
                // after sorting by role.
                List<Staff> collect = staffs.stream().filter(staff -> !staff.isNonOperator() || staff.staffId == sessionManager.getStaffId()).collect(Collectors.toList());
                Collections.sort(collect, comparator);
                if (collect.size() > 0) {
                    for (Staff staff : collect) {
                        // The preselected handler is matched against the product manager's staff
                        // id, a different source from the session id used in the filter; only the
                        // first match is marked.
                        if (staff.staffId == DIProvider.getProductManager().getStaffId()) {
                            staff.choose = true;
                            break;
                        }
                    }
                }
                ((CheckOutActivity) view).setHandlerList(collect);
            }
        }));
    }


    /**
     * Validates the whole cart and passes the result with the original arguments to the view's
     * validateLockProduct; a failure only closes the dialog, so nothing moves on to submission.
     */
    public void validateCart(ShoppingCart shoppingCart, AddSaleOrderReq saleOrderReq, boolean isFirstCheck, boolean isPrint) {
        ((CheckOutActivity) view).showLoadingDialog("");
        addDisposable(managerProvider.getOrderManager().validateWholeCart2(3, new ResultCallback<ValidateShoppingCartRes>() {
            @Override
            public void onError(Throwable e) {
                ((CheckOutActivity) view).dismissDialog();
            }

            @Override
            public void onResult(ValidateShoppingCartRes validateShoppingCartRes) {
                ((CheckOutActivity) view).dismissDialog();
                ((CheckOutActivity) view).validateLockProduct(validateShoppingCartRes, shoppingCart, saleOrderReq, isFirstCheck, isPrint);
            }
        }));
    }

    public void checkBatchWarehouse(ShoppingCart shoppingCart, AddSaleOrderReq saleOrderReq, boolean stockAfterSave, boolean isPrint) {
        ((CheckOutActivity) view).showLoadingDialog(R.string.saving);
        // The warehouse batch check runs only for a non-printed save of a cart with a non-zero
        // batch delivery type and a positive warehouse id; any other cart goes straight to
        // onSaveDecided.
        if (!isPrint
                && shoppingCart.orderExtendEntity != null && shoppingCart.orderExtendEntity.batchDeliveryType != 0 && shoppingCart.warehouseId > 0) {
            addDisposable(managerProvider.getOrderManager().validateWholeCartForWarehouse(3, shoppingCart.warehouseId, new ResultCallback<ValidateShoppingCartRes>() {
                @Override
                public void onError(Throwable e) {
                    ((CheckOutActivity) view).dismissDialog();
                }

                @Override
                public void onResult(ValidateShoppingCartRes validateShoppingCartRes) {
                    // Zero inconsistent warehouses lets the save proceed. Otherwise the view gets
                    // the mismatched SKU infos with the original arguments to show the batch
                    // warehouse error.
                    if (validateShoppingCartRes.inconsistentWarehouseCount == 0) {
                        ((CheckOutActivity) view).onSaveDecided(shoppingCart, saleOrderReq, stockAfterSave);
                    } else {
                        ((CheckOutActivity) view).showBatchWarehouseError(validateShoppingCartRes.skuInfos, shoppingCart, saleOrderReq, stockAfterSave);
                    }
                }
            }));
        } else {
            ((CheckOutActivity) view).onSaveDecided(shoppingCart, saleOrderReq, stockAfterSave);
        }
    }

    /**
     * Mode 1 is labelled direct outbound and mode 0 no outbound, matching the two groups built by
     * buildWarehouseOptions; other modes get no label text.
     */
    public String outboundLabel(int deliveryMode) {
        return deliveryMode == 1 ? KpApp.getApp().getString(R.string.direct_outbound) :
                (deliveryMode == 0 ? KpApp.getApp().getString(R.string.no_outbound) : "");
    }

    public StaffGenericEntity getStaffEntity() {
        return managerProvider.getSyncManager().getStaffGenericEntity();
    }

    public void loadLogistics(long logisticsId) {
        // The request, pager and callback are built once. Later calls only reload the first page,
        // and the callback uses the logisticsId from the latest call.
        logisticsTargetId = logisticsId;
        if (logisticsLoader == null) {
            // The cart id is captured on the first call only, so later calls keep querying that
            // same cart.
            logisticsRequest = new LogisticsListReq(shoppingCartManager.getCartRead().getCartId());
            logisticsRequest.pageSize = 100;
            logisticsLoader = managerProvider.getOrderManager().getLogisticsPager();
            logisticsTask = logisticsLoader.addViewOption(logisticsRequest, new ResultCallback<PageViewOption<LogisticsEntity>>() {
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onResult(PageViewOption<LogisticsEntity> logisticsEntityPageViewOption) {
                    // The limited receive rate comes from the page's "rate" extra and is passed on
                    // even when no entity matches.
                    double logisticsReceiveLimitedRate = logisticsEntityPageViewOption.getDoubleExtra("rate");
                    LogisticsEntity logisticsEntity = null;
                    // With a target id, the first entity having that id and conf status 1 is
                    // applied; with target 0, the first entity with conf status 1 is applied. Only
                    // the first page of up to 100 is searched, and no match passes null to
                    // applyLogistics.
                    for (LogisticsEntity entity : logisticsEntityPageViewOption.items) {
                        if (logisticsTargetId != 0) {
                            if (entity.getLogisticsId() == logisticsTargetId) {
                                if (entity.getConfStatus() == 1) {
                                    logisticsEntity = entity;
                                    break;
                                }
                            }
                        } else {
                            if (entity.getConfStatus() == 1) {
                                logisticsEntity = entity;
                                break;
                            }
                        }
                    }
                    ((CheckOutActivity) view).applyLogistics(logisticsEntity, logisticsReceiveLimitedRate);
                }
            });
        }
        // Each call reloads the first page through the same handle and registers the returned
        // disposable again.
        addDisposable(logisticsLoader.reloadFirstPage(logisticsTask));
    }
}
