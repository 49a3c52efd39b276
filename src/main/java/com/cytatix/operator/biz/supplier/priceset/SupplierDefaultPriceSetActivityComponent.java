/*
 * Lets the component fill the activity's injected presenter and data manager.
 */
package com.cytatix.operator.biz.supplier.priceset;

public interface SupplierDefaultPriceSetActivityComponent {

    void injectActivity(SupplierDefaultPriceSetActivity activity);
}
