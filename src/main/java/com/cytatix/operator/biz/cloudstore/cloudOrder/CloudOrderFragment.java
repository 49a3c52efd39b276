/*
 * Shows a paged, searchable list of cloud-store orders plus an entry into mini-program pages. The
 * presenter loads pages and pushes them back through refreshOrders and setMinProgramStatist; the
 * fragment owns one orders list that CloudOrderAdapter also draws from, so it changes that list in
 * place and notifies. onPreInit must create orders and pageRequest before initData builds the
 * adapter and starts the first load, and onPostInit needs that adapter when it wires the
 * listeners. Results from order detail, WeChat binding and the mini-program pages come back
 * through ActivityLauncher callbacks and either remove an order or ask the presenter to reload.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import com.cytatix.operator.entity.CodeEntity;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.login.wechat.WeChatBindActivity;
import com.cytatix.operator.biz.order.MainOrdersFragment;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.databinding.FragmentShopOrderBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.response.MinProgramStatistResp;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;


public class CloudOrderFragment extends HiltInjectionFragment<CloudOrderPresenter, FragmentShopOrderBinding> implements View.OnClickListener {

    /**
     * Filled by CloudOrderFragmentMembersInjector.injectPresenter and handed to the base class by
     * createPresenter.
     */
    @Inject
    CloudOrderPresenter presenter;
    private CloudOrderAdapter adapter;
    /**
     * The same list instance the adapter renders; after onPreInit it is only cleared, refilled or
     * shrunk, never reassigned.
     */
    private List<Order> orders;
    private MainOrdersFragment.RefreshCallback searchCallback;
    /**
     * Carries the current search text into every presenter load.
     */
    private PageRequest pageRequest;
    /**
     * Latest value from refreshOrders; onLoadMore asks for another page only while it is true.
     */
    private boolean hasMore = false;
    /**
     * Lowered by one for each removed order and broadcast as an OrderManager.CountEvent.
     */
    protected int orderCount = 0;
    private  MinProgramStatistResp minProgramStatist;
    /**
     * The URL is rebuilt on each call from the webview base, and the same call is used later to
     * check which page a result came from.
     */
    private String getQrcodeUrl(){
        return KpOperatorApiManager.getInstance().getWebviewUrl() +"#/redpack/qrcode";
    }
    private String getIncomeUrl(){
        return KpOperatorApiManager.getInstance().getWebviewUrl() +"#/redpack/income"+DIProvider.getApiManager().getMiniProgramIncomeUrl();
    }
    /**
     * Handles the order detail result for orderId. RESULT_OK inside MainActivity switches to the
     * shopping-cart tab; in any other host it passes RESULT_OK up to that activity and leaves
     * through a back press. Any other result code is ignored.
     */
    private void onOrderDetailResult(long orderId, int resultCode, Intent data) {
        // 10013: the order is taken off the list
        if (resultCode == CodeEntity.RESULT_CONFIRM_ORDER) {
            removeOrder(orderId);
        } else if (resultCode == Activity.RESULT_OK) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).selectShoppingCartTab();
            } else {
                requireActivity().setResult(Activity.RESULT_OK);
                getActivity().onBackPressed();
            }
        }
    }

    private void onOrderItemClick(BaseQuickAdapter adapter, View view, int position) {
        // orderId is read now, so the result callback acts on the clicked order even if the list
        // is reloaded before the detail page returns.
        long orderId = orders.get(position).orderId;
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        ActivityLauncher.forFragment(this).startActivityForResult(intent,
                (resultCode, data) -> onOrderDetailResult(orderId, resultCode, data));
    }

    private void onSearchCleared() {
        EditTextUtils.hideKeyboard(activity);
    }

    private  void onWeChatBindResult(int resultCode, Intent data){
        if (resultCode==Activity.RESULT_OK){
            // A successful WeChat bind changes what the mini-program entry should show, so the
            // presenter is told to reload.
            presenter.onOrdersChanged();
        }
    }
   private void onAttentionResult(int resultCode, Intent data){
        // The presenter reloads only when the returned url equals the qrcode page URL, which
        // MinProgramIncomeActivity sends back on a back press or a left-bar tap.
        if (resultCode==Activity.RESULT_OK && data.getStringExtra("url").equals(getQrcodeUrl())) {
            presenter.onOrdersChanged();
        }
    }
    private void onIncomeResult(int resultCode, Intent data){
        // Same check as onAttentionResult, but against the income page URL.
        if (resultCode==Activity.RESULT_OK && data.getStringExtra("url").equals(getIncomeUrl())) {
            presenter.onOrdersChanged();
        }
    }

    /**
     * Linear search by id. The removal is followed at once by break, so the for-each iterator
     * never moves on after the list changes. When no order matches, the count stays the same and
     * the adapter is still notified.
     */
    private void removeOrder(long orderId) {
        for (Order order : orders) {
            if (order.orderId == orderId) {
                orders.remove(order);
                orderCount--;
                ThreadManager.getInstance().postEvent(new OrderManager.CountEvent(orderCount));
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected FragmentShopOrderBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentShopOrderBinding.inflate(getLayoutInflater());
    }

    /**
     * Stops both the refresh and the load-more indicators, then chooses between the list and the
     * empty layout. An empty list with search text shows the no-search-results image with
     * tv_empty; with no search text it shows the no-documents image and hides tv_empty. INVISIBLE
     * keeps the hidden view's space.
     */
    public void refreshEmptyView() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (orders.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.rvShopOrder.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(pageRequest.searchText)) {
                binding.ivEmpty.setImageResource(R.mipmap.no_search_results);
                binding.tvEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.ivEmpty.setImageResource(R.mipmap.no_documents);
                binding.tvEmpty.setVisibility(View.GONE);
            }
        } else {
            binding.rvShopOrder.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The contents are replaced rather than the field reassigned, so the adapter keeps drawing
     * from this list; hasMore also turns load-more on or off in the refresh layout.
     */
    public void refreshOrders(List<Order> orders, boolean hasMore) {
        this.hasMore = hasMore;
        binding.refreshLayout.setEnableLoadMore(hasMore);
        this.orders.clear();
        this.orders.addAll(orders);
        adapter.notifyDataSetChanged();
        refreshEmptyView();
    }

    /**
     * The mini program's figures arrived: its entry shows, and a tap on it goes by their status.
     */
    public void setMinProgramStatist(MinProgramStatistResp minProgramStatist) {
        this.minProgramStatist = minProgramStatist;
        binding.llMinProgram.setVisibility(View.VISIBLE);
    }

    /**
     * Must be set before the exit-search button is tapped, because onClick calls it without a null
     * check.
     */
    public void setSearchCallback(MainOrdersFragment.RefreshCallback searchCallback) {
        this.searchCallback = searchCallback;
    }

    @Override
    protected CloudOrderPresenter createPresenter() {
        return presenter;
    }

    public void setSearchVisible(boolean isVisible) {
        binding.llSearch.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_exit_search:
                // The text is cleared only when it is null or non-empty. Then the keyboard is
                // hidden, the search bar is hidden, and the host is asked to refresh.
                if (binding.cetSearch.getText() == null ||
                        !TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
                    binding.cetSearch.setText("");
                }
                EditTextUtils.hideKeyboardFor(binding.cetSearch);
                setSearchVisible(false);
                searchCallback.onRefresh();
                break;
            case R.id.ll_min_program:
                // Status 1 opens WeChat binding, 2 the qrcode page, 3 the income page, and any
                // other value does nothing. The entry becomes visible only in
                // setMinProgramStatist, so minProgramStatist is already set when it is tapped.
                switch (minProgramStatist.status) {
                    case 1:
                        Intent intent1 = new Intent(activity, WeChatBindActivity.class);
                        intent1.putExtra("from_type", 48);
                        ActivityLauncher.forSupportActivity(activity).startActivityForResult(
                                intent1,
                                this::onWeChatBindResult);
                        break;
                    case 2:{
                        // No right_icon extra is passed, so MinProgramIncomeActivity shows
                        // right_text on the right, and bottom_line false makes that text open the
                        // rule page.
                        Intent intent = new Intent(activity, MinProgramIncomeActivity.class);
                        intent.putExtra("min_bg_color", R.color.color_D65A42);
                        intent.putExtra("min_title", getString(R.string.attention_we_chat));
                        intent.putExtra("min_title_color", R.color.white);
                        intent.putExtra("left_icon", R.mipmap.back_white);
                        intent.putExtra("right_text", getString(R.string.min_program_role));
                        intent.putExtra("bottom_line", false);
                        intent.putExtra("url", getQrcodeUrl());
                        ActivityLauncher.forSupportActivity(activity).startActivityForResult(intent,
                                this::onAttentionResult);
                    }
                    break;
                    case 3:{
                        Intent intent = new Intent(activity, MinProgramIncomeActivity.class);
                        intent.putExtra("min_bg_color", R.color.color_D65A42);
                        intent.putExtra("min_title", getString(R.string.income_detail));
                        intent.putExtra("min_title_color", R.color.white);
                        intent.putExtra("left_icon", R.mipmap.back_white);
                        intent.putExtra("right_text", getString(R.string.min_program_role));
                        intent.putExtra("bottom_line", false);
                        intent.putExtra("url", getIncomeUrl());
                        ActivityLauncher.forSupportActivity(activity).startActivityForResult(intent,
                                this::onIncomeResult);
                    }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onPreInit() {
        orders = new ArrayList<>();
        pageRequest = new PageRequest();
    }

    @Override
    protected void onPostInit() {
       // Needs the adapter that initData creates.
       setClickListeners(this, binding.ivExitSearch,binding.llMinProgram);
        adapter.setOnItemClickListener(this::onOrderItemClick);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh calls onOrdersChanged and then loadOrders with true, the same
                // pair initData uses for the first load.
                presenter.onOrdersChanged();
                presenter.loadOrders(true, pageRequest);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasMore) {
                    presenter.loadOrders(false, pageRequest);
                } else {
                    // With no more pages the load-more spinner is stopped here, so it does not
                    // hang.
                    refreshLayout.finishLoadMore();
                }
            }
        });
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each delayed text change overwrites the search text and reloads with true.
                pageRequest.searchText = s.toString();
                presenter.loadOrders(true, pageRequest);
            }
        });
        binding.cetSearch.setOnClearListener(this::onSearchCleared);
    }

    @Override
    protected void initData() {
        // The adapter gets the orders list made in onPreInit; setHasFixedSize tells RecyclerView
        // that item changes do not alter its own size.
        adapter = new CloudOrderAdapter(R.layout.item_of_shop_order, orders);
        binding.rvShopOrder.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvShopOrder.setItemAnimator(new DefaultItemAnimator());
        binding.rvShopOrder.setHasFixedSize(true);
        binding.rvShopOrder.setAdapter(adapter);
        presenter.onOrdersChanged();
        presenter.loadOrders(true, pageRequest);
    }
}
