/*
 * Declares the single injection method that HiltCorpOpenOfficialActivity calls on its activity
 * component.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

public interface CorpOpenOfficialActivityComponent {
  void inject(CorpOpenOfficialActivity corpOpenOfficialActivity);
}
