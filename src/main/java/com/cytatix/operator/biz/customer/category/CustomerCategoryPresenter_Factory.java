/*
 * Builds the presenter from a BasicDataManager through its package-visible injected constructor.
 */
package com.cytatix.operator.biz.customer.category;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.internal.Factory;

public abstract class CustomerCategoryPresenter_Factory implements Factory<CustomerCategoryPresenterImpl> {
	public static CustomerCategoryPresenterImpl newInstance(BasicDataManager corporationManager) {
		return new CustomerCategoryPresenterImpl(corporationManager);
	}
}
