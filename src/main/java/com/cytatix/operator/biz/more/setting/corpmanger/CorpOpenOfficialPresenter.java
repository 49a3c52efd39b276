/*
 * Runs the official-account opening screen's server calls for CorpOpenOfficialActivity: loading a
 * service-fee template and creating a service order. Both calls show a loading dialog first, go
 * through BasicDataManager, and register their handle with addDisposable. Each callback dismisses
 * the dialog before it updates the screen. The inherited view is cast to CorpOpenOfficialActivity
 * each time, so attaching any other view would throw ClassCastException.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import app.base.ResultCallback;

import javax.inject.Inject;

public class CorpOpenOfficialPresenter extends BasePresenter {

    private BasicDataManager serviceManager;

    @Inject
    CorpOpenOfficialPresenter(BasicDataManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /** 提交订单 */
    public void submitServiceOrder(AddServiceOrderReq req) {
        ((CorpOpenOfficialActivity) view).showLoadingDialog("");
        // On success the new order id is handed to onOrderCreated, which decides what follows;
        // this presenter does not start payment itself.
        addDisposable(serviceManager.addServiceOrder(req, new ResultCallback<Long>() {
            @Override
            public void onSuccess(Long orderId) {
                ((CorpOpenOfficialActivity) view).dismissDialog();
                ((CorpOpenOfficialActivity) view).onOrderCreated(orderId);
            }

            @Override
            public void onError(Throwable t) {
                ((CorpOpenOfficialActivity) view).dismissDialog();
                ApiException exception = ApiException.wrap(t);
                // Two codes, 610030 and 610113, show the server message in an error dialog; any
                // other code only closes the loading dialog.
                if(exception.getCode() ==610030 || exception.getCode() == 610113 ){
                    ((CorpOpenOfficialActivity) view).showErrorDialog(exception.getMsg());
                }
            }
        }));
    }

    /**
     * 加载服务费模板数据
     * @param serviceFeedId   服务费模板id
     */
    public void loadServiceFeeTemplate(long serviceFeedId) {
        ((CorpOpenOfficialActivity) view).showLoadingDialog("");
        addDisposable(serviceManager.loadServeFeeTemplate(serviceFeedId, new ResultCallback<ServiceFeeTemplate>() {
            @Override
            public void onSuccess(ServiceFeeTemplate serviceFeeTemplate) {
                ((CorpOpenOfficialActivity) view).dismissDialog();
                ((CorpOpenOfficialActivity) view).bindServiceTemplate(serviceFeeTemplate);
            }

            // A failed template load closes the activity, so the screen never shows without bound
            // template data.
            @Override
            public void onError(Throwable t) {
                ((CorpOpenOfficialActivity) view).dismissDialog();
                ((CorpOpenOfficialActivity) view).finish();
            }
        }));
    }
}
