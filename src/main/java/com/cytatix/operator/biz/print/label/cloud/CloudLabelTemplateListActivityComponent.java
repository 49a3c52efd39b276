/*
 * Declares the injection entry point that fills a CloudLabelTemplateListActivity's fields.
 */
package com.cytatix.operator.biz.print.label.cloud;

public interface CloudLabelTemplateListActivityComponent {
    
    void inject(CloudLabelTemplateListActivity cloudLabelTemplateListActivity);
}
