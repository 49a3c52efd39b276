/*
 * Callbacks the presenter uses to hand back the loaded list and the outcome of a save or delete.
 */
package com.cytatix.operator.biz.customer.category;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CustomerCategory;

import java.util.List;

public interface CustomerCategoryView extends BaseView {
	void onCategoriesLoaded(List<CustomerCategory> categories);

	void onCategoryCreated(CustomerCategory category);

	void onCategoryDeleted(Boolean res);
}
