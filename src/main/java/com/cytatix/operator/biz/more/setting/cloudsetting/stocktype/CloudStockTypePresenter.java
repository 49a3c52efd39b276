/*
 * Presenter contract: lifecycle callbacks plus a loadData request.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.stocktype;

import com.cytatix.operator.base.LifecycleListener;

public interface CloudStockTypePresenter extends LifecycleListener {
    void loadData();
}
