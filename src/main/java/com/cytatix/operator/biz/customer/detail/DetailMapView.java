package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.base.LifecycleListener;

import java.util.Map;

/**
 * View that receives customer data as a map and closes its dialog.
 */
public interface DetailMapView extends LifecycleListener {

    void showCustomerData(Map recData);
    void dismissDialog();

}
