/*
 * Callbacks CompanyDetailPresenter invokes after a successful unbind, save, price update or
 * phone-location lookup; failures produce no call.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PhoneLocation;

public interface CompanyDetailView extends BaseView {

    void onCompanyUnbound();

    void onCompanySaved();

    void showPhoneLocation(PhoneLocation phoneLocation);

    void onPriceUpdated();
}
