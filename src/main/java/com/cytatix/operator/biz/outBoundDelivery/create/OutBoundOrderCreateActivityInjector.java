/*
 * Lets the component behind Hilt_OutBoundOrderCreateActivity inject an
 * OutBoundOrderCreateActivity.
 */
package com.cytatix.operator.biz.outBoundDelivery.create;

import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreateActivity;

public interface OutBoundOrderCreateActivityInjector {
  void inject(OutBoundOrderCreateActivity activity);
}
