/*
 * Static helpers that write the fragment's two injected fields, presenter and productManager, each
 * assigning the given value as is.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import com.cytatix.operator.manager.offline.OfflineProductManager;

import dagger.MembersInjector;

public abstract class OfflineShoppingCartMultipleSelectFragmentMembersInjector implements MembersInjector {

    public static void injectPresenter(OfflineShoppingCartMultipleSelectFragment instance,
                                       OfflineMultipleSelectPresenterImpl presenter) {
        // Supplies the presenter that createPresenter later returns.
        instance.presenter = presenter;
    }

    public static void injectProductManager(OfflineShoppingCartMultipleSelectFragment instance,
                                            OfflineProductManager productManager) {
        // Supplies the manager that the quantity check in onClick queries.
        instance.productManager = productManager;
    }
}
