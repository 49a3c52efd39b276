/*
 * Implemented by the fragment's component; injectIfNecessary casts to it to inject the
 * multi-select fragment.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

public interface FragmentInjector {
    void injectFragment(OfflineShoppingCartMultipleSelectFragment offlineShoppingCartMultipleSelectFragment);
}
