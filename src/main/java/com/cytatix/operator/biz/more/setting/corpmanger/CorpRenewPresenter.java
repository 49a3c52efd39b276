/*
 * Renews a corporation's service in two chained server calls. renew loads the fee template, builds
 * an AddServiceOrderReq from the template's first product detail plus the staff and corporation
 * data, and hands it to submitServiceOrder. The returned handle of each call is passed to
 * addDisposable. On success the view dismisses its dialog and receives the new order id. Most
 * failures dismiss the dialog and finish the activity; two specific error codes instead show the
 * server's message and leave the screen open.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import app.base.ResultCallback;

import java.util.ArrayList;

import javax.inject.Inject;

public class CorpRenewPresenter extends BasePresenter<CorpRenewActivity> {

    private BasicDataManager serviceManager;

    @Inject
    CorpRenewPresenter(BasicDataManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /**
     * 提交下单
     */
    public void submitServiceOrder(AddServiceOrderReq addServiceOrderReq) {
        // The view's onOrderCreated receives the id only after the dialog is dismissed, so the
        // next screen does not open under a dialog that is still showing.
        addDisposable(serviceManager.addServiceOrder(addServiceOrderReq, new ResultCallback<Long>() {
            @Override
            public void onSuccess(Long orderId) {
                view.dismissDialog();
                view.onOrderCreated(orderId);
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
                ApiException exception = ApiException.wrap(throwable);
                // Only codes 610030 and 610113 keep the screen open with the server's message. Any
                // other code, for example 500, goes to the else branch and closes the activity.
                if (exception.getCode() == 610030 || exception.getCode() == 610113) {
                    view.showErrorDialog(exception.getMsg());
                } else {
                    view.finish();
                }

            }
        }));
    }

    /**
     * 查询产品详情 创建续费订单
     *
     * @param templateId 模板ID
     * @param staff      员工
     * @param corp       商户信息
     */
    public void renew(long templateId, Staff staff, Corporation corp) {
        addDisposable(serviceManager.loadServeFeeTemplate(templateId, new ResultCallback<ServiceFeeTemplate>() {
            @Override
            public void onSuccess(ServiceFeeTemplate serviceFeeTemplate) {
                AddServiceOrderReq addServiceOrderReq = new AddServiceOrderReq();
                addServiceOrderReq.corpId = corp.corpId;
                addServiceOrderReq.corpName = corp.corpName;
                // Each order gets a new sequence from DataManager's PORT id generator.
                addServiceOrderReq.sequence = DataManager.getInstance().generateId(ModelType.PORT);
                addServiceOrderReq.staffId = staff.staffId;
                addServiceOrderReq.corpPhone = corp.getAdminAccount();
                addServiceOrderReq.staffName = staff.staffName;
                // Every order field comes from productDetails.get(0), so the list must hold at
                // least one entry. An empty list throws IndexOutOfBoundsException inside
                // onSuccess.
                addServiceOrderReq.templteId = serviceFeeTemplate.productDetails.get(0).templateId;
                addServiceOrderReq.totalAmount = serviceFeeTemplate.productDetails.get(0).productPrice;
                // Both totalAmount and factAmount take the same product price. A price of 100
                // therefore gives a total of 100 and a paid amount of 100.
                addServiceOrderReq.factAmount = serviceFeeTemplate.productDetails.get(0).productPrice;
                addServiceOrderReq.createType = 1;
                addServiceOrderReq.products = new ArrayList<>();
                AddServiceOrderReq.ProductsBean product = new AddServiceOrderReq.ProductsBean();
                product.productId = serviceFeeTemplate.productDetails.get(0).productId;
                product.productName = serviceFeeTemplate.productDetails.get(0).productName;
                product.productPrice = serviceFeeTemplate.productDetails.get(0).productPrice;
                product.templteDetailId = serviceFeeTemplate.productDetails.get(0).detailId;
                product.serviceType = serviceFeeTemplate.productDetails.get(0).serviceExecType;
                // The order always holds exactly one product with a quantity of 1, so the line
                // total equals the product price.
                product.quantity = 1;
                addServiceOrderReq.products.add(product);
                // The order is submitted only from inside the template callback, so it can never
                // be sent before the template has loaded.
                submitServiceOrder(addServiceOrderReq);
            }

            @Override
            public void onError(Throwable throwable) {
                // If the template fails to load, nothing is submitted; the dialog is dismissed and
                // the screen closes.
                view.dismissDialog();
                view.finish();
            }
        }));
    }
}
