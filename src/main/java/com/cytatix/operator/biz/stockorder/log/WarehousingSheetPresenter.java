/*
 * Presenter contract for loading one page of warehousing sheets filtered by order status.
 */
package com.cytatix.operator.biz.stockorder.log;

import com.cytatix.operator.base.LifecycleListener;

public interface WarehousingSheetPresenter extends LifecycleListener
{
    void loadSheets(boolean isRefreshing, long orderId, int orderStatus);
}
