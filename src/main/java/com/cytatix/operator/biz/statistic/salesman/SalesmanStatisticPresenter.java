/*
 * Loads salesman ranking pages for SalesmanStatisticFragment and keeps its search history. The
 * first loadRanks call gets a paged source and registers one view option, made of the request and
 * a callback that forwards results or errors to the fragment. Later calls only refresh or load the
 * next page. Search history is stored in DataManager under one key shared by get, save and clear.
 */
package com.cytatix.operator.biz.statistic.salesman;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.remote.model.request.RankPageRequest;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import java.util.List;

public class SalesmanStatisticPresenter extends BasePresenter {

    private PageViewOption task;
    private PagedLoader repository;

    public void clearSearchHistory() {
        DataManager.getInstance().removeEntry("search.history.salesman.rank", false);
    }

    public void loadRanks(boolean refresh, RankPageRequest rankPageRequest) {
        // Setup happens only on the first call, and only that call's request is registered. Later
        // request arguments are ignored, which works because the fragment reuses and changes one
        // request instance.
        if (repository == null) {
            repository = DIProvider.getStockManager().getStatisticManager().getStaffStatPageSource();
            task = repository.addViewOption(rankPageRequest, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption result) {
                    ((SalesmanStatisticFragment) view).showSalesmanRanks(result.items, result.hasMore());
                }

                @Override
                public void onError(Throwable t) {
                    ((SalesmanStatisticFragment) view).updateEmptyState();
                }
            });
        }

        if (refresh) {
            addDisposable(repository.refresh());
        } else {
            addDisposable(repository.loadNextPage());
        }
    }

    public List getSearchHistory() {
        return DataManager.getInstance().getStringList("search.history.salesman.rank", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // task is set only after loadRanks has run, so a presenter destroyed before any load skips
        // the removal.
        if (task != null) {
            repository.removeViewOption(task);
        }
    }

    public void saveSearchHistory(String key) {
        DataManager.getInstance().addRecentItemDefault("search.history.salesman.rank", key, false);
    }
}
