/*
 * Contract for loading one customer company by id and for saving a company against a customer id,
 * with inherited lifecycle callbacks.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.CustomerCompany;

public interface CustomerCompanyPresenter extends LifecycleListener {
  void loadCompany(long paramLong);
  
  void saveCustomerCompany(CustomerCompany paramCustomerCompany, long paramLong);
}
