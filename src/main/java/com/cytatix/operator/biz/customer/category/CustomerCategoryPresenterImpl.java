/*
 * Runs the category requests through BasicDataManager for the session's corp id and reports each
 * outcome to the attached CustomerCategoryView. Each request's subscription is kept through
 * addDisposable. Save and delete do not edit the view's list themselves. The view answers
 * onCategoryCreated and onCategoryDeleted by calling loadCategories, so every change ends in a
 * full reload.
 */
package com.cytatix.operator.biz.customer.category;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.CustomerCategory;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

/**
 * Each request calls showLoadingDialog("") first and dismissDialog when it ends, on both success and error
 * paths; a failed save leaves the dismissal to the reload it starts.
 */
public class CustomerCategoryPresenterImpl extends BasePresenter implements CustomerCategoryPresenter {

    BasicDataManager categoryManager;

    @Inject
    CustomerCategoryPresenterImpl(BasicDataManager categoryService) {
        this.categoryManager = categoryService;
    }

    public void loadCategories() {
        ((CustomerCategoryView) view).showLoadingDialog("");
        // The corp id is read from the session on every call, not cached.
        long corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        addDisposable(categoryManager.queryCustomerCategory(corpId, new ResultCallback<List<CustomerCategory>>() {
            @Override
            public void onResult(List<CustomerCategory> result) {
                handleCategories(result);
            }

            @Override
            public void onError(Throwable throwable) {
                ((CustomerCategoryView) view).dismissDialog();
            }

            // The list reaches the view before the dialog is dismissed.
            private void handleCategories(List<CustomerCategory> categories) {
                ((CustomerCategoryView) view).onCategoriesLoaded(categories);
                ((CustomerCategoryView) view).dismissDialog();
            }
        }));
    }

    public void createOrUpdateCustomerCategory(CustomerCategory category) {
        ((CustomerCategoryView) view).showLoadingDialog("");
        // Stamps the current corp id onto the caller's own object before it is saved.
        category.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        // The same call serves both create and update. The full list is reloaded afterwards, after a
        // failed save too.
        addDisposable(categoryManager.saveCustomerCategory(category, new ResultCallback<CustomerCategory>() {
            @Override
            public void onResult(CustomerCategory result) {
                handleSaved(result);
            }

            // A failed save reloads the list, which the view renamed before saving; the reload
            // dismisses the dialog.
            @Override
            public void onError(Throwable throwable) {
                loadCategories();
            }

            // onCategoryCreated is called after an update as well as after a create.
            private void handleSaved(CustomerCategory category) {
                ((CustomerCategoryView) view).onCategoryCreated(category);
                ((CustomerCategoryView) view).dismissDialog();
            }
        }));
    }

    public void deleteCustomerCategory(CustomerCategory category) {
        ((CustomerCategoryView) view).showLoadingDialog("");
        addDisposable(categoryManager.deleteCustomerCategory2(category, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                handleDeleted(result);
            }

            // Failure is reported as false; the view reloads the list for either value.
            @Override
            public void onError(Throwable throwable) {
                ((CustomerCategoryView) view).onCategoryDeleted(false);
                ((CustomerCategoryView) view).dismissDialog();
            }

            private void handleDeleted(Boolean res) {
                ((CustomerCategoryView) view).onCategoryDeleted(res);
                ((CustomerCategoryView) view).dismissDialog();
            }
        }));
    }
}
