/*
 * No-op or false fallbacks that OnCommonListener's default methods delegate to, so an implementer
 * overrides only the callbacks it needs. The listener argument is passed through but not used.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import android.view.View;

import com.cytatix.operator.pojo.ProductExtend;

public abstract class OnCommonListenerDefaults {
    /**
     * Returning false makes StockCommonFragment.onItemClick skip the conflict branch and treat
     * every tap as a normal or spec-detail click.
     */
    public static boolean defaultIsConflictCheckEnabled(StockCommonFragment.OnCommonListener listener){
        return false;
    }

    public static void defaultOnProductChanged(StockCommonFragment.OnCommonListener listener, int opType, ProductExtend productExtend, boolean isDelete, boolean needLimitCheck){

    }

    public static void defaultOnConflictClick(StockCommonFragment.OnCommonListener listener, View view, int position, ProductExtend productExtend){

    }

    public static void defaultOnProductClick(StockCommonFragment.OnCommonListener listener, View view, int position, ProductExtend productExtend){

    }

    public static void defaultOnRefresh(StockCommonFragment.OnCommonListener listener){

    }
}
