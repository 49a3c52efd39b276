/*
 * Static provider that returns a newly constructed LabelPrintTemplatePresenter on each call.
 */
package com.cytatix.operator.biz.print.label;

import dagger.internal.Factory;

public abstract class LabelPrintTemplateModule implements Factory<LabelPrintTemplatePresenter> {

    public static LabelPrintTemplatePresenter providePresenter() {
        return new LabelPrintTemplatePresenter();
    }
}
