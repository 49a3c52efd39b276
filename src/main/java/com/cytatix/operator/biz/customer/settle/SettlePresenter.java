/*
 * Presenter for the settlement screen that asks the injected FinanceManager for data and forwards
 * each answer to SettleView. Each load shows a loading dialog, registers the returned subscription
 * through addDisposable and routes onResult or onError to the matching view method.
 */
package com.cytatix.operator.biz.customer.settle;

import app.base.ResultCallback;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.pojo.SettleRecord;

import java.util.List;

import javax.inject.Inject;

/**
 * 账单结算中心的控制器
 */
public class SettlePresenter extends BasePresenter<SettleView> {

    @Inject
    FinanceManager settleManager;

    @Inject
    SettlePresenter() {
    }

    /**
     * 查询历史结算记录
     *
     * @param index 比较角标
     */
    public void loadSettleRecord(long index) {
        view.showLoadingDialog("");
        // The dialog is dismissed on both success and failure, before the record or the record
        // error is shown.
        addDisposable(settleManager.fetchSettleRecord(index, new ResultCallback<SettleRecord>() {
            @Override
            public void onResult(SettleRecord settleRecord) {
                view.dismissDialog();
                view.showSettleRecord(settleRecord);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                view.showRecordError();
            }
        }));
    }

    /**
     * 查询欠款列表
     *
     * @param searchText 搜索文本
     */
    public void loadSettleList(String searchText, boolean queryAll) {
        view.showLoadingDialog("");
        // searchText and queryAll are passed straight through, and the untyped result list goes to
        // showSettleList.
        addDisposable(settleManager.obsoleteSettleRecord2(searchText, queryAll, new ResultCallback<List>() {
            @Override
            public void onResult(List result) {
                view.showSettleList(result);
            }

            @Override
            public void onError(Throwable e) {
                view.showListError();
            }
        }));
    }

}
