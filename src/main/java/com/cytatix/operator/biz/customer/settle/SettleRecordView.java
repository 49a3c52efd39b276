/*
 * Callbacks through which the record presenter delivers staff lists, record pages and the end of a
 * refresh.
 */
package com.cytatix.operator.biz.customer.settle;

import com.cytatix.operator.base.BaseView;

import java.util.List;

public interface SettleRecordView extends BaseView {
    void showStaffs(List staffs);

    void showRecords(List records, boolean hasMore);

    void finishRefresh();
}
