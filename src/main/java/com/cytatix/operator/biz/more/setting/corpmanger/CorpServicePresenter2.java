/*
 * Drives a LiveOpenActivity through three independent server calls: loading a fee template to
 * display, submitting a service order that leads to payment, and starting a trial. Each method
 * shows a loading dialog first and dismisses it in both the success and the error callback. Each
 * passes the call's handle to addDisposable. Unlike the renewal flow, no failure here closes the
 * screen.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;
import app.base.ThreadManager;

import javax.inject.Inject;

public class CorpServicePresenter2 extends BasePresenter<LiveOpenActivity> {

    private BasicDataManager serviceManager;

    @Inject
    CorpServicePresenter2(BasicDataManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /**
     * 提交下单
     */
    public void submitServiceOrder(AddServiceOrderReq addServiceOrderReq) {
        view.showLoadingDialog("");
        addDisposable(serviceManager.addServiceOrder(addServiceOrderReq, new ResultCallback<Long>() {
            @Override
            public void onSuccess(Long orderId) {
                view.dismissDialog();
                view.payOrder(orderId);
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();

                ApiException exception = ApiException.wrap(throwable);
                // Only code 610030 produces a message. Every other error just closes the dialog
                // and leaves the screen as it was, with no feedback to the user.
                if (exception.getCode() == 610030) {
                    view.showErrorDialog(exception.getMsg());
                }
            }
        }));
    }

    /**
     * 查询产品详情
     *
     * @param templateId 模板ID
     */
    public void loadServiceFeeTemplate(long templateId) {
        view.showLoadingDialog("");
        addDisposable(serviceManager.loadServeFeeTemplate(templateId, new ResultCallback<ServiceFeeTemplate>() {
            @Override
            public void onSuccess(ServiceFeeTemplate serviceFeeTemplate) {
                view.dismissDialog();
                view.showProductDetails(serviceFeeTemplate);
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed template load only closes the dialog; the view gets neither product
                // details nor an error.
                view.dismissDialog();
            }
        }));
    }

    /**
     * 开通试用服务
     */
    public void openService() {
        view.showLoadingDialog("");
        addDisposable(serviceManager.startLiveTrial(new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.dismissDialog();
                // The update event is posted before the success dialog, so subscribers to
                // ServiceOrderUpdateEvent learn that the service state changed even if the user
                // never dismisses the dialog.
                ThreadManager.getInstance().postEvent(new BasicDataManager.ServiceOrderUpdateEvent());
                view.showTrialSuccessDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }
        }));

    }
}
