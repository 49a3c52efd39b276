package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

import dagger.MembersInjector;

/**
 * Static setters that write each dependency straight into a ProductDetailFragment field, so those
 * fields cannot be private. The field names do not match the injected types: priceSettingsManager
 * gets a CorporationManager, corpManager a DataManager2, shopSettingsManager a PrintManager.
 */
public abstract class ProductDetailFragmentMembersInjector implements MembersInjector<ProductDetailFragment> {
    public static void injectPriceSettingsManager(ProductDetailFragment productDetailFragment, CorporationManager corporationManager) {
        productDetailFragment.priceSettingsManager = corporationManager;
    }

    public static void injectCorpManager(ProductDetailFragment productDetailFragment, DataManager2 dataManager2) {
        productDetailFragment.corpManager = dataManager2;
    }

    public static void injectShopSettingsManager(ProductDetailFragment productDetailFragment, PrintManager printManager) {
        productDetailFragment.shopSettingsManager = printManager;
    }

    public static void injectProductDetailPresenter(ProductDetailFragment productDetailFragment, ProductDetailPresenter productDetailPresenter) {
        productDetailFragment.productDetailPresenter = productDetailPresenter;
    }

    public static void injectAccountManager(ProductDetailFragment productDetailFragment, SessionManager sessionManager) {
        productDetailFragment.accountManager = sessionManager;
    }

    public static void injectFeatureManager(ProductDetailFragment productDetailFragment, ModuleFlagChecker moduleFlagChecker) {
        productDetailFragment.featureManager = moduleFlagChecker;
    }
}
