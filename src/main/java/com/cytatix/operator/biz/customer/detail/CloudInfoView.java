/*
 * View contract for a customer's cloud info: show the info, show a load error, or show that
 * nothing is bound.
 */
package com.cytatix.operator.biz.customer.detail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;

public interface CloudInfoView extends BaseView {

    void showCloudInfo(CustomCloudInfo cloudInfo);

    void showCloudError(String error);

    void showCloudNotBound();

}
