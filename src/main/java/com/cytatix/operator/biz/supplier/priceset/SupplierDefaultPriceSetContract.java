/*
 * Marker contract for the presenter, adding nothing to LifecycleListener.
 */
package com.cytatix.operator.biz.supplier.priceset;

import com.cytatix.operator.base.LifecycleListener;

public interface SupplierDefaultPriceSetContract extends LifecycleListener {
}
