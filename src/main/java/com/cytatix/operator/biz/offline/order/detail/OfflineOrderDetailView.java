/*
 * Callbacks the detail presenter uses to report results. showOrder and onLoadFailed end loadOrder,
 * and the others follow a successful update, deletion, cart clearing or remark change.
 */
package com.cytatix.operator.biz.offline.order.detail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.OfflineOrder;

interface OfflineOrderDetailView extends BaseView {
    void showOrder(OfflineOrder order);
    void onOrderUpdated();
    void onOrderDeleted();
    void showCartForType(OfflineOrderDetailActivity.Type type);
    void onLoadFailed();
    void onRemarkUpdated(String remark);
}
