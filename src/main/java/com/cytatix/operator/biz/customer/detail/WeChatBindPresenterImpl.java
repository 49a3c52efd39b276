/*
 * Runs the two requests behind the WeChat share screen and reports back through the attached view,
 * cast to CloudInfoView. Each request shows a loading dialog and dismisses it in both callbacks,
 * and its disposable is tracked by addDisposable. loadCloudInfo passes its result to showCloudInfo
 * and treats any failure as showCloudNotBound. showCustomerData sends the share parameters and
 * hands the returned codeId to showCloudError, while its failures only close the dialog.
 */
package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;

import app.base.ResultCallback;

import java.util.Map;

import javax.inject.Inject;

public class WeChatBindPresenterImpl extends BasePresenter implements DetailMapView {
    @Inject
    BasicDataManager userManager;
    @Inject
    WeChatBindPresenterImpl() {
    }

    @Override
    public void showCustomerData(Map<String, Object> params) {
        ((CloudInfoView) view).showLoadingDialog("");
        addDisposable(userManager.loadCustomCodeId(params, new ResultCallback<FlowerCodeIdResp>() {
            @Override
            public void onResult(FlowerCodeIdResp result) {
                ((CloudInfoView) view).dismissDialog();
                ((CloudInfoView) view).showCloudError(result.codeId);
            }

            @Override
            public void onError(Throwable error) {
                ((CloudInfoView) view).dismissDialog();
            }
        }));
    }

    @Override
    public void loadCloudInfo() {
        ((CloudInfoView) view).showLoadingDialog("");
        addDisposable(userManager.loadCustomCloudInfo(new ResultCallback<CustomCloudInfo>() {
            @Override
            public void onResult(CustomCloudInfo result) {
                ((CloudInfoView) view).dismissDialog();
                ((CloudInfoView) view).showCloudInfo(result);
            }

            @Override
            public void onError(Throwable error) {
                ((CloudInfoView) view).dismissDialog();
                ((CloudInfoView) view).showCloudNotBound();
            }
        }));
    }
}
