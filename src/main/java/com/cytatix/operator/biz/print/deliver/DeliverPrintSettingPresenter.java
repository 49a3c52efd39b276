/*
 * Presenter that adds nothing to BasePresenter, serving only as an injectable LifecycleListener
 * for its activity.
 */
package com.cytatix.operator.biz.print.deliver;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.LifecycleListener;

import javax.inject.Inject;

/**
 * <pre>
 * desc   : 送货单打印设置
 * </pre>
 */
public final class DeliverPrintSettingPresenter extends BasePresenter implements LifecycleListener {
  @Inject
  public DeliverPrintSettingPresenter() {
  }
}
