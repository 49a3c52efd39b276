/*
 * Backs the fast-order list screen: it pages orders through a lazily created PagedLoader, sends
 * supplier, warehouse and delete requests through the AppManager's managers, and routes each
 * result or error code to the FastOrderActivity view. Every async call hands its returned handle
 * to addDisposable. The view is attached through register, which also subscribes the presenter to
 * EventBus, and onDestroy undoes both. Order status events either update or remove one row in
 * place, or schedule a first-page reload.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.FastOrderResponse;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.FastOrderExtendRes;
import com.paifa.operator.R;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FastOrderPresenter extends BasePresenter<FastOrderActivity> {

    /**
     * Set by FastOrderPresenterMembersInjector.injectManager; every request method dereferences
     * it, so injection must finish before any of them runs.
     */
    @Inject
    AppManager serviceManager;

    /**
     * pageRequest, loadTask and pageLoader are all created together on the first refreshPage call
     * and stay null until then.
     */
    private PageRequest pageRequest;
    private PageViewOption loadTask;
    private PagedLoader pageLoader;

    @Inject
    public FastOrderPresenter() {
    }

    /**
     * Kept as a no-argument method so it can be scheduled as a Runnable by
     * onFastOrderUpdatedEvent.
     */
    private void reloadFirstPage() {
        refreshPage(true);
    }

    /**
     * Links the order's corpId as a supplier. On success the id returned by the server is passed
     * to fastStockAfterCheck together with the caller's moveStock flag. On failure the error goes
     * to handleOrderError.
     */
    public void saveNewOrder(Order order, boolean moveStock) {
        view.showLoadingDialog(R.string.saving);
        addDisposable(serviceManager.getSyncManager().addAssociatedSupplier2(order.corpId, new ResultCallback<Long>() {
            @Override
            public void onResult(Long fastOrderId) {
                view.dismissDialog();
                view.fastStockAfterCheck(moveStock, fastOrderId, order);
            }

            @Override
            public void onError(Throwable error) {
                handleOrderError(error, order, moveStock);
            }
        }));
    }

    /**
     * Only SUPPLIER_MOBILE_REPEAT produces feedback: with a CommonResponse payload the view gets
     * the existing supplier id, and without one it shows the server message. For any other code
     * the dialog is only dismissed.
     */
    private void handleOrderError(Throwable error, Order order, boolean moveStock) {
        view.dismissDialog();
        ApiException apiException = ApiException.wrap(error);
        if (apiException.getCode() == ApiException.LogicErrorCode.SUPPLIER_MOBILE_REPEAT) {
            CommonResponse commonResponse = apiException.getData(CommonResponse.class);
            if (commonResponse != null) {
                view.showAddSupplierError(moveStock, order, commonResponse.id);
            } else {
                view.showToastMessage(apiException.getMsg());
            }
        }
    }

    /**
     * Fetches the fast order's current status for the view. An error only dismisses the progress
     * indicator that updateWarehouse showed.
     */
    public void loadFastOrder(long fastOrderId) {
        addDisposable(serviceManager.getStockManager().checkFastOrderStatus2(fastOrderId, new ResultCallback<FastOrderResponse>() {
            @Override
            public void onResult(FastOrderResponse fastOrderResponse) {
                view.handleFastOrderResult(fastOrderResponse);
            }

            @Override
            public void onError(Throwable error) {
                view.dismissProgress();
            }
        }));
    }

    /**
     * Shows progress and submits the warehouse choice. On success it does not dismiss anything
     * itself; it chains into loadFastOrder, which re-reads the status.
     */
    public void updateWarehouse(long fastOrderId, long warehouseId, Warehouse warehouse, boolean moveStock) {
        view.showProgress();
        addDisposable(serviceManager.getStockManager().submitFastOrder2(fastOrderId, warehouseId, warehouse, moveStock, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onResult(ApiVoidResp apiVoidResp) {
                //重新获取状态
                loadFastOrder(fastOrderId);
            }

            @Override
            public void onError(Throwable error) {
                handleFastOrderError(error);
            }
        }));
    }

    /**
     * Sorts error codes into two groups. Product problems open an edit prompt for the offending
     * product, and order-state problems show a plain error dialog. A code in neither group only
     * dismisses progress.
     */
    private void handleFastOrderError(Throwable error) {
        view.dismissProgress();
        ApiException apiException = ApiException.wrap(error);
        switch (apiException.getCode()) {
            case ApiException.LogicErrorCode.FAST_ORDER_PRODUCT_SPEC_OVER:
            case ApiException.LogicErrorCode.FAST_ORDER_PRODUCT_UNIT_ERROR:
            case ApiException.LogicErrorCode.FAST_ORDER_PRODUCT_UNIT_NUMATCH:
            case ApiException.LogicErrorCode.STOCKORDER_FASTORDER_PRODUCT_SPEC_UNMATCH: {
                FastOrderExtendRes commonResponse = apiException.getData(FastOrderExtendRes.class);
                // Stays 0 when the error carries no FastOrderExtendRes payload, so the edit dialog
                // still opens.
                long productId = 0;
                if (commonResponse != null) {
                    productId = commonResponse.productId;
                }
                view.showGoEditDialog(apiException.getMsg(), productId);
            }
            break;
            case ApiException.LogicErrorCode.FAST_ORDER_PRODUCT_STATUS_ERROR:
            case ApiException.LogicErrorCode.STOCKORDER_FASTORDER_NOFOUND:
            case ApiException.LogicErrorCode.STOCKORDER_FASTORDER_OBSOLETE:
            case ApiException.LogicErrorCode.STOCKORDER_FASTORDER_LOCK:
            case ApiException.LogicErrorCode.STOCKORDER_FASTORDER_COMPLETE:
                view.showErrorDialog(apiException.getMsg());
                break;
        }
    }

    /**
     * After a successful delete it reloads from the first page, so the removed order drops out of
     * the list.
     */
    public void deleteFastOrder(long fastOrderId) {
        view.showLoadingDialog(R.string.deleting);
        addDisposable(serviceManager.getStockManager().delFastOrder2(fastOrderId, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onResult(ApiVoidResp apiVoidResp) {
                view.dismissDialog();
                refreshPage(true);
            }

            @Override
            public void onError(Throwable error) {
                view.dismissDialog();
            }
        }));
    }

    /**
     * Must run once per presenter, because EventBus rejects a second registration of the same
     * subscriber. onDestroy performs the matching unregister.
     */
    public void attachActivity(FastOrderActivity activity) {
        super.register(activity);
        EventBus.getDefault().register(this);
    }

    /**
     * A null order does nothing, and no dialog is shown. Otherwise it links the corpId to an
     * existing fast order and, on success, follows the same fastStockAfterCheck path as
     * saveNewOrder, using the caller's id.
     */
    public void updateFastOrder(Order order, long fastOrderId, boolean moveToStock) {
        if (order != null) {
            view.showLoadingDialog(R.string.saving);
            addDisposable(serviceManager.getSyncManager().setAssociatedSupplier(fastOrderId, order.corpId, new ResultCallback<ApiVoidResp>() {
                @Override
                public void onResult(ApiVoidResp apiVoidResp) {
                    view.dismissDialog();
                    view.fastStockAfterCheck(moveToStock, fastOrderId, order);
                }

                @Override
                public void onError(Throwable error) {
                    view.dismissDialog();
                }
            }));
        }
    }

    /**
     * Sets up paging once, then loads either the first page (refresh true) or the next page
     * (false). Results carry items, total and hasMore to the view. An error only stops the refresh
     * indicator.
     */
    public void refreshPage(boolean refresh) {
        if (pageLoader == null) {
            pageLoader = serviceManager.getStockManager().getFastOrderPager();
            pageRequest = new PageRequest();
            // The returned option's items list is the list the event handler edits in place, and
            // onDestroy detaches it.
            loadTask = pageLoader.addViewOption(pageRequest, new ResultCallback<PageViewOption<Order>>() {
                @Override
                public void onResult(PageViewOption<Order> result) {
                    view.showOrderList(result.items,
                            result.total,
                            result.hasMore());
                }

                @Override
                public void onError(Throwable error) {
                    view.finishRefresh();
                }
            });
        }
        if (refresh) {
            addDisposable(pageLoader.refresh());
        } else {
            addDisposable(pageLoader.loadNextPage());
        }
    }

    /**
     * Validates the order's supplier first. The server's result flag and supplier id go to
     * onSupplierValidated, and errors share handleOrderError with saveNewOrder.
     */
    public void submitOrder(Order order, boolean moveStock) {
        view.showLoadingDialog("");
        addDisposable(serviceManager.getSyncManager().validateAssociatedSupplier(order.corpId, new ResultCallback<CommonResponse>() {
            @Override
            public void onResult(CommonResponse supplier) {
                view.dismissDialog();
                view.onSupplierValidated(supplier.result, moveStock, supplier.id, order);
            }

            @Override
            public void onError(Throwable error) {
                handleOrderError(error, order, moveStock);
            }
        }));
    }

    /**
     * Routes every registration through attachActivity. A BaseView that is not a FastOrderActivity
     * fails the cast.
     */
    @Override
    public void register(BaseView baseView) {
        attachActivity((FastOrderActivity) baseView);
    }

    /**
     * The view option is detached only if paging was ever started.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadTask != null) {
            pageLoader.removeViewOption(loadTask);
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onFastOrderUpdatedEvent(StockManager.OrderStatusChange changeEntity) {
        // type 1 always reloads; type 3 removes the matching order from the list
        if (changeEntity.type != 1) {
            // Scans the loaded items for the first matching fastOrderId. For example, type 3 with
            // orderId 42 at index 2 removes that row and reports index 2 as removed. Any other
            // type reports the row unchanged. Either way it returns early, so no reload follows.
            for (int i = 0; i < loadTask.items.size(); i++) {
                Order order = (Order) loadTask.items.get(i);
                if (order != null && order.fastOrderId == changeEntity.orderId) {
                    if (changeEntity.type == 3) {
                        loadTask.items.remove(i);
                        view.onOrderChanged(changeEntity.orderId, i, true);
                    } else {
                        view.onOrderChanged(changeEntity.orderId, i, false);
                    }
                    return;
                }
            }
        }
        // Reached for type 1 or when no loaded row matches. The first-page reload is scheduled
        // with a delay of 200 rather than run at once.
        addDisposable(ThreadManager.getInstance().scheduleDelayed(FastOrderPresenter.this::reloadFirstPage, 200));
    }
}
