/*
 * Static setters that assign the presenter's AppManager and ReceiptManager fields directly, which
 * is why those fields are package-private; both must run before any presenter method uses
 * dataManager or printManager.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.ReceiptManager;

import dagger.MembersInjector;

public abstract class ProductDetailPresenterMembersInjector implements MembersInjector<ProductDetailPresenter> {
    public static void injectDataManager(ProductDetailPresenter productDetailPresenter, AppManager appManager) {
        productDetailPresenter.dataManager = appManager;
    }

    public static void injectPrintManager(ProductDetailPresenter productDetailPresenter, ReceiptManager printManager) {
        productDetailPresenter.printManager = printManager;
    }
}
