/*
 * Puts the BasicDataManager into BrandPresenter's dataService field, which every brand request
 * uses.
 */
package com.cytatix.operator.biz.product.create.brand;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

public abstract class BrandPresenter_MembersInjector implements MembersInjector<BrandPresenter> {

    public static void injectDataService(BrandPresenter instance, BasicDataManager dataService) {
        instance.dataService = dataService;
    }
}
