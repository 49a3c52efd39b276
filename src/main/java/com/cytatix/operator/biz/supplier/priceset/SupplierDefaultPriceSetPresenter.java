/*
 * Presenter with no behavior beyond BasePresenter, created through its injectable constructor.
 */
package com.cytatix.operator.biz.supplier.priceset;

import com.cytatix.operator.base.BasePresenter;

import javax.inject.Inject;

public class SupplierDefaultPriceSetPresenter extends BasePresenter implements SupplierDefaultPriceSetContract {

    @Inject
    SupplierDefaultPriceSetPresenter() {
    }
}
