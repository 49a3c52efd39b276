/*
 * Callbacks the express list presenter drives: list and detail results, a list load failure, and
 * confirmation of a marked status. Loading dialogs come from BaseView.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ExpressDetail;
import com.cytatix.operator.pojo.OrderExpressInfo;

import java.util.List;

public interface ExpressListView extends BaseView {

  void showExpressList(List<OrderExpressInfo> data);

  void showLoadError();

  void showExpressDetail(ExpressDetail detail);

  void onStatusMarked(int expressStatus);
}
