/*
 * First stage of the sale order load. It stores the order and its finance flows on the activity
 * and picks the staff for the QR code. It then registers a detail page request whose
 * SaleOrderLoadCallback carries the job on. The returned view option is kept in the order field so
 * the callback can remove it.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

class SaleOrderLoader implements ResultCallback<ApiRespExt> {

    final PrintEntryActivity outer;
    PageViewOption order;

    SaleOrderLoader(PrintEntryActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(final ApiRespExt result) {
        onSaleOrderLoaded(result);
    }

    public void onSaleOrderLoaded(ApiRespExt result) {
        outer.order = (Order) result.data;
        outer.financeFlowEntities = ((SaleOrderExt) result.extend).financeFlowEntities;
        // The follower is preferred, and a followId of 0 falls back to the creator.
        outer.staffId = outer.order.followId != 0 ? outer.order.followId : outer.order.creatorId;
        PagedLoader pagedLoader = DIProvider.getStockManager().getOrderManager().getOrderDetailPager();
        OrderDetailPageRequest request = new OrderDetailPageRequest();
        request.orderId = outer.orderId;
        request.viewAll = true;
        // && binds tighter than ||, so auto print alone is enough. Otherwise a remote job
        // qualifies when taskTime minus createTime is under 5000. For example, taskTime 12000 and
        // createTime 9000 give 3000, so the primary is read.
        request.readPrimary = outer.autoPrint || outer.isRemote && (outer.taskTime - outer.order.createTime < 5000);
        request.pageSize = 100;
        order = pagedLoader.addViewOption(request, new SaleOrderLoadCallback(this, pagedLoader));
        outer.addSubscription(pagedLoader.refresh());
    }

    @Override
    public void onError(Throwable t) {
        outer.finishWithPrintError(5);
        outer.finish();
    }
}
