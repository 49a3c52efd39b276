package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import com.cytatix.operator.base.BaseView;

import java.util.List;

/**
 * Receives raw lists of expenses and of types to display.
 */
public interface OtherExpensesListView extends BaseView {

    void showExpenses(List list);

    void showTypes(List list);
}
