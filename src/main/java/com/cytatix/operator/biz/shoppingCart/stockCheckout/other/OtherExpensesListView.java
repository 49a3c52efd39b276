package com.cytatix.operator.biz.shoppingCart.stockCheckout.other;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.PayType;

import java.util.List;

/**
 * Receives the flow types (showExpenses) and the pay types (showTypes) to display.
 */
public interface OtherExpensesListView extends BaseView {

    void showExpenses(List<CustomFlowType> list);

    void showTypes(List<PayType> list);
}
