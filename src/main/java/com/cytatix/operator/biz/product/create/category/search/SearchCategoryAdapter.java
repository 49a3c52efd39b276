/*
 * Binds each Category to a row showing its name, a level label and the chain of ancestor names.
 * The select icon's visibility follows isChoose. getHierarchy walks the parentCategory links
 * upward, prepending each name, so the path reads from the topmost ancestor down to the direct
 * parent.
 */
package com.cytatix.operator.biz.product.create.category.search;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Category;
import com.paifa.operator.R;

import java.util.List;

public class SearchCategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {
    public SearchCategoryAdapter(@Nullable List<Category> data) {
        super(R.layout.item_of_search_category, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Category item) {
        helper.setText(R.id.tv_name, item.categoryName)
                .setText(R.id.tv_hint, getHierarchy(helper, item))
                .setGone(R.id.iv_select, item.isChoose);
    }

    private String getHierarchy(BaseViewHolder helper, Category category) {
        final Context context = helper.itemView.getContext();
        // Any level other than 1 or 2 gets the third label, including 0 or values above 3.
        String categoryHierarchy = context.getString(category.categoryLevel == 1
                ? R.string.one
                : category.categoryLevel == 2
                ? R.string.two
                : R.string.three);

        StringBuilder sb = null;
        Category temp = category;
        // Example: for C, whose parent is B and grandparent is A, the first pass sets sb to "B"
        // and the second prepends "A>", giving "A>B".
        while (temp.parentCategory != null) {
            if (sb == null) {
                sb = new StringBuilder(temp.parentCategory.categoryName);
            } else {
                sb.insert(0, ">").insert(0, temp.parentCategory.categoryName);
            }
            temp = temp.parentCategory;
        }

        final String right = sb == null ? "" : sb.toString();
        categoryHierarchy = String.format(context.getString(R.string.category_hierarchy), categoryHierarchy);
        // A category with no parent gets only the formatted level text.
        if (TextUtils.isEmpty(right)) {
            return categoryHierarchy;
        }

        return String.format(context.getString(R.string.category_hierarchy_affiliation), categoryHierarchy, right);
    }
}
