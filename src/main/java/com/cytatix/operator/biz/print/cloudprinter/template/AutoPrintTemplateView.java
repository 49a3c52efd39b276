/*
 * View callback telling the screen that a template has been saved.
 */
package com.cytatix.operator.biz.print.cloudprinter.template;

import com.cytatix.operator.base.LifecycleListener;

public interface AutoPrintTemplateView extends LifecycleListener {

    void onTemplateSaved();
}
