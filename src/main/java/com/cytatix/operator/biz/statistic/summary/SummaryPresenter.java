package com.cytatix.operator.biz.statistic.summary;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.TodaySummaryStatistic;

import app.base.ResultCallback;

/**
 * Loads today's sale, stock-in and stock warning figures for SummaryFragment.
 */
public class SummaryPresenter extends BasePresenter {

    /**
     * On error the pull-to-refresh is ended so the list does not stay in its refreshing state.
     */
    public void loadStatistic() {
        addDisposable(DIProvider.getStockManager().getStatisticManager().loadTodaySummary(new ResultCallback<TodaySummaryStatistic>() {
            @Override
            public void onResult(TodaySummaryStatistic result) {
                ((SummaryFragment) view).showStatistic(result);
            }

            @Override
            public void onError(Throwable e) {
                ((SummaryFragment) view).finishRefresh();
            }
        }));
    }
}
