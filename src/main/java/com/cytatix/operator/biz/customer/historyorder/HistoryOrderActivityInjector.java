/*
 * Injection entry point that the Hilt base activity casts its component to.
 */
package com.cytatix.operator.biz.customer.historyorder;

public interface HistoryOrderActivityInjector {
  void inject(HistoryOrderActivity activity);
}
