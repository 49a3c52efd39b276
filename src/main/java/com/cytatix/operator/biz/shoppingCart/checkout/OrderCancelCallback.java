/*
 * Runs after the cart reset in cancelOrder and cancels the order held in the cart captured before
 * the reset. Each follow-up request reports through its own callback class, and a failure of the
 * reset goes to handleOrderError with that cart's order id.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import com.cytatix.operator.pojo.ShoppingCart;

import app.base.ResultCallback;

import java.util.Collections;

class OrderCancelCallback implements ResultCallback<ShoppingCart> {

    final CheckOutPresenter presenter;
    final long orderId;
    final ShoppingCart cart;
    final String remark;

    OrderCancelCallback(CheckOutPresenter presenter, ShoppingCart shoppingCart, long orderId, String remark) {
        this.presenter = presenter;
        this.cart = shoppingCart;
        this.orderId = orderId;
        this.remark = remark;
    }

    public void onResult(ShoppingCart result) {
        // A clear lowest status bit obsoletes the order with the given id and remark; a set bit
        // deletes it as a draft.
        if ((cart.orderStatus & 1L) == 0L) {
            presenter.addDisposable(presenter.managerProvider.getOrderManager().obsoleteOrder2(cart.orderId, cart.sysVersion, cart.source,
                    orderId, remark, false, new OrderCancelSuccessCallback(this)));
        } else {
            presenter.addDisposable(presenter.managerProvider.getOrderManager().deleteDraft2(Collections.singletonList(130005), cart.orderId, cart.sysVersion, new OrderCancelFallbackCallback(this)));
        }
    }

    public void onError(Throwable e) {
        presenter.handleOrderError(e, cart.orderId);
    }
}
