/*
 * Declares the single injection entry point for a CorpServiceActivity.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

public interface CorpServiceComponent {

    void inject(CorpServiceActivity activity);
}
