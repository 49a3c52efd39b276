/*
 * Implemented by the activity's component; injectIfNecessary casts to it to inject the
 * multi-select activity.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

public interface ActivityInjector {
    void injectActivity(OfflineShoppingCartMultipleSelectActivity offlineShoppingCartMultipleSelectActivity);
}
