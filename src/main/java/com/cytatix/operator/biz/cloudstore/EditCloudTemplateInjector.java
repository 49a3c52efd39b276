/*
 * Single hook through which a component injects an EditCloudTemplateActivity instance.
 */
package com.cytatix.operator.biz.cloudstore;

public interface EditCloudTemplateInjector {
  void injectEditCloudTemplate(EditCloudTemplateActivity editCloudTemplateActivity);
}
