/*
 * Declares member injection for the delivery print settings activity.
 */
package com.cytatix.operator.biz.print.deliver;

import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity;

public interface DeliverPrintSettingActivityInjector {
  void inject(DeliverPrintSettingActivity activity);
}
