/*
 * Loads pages of customer statistics for the fragment and keeps its customer search history. On
 * the first load it gets a paged source and registers the request with a callback that sends
 * results to showCustomers and errors to updateEmptyView. Later loads only refresh or fetch the
 * next page. Customer change events trigger a delayed refresh, and teardown unregisters from
 * EventBus and removes the registration.
 */
package com.cytatix.operator.biz.statistic.customer;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.remote.model.request.RankPageRequest;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Function：客户统计
 */
public class CustomerStatisticPresenter extends BasePresenter {
    /**
     * Handle returned by addViewOption; onDestroy removes it from the source.
     */
    private PageViewOption loadTask;
    private PagedLoader repository;

    public void bindFragment(CustomerStatisticFragment view) {
        super.register(view);
        EventBus.getDefault().register(this);
    }

    private void reloadCustomers() {
        repository.refresh();
    }

    @Subscribe
    public void onCustomerUpdate(BasicDataManager.CustomerEvent event) {
        // The refresh waits 500 ms, and the scheduled task is kept with addDisposable in the same
        // way as the load calls.
        addDisposable(ThreadManager.getInstance().scheduleDelayed(this::reloadCustomers, 500L));
    }

    @Override
    public void register(BaseView view) {
        // Every register call goes through bindFragment, so the view must be a
        // CustomerStatisticFragment, and the presenter also subscribes to EventBus.
        this.bindFragment((CustomerStatisticFragment) view);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // loadTask stays null if no load ever ran, and then there is no registration to remove.
        if (loadTask != null) {
            repository.removeViewOption(loadTask);
        }
    }

    public void loadCustomers(boolean firstPage, final RankPageRequest rankPageRequest) {
        // Only the request from the first call is registered with the source; later calls reuse
        // that registration and never pass on their rankPageRequest argument.
        if (repository == null) {
            this.repository = DIProvider.getStockManager().getStatisticManager().getCustStatPageSource();
            this.loadTask = repository.addViewOption(rankPageRequest, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption entities) {
                    ((CustomerStatisticFragment) view).showCustomers(entities.items, entities.hasMore());
                }

                @Override
                public void onError(Throwable e) {
                    ((CustomerStatisticFragment) view).updateEmptyView();
                }
            });
        }
        // firstPage restarts from the first page; otherwise the source is asked for its next page.
        if (firstPage) {
            addDisposable(repository.refresh());
        } else {
            addDisposable(repository.loadNextPage());
        }
    }

    public List getSearchHistory() {
        // The three history methods share this key, each passing false as the last argument.
        return DataManager.getInstance().getStringList("search.history.customer.rank", false);
    }

    public void saveSearchHistory(String searchContent) {
        DataManager.getInstance().addRecentItemDefault("search.history.customer.rank", searchContent,
                false);
    }

    public void clearSearchHistory() {
        DataManager.getInstance().removeEntry("search.history.customer.rank", false);
    }
}
