/*
 * A three-column cascading category picker. The host fills column one with setCategoryList.
 * Clicking a category with children highlights it, reveals the next column and loads its children,
 * through the host callback, an online count query or the offline store, into setChildData, which
 * prepends an All entry with id -5. Clicking a leaf or an All entry goes through dispatchSelect to
 * the select listener. Column widths are recomputed 100 ms after each visibility change, based on
 * whether the next column is shown.
 */
package com.cytatix.operator.widget.categoryFilterView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilterView extends RelativeLayout {
    /**
     * A non-zero value switches child loading to the supplier-specific count query.
     */
    protected long pfUpstreamId;
    private OnCategorySelectListener selectListener;
    private OnCategoryFilterViewCallback filterCallback;
    /**
     * Picks the offline task manager over the online product manager for child loading, unless the
     * host callback takes over loading.
     */
    private boolean offline;
    /**
     * When set, every selection clears the highlight in all three columns before it is reported.
     */
    private boolean resetCategory;

    private CategoryFilterAdapter levelOneAdapter;
    private CategoryFilterAdapter levelTwoAdapter;
    private CategoryFilterAdapter levelThreeAdapter;

    private RecyclerView rvFilter1;
    private RecyclerView rvFilter2;
    private RecyclerView rvFilter3;
    private LinearLayout llFilter2;

    public CategoryFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    /**
     * A null category, which only the column three handler passes on, reaches the listener as
     * null; nothing is reported when no listener is set.
     */
    private void dispatchSelect(Category category) {
        if (resetCategory) {
            resetSelection();
        }

        if (selectListener != null) {
            // -5 marks the "all" entry: report its parent category instead
            if (category != null && category.categoryId == -5) {
                // Copies the entry so the adapter's own item keeps id -5 and its All name; for
                // example, an All entry under parent 12 named X is reported as id 12 with name X.
                Category tempCategory = SerializeUtils.copyObject(category);
                tempCategory.categoryId = tempCategory.parentId;
                tempCategory.categoryName = tempCategory.parentCategoryName;
                category = tempCategory;
            }
            selectListener.onCategorySelected(category);
        }
    }

    private void bindListeners() {
        levelOneAdapter.setOnItemClickListener((adapter, view, position) -> onLevelOneClick(adapter, view, position));
        levelTwoAdapter.setOnItemClickListener((adapter, view, position) -> onLevelTwoClick(adapter, view, position));
        levelThreeAdapter.setOnItemClickListener((adapter, view, position) -> onLevelThreeClick(adapter, view, position));
    }

    /**
     * Each column gets its own adapter with a fixed level, set before any data so rows bind with
     * the right palette; column one starts with id -4 as its selection.
     */
    private void initViews(Context context, AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_category_filter, this);
        rvFilter1 = rootView.findViewById(R.id.rv_filter1);
        rvFilter2 = rootView.findViewById(R.id.rv_filter2);
        rvFilter3 = rootView.findViewById(R.id.rv_filter3);
        llFilter2 = rootView.findViewById(R.id.ll_filter2);

        rvFilter1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFilter1.setHasFixedSize(true);
        rvFilter2.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFilter2.setHasFixedSize(true);
        rvFilter3.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFilter3.setHasFixedSize(true);

        levelOneAdapter = new CategoryFilterAdapter(R.layout.adapter_category_filter_item, null);
        levelTwoAdapter = new CategoryFilterAdapter(R.layout.adapter_category_filter_item, null);
        levelThreeAdapter = new CategoryFilterAdapter(R.layout.adapter_category_filter_item, null);

        levelOneAdapter.setCategoryLevel(1);
        levelTwoAdapter.setCategoryLevel(2);
        levelThreeAdapter.setCategoryLevel(3);

        rvFilter1.setAdapter(levelOneAdapter);
        rvFilter2.setAdapter(levelTwoAdapter);
        rvFilter3.setAdapter(levelThreeAdapter);

        levelOneAdapter.setCategoryId(-4);
        bindListeners();
    }

    /**
     * Re-clicking the selected parent does nothing, but re-clicking a leaf reports it again. A
     * parent click hides column three, shows an emptied column two with no selection, and queues
     * width updates before the children load.
     */
    private void onLevelOneClick(BaseQuickAdapter adapter, View view, int position) {
        Category category = levelOneAdapter.getItem(position);
        if (category == null || ((category.categoryId == levelOneAdapter.getCategoryId()) && (category.childrenCount > 0))) {
            return;
        }

        levelOneAdapter.setCategoryId(category.categoryId);
        if (category.childrenCount > 0) {
            rvFilter3.setVisibility(GONE);
            rvFilter2.setVisibility(VISIBLE);
            llFilter2.setVisibility(View.VISIBLE);
            levelTwoAdapter.setNewData(null);
            levelTwoAdapter.setCategoryId(-10000);
            // Both pairs are recomputed because column two was just shown and column three was
            // just hidden.
            deferAdjustWeight(rvFilter1, rvFilter2);
            deferAdjustWeight(rvFilter2, rvFilter3);
            loadChildren(category, true);
        } else {
            dispatchSelect(category);
        }
    }

    /**
     * Uses the same guard as level one; a parent here shows an emptied column three with its
     * selection cleared and leaves column one as it is.
     */
    private void onLevelTwoClick(BaseQuickAdapter adapter, View view, int position) {
        Category category = levelTwoAdapter.getItem(position);
        if (category == null || ((category.categoryId == levelTwoAdapter.getCategoryId()) && (category.childrenCount > 0))) {
            return;
        }
        levelTwoAdapter.setCategoryId(category.categoryId);
        if (category.childrenCount > 0) {
            rvFilter3.setVisibility(VISIBLE);
            levelThreeAdapter.setNewData(null);
            levelThreeAdapter.setCategoryId(-10000);
            deferAdjustWeight(rvFilter2, rvFilter3);
            loadChildren(category, false);
        } else {
            dispatchSelect(category);
        }
    }

    /**
     * No guard here: a null item sets selection 0 and reports null, and re-clicking the same item
     * reports it again.
     */
    private void onLevelThreeClick(BaseQuickAdapter adapter, View view, int position) {
        Category category = levelThreeAdapter.getItem(position);
        levelThreeAdapter.setCategoryId(category != null ? category.categoryId : 0);
        dispatchSelect(category);
    }

    /**
     * Lets current fill the row when next is gone (weight 0, MATCH_PARENT) or share it when next
     * is shown (weight 1, width 0); current's parent must be a LinearLayout, or the cast fails.
     */
    private static void adjustWeight(View current, View next) {
        LinearLayout.LayoutParams currentLp = (LinearLayout.LayoutParams) current.getLayoutParams();
        currentLp.weight = next.getVisibility() == GONE ? 0 : 1;
        currentLp.width = next.getVisibility() == GONE ? LayoutParams.MATCH_PARENT : 0;
        current.setLayoutParams(currentLp);
    }

    /**
     * Filter level 1 on the host callback hands loading to the host. Otherwise the source is the
     * offline store or, when online, the supplier query if pfUpstreamId is non-zero and the
     * general count query if it is zero. Each of these three load paths clears the parent's
     * selection on error.
     */
    private void loadChildren(Category category, boolean isLevelTwo) {
        if (filterCallback != null && filterCallback.getFilterLevel() == 1) {
            filterCallback.onChildrenRequested(category, isLevelTwo);
        } else {
            if (!offline) {
                if (pfUpstreamId != 0) {
                    DIProvider.getStockManager().getProductManager().getSupplierCategoryProductCount(category, pfUpstreamId, new ResultCallback<List<Category>>() {
                        @Override
                        public void onResult(List<Category> list) {
                            setChildData(list, category, isLevelTwo);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            onChildrenLoadFailed(isLevelTwo);
                        }
                    });
                } else {
                    DIProvider.getStockManager().getProductManager().getCategoryProductCount(category, new ResultCallback<List<Category>>() {
                        @Override
                        public void onResult(List<Category> list) {
                            setChildData(list, category, isLevelTwo);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            onChildrenLoadFailed(isLevelTwo);
                        }
                    });
                }
            } else {
                DIProvider.getOfflineManager().getTaskManager().observeChildCategories(category, new ResultCallback<List<Category>>() {
                    @Override
                    public void onResult(List<Category> list) {
                        // Works on a copy because setChildData inserts the All entry into the list
                        // it is given.
                        List<Category> copyList = SerializeUtils.copyObject(list);
                        setChildData(copyList, category, isLevelTwo);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        onChildrenLoadFailed(isLevelTwo);
                    }
                });
            }
        }
    }

    /**
     * Clears the parent level's selection so clicking the same parent again retries the load.
     */
    private void onChildrenLoadFailed(boolean isLevelTwo) {
        if (isLevelTwo) {
            levelOneAdapter.setCategoryId(-10000);
        } else {
            levelTwoAdapter.setCategoryId(-10000);
        }
    }

    private void resetSelection() {
        levelOneAdapter.setCategoryId(-10000);
        levelTwoAdapter.setCategoryId(-10000);
        levelThreeAdapter.setCategoryId(-10000);
    }

    public List<Category> getCategoryList() {
        return levelOneAdapter != null ? levelOneAdapter.getData() : new ArrayList<>();
    }

    /**
     * Hiding also clears every column's selection and collapses the picker to column one at full
     * width, so it reopens at the top level; showing changes nothing else.
     */
    public void updateVisibility(int visibility) {
        if (visibility == View.GONE) {
            resetSelection();
            rvFilter2.setVisibility(View.GONE);
            rvFilter3.setVisibility(View.GONE);
            llFilter2.setVisibility(View.GONE);
            deferAdjustWeight(rvFilter1, rvFilter2);
        }
        setVisibility(visibility);
    }

    /**
     * Acts only when globalVisibility is GONE. Level 1 or lower collapses columns two and three
     * and clears their selections while keeping column one's; level 2 collapses only column three;
     * higher levels change nothing.
     */
    public void resetLowerLevels(int globalVisibility, int categoryLevel) {
        if (globalVisibility == View.GONE) {
            if (categoryLevel <= 1) {
                levelTwoAdapter.setCategoryId(-10000);
                levelThreeAdapter.setCategoryId(-10000);
                rvFilter2.setVisibility(View.GONE);
                rvFilter3.setVisibility(View.GONE);
                llFilter2.setVisibility(View.GONE);
                deferAdjustWeight(rvFilter1, rvFilter2);
            } else if (categoryLevel == 2) {
                rvFilter3.setVisibility(View.GONE);
                levelThreeAdapter.setCategoryId(-10000);
                deferAdjustWeight(rvFilter2, rvFilter3);
            }
        }
    }

    /**
     * subCategoryList must be non-null and mutable because the All entry is inserted at index 0;
     * for example, for parent id 12 named X at level two, column two gets [All (id -5, parent 12,
     * X), then the children].
     */
    public void setChildData(List<Category> subCategoryList, Category currentCategory, boolean isLevelTwo) {
        Category c = new Category();
        c.categoryLevel = isLevelTwo ? 2 : 3;
        c.parentId = currentCategory.categoryId;
        c.categoryId = -5;
        c.parentCategoryName = currentCategory.categoryName;
        c.categoryName = KpApp.getAppResources().getString(R.string.all);
        subCategoryList.add(0, c);
        if (isLevelTwo) {
            levelTwoAdapter.setNewData(subCategoryList);
        } else {
            levelThreeAdapter.setNewData(subCategoryList);
        }
    }

    /**
     * Visibility is read when the delayed task runs 100 ms later, so the widths follow the latest
     * visibility even when several updates are queued.
     */
    public void deferAdjustWeight(View view1, View view2) {
        view1.postDelayed(() -> {
            adjustWeight(view1, view2);
        }, 100);
    }

    public void setCategoryList(List<Category> categories) {
        if (levelOneAdapter != null) {
            levelOneAdapter.setNewData(categories);
        }
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setOnCategoryFilterViewCallback(OnCategoryFilterViewCallback filterCallback) {
        this.filterCallback = filterCallback;
    }

    public void setOnCategorySelectListener(OnCategorySelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setPfUpstreamId(long pfUpstreamId) {
        this.pfUpstreamId = pfUpstreamId;
    }

    public void setResetCategory(boolean resetCategory) {
        this.resetCategory = resetCategory;
    }

    /**
     * Returning 1 from getFilterLevel makes loadChildren call onChildrenRequested instead of
     * loading the children itself.
     */
    public interface OnCategoryFilterViewCallback {
        int getFilterLevel();

        void onChildrenRequested(Category category, boolean isLevelTwo);
    }

    public interface OnCategorySelectListener {
        void onCategorySelected(Category category);
    }
}
