/*
 * Receives a sale order's product pages for SaleOrderLoader, stores them on the activity and hands
 * over to the QR step. On failure it unregisters the view option, reports code 5 for remote jobs
 * and finishes.
 */
package com.cytatix.operator.biz.print;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

class SaleOrderLoadCallback implements ResultCallback<PageViewOption> {

    final SaleOrderLoader loader;
    final PagedLoader pagedLoader;

    SaleOrderLoadCallback(SaleOrderLoader loader, PagedLoader pagedLoader) {
        this.loader = loader;
        this.pagedLoader = pagedLoader;
    }

    @Override
    public void onResult(PageViewOption result) {
        handleResult(result);
    }

    /**
     * Products must be stored before loadQrcode, because the QR step may post the print job
     * straight away.
     */
    public void handleResult(PageViewOption result) {
        loader.outer.products = result.items;
        pagedLoader.removeViewOption(loader.order);
        loader.outer.loadQrcode(loader.outer.order.orderId);
    }

    @Override
    public void onError(Throwable t) {
        pagedLoader.removeViewOption(loader.order);
        loader.outer.finishWithPrintError(5);
        loader.outer.finish();
    }
}
