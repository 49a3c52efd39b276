/*
 * Builds the filter data for a statistics screen. Every method casts the presenter's view to
 * StatisticActivity, so it must be attached to one before any call. The date-range and sort lists
 * are built from string resources; loadRankings fetches rank categories asynchronously and passes
 * them to the view's setCategories.
 */
package com.cytatix.operator.biz.statistic;

import app.base.ResultCallback;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.utils.DatePickerUtil.DateRangeItem;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class StatisticFilterPresenter extends BasePresenter {

    /**
     * 时间选择器的选项
     */
    public List createDateRangeOptions() {
        // Five DateRangeItem entries in a fixed order; only the this-month entry is built with
        // true, and the trailing numbers 2, 3, 4, 6 and 8 are passed as given.
        List list = new ArrayList();
        list.add(new DateRangeItem(((StatisticActivity) view).getString(R.string.today), false, 2));
        list.add(new DateRangeItem(((StatisticActivity) view).getString(R.string.last_day), false, 3));
        list.add(new DateRangeItem(((StatisticActivity) view).getString(R.string.this_month), true, 4));
        list.add(new DateRangeItem(((StatisticActivity) view).getString(R.string.season), false, 6));
        list.add(new DateRangeItem(((StatisticActivity) view).getString(R.string.this_year), false, 8));
        return list;
    }

    public void loadRankings() {
        // The request handle is registered with addDisposable. A successful result goes to the
        // view unchanged; errors are ignored, so the view receives nothing on failure.
        addDisposable(DIProvider.getStockManager().getStatisticManager().loadRankCategoryList(new ResultCallback<List>() {
            @Override
            public void onResult(List result) {
                handleResult(result);
            }

            public void handleResult(List categories) {
                ((StatisticActivity) view).setCategories(categories);
            }

            @Override
            public void onError(Throwable t) {
            }
        }));
    }

    public List createSortOptions() {
        //filter data
        List sort = new ArrayList();
        sort.add(new SelectableTitleItem(((StatisticActivity) view).getString(R.string.sale_number),
            "selectDeliverQuantity", false));
        sort.add(new SelectableTitleItem(((StatisticActivity) view).getString(R.string.sale_amount),
            "receivable", false));
        sort.add(new SelectableTitleItem(((StatisticActivity) view).getString(R.string.profit),
            "profit", false));
        sort.add(new SelectableTitleItem(((StatisticActivity) view).getString(R.string.order_count),
            "orderCount", false));
        return sort;
    }
}
