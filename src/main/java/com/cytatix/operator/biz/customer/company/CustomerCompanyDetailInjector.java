package com.cytatix.operator.biz.customer.company;

/**
 * Component-side entry point that receives a CustomerCompanyDetailActivity and fills its injected
 * members.
 */
public interface CustomerCompanyDetailInjector {
  void injectCustomerCompanyDetail(CustomerCompanyDetailActivity paramCustomerCompanyDetailActivity);
}
