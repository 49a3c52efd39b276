package com.cytatix.operator.biz.bulletin;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.remote.model.response.BulletinSummaryResp;

import app.base.ResultCallback;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter {
    @Inject
    CommonManager commonManager;

    @Inject
    MessagePresenter() {

    }

    public void loadBulletinSummary() {
        addDisposable(commonManager.fetchBulletinSummary(true, new ResultCallback() {
            @Override
            public void onResult(Object result) {
                onSummaryLoaded((BulletinSummaryResp) result);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            public void onSummaryLoaded(BulletinSummaryResp resp) {
                ((MessageActivity) view).updateCounts(resp);
            }
        }));
    }
}
