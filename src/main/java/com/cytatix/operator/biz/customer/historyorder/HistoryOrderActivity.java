/*
 * History-order screen that hosts an OrderListFragment from its layout. The top bar's right button
 * hides the bar and opens the fragment's search, and the fragment's orders callback shows the bar
 * again.
 */
package com.cytatix.operator.biz.customer.historyorder;

import android.view.View;

import com.cytatix.operator.biz.order.orderlist.OrderListFragment;
import com.cytatix.operator.databinding.ActivityHistoryOrderBinding;
import com.paifa.operator.R;

public class HistoryOrderActivity extends HiltHistoryOrderActivity {

  private OrderListFragment orderListFragment;

  private void onSearchClicked(View view) {
    binding.topBar.setVisibility(View.GONE);
    orderListFragment.setSearchVisible(true);
  }

  /**
   * Uses orderListFragment, so initData must already have looked it up, or these calls throw a
   * NullPointerException.
   */
  @Override
  protected void onPostInit() {
    binding.topBar.getRightRelativeLayout().setOnClickListener(this::onSearchClicked);
    orderListFragment.setOrdersCallback(this::showTopBar);
  }

  @Override
  protected void initData() {
    orderListFragment = (OrderListFragment) getSupportFragmentManager().findFragmentById(R.id.order_list_fragment);
  }

  @Override
  protected ActivityHistoryOrderBinding createBinding() {
    return ActivityHistoryOrderBinding.inflate(this.getLayoutInflater());
  }

  private void showTopBar() {
    binding.topBar.setVisibility(View.VISIBLE);
  }
}
