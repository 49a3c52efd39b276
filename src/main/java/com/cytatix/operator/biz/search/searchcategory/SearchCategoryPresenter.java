/*
 * Loads the child categories, with product counts, of one category through the stock manager's
 * product manager. It passes them to SearchCategoryActivity, closing its loading dialog on both
 * success and error.
 */
package com.cytatix.operator.biz.search.searchcategory;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Category;

import app.base.ResultCallback;

import java.util.List;

public class SearchCategoryPresenter extends BasePresenter {
    public SearchCategoryPresenter() {
    }

    /**
     * The view is cast to SearchCategoryActivity, so this presenter must be attached to that
     * screen. On error the screen shows a toast and closes.
     */
    public void loadChildCategories(Category category) {
        addDisposable(DIProvider.getStockManager().getProductManager().
                getCategoryProductCount(category, new ResultCallback<List<Category>>() {
                    @Override
                    public void onResult(List<Category> result) {
                        ((SearchCategoryActivity) view).dismissDialog();
                        ((SearchCategoryActivity) view).showCategories(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((SearchCategoryActivity) view).dismissDialog();
                        ((SearchCategoryActivity) view).showLoadError();
                    }
                }));
    }
}
