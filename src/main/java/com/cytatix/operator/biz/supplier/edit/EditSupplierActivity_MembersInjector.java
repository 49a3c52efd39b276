/*
 * Static helper that stores the given BasicDataManager in the activity's corporationManager field,
 * the same assignment EditSupplierActivityInjector.injectCorporationManager makes.
 */
package com.cytatix.operator.biz.supplier.edit;

import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

public abstract class EditSupplierActivity_MembersInjector implements MembersInjector<EditSupplierActivity> {
  public static void injectManager(EditSupplierActivity instance, BasicDataManager manager) {
    instance.corporationManager = manager;
  }
}
