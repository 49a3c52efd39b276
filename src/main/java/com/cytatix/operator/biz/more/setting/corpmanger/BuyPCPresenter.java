/*
 * Runs the buy screen's two server calls for BuyPCActivity: loading a service-fee template and
 * submitting a service order. Each call shows a loading dialog, calls BasicDataManager with a
 * ResultCallback, and passes the returned handle to addDisposable. Both callbacks close the dialog
 * before doing anything else. The inherited view is cast to BuyPCActivity on every use, so the
 * presenter works only when that activity is attached.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import app.base.ResultCallback;

import javax.inject.Inject;

public class BuyPCPresenter extends BasePresenter {

    private BasicDataManager serviceManager;

    @Inject
    BuyPCPresenter(BasicDataManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /** 提交订单 */
    public void submitServiceOrder(AddServiceOrderReq req) {
        ((BuyPCActivity) view).showLoadingDialog("");
        // On success the order id from the server goes straight to payOrder, so payment starts
        // only after an id exists.
        addDisposable(serviceManager.addServiceOrder(req, new ResultCallback<Long>() {
            @Override
            public void onSuccess(Long orderId) {
                ((BuyPCActivity) view).dismissDialog();
                ((BuyPCActivity) view).payOrder(orderId);
            }

            @Override
            public void onError(Throwable t) {
                ((BuyPCActivity) view).dismissDialog();
                ApiException exception = ApiException.wrap(t);
                // Only code 610030 shows the server message; any other code, say 500, just closes
                // the loading dialog with no feedback.
                if(exception.getCode() ==610030){
                    ((BuyPCActivity) view).showErrorDialog(exception.getMsg());
                }
            }
        }));
    }

    /**
     * 加载服务费数据
     * @param serviceFeedId   服务费 id 模板
     */
    public void loadServiceFeeTemplate(long serviceFeedId) {
        ((BuyPCActivity) view).showLoadingDialog("");
        addDisposable(serviceManager.loadServeFeeTemplate(serviceFeedId, new ResultCallback<ServiceFeeTemplate>() {
            @Override
            public void onSuccess(ServiceFeeTemplate serviceFeeTemplate) {
                ((BuyPCActivity) view).dismissDialog();
                ((BuyPCActivity) view).showProductDetail(serviceFeeTemplate);
            }

            // Any failed template load finishes the activity, so the screen never stays open
            // without product details.
            @Override
            public void onError(Throwable t) {
                ((BuyPCActivity) view).dismissDialog();
                ((BuyPCActivity) view).finish();
            }
        }));
    }
}
