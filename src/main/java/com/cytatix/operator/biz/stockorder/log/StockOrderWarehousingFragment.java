/*
 * Fragment that lists the warehousing sheets of one stock order, filtered by a tab (all, completed
 * or invalid), with pull-to-refresh and load-more paging. It serves as the WarehousingSheetView.
 * Tab changes, refresh and load-more all call requestOrders, the presenter fetches a page, and
 * showOrders replaces or extends the orders list shared with the adapter. onPostInit uses the
 * adapter built in initData, so initData must run first.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.adapter.ViewPagerAdapter;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.databinding.FragmentStockOrderWarehousingBinding;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.SimpleFragment;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class StockOrderWarehousingFragment extends StockOrderWarehousingBaseFragment implements WarehousingSheetView {
    @Inject
     WarehousingSheetPresenterImpl injectedPresenter;

    private StockOrderWarehousingAdapter adapter;
    /**
     * Index of the selected tab. requestOrders turns it into a status filter.
     */
    private int tabIndex = 0;
    private long orderId;
    /**
     * Shared with the adapter by reference. showOrders changes it in place and then notifies the
     * adapter.
     */
    private final List orders = new ArrayList<>();

    public StockOrderWarehousingFragment() {
    }

    /**
     * The order id is stored in the arguments under "order_id" and read back in onPreInit.
     */
    public static StockOrderWarehousingFragment newInstance(long orderId) {

        StockOrderWarehousingFragment fragment = new StockOrderWarehousingFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentStockOrderWarehousingBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent. The container argument is not
        // used.
        return FragmentStockOrderWarehousingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected WarehousingSheetPresenter createPresenter() {
        return injectedPresenter;
    }


    @Override
    public void finishRefreshing() {
        // Both are finished with zero delay, whichever one started the request, so this call
        // serves success and error alike.
        binding.ptrLayout.finishRefresh(0);
        binding.ptrLayout.finishLoadMore(0);
    }

    @Override
    public void showOrders(List orders, boolean isRefreshing) {
        // A refresh replaces the list, and a later page is appended. For example, 20 sheets shown
        // plus a page of 20 gives 40.
        if (isRefreshing) {
            this.orders.clear();
        }
        this.orders.addAll(orders);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPreInit() {
        // Without arguments, orderId stays 0.
        if (getArguments() != null) {
            orderId = getArguments().getLong("order_id");
        }
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();

        binding.slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Picking a tab always reloads from the first page with the new filter.
                tabIndex = position;
                requestOrders(true);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Refresh reloads the first page, and load-more asks for the next one.
        binding.ptrLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout))
                .setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        adapter.setOnItemClickListener((view, position) -> openOrderDetail(view, position));
        // The automatic refresh starts the first load through the refresh listener.
        binding.ptrLayout.autoRefresh();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        requestOrders(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        requestOrders(false);
    }

    private void openOrderDetail(View view, int position) {
        Intent intent = new Intent(getActivity(), StockOrderWarehousingActivity.class);
        // The tapped sheet is serialized into the "order" extra. The position indexes the same
        // list the adapter shows.
        intent.putExtra("order", SerializeUtils.serialize((WarehousingSheetBean) orders.get(position)));
        getActivity().startActivity(intent);
    }



    @Override
    protected void initData() {
        adapter = new StockOrderWarehousingAdapter(getActivity(),orders);
        binding.rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvOrder.setItemAnimator(new DefaultItemAnimator());
        binding.rvOrder.setAdapter(adapter);
        setupTabs();
    }

    private void setupTabs() {
        // The order of these three titles must match the status mapping in requestOrders.
        List titles = new ArrayList<>();
        titles.add(getString(R.string.all_record));
        titles.add(getString(R.string.completed));
        titles.add(getString(R.string.order_invalid));
        List fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // Each pager page is a SimpleFragment built only from its title.
            fragments.add(SimpleFragment.newInstance((String) titles.get(i)));
        }
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getChildFragmentManager(), titles, fragments);
        binding.viewPager.setAdapter(mAdapter);
        // Keeps every other page alive: with three pages the limit is 2.
        binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        binding.slidingTabLayout.setViewPager(binding.viewPager);
        // Tab 1 is selected, then tab 0, so tab 0 ends up current. The tab listener is attached in
        // onPostInit, so if that has not run yet these calls start no request.
        binding.slidingTabLayout.setCurrentTab(1);
        binding.slidingTabLayout.setCurrentTab(0);
    }

    // Tab 0 asks for every status (-1), tab 1 for completed orders (0), tab 2 for invalid ones (1)
    private void requestOrders(boolean isRefreshing) {
        presenter.loadSheets(isRefreshing, orderId, tabIndex == 0 ? -1 : (tabIndex == 1 ? 0 : 1));
    }

}
