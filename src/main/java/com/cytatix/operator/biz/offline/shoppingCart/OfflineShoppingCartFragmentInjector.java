/*
 * Single inject call that HiltBaseFragment.injectOnce casts its component to and invokes.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

public interface OfflineShoppingCartFragmentInjector {
    void inject(OfflineShoppingCartFragment fragment);
}
