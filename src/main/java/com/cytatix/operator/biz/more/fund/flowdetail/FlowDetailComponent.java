/*
 * Lets FlowDetailActivity receive its injected fields through one inject call.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

public interface FlowDetailComponent {
   void inject(FlowDetailActivity flowDetailActivity);
}
