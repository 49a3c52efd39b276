/*
 * Shows a paged ranking of product statistics, with a search box hosted by the parent
 * StatisticActivity, switching between a search-history view and the data list. onPreInit builds
 * the rank request from the serialized arguments and creates the product list. initData registers
 * for events, attaches the adapter to that list and starts the first load. onPostInit wires the
 * listeners and uses the adapter, so the code relies on these running in that order. The public
 * onSearch methods react to the search box by editing rankRequest and asking the presenter to
 * reload, and the presenter answers with showProductList or refreshEmptyView.
 */
package com.cytatix.operator.biz.statistic.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.biz.statistic.StatisticActivity;
import com.cytatix.operator.biz.statistic.saleflow.SaleFlowActivity;
import com.cytatix.operator.databinding.FragmentProductRankBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.ProductStat;
import com.cytatix.operator.remote.model.request.RankPageRequest;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;


@Deprecated
public class ProductStatisticFragment extends BaseMvpBindingFragment<FragmentProductRankBinding, ProductStatisticPresenter>
    implements View.OnClickListener {

    /**
     * Created in initData; onPostInit attaches the item click listener to it, so it must exist by
     * then.
     */
    private ProductStatisticAdapter adapter;

    /**
     * Whether the last loaded page reported more data; load-more requests are only sent while this
     * is true.
     */
    private boolean hasMore = false;
    /**
     * True from search focus until a search is submitted. It decides which empty image is shown
     * and whether text changes trigger searches.
     */
    private boolean isSearching = false;

    /**
     * showProductList clears and refills this instance in place. openSaleFlow indexes it by the
     * clicked adapter position, so it must match the rows the adapter shows.
     */
    private List productList;

    /**
     * One mutable query shared by events, search text and every load, so its fields hold whatever
     * was set last.
     */
    private RankPageRequest rankRequest;// 用于获取排行的参数

    /**
     * When clearAll is false, a history entry was tapped, and its text goes into the host
     * activity's search box with the cursor at the end. When clearAll is true, a confirmation
     * dialog opens, but only if there is history to clear.
     */
    private void handleSearchHistoryClick(String item, boolean clearAll) {
        // 点击搜索历史，填入搜索框
        if (!clearAll) {
            // Assumes the host is a StatisticActivity; any other host would throw
            // ClassCastException here.
            StatisticActivity activity = (StatisticActivity) this.activity;
            activity.getStatisticBinding().cetSearch.setText(item);
            EditTextUtils.moveCursorToEnd(activity.getStatisticBinding().cetSearch);
        } else {
            // 清除搜索历史
            if (binding.historyView.getHistoryList() != null && !binding.historyView.getHistoryList().isEmpty()) {
                TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.clear_all_search_history))
                    .setRightText(getString(R.string.clear)).create(activity);
                // The confirm button goes to ClearHistoryListener, which clears both the displayed
                // and the stored history.
                dialog.setListener(new ClearHistoryListener(this));
                dialog.show();
            }
        }
    }

    /**
     * Passes the current rank time window as serialized Dates, built from the request's
     * millisecond start and end times, together with the tapped product's id.
     */
    private void openSaleFlow(BaseQuickAdapter adapter, View view, int position) {
        // 查询销售流水
        Intent intent = new Intent(activity, SaleFlowActivity.class);
        intent.putExtra("start_time", SerializeUtils.serialize(new Date(rankRequest.startTime)));
        intent.putExtra("end_time", SerializeUtils.serialize(new Date(rankRequest.endTime)));
        intent.putExtra("product_id", ((ProductStat) productList.get(position)).productId);
        startActivity(intent);
    }

    /**
     * The query travels as a serialized byte array under "rank_params"; onPreInit reads it back
     * with the same key.
     */
    public static ProductStatisticFragment newInstance(StatisticActivity.StatisticQuery params) {
        ProductStatisticFragment fragment = new ProductStatisticFragment();
        Bundle bundle = new Bundle();
        bundle.putByteArray("rank_params", SerializeUtils.serialize(params));
        fragment.setArguments(bundle);
        return fragment;
    }

    private void saveSearchHistory(String term) {
        // 增加搜索历史
        if (!TextUtils.isEmpty(term) && productList.size() > 0) {
            presenter.saveSearchHistory(term);
        }
    }

    /**
     * Leaves search mode. The term is saved, the data list is shown again, and the search filter
     * and highlight are cleared before a reload from the first page, so the ranking returns
     * unfiltered.
     */
    public void onSearchSubmitted(String key) {
        isSearching = false;
        saveSearchHistory(key);
        binding.historyView.setVisibility(View.GONE);
        binding.llData.setVisibility(View.VISIBLE);

        rankRequest.searchText = "";
        adapter.setSearchContent("");
        presenter.loadProducts(true, rankRequest);
    }

    /**
     * Saves the term without changing the view or reloading.
     */
    public void onSearchConfirmed(String key) {
        saveSearchHistory(key);
    }

    /**
     * Enters search mode; with an empty box, the stored history replaces the data list.
     */
    public void onSearchFocused(String key) {
        isSearching = true;

        if (TextUtils.isEmpty(key)) {
            binding.historyView.setVisibility(View.VISIBLE);
            binding.historyView.setHistoryList(presenter.getSearchHistory());
            binding.llData.setVisibility(View.GONE);
        }
    }

    /**
     * Ignored outside search mode. Empty text shows the history and hides the tab bar. Any other
     * text becomes the filter and highlight term and triggers a refresh from the first page.
     */
    public void onSearchTextChanged(CharSequence s, int start, int before, int count) {
        if (!isSearching) {
            return;
        }
        String key = s.toString();
        if (TextUtils.isEmpty(key)) {
            binding.historyView.setVisibility(View.VISIBLE);
            binding.llData.setVisibility(View.GONE);
            ((StatisticActivity) activity).getStatisticBinding().commonTabLayout.setVisibility(View.GONE);
            binding.historyView.setHistoryList(presenter.getSearchHistory());
        } else {
            binding.historyView.setVisibility(View.GONE);
            // Filter and highlight are set before loading, so rebound rows highlight the same term
            // the request filters on.
            rankRequest.searchText = key;
            adapter.setSearchContent(key);
            presenter.loadProducts(true, rankRequest);
        }
    }

    @Override
    protected ProductStatisticPresenter createPresenter() {
        return new ProductStatisticPresenter();
    }

    @Override
    protected FragmentProductRankBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentProductRankBinding.inflate(getLayoutInflater());
    }

    /**
     * 搜索结果为空 设置空页面
     */
    public void refreshEmptyView() {
        // Both indicators are stopped because this runs after refreshes, page loads and load
        // errors alike.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();

        // The image depends on search mode, not on the query text.
        if (isSearching) {
            binding.ivEmpty.setImageResource(R.mipmap.no_search_results); // 未搜索到商品
        } else {
            binding.ivEmpty.setImageResource(R.mipmap.no_goods_on_shelf);// 商品未上架
        }

        // Visibility follows the list contents, so after a load error any previously loaded rows
        // stay visible.
        if (productList.isEmpty()) {
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.rvProductRank.setVisibility(View.INVISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.INVISIBLE);
            binding.rvProductRank.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Restores the data view and tab bar, stores hasMore for load-more, copies the results into
     * productList, then updates the empty state.
     */
    public void showProductList(List products, boolean hasMore) {
        binding.historyView.setVisibility(View.GONE);
        binding.llData.setVisibility(View.VISIBLE);
        ((StatisticActivity) activity).getStatisticBinding().commonTabLayout.setVisibility(View.VISIBLE);

        this.hasMore = hasMore;
        binding.refreshLayout.setEnableLoadMore(hasMore);

        // The list is replaced, not appended, so products must hold every row to show, including
        // those loaded by load-more.
        productList.clear();
        productList.addAll(products);

        adapter.notifyDataSetChanged();

        refreshEmptyView();
    }

    /**
     * Query changes arrive through EventBus. The fields are filled as in onPreInit, then a fresh
     * first page is loaded.
     */
    @Subscribe
    public void onRankParamsUpdate(StatisticActivity.StatisticQuery params) {
        rankRequest.startTime = params.startDate.getTime();
        rankRequest.endTime = params.endDate.getTime();
        // The tab key "selectDeliverQuantity" is sent as sort key "quantityOfBaseUnit"; any other
        // key passes through unchanged.
        rankRequest.sortKey = params.tabKey.equals("selectDeliverQuantity") ? "quantityOfBaseUnit" : params.tabKey;
        rankRequest.categoryIndex = params.categoryCode;
        presenter.loadProducts(true, rankRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the EventBus registration made in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPreInit() {
        // Without arguments, the request keeps whatever values newRankPageRequest set.
        rankRequest = DataManager.getInstance().newRankPageRequest();
        if (getArguments() != null) {
            StatisticActivity.StatisticQuery params =
                (StatisticActivity.StatisticQuery) SerializeUtils.deserialize(getArguments().getByteArray("rank_params"));
            rankRequest.startTime = params.startDate.getTime();
            rankRequest.endTime = params.endDate.getTime();
            // Same sort key mapping as in onRankParamsUpdate.
            rankRequest.sortKey = params.tabKey.equals("selectDeliverQuantity") ? "quantityOfBaseUnit" : params.tabKey;
            rankRequest.categoryIndex = params.categoryCode;
        }

        // Must exist before initData, which builds the adapter over this list.
        productList = new ArrayList();
    }

    @Override
    protected void onPostInit() {
        binding.historyView.setOnHistoryItemClickListener((item, clearAll) -> handleSearchHistoryClick(item, clearAll));

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadProducts(true, rankRequest);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no more data, the load-more indicator is stopped here, since no load will
                // call back to stop it.
                if (hasMore) {
                    presenter.loadProducts(false, rankRequest);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> openSaleFlow(adapter, view, position));
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);

        binding.llData.setVisibility(View.VISIBLE);
        binding.historyView.setVisibility(View.GONE);

        // The adapter wraps productList, the same list that showProductList refills.
        adapter = new ProductStatisticAdapter(R.layout.item_of_product_rank, productList);
        binding.rvProductRank.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvProductRank.setHasFixedSize(true);
        binding.rvProductRank.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvProductRank.setItemAnimator(new DefaultItemAnimator());
        binding.rvProductRank.setAdapter(adapter);

        // The first load starts from page one with the query taken from the arguments.
        presenter.loadProducts(true, rankRequest);
    }

    @Override
    public void onClick(View v) {

    }
}
