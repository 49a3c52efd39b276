package com.cytatix.operator.biz.customer.category;

import com.cytatix.operator.manager.CorporationManager;

import dagger.internal.Factory;

public abstract class CustomerCategoryPresenter_Factory implements Factory<CustomerCategoryPresenterImpl> {
	public static CustomerCategoryPresenterImpl newInstance(CorporationManager corporationManager) {
		return new CustomerCategoryPresenterImpl(corporationManager);
	}
}
