/*
 * View contract the common presenter drives: show a loaded product list and rebuild the sort
 * filter.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import com.cytatix.operator.base.BaseView;

import java.util.List;

interface CommonShoppingCartView extends BaseView {

  void showProducts(List products);

  void refreshFilter();
}
