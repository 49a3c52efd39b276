/*
 * Builds the presenter through its no-argument constructor. sessionManager is filled afterwards by
 * the members injector.
 */
package com.cytatix.operator.biz.delivery.order;

import dagger.internal.Factory;

public abstract class DeliveryOrderListPresenterFactory implements Factory<DeliveryOrderListPresenter> {
    public static DeliveryOrderListPresenter create() {
        return new DeliveryOrderListPresenter();
    }
}
