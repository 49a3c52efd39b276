/*
 * Declares the injection entry point that fills a CloudLabelTemplateDetailActivity's fields.
 */
package com.cytatix.operator.biz.print.label.cloud.detail;

public interface CloudLabelTemplateDetailActivityComponent {
    
    void inject(CloudLabelTemplateDetailActivity cloudLabelTemplateDetailActivity);
}
