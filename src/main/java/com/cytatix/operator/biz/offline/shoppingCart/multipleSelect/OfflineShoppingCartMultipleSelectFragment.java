/*
 * Multi-select screen over the offline shopping cart that reuses a child
 * OfflineCommonShoppingCartFragment's list and tracks ticks in its adapter's selected-id map.
 * While select-all is off the map holds ticked ids; while it is on it holds excluded ids, so both
 * the count and the id list come from the map together with selectCount. Bottom buttons turn the
 * selection into a bulk quantity or price edit started for a result, or into a confirmed delete
 * through the presenter. Either success ends in onSaveSuccess, which sets RESULT_OK on the host
 * activity and goes back. Search, clear and category changes first reset the selection.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import app.model.CategoryView;

import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartAdapter;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.databinding.FragmentOfflineShoppingCartMultipleSelectBinding;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 多选界面
 * */
public class OfflineShoppingCartMultipleSelectFragment extends InjectableBindingFragment implements OfflineMultipleSelectView, CategoryView, View.OnClickListener {

    /**
     * createPresenter returns this field, so the presenter is null if asked for before injection.
     */
    @Inject
    OfflineMultipleSelectPresenterImpl presenter;
    /**
     * Used only by the quantity branch of onClick, to look up each selected product's status.
     */
    @Inject
    OfflineProductManager productManager;
    /**
     * Set through setRefreshing and read in initData, so only a value set before initData hides
     * the action bar and bottom row.
     */
    private boolean hideActions; //隐藏操作按钮,右上角搜索,全选等
    /**
     * Row count of the last list given to onDataLoaded, or 0 for a null or empty list. With
     * select-all on, the ticked count is this minus the map size.
     */
    private int selectCount; //数据总数
    /**
     * Assigned in initData; listeners, count updates and selection reads all go through it.
     */
    private OfflineCommonShoppingCartFragment commonCartFragment; //多选需要复用这个Fragment的RecycleView

    @Override
    protected void onPreInit() {
    }

    @Override
    protected void onPostInit() {
        // The all-select row and the three batch buttons share onClick, which tells them apart by
        // view id.
        setClickListeners(this, binding.llAllSelect, binding.tvBatchUpdateQty, binding.tvBatchUpdatePrice, binding.tvBatchDel);

        // The action bar's right button resets the selection and then opens search.
        binding.simpleTextActionBar.setRightOnClickListener(this::openSearch);

        // The child fragment reports list loads and item taps back through this listener.
        commonCartFragment.setListEventListener(new OfflineCommonShoppingCartFragment.ListEventListener() {
            /**
             * 数据变化时切换底部栏与空视图,并记录数据总数
             */
            @Override
            public void onDataLoaded(List offlineProductExtends) {
                selectCount = 0;
                // Null and empty lists are handled alike: the bottom bar is hidden and the empty
                // view is shown.
                if (offlineProductExtends == null || offlineProductExtends.isEmpty()) {
                    //无数据
                    binding.llBottom.setVisibility(View.GONE);
                    binding.llEmpty.setVisibility(View.VISIBLE);
                } else {
                    binding.llBottom.setVisibility(View.VISIBLE);
                    binding.llEmpty.setVisibility(View.GONE);
                    selectCount = offlineProductExtends.size();
                }
            }

            @Override
            public void onItemAction(View view, int position, OfflineProductExtend offlineProductExtend) {
                // 对于item勾选的事件处理
                OfflineShoppingCartAdapter adapter = commonCartFragment.getCartAdapter();
                // The map stores eid under eid, so a null lookup means the row is not in the map;
                // each tap toggles membership.
                if (adapter.getSelectProductIds().get(offlineProductExtend.eid) == null) {
                    //未选中,点击时表现为选中
                    adapter.getSelectProductIds().put(offlineProductExtend.eid, offlineProductExtend.eid);
                } else {
                    //已选中,点击时表现为取消选择
                    adapter.getSelectProductIds().remove(offlineProductExtend.eid);
                }

                int selectSize = adapter.getSelectProductIds().size();
                // With select-all on, the map holds unticked rows, so the count is total minus map
                // size. For example, 10 rows, select-all on and 2 taps show 10 - 2 = 8; with it
                // off, the same 2 taps show 2.
                updateSelectCountText(binding.cbAllSelect.isChecked() ? selectCount - selectSize : selectSize);
            }
        });

        binding.cbAllSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllChanged(buttonView, isChecked));
    }

    /**
     * Any change to the box wipes the map, because the map's meaning flips between ticked and
     * excluded ids. With no adapter yet the box is forced off, which re-enters this method with
     * false, where setChecked(false) then changes nothing.
     */
    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        OfflineShoppingCartAdapter adapter = commonCartFragment.getCartAdapter();
        if (adapter != null) {
            adapter.getSelectProductIds().clear();
            adapter.setSelectAll(isChecked);
            // Turning the box on shows the full total, such as 10 for 10 rows; turning it off
            // shows 0, matching the emptied map.
            updateSelectCountText(isChecked ? selectCount : 0);
        } else {
            binding.cbAllSelect.setChecked(false);
        }
    }

    /**
     * Every count change also refreshes the child list's adapter before the number is written.
     */
    private void updateSelectCountText(int num) {
        commonCartFragment.refreshAdapter();
        binding.tvSelectCount.setText(String.valueOf(num));
    }

    private void openSearch(Object view) {
        // Resets the selection so no earlier ticks remain when search starts.
        clearSelection();

        SearchActivity.start(new Intent(getActivity(), SearchActivity.class), getActivity(), SearchActivity.Type.OFFLINE_SHOPPING_CART_MULTIPLE_SELECT, 0);
    }

    /**
     * 获取选中的产品id list
     */
    private List<String> getSelectedProductIds() {
        List<String> selectProducts = new ArrayList<>();
        OfflineShoppingCartAdapter offlineShoppingCartAdapter = commonCartFragment.getCartAdapter();

        // Select-all off: return the map values, which equal the keys because onItemAction stores
        // eid under eid. Select-all on: return current rows whose id is not in the map.
        if (!binding.cbAllSelect.isChecked()) {
            //不是全选时选map里的, 全选时选map外的
            for (String productId : offlineShoppingCartAdapter.getSelectProductIds().keySet()) {
                // Order follows the map's key iteration, not the list order.
                selectProducts.add(offlineShoppingCartAdapter.getSelectProductIds().get(productId));
            }
        } else {
            for (OfflineProductExtend offlineProductExtend : offlineShoppingCartAdapter.getData()) {
                if (offlineShoppingCartAdapter.getSelectProductIds().get(offlineProductExtend.eid) != null) {
                    continue;
                }
                // Output follows row order; for example, rows A, B, C with B in the map give A and
                // C.
                selectProducts.add(offlineProductExtend.eid);
            }
        }
        return selectProducts;
    }

    @Override
    protected void initData() {

        // The cast requires that the layout holds an OfflineCommonShoppingCartFragment under this
        // id.
        commonCartFragment = (OfflineCommonShoppingCartFragment) getChildFragmentManager().findFragmentById(R.id.common_shopping_cart_fragment);
        commonCartFragment.setMultipleSelect(true);
        // hideActions is passed through as the child's searching flag.
        commonCartFragment.setSearching(hideActions);
        // With actions hidden there is no action bar, so no search button, and no bottom buttons.
        if (hideActions) {
            binding.llBottom.setVisibility(View.GONE);
            binding.simpleTextActionBar.setVisibility(View.GONE);
        }
        // Shows or hides only the batch price button by the authority check; the quantity and
        // delete buttons are not gated here.
        AuthorityChecker.setVisibilityByAuthority(3, 512L, binding.tvBatchUpdatePrice);
    }

    @Override
    protected OfflineMultipleSelectPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected FragmentOfflineShoppingCartMultipleSelectBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own layout inflater and no parent, leaving the given
        // container unused.
        return FragmentOfflineShoppingCartMultipleSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // Only stores the flag; it takes effect when initData reads it.
        hideActions = isRefreshing;
    }

    @Override
    public void search(String message) {
        // The selection is reset before the child gets the new text, so ticks never span two
        // searches.
        clearSelection();
        commonCartFragment.setSearchText(message);
    }

    @Override
    public void clear() {
        clearSelection();
        // A cleared search is passed to the child as an empty search text.
        commonCartFragment.setSearchText("");
    }

    /**
     * Needs initData to have run, since it reads the child fragment and its adapter without a
     * check. If the box was on, setChecked(false) also runs onSelectAllChanged, which clears the
     * already empty map and shows 0.
     */
    private void clearSelection() {
        OfflineShoppingCartAdapter offlineShoppingCartAdapter = commonCartFragment.getCartAdapter();
        offlineShoppingCartAdapter.getSelectProductIds().clear();
        updateSelectCountText(0);
        binding.cbAllSelect.setChecked(false);
    }

    @Override
    public void showCategories(List<Category> data) {
    }

    @Override
    public Category getCategory() {
        // Null until initData sets the child fragment.
        return commonCartFragment != null ? commonCartFragment.getCategory() : null;
    }

    @Override
    public void setCategory(Category category) {
        // The selection is reset before the child's category changes.
        clearSelection();

        if (commonCartFragment != null) {
            commonCartFragment.setCategory(category);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked: any OK result is handled like a successful delete,
        // clearing the map and closing this screen with OK.
        if (resultCode == Activity.RESULT_OK) {
            onSaveSuccess();
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.ll_all_select) {

            // The row only toggles the checkbox; its change listener does the actual work.
            binding.cbAllSelect.setChecked(!binding.cbAllSelect.isChecked());

        } else {

            List<String> productIds = getSelectedProductIds();
            // Every batch action needs at least one id; for example, select-all on with every row
            // excluded gives an empty list, so only the toast shows.
            if (productIds.isEmpty()) {
                showToastResId(R.string.choose_product);
                return;
            }

            switch (view.getId()) {
                case R.id.tv_batch_update_qty:
                    // One product with the flagged status blocks the whole batch; products the
                    // manager cannot find do not block it.
                    for (String productId : productIds) {
                        Product p = productManager.getProductById(productId);
                        //带有该状态位的产品不能批量修改数量,弹窗提示
                        if (p != null && (p.productStatus & 4L) != 0L) {
                            showToastResId(R.string.batch_update_product_error_hint);
                            return;
                        }
                    }
                    // true sets quantityOnly, while the price button passes false.
                    openBulkOrder(productIds, true);
                    break;
                case R.id.tv_batch_update_price:
                    openBulkOrder(productIds, false);
                    break;
                case R.id.tv_batch_del:
                    showBatchDeleteDialog(productIds);
                    break;
            }
        }
    }

    private void showBatchDeleteDialog(List<String> productIds) {
        // Only the right button deletes; the left one does nothing here.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.batch_del_hint)).create(getActivity());
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // Uses the ids captured when the batch button was tapped, not the selection at
                // confirm time.
                presenter.deleteProducts(productIds);
            }
        });
        dialog.show();
    }

    /**
     * 批量修改
     */
    private void openBulkOrder(List<String> productIds, boolean quantityOnly) {
        // Only quantityOnly varies between callers; the other two flags are always true.
        BulkOrderActivity.startBulkOrderForResult(this, productIds, true, quantityOnly, true);
    }

    @Override
    public void onSaveSuccess() {
        // Reached from the presenter after a delete and from onActivityResult; it sets OK on the
        // host activity before going back, so the caller receives the result.
        showToastResId(R.string.save_succeed);
        // Clears the map so no ids remain in the child adapter after this screen closes.
        commonCartFragment.getCartAdapter().getSelectProductIds().clear();
        this.requireActivity().setResult(Activity.RESULT_OK);
        this.requireActivity().onBackPressed();
    }
}
