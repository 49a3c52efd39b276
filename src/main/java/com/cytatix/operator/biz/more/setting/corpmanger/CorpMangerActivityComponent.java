/*
 * Declares the single injection entry point that HiltCorpMangerActivity calls on its activity
 * component.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

public interface CorpMangerActivityComponent {
  void inject(CorpMangerActivity corpMangerActivity);
}
