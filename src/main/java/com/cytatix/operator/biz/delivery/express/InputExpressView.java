/*
 * Callbacks the input presenter drives: courier companies matching a tracking number, and the
 * saved express record.
 */
package com.cytatix.operator.biz.delivery.express;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.OrderExpressInfo;

import java.util.List;

interface InputExpressView extends BaseView {

  void showExpressCompanies(List expressList);

  void onExpressSaved(OrderExpressInfo orderExpressInfo);
}
