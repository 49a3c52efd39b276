/*
 * A page that keeps its own history key and reacts to search keywords.
 */
package com.cytatix.operator.biz.warehouse.warehouseorder;

public interface SearchableOrderPage {

  String getHistoryKey();

  void onSearchKeyword(String keyword);
}
