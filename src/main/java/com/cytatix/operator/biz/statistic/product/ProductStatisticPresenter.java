/*
 * Loads paged product statistics and manages the product ranking search history, stored in
 * DataManager under one key. The page source and its view option are created on the first
 * loadProducts call, registering that call's params once. Results go back to the fragment's
 * showProductList and errors to refreshEmptyView. onDestroy removes the view option if it was
 * created.
 */
package com.cytatix.operator.biz.statistic.product;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.ProductStat;
import com.cytatix.operator.remote.model.request.RankPageRequest;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import java.util.List;

public class ProductStatisticPresenter extends BasePresenter {
    private PageViewOption request;
    private PagedLoader dataSource;

    public void clearSearchHistory() {
        // 删除搜索历史
        DataManager.getInstance().removeEntry("search.history.product.rank", false);
    }

    public void loadProducts(boolean isRefresh, RankPageRequest params) {
        // Later calls reuse this source and the params registered here; their own params argument
        // is not passed on.
        if (dataSource == null) {
            dataSource = DIProvider.getStockManager().getStatisticManager().getProdStatPageSource();
            request = dataSource.addViewOption(params, new ResultCallback<PageViewOption<ProductStat>>() {
                @Override
                public void onResult(PageViewOption<ProductStat> option) {
                    ((ProductStatisticFragment) view).showProductList(option.items, option.hasMore());
                }

                @Override
                public void onError(Throwable err) {
                    ((ProductStatisticFragment) view).refreshEmptyView();
                }
            });
        }

        // A refresh reloads from the start, otherwise the next page is requested. Each load is
        // handed to addDisposable.
        if (isRefresh) {
            addDisposable(dataSource.refresh());
        } else {
            addDisposable(dataSource.loadNextPage());
        }
    }

    public List getSearchHistory() {
        // 获取搜索历史
        return DataManager.getInstance().getStringList("search.history.product.rank", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (request != null) {
            dataSource.removeViewOption(request);
        }
    }

    public void saveSearchHistory(String term) {
        // 增加搜索历史
        DataManager.getInstance().addRecentItemDefault("search.history.product.rank", term, false);
    }
}
