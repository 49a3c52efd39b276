/*
 * Drives the delivery order detail screen. It loads one order, its electronic bill and its paged
 * product lines, and it runs the complete-distribution and obsolete actions through the injected
 * DeliveryManager. Each public method casts view to DeliveryOrderDetailActivity and passes a
 * ResultCallback whose methods push results or errors back to that activity. Both actions finish
 * by calling loadOrder, so the screen shows the updated order. The paged-list registration kept in
 * subscription is removed in onDestroy.
 */
package com.cytatix.operator.biz.delivery.order.detail;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.DeliveryOrderDetailPageRequest;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.paifa.operator.R;

import javax.inject.Inject;

public class DeliveryOrderDetailPresenter extends BasePresenter {

    @Inject
    DeliveryManager deliveryOrderManager;

    /**
     * Created once in loadOrderDetail and reused after that. Its orderId is overwritten on every
     * call, so the pager always works on the id passed most recently.
     */
    private DeliveryOrderDetailPageRequest request;
    /**
     * Null until the first loadOrderDetail call, and that method uses this null check to decide
     * whether setup has happened.
     */
    private PagedLoader requestManager;
    /**
     * Set in the same block as requestManager, so whenever this is non-null, requestManager is
     * non-null as well.
     */
    private PageViewOption subscription;

    @Inject
    public DeliveryOrderDetailPresenter() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when loadOrderDetail was never called, in which case there is nothing to
        // unregister.
        if (subscription != null) {
            requestManager.removeViewOption(subscription);
        }
    }

    /**
     * 根据错误码提示送货单操作失败原因
     */
    private void showOrderError(DeliveryOrder order, Throwable e) {
        ((DeliveryOrderDetailActivity) view).dismissDialog();
        ApiException ex = ApiException.wrap(e);

        // Only the three listed codes show a message. For any other code the user sees nothing
        // beyond the dismissed dialog.
        switch (ex.getCode()) {
            case ApiException.LogicErrorCode.CUSTOMER_IS_DELETE:
            case ApiException.LogicErrorCode.CANNOT_EDIT_OVER_10DAY_DELIVERY_ORDER:
                ((DeliveryOrderDetailActivity) view).showMessageDialog(ex.getMsg());
                break;
            // Ignores the server message and instead fills the obsolete_delivery_order_error
            // format string with the order's warehouseName.
            case ApiException.LogicErrorCode.WAREHOUSE_ALREADY_CLOSE:
                ((DeliveryOrderDetailActivity) view).showMessageDialog(
                    String.format(((DeliveryOrderDetailActivity) view).getString(R.string.obsolete_delivery_order_error), order.warehouseName));
                return;
        }
    }

    /**
     * On error this only dismisses the dialog. On success it dismisses the dialog and hands the
     * response to showElectronicBill.
     */
    public void loadElectronicBill(long orderId) {
        ((DeliveryOrderDetailActivity) view).showLoadingDialog("");
        addDisposable(deliveryOrderManager.getDeliveryElectronicBill2(orderId, new ResultCallback<ElectronicBillResp>() {
            @Override
            public void onError(Throwable e) {
                ((DeliveryOrderDetailActivity) view).dismissDialog();
            }

            @Override
            public void onResult(ElectronicBillResp result) {
                onElectronicBillLoaded(result);
            }

            public void onElectronicBillLoaded(ElectronicBillResp electronicBillResp) {
                ((DeliveryOrderDetailActivity) view).dismissDialog();
                ((DeliveryOrderDetailActivity) view).showElectronicBill(electronicBillResp);
            }
        }));
    }

    /**
     * On error the dialog is dismissed and the order is not reloaded.
     */
    public void saveOrder(long dvyootid) {
        ((DeliveryOrderDetailActivity) view).showLoadingDialog("");
        addDisposable(deliveryOrderManager.distributeComplete2(dvyootid, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onError(Throwable e) {
                ((DeliveryOrderDetailActivity) view).dismissDialog();
            }

            @Override
            public void onResult(ApiVoidResp result) {
                onDeleted(result);
            }

            public void onDeleted(ApiVoidResp orderIds) {
                // Reloads the same id once distribution is complete. If that load fails, loadOrder's error path
                // closes the screen.
                ((DeliveryOrderDetailActivity) view).dismissDialog();
                loadOrder(dvyootid);
            }
        }));
    }

    /**
     * 加载送货单详情
     */
    public void loadOrder(long dvyOrderId) {
        ((DeliveryOrderDetailActivity) view).showLoadingDialog(R.string.loading);
        // A failed load dismisses the dialog and closes the activity instead of leaving the screen
        // without an order.
        addDisposable(deliveryOrderManager.getDeliveryOrder2(dvyOrderId, new ResultCallback<DeliveryOrder>() {
            @Override
            public void onError(Throwable e) {
                ((DeliveryOrderDetailActivity) view).dismissDialog();
                ((DeliveryOrderDetailActivity) view).closeActivity();
            }

            @Override
            public void onResult(DeliveryOrder result) {
                onOrderLoaded(result);
            }

            public void onOrderLoaded(DeliveryOrder order) {
                ((DeliveryOrderDetailActivity) view).dismissDialog();
                ((DeliveryOrderDetailActivity) view).bindOrder(order);
            }
        }));
    }


    /**
     * 加载送货单明细
     */
    public void loadOrderDetail(long orderId, boolean refresh) {
        // Runs on the first call only. It fetches the pager, builds the request and registers a
        // callback that passes each page's items and hasMore flag to setProductList. Errors only
        // end the refresh indicator.
        if (requestManager == null) {
            requestManager = deliveryOrderManager.getDeliveryOrderDetailPager();
            request = new DeliveryOrderDetailPageRequest();
            subscription = requestManager.addViewOption(request, new ResultCallback<PageViewOption>() {
                @Override
                public void onError(Throwable e) {
                    ((DeliveryOrderDetailActivity) view).finishRefresh();
                }

                @Override
                public void onResult(PageViewOption result) {
                    onPageLoaded(result);
                }

                public void onPageLoaded(PageViewOption viewOption) {
                    ((DeliveryOrderDetailActivity) view).setProductList(viewOption.items, viewOption.hasMore());
                }
            });
        }

        // Set before every load. For example, loadOrderDetail(42, true) refreshes order 42, and a
        // later loadOrderDetail(42, false) asks the pager for its next page.
        request.orderId = orderId;

        if (refresh) {
            addDisposable(requestManager.refresh());
        } else {
            addDisposable(requestManager.loadNextPage());
        }
    }

    /**
     * 修改送货单
     */
    public void invalidOrder(DeliveryOrder deliveryOrder) {
        // A null order is ignored before any dialog is shown.
        if (deliveryOrder == null) {
            return;
        }

        ((DeliveryOrderDetailActivity) view).showLoadingDialog(R.string.saving);
        // Sends the order's sysVersion along with its id. Failure goes through showOrderError, and
        // success reloads the same order.
        addDisposable(deliveryOrderManager.obsoleteDeliveryOrder2(deliveryOrder.sysVersion, deliveryOrder.dvyOrderId, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onError(Throwable e) {
                showOrderError(deliveryOrder, e);
            }

            @Override
            public void onResult(ApiVoidResp result) {
                onOrderSaved(result);
            }

            public void onOrderSaved(ApiVoidResp voidResp) {
                // 刷新送货单详情
                loadOrder(deliveryOrder.dvyOrderId);
            }
        }));
    }
}
