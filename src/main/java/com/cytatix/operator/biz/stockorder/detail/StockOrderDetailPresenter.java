/*
 * Drives the stock order detail screen: each public method issues one StockManager call with a
 * ResultCallback, registers the returned handle through addDisposable and turns the outcome into
 * view calls. Several success paths chain into another request: obsoleteOrder, deleteOrder and
 * addOrderSupplier reload the order through loadOrderDetail, and updateOrderSupplier continues
 * into saveOrder. Most failures go to handleApiError, which maps server error codes to a
 * not-found, warning or error display. Item pages come from a PagedLoader and PageViewOption pair
 * that loadDetailPage creates on its first call and onDestroy detaches again.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the stock order detail screen. Each request is handed to addDisposable, and each
 * callback dismisses the dialog opened by showLoadingDialog("") before updating the view.
 */
public class StockOrderDetailPresenter extends BasePresenter<StockOrderDetailView> implements StockOrderDetailPresenterContract {

    /**
     * Filled in by field injection (see StockOrderDetailMembersInjector), not by the constructor,
     * so it is null until injection has run; every request method except loadSuppliers
     * dereferences it.
     */
    @Inject
    StockManager orderManager;

    /**
     * Stays null until the first loadDetailPage call, which is how that method knows to set up
     * paging only once.
     */
    private PagedLoader detailRepository;
    /**
     * Registration handle returned by addViewOption; null means no registration was made, and
     * onDestroy hands it back to removeViewOption.
     */
    private PageViewOption detailRequest;

    /**
     * Empty constructor for the injection framework; orderManager arrives afterwards, so no
     * request can be issued from here.
     */
    @Inject
    public StockOrderDetailPresenter() {
    }

    /**
     * A true result.result shows success, while false shows result.msg as the failure reason;
     * transport or API errors take the handleApiError path instead.
     */
    @Override
    public void validateOrder(final long orderId) {
        view.showLoadingDialog("");
        addDisposable(orderManager.checkCanEditStockOrder2(orderId, new ResultCallback<ValidateResult>() {
            @Override
            public void onResult(ValidateResult result) {
                view.dismissDialog();
                if (result.result) {
                    view.showValidateSucceed();
                } else {
                    view.showValidateFailed(result.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                handleApiError(e);
            }
        }));
    }

    /**
     * On success the dialog is dismissed before loadOrderDetail runs, because that method opens a
     * loading dialog of its own.
     */
    @Override
    public void deleteOrder(final long orderId) {
        view.showLoadingDialog("");
        addDisposable(orderManager.batchInStock2(orderId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                view.dismissDialog();
                // 重新拉取单据状态
                loadOrderDetail(orderId);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                handleApiError(e);
            }
        }));
    }

    @Override
    public void loadShoppingCart(final long orderId) {
        view.showLoadingDialog("");
        addDisposable(orderManager.startEditStockOrder2(orderId, new ResultCallback<StockShoppingCart>() {
            @Override
            public void onResult(StockShoppingCart result) {
                view.dismissDialog();
                view.showOrderError();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                handleApiError(e);
            }
        }));
    }

    /**
     * The two boolean flags are fixed at false. Unlike most methods here, a failure skips
     * handleApiError and shows the generic order error, so server error codes are not told apart
     * on this path. It also serves as the reload step after other actions succeed.
     */
    @Override
    public void loadOrderDetail(final long orderId) {
        view.showLoadingDialog("");
        addDisposable(orderManager.getStockOrder2(orderId, false, false, new ResultCallback<ApiRespExt<StockOrder, SaleOrderExt>>() {
            @Override
            public void onResult(ApiRespExt<StockOrder, SaleOrderExt> result) {
                view.dismissDialog();
                view.showOrder(result.data);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                view.showOrderError();
            }
        }));
    }

    /**
     * After the server accepts the request, a toast confirms it and the order is reloaded so the
     * screen picks up its new state.
     */
    @Override
    public void obsoleteOrder(final long orderId) {
        view.showLoadingDialog("");
        addDisposable(orderManager.obsolete2(orderId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                view.dismissDialog();
                ToastUtils.showShortRes(R.string.order_is_obsoleted);
                loadOrderDetail(orderId);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                handleApiError(e);
            }
        }));
    }

    /**
     * Wraps any Throwable into an ApiException and chooses the reaction by code:
     * STOCKORDER_HAS_OBSOLETED shows not-found, the overlimit code and the two lock codes show the
     * server message as a warning, and the two warehouse codes show it as an error. No branch
     * dismisses the loading dialog, so callers dismiss it before calling this.
     */
    public void handleApiError(Throwable throwable) {
        ApiException apiException = ApiException.wrap(throwable);
        // 按服务端错误码切换界面状态，其他错误码不处理
        switch (apiException.getCode()) {
            case ApiException.LogicErrorCode.STOCKORDER_HAS_OBSOLETED:
                view.showOrderNotFound();
                break;
            case ApiException.LogicErrorCode.STOCKORDER_IS_OVERLIMIT_3_MONTH:
            case ApiException.LogicErrorCode.STOCKORDER_IS_LOCK_FOR_EDIT:
            case ApiException.LogicErrorCode.STOCKORDER_IS_LOCK_FOR_PAY:
                view.showWarning(apiException.getMsg());
                break;
            case ApiException.LogicErrorCode.ORDER_WAREHOUSE_NOT_USABLE:
            case ApiException.LogicErrorCode.ORDER_WAREHOUSE_HAS_NOT_AUTH:
                view.showError(apiException.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * A null order or supplier returns quietly, before any dialog is opened. Only
     * supplier.supplierId is sent with the order. On success the order is reloaded through
     * loadOrderDetail, whose callbacks dismiss the loading dialog.
     */
    @Override
    public void addOrderSupplier(final StockOrder order, Supplier supplier) {
        if (order == null || supplier == null) {
            return;
        }
        // Uses the saving string resource as the dialog message, where the other methods pass an
        // empty string.
        view.showLoadingDialog(R.string.saving);
        addDisposable(orderManager.updateOrderSupplier2(order, supplier.supplierId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                ToastUtils.showShortRes(R.string.add_order_supplier_succeed);
                loadOrderDetail(order.orderId);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                handleApiError(e);
            }
        }));
    }

    @Override
    public void loadSuppliers() {
        // Reads the enabled pay types through the basic data manager from DIProvider rather than
        // the injected orderManager; failures make no view call.
        addDisposable(DIProvider.getStockManager().getSyncManager().getPayTypeList2(true, new ResultCallback<List<PayType>>() {
            @Override
            public void onResult(List<PayType> result) {
                // The list goes to showSuppliers unchanged; no loading dialog was opened on this
                // path, so none is dismissed.
                view.showSuppliers(result);
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * The whole ValidateResult goes to the view, which then reads result and msg itself, whereas
     * validateOrder branches on them here.
     */
    @Override
    public void checkOrderStock(long orderId) {
        view.showLoadingDialog("");
        addDisposable(orderManager.checkCanBatchInStock2(orderId, new ResultCallback<ValidateResult>() {
            @Override
            public void onResult(ValidateResult result) {
                view.dismissDialog();
                view.showValidateResult(result);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                handleApiError(e);
            }
        }));
    }

    /**
     * Two steps: supplierName and supplierId go to checkCopy2 first, and saveOrder(orderId) runs
     * only if that succeeds. The dialog is not dismissed between the steps; saveOrder shows it
     * again, and its callbacks dismiss it.
     */
    @Override
    public void updateOrderSupplier(final long orderId, String supplierName, long supplierId) {
        view.showLoadingDialog("");
        addDisposable(orderManager.checkCopy2(supplierName, supplierId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                saveOrder(orderId);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                handleApiError(e);
            }
        }));
    }

    /**
     * Public so that updateOrderSupplier can chain into it. The view learns of success only
     * through onSaveSucceed, which comes after the dialog is dismissed and the toast is shown.
     */
    @Override
    public void saveOrder(long orderId) {
        view.showLoadingDialog("");
        addDisposable(orderManager.copyStockOrder2(orderId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                view.dismissDialog();
                ToastUtils.showShortRes(R.string.save_succeed);
                view.onSaveSucceed();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                handleApiError(e);
            }
        }));
    }

    /**
     * Base teardown runs first, then the page registration is detached. detailRequest is set only
     * inside the branch that also assigns detailRepository, so the null check also covers the case
     * where no page was ever loaded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        final PageViewOption currentRequest = detailRequest;
        if (currentRequest != null) {
            detailRepository.removeViewOption(currentRequest);
        }
    }

    /**
     * A failure only dismisses the dialog: no error is shown and handleApiError is not called.
     */
    @Override
    public void loadElectronicBill(long orderId) {
        view.showLoadingDialog("");
        addDisposable(orderManager.getStockElectronicBill2(orderId, new ResultCallback<ElectronicBillResp>() {
            @Override
            public void onResult(ElectronicBillResp result) {
                view.dismissDialog();
                view.showElectronicBill(result);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }
        }));
    }

    /**
     * The first call creates the pager and registers a request for orderId; later calls reuse that
     * registration, so any orderId they pass is ignored. Example: loadDetailPage(7, true) followed
     * by loadDetailPage(9, false) calls loadNextPage on the pager registered for order 7. The
     * refresh flag picks between refresh() and loadNextPage(), and both returned handles go to
     * addDisposable.
     */
    @Override
    public void loadDetailPage(long orderId, boolean refresh) {
        if (detailRepository == null) {
            detailRepository = orderManager.getOrderDetailPager();

            OrderDetailPageRequest request = new OrderDetailPageRequest();
            request.orderId = orderId;

            detailRequest = detailRepository.addViewOption(request, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption result) {
                    // Items, hasMore() and total are all read from the PageViewOption that the
                    // pager passes back.
                    view.showOrderItems(result.items, result.hasMore(), result.total);
                }

                @Override
                public void onError(Throwable e) {
                    view.showOrderError();
                }
            });
        }

        if (refresh) {
            addDisposable(detailRepository.refresh());
        } else {
            addDisposable(detailRepository.loadNextPage());
        }
    }

    /**
     * The first argument to checkHavePurchasePrice2 is fixed at 0L, and the response reaches the
     * view without being looked at here.
     */
    @Override
    public void checkStockOrder(long orderId) {
        view.showLoadingDialog("");
        addDisposable(orderManager.checkHavePurchasePrice2(0L, orderId, new ResultCallback<CheckStockOrderResp>() {
            @Override
            public void onResult(CheckStockOrderResp result) {
                view.dismissDialog();
                view.showCheckResult(result);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                handleApiError(e);
            }
        }));
    }

    @Override
    public void discardShoppingCart(long orderId) {
        view.showLoadingDialog("");
        addDisposable(orderManager.returnProduct2(orderId, new ResultCallback<StockShoppingCart>() {
            @Override
            public void onResult(StockShoppingCart result) {
                view.dismissDialog();
                view.showOrderError();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                handleApiError(e);
            }
        }));
    }
}
