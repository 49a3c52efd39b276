/*
 * Stores the loaded transfer order on the activity, then requests its product pages from the
 * transfer manager's pager, with TransferOrderLoadCallback continuing the job. A failed order load
 * reports code 5 for remote jobs and finishes.
 */
package com.cytatix.operator.biz.print;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.remote.model.request.PageTransferOrderProductReq;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

/**
 * Loads the transfer order, then its product pages, with no QR step.
 */
class TransferOrderLoader implements ResultCallback<TransferOrder> {

    final PrintEntryActivity outer;
    PageViewOption task;

    TransferOrderLoader(PrintEntryActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(final TransferOrder result) {
        onTransferOrderLoaded(result);
    }

    public void onTransferOrderLoaded(TransferOrder result) {
        outer.transferOrder = result;
        PagedLoader pagedLoader = DIProvider.getStockManager().getTransferManager().getOrderProductPager();
        PageTransferOrderProductReq request = new PageTransferOrderProductReq();
        request.orderId = outer.orderId;
        request.viewAll = true;
        // The view option is kept in task so the callback can unregister it on both success and
        // failure.
        task = pagedLoader.addViewOption(request, new TransferOrderLoadCallback(this, pagedLoader));
        outer.addSubscription(pagedLoader.refresh());
    }

    @Override
    public void onError(Throwable t) {
        outer.finishWithPrintError(5);
        outer.finish();
    }
}
