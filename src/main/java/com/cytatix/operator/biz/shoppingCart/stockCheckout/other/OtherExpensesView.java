/*
 * Lifecycle-aware view callbacks for showing a count or an empty state.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import com.cytatix.operator.base.LifecycleListener;

public interface OtherExpensesView extends LifecycleListener {

    void showTotal(int count);

    void showEmpty();

}
