package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

/**
 * Static setters that write each dependency straight into a ProductDetailFragment field, so those
 * fields cannot be private. The field names do not match the injected types: priceSettingsManager
 * gets a BasicDataManager, corpManager a AppManager, shopSettingsManager a ReceiptManager.
 */
public abstract class ProductDetailFragmentMembersInjector implements MembersInjector<ProductDetailFragment> {
    public static void injectPriceSettingsManager(ProductDetailFragment productDetailFragment, BasicDataManager corporationManager) {
        productDetailFragment.priceSettingsManager = corporationManager;
    }

    public static void injectCorpManager(ProductDetailFragment productDetailFragment, AppManager appManager) {
        productDetailFragment.corpManager = appManager;
    }

    public static void injectShopSettingsManager(ProductDetailFragment productDetailFragment, ReceiptManager printManager) {
        productDetailFragment.shopSettingsManager = printManager;
    }

    public static void injectProductDetailPresenter(ProductDetailFragment productDetailFragment, ProductDetailPresenter productDetailPresenter) {
        productDetailFragment.productDetailPresenter = productDetailPresenter;
    }

    public static void injectAccountManager(ProductDetailFragment productDetailFragment, UserSession sessionManager) {
        productDetailFragment.accountManager = sessionManager;
    }

    public static void injectFeatureManager(ProductDetailFragment productDetailFragment, ModuleFlagChecker moduleFlagChecker) {
        productDetailFragment.featureManager = moduleFlagChecker;
    }
}
