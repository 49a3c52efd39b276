/*
 * Drives the category chooser screen: it loads the children of a category, adds a category through
 * a recursive add request, and before adding a leaf category checks whether the user must confirm.
 * Each operation shows a loading dialog, registers the asynchronous call with addDisposable and
 * dismisses the dialog in its callback. checkAndAddCategory ends in addRecursiveCategory either
 * directly or after validation returns an empty message. A non-empty message instead opens a
 * confirmation that carries the same request. The view is cast to ChooseCategoryActivity
 * everywhere, so the presenter only works when attached to that activity.
 */
package app.category;

import android.text.TextUtils;

import app.base.ResultCallback;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.product.create.category.ChooseCategoryActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;

import java.util.List;

public class ChooseCategoryPresenter extends BasePresenter {

    /**
     * On error this dismisses the dialog and also leaves the screen through onBackClick, because a
     * level whose children cannot be loaded has nothing to show.
     */
    public void loadChildCategories(long categoryId) {
        ((ChooseCategoryActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().fetchCategoryList(categoryId, true, new ResultCallback() {
            @Override
            public void onResult(Object data) {
                // The cast is unchecked, so the fetch must deliver a list of Category objects or a
                // later element access fails.
                onChildCategoriesLoaded((List<Category>) data);
            }

            public void onChildCategoriesLoaded(List<Category> categories) {
                ((ChooseCategoryActivity) view).dismissDialog();
                ((ChooseCategoryActivity) view).onCategoriesLoaded(categories);
            }

            @Override
            public void onError(Throwable throwable) {
                ((ChooseCategoryActivity) view).dismissDialog();
                ((ChooseCategoryActivity) view).onBackClick();
            }
        }));
    }

    /**
     * 递归添加分类
     */
    public void addRecursiveCategory(RecursiveAddCategoryRequest request) {
        ((ChooseCategoryActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().recursiveAddCategory(request, new ResultCallback() {
            @Override
            public void onResult(Object data) {
                // The result is cast to the single Category that was created, and that category is
                // passed straight to the activity.
                onCategoryAdded((Category) data);
            }

            public void onCategoryAdded(Category category) {
                ((ChooseCategoryActivity) view).dismissDialog();
                ((ChooseCategoryActivity) view).onCategoryAdded(category);
            }

            // A failed add only hides the dialog; the activity's onCategoryAdded is not called.
            @Override
            public void onError(Throwable throwable) {
                ((ChooseCategoryActivity) view).dismissDialog();
            }
        }));
    }

    /**
     * 校验需要添加的分类，判断 此分类是否需要使用者确认
     *
     * @param category 当前选中分类对象
     * @param request  组装好的添加请求对象
     */
    public void checkAndAddCategory(Category category, RecursiveAddCategoryRequest request) {
        ((ChooseCategoryActivity) view).showLoadingDialog("");
        // 如果是添加根分类或 非最末级的分类，则直接使用 递归添加分类接口
        if (category.categoryId == 0 || category.childrenCount > 0) {
            // addRecursiveCategory shows the loading dialog again and then owns dismissing it.
            addRecursiveCategory(request);
            // Returning here skips the reference check, so the add request is sent only once.
            return;
        }

        // Only a leaf category that is not the root reaches this point, and the validation result
        // decides between asking the user and adding at once.
        addDisposable(DIProvider.getStockManager().getSyncManager().checkCategoryReference2(category, new ResultCallback() {
            @Override
            public void onResult(Object data) {
                onCategoryValidated((ValidateResult) data);
            }

            public void onCategoryValidated(ValidateResult result) {
                // TextUtils.isEmpty is true for null as well as "", so either value adds
                // immediately and the dialog stays up until the add callback dismisses it; any
                // other message hides the dialog and shows the confirmation.
                if (!TextUtils.isEmpty(result.msg)) {
                    ((ChooseCategoryActivity) view).dismissDialog();
                    ((ChooseCategoryActivity) view).showAddCategoryConfirm(result.msg, request);
                } else {
                    addRecursiveCategory(request);
                }
            }

            // A failed validation adds nothing and only hides the dialog.
            @Override
            public void onError(Throwable throwable) {
                ((ChooseCategoryActivity) view).dismissDialog();
            }
        }));
    }

}
