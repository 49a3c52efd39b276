/*
 * Shows a paged, sortable list of shopping cart products in a RecyclerView inside a
 * pull-to-refresh layout, with long-press drag reordering. Setters such as setCategory and
 * setSearchText change the query state and reload, and loadShoppingCart hands searchText, sortBean
 * and category to the presenter. showProductList then resets paging state, fills the adapter and
 * reports to the ItemEventListener. Clicks open combo or spec detail dialogs or go to the
 * listener, and a finished drag sends the new id order to saveCustomSort. Configuration setters
 * such as setMultipleSelect must run before initData, because the adapter is created there.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Selectable;
import app.model.SortableItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.MainShoppingCartAdapter;
import com.cytatix.operator.databinding.FragmentCommonShoppingCartBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.model.request.UpdateShoppingCartProductCustomSortReq;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.widget.ComboDetailDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.cytatix.operator.widget.popwindow.MixedSortPopupWindow;
import com.cytatix.operator.widget.specDetailDialog.OrderSpecListAdapter;
import com.cytatix.operator.widget.specDetailDialog.SpecDetailDialog;
import com.paifa.operator.R;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import logging.Logger;

import app.base.ThreadManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CommonShoppingCartFragment extends HiltCommonShoppingCartFragment<FragmentCommonShoppingCartBinding, ShoppingCartPresenter> implements View.OnClickListener {

    /**
     * pullEnabled says whether another page may be requested and is overwritten by each
     * showProductList; multipleSelect is copied into the adapter only once, in initData.
     */
    private boolean pullEnabled = true, multipleSelect;

    /**
     * Built once by initFilterPopup and reused, so refreshFilter only updates its items.
     */
    private MixedSortPopupWindow filterPopupWindow;
    private MainShoppingCartAdapter shoppingCartAdapter;
    private ShoppingCart shoppingCart;
    private String searchText;
    private Category category;
    /**
     * When true, initData skips its automatic refresh.
     */
    private boolean autoLoad;

    private ItemEventListener itemEventListener;
    /**
     * Total count from the last showProductList; onProductUpdated lowers it by one for each
     * conflict.
     */
    private int productCount;
    /**
     * Passed on every page load; initData replaces it with a default, so a setSortBean call made
     * before initData is lost.
     */
    private ListSelectBean sortBean;

    /**
     * Rebuilt on each spec click, while specListAdapter is created once and rebound.
     */
    private SpecDetailDialog specDetailDialog;
    private OrderSpecListAdapter specListAdapter;

    /**
     * Category takes priority: with a category the first page always reloads. With no category and
     * an empty search the list is cleared locally with no request, and load more is disabled; with
     * search text only, the first page loads.
     */
    private void refreshListState() {
        if (category != null) {
            loadFirstPage();
        } else if (TextUtils.isEmpty(searchText)) {
            showProductList(null, 0, false);
        } else {
            loadFirstPage();
        }
    }

    /**
     * selectNum is not used; only the updated product is pushed into the open spec dialog.
     */
    private void onSpecChanged(ProductExtend productExtend, double selectNum) {
        if (specDetailDialog != null) {
            specDetailDialog.setProductExtend(productExtend);
        }
    }

    /**
     * Both the row and its child views come here, so the view id decides the action.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductExtend productExtend = shoppingCartAdapter.getItem(position);
        if (productExtend == null) {
            return;
        }

        // The conflict check runs before the id switch, so when the listener opts in, a
        // conflicting product never opens the combo or spec dialogs.
        if (itemEventListener != null && itemEventListener.isConflictHandled() && productExtend.saleProduct.isInfoConflict()) {
            itemEventListener.onConflictClick(view, position, productExtend);
            return;
        }

        switch (view.getId()) {
            case R.id.tv_combo_detail:
                // A new dialog is created on every click; nothing keeps a reference to it.
                ComboDetailDialog comboDetailDialog = new ComboDetailDialog(getActivity(), productExtend.product, quantityDecimals);
                comboDetailDialog.showDialog();
                break;
            case R.id.tv_spec_detail:
                // The spec adapter takes its presenter from the cart adapter on first use and is
                // reused afterwards, being rebound below with the clicked product and position.
                if (specListAdapter == null) {
                    specListAdapter = new OrderSpecListAdapter(shoppingCartAdapter.getPresenter());
                }
                specListAdapter.setProductExtend(productExtend, position, priceDecimals, quantityDecimals);
                specDetailDialog = new SpecDetailDialog(getActivity(), productExtend, priceDecimals, quantityDecimals);
                specListAdapter.setListener(this::onSpecChanged);
                specDetailDialog.setAdapter(specListAdapter);
                specDetailDialog.showDialog();
                break;
            // Any child view id not listed above is forwarded to the listener, if one is set.
            default:
                if (itemEventListener != null) {
                    itemEventListener.onItemChildClick(view, position, productExtend);
                }
                break;
        }
    }

    /**
     * Host callback; the conflict methods default to not handled, so conflict routing is opt-in.
     */
    public interface ItemEventListener {
        void onItemChildClick(View view, int position, ProductExtend productExtend);

        /**
         * Called at the end of each showProductList, including with a null list after the list is
         * cleared.
         */
        void onDataChanged(List<ProductExtend> productExtends, int productCount);

        default boolean isConflictHandled() {
            return false;
        }

        default void onConflictClick(View view, int position, ProductExtend productExtend) {
        }
    }

    /**
     * Highlights the row while it is being dragged and restores the theme's
     * selectableItemBackground for any other state.
     */
    private void onItemStateChanged(RecyclerView.ViewHolder viewHolder, int dragState) {
        View root = viewHolder.itemView.findViewById(R.id.root);
        if (dragState == ItemTouchHelper.ACTION_STATE_DRAG) {
            root.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_FFFAF2));
        } else {
            TypedValue outValue = new TypedValue();
            requireContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            root.setBackgroundResource(outValue.resourceId);
        }

        // Persist the new order once a drag that moved items has ended
        if (dragState == ItemTouchHelper.ACTION_STATE_IDLE && sortChanged) {
            // The flag is cleared before the adapter check, so a single drag is saved at most
            // once.
            sortChanged = false;

            if (shoppingCartAdapter == null) {
                return;
            }

            // The ids are sent in the adapter's current display order. For example, dragging C up
            // in [A, B, C] swaps to [A, C, B] and then [C, A, B], so C, A, B ids are sent. Only
            // the items already loaded are included.
            UpdateShoppingCartProductCustomSortReq req = new UpdateShoppingCartProductCustomSortReq();
            List<ProductExtend> shoppingCartProducts = shoppingCartAdapter.getData();
            for (ProductExtend extend : shoppingCartProducts) {
                req.saleProductIds.add(extend.saleProduct.saleProductId);
            }

            presenter.saveCustomSort(req);
        }
    }

    /**
     * Updates the label and lets the presenter apply the choice; the sortBean field is not changed
     * here. The cast assumes popup items are ListSelectBean.
     */
    private void onSortSelected(int position, Selectable item) {
        updateFilterText(item);
        presenter.applySort((ListSelectBean) item);
    }

    /**
     * Target of the delayed retry in setShoppingCartPresenter; if the adapter is still null,
     * nothing happens and no further retry is scheduled.
     */
    private void bindPresenter(com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter presenter) {
        if (shoppingCartAdapter != null) {
            shoppingCartAdapter.setShoppingCartPresenter(presenter);
        }
    }

    /**
     * When hosted by MainActivity, it is told of a cart update with null before the first page
     * reloads.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onShoppingCartProductUpdate(null);
        }
        loadFirstPage();
    }

    /**
     * Called once for each step of a drag, with neighbouring holders. Swapping the backing list
     * and calling notifyItemMoved keeps the data and the rows in the same order.
     */
    OnItemMoveListener itemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            try {
                // Marks the order as dirty so that onItemStateChanged saves it when the drag goes
                // idle.
                sortChanged = true;
                final int srcPosition = srcHolder.getBindingAdapterPosition();
                final int targetPosition = targetHolder.getBindingAdapterPosition();
                List<ProductExtend> productExtends = shoppingCartAdapter.getData();

                Collections.swap(productExtends, srcPosition, targetPosition);
                shoppingCartAdapter.notifyItemMoved(srcPosition, targetPosition);

                ((MainShoppingCartAdapter.ShoppingCartHolder) srcHolder).updateProductSort();
                ((MainShoppingCartAdapter.ShoppingCartHolder) targetHolder).updateProductSort();
            } catch (Exception e) {
                sortChanged = false;
                Logger.logThrowable(e);
            }
            return true;
        }

        // Swipe-to-dismiss is not used; swipe actions come from SwipeMenuLayout instead.
        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        }
    };

    private boolean sortChanged = false;

    /**
     * When no further page exists, the load-more indicator is simply stopped.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (pullEnabled) {
            loadShoppingCart(false);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Picks one of three formats. A non-sorting bean uses the plain filter text, sortType 2 uses
     * the ascending text and any other sortType uses the descending text; the bean's title is
     * formatted in. For example, sortType 2 with title Price gives the ascending text filled with
     * Price.
     */
    private void updateFilterText(Selectable result) {
        ListSelectBean bean = (ListSelectBean) result;
        String select;

        if (!bean.getSort()) {
            select = getString(R.string.product_filter);
        } else if (bean.getSortType() == 2) {
            select = getString(R.string.product_filter_asc);
        } else {
            select = getString(R.string.product_filter_desc);
        }

        binding.tvFilter.setText(String.format(select, bean.getTitle()));
    }

    private void initRefreshLayout() {
        // Load more starts enabled; each showProductList then sets it from pullEnabled.
        binding.ptrLayout.setEnableLoadMore(true);
        binding.ptrLayout.setOnRefreshListener(this::onRefresh);
        binding.ptrLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    protected FragmentCommonShoppingCartBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and ignores container, so the root is not
        // attached here.
        return FragmentCommonShoppingCartBinding.inflate(getLayoutInflater());
    }

    @Inject
    AppManager shoppingCartManager;
    /**
     * Set by CommonShoppingCartMembersInjector and returned by createPresenter, so injection must
     * happen before the presenter is created.
     */
    @Inject
    ShoppingCartPresenter injectedPresenter;

    /**
     * Rebinds every row; before initData there is no adapter and nothing happens.
     */
    public void notifyDataChanged() {
        if (shoppingCartAdapter != null) {
            shoppingCartAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the filter bar is handled; the popup exists once initData has run.
        if (view.getId() == R.id.ll_filter) {
            if (filterPopupWindow != null) {
                filterPopupWindow.show(getActivity(), binding.llFilter);
            }
        }
    }

    @Override
    protected void initData() {
        sortBean = new ListSelectBean(getString(R.string.select_product_time), "", true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        ListDividerDecoration divider = new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true);
        binding.recyclerView.addItemDecoration(divider);
        // The adapter starts without data. multipleSelect must be set through setMultipleSelect
        // before this runs to take effect.
        shoppingCartAdapter = new MainShoppingCartAdapter(null);
        shoppingCartAdapter.setMultipleSelect(multipleSelect);
        binding.recyclerView.setAdapter(shoppingCartAdapter);

        initFilterPopup();
        initRefreshLayout();

        // With autoLoad set, no request starts here, and the list stays empty until a setter or
        // caller loads it.
        if (!autoLoad) {
            binding.ptrLayout.autoRefresh();
        }

        // On large screens the filter label is capped at dp_300 so that long sort titles do not
        // stretch the bar.
        if (ScreenUtils2.isLargeScreen(getContext())) {
            binding.tvFilter.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.dp_300));
            binding.tvFilter.requestLayout();
        }
    }

    public Category getCategory() {
        return category;
    }

    public String getSearchText() {
        return searchText;
    }

    public MainShoppingCartAdapter getShoppingCartAdapter() {
        return shoppingCartAdapter;
    }

    /**
     * Runs after initData, because it uses the adapter created there.
     */
    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.llFilter);

        shoppingCartAdapter.setOnItemClickListener(this::onItemClick);
        shoppingCartAdapter.setOnSlideListener(new SwipeMenuLayout.SlideListener() {
            @Override
            public void open() {
                // Dragging is disabled while a swipe menu is open, so a long press does not start
                // a drag on an open row.
                binding.recyclerView.setLongPressDragEnabled(false);
            }

            @Override
            public void close() {
                if (null == binding || null == binding.recyclerView) {
                    return;
                }
                // Re-enabling waits 500 ms after the menu closes; the view is checked again inside
                // the runnable because it may be destroyed by then.
                binding.recyclerView.postDelayed(() -> enableLongPressDrag(), 500L);
            }

            private void enableLongPressDrag() {
                if (null == binding || null == binding.recyclerView) {
                    return;
                }
                binding.recyclerView.setLongPressDragEnabled(true);
            }
        });
        binding.recyclerView.setLongPressDragEnabled(true);
        binding.recyclerView.setOnItemMoveListener(itemMoveListener);
        binding.recyclerView.setOnItemStateChangedListener(this::onItemStateChanged);
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    /**
     * The first selected option sets the label; if none is selected the label keeps its current
     * text.
     */
    public void initFilterPopup() {
        if (filterPopupWindow == null) {
            filterPopupWindow = new MixedSortPopupWindow(getContext(), null);
            filterPopupWindow.setOnItemSelectListener(this::onSortSelected);

            List<SortableItem> items = presenter.buildSortOptions();
            for (SortableItem item : items) {
                if (item.getSelected()) {
                    updateFilterText(item);
                    break;
                }
            }
            filterPopupWindow.updateData(items);
        }
    }

    @Override
    protected void onPreInit() {
    }

    public void finishRefresh() {
        // A delay of 0 stops both the refresh and load-more indicators at once.
        binding.ptrLayout.finishRefresh(0);
        binding.ptrLayout.finishLoadMore(0);
    }

    public void loadFirstPage() {
        loadShoppingCart(true);
    }

    /**
     * true asks for the first page, and false asks for the next page and is used by onLoadMore.
     */
    public void loadShoppingCart(boolean firstPage) {
        presenter.loadCartPage(firstPage, searchText, sortBean, category);
    }

    /**
     * Also refreshes the spec list, so an open spec dialog shows the same change as the row.
     */
    public void notifyItemChangedAt(int position) {
        shoppingCartAdapter.notifyItemChanged(position);

        if (specListAdapter != null) {
            specListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * In the conflict case only the count drops, for example from 12 to 11, and the current data
     * is shown again, which also notifies the listener. Otherwise the row's saleProduct is
     * replaced and a partial update with the payload "product" is sent. The spec adapter and
     * dialog, when present, are rebound to the new data.
     */
    public void onProductUpdated(SaleOrderData saleOrderData, int position, boolean conflict) {
        if (conflict) {
            productCount--;
            showProductList(shoppingCartAdapter.getData(), productCount, pullEnabled);
        } else {
            ProductExtend productExtend = shoppingCartAdapter.getItem(position);
            // Returns when no item is found at the position, so a stale position changes nothing.
            if (productExtend == null) {
                return;
            }

            productExtend.saleProduct = saleOrderData;
            shoppingCartAdapter.notifyItemChanged(position, "product");

            if (specListAdapter != null) {
                specListAdapter.setProductExtend(productExtend, position, priceDecimals, quantityDecimals);
            }

            if (specDetailDialog != null) {
                specDetailDialog.bindSaleDetail(shoppingCartAdapter.getItem(position).saleProduct);
            }
        }
    }

    /**
     * Same selection and label logic as initFilterPopup, but it does nothing until the popup has
     * been built.
     */
    public void refreshFilter() {
        if (filterPopupWindow != null) {
            List<SortableItem> items = presenter.buildSortOptions();
            for (SortableItem item : items) {
                if (item.getSelected()) {
                    updateFilterText(item);
                    break;
                }
            }
            filterPopupWindow.updateData(items);
        }
    }

    /**
     * Overwrites the stored count and paging flag, stops both indicators, and replaces the whole
     * adapter list with productExtends. The divider and filter bar show only for a non-empty list;
     * for example, a count of 25 is formatted into the together text.
     */
    public void showProductList(List<ProductExtend> productExtends, int productCount, boolean pullEnabled) {
        this.productCount = productCount;
        this.pullEnabled = pullEnabled;
        binding.ptrLayout.setEnableLoadMore(pullEnabled);
        finishRefresh();

        if (productExtends != null && productExtends.size() > 0) {
            binding.line.setVisibility(View.VISIBLE);
            binding.rlFilter.setVisibility(View.VISIBLE);
            binding.tvProductCount.setText(String.format(getString(R.string.together), String.valueOf(productCount)));
        } else {
            binding.line.setVisibility(View.GONE);
            binding.rlFilter.setVisibility(View.GONE);
        }
        shoppingCartAdapter.setNewData(productExtends);

        if (itemEventListener != null) {
            itemEventListener.onDataChanged(productExtends, productCount);
        }
    }

    /**
     * Takes effect only before initData, which copies it into the adapter.
     */
    public void setMultipleSelect(boolean multipleSelect) {
        this.multipleSelect = multipleSelect;
    }

    public void setItemListener(ItemEventListener itemListener) {
        this.itemEventListener = itemListener;
    }

    @Override
    protected ShoppingCartPresenter createPresenter() {
        return injectedPresenter;
    }

    /**
     * Requires initData to have run, since the adapter is used without a null check. The reload or
     * clearing is then decided by refreshListState.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        shoppingCartAdapter.setSearchText(searchText);
        refreshListState();
    }

    /**
     * Before initData only the field is kept; the adapter gets the cart only when it already
     * exists.
     */
    public void setShoppingCartData(ShoppingCart shoppingCart) {
        this.shoppingCart = shoppingCart;
        if (shoppingCartAdapter != null) {
            shoppingCartAdapter.setShoppingCartData(shoppingCart);
        }
    }

    /**
     * Setting null with an empty search clears the list without a request; any non-null category
     * reloads the first page.
     */
    public void setCategory(Category category) {
        this.category = category;
        refreshListState();
    }

    /**
     * If the adapter is missing, one retry is scheduled after 500 ms and registered with
     * addSubscription; there is no second retry.
     */
    public void setShoppingCartPresenter(com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter shoppingCartPresenter) {
        if (shoppingCartAdapter != null) {
            shoppingCartAdapter.setShoppingCartPresenter(shoppingCartPresenter);
        } else {
            // Adapter not created yet; retry shortly
            addSubscription(ThreadManager.getInstance().scheduleDelayed(() -> bindPresenter(shoppingCartPresenter), 500L));
        }
    }

    /**
     * Requires initData to have run; the adapter is used without a null check.
     */
    public void setScale(int priceScale, int stockNumScale) {
        shoppingCartAdapter.setScale(priceScale, stockNumScale);
    }

    /**
     * Used by the next loadShoppingCart call; a later initData replaces it with the default.
     */
    public void setSortBean(ListSelectBean sortItem) {
        sortBean = sortItem;
    }
}
