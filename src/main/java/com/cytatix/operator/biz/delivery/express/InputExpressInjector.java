/*
 * Injection entry point the Hilt base casts the component to, for InputExpressActivity.
 */
package com.cytatix.operator.biz.delivery.express;

public interface InputExpressInjector {

  void inject(InputExpressActivity activity);
}
