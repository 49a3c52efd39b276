/*
 * Contract for a screen that receives a list of express entries to display.
 */
package com.cytatix.operator.biz.delivery.express.select;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ExpressInfo;

import java.util.List;

interface ExpressListView extends BaseView {
  void showExpressList(List<ExpressInfo> list);
}
