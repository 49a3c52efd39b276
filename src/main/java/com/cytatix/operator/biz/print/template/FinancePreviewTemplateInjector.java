/*
 * Contract the activity component is cast to for injecting FinancePreviewTemplateActivity.
 */
package com.cytatix.operator.biz.print.template;

public interface FinancePreviewTemplateInjector {

    public void inject(FinancePreviewTemplateActivity financePreviewTemplateActivity);

}
