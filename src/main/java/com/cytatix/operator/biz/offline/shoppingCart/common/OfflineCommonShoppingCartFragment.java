/*
 * Fragment that lists the offline cart's products, with a sort popup, pull-to-refresh and a
 * spec-detail dialog for each row. Its presenter, injected through HiltMvpBindingFragment, loads
 * products and returns them through showProducts. showProducts fills OfflineShoppingCartAdapter,
 * updates the count and filter bar, keeps an open spec dialog in step, and passes the list to an
 * optional ListEventListener. Search text and category set by the host trigger reloads; in
 * searching mode nothing loads on init and an empty query shows no rows. initData builds the
 * adapter and popup, so host calls that touch the adapter need it to have run.
 */
package com.cytatix.operator.biz.offline.shoppingCart.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ThreadManager;
import app.model.SortableItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartAdapter;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter2;
import com.cytatix.operator.databinding.FragmentCommonShoppingCartBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.MixedSortPopupWindow;
import com.cytatix.operator.widget.specDetailDialog.OfflineOrderSpecListAdapter;
import com.cytatix.operator.widget.specDetailDialog.SpecDetailDialog;
import com.paifa.operator.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import javax.inject.Inject;

public class OfflineCommonShoppingCartFragment
    extends HiltMvpBindingFragment
    implements CommonShoppingCartView, View.OnClickListener {

  /**
   * Injected by OfflineCommonShoppingCartFragment_MembersInjector and handed to the base class as
   * the presenter in createPresenter.
   */
  @Inject CommonShoppingCartPresenterImpl presenterImpl;

  private String searchText;
  /**
   * When true, initData skips the first load, and showProducts hides results while there is
   * neither a category nor search text.
   */
  private boolean searching;
  /**
   * Copied into the adapter only once, in initData, so it must be set before that runs.
   */
  private boolean multipleSelect;

  private Category category;
  private OfflineShoppingCartAdapter cartAdapter;
  private OfflineOrderSpecListAdapter specListAdapter;
  /**
   * Created lazily and reused for every spec-detail click; showProducts rebinds it to the row at
   * its stored position.
   */
  private SpecDetailDialog specDetailDialog;
  private MixedSortPopupWindow sortPopup;
  /**
   * Optional host callback; when it is null, loads and row actions are not reported.
   */
  private ListEventListener listener;

  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    OfflineProductExtend productExtend = cartAdapter.getItem(position);
    if (productExtend == null) return;

    // A click on the spec-detail view opens a dialog fed by a ProductExtend that shares the row's
    // product and saleProduct references. Any other clicked view goes to the listener.
    if (view.getId() == R.id.tv_spec_detail) {
      if (null == specListAdapter) {
        specListAdapter = new OfflineOrderSpecListAdapter(cartAdapter.getPresenter());
      }
      specListAdapter.setProductExtend(productExtend, position, priceDecimals, quantityDecimals);

      ProductExtend extend = new ProductExtend();
      extend.product = productExtend.product;
      extend.saleProduct = productExtend.saleProduct;
      specDetailDialog = new SpecDetailDialog(getActivity(), extend, priceDecimals, quantityDecimals);
      specDetailDialog.setAdapter(specListAdapter);
      specDetailDialog.showDialog();
    } else {
      if (listener != null) {
        listener.onItemAction(view, position, productExtend);
      }
    }
  }

  private void onSortSelected(int index, SortableItem sortItem) {
    // The filter label shows the chosen entry's title, and then the sort is applied through the
    // presenter.
    binding.tvFilter
        .setText(String.format(getString(R.string.product_filter), sortItem.getTitle()));
    presenter.applySort((ListSelectBean) sortItem);
  }

  private void applyPresenterToAdapter(OfflineShoppingCartPresenter2 presenter) {
    if (cartAdapter != null)
      cartAdapter.setShoppingCartPresenter(presenter);
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    // A MainActivity host is told the cart changed, with null as the argument, before the list
    // reloads.
    if (getActivity() instanceof MainActivity) {
      ((MainActivity)getActivity()).onShoppingCartProductUpdate(null);
    }
    reloadProducts();
  }

  private void setupRefresh() {
    binding.ptrLayout.setEnableLoadMore(false);
    binding.ptrLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
  }

  @Override
  protected FragmentCommonShoppingCartBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup,
    Bundle bundle) {
    // Inflates with getLayoutInflater rather than the inflater passed in, so the context-wrapped
    // inflater from the Hilt base class is used.
    return FragmentCommonShoppingCartBinding.inflate(getLayoutInflater());
  }

  public void refreshAdapter() {
    if (cartAdapter != null)
      cartAdapter.notifyDataSetChanged();
  }

  public OfflineShoppingCartAdapter getCartAdapter() {
    return cartAdapter;
  }

  public void setupSortPopup() {
    // The popup is built at most once; later calls return at once, and refreshFilter updates the
    // existing popup instead.
    if (sortPopup != null) return;
    sortPopup = new MixedSortPopupWindow(getContext(), null);
    sortPopup.setOnItemSelectListener((index, item) -> onSortSelected(index, (SortableItem) item));

    // The first selected entry's title labels the filter bar; getFilterItems always marks one
    // entry.
    List<SortableItem> items = presenter.getFilterItems();
    for (SortableItem item : items) {
      if (item.getSelected()) {
        binding.tvFilter
            .setText(String.format(getString(R.string.product_filter), item.getTitle()));
        break;
      }
    }
    sortPopup.updateData(items);
  }

  public Category getCategory() {
    return category;
  }

  public void reloadProducts() {
    presenter.loadProducts(searchText, category);
  }

  public void setMultipleSelect(boolean multipleSelect) {
    this.multipleSelect = multipleSelect;
  }

  public void setListEventListener(ListEventListener listener) {
    this.listener = listener;
  }

  @Override
  protected CommonShoppingCartPresenter createPresenter() {
    return presenterImpl;
  }

  public void setSearchText(String searchText) {
    this.searchText = searchText;
    // cartAdapter is created in initData, so this must run after it.
    cartAdapter.setSearchText(searchText);
    reloadProducts();
  }

  public void setShoppingCartPresenter(OfflineShoppingCartPresenter2 presenter) {
    if (cartAdapter != null) {
      cartAdapter.setShoppingCartPresenter(presenter);
    } else {
      // With no adapter yet, a single retry is scheduled after 500 ms; if the adapter still does
      // not exist then, the presenter is not applied.
      addSubscription(ThreadManager.getInstance().scheduleDelayed(() -> applyPresenterToAdapter(presenter), 500L));
    }
  }

  public void setSearching(boolean searching) {
    this.searching = searching;
  }

  public void finishRefreshing() {
    // Ends the pull-to-refresh with no delay; showProducts calls this on every load.
    binding.ptrLayout.finishRefresh(0);
  }

  @Override
  public void refreshFilter() {
    // Does nothing until setupSortPopup has built the popup.
    if (sortPopup != null) {
      List<SortableItem> items = presenter.getFilterItems();
      for (SortableItem item : items) {
        if (item.getSelected()) {
          binding.tvFilter
              .setText(String.format(getString(R.string.product_filter), item.getTitle()));
          break;
        }
      }
      sortPopup.updateData(items);
    }
  }

  public void setCategory(Category category) {
    this.category = category;
    reloadProducts();
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.ll_filter) {
      if (sortPopup != null) sortPopup.show(getActivity(), binding.llFilter);
    }
  }

  @Override
  protected void onPreInit() {
  }

  @Override
  protected void onPostInit() {
    setClickListeners(this, binding.llFilter);
    // Relies on cartAdapter, which initData creates.
    cartAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
      onItemClick(baseQuickAdapter, view, i);
    });
  }

  @Override
  protected void initData() {
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView
        .addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

    // The adapter starts with no data; rows arrive through showProducts.
    cartAdapter = new OfflineShoppingCartAdapter(R.layout.adapter_shopping_cart_item, null);
    cartAdapter.setMultipleSelect(multipleSelect);
    binding.recyclerView.setAdapter(cartAdapter);

    setupSortPopup();

    setupRefresh();

    if (!searching)
      reloadProducts();
  }

  @Override
  public void showProducts(List products) {
    finishRefreshing();
    // In search mode, a load with no category and an empty search text is shown as an empty list.
    if (searching && category == null && TextUtils.isEmpty(searchText)) {
      products = null;
    }
    // The divider and filter bar show only when there is at least one product; with 3 products,
    // the count text is the together string filled with "3".
    if (products != null && products.size() > 0) {
      binding.line.setVisibility(View.VISIBLE);
      binding.rlFilter.setVisibility(View.VISIBLE);
      binding.tvProductCount
          .setText(String.format(getString(R.string.together), String.valueOf(products.size())));
    } else {
      binding.line.setVisibility(View.GONE);
      binding.rlFilter.setVisibility(View.GONE);
    }
    cartAdapter.setNewData(products);

    // An open spec list is rebound to the product now at its saved position. A position past the
    // end of the new list, such as 5 of 4 rows, leaves the list as it was.
    if (products != null && specListAdapter != null) {
      int position = specListAdapter.getPosition();
      if (position < products.size()) {
        OfflineProductExtend productExtend = (OfflineProductExtend) products.get(position);
        specListAdapter.setProductExtend(productExtend, position, priceDecimals, quantityDecimals);
        specListAdapter.notifyDataSetChanged();

        if (specDetailDialog != null) {
          specDetailDialog.bindSaleDetail(productExtend.saleProduct);
        }
      }
    }

    if (listener != null) {
      listener.onDataLoaded(products);
    }
  }

  /**
   * Host callbacks: onDataLoaded gets the shown list, which may be null, and onItemAction gets
   * clicks on any view other than the spec-detail view.
   */
  public interface ListEventListener {
      void onDataLoaded(List products);
      void onItemAction(View view, int position, OfflineProductExtend item);
  }
}
