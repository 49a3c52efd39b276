/*
 * Static counterparts of the listener's conflict defaults: whatever listener is passed,
 * isConflictHandled returns false and onConflictClick does nothing.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import android.view.View;

import com.cytatix.operator.pojo.ProductExtend;

public abstract class ItemListenerDefaults {
    public static boolean isConflictHandled(CommonShoppingCartFragment.ItemEventListener listener) {
        return false;
    }

    public static void onConflictClick(CommonShoppingCartFragment.ItemEventListener listener, View view, int position, ProductExtend productExtend) {
    }
}
