package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.manager.SessionManager;

import dagger.MembersInjector;

/**
 * Writes the SessionManager into the activity's accountManager field, which therefore cannot be
 * private.
 */
public abstract class ProductDetailActivityMembersInjector implements MembersInjector<ProductDetailActivity> {
    public static void injectAccountManager(ProductDetailActivity productDetailActivity, SessionManager sessionManager) {
        productDetailActivity.accountManager = sessionManager;
    }
}
