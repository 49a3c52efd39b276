/*
 * Lifecycle-aware view for a category-filtered product list that covers loading, editability,
 * empty state and per-category display with first-load and refresh flags.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.Category;

public interface CopyProductFilterView extends LifecycleListener {

    void hideLoading();

    void showProductsByCategory(long categoryId, boolean firstLoad, Category category, boolean refresh);

    void setEditable(boolean editable);

    void showEmpty();
}
