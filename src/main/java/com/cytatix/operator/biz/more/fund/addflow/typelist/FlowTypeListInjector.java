/*
 * Entry point that Hilt_FlowTypeListActivity casts its component to in order to inject a
 * FlowTypeListActivity.
 */
package com.cytatix.operator.biz.more.fund.addflow.typelist;

import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity;

public interface FlowTypeListInjector {
  void inject(FlowTypeListActivity flowTypeListActivity);
}
