package com.cytatix.operator.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.widget.categoryFilterView.CategoryFilterView;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The category filter (up to three levels) in a popup under its anchor. Picking a category closes
 * the popup and hands the category to the listener; a tap on the shaded area below closes it too.
 */
public class CategoryPopup extends PopupWindow {
    private final CategoryFilterView categoryFilter;
    private CategoryFilterView.OnCategorySelectListener clickListener;

    /**
     * A non-zero pfUpstreamId loads the sub-categories of that upstream company.
     */
    public CategoryPopup(Context context, long pfUpstreamId) {
        super(LayoutInflater.from(context).inflate(R.layout.layout_category_pop, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = getContentView();
        categoryFilter = contentView.findViewById(R.id.category_filter);
        categoryFilter.setPfUpstreamId(pfUpstreamId);
        categoryFilter.setOnCategorySelectListener(this::onCategorySelected);
        contentView.findViewById(R.id.view).setOnClickListener(v -> dismiss());
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.color_000000_25)));
    }

    private void onCategorySelected(Category category) {
        dismiss();
        if (clickListener != null) {
            clickListener.onCategorySelected(category);
        }
    }

    public void setOnCategoryClickListener(CategoryFilterView.OnCategorySelectListener listener) {
        this.clickListener = listener;
    }

    /** The callback that loads sub-categories itself (see CategoryFilterView). */
    public void setFilterCallback(CategoryFilterView.OnCategoryFilterViewCallback callback) {
        categoryFilter.setOnCategoryFilterViewCallback(callback);
    }

    public void setCategories(List<Category> categories) {
        categoryFilter.setCategoryList(categories);
    }

    public List<Category> getCategories() {
        return categoryFilter.getCategoryList();
    }

    /** Shows the sub-categories loaded for a parent, at level two or three. */
    public void showChildren(List<Category> children, Category parent, boolean isLevelTwo) {
        // setChildData puts an "all" row into the list it gets, so it gets a copy.
        categoryFilter.setChildData(new ArrayList<>(children), parent, isLevelTwo);
    }

    /** Marks the category as the selected one among the top-level categories. */
    public void selectCategory(Category category) {
        for (Category c : getCategories()) {
            c.setSelected(category != null && c.categoryId == category.categoryId);
        }
    }

    /** Binds the top-level rows again. */
    public void refresh() {
        categoryFilter.setCategoryList(getCategories());
    }

    public void show(Activity activity, View anchor) {
        ScreenUtils2.showPopupWindow(activity, anchor, this);
    }

    public void close() {
        dismiss();
    }
}
