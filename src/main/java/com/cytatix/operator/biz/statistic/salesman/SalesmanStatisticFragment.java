/*
 * Shows a paged salesman ranking list that doubles as a search view. The presenter loads pages and
 * calls back showSalesmanRanks on success or updateEmptyState on error. The fragment keeps a
 * single RankPageRequest and changes its dates, sort key and search text before each loadRanks
 * call. Date and tab changes arrive through an EventBus subscription registered in initData and
 * removed in onDestroy. The hosting StatisticActivity owns the search box and tab layout, and it
 * drives the search flow through onSearchOpened, onSearchTextChanged and onSearchSubmit, which
 * switch between the history view and the refresh layout.
 */
package com.cytatix.operator.biz.statistic.salesman;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.biz.statistic.StatisticActivity;
import com.cytatix.operator.databinding.FragmentSalesmanRankBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.remote.model.request.RankPageRequest;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;



/**
 * 统计-业务员排行榜
 */
@Deprecated
public class SalesmanStatisticFragment extends BaseMvpBindingFragment<FragmentSalesmanRankBinding, SalesmanStatisticPresenter> {

    private SalesmanStatisticAdapter adapter;
    /**
     * This same list instance is given to the adapter in initData, so showSalesmanRanks refills it
     * in place rather than replacing it.
     */
    private List rankList;
    private RankPageRequest rankRequest;
    // 是否是搜索状态
    private boolean searching = false;

    /**
     * Holds the last flag from the presenter; onLoadMore skips the request when it is false.
     */
    private boolean hasMore = false;

    /**
     * An item click puts the keyword into the activity's search box. The clear action shows a
     * confirm dialog only when the history list is non-empty, and HistoryClearListener does the
     * actual clearing.
     */
    private void onHistoryItemClick(String key, boolean isClearAction) {
        if (!isClearAction) {
            // Assumes the host is a StatisticActivity; any other host throws ClassCastException
            // here.
            StatisticActivity activity = (StatisticActivity) this.activity;
            activity.getStatisticBinding().cetSearch.setText(key);
            EditTextUtils.moveCursorToEnd(activity.getStatisticBinding().cetSearch);
        } else if (binding.historyView.getHistoryList() != null && !binding.historyView.getHistoryList().isEmpty()) {
            // 清空所有历史
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.clear_all_search_history))
                    .setRightText(getString(R.string.clear))
                    .create(activity);
            dialog.setListener(new HistoryClearListener(this));
            dialog.show();
        }
    }

    /**
     * 新建一个实例
     */
    public static SalesmanStatisticFragment newInstance(StatisticActivity.StatisticQuery params) {
        // The query is serialized into the arguments under "rank_params" and read back in
        // onPreInit, so it survives fragment recreation.
        SalesmanStatisticFragment fragment = new SalesmanStatisticFragment();
        Bundle args = new Bundle();
        args.putByteArray("rank_params", SerializeUtils.serialize(params));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Saves the keyword only when it is non-empty and the current list has at least one row, so a
     * search that found nothing is not remembered.
     */
    private void recordSearchHistory(String k) {
        if (!TextUtils.isEmpty(k) && rankList.size() > 0) {
            presenter.saveSearchHistory(k);
        }
    }

    public void onSearchSubmit(String query) {
        searching = false;
        // Runs before the reload below, so the row check in recordSearchHistory still sees the
        // results for this keyword.
        recordSearchHistory(query);
        binding.historyView.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        // Leaving search mode drops both the filter and the highlight, then reloads the full
        // ranking from the first page.
        rankRequest.searchText = "";
        adapter.setSearchContent("");
        presenter.loadRanks(true, rankRequest);
    }

    @Override
    protected FragmentSalesmanRankBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentSalesmanRankBinding.inflate(getLayoutInflater());
    }

    /**
     * Called both after data arrives and on a load error. It stops the refresh and load-more
     * indicators and picks the empty picture by mode, search or normal. The list is hidden with
     * INVISIBLE, so it keeps its layout space.
     */
    public void updateEmptyState() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (searching) {
            binding.ivEmpty.setImageResource(R.mipmap.no_search_results);
        } else {
            binding.ivEmpty.setImageResource(R.mipmap.no_customer);
        }

        if (rankList.isEmpty()) {
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.rvSalesmanRank.setVisibility(View.INVISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.INVISIBLE);
            binding.rvSalesmanRank.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always clears and refills rankList, so ranks must hold every row to display, not only the
     * latest page.
     */
    public void showSalesmanRanks(List ranks, boolean hasMore) {
        binding.historyView.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        ((StatisticActivity) activity).getStatisticBinding().commonTabLayout.setVisibility(View.VISIBLE);

        this.hasMore = hasMore;
        // Disables the pull-up gesture when no further page exists.
        binding.refreshLayout.setEnableLoadMore(hasMore);
        rankList.clear();
        rankList.addAll(ranks);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    /**
     * Only records history; it triggers no load.
     */
    public void onSearchQueryChanged(String query) {
        recordSearchHistory(query);
    }

    /**
     * 搜索关键字变化
     */
    public void onSearchTextChanged(CharSequence s, int start, int before, int count) {
        // Ignored unless onSearchOpened has set searching; onSearchSubmit clears the flag again.
        if (!searching) {
            return;
        }
        String search = s.toString();
        // Empty text swaps the list for the stored history and hides the tabs. Typing "ab" instead
        // sets searchText and the highlight to "ab" and reloads from the first page.
        if (TextUtils.isEmpty(search)) {
            binding.historyView.setVisibility(View.VISIBLE);
            binding.refreshLayout.setVisibility(View.GONE);
            ((StatisticActivity) activity).getStatisticBinding().commonTabLayout.setVisibility(View.GONE);
            binding.historyView.setHistoryList(presenter.getSearchHistory());
        } else {
            binding.historyView.setVisibility(View.GONE);
            rankRequest.searchText = search;
            adapter.setSearchContent(search);
            presenter.loadRanks(true, rankRequest);
        }
    }

    /**
     * 创建 {@link SalesmanStatisticPresenter}
     *
     * @return SalesmanStatisticPresenter
     */
    @Override
    protected SalesmanStatisticPresenter createPresenter() {
        return new SalesmanStatisticPresenter();
    }

    @Override
    protected void onPreInit() {
        // When arguments exist, they fill the request's dates as millisecond values and its sort
        // key from the tab key.
        rankRequest = DataManager.getInstance().newRankPageRequest();
        if (getArguments() != null) {
            StatisticActivity.StatisticQuery query = (StatisticActivity.StatisticQuery) SerializeUtils.deserialize(getArguments().getByteArray("rank_params"));
            rankRequest.startTime = query.startDate.getTime();
            rankRequest.endTime = query.endDate.getTime();
            rankRequest.sortKey = query.tabKey;
        }
        // Created here and later given to the adapter in initData, so both share this one
        // instance.
        rankList = new ArrayList();
    }

    @Override
    protected void onPostInit() {
        binding.historyView.setOnHistoryItemClickListener((item, isClearAction) -> onHistoryItemClick(item, isClearAction));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always reloads the first page with the current request, including
                // any search text.
                presenter.loadRanks(true, rankRequest);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Without a further page no request is made, but the gesture is still finished so
                // the footer stops its indicator.
                if (hasMore) {
                    presenter.loadRanks(false, rankRequest);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


    /**
     * Enters search mode. With an empty query it shows history in place of the list; otherwise the
     * current list stays until the text changes.
     */
    public void onSearchOpened(String query) {
        searching = true;
        if (TextUtils.isEmpty(query)) {
            binding.historyView.setVisibility(View.VISIBLE);
            binding.historyView.setHistoryList(presenter.getSearchHistory());
            binding.refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onRankParamsUpdate(StatisticActivity.StatisticQuery params) {
        rankRequest.startTime = params.startDate.getTime();
        rankRequest.endTime = params.endDate.getTime();
        rankRequest.sortKey = params.tabKey;
        presenter.loadRanks(true, rankRequest);
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.historyView.setVisibility(View.GONE);

        // The adapter holds rankList directly, so changes made in place followed by
        // notifyDataSetChanged update the rows.
        adapter = new SalesmanStatisticAdapter(R.layout.item_of_salesman_rank, rankList);
        binding.rvSalesmanRank.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvSalesmanRank.setHasFixedSize(true);
        binding.rvSalesmanRank.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvSalesmanRank.setItemAnimator(new DefaultItemAnimator());
        binding.rvSalesmanRank.setAdapter(adapter);

        presenter.loadRanks(true, rankRequest);
    }
}
