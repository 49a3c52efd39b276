/*
 * Declares the single injection entry point for a CorpRenewActivity.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

public interface CorpRenewComponent {

    void inject(CorpRenewActivity activity);
}
