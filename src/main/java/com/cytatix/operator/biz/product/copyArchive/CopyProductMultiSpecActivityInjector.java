/*
 * Entry point that CopyProductMultiSpecActivityBase casts its component to when injecting members.
 */
package com.cytatix.operator.biz.product.copyArchive;

public interface CopyProductMultiSpecActivityInjector {
  void injectActivity(CopyProductDetailMultiSpecActivity activity);
}
