/*
 * Presenter for the copy-product list screen that runs four separate lookups through AppManager:
 * the upstream corp list, a share URL for the session corp, a corp's category list and the copy
 * settings. Each call shows a loading dialog and registers its request with addDisposable. On
 * success it passes the data to the view and then dismisses the dialog; on failure it only
 * dismisses the dialog. The view is cast to CopyProductListView on every use, so whatever view is
 * attached must implement that type.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.pojo.UpperCorpEntity;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CopyProductCategoryPresenter extends BasePresenter implements CopyProductFilterView {

    /**
     * Set by field injection after construction; every method dereferences it, so none may run
     * before injection.
     */
    @Inject
    AppManager dataManager;

    @Inject
    CopyProductCategoryPresenter() {

    }

    @Override
    public void setEditable(boolean canEdit) {
        ((CopyProductListView) view).showLoadingDialog("");
        addDisposable(dataManager.getSyncManager().fetchUpperCorpList(new ResultCallback<List<UpperCorpEntity>>() {
            @Override
            public void onResult(List<UpperCorpEntity> categorys) {
                ((CopyProductListView) view).showMoreProducts(categorys, canEdit);
                ((CopyProductListView) view).dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                ((CopyProductListView) view).dismissDialog();
            }
        }));
    }


    @Override
    public void showEmpty() {
        ((CopyProductListView) view).showLoadingDialog("");
        // The corp id is read from the live UserSession at call time rather than passed in.
        long corpId = UserSession.getInstance().getSessionExt().getCorpId();
        addDisposable(dataManager.getSyncManager().fetchUpperLowerShareUrl(corpId, new ResultCallback<String>() {
            @Override
            public void onResult(String s) {
                ((CopyProductListView) view).showSyncShare(s);
                ((CopyProductListView) view).dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                ((CopyProductListView) view).dismissDialog();
            }
        }));
    }

    @Override
    public void showProductsByCategory(long corpId, boolean canEdit, Category category, boolean reload) {
        ((CopyProductListView) view).showLoadingDialog("");
        // A null category sends id 0 to the server.
        long categoryId = 0;
        if (category != null) {
            categoryId = category.categoryId;
        }
        addDisposable(dataManager.getProductManager().getUpperCorpCategoryList(corpId, categoryId, new ResultCallback<List<Category>>() {
            @Override
            public void onResult(List<Category> products) {
                // Copied into a fresh list so the fixed entries below can be added whether the
                // server returned null, an empty list or data.
                List<Category> list = new ArrayList<>();
                if (products != null && products.size() != 0) {
                    list.addAll(products);
                }
                // Only a request without a category gets the two fixed entries: all categories at
                // the front with id 0 and recommended products at the end with id 2. For example,
                // a reply of [A, B] becomes [all, A, B, recommended], and a null reply becomes
                // [all, recommended]. When a category is given, the server's list is shown as it
                // is, even when empty.
                if (category == null) {
                    Category category1 = new Category();
                    category1.categoryName=KpApp.getAppResources().getString(R.string.all_category);
                    category1.categoryId=0;
                    list.add(0, category1);

                    Category category2 = new Category();
                    category2.categoryName=KpApp.getAppResources().getString(R.string.recommend_product);
                    category2.categoryId=2;
                    list.add(category2);
                }
                ((CopyProductListView) view).showProductList(list, canEdit, category, reload);
                ((CopyProductListView) view).dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                ((CopyProductListView) view).dismissDialog();
            }
        }));
    }

    @Override
    public void hideLoading() {
        ((CopyProductListView) view).showLoadingDialog("");
        // Loads the copy settings for the session corp and passes them to showProductSetting.
        long corpId = UserSession.getInstance().getSessionExt().getCorpId();
        addDisposable(dataManager.getProductManager().getCopySetting(corpId, new ResultCallback<CpProductSettingEntity>() {
            @Override
            public void onResult(CpProductSettingEntity s) {
                ((CopyProductListView) view).showProductSetting(s);
                ((CopyProductListView) view).dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                ((CopyProductListView) view).dismissDialog();
            }
        }));
    }
}
