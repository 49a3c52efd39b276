/*
 * Static setters that store the injected BasicDataManager and SupplierListPresenter into a
 * SupplierListFragment's userManager and supplierPresenter fields.
 */
package com.cytatix.operator.biz.supplier;

import com.cytatix.operator.manager.BasicDataManager;


import dagger.MembersInjector;

public abstract class SupplierListFragment_MembersInjector implements MembersInjector<SupplierListFragment> {
	
	public static void injectSupplierManager(SupplierListFragment instance, BasicDataManager supplierManager) {
		instance.userManager = supplierManager;
	}

	public static void injectPresenter(SupplierListFragment instance, SupplierListPresenter presenter) {
		instance.supplierPresenter = presenter;
	}
}
