/*
 * Loads the attribute list from the sync manager into CloudAttrSettingActivity and saves each
 * changed attribute back, one at a time. The view is cast to that activity throughout, so the
 * presenter works only when attached to it. A failed load closes the screen.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudattr;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProAttrEntity;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.CorpCloudProductAttrReq;

import app.base.ResultCallback;

import java.util.List;

public class CloudAttrPresenter extends BasePresenter {

    public void loadAttrs(){
        ((CloudAttrSettingActivity)view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().fetchCloudAttrList(new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                onListLoaded((List) result);
            }

            public void onListLoaded(List result) {
                ((CloudAttrSettingActivity)view).dismissDialog();
                ((CloudAttrSettingActivity)view).showAttrs(result);
            }

            @Override
            public void onError(Throwable e) {
                ((CloudAttrSettingActivity)view).dismissDialog();
                ((CloudAttrSettingActivity)view).goBack();
            }
        }));
    }

    public void saveAttr(ProAttrEntity attr){
        CorpCloudProductAttrReq req = new CorpCloudProductAttrReq();
        // Each request carries exactly one attribute, the one whose switch changed.
        req.attrList.add(attr);
        addDisposable(DIProvider.getStockManager().getSyncManager().updateCloudAttr(req, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                onUpdated((ApiVoidResp) result);
            }

            public void onUpdated(ApiVoidResp resp) {

            }

            @Override
            public void onError(Throwable e) {
                // The adapter has already changed attr's selected flag locally, so reloading from
                // the server is what reverts the switch. The reload also shows the loading dialog
                // that the save itself never shows.
                loadAttrs();
            }
        }));
    }
}
