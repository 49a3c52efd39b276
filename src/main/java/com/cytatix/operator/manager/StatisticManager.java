/*
 * Fetches sales, stock and ranking statistics from the operator API and delivers them to
 * ResultCallback listeners. It also exposes four PagedLoader sources for paged rank and sale-flow
 * lists. Single-shot loaders either use createFetchFunction from BasePresenter, or subscribe on
 * scheduler and observe on the Android main thread themselves; only the latter style has a map
 * step. The sale and in-stock summaries use that map step to interleave a year list and a flat
 * month list into one yearMonthList. Each year is followed by its months, and the list is stored
 * back on the response object.
 */
package com.cytatix.operator.manager;

import com.cytatix.operator.pojo.InStockSummary;
import com.cytatix.operator.pojo.RankProductCategory;
import com.cytatix.operator.pojo.SaleParticular;
import com.cytatix.operator.pojo.SaleSummary;
import com.cytatix.operator.pojo.SaleSummaryEntity;
import com.cytatix.operator.pojo.TodaySummaryStatistic;
import com.cytatix.operator.pojo.WarningSummary;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.RankPageRequest;
import com.cytatix.operator.remote.model.request.SaleFlowPageRequest;

import io.reactivex.Observable;
import app.base.BasePresenter;
import app.base.PagedLoader;
import app.base.ResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticManager extends BasePresenter {

    /**
     * Each rank loader casts the request to RankPageRequest, so callers must pass that type or the
     * cast throws ClassCastException.
     */
    private PagedLoader prodStatPageSource = new PagedLoader("StatisticManager") {
        @Override
        public Observable fetchPage(PageRequest pageRequest) {
            return apiProvider.get().getProdStatPageList((RankPageRequest) pageRequest);
        }
    };

    private PagedLoader custStatPageSource = new PagedLoader("StatisticManager") {
        @Override
        public Observable fetchPage(PageRequest pageRequest) {
            return apiProvider.get().getCustStatPageList((RankPageRequest) pageRequest);
        }
    };

    private PagedLoader staffStatPageSource = new PagedLoader("StatisticManager") {
        @Override
        public Observable fetchPage(PageRequest pageRequest) {
            return apiProvider.get().getStaffStatPageList((RankPageRequest) pageRequest);
        }
    };

    /**
     * This loader requires a SaleFlowPageRequest.
     */
    private PagedLoader saleFlowPageSource = new PagedLoader("StatisticManager") {
        @Override
        public Observable fetchPage(PageRequest pageRequest) {
            return apiProvider.get().getSaleFlowPageList((SaleFlowPageRequest) pageRequest);
        }
    };

    public PagedLoader getProdStatPageSource() {
        return prodStatPageSource;
    }

    public PagedLoader getCustStatPageSource() {
        return custStatPageSource;
    }

    public PagedLoader getStaffStatPageSource() {
        return staffStatPageSource;
    }

    public PagedLoader getSaleFlowPageSource() {
        return saleFlowPageSource;
    }

    /**
     * Nothing is reloaded on refresh; each load call fetches on demand.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Sends an empty parameter map. This loader needs a non-null callback, because its dispatcher
     * does not check for null.
     */
    public Disposable loadTodaySummary(ResultCallback<TodaySummaryStatistic> callback) {
        HashMap<String, Object> params = new HashMap<>();
        return apiProvider.get().getTodaySummaryStat(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(resp -> {
                    dispatchTodaySummary(callback, resp);
                }, new SimpleErrorConsumer(callback));
    }


    private static void dispatchTodaySummary(ResultCallback<TodaySummaryStatistic> callback, ApiResp<TodaySummaryStatistic> resp) {
        callback.onResult(resp.data);
    }

    /**
     * Subscribes on the presenter's scheduler and delivers on the main thread, without
     * createFetchFunction.
     */
    public Disposable loadWarningSummary(ResultCallback<List<WarningSummary>> callback) {
        HashMap<String, Object> params = new HashMap<>();
        return apiProvider.get().getWarningSummary(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    dispatchWarningList(callback, resp);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Delivers resp.data from a raw list response; a null callback is skipped.
     */
    private static void dispatchWarningList(ResultCallback<List<WarningSummary>> callback, ApiRespList resp) {
        if (callback != null) callback.onResult(resp.data);
    }

    /**
     * year and month are sent as-is, without range checks.
     */
    public Disposable loadSaleParticular(int year, int month, ResultCallback<SaleParticular> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        return apiProvider.get().getSaleParticular(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(resp -> {
                    dispatchSaleParticular(callback, resp);
                }, new SimpleErrorConsumer(callback));
    }

    private static void dispatchSaleParticular(ResultCallback<SaleParticular> callback, ApiResp<SaleParticular> resp) {
        if (callback != null) callback.onResult(resp.data);
    }

    /**
     * buildSaleSummary runs in the map step, after subscribeOn and before the switch to the main
     * thread.
     */
    public Disposable loadSaleSummary(ResultCallback<SaleSummary> callback) {
        HashMap<String, Object> params = new HashMap<>();
        return apiProvider.get().getSaleSummary(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .map(StatisticManager::buildSaleSummary)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    dispatchSaleSummary(callback, resp);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Assumes each year's months run in non-increasing order, so a rise in month starts the next
     * year. Trace with years [2024, 2023] and months [3, 2, 1, 12, 11]: 2024 takes 3, 2, 1 and
     * stops at 12. 2023 then takes 12, and the loop ends with one month left. That 11 is appended
     * last, giving 2024, 3, 2, 1, 2023, 12, 11.
     */
    private static SaleSummary buildSaleSummary(ApiResp<SaleSummary> resp) {
        //所有取出来的年份聚一起的
        List<SaleSummaryEntity> yearMonthList = new ArrayList<>();
        List<SaleSummaryEntity> yearList = resp.data.yearSaleStatsList;
        //所有取出来的月份聚一起的
        List<SaleSummaryEntity> monthSummaryList = resp.data.monthSaleStatsList;

        // If either list is empty, yearMonthList stays empty. Both fields must be non-null because
        // size() is called on them.
        if (yearList.size() > 0 && monthSummaryList.size() > 0) {
            for (int i = 0; i < yearList.size(); i++) {
                yearMonthList.add(yearList.get(i));
                int j = 0;
                // 取出本年的月份，下一个月份变大时结束
                while (j < monthSummaryList.size() - 1) {
                    yearMonthList.add(monthSummaryList.get(j));
                    int month = monthSummaryList.get(j).month;
                    j++;
                    if (month < monthSummaryList.get(j).month) {
                        break;
                    }
                }
                // The loop never adds the last remaining month. That month is appended after the
                // final year, so months [1] with two years yield 2024, 2023, 1.
                monthSummaryList = monthSummaryList.subList(j, monthSummaryList.size());

            }
            yearMonthList.addAll(monthSummaryList);
        }
        resp.data.yearMonthList = yearMonthList;
        return resp.data;
    }

    private static void dispatchSaleSummary(ResultCallback<SaleSummary> callback, SaleSummary resp) {
        if (callback != null) callback.onResult(resp);
    }

    /**
     * Uses a raw List; the category list is delivered as-is.
     */
    public Disposable loadRankCategoryList(ResultCallback<List> callback) {
        HashMap<String, Object> params = new HashMap<>();
        return apiProvider.get().getRankCategoryList(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(resp -> {
                    dispatchRankCategoryList(callback, resp);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Needs a non-null callback and delivers data.list, not the whole response.
     */
    private static void dispatchRankCategoryList(ResultCallback<List> callback, ApiResp<RankProductCategory> resp) {
        callback.onResult(resp.data.list);
    }


    public Disposable loadInStockSummary(ResultCallback<InStockSummary> callback) {
        HashMap<String, Object> params = new HashMap<>();
        return apiProvider.get().getInStockSummary(KpOperatorApiManager.create(params))
                .subscribeOn(scheduler)
                .map(StatisticManager::buildInStockSummary)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    dispatchInStockSummary(callback, resp);
                }, new SimpleErrorConsumer(callback));
    }

    /**
     * Same interleaving as buildSaleSummary, applied to in-stock year and month statistics.
     */
    private static InStockSummary buildInStockSummary(ApiResp<InStockSummary> resp) {
        //所有取出来的年份聚一起的
        List<InStockSummary.InStockSummaryEntity> yearMonthList = new ArrayList<>();
        List<InStockSummary.InStockSummaryEntity> yearList = resp.data.yearStockOrderStatsList;
        //所有取出来的月份聚一起的
        List<InStockSummary.InStockSummaryEntity> monthSummaryList = resp.data.monthStockOrderStatsList;

        if (yearList.size() > 0 && monthSummaryList.size() > 0) {
            for (int i = 0; i < yearList.size(); i++) {
                yearMonthList.add(yearList.get(i));
                int j = 0;
                // 取出本年的月份，下一个月份变大时结束
                while (j < monthSummaryList.size() - 1) {
                    yearMonthList.add(monthSummaryList.get(j));
                    int month = monthSummaryList.get(j).month;
                    j++;
                    if (month < monthSummaryList.get(j).month) {
                        break;
                    }
                }
                monthSummaryList = monthSummaryList.subList(j, monthSummaryList.size());

            }
            yearMonthList.addAll(monthSummaryList);
        }
        resp.data.yearMonthList = yearMonthList;
        return resp.data;
    }

    private static void dispatchInStockSummary(ResultCallback<InStockSummary> callback, InStockSummary resp) {
        if (callback != null) callback.onResult(resp);
    }

    /**
     * Delivers the whole ApiRespList instead of its data field.
     */
    public Disposable loadInStockParticular(int year, int month, ResultCallback<ApiRespList> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        return apiProvider.get().getInStockParticular(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(resp -> {
                    dispatchList(callback, resp);
                }, new SimpleErrorConsumer(callback));
    }

    private static void dispatchList(ResultCallback<ApiRespList> callback, ApiRespList resp) {
        if (callback != null) callback.onResult(resp);
    }
}
