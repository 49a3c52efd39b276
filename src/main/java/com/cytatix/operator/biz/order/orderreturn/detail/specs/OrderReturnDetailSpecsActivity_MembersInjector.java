/*
 * Single static setter that assigns an OrderReturnDetailSpecsPresenterImpl to an
 * OrderReturnDetailSpecsActivity's orderReturnDetailSpecsPresenter field, replacing any value
 * already there.
 */
package com.cytatix.operator.biz.order.orderreturn.detail.specs;

import com.cytatix.operator.biz.order.orderreturn.detail.specs.OrderReturnDetailSpecsActivity;
import com.cytatix.operator.biz.order.orderreturn.detail.specs.OrderReturnDetailSpecsPresenterImpl;

import dagger.MembersInjector;

public abstract class OrderReturnDetailSpecsActivity_MembersInjector implements MembersInjector<OrderReturnDetailSpecsActivity> {
    public static void injectPresenter(OrderReturnDetailSpecsActivity instance, OrderReturnDetailSpecsPresenterImpl presenter) {
        instance.orderReturnDetailSpecsPresenter = presenter;
    }
}
