/*
 * Stores each change of the stock count search text as the fragment's keyword and reloads the
 * sheet list with the clear flag set; nothing happens if the held fragment is null.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.widget.SimpleTextWatcher;

/**
 * 搜索框输入变动
 */
class SearchTextWatcher extends SimpleTextWatcher {

  final StockCountFragment fragment;

  SearchTextWatcher(StockCountFragment fragment) {
    this.fragment = fragment;
  }

  private void applySearch(CharSequence s, StockCountFragment param) {
    StockCountFragment.setSearchKeyword(fragment, s.toString());
    StockCountFragment.reloadWithSearch(param, true);
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    ConditionalRunner.runIfNotNull(this.fragment, referent -> {
      applySearch(s, referent);
    });
  }
}
