/*
 * Contract the generated component fulfils to inject an OfflinePrintEntryActivity.
 */
package com.cytatix.operator.biz.print;

public interface OfflinePrintEntryInjector {
    void injectOfflinePrintEntryActivity(OfflinePrintEntryActivity activity);
}
