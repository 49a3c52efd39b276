/*
 * Ends a cancellation after OrderCancelCallback's draft delete: success closes the dialog and
 * reports a finished save, and failure goes to handleOrderError with the captured cart's order id.
 */
package com.cytatix.operator.biz.shoppingCart.checkout;

import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

class OrderCancelFallbackCallback implements ResultCallback<VoidResp> {

    final OrderCancelCallback parent;

    OrderCancelFallbackCallback(OrderCancelCallback parent) {
        this.parent = parent;
    }

    public void onResult(VoidResp apiVoidResp) {
        parent.presenter.checkOutView().dismissDialog();
        parent.presenter.checkOutView().onSaveSucceeded();
    }

    public void onError(Throwable e) {
        parent.presenter.handleOrderError(e, this.parent.cart.orderId);
    }
}
