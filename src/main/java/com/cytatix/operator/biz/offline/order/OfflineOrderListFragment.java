/*
 * Displays offline orders in tabs by order type, with a search box, a pull-to-refresh list and a
 * stats line. Selecting a tab or changing the search text stores the criteria and calls
 * presenter.loadOrders. The presenter answers through showOrders, which refills the list the
 * adapter reads and updates the empty state and stats. Tapping an order opens its detail screen,
 * while its edit button goes through showOrderActions, which asks for confirmation when the
 * offline cart is not empty.
 */
package com.cytatix.operator.biz.offline.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.adapter.ViewPagerAdapter;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity;
import com.cytatix.operator.biz.order.orderlist.OrderListBindingAdapter;
import com.cytatix.operator.databinding.FragmentOfflineOrderListBinding;
import com.cytatix.operator.entity.OrderTypeBean;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.remote.model.response.OfflineOrderExtent;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.SimpleFragment;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.history.HistoryController;
import com.paifa.operator.R;

import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class OfflineOrderListFragment
  extends OfflineOrderListBase
  implements OfflineOrderListView, View.OnClickListener {


  @Inject
  OfflineOrderListPresenterImpl injectedPresenter;
  private OrderListBindingAdapter orderAdapter;
  private HistoryController searchHistory;

  /**
   * Holds the OrderTypeBean type code of the selected tab, not its position, and is passed as the
   * type to loadOrders. It starts at 0.
   */
  private int selectedTabIndex = 0;
  private List orderTypes;
  private List tabTitles = new ArrayList<>();
  /**
   * The adapter is given this same list instance in initData, so the list is only cleared and
   * refilled, never replaced.
   */
  private List<Order> orders = new ArrayList<>();
  /**
   * Trimmed search text. It stays null until the user types, and showOrders treats both null and
   * empty as no search.
   */
  private String searchContent;
  private ArrayList tabFragments = new ArrayList<SimpleFragment>();

  @Override
  protected FragmentOfflineOrderListBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return FragmentOfflineOrderListBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void onPreInit() {
    // Two decimals for the money values in showOrderStats.
    priceDecimals = 0x2;
    // orderTypes has to be loaded here because the tab listener and setupTabs index into it by tab
    // position.
    orderTypes = presenter.getOrderTypes();
  }

  @Override
  protected void onPostInit() {
    setClickListeners(this, binding.ivExitSearch, binding.tvExpand);
    binding.actionBar.setRightOnClickListener(this::onSearchToggle);

    binding.slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {

      @Override
      public void onTabSelect(int position) {
        // The old tab's rows are cleared at once so they are not shown while the new type loads.
        orders.clear();
        orderAdapter.notifyDataSetChanged();
        // Maps tab position to type code. With the delivery tabs present, position 2 yields type
        // 3; without them it yields type 2.
        selectedTabIndex = ((OrderTypeBean) orderTypes.get(position)).getType();
        reloadOrders();
      }

      @Override
      public void onTabReselect(int position) {
      }
    });

    orderAdapter.setOnItemClickListener(this::onOrderItemClick);

    binding.refreshLayout.setEnableLoadMore(false);
    binding.refreshLayout.setOnRefreshListener(this::onRefresh);

    binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The trimmed text goes both to the adapter and into the reload key, so a string of only
        // spaces reloads with an empty key.
        searchContent = s.toString().trim();
        orderAdapter.setSearchContent(searchContent);
        reloadOrders();
      }
    });
    binding.cetSearch.setOnClearListener(this::onSearchCleared);
  }

  @Override
  protected void initData() {
    binding.actionBar.getLeftRelativeLayout().setVisibility(View.GONE);

    orderAdapter = new OrderListBindingAdapter(activity, orders);
    orderAdapter.setDeviceStatus(true);

    binding.rvOrder.setLayoutManager(new LinearLayoutManager(activity));
    binding.rvOrder.setItemAnimator(new DefaultItemAnimator());

    binding.rvOrder.setAdapter(orderAdapter);

    // Tabs are built in a later main-thread message via post, and searchHistory is only created
    // there.
    binding.rvOrder.post(this::setupTabs);

    reloadOrders();
  }

  @Override
  public void showOrders(List<Order> orderList, OfflineOrderExtent extent) {
    // Finishing the refresh first ends the pull-to-refresh spinner for both pulled loads and loads
    // started in code.
    binding.refreshLayout.finishRefresh();

    orders.clear();
    if (orderList == null || orderList.isEmpty()) {
      binding.llEmpty.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(searchContent)) {
        binding.ivEmpty.setImageResource(R.mipmap.no_search_results);
        binding.tvEmpty.setVisibility(View.VISIBLE);
      } else {
        binding.ivEmpty.setImageResource(R.mipmap.no_documents);
        binding.tvEmpty.setVisibility(View.GONE);
      }
    } else {
      binding.llEmpty.setVisibility(View.GONE);
      orders.addAll(orderList);
    }

    orderAdapter.notifyDataSetChanged();

    showOrderStats(extent);
  }

  @Override
  protected OfflineOrderListPresenter createPresenter() {
    return injectedPresenter;
  }

  private void onOrderItemClick(View view, final int position) {
    // Any tap other than the edit button opens the detail screen, and the current search text is
    // saved to history first.
    if (view.getId() != R.id.tv_edit) {
      /*订单详情*/
      searchHistory.addToHistory(binding.cetSearch.getText().toString());

      Intent intent = new Intent(activity, OfflineOrderDetailActivity.class);
      intent.putExtra("order_id", orders.get(position).orderId);

      ActivityLauncher.forSupportActivity(activity)
        .startActivityForResult(intent, this::onOrderDetailResult);
    } else {
      /* 订单编辑*/
      showOrderActions(orders.get(position));
    }
  }

  private void onOrderDetailResult(int resultCode, Intent data) {
    // Only RESULT_OK from the detail screen makes the host switch to its default tab, and only
    // when the host is an OfflineSaleActivity.
    if (resultCode == Activity.RESULT_OK) {
      if (getActivity() instanceof OfflineSaleActivity) {
        ((OfflineSaleActivity) getActivity()).selectDefaultTab();
      }
    }
  }

  private void setupTabs() {
    tabFragments = new ArrayList<>();
    for (int i = 0; i < orderTypes.size(); i++) {
      tabTitles.add(((OrderTypeBean) orderTypes.get(i)).getTitle());
      tabFragments.add(SimpleFragment.newInstance(((OrderTypeBean) orderTypes.get(i)).getTitle()));
    }

    // The pages are SimpleFragments built only from the type titles. Order rows come from rvOrder,
    // which reloadOrders fills.
    ViewPagerAdapter adapter = new ViewPagerAdapter(getFragmentManager(), tabTitles, tabFragments);
    binding.viewPager.setAdapter(adapter);
    // Keeps every page alive: with six types the limit is five.
    binding.viewPager.setOffscreenPageLimit(tabFragments.size() - 1);
    binding.slidingTabLayout.setViewPager(binding.viewPager);
    binding.viewPager.setCurrentItem(selectedTabIndex);
    // Search history is bound to the search box under a fixed storage key.
    searchHistory = HistoryController.create(requireContext(),
      binding.cetSearch,
      "local.history.search.order");
  }

  public void setSearchVisible(boolean visible) {
    binding.llSearch.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showCartForEdit(final Order order) {
    showOrderActions(order);
  }

  @Override
  public void onOrderDeleted() {
    if (getActivity() instanceof OfflineSaleActivity) {
      ((OfflineSaleActivity) getActivity()).selectDefaultTab();
    }
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    reloadOrders();
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.iv_exit_search) {
      if (binding.cetSearch.getText() == null || !TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
        binding.cetSearch.setText("");
      }

      EditTextUtils.hideKeyboardFor(binding.cetSearch);

      setSearchVisible(false);
    } else if (id == R.id.tv_expand) {
      // Toggles by comparing the button's current label with R.string.expand. Expanding allows up
      // to five description lines; collapsing allows one.
      if (binding.tvExpand.getText().equals(getString(R.string.expand))) {
        binding.tvExpand.setText(R.string.pack_up);
        binding.tvDesc.setMaxLines(5);
      } else {
        binding.tvExpand.setText(R.string.expand);
        binding.tvDesc.setMaxLines(1);
      }
    }
  }

  private void reloadOrders() {
    presenter.loadOrders(selectedTabIndex, searchContent);
  }

  private void showOrderStats(OfflineOrderExtent extent) {
    // All four stats default to 0 when extent is null.
    double money = 0,
      orderNumber = 0,
      orderCount = 0,
      debt = 0;

    if (extent != null) {
      money = extent.receivable;
      orderNumber = extent.orderCount;
      orderCount = extent.quantity;
      debt = extent.debt;
    }

    // With authority flag 8192, the line shows receivable and debt at priceDecimals, quantity at
    // quantityDecimals, and order count with no decimals. Otherwise it shows only the order count.
    if (AuthorityChecker.hasCommonAuthority(8192L)) {
      binding.tvDesc.setText(String.format(getString(R.string.stat_format1),
        NumberFormatUtils.formatDecimal(Double.valueOf(money), priceDecimals),
        NumberFormatUtils.formatDecimal(Double.valueOf(debt), priceDecimals),
        NumberFormatUtils.formatDecimal(Double.valueOf(orderCount), quantityDecimals),
        NumberFormatUtils.formatDecimal(Double.valueOf(orderNumber), 0)));
    } else {
      binding.tvDesc.setText(String.format(getString(R.string.order_number_format), NumberFormatUtils.formatDecimal(Double.valueOf(orderNumber), 0)));
    }
    // 延迟检测是否显示展开收起按钮
    addSubscription(ThreadManager.getInstance().scheduleDelayed(this::updateExpandButton, 300));
  }

  /**
   * Runs 300 ms after the stats text is set. A zero width for spaceView shows the expand button,
   * and any other width hides it.
   */
  private void updateExpandButton() {
    int width = binding.spaceView.getWidth();
    if (width == 0) {
      binding.tvExpand.setVisibility(View.VISIBLE);
    } else {
      binding.tvExpand.setVisibility(View.GONE);
    }
  }

  private void onSearchToggle(Object o) {
    setSearchVisible(true);
  }

  private void onSearchCleared() {
    EditTextUtils.hideKeyboard(activity);
  }

  private void showOrderActions(final Order order) {
    // A non-empty cart is confirmed first. Confirming makes the presenter clear the cart and call
    // showCartForEdit, which comes back here. If the cart is then empty the order goes to
    // deleteOrder; if not, the dialog appears again.
    if (offlineOrderManager.getShoppingCart().productExtends.size() > 0) {
      // 购物车不为空时先确认
      TwoButtonDialog dialog = new TwoButtonDialog.Builder()
        .setTitle(getString(R.string.edit_order_error_hint))
        .setRightText(getString(R.string.sure))
        .setLeftText(getString(R.string.cancel))
        .create(activity);
      dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
        @Override
        public void onLeftClick(View v) {

        }

        @Override
        public void onRightClick(View v) {
          presenter.loadOrderIntoCart(order);
        }
      });
      dialog.show();
    } else {
      presenter.deleteOrder(order);
    }
  }

  @Inject
  OfflineManager2 offlineOrderManager;
}
