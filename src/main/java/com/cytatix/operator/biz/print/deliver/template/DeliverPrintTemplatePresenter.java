/*
 * Presenter contract: the LifecycleListener callbacks plus a refresh request.
 */
package com.cytatix.operator.biz.print.deliver.template;

import com.cytatix.operator.base.LifecycleListener;

public interface DeliverPrintTemplatePresenter extends LifecycleListener {
    void refresh();
}
