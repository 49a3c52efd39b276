/*
 * Entry point that Hilt_AddFlowActivity casts its component to in order to inject an
 * AddFlowActivity.
 */
package com.cytatix.operator.biz.more.fund.addflow;

import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;

public interface AddFlowInjector {
  void inject(AddFlowActivity addFlowActivity);
}
