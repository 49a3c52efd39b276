/*
 * Fragment that shows the stock cart's products as a paged, sortable RecyclerView list with
 * pull-to-refresh and load-more. The injected presenter loads pages and calls back into showData,
 * stopRefreshing and onProductUpdated, while the fragment forwards category, search and sort
 * choices to it. Selections and the total count are published to an activity-scoped
 * ChoiceCommonViewModel so sibling screens see them. An optional OnCommonListener is told about
 * loaded data, clicks, info conflicts and refreshes. The adapter and sort popup are created in
 * initData, so methods that use them depend on it having run.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.Selectable;
import app.model.SortableItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.databinding.FragmentStockCommonBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.MixedSortPopupWindow;
import com.cytatix.operator.widget.specDetailDialog.StockOrderSpecListAdapter;
import com.cytatix.operator.widget.specDetailDialog.SpecDetailDialog;
import com.paifa.operator.R;

import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class StockCommonFragment extends HiltInjectedFragment {

    /**
     * Created in initSortPopup; refreshSortOptions uses it without a null check.
     */
    private MixedSortPopupWindow sortPopup;

    @Inject
    StockCommonPresenter presenter;
    /**
     * Set from each page result; onPullLoadMore stops at once when it is false.
     */
    private boolean hasMore = true;
    /**
     * Passed to the adapter's constructor in initData, so it must be set before then to change the
     * adapter's mode; later changes still affect footer and click handling here.
     */
    private boolean multiSelect = false;
    private ChoiceCommonViewModel viewModel;
    /**
     * When true, initData skips the automatic first refresh.
     */
    private boolean needRefresh;
    private OnCommonListener commonListener;
    private StockCommonAdapter adapter;
    /**
     * Total reported with the last page; it is shown in the sort bar and sent to the view model
     * with the selection.
     */
    private int totalCount;

    @Override
    protected FragmentStockCommonBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own inflater, which HiltInjectedFragment clones around the component
        // context, rather than the one passed in.
        return FragmentStockCommonBinding.inflate(getLayoutInflater());
    }

    public void initSortPopup() {
        sortPopup = new MixedSortPopupWindow(getContext(), null);
        sortPopup.setOnItemSelectListener((position, data) -> onSortSelected(position, data));
        // buildSortOptions marks exactly one option as selected, so the loop applies that one;
        // false updates the label and request without saving the sort to the cart.
        List<SortableItem> sortBeanList = presenter.buildSortOptions();
        for (SortableItem bean : sortBeanList) {
            if (bean.getSelected()) {
                applySort((ListSelectBean) bean, false);
                break;
            }
        }
        sortPopup.updateData(sortBeanList);
    }

    /**
     * Only onDataLoaded is abstract; every other callback defaults to OnCommonListenerDefaults.
     */
    public interface OnCommonListener {
        default boolean isConflictCheckEnabled() {
            return OnCommonListenerDefaults.defaultIsConflictCheckEnabled(this);
        }

        default void onConflictClick(View view, int position, ProductExtend model) {
            OnCommonListenerDefaults.defaultOnConflictClick(this, view, position, model);
        }

        default void onProductChanged(int opType, ProductExtend model, boolean isDelete, boolean needLimitCheck) {
            OnCommonListenerDefaults.defaultOnProductChanged(this, opType, model, isDelete, needLimitCheck);
        }

        default void onProductClick(View view, int position, ProductExtend model) {
            OnCommonListenerDefaults.defaultOnProductClick(this, view, position, model);
        }

        void onDataLoaded(List<ProductExtend> data);

        default void onRefresh() {
            OnCommonListenerDefaults.defaultOnRefresh(this);
        }
    }

    /**
     * The spec adapter is refreshed too, so an open spec dialog shows the changed row.
     */
    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
        if (specAdapter != null) {
            specAdapter.notifyDataSetChanged();
        }
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /**
     * Rebuilds the options into the existing popup without recreating it, so initSortPopup must
     * already have run.
     */
    public void refreshSortOptions() {
        List<SortableItem> sortBeanList = presenter.buildSortOptions();
        for (SortableItem bean : sortBeanList) {
            if (bean.getSelected()) {
                applySort((ListSelectBean) bean, false);
                break;
            }
        }
        sortPopup.updateData(sortBeanList);
    }

    public void reloadData() {
        presenter.loadPage(true);
    }

    /**
     * Deletion redraws the adapter's current list with the total reduced by one, e.g. 20 becomes
     * 19; an update swaps the row's product and refreshes it with a "product" payload so only
     * bound parts change.
     */
    public void onProductUpdated(StockOrderProduct product, int position, boolean isDeleted) {
        if (isDeleted) {
            showData(adapter.getData(), hasMore, totalCount - 1);
        } else {
            ProductExtend extend = adapter.getItem(position);
            if (extend != null) {
                extend.stockOrderProduct = product;
                adapter.notifyItemChanged(position, "product");
                if (specAdapter != null) {
                    specAdapter.setProductExtend(extend, position, priceDecimals, quantityDecimals);
                }
            }
        }
    }

    public void stopRefreshing() {
        ((FragmentStockCommonBinding) binding).ptrLayout.finishLoadMore().finishRefresh();
    }

    /**
     * Pushes one page result to the UI: load-more is enabled only while more pages exist, spinners
     * stop, and the listener sees the data before the adapter receives it.
     */
    public void showData(List<ProductExtend> data, boolean hasMore, int total) {
        this.hasMore = hasMore;
        totalCount = total;
        ((FragmentStockCommonBinding) binding).ptrLayout.setEnableLoadMore(hasMore);
        stopRefreshing();
        // An empty list expands the app bar and hides the sort bar, so the header stays visible.
        if (data.isEmpty()) {
            ((FragmentStockCommonBinding) binding).appBarLayout.setExpanded(true);
        }
        ((FragmentStockCommonBinding) binding).llSort.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        ConditionalRunner.runIfNotNull(commonListener, l -> l.onDataLoaded(data));
        adapter.setNewData(data);
        ((FragmentStockCommonBinding) binding).tvSortNum.setText(String.format(getString(R.string.together), String.valueOf(total)));
        // The footer is shown only while the list has data and multi-select is off
        if (data.size() > 0 && adapter.getFooterLayoutCount() == 0 && !multiSelect) {
            ConditionalRunner.runIfNotNull(footerHost, v -> addFooter(v));
        } else if (data.size() == 0 && adapter.getFooterLayoutCount() > 0) {
            ConditionalRunner.runIfNotNull(footerHost, v -> removeFooter(v));
        }
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    private View footerHost;

    /**
     * Safe to call before or after initData: onPostInit pushes the same listener to the adapter
     * once it exists.
     */
    public void setCommonListener(OnCommonListener commonListener) {
        this.commonListener = commonListener;
        if (adapter != null) {
            adapter.setOnCommonListener(commonListener);
        }
    }

    @Override
    protected StockCommonPresenter createPresenter() {
        // Returns the injected instance instead of building one, so the base class uses the object
        // Hilt set during onAttach.
        return presenter;
    }

    public void searchProduct(String keyword) {
        presenter.searchByKeyword(keyword);
        adapter.setSearchText(keyword);
    }

    @Override
    protected void onPreInit() {
        // Scoped to the activity so every fragment in it shares one selection state.
        viewModel = new ViewModelProvider(requireActivity()).get(ChoiceCommonViewModel.class);
    }

    @Override
    protected void onPostInit() {
        ((FragmentStockCommonBinding) binding).llSort.setOnClickListener(view -> {
            showSortPopup(view);
        });
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onItemClick(baseQuickAdapter, view, position));
        // A select-all change resets the adapter's selection set, redraws, and publishes the
        // emptied set with totalCount.
        viewModel.getBoolData().observe(this, b -> onSelectAllChanged(b));
        adapter.setOnCommonListener(commonListener);
    }

    @Override
    protected void initData() {
        initSortPopup();
        // Price precision starts at 2 decimals until updateScale supplies the corporation setting.
        priceDecimals = 2;
        ((FragmentStockCommonBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((FragmentStockCommonBinding) binding).recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // The adapter starts with no data; rows arrive through showData.
        adapter = new StockCommonAdapter(R.layout.adapter_stock_shopping_cart_item, null, multiSelect);
        ((FragmentStockCommonBinding) binding).recyclerView.setAdapter(adapter);
        loadOrderSetting();
        setupRefreshLayout();
        // autoRefresh fires onPullRefresh, which asks the presenter for the first page.
        if (!needRefresh) {
            ((FragmentStockCommonBinding) binding).ptrLayout.autoRefresh();
        }
    }

    private void removeFooter(View view) {
        adapter.removeFooterView(view);
    }

    private void addFooter(View view) {
        adapter.setFooterView(view);
    }

    private void onSelectAllChanged(Boolean b) {
        adapter.setSelectAll(b);
        adapter.getSelectedProducts().clear();
        refreshList();
        viewModel.setPairData(new Pair<>(adapter.getSelectedProducts(), totalCount));
    }

    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    private void showSortPopup(View view) {
        sortPopup.show(getActivity(), ((FragmentStockCommonBinding) binding).llSort);
    }

    private void onSortSelected(int position, Selectable item) {
        ListSelectBean sortBean = (ListSelectBean) item;
        applySort(sortBean, true);
    }

    /**
     * The first argument becomes the price precision and the second the quantity precision; both
     * are also given to the adapter and reused for spec dialogs.
     */
    public void updateScale(int width, int height) {
        this.quantityDecimals = height;
        this.priceDecimals = width;
        adapter.setScale(width, height);
    }

    public void loadOrderSetting() {
        OrderSettingBean settingBean = BasicDataManager.getOrderSetting();
        adapter.setOrderSettingBean(settingBean);
    }

    public void filterByCategory(Category category) {
        presenter.filterByCategory(category);
    }

    private StockOrderSpecListAdapter specAdapter;

    /**
     * Order matters: a conflicting product goes only to onConflictClick, the spec-detail button
     * opens the dialog, and any other tap notifies the listener and then toggles selection in
     * multi-select mode.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductExtend model = this.adapter.getItem(position);
        if (model == null) {
            return;
        }
        // With conflict checking enabled, the row's stockOrderProduct must be non-null or this
        // dereference fails.
        if (commonListener != null && commonListener.isConflictCheckEnabled()
                && model.stockOrderProduct.isInfoConflict()) {
            commonListener.onConflictClick(view, position, model);
        } else {
            if (view.getId() == R.id.tv_spec_detail) {
                // One spec adapter is kept and reused across dialogs so refreshItem and
                // onProductUpdated can update whichever dialog is open.
                if (specAdapter == null) {
                    specAdapter = new StockOrderSpecListAdapter(commonListener);
                }
                specAdapter.setProductExtend(model, position, priceDecimals, quantityDecimals);
                SpecDetailDialog specDialog = new SpecDetailDialog(getActivity(), model, priceDecimals, quantityDecimals);
                specDialog.setAdapter(specAdapter);
                specDialog.showDialog();
            } else {
                ConditionalRunner.runIfNotNull(commonListener, l -> l.onProductClick(view, position, model));
                if (multiSelect) {
                    this.adapter.selectProduct(model, position);
                    // The updated selection is published with the total, e.g. 3 selected of 40.
                    viewModel.setPairData(new Pair<>(this.adapter.getSelectedProducts(), totalCount));
                }
            }
        }
    }

    private void setupRefreshLayout() {
        ((FragmentStockCommonBinding) binding).ptrLayout.setOnRefreshListener(this::onPullRefresh)
                .setOnLoadMoreListener(this::onPullLoadMore)
                .setEnableAutoLoadMore(true);
    }

    private void onPullLoadMore(RefreshLayout refreshLayout) {
        // Without more pages the load-more spinner is closed at once instead of requesting a page
        // that does not exist.
        if (hasMore) {
            presenter.loadPage(false);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void onPullRefresh(RefreshLayout refreshLayout) {
        // The first page is reloaded before the listener hears of the refresh.
        presenter.loadPage(true);
        if (commonListener != null) {
            commonListener.onRefresh();
        }
    }

    /**
     * Sortable options show the press text, the title and a direction word; other options use the
     * product_filter format with the title. With needRefresh true the presenter also saves the
     * sort to the cart.
     */
    private void applySort(ListSelectBean sortBean, boolean needRefresh) {
        boolean isAsc = sortBean.getSortType() == 1;
        String sortDescription = getString(isAsc ? R.string.desc_order : R.string.asc_order);
        ((FragmentStockCommonBinding) binding).tvSort.setText(sortBean.getSort()
                ? getString(R.string.press) + sortBean.getTitle() + sortDescription
                : String.format(getString(R.string.product_filter), sortBean.getTitle()));
        presenter.changeSort(sortBean, needRefresh);
    }
}
