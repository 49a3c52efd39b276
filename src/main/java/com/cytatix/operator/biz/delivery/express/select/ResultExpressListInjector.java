/*
 * Entry point the generated component implements to inject ResultExpressListActivity members.
 */
package com.cytatix.operator.biz.delivery.express.select;

public interface ResultExpressListInjector {
  void inject(ResultExpressListActivity resultExpressListActivity);
}
