/*
 * Static setters for BarcodeActivity's injected fields. A BasicDataManager goes into userManager
 * and a ProductManager goes into dataManager, so both fields must be visible from this package.
 */
package com.cytatix.operator.biz.product.create.barcode;

import com.cytatix.operator.manager.BasicDataManager;

import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class BarcodeActivity_MembersInjector implements MembersInjector<BarcodeActivity> {

    public static void injectManager(BarcodeActivity instance, BasicDataManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectDataStore(BarcodeActivity instance, ProductManager dataManager) {
        instance.dataManager = dataManager;
    }
}
