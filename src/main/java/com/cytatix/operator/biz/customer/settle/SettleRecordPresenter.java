/*
 * Supplies the record screen with its date-range and settlement-way choices, loads the staff list
 * through the basic data manager, and drives paged record loading through a PagedLoader from the
 * finance manager. Each page result or failure is pushed back to the view. The loader and its
 * single registered view option are created on the first loadRecords call and removed in
 * onDestroy.
 */
package com.cytatix.operator.biz.customer.settle;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.date.DateRangeHelper;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.request.SettleRecordPageReq;
import com.paifa.operator.R;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SettleRecordPresenter extends BasePresenter<SettleRecordView> {

    @Inject
    BasicDataManager staffRepository;
    @Inject
    FinanceManager settleRecordRepository;

    private PagedLoader requestManager;
    private PageViewOption requestTask;

    @Inject
    SettleRecordPresenter() {
    }

    public List getSettleTypes() {
        return DateRangeHelper.getDateRanges(2, 3, 19, 20, 4, 8);
    }

    public void loadRecords(boolean init, SettleRecordPageReq pageReq) {
        // Only the first call registers pageReq; later calls ignore their argument, so a filter
        // change takes effect only by changing that same object, as the activity does.
        if (requestManager == null) {
            requestManager = settleRecordRepository.getSettleRecordPages();
            requestTask = requestManager.addViewOption(pageReq, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption pageInfo) {
                    view.showRecords(pageInfo.items, pageInfo.hasMore());
                }

                @Override
                public void onError(Throwable throwable) {
                    view.finishRefresh();
                }
            });
        }
        // true reloads from the first page; false asks for the next page of the same view option.
        if (init) {
            addDisposable(requestManager.reloadFirstPage(requestTask));
        } else {
            addDisposable(requestManager.loadNextPageFor(requestTask));
        }
    }

    public void loadStaffs() {
        addDisposable(staffRepository.loadAllStaffList(true, new ResultCallback<List<Staff>>() {
            @Override
            public void onResult(List<Staff> data) {
                view.showStaffs(data);
            }

            // Errors are ignored, so the activity's staff list stays empty and its next handler
            // tap retries the load.
            @Override
            public void onError(Throwable t) {
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // requestTask stays null if loadRecords never ran, so there is then nothing to remove.
        if (requestTask != null) requestManager.removeViewOption(requestTask);
    }

    public List getTypeOptions() {
        List list = new ArrayList();
        // Each entry's type equals its index, 0 to 2, and only All starts selected; the activity
        // shows its default label for index 0.
        list.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.all), true, 0));
        list.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.for_order), false, 1));
        list.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.clear_debt), false, 2));
        return list;
    }
}
