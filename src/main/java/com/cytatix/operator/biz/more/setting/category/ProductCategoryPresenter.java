package com.cytatix.operator.biz.more.setting.category;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import java.util.List;

/**
 * Loads, adds, renames, deletes and reorders the children of one category for
 * ProductCategoryActivity. Every callback casts view to that activity.
 */
public class ProductCategoryPresenter extends BasePresenter {

    public void loadCategories(long parentId) {
        ((ProductCategoryActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().fetchCategoryList(parentId, true, new ResultCallback<List<Category>>() {
            @Override
            public void onResult(List<Category> categories) {
                ((ProductCategoryActivity) view).dismissDialog();
                ((ProductCategoryActivity) view).onCategoriesLoaded(categories);
            }

            @Override
            public void onError(Throwable e) {
                ((ProductCategoryActivity) view).dismissDialog();
            }
        }));
    }

    /**
     * The new category already names parent as its parent.
     */
    public void addCategory(Category parent, Category category) {
        ((ProductCategoryActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().addCategory2(category, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                ((ProductCategoryActivity) view).dismissDialog();
                ((ProductCategoryActivity) view).onCategoryAdded();
            }

            @Override
            public void onError(Throwable e) {
                ((ProductCategoryActivity) view).dismissDialog();
            }
        }));
    }

    public void updateCategory(Category category) {
        ((ProductCategoryActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().updateCategory2(category, new ResultCallback<Category>() {
            @Override
            public void onResult(Category updated) {
                ((ProductCategoryActivity) view).dismissDialog();
                // An answer without the record keeps the edited copy.
                ((ProductCategoryActivity) view).onCategoryUpdated(updated != null ? updated : category);
            }

            @Override
            public void onError(Throwable e) {
                ((ProductCategoryActivity) view).dismissDialog();
            }
        }));
    }

    /**
     * Checks first whether products use the category. If they do, the server's message is shown
     * for a second confirmation; otherwise it is deleted at once.
     */
    public void deleteCategory(Category category) {
        ((ProductCategoryActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().checkCategoryReference2(category, new ResultCallback<ValidateResult>() {
            @Override
            public void onResult(ValidateResult result) {
                ((ProductCategoryActivity) view).dismissDialog();
                if (result != null && result.result) {
                    ((ProductCategoryActivity) view).showDeleteConfirmDialog(result.msg, category);
                } else {
                    confirmCategory(category);
                }
            }

            @Override
            public void onError(Throwable e) {
                ((ProductCategoryActivity) view).dismissDialog();
            }
        }));
    }

    public void confirmCategory(Category category) {
        ((ProductCategoryActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().deleteCategory(category.categoryId, category.sysVersion, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
                ((ProductCategoryActivity) view).dismissDialog();
                ((ProductCategoryActivity) view).onCategoryDeleted(category);
            }

            @Override
            public void onError(Throwable e) {
                ((ProductCategoryActivity) view).dismissDialog();
            }
        }));
    }

    /**
     * Saves the order after a drag. If the save fails, the list is reloaded so it shows the order
     * the server keeps.
     */
    public void sortCategories(List<Category> categories) {
        addDisposable(DIProvider.getStockManager().getSyncManager().updateCategoryList2(categories, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp resp) {
            }

            @Override
            public void onError(Throwable e) {
                ((ProductCategoryActivity) view).refreshCategories();
            }
        }));
    }
}
