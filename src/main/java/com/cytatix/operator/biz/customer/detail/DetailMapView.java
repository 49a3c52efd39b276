package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.base.LifecycleListener;

import java.util.Map;

/**
 * Presenter of the WeChat bind screen: asks for a code id with the customer data as a map, and
 * loads the custom cloud info.
 */
public interface DetailMapView extends LifecycleListener {

    void showCustomerData(Map<String, Object> recData);
    void loadCloudInfo();

}
