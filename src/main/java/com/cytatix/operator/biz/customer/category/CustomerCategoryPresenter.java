/*
 * Contract for the category screen's presenter: load the list, save one category and delete one,
 * plus lifecycle events from LifecycleListener.
 */
package com.cytatix.operator.biz.customer.category;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.CustomerCategory;

public interface CustomerCategoryPresenter extends LifecycleListener {
    void loadCategories();

    void createOrUpdateCustomerCategory(CustomerCategory category);

    void deleteCustomerCategory(CustomerCategory category);
}
