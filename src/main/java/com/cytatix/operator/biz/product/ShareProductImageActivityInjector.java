/*
 * Declares the injection call that ActivityComponentBase.inject makes on the activity's component.
 */
package com.cytatix.operator.biz.product;

public interface ShareProductImageActivityInjector {
  void injectShareProductImageActivity(ShareProductImageActivity activity);
}
