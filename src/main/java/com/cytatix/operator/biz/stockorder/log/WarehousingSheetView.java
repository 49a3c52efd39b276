/*
 * Contract for ending refresh indicators and for showing a page that replaces or extends the list.
 */
package com.cytatix.operator.biz.stockorder.log;

import com.cytatix.operator.base.BaseView;

import java.util.List;

public interface WarehousingSheetView  extends BaseView {
    void finishRefreshing();


    void showOrders(List orders, boolean isRefreshing);
}
