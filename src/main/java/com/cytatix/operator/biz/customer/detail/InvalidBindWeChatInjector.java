/*
 * Declares the single call that fills an InvalidBindWeChatActivity's dependencies.
 */
package com.cytatix.operator.biz.customer.detail;

public interface InvalidBindWeChatInjector {
  void inject(InvalidBindWeChatActivity target) ;
}
