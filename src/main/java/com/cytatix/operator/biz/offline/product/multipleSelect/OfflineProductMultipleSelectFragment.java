/*
 * Lets the user choose several offline products from an embedded list fragment and send them to
 * bulk ordering. The list's adapter may not exist when data is initialized, so binding is retried
 * every 50 ms until it does. Until then, turning on select-all is reverted. Selections live in the
 * adapter's map of product ids, whose meaning flips with the select-all checkbox. When the box is
 * unchecked the map holds the chosen ids, and when it is checked it holds the excluded ones.
 * Counts and the ordered id list are derived accordingly. Search, clear and category changes reset
 * the selection before delegating to the list fragment.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.model.CategoryView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.biz.offline.product.OfflineProductListAdapter;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.databinding.FragmentOfflineProductMultipleChoiceBinding;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Product;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OfflineProductMultipleSelectFragment extends OfflineProductMultipleSelectBaseFragment
    implements BaseView, CategoryView, View.OnClickListener {

    /**
     * Child list fragment looked up in initData. It is used for refreshing, searching, clearing
     * and category changes.
     */
    private OfflineProductListFragment listFragment;

    @Inject OfflineManager2 offlineManager;
    @Inject OfflineProductManager productManager;
    @Inject OfflineProductMultipleSelectPresenter presenter;

    /**
     * Written only by setRefreshing and read only in initData. When true, initData hides the
     * bottom bar, and the value is always passed on to the list fragment.
     */
    private boolean selectAll;
    /**
     * The list fragment's adapter, which owns the selection map. It is null until bindListFragment
     * succeeds.
     */
    private OfflineProductListAdapter adapter;

    // Accessors for ProductListSelectionListener
    static OfflineProductListAdapter accessAdapter(OfflineProductMultipleSelectFragment fragment) {
        return fragment.adapter;
    }

    static void accessApplySelectAll(OfflineProductMultipleSelectFragment fragment, boolean isSelectAll) {
        fragment.applySelectAll(isSelectAll);
    }

    static void accessUpdateSelectCount(OfflineProductMultipleSelectFragment fragment, int selectCount) {
        fragment.updateSelectCount(selectCount);
    }

    @Override
    protected FragmentOfflineProductMultipleChoiceBinding createBinding(LayoutInflater inflater,
                                                                        ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own layout inflater, which goes through the base class's
        // wrapped inflater, and does not attach to the container.
        return FragmentOfflineProductMultipleChoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected OfflineProductMultipleSelectView createPresenter() {
        // Returns the injected field, so it only yields a presenter once injection has run in
        // onAttach.
        return this.presenter;
    }

    @Override
    protected void onPreInit() {
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.llAllSelect,
            binding.tvOrderPlacing);

        // setChecked calls made by code also fire this listener when the state changes. Toggling
        // through the row click or clearSelection therefore reapplies select-all.
        binding.cbAllSelect.setOnCheckedChangeListener(
            (button, isChecked) -> this.onAllSelectChanged(button, isChecked));
    }

    @Override
    protected void initData() {
        if (this.selectAll) {
            binding.llBottom.setVisibility(View.GONE);
        }
        this.listFragment =
            (OfflineProductListFragment) getChildFragmentManager().findFragmentById(R.id.product_list_fragment);
        this.listFragment.setRefreshing(this.selectAll);

        scheduleBindList();
    }

    private void scheduleBindList() {
        // Posting on the checkbox defers bindListFragment to the UI thread's message queue.
        // bindListFragment posts again with the same delay while the adapter is still null.
        binding.cbAllSelect.postDelayed(this::bindListFragment, 50L);
    }

    private void onAllSelectChanged(CompoundButton button, boolean isChecked) {
        applySelectAll(isChecked);
    }

    /**
     * Toggles the clicked product's id in the selection map. Example: with select-all checked, 10
     * items and 3 ids in the map, the shown count is 10 - 3 = 7, because the map then holds
     * exclusions.
     */
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        Product product = this.adapter.getItem(position);
        if (product != null) {
            if (this.adapter.getSelectProductIds().get(product.productId) == null) {
                this.adapter.getSelectProductIds().put(product.productId, product.productId);
            } else {
                this.adapter.getSelectProductIds().remove(product.productId);
            }
            int selectCount = this.adapter.getSelectProductIds().size();
            updateSelectCount(binding.cbAllSelect.isChecked()
                ? this.adapter.getItemCount() - selectCount : selectCount);
        }
    }

    private void bindListFragment() {
        // The list adapter may not exist yet; retry later
        if (listFragment.getAdapter() == null) {
            scheduleBindList();
            return;
        }

        listFragment.setMultipleSelect(true);
        // Keeps the count in step when the list reloads or its filter changes.
        listFragment.setSelectListener(new ProductListSelectionListener(this));
        this.adapter = listFragment.getAdapter();
        // Replaces the adapter's item click listener with the selection toggle.
        this.adapter.setOnItemClickListener(
            (baseQuickAdapter, view, position) -> this.onItemSelected(baseQuickAdapter, view, position));
    }

    /**
     * Switching select-all either way empties the map so no earlier selections or exclusions carry
     * over. The count then becomes every item or zero.
     */
    private void applySelectAll(boolean isSelectAll) {
        if (this.adapter != null) {
            this.adapter.getSelectProductIds().clear();
            this.adapter.setSelectAll(isSelectAll);
            updateSelectCount(isSelectAll ? this.adapter.getItemCount() : 0);
        } else {
            // With no adapter there is nothing to select, so the box is reverted. That setChecked
            // re-enters with false, takes this branch again, and stops because the state no longer
            // changes.
            binding.cbAllSelect.setChecked(false);
        }
    }

    private void updateSelectCount(int selectCount) {
        // The list fragment is refreshed on every count change, before the number is shown.
        this.listFragment.refreshView();
        binding.tvSelectCount.setText(String.valueOf(selectCount));
    }

    @Override
    public void showCategories(List categoryExtendList) {

    }

    @Override
    public Category getCategory() {
        return null;
    }

    @Override
    public void search(String content) {
        // Shows the bottom bar again, which initData or clear may have hidden.
        binding.llBottom.setVisibility(View.VISIBLE);
        clearSelection();
        listFragment.search(content);
    }


    @Override
    public void setRefreshing(boolean refreshing) {
        // Triggers no refresh itself. The value only matters if initData reads it afterwards.
        this.selectAll = refreshing;
    }

    @Override
    public void clear() {
        binding.llBottom.setVisibility(View.GONE);
        clearSelection();
        listFragment.clear();
    }

    private void clearSelection() {
        // Requires bindListFragment to have set the adapter.
        adapter.getSelectProductIds().clear();
        updateSelectCount(0);
        // If the box was checked, unchecking it fires the listener, which clears the map again and
        // shows zero.
        binding.cbAllSelect.setChecked(false);
    }

    @Override
    public void setCategory(Category category) {
        clearSelection();
        listFragment.setCategory(category);
    }

    @Override
    public void onClick(View v) {
        // Tapping anywhere on the select-all row toggles the checkbox, and the checkbox listener
        // does the selection work.
        switch (v.getId()) {
            case R.id.ll_all_select:
                binding.cbAllSelect
                    .setChecked(!binding.cbAllSelect.isChecked());
                break;
            case R.id.tv_order_placing:
                placeBatchOrder();
                break;
        }
    }

    private void placeBatchOrder() {
        List<Long> selectIds = getSelectedIds();
        // Checks run in order and stop at the first failure: nothing selected; more than 200 ids;
        // then, per id, a non-null result from findProductExtend or a product carrying status bit
        // 4.
        if (selectIds.isEmpty()) {
            showToastResId(R.string.choose_product);
            return;
        }
        if (selectIds.size() > 200) {
            showToastResId(R.string.batch_order_placing_error_hint1);
            return;
        }

        for (Long productId : selectIds) {
            if (offlineManager.findProductExtend(String.valueOf(productId)) != null) {
                showToastResId(R.string.batch_order_placing_error_hint);
                return;
            }

            Product product = productManager.getProductById(String.valueOf(productId));
            // status flag 4 marks a multi-specification product
            if (product != null && (product.productStatus & 4L) != 0L) {
                showToastResId(R.string.orders_for_multiple_specifications_are_not_allowed);
                return;
            }
        }

        // Only reached when every selected id has passed both per-product checks.
        BatchOrderReq batchOrderReq = new BatchOrderReq();
        batchOrderReq.ids = selectIds;
        BulkOrderActivity.startBulkOrderMultiple(this, batchOrderReq, true);
    }

    /**
     * Builds the ids to order. Example: with select-all checked, list data ids 1, 2, 3 and a map
     * holding 2, the result is [1, 3]. With the box unchecked and the same map, it is [2]. In
     * select-all mode only the adapter's current data is considered.
     */
    private List<Long> getSelectedIds() {
        List<Long> selectIds = new ArrayList<>();
        LongSparseArray<Long> selectMap = adapter.getSelectProductIds();
        if (!binding.cbAllSelect.isChecked()) {
            int selectSize = selectMap.size();
            for (int i = 0; i < selectSize; i++) {
                // Values equal their keys, because onItemSelected stores each id as both key and
                // value.
                selectIds.add(selectMap.valueAt(i));
            }
        } else {
            // With "select all" on, the map holds the excluded products
            for (Product product : adapter.getData()) {
                if (selectMap.get(product.productId) == null) {
                    selectIds.add(product.productId);
                }
            }
        }
        return selectIds;
    }
}
