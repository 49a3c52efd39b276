/*
 * Static setters that put an AppManager, ProductManager and UserSession into the presenter's
 * package-visible injected fields. Each one must run before any presenter action that uses its
 * field, since the actions dereference these fields directly.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

/**
 * 作用：进行 {@link ProductMultipleChoicePresenter} 中依赖的注入
 */
public abstract class ProductMultipleChoicePresenterMembersInjector implements MembersInjector {

    public static void injectApi(ProductMultipleChoicePresenter injectInstance, AppManager appManager) {
        // Each setter overwrites the field with whatever it is given.
        injectInstance.apiProvider = appManager;
    }

    public static void injectProductService(ProductMultipleChoicePresenter injectInstance, ProductManager productManager) {
        injectInstance.productService = productManager;
    }

    public static void injectUserManager(ProductMultipleChoicePresenter injectInstance, UserSession sessionManager) {
        injectInstance.userManager = sessionManager;
    }
}
