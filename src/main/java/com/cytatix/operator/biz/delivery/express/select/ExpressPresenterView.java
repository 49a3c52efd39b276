/*
 * Contract for a presenter that takes express entries and receives lifecycle callbacks as a
 * LifecycleListener.
 */
package com.cytatix.operator.biz.delivery.express.select;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.ExpressInfo;

import java.util.List;

interface ExpressPresenterView extends LifecycleListener {
  void addExpressItems(List<ExpressInfo> list);
}
