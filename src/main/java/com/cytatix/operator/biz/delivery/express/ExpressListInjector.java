/*
 * Injection entry point the Hilt base casts the component to, for ExpressListActivity.
 */
package com.cytatix.operator.biz.delivery.express;

public interface ExpressListInjector {

  void inject(ExpressListActivity activity);
}
