/*
 * Contract the activity component is cast to for injecting OrderTableTemplateActivity.
 */
package com.cytatix.operator.biz.print.template;

public interface OrderTableTemplateInjector {

    public void inject(OrderTableTemplateActivity orderTableTemplateActivity);

}
