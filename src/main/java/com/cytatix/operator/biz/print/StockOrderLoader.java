/*
 * First stage of the stock order load. It stores the order and its finance flows, then registers a
 * detail page request on the stock manager's pager with StockOrderLoadCallback continuing the job.
 * Unlike the sale order path, it sets no staff, page size or primary read.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

class StockOrderLoader implements ResultCallback<ApiRespExt> {

    final PrintEntryActivity outer;
    PageViewOption task;

    StockOrderLoader(PrintEntryActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(final ApiRespExt result) {
        onStockOrderLoaded(result);
    }

    public void onStockOrderLoaded(ApiRespExt result) {
        outer.stockOrder = (StockOrder) result.data;
        outer.financeFlowEntities = ((SaleOrderExt) result.extend).financeFlowEntities;
        PagedLoader pagedLoader = DIProvider.getStockManager().getStockManager().getOrderDetailPager();
        OrderDetailPageRequest request = new OrderDetailPageRequest();
        request.orderId = outer.orderId;
        request.viewAll = true;
        task = pagedLoader.addViewOption(request, new StockOrderLoadCallback(this, pagedLoader));
        outer.addSubscription(pagedLoader.refresh());
    }

    @Override
    public void onError(Throwable t) {
        outer.finishWithPrintError(5);
        outer.finish();
    }
}
