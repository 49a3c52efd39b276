/*
 * Multiple-select screen over the shopping cart. It hosts a CommonShoppingCartFragment child,
 * tracks picked sale products in the adapter's id map, and starts batch quantity edits, price
 * edits or deletes. initData finds the child and hides actions by mode, order limit and authority,
 * and onPostInit wires the click, item and select-all listeners. Any change of search text or
 * category first calls resetSelection. The id map means picked items while select-all is off and
 * left-out items while it is on, and createBatchUpdateRequest sends it as ids or excludeIds to
 * match. Deletes end in onSaveSucceed directly; bulk order edits end there when that screen
 * returns RESULT_OK.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import app.model.CategoryView;

import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.MainShoppingCartAdapter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment;
import com.cytatix.operator.databinding.FragmentShoppingCartMultipleSelectBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.BatchUpdateSaleProductListReq;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartMultipleSelectFragment extends InjectedMultipleSelectFragment implements CategoryView, View.OnClickListener {

    /**
     * Child cart fragment found in initData. getCategory and setCategory check it for null; every
     * other use assumes initData has run.
     */
    private CommonShoppingCartFragment cartFragment;
    /**
     * Comes from setRefreshing and is read in initData to hide the bottom bar and action bar.
     * Setting it later does not re-hide those views.
     */
    private boolean readOnly;
    /**
     * Total item count reported by onDataChanged, not the number of picked items. With select-all
     * on, the shown count is this total minus the map size.
     */
    private int selectCount;
    /**
     * Read from the "order_limit" extra in onPreInit. When true, initData hides quantity edit,
     * delete and the search button.
     */
    private boolean orderLimit;

    @Override
    public void showCategories(List<Category> list) {

    }

    @Override
    public Category getCategory() {
        return cartFragment != null ? cartFragment.getCategory() : null;
    }

    @Override
    public void setCategory(Category category) {
        // Selection is cleared before the filter changes, so a request never mixes ids or region
        // chosen under the previous category.
        resetSelection();
        if (cartFragment != null){
            cartFragment.setCategory(category);
        }
    }

    @Override
    public void setRefreshing(boolean b) {
        // The view's refreshing flag is reused as the read-only switch.
        readOnly = b;
    }

    @Override
    public void search(String msg) {
        // Like clear(), this drops the current selection before the child list is filtered by the
        // new text.
        resetSelection();
        cartFragment.setSearchText(msg);
    }

    @Override
    public void clear() {
        resetSelection();
        cartFragment.setSearchText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a started activity is treated as a finished save, because the request
        // code is not checked.
        if (resultCode == Activity.RESULT_OK) {
            onSaveSucceed();
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the row toggles the checkbox, whose listener then runs onSelectAllChanged.
        if (v.getId() == R.id.ll_all_select) {
            ((FragmentShoppingCartMultipleSelectBinding) binding).cbAllSelect
                    .setChecked(!((FragmentShoppingCartMultipleSelectBinding) binding).cbAllSelect.isChecked());
        } else {
            List<Long> saleProductIds = getSelectedProductIds();
            // 单选的时候没有选中产品 或者 全选的时候选中的数量等于总数量
            if (!((FragmentShoppingCartMultipleSelectBinding) binding).cbAllSelect.isChecked() && saleProductIds.size() == 0
                    || (((FragmentShoppingCartMultipleSelectBinding) binding).cbAllSelect.isChecked() && selectCount == saleProductIds.size())){
                showToastResId(R.string.choose_product);
                return;
            }
            // The ids are passed unchanged; createBatchUpdateRequest decides whether they are
            // included or excluded.
            switch (v.getId()) {
                case R.id.tv_batch_update_qty:
                    batchUpdateProducts(saleProductIds, true);
                    break;
                case R.id.tv_batch_update_price:
                    batchUpdateProducts(saleProductIds, false);
                    break;
                case R.id.tv_batch_del:
                    showBatchDeleteDialog(saleProductIds);
                    break;
            }
        }
    }

    /**
     * Empties the adapter's id map, sets RESULT_OK on the host activity and leaves via
     * onBackPressed.
     */
    public void onSaveSucceed() {
        showToastResId(R.string.save_succeed);
        cartFragment.getShoppingCartAdapter().getSelectProductIds().clear();
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().onBackPressed();
    }

    @Override
    protected FragmentShoppingCartMultipleSelectBinding createBinding(LayoutInflater inflater, ViewGroup container,
                                                                      Bundle savedInstanceState) {
        // Inflates through getLayoutInflater(), which goes through the base class's
        // onGetLayoutInflater and so carries the wrapped component context. The passed container
        // is not used.
        return FragmentShoppingCartMultipleSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ShoppingCartMultipleSelectPresenter createPresenter() {
        return new ShoppingCartMultipleSelectPresenter();
    }

    @Override
    protected void onPreInit() {
        orderLimit = requireActivity().getIntent().getBooleanExtra("order_limit", false);
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, ((FragmentShoppingCartMultipleSelectBinding) binding).llAllSelect,
                ((FragmentShoppingCartMultipleSelectBinding) binding).tvBatchUpdateQty,
                ((FragmentShoppingCartMultipleSelectBinding) binding).tvBatchUpdatePrice,
                ((FragmentShoppingCartMultipleSelectBinding) binding).tvBatchDel);

        ((FragmentShoppingCartMultipleSelectBinding) binding).simpleTextActionBar.setRightOnClickListener(this::onSearchClicked);

        cartFragment.setItemListener(new CommonShoppingCartFragment.ItemEventListener() {
            @Override
            public void onItemChildClick(View view, int position, ProductExtend entity) {
                MainShoppingCartAdapter adapter = cartFragment.getShoppingCartAdapter();
                // Tapping toggles membership: an absent id is added (keyed and valued by
                // saleProductId) and a present one is removed, so a second tap undoes the first.
                if (adapter.getSelectProductIds().get(entity.saleProduct.saleProductId) == null) {
                    adapter.getSelectProductIds().put(entity.saleProduct.saleProductId, entity.saleProduct.saleProductId);
                } else {
                    adapter.getSelectProductIds().remove(entity.saleProduct.saleProductId);
                }
                // This local shadows the field, which is reached through
                // ShoppingCartMultipleSelectFragment.this. Example: with 20 items in total and 3
                // ids in the map, select-all on shows 17 and select-all off shows 3.
                int selectCount = adapter.getSelectProductIds().size();
                showSelectCount(((FragmentShoppingCartMultipleSelectBinding) binding).cbAllSelect.isChecked()
                        ? ShoppingCartMultipleSelectFragment.this.selectCount - selectCount : selectCount);
            }

            @Override
            public void onDataChanged(List<ProductExtend> data, int totalCount) {
                // Keeps the total for select-all counts, then shows the bottom bar only when the
                // loaded list has items and the empty view otherwise.
                selectCount = totalCount;
                if (data != null && data.size() > 0) {
                    ((FragmentShoppingCartMultipleSelectBinding) binding).llBottom.setVisibility(View.VISIBLE);
                    ((FragmentShoppingCartMultipleSelectBinding) binding).llEmpty.setVisibility(View.GONE);
                } else {
                    ((FragmentShoppingCartMultipleSelectBinding) binding).llBottom.setVisibility(View.GONE);
                    ((FragmentShoppingCartMultipleSelectBinding) binding).llEmpty.setVisibility(View.VISIBLE);
                }
            }
        });

        ((FragmentShoppingCartMultipleSelectBinding) binding).cbAllSelect.setOnCheckedChangeListener(this::onSelectAllChanged);
    }

    /**
     * The map is emptied on every switch because its meaning flips between picked and excluded
     * ids. Turning select-all on shows the full total, and turning it off shows 0. With no adapter
     * the box is unticked again, which re-enters this method once with false.
     */
    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        MainShoppingCartAdapter adapter = cartFragment.getShoppingCartAdapter();
        if (adapter != null) {
            adapter.getSelectProductIds().clear();
            adapter.setSelectAll(isChecked);
            showSelectCount(isChecked ? selectCount : 0);
        } else {
            ((FragmentShoppingCartMultipleSelectBinding) binding).cbAllSelect.setChecked(false);
        }
    }

    private void onSearchClicked(Object v) {
        // The selection is cleared before the search screen opens, since a search changes which
        // items are listed.
        resetSelection();
        final int DEFAULT_SEARCH_HINT = 1;
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        SearchActivity.start(intent, getActivity(), SearchActivity.Type.SHOPPING_CART_MULTIPLE_SELECT, DEFAULT_SEARCH_HINT);
    }

    private void showSelectCount(int count) {
        // Refreshes the child list so item check marks follow the id map, then writes the count.
        cartFragment.notifyDataChanged();
        ((FragmentShoppingCartMultipleSelectBinding) binding).tvSelectCount.setText(String.valueOf(count));
    }

    @Override
    protected void initData() {
        // Assumes the layout holds a CommonShoppingCartFragment under
        // common_shopping_cart_fragment. If not, the cast or the later calls throw.
        cartFragment = (CommonShoppingCartFragment) getChildFragmentManager().findFragmentById(R.id.common_shopping_cart_fragment);
        cartFragment.setMultipleSelect(true);
        cartFragment.setAutoLoad(readOnly);

        if (readOnly) {
            // 不显示批量操作和搜索
            ((FragmentShoppingCartMultipleSelectBinding) binding).llBottom.setVisibility(View.GONE);
            ((FragmentShoppingCartMultipleSelectBinding) binding).simpleTextActionBar.setVisibility(View.GONE);
        }

        ((FragmentShoppingCartMultipleSelectBinding) binding).tvBatchUpdatePrice.setVisibility(AuthorityChecker.hasOrderAuthority(512L)
                || AuthorityChecker.hasOrderExtendAuthority(65536L) ? View.VISIBLE : View.GONE);

        // On top of the authority check that already gates price edit, an order limit removes
        // quantity edit, delete and the search entry.
        if (orderLimit) {
            ((FragmentShoppingCartMultipleSelectBinding) binding).tvBatchUpdateQty.setVisibility(View.GONE);
            ((FragmentShoppingCartMultipleSelectBinding) binding).tvBatchDel.setVisibility(View.GONE);
            ((FragmentShoppingCartMultipleSelectBinding) binding).simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        }
    }

    /**
     * 批量更新
     *
     * @param isUpdateQty        是否更新的是数量
     */
    private void batchUpdateProducts(List<Long> selectedProductIds, boolean isUpdateQty) {
        BatchUpdateSaleProductListReq request = createBatchUpdateRequest(selectedProductIds);
        // The quantity path asks the server first, and the bulk order screen opens only from the
        // presenter's success callback. The price path opens that screen at once with the same
        // request.
        if (isUpdateQty) {
            request.type = 2;
            ((ShoppingCartMultipleSelectPresenter) presenter).batchUpdateQty(this, request);
        } else {
            BulkOrderActivity.startBulkOrderWithQty(this, request, true, false);
        }
    }

    /**
     * 显示批量删除弹窗
     */
    private void showBatchDeleteDialog(List<Long> selectedProductIds) {
        // Confirmation dialog in which only the right button sends the delete; the left button
        // does nothing.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.batch_del_hint))
                .create(getActivity());
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View v) { }

            @Override
            public void onRightClick(View v) {
                BatchUpdateSaleProductListReq request = createBatchUpdateRequest(selectedProductIds);
                request.type = 1;
                ((ShoppingCartMultipleSelectPresenter) presenter).batchDelete(request);
            }
        });
        dialog.show();
    }

    private void resetSelection() {
        // If the box was ticked, the setChecked call below also fires onSelectAllChanged, which
        // repeats the clear with select-all off.
        cartFragment.getShoppingCartAdapter().getSelectProductIds().clear();
        showSelectCount(0);
        ((FragmentShoppingCartMultipleSelectBinding) binding).cbAllSelect.setChecked(false);
    }


    /**
     * The list is always the adapter's id map. Search text, category and region are read from the
     * child and checkbox at call time.
     */
    private BatchUpdateSaleProductListReq createBatchUpdateRequest(List<Long> unSelectProductIds) {
        BatchUpdateSaleProductListReq request = new BatchUpdateSaleProductListReq();
        request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        request.cartId = DIProvider.getStockManager().getOrderManager().getCart().cartId;
        request.searchContent = cartFragment.getSearchText();
        // categoryId is set only when a category is chosen; otherwise it keeps the request's
        // default.
        Category category = cartFragment.getCategory();
        if (category != null) {
            request.categoryId = category.categoryId;
        }

        // region is 0 when select-all is off. With select-all on it is 1 when there is neither
        // search text nor a category, and 2 otherwise. Example: select-all with the search "tea"
        // gives 2.
        request.region = ((FragmentShoppingCartMultipleSelectBinding) binding).cbAllSelect.isChecked() ?
                (TextUtils.isEmpty(cartFragment.getSearchText()) && cartFragment.getCategory() == null ?
                        1 : 2) :
                0;
        // 全选时，需要传unSelectProductIds
        if (((FragmentShoppingCartMultipleSelectBinding) binding).cbAllSelect.isChecked()) {
            request.excludeIds = unSelectProductIds;
        } else {
            request.ids = unSelectProductIds;
        }
        return request;
    }

    /**
     * Copies the map's values by index into a new list, so changes to the map after a request is
     * built do not alter that request's list.
     */
    private List<Long> getSelectedProductIds() {
        List<Long> selectProductIds = new ArrayList<>();
        MainShoppingCartAdapter adapter = cartFragment.getShoppingCartAdapter();
        int size = adapter.getSelectProductIds().size();
        for (int i = 0; i < size; i++) {
            selectProductIds.add(adapter.getSelectProductIds().valueAt(i));
        }
        return selectProductIds;
    }

    /**
     * Does nothing for an empty message. showAddMoreHint chooses between a one-button notice that
     * cannot be dismissed by tapping outside and a two-button dialog whose right button retries
     * the bulk order.
     */
    public void showProductErrorDialog(String message, boolean showAddMoreHint, BatchUpdateSaleProductListReq request) {
        if (!TextUtils.isEmpty(message)) {
            if (!showAddMoreHint) {
                OneButtonDialog dialog = new OneButtonDialog.Builder()
                        .setTitle(message)
                        .setBottomText(getString(R.string.sure))
                        .create(getActivity());
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                        .setTitle(message)
                        .setRightText(getString(R.string.one_click_ignore_and_continue))
                        .create(getActivity());
                dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                    @Override
                    public void onRightClick(View v) {
                        // Sets the flag on the request passed in from the presenter, so the bulk
                        // order screen receives the same request with ignoreMoreSpecProduct turned
                        // on.
                        request.ignoreMoreSpecProduct = true;
                        BulkOrderActivity.startBulkOrderWithQty(ShoppingCartMultipleSelectFragment.this, request, true, true);
                    }

                    @Override
                    public void onLeftClick(View v) {
                    }
                });
                dialog.show();
            }
        }
    }

}
