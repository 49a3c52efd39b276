/*
 * Stock count view contract that adds nothing to the inherited lifecycle callbacks.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.base.LifecycleListener;

public interface StockCountBaseView extends LifecycleListener {

}
