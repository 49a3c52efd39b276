/*
 * Injection entry point: the activity's component is cast to this type so it can fill a
 * DeliverPrintTemplateActivity's fields.
 */
package com.cytatix.operator.biz.print.deliver.template;

import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity;

public interface DeliverPrintTemplateInjector {
    void injectActivity(DeliverPrintTemplateActivity deliverPrintTemplateActivity);
}
