/*
 * Drives the fast order detail screen. Each request method starts a call through StockManager or
 * BasicDataManager, registers the returned disposable with addDisposable, and sends the callback
 * result to a FastOrderDetailActivity method. Product rows come from a paged loader that
 * loadDetail creates on its first call and onDestroy unregisters. Supplier calls lead into the
 * activity's retrySubmit, and a successful shipOrder reloads the order status through
 * loadFastOrder. Failures go through handleFastOrderError or handleSaveError, which map
 * ApiException codes to dialogs, a status-change event or leaving the screen.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.FastOrderResponse;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.FastOrderDetailRequest;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.FastOrderExtendRes;
import com.paifa.operator.R;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;

import javax.inject.Inject;

public class FastOrderDetailPresenter extends BasePresenter {
    /**
     * Supplies the paged detail loader and the fast order status, delete, detail and submit calls.
     * Injection sets it after the empty constructor runs.
     */
    @Inject
    StockManager orderManager;
    /**
     * Handles the associated-supplier calls used by submitOrder, verifyOrder and saveOrder.
     */
    @Inject
    BasicDataManager settingManager;
    /**
     * Handle returned by addViewOption, which onDestroy uses to unregister the callback from
     * dataService.
     */
    private PageViewOption subscription;
    /**
     * Created on the first loadDetail call and reused after that, so every later page request goes
     * through the same loader.
     */
    private PagedLoader dataService;
    /**
     * A single request object registered with the loader. Later loadDetail calls only change its
     * fastOrderId before paging.
     */
    private FastOrderDetailRequest detailRequest;

    @Inject
    public FastOrderDetailPresenter() {
    }

    /**
     * Calls super.register rather than register, because the overridden register below delegates
     * here and a plain call would loop back into it.
     */
    public void attachActivity(FastOrderDetailActivity activity) {
        super.register(activity);
    }

    /**
     * reload true restarts paging through refresh, and false asks for the following page. For
     * example, loadDetail(7, true) followed by loadDetail(7, false) refreshes order 7 and then
     * requests its next page.
     */
    public void loadDetail(long fastOrderId, boolean reload) {
        // The loader, request and callback are set up once, so repeat calls do not register a
        // second callback.
        if (dataService == null) {
            dataService = orderManager.getFastOrderDetailPager();
            detailRequest = new FastOrderDetailRequest();
            subscription = dataService.addViewOption(detailRequest, new ResultCallback<PageViewOption>() {

                // Passes the page's items, total count and hasMore flag to the activity's product
                // list.
                @Override
                public void onSuccess(PageViewOption detailPage) {
                    ((FastOrderDetailActivity) view).onProductListLoaded(detailPage.items, detailPage.total, detailPage.hasMore());
                }

                // A failed page only stops the refresh indicator, and no message is shown here.
                @Override
                public void onError(Throwable e) {
                    ((FastOrderDetailActivity) view).finishRefreshing();
                }
            });
        }
        // Set on every call, including the first, so the id is in the registered request before
        // refresh or loadNextPage runs.
        detailRequest.fastOrderId = fastOrderId;
        if (reload) {
            addDisposable(dataService.refresh());
        } else {
            addDisposable(dataService.loadNextPage());
        }
    }

    /**
     * Fetches the fast order's current status and lets the activity decide what to do next.
     * shipOrder calls this after a successful submit.
     */
    public void loadFastOrder(long fastOrderId) {
        addDisposable(orderManager.checkFastOrderStatus2(fastOrderId, new ResultCallback<FastOrderResponse>() {

            @Override
            public void onSuccess(FastOrderResponse res) {
                ((FastOrderDetailActivity) view).handleEnterStatus(res);
            }

            // Only closes the progress dialog, which shipOrder may have opened.
            @Override
            public void onError(Throwable e) {
                ((FastOrderDetailActivity) view).dismissProgressDialog();
            }
        }));
    }

    /**
     * The loading dialog is closed on both outcomes, and only success also closes the screen.
     */
    public void deleteFastOrder(long fastOrderId) {
        ((FastOrderDetailActivity) view).showLoadingDialog(R.string.deleting);
        addDisposable(orderManager.delFastOrder2(fastOrderId, new ResultCallback<ApiVoidResp>() {

            @Override
            public void onSuccess(ApiVoidResp resp) {
                ((FastOrderDetailActivity) view).dismissDialog();
                ((FastOrderDetailActivity) view).finishActivity();
            }

            @Override
            public void onError(Throwable e) {
                ((FastOrderDetailActivity) view).dismissDialog();
            }
        }));
    }

    /**
     * Links customerId to order.corpId as an associated supplier, then asks the activity to retry
     * the submit with the same customerId and force flag.
     */
    public void submitOrder(Order order, long customerId, boolean isForceSubmit) {
        // A null order returns before any dialog is shown, so nothing needs closing.
        if (order == null) {
            return;
        }
        ((FastOrderDetailActivity) view).showLoadingDialog(R.string.saving);
        addDisposable(settingManager.setAssociatedSupplier(customerId, order.corpId, new ResultCallback<ApiVoidResp>() {

            @Override
            public void onSuccess(ApiVoidResp resp) {
                ((FastOrderDetailActivity) view).dismissDialog();
                ((FastOrderDetailActivity) view).retrySubmit(customerId, isForceSubmit);
            }

            // Errors here only close the dialog. They are not passed to handleSaveError as they
            // are in verifyOrder and saveOrder.
            @Override
            public void onError(Throwable e) {
                ((FastOrderDetailActivity) view).dismissDialog();
            }
        }));
    }

    /**
     * Validates order.corpId as a supplier. The response id and result go to
     * handleSupplierValidation together with the force flag.
     */
    public void verifyOrder(Order order, boolean isForceSubmit) {
        ((FastOrderDetailActivity) view).showLoadingDialog("");
        addDisposable(settingManager.validateAssociatedSupplier(order.corpId, new ResultCallback<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse response) {
                ((FastOrderDetailActivity) view).dismissDialog();
                ((FastOrderDetailActivity) view).handleSupplierValidation(response.id, response.result, isForceSubmit);
            }

            @Override
            public void onError(Throwable e) {
                // handleSaveError closes the dialog and reports a duplicate supplier mobile. For
                // other codes it only closes the dialog.
                handleSaveError(e, isForceSubmit);
            }
        }));
    }

    /**
     * Creates an associated supplier for order.corpId and retries the submit, passing the new
     * supplier id where submitOrder passes a customer id.
     */
    public void saveOrder(Order order, boolean isForceSubmit) {
        ((FastOrderDetailActivity) view).showLoadingDialog(R.string.saving);
        addDisposable(settingManager.addAssociatedSupplier2(order.corpId, new ResultCallback<Long>() {
            @Override
            public void onSuccess(Long supplierId) {
                ((FastOrderDetailActivity) view).dismissDialog();
                ((FastOrderDetailActivity) view).retrySubmit(supplierId, isForceSubmit);
            }

            @Override
            public void onError(Throwable e) {
                handleSaveError(e, isForceSubmit);
            }
        }));
    }

    public void loadOrder(long orderId) {
        ((FastOrderDetailActivity) view).showLoadingDialog("");
        addDisposable(orderManager.getFastOrderDetail2(orderId, new ResultCallback<Order>() {
            @Override
            public void onSuccess(Order order) {
                ((FastOrderDetailActivity) view).dismissDialog();
                // A null order from the server leaves nothing to show, so the activity goes back
                // instead of calling setOrder.
                if (order == null) {
                    ((FastOrderDetailActivity) view).goBack();
                    return;
                }
                ((FastOrderDetailActivity) view).setOrder(order);
            }

            @Override
            public void onError(Throwable e) {
                ((FastOrderDetailActivity) view).dismissDialog();
                // Besides the loading dialog closed above, this also closes the progress dialog
                // and maps the error code.
                handleFastOrderError(e);
            }
        }));
    }

    /**
     * Submits the fast order with the customer, the destination warehouse and the force flag.
     * Success reloads the status through loadFastOrder rather than closing the progress dialog
     * here.
     */
    public void shipOrder(long fastOrderId, long customerId, Warehouse destWarehouse, boolean isForceSubmit) {
        ((FastOrderDetailActivity) view).showProgressDialog();
        addDisposable(orderManager.submitFastOrder2(fastOrderId, customerId, destWarehouse, isForceSubmit, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onSuccess(ApiVoidResp fastOrder) {
                loadFastOrder(fastOrderId);
            }

            @Override
            public void onError(Throwable e) {
                handleFastOrderError(e);
            }
        }));
    }

    /**
     * Maps an ApiException code to a reaction. Product spec and unit codes open the product edit
     * dialog, with productId taken from the error data, or 0 when there is none. Order-state codes
     * post StockManager.OrderStatusChange(2, 0L) through ThreadManager and then show the message.
     * Any other code sends the activity back.
     */
    private void handleFastOrderError(Throwable throwable) {
        ((FastOrderDetailActivity) view).dismissProgressDialog();
        ApiException apiException = ApiException.wrap(throwable);
        int code = apiException.getCode();
        switch (code) {
            case ApiException.LogicErrorCode.FAST_ORDER_PRODUCT_SPEC_OVER:
            case ApiException.LogicErrorCode.FAST_ORDER_PRODUCT_UNIT_ERROR:
            case ApiException.LogicErrorCode.FAST_ORDER_PRODUCT_UNIT_NUMATCH:
            case ApiException.LogicErrorCode.STOCKORDER_FASTORDER_PRODUCT_SPEC_UNMATCH:
                FastOrderExtendRes extendRes = (FastOrderExtendRes) apiException.getData(FastOrderExtendRes.class);
                ((FastOrderDetailActivity) view).showEditProductDialog(apiException.getMsg(), extendRes == null ? 0L : extendRes.productId);
                break;
            case ApiException.LogicErrorCode.FAST_ORDER_PRODUCT_STATUS_ERROR:
            case ApiException.LogicErrorCode.STOCKORDER_FASTORDER_NOFOUND:
            case ApiException.LogicErrorCode.STOCKORDER_FASTORDER_OBSOLETE:
            case ApiException.LogicErrorCode.STOCKORDER_FASTORDER_LOCK:
            case ApiException.LogicErrorCode.STOCKORDER_FASTORDER_COMPLETE:
                ThreadManager.getInstance().postEvent(new StockManager.OrderStatusChange(2, 0L));
                ((FastOrderDetailActivity) view).showErrorDialog(apiException.getMsg());
                break;
            default:
                ((FastOrderDetailActivity) view).goBack();
        }
    }

    /**
     * Only SUPPLIER_MOBILE_REPEAT produces a message. With CommonResponse data, its id goes to
     * showAddSupplierError. Without that data, the server message is toasted. Other codes end with
     * the dialog closed and nothing shown.
     */
    private void handleSaveError(Throwable throwable, boolean isForceSubmit) {
        ((FastOrderDetailActivity) view).dismissDialog();
        ApiException apiException = ApiException.wrap(throwable);
        switch (apiException.getCode()) {
            case ApiException.LogicErrorCode.SUPPLIER_MOBILE_REPEAT:
                CommonResponse commonResponse = (CommonResponse) apiException.getData(CommonResponse.class);
                if (commonResponse != null) {
                    ((FastOrderDetailActivity) view).showAddSupplierError(isForceSubmit, commonResponse.id);
                } else {
                    ((FastOrderDetailActivity) view).showToastMessage(apiException.getMsg());
                }
                break;
        }
    }

    /**
     * Routes the base registration through attachActivity. Because of the cast, the view passed in
     * must be a FastOrderDetailActivity.
     */
    @Override
    public void register(BaseView view) {
        attachActivity((FastOrderDetailActivity) view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // subscription becomes non-null only in the same block that creates dataService, so this
        // check also guards dataService.
        if (subscription != null) {
            dataService.removeViewOption(subscription);
        }
    }
}
