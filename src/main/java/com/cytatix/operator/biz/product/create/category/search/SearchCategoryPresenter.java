/*
 * Sends a keyword query to the product manager obtained from DIProvider and passes the returned
 * list to the activity's updateResults. The error callback does nothing, so a failed search leaves
 * the earlier results on screen.
 */
package com.cytatix.operator.biz.product.create.category.search;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Category;

import app.base.ResultCallback;

import java.util.List;

public class SearchCategoryPresenter extends BasePresenter {

    public SearchCategoryPresenter() {
    }

    public void searchCategories(String keyword) {
        DIProvider.getStockManager().getProductManager().queryCategoryName(keyword, (ResultCallback) new ResultCallback<List<Category>>() {
            @Override
            public void onResult(List<Category> data) {
                updateResults(data);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Casts view to SearchCategoryActivity, so this presenter only works when attached to that
     * activity.
     */
    private void updateResults(List<Category> data) {
        ((SearchCategoryActivity)view).updateResults(data);
    }
}
