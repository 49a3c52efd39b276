/*
 * Supplies the search box hint, which is always the order-filter string whatever page is passed.
 */
package com.cytatix.operator.biz.warehouse.warehouseorder;

import com.paifa.operator.R;

public abstract class SearchHintProvider {
  public static int getSearchHintRes(SearchableOrderPage searchableOrderPage) {
    return R.string.search_order_filter;
  }
}
