/*
 * Loads pages for the stock warning screen through two separate paged loaders, one for
 * out-of-stock and one for over-stock products. Each loader, its PageRequest and its registered
 * view option are created the first time that list is loaded and are reused afterwards. The
 * registered callback casts the view to OutStockActivity and passes results to setData or errors
 * to finishRefresh. Each load call returns a disposable, which is handed to the base presenter.
 * onDestroy unregisters both view options.
 */
package com.cytatix.operator.biz.stockWarning;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.PageRequest;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

public class OutStockPresenter extends BasePresenter {

    /**
     * Handle returned by addViewOption; it is passed to reloadFirstPage and later to
     * removeViewOption.
     */
    private PageViewOption stockDisposable;
    private PageViewOption overStockDisposable;
    private PagedLoader stockApi;
    private PagedLoader overStockApi;
    /**
     * One request object is kept per list and changed in place, so later page loads see the fields
     * set before them.
     */
    private PageRequest stockRequest;
    private PageRequest overStockRequest;

    /**
     * 加载缺货商品列表
     *
     * @param fromFirst 是否重新刷新
     */
    public void loadPageOutStock(boolean fromFirst, String searchText) {
        // Builds the loader only on first use; if a loader exists without a request, its old view
        // option is removed before the new one is registered.
        if (stockApi == null || stockRequest == null) {
            if (stockApi != null && stockDisposable != null) {
                stockApi.removeViewOption(stockDisposable);
            }
            stockApi = DIProvider.getStockManager().getProductManager().createOutOfStockLoader();
            stockRequest = new PageRequest();
            // The callback casts the view, so this presenter works only when attached to
            // OutStockActivity.
            stockDisposable = stockApi.addViewOption(stockRequest, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption result) {
                    onPageLoaded(result);
                }

                public void onPageLoaded(PageViewOption result) {
                    ((OutStockActivity) view).setData(result.items, result.hasMore());
                }

                @Override
                public void onError(Throwable throwable) {
                    ((OutStockActivity) view).finishRefresh();
                }
            });
        }

        // The search text is written before every load, so both a first-page reload and a
        // next-page load use the current text.
        stockRequest.searchText = searchText;
        if (fromFirst) {
            // A first-page reload needs the registered view option; loadNextPage takes no
            // argument.
            addDisposable(stockApi.reloadFirstPage(stockDisposable));
        } else {
            addDisposable(stockApi.loadNextPage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only view options that were actually registered are removed, because a list that was
        // never opened has none.
        if (null != stockDisposable) {
            stockApi.removeViewOption(stockDisposable);
        }

        if (null != overStockDisposable) {
            overStockApi.removeViewOption(overStockDisposable);
        }
    }

    /**
     * 加载超储商品列表
     *
     * @param fromFirst 是否重新加载第一页
     */
    public void loadPageOverStock(boolean fromFirst) {
        // Same lazy setup as the out-of-stock loader, with its own loader, request and view
        // option.
        if (overStockApi == null || overStockRequest == null) {
            if (overStockApi != null && overStockDisposable != null) {
                overStockApi.removeViewOption(overStockDisposable);
            }
            overStockApi = DIProvider.getStockManager().getProductManager().createOverStockLoader();
            overStockRequest = new PageRequest();
            overStockDisposable =
                    overStockApi.addViewOption(overStockRequest, new ResultCallback<PageViewOption>() {
                        @Override
                        public void onResult(PageViewOption result) {
                            onPageLoaded(result);
                        }

                        public void onPageLoaded(PageViewOption result) {
                            ((OutStockActivity) view).setData(result.items, result.hasMore());
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ((OutStockActivity) view).finishRefresh();
                        }
                    });
        }

        // This request never gets a search text.
        if (fromFirst) {
            addDisposable(overStockApi.reloadFirstPage(overStockDisposable));
        } else {
            addDisposable(overStockApi.loadNextPage());
        }
    }
}
