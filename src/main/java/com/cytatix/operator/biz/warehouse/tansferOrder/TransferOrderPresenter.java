/*
 * Drives the transfer order list: it owns the paged order request, forwards results to the
 * attached TransferOrderListFragment, and runs the cart edit flow. register must run first,
 * because attachFragment builds the PageTransferOrderReq and subscribes to EventBus. The first
 * queryOrders then creates the pager and registers a result callback on it. Order or staff list
 * events refresh that pager. onDestroy removes the callback and unsubscribes.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.PageTransferOrderReq;
import com.cytatix.operator.remote.model.response.ApiMsgResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ConditionalRunner;
import com.paifa.operator.R;

import app.core.OperatorConfig;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

public class TransferOrderPresenter extends BasePresenter {

    /**
     * Callback handle registered on the pager; it is kept so onDestroy can remove it.
     */
    private PageViewOption request;
    /**
     * Null until the first queryOrders call builds it through requestOrders.
     */
    private PagedLoader orderModel;
    /**
     * One request object reused by every query; queryOrders overwrites its filter fields each
     * time.
     */
    private PageTransferOrderReq pageRequest;
    @Inject
    TransferManager orderManager;
    @Inject
    BasicDataManager warehouseManager;

    @Inject
    TransferOrderPresenter() {

    }

    @Override
    public void register(BaseView view) {
        // Every view call below casts to TransferOrderListFragment, so registering any other view
        // fails here.
        attachFragment((TransferOrderListFragment)view);
    }

    private void handleOrderError(Throwable throwable, long orderId) {
        ApiException exception = ApiException.wrap(throwable);
        // Only the three order-state codes are reported; for example, an already confirmed order
        // posts an order event of type 2 with its id and shows the server message. Other errors
        // stop after the caller has closed the loading dialog.
        switch (exception.getCode()) {
            case ApiException.LogicErrorCode.TRANSFER_ORDER_HAS_OBSOLETED:
            case ApiException.LogicErrorCode.TRANSFER_ORDER_HAS_CONFIRMED:
            case ApiException.LogicErrorCode.TRANSFER_ORDER_LOCK_FOR_EDIT:{
                orderManager.postOrderEvent(2, orderId);
                ((TransferOrderListFragment)view).showError(exception.getRespMsg());
            }
            break;
        }
    }

    private void requestOrders() {
        orderModel = orderManager.getOrderPager();
        // Results arrive through this callback for both refreshes and next-page loads; errors stop
        // the refresh indicators.
        request = orderModel.addViewOption(pageRequest, new ResultCallback<PageViewOption>() {
            @Override
            public void onResult(PageViewOption itemsResp) {
                ((TransferOrderListFragment)view).dismissDialog();
                ((TransferOrderListFragment)view).onOrdersLoaded(itemsResp.items,
                        itemsResp.hasMore());
            }

            @Override
            public void onError(Throwable throwable) {
                ((TransferOrderListFragment)view).dismissDialog();
                ((TransferOrderListFragment)view).finishRefresh();
            }
        });
    }

    private void cacheOrders(PageViewOption pageViewOption) {
        orderModel.removeViewOption(pageViewOption);
    }

    public void deleteOrder(long orderId) {
        ((TransferOrderListFragment)view).showLoadingDialog(R.string.loading);
        // Asks the server whether the order is editable; if so it goes straight to loadCart,
        // otherwise the fragment shows the returned message and lets the user load it anyway.
        addDisposable(orderManager.checkOrderEditable(orderId,
                new ResultCallback<ApiMsgResp>() {
                    @Override
                    public void onResult(ApiMsgResp itemsResp) {
                        ((TransferOrderListFragment)view).dismissDialog();
                        if (itemsResp.result) {
                            loadCart(orderId);
                        } else {
                            ((TransferOrderListFragment)view).showLoadCartDialog(itemsResp.msg,
                                    orderId);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ((TransferOrderListFragment)view).dismissDialog();
                        handleOrderError(throwable, orderId);
                    }
                }));
    }

    public void confirmOrder(long orderId) {
        ((TransferOrderListFragment)view).showLoadingDialog(R.string.loading);
        addDisposable(orderManager.confirmOrder(orderId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp itemsResp) {

            }

            @Override
            public void onError(Throwable throwable) {
                ((TransferOrderListFragment)view).dismissDialog();
                handleOrderError(throwable, orderId);
            }
        }));
    }

    public void queryOrders(Long followerId, Long outWarehouse, Long inWarehouse, long startTime,
            long endTime, int rangeType, String searchKey, boolean reload) {
        // Staff id -1 (the 'all' entry) and null both mean no staff filter, and warehouse id 0
        // means no warehouse filter; for example, (-1, 0, 17) sends followerId null,
        // fromWarehouseId null and toWarehouseId 17.
        if (followerId != null) {
            pageRequest.followerId = followerId == -1 ? null : followerId;
        } else {
            pageRequest.followerId = null;
        }
        pageRequest.fromWarehouseId = outWarehouse == 0 ? null : outWarehouse;
        pageRequest.toWarehouseId = inWarehouse == 0 ? null : inWarehouse;
        pageRequest.startTime = startTime;
        pageRequest.endTime = endTime;
        pageRequest.searchText = searchKey;
        pageRequest.rangeType = rangeType;
        // Creates the pager and its callback on first use only.
        ConditionalRunner.runIfTrue(orderModel == null, () -> requestOrders());
        // reload restarts from the first page; otherwise the next page is fetched.
        addDisposable(reload ? orderModel.refresh() : orderModel.loadNextPage());
    }

    public void loadStaffs(boolean showLoading) {
        if (showLoading) {
            ((TransferOrderListFragment)view).showLoadingDialog(R.string.loading);
        }
        addDisposable(warehouseManager.loadAllStaffList(true,
                new ResultCallback<List>() {
            @Override
            public void onResult(List staffs) {
                ((TransferOrderListFragment)view).dismissDialog();
                // Prepends an 'all' staff with id -1, chosen by default, before handing the list
                // over; the fragment and queryOrders both treat -1 as no filter.
                Staff staff = DataManager.getInstance().newStaff();
                staff.staffId = -1L;
                staff.staffName = OperatorConfig.getInstance().getResources().getString(R.string.all);
                staff.choose = true;
                staffs.add(0, staff);
                ((TransferOrderListFragment)view).onStaffsLoaded(staffs, showLoading);
            }

            @Override
            public void onError(Throwable throwable) {
                ((TransferOrderListFragment)view).dismissDialog();
            }
        }));
    }

    /**
     * Synchronous: the warehouse list is passed straight to the fragment, with no loading dialog.
     */
    public void loadWarehouses() {
        ((TransferOrderListFragment)view).onWarehousesLoaded(
                warehouseManager.getWarehouseList2(true));
    }

    public void attachFragment(TransferOrderListFragment fragment) {
        super.register(fragment);
        // Must happen before any queryOrders, which writes into this request.
        pageRequest = DataManager.getInstance().newPageTransferOrderReq();
        EventBus.getDefault().register(this);
    }


    public boolean isCartEmpty() {
        // Decides whether editOrder can skip the clear-cart confirmation.
        TransferCart cart = orderManager.getCartOrThrow();
        return cart.productCount == 0;
    }

    public void loadCart(long orderId) {
        ((TransferOrderListFragment)view).showLoadingDialog(R.string.loading);
        // On success the fragment switches its activity to the allot tab; order-state errors go
        // through handleOrderError.
        addDisposable(orderManager.editOrder(orderId, new ResultCallback<TransferCart>() {
            @Override
            public void onResult(TransferCart itemsResp) {
                ((TransferOrderListFragment)view).dismissDialog();
                ((TransferOrderListFragment)view).goToTransferCart();
            }

            @Override
            public void onError(Throwable throwable) {
                ((TransferOrderListFragment)view).dismissDialog();
                handleOrderError(throwable, orderId);
            }
        }));
    }

    public List getStatusList() {
        // Date range types offered by the fragment's picker; the fragment's default type 4 is
        // among them.
        return DateRangeHelper.getDateRanges(2, 3, 4, 6, 8);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pager callback if a query ever ran, so results no longer reach this
        // presenter.
        ConditionalRunner.runIfNotNull(request, viewOption -> cacheOrders(viewOption));
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void orderUpdateEvent(TransferManager.TransferOrderEvent event) {
        // Refetches the first page on any transfer order event.
        addDisposable(orderModel.refresh());
    }

    @Subscribe
    public void staffWarehouseUpdateEvent(BasicDataManager.StaffListEvent event) {
        // Warehouses are reloaded before the order pager is refreshed.
        loadWarehouses();
        addDisposable(orderModel.refresh());
    }

}
