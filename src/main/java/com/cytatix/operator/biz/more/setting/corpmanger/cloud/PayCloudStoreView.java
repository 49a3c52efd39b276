package com.cytatix.operator.biz.more.setting.corpmanger.cloud;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ServiceFeeTemplate;

/**
 * Contract for the pay cloud store screen. onOrderCreated takes a primitive long, so the order id
 * is never null.
 */
public interface PayCloudStoreView extends BaseView {
    /**
     * 显示产品详情
     *
     * @param serviceFeeTemplate 产品详情
     */
    void showServiceFeeTemplate(ServiceFeeTemplate serviceFeeTemplate);

    /**
     * 下单成功 跳转至支付
     *
     * @param serviceOrderId 单号
     */
    void onOrderCreated(long serviceOrderId);

    /**
     * 显示错误提示
     *
     * @param msg 错误提示信息
     */
    void showError(String msg);
}
