/*
 * Handles the upgrade screen's server calls for CorpUpgradeActivity: loading a service-fee
 * template and submitting a service order. Each call shows a loading dialog, runs through
 * BasicDataManager with a ResultCallback, and registers the handle via addDisposable. Callbacks
 * dismiss the dialog before acting. Every use casts the inherited view to CorpUpgradeActivity.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import app.base.ResultCallback;

import javax.inject.Inject;

public class CorpUpgradePresenter extends BasePresenter {

    private BasicDataManager serviceManager;

    @Inject
    CorpUpgradePresenter(BasicDataManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /** 提交订单 */
    public void submitServiceOrder(AddServiceOrderReq req) {
        ((CorpUpgradeActivity) view).showLoadingDialog("");
        // On success the returned order id goes directly to payOrder.
        addDisposable(serviceManager.addServiceOrder(req, new ResultCallback<Long>() {
            @Override
            public void onSuccess(Long orderId) {
                ((CorpUpgradeActivity) view).dismissDialog();
                ((CorpUpgradeActivity) view).payOrder(orderId);
            }

            @Override
            public void onError(Throwable t) {
                ((CorpUpgradeActivity) view).dismissDialog();
                ApiException exception = ApiException.wrap(t);
                // Only code 610030 reaches the user, through showMessageDialog; any other code,
                // say 404, just removes the loading dialog.
                if(exception.getCode() ==610030){
                    ((CorpUpgradeActivity) view).showMessageDialog(exception.getMsg());
                }
            }
        }));
    }

    /**
     * 加载服务费数据
     * @param serviceFeedId   服务费 id 模板
     */
    public void loadServiceFeeTemplate(long serviceFeedId) {
        ((CorpUpgradeActivity) view).showLoadingDialog("");
        addDisposable(serviceManager.loadServeFeeTemplate(serviceFeedId, new ResultCallback<ServiceFeeTemplate>() {
            @Override
            public void onSuccess(ServiceFeeTemplate serviceFeeTemplate) {
                ((CorpUpgradeActivity) view).dismissDialog();
                ((CorpUpgradeActivity) view).bindTemplate(serviceFeeTemplate);
            }

            // Any template load failure finishes the activity instead of leaving it without
            // template data.
            @Override
            public void onError(Throwable t) {
                ((CorpUpgradeActivity) view).dismissDialog();
                ((CorpUpgradeActivity) view).finish();
            }
        }));
    }
}
