/*
 * Presenter for the offline order detail screen. Each action passes the order id and a
 * ResultCallback to OfflineManager2, hands the returned disposable to addDisposable, and on
 * success calls one method on the view. loadOrder is the only action that shows a loading dialog
 * and reports failure to the view. getCustomer reads synchronously from OfflineCorpManager. Both
 * injected managers must be set before any action runs.
 */
package com.cytatix.operator.biz.offline.order.detail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.paifa.operator.R;

import app.base.ResultCallback;

import javax.inject.Inject;

public class OfflineOrderDetailPresenterImpl extends BasePresenter<OfflineOrderDetailView>
        implements OfflineOrderDetailPresenter {

    /**
     * Every action method uses this manager except getCustomer.
     */
    @Inject
    OfflineManager2 orderManager;
    @Inject
    OfflineCorpManager customerManager;

    @Inject
    OfflineOrderDetailPresenterImpl() {
    }

    @Override
    public void loadCartForType(final OfflineOrderDetailActivity.Type type) {
        // The cart is cleared first. The view switches to the cart for the captured type only
        // after the clearing succeeds.
        addDisposable(orderManager.clearShoppingCart(new ResultCallback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart offlineShoppingCart) {
                view.showCartForType(type);
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }

    @Override
    public void deleteOrder(long orderId) {
        // On success the view is only told that the order is gone; no reloaded order is passed to
        // it.
        addDisposable(orderManager.deleteOrder(orderId, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.onOrderDeleted();
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }

    @Override
    public void cancelOrder(long orderId) {
        // cancelOrder calls the manager's returnOrder.
        addDisposable(orderManager.returnOrder(orderId, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.onOrderUpdated();
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }

    @Override
    public void loadOrder(long orderId) {
        // Shows the loading string through showLoadingDialog. Both callback paths dismiss it, so it
        // never stays on screen after a result.
        view.showLoadingDialog(R.string.loading);
        addDisposable(orderManager.loadOrder(orderId, new ResultCallback<OfflineOrder>() {
            @Override
            public void onSuccess(OfflineOrder order) {
                view.dismissDialog();
                view.showOrder(order);
            }

            @Override
            public void onError(Throwable t) {
                view.dismissDialog();
                view.onLoadFailed();
            }
        }));
    }

    /**
     * Edit (restoreOrder), copy (completeOrder) and return (cancelOrder) each load the cart and end
     * in onOrderUpdated, which takes the user back to the cart.
     */
    @Override
    public void restoreOrder(long orderId) {
        addDisposable(orderManager.editOrder(orderId, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.onOrderUpdated();
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }

    @Override
    public Customer getCustomer(long customerId) {
        // This lookup is synchronous and returns its result directly, unlike the other methods,
        // which answer through callbacks.
        return customerManager.findCustomer(customerId);
    }

    @Override
    public void updateRemark(long orderId, final String remark) {
        // The remark is sent through updateAddress. On success the view gets back the same remark
        // string that was passed in, not a value from the response.
        addDisposable(orderManager.updateAddress(orderId, remark, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.onRemarkUpdated(remark);
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }

    @Override
    public void completeOrder(long orderId) {
        // VoidResp carries nothing the view uses, so success only triggers onOrderUpdated.
        addDisposable(orderManager.copyOrder(orderId, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.onOrderUpdated();
            }

            @Override
            public void onError(Throwable t) {

            }
        }));
    }
}
