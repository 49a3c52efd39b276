/*
 * Screen contract that shows a loaded company or a load failure, and reports the id of the company
 * it displays.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CustomerCompany;

public interface CustomerCompanyView extends BaseView {
  void showLoadFailed();
  
  void showCompany(CustomerCompany paramCustomerCompany);
  
  long getCompanyId();
}
