/*
 * Contract the generated component fulfils to inject a PrintSettingActivity.
 */
package com.cytatix.operator.biz.print;

public interface PrintSettingInjector {
    void injectPrintSettingActivity(PrintSettingActivity activity);
}
