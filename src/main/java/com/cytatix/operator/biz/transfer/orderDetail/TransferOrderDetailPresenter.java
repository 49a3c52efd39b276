/*
 * Drives the transfer order detail screen. Most actions show a loading dialog, call a
 * TransferManager operation with a callback, and update the view, cast to
 * TransferOrderDetailActivity, when the result arrives. A successful save or obsolete reloads the
 * order so the view rebinds it. Submit first checks that the order is editable, then opens it for
 * editing or asks about deleting it. Save, obsolete, submit and edit failures pass through
 * handleError. Product pages come from one pager that is subscribed on first use and unsubscribed
 * in onDestroy.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.PageTransferOrderProductReq;
import com.cytatix.operator.remote.model.response.ApiMsgResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class TransferOrderDetailPresenter extends BasePresenter {
    /**
     * Both managers are filled by TransferOrderDetailPresenterMembersInjector and must be set
     * before any action method runs.
     */
    @Inject
    TransferManager transferOrderManager;
    @Inject
    BasicDataManager warehouseManager;

    /**
     * Created on the first loadProductPage call and reused afterwards. pagerSubscription is the
     * view option registered on it.
     */
    private PagedLoader productPager;
    private PageViewOption pagerSubscription;
    /**
     * A weak reference, so the warehouse list can be collected; hasWarehouse queries it again once
     * it has been cleared.
     */
    private WeakReference warehouseCache;

    @Inject
    TransferOrderDetailPresenter() {
    }

    /**
     * Obsoleted and confirmed orders post order event 2 and show a confirm with true; an order
     * locked for editing posts the same event with false. Any other code is ignored, so the
     * caller's dismissed dialog is the only feedback.
     */
    private void handleError(Throwable e, long orderId) {
        ApiException apiException = ApiException.wrap(e);
        switch (apiException.getCode()) {
            case ApiException.LogicErrorCode.TRANSFER_ORDER_HAS_OBSOLETED:
            case ApiException.LogicErrorCode.TRANSFER_ORDER_HAS_CONFIRMED:
                DIProvider.getStockManager().getTransferManager().postOrderEvent(2, orderId);
                ((TransferOrderDetailActivity) view).showConfirm(apiException.getRespMsg(), true);
                break;
            case ApiException.LogicErrorCode.TRANSFER_ORDER_LOCK_FOR_EDIT:
                DIProvider.getStockManager().getTransferManager().postOrderEvent(2, orderId);
                ((TransferOrderDetailActivity) view).showConfirm(apiException.getRespMsg(), false);
                break;
            default:
                break;
        }
    }

    /**
     * 保存单据
     *
     * @param orderId 单据id
     */
    public void saveTransferOrder(long orderId) {
        ((TransferOrderDetailActivity) view).showLoadingDialog(R.string.loading);
        // On success the dialog stays up: loadTransferOrder shows it again and dismisses it when
        // its query ends.
        addDisposable(transferOrderManager.confirmOrder(orderId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidResp) {
                ToastUtils.showShortRes(R.string.save_succeed);
                loadTransferOrder(orderId);
            }

            @Override
            public void onError(Throwable e) {
                ((TransferOrderDetailActivity) view).dismissDialog();
                handleError(e, orderId);
            }
        }));
    }

    /**
     * 加载单据
     *
     * @param orderId 单据id
     */
    public void loadTransferOrder(long orderId) {
        ((TransferOrderDetailActivity) view).showLoadingDialog(R.string.loading);
        // Errors only close the dialog; the view is not rebound and no message is shown.
        addDisposable(transferOrderManager.queryOrder(orderId, new ResultCallback<TransferOrder>() {
            @Override
            public void onResult(TransferOrder transferOrder) {
                ((TransferOrderDetailActivity) view).dismissDialog();
                ((TransferOrderDetailActivity) view).bindOrder(transferOrder);
            }

            @Override
            public void onError(Throwable e) {
                ((TransferOrderDetailActivity) view).dismissDialog();
            }
        }));
    }

    /**
     * 分页加载单据商品
     *
     * @param isRefresh 是否刷新
     */
    public void loadProductPage(long orderId, boolean isRefresh) {
        // orderId is read only on the first call, e.g. calling (5, true) and then (7, false) still
        // pages order 5.
        if (productPager == null) {
            productPager = transferOrderManager.getOrderProductPager();
            PageTransferOrderProductReq req = new PageTransferOrderProductReq();
            req.orderId = orderId;
            // Pages arrive through this callback, not through the returned disposable. Any paging
            // error sends the view back.
            pagerSubscription = productPager.addViewOption(req, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption pageViewOption) {
                    ((TransferOrderDetailActivity) view).showProducts(pageViewOption.items, pageViewOption.hasMore());
                }

                @Override
                public void onError(Throwable e) {
                    ((TransferOrderDetailActivity) view).goBack();
                }
            });
        }

        // true calls refresh and false calls loadNextPage. The returned disposable is handed to
        // addDisposable.
        addDisposable(isRefresh ? productPager.refresh() : productPager.loadNextPage());
    }

    /**
     * 判断缓存的仓库中是否存在单据指定的仓库
     * 如果弱引用被回收，则重新查询一份仓库列表
     *
     * @param warehouseId 单据指定仓库id
     * @return 判断结果
     */
    public boolean hasWarehouse(long warehouseId) {
        // The lookup runs on the calling thread when nothing is cached or the cache was collected.
        // The scan is linear and returns false for an empty list.
        List<Warehouse> warehouseList = warehouseCache == null ? null : (List<Warehouse>) warehouseCache.get();
        if (warehouseList == null) {
            warehouseList = warehouseManager.getWarehouseList2(true);
            warehouseCache = new WeakReference(warehouseList);
        }
        for (Warehouse w : warehouseList) {
            if (w.warehouseId == warehouseId) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断调拨购物车是否没有商品
     *
     * @return true：没有商品，false：已有商品
     */
    public boolean isProductEmpty() {
        // true only when the cart's productCount is exactly 0.
        return transferOrderManager.getCartOrThrow().productCount == 0;
    }

    /**
     * 作废单据
     *
     * @param orderId 单据id
     */
    public void obsoleteTransferOrder(long orderId) {
        ((TransferOrderDetailActivity) view).showLoadingDialog(R.string.loading);
        addDisposable(transferOrderManager.obsoleteOrder(orderId, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidResp) {
                ToastUtils.showShortRes(R.string.order_is_obsoleted);
                loadTransferOrder(orderId);
            }

            @Override
            public void onError(Throwable e) {
                ((TransferOrderDetailActivity) view).dismissDialog();
                handleError(e, orderId);
            }
        }));
    }

    /**
     * 检查单据是否可以编辑，可编辑时再加载数据
     *
     * @param orderId 单据id
     */
    public void submitTransferOrder(long orderId) {
        ((TransferOrderDetailActivity) view).showLoadingDialog(R.string.loading);
        addDisposable(transferOrderManager.checkOrderEditable(orderId, new ResultCallback<ApiMsgResp>() {
            @Override
            public void onResult(ApiMsgResp apiMsgResp) {
                ((TransferOrderDetailActivity) view).dismissDialog();
                // A true result opens the order for editing. Otherwise the server message is shown
                // with a delete confirm for this order.
                if (apiMsgResp.result) {
                    loadTransferCart(orderId);
                } else {
                    ((TransferOrderDetailActivity) view).showDeleteConfirm(apiMsgResp.msg, orderId);
                }
            }

            @Override
            public void onError(Throwable e) {
                ((TransferOrderDetailActivity) view).dismissDialog();
                handleError(e, orderId);
            }
        }));
    }

    /**
     * 编辑单据
     *
     * @param orderId 单据id
     */
    public void loadTransferCart(long orderId) {
        ((TransferOrderDetailActivity) view).showLoadingDialog(R.string.loading);
        // The returned cart is not used here; success only finishes the screen with a result.
        addDisposable(transferOrderManager.editOrder(orderId, new ResultCallback<TransferCart>() {
            @Override
            public void onResult(TransferCart transferCart) {
                ((TransferOrderDetailActivity) view).dismissDialog();
                ((TransferOrderDetailActivity) view).finishWithResult();
            }

            @Override
            public void onError(Throwable e) {
                ((TransferOrderDetailActivity) view).dismissDialog();
                handleError(e, orderId);
            }
        }));
    }

    /**
     * 复制单据
     *
     * @param orderId 单据id
     */
    public void saveTransferCart(long orderId) {
        ((TransferOrderDetailActivity) view).showLoadingDialog(R.string.loading);
        // Unlike the other actions, a copy error skips handleError and only dismisses the dialog.
        addDisposable(transferOrderManager.copyOrder(orderId, new ResultCallback<TransferCart>() {
            @Override
            public void onResult(TransferCart cart) {
                ToastUtils.showShortRes(R.string.save_succeed);
                ((TransferOrderDetailActivity) view).dismissDialog();
                ((TransferOrderDetailActivity) view).finishWithResult();
            }

            @Override
            public void onError(Throwable e) {
                ((TransferOrderDetailActivity) view).dismissDialog();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the view option stops the pager from calling back into a view that has been
        // destroyed.
        if (productPager != null && pagerSubscription != null) {
            productPager.removeViewOption(pagerSubscription);
        }
    }
}
