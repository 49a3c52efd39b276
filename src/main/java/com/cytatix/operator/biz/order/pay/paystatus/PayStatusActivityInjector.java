/*
 * Lets the component behind Hilt_PayStatusActivity inject a PayStatusActivity.
 */
package com.cytatix.operator.biz.order.pay.paystatus;

import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;

public interface PayStatusActivityInjector {
  void inject(PayStatusActivity activity);
}
