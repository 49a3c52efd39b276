/*
 * Callbacks for the outbound order detail screen. It extends LifecycleListener rather than
 * BaseView, so it declares its own error, progress and message callbacks next to the order,
 * loading, deletion and detail-page ones.
 */
package com.cytatix.operator.biz.outBoundDelivery.create;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.OutBoundDeliveryOrder;
import com.cytatix.operator.remote.model.request.DeliveryOrderDetailPageRequest;

public interface OutBoundOrderDetailView extends LifecycleListener {

    void showOrder(OutBoundDeliveryOrder order);

    void showOrderLoading(long id);

    void showOrderDeleted(long id);

    /**
     * remoteOrderId is a boxed Integer, so a null value can reach the view.
     */
    void showDetailPage(Integer remoteOrderId, DeliveryOrderDetailPageRequest param, boolean isNext);

    void showError(int code, String msg);

    void showProgress();

    void showMessage(String message);

}
