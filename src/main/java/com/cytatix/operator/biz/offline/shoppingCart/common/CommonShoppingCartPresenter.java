/*
 * Contract for the common cart list presenter: load products for a search text and category, apply
 * a chosen sort entry, and build the list of sort entries.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.pojo.Category;

import java.util.List;

interface CommonShoppingCartPresenter extends LifecycleListener {

  void loadProducts(String searchText, Category category);

  void applySort(ListSelectBean bean);

  List getFilterItems();
}
