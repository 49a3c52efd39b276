/*
 * Callbacks the presenter uses to show cart items, show labels returned by batch generation, and
 * signal that cloud printing succeeded.
 */
package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.remote.model.request.ProductLabel;

import java.util.List;

public interface StockOrderPrintLabelView extends BaseView {
  void showCartItems(List<ProductExtend> items);

  void showPrintedItems(List<ProductLabel> printJobs);

  void onPrintSuccess();
}
