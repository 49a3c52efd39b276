/*
 * Static setters that each assign one dependency to a different field of an AddProductActivity, so
 * they can be called in any order on the same instance. The method names do not follow the fields
 * they write: injectSkuManager stores a BasicDataManager in productManager, injectProductManager
 * stores an AppManager in dataManager, and injectStockManager stores a FileManager in
 * loadingManager. injectShopConfig and injectSpecHelper likewise write userSession and
 * permissionChecker.
 */
package com.cytatix.operator.biz.product.create;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.FileManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

/**
 * @PackgeName: com.cytatix.operator.biz.product.create
 * @ClassName: AddProductActivity_MembersInjector
 */
public abstract class AddProductActivity_MembersInjector implements MembersInjector<AddProductActivity> {
    public static void injectSkuManager(AddProductActivity instance, BasicDataManager productManager) {
        instance.productManager = productManager;
    }

    public static void injectProductManager(AddProductActivity instance, AppManager dataManager) {
        instance.dataManager = dataManager;
    }

    public static void injectStockManager(AddProductActivity instance, FileManager loadingManager) {
        instance.loadingManager = loadingManager;
    }

    public static void injectPresenter(AddProductActivity instance, AddProductPresenter presenter) {
        instance.addProductPresenter = presenter;
    }

    /**
     * Sets userSession from a UserSession.
     */
    public static void injectShopConfig(AddProductActivity winstance, UserSession userSession) {
        winstance.userSession = userSession;
    }

    public static void injectSpecHelper(AddProductActivity instance, ModuleFlagChecker permissionChecker) {
        instance.permissionChecker = permissionChecker;
    }
}
