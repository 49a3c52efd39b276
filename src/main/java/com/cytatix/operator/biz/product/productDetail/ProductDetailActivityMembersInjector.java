package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.manager.UserSession;

import dagger.MembersInjector;

/**
 * Writes the UserSession into the activity's accountManager field, which therefore cannot be
 * private.
 */
public abstract class ProductDetailActivityMembersInjector implements MembersInjector<ProductDetailActivity> {
    public static void injectAccountManager(ProductDetailActivity productDetailActivity, UserSession sessionManager) {
        productDetailActivity.accountManager = sessionManager;
    }
}
