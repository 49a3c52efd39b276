package com.cytatix.operator.biz.print;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

/**
 * Stores a transfer order's products on the activity and posts the print job directly. On failure
 * it unregisters the view option, reports code 5 for remote jobs and finishes.
 */
class TransferOrderLoadCallback implements ResultCallback<PageViewOption> {

    final TransferOrderLoader loader;
    final PagedLoader pagedLoader;

    TransferOrderLoadCallback(TransferOrderLoader loader, PagedLoader pagedLoader) {
        this.loader = loader;
        this.pagedLoader = pagedLoader;
    }

    @Override
    public void onResult(PageViewOption result) {
        handleResult(result);
    }

    public void handleResult(PageViewOption result) {
        loader.outer.products = result.items;
        pagedLoader.removeViewOption(loader.task);
        loader.outer.printHandler.post(loader.outer.finishRunnable);
    }

    @Override
    public void onError(Throwable t) {
        pagedLoader.removeViewOption(loader.task);
        loader.outer.finishWithPrintError(5);
        loader.outer.finish();
    }
}
