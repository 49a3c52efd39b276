/*
 * Shows a pageable, searchable ranking of customers for the statistics screen. Query dates and a
 * sort key arrive serialized in the arguments, and later through EventBus. They are copied into a
 * single RankPageRequest that every load hands to the presenter, which answers through
 * showCustomers with a page of results, or through updateEmptyView on error. The fragment and its
 * adapter share the customerStats list, which is refilled in place. In search mode an empty box
 * swaps the list for a history view, and each text change sets the request's search text and
 * reloads from the first page.
 */
package com.cytatix.operator.biz.statistic.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity;
import com.cytatix.operator.databinding.FragmentCustomerRankBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.CustomerStat;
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
 * Function：客户统计
 */
@Deprecated
public class CustomerStatisticFragment extends BaseMvpBindingFragment<FragmentCustomerRankBinding, CustomerStatisticPresenter>
        implements View.OnClickListener {

    /**
     * True from enterSearchMode until resetSearch; it gates onSearchTextChanged and picks which
     * empty-state image is shown.
     */
    private boolean searchMode = false;
    /**
     * Last value passed to showCustomers; onLoadMore checks it so that an exhausted list only
     * stops the spinner instead of asking for another page.
     */
    private boolean hasMore = false;

    private CustomerStatisticAdapter statisticAdapter;
    private RankPageRequest rankRequest;
    /**
     * Created in onPreInit and given to the adapter in initData as its backing list, so it is only
     * ever cleared and refilled, never replaced. It is a raw List, so readers cast elements to
     * CustomerStat.
     */
    private List customerStats;

    /**
     * Called after every load, successful or failed, so it first stops both the refresh and the
     * load-more indicators. An empty list makes the RecyclerView INVISIBLE rather than GONE.
     */
    public void updateEmptyView() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        if (searchMode) {
            binding.ivEmpty.setImageResource(R.mipmap.no_search_results);
        } else {
            binding.ivEmpty.setImageResource(R.mipmap.no_customer);
        }
        if (customerStats.isEmpty()) {
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.rvCustomerRank.setVisibility(View.INVISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.INVISIBLE);
            binding.rvCustomerRank.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The query is stored as a serialized byte array under rank_params; onPreInit reads the same
     * key back, so both places must change together.
     */
    public static CustomerStatisticFragment newInstance(StatisticActivity.StatisticQuery query) {
        CustomerStatisticFragment fragment = new CustomerStatisticFragment();
        Bundle bundle = new Bundle();
        bundle.putByteArray("rank_params", SerializeUtils.serialize(query));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentCustomerRankBinding createBinding(LayoutInflater inflater, ViewGroup container,
                                                        Bundle savedInstanceState) {
        return FragmentCustomerRankBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus register in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only an empty search box switches to the history view; if text is already present, the
     * current results stay on screen.
     */
    public void enterSearchMode(String searchText) {
        searchMode = true;
        if (TextUtils.isEmpty(searchText)) {
            binding.historyView.setVisibility(View.VISIBLE);
            binding.historyView.setHistoryList(presenter.getSearchHistory());
            binding.refreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新搜索时的样式输出
     *
     * @param start 开始位置
     * @param count 文字长度
     */
    public void onSearchTextChanged(CharSequence s, int start, int before, int count) {
        // Changes made outside search mode are ignored, so they start no load and show no history.
        if (!searchMode) {
            return;
        }
        String text = s.toString();
        if (!TextUtils.isEmpty(text)) {
            binding.historyView.setVisibility(View.GONE);
            // Each non-empty change sets the filter on the shared request, updates the adapter
            // highlight and reloads from page one; typing three characters, for example, issues
            // three first-page loads.
            rankRequest.searchText = text;
            statisticAdapter.setSearchContent(text);
            presenter.loadCustomers(true, rankRequest);
        } else {
            // Clearing the text returns to the history view and also hides the activity's tab bar;
            // showCustomers shows the tab bar again when results arrive.
            binding.historyView.setVisibility(View.VISIBLE);
            binding.refreshLayout.setVisibility(View.GONE);
            ((StatisticActivity) activity).getStatisticBinding().commonTabLayout.setVisibility(View.GONE);
            binding.historyView.setHistoryList(presenter.getSearchHistory());
        }
    }

    public void searchWith(String searchCode) {
        searchCustomers(searchCode);
    }

    private void searchCustomers(String searchText) {
        // Saves only when the text is non-empty and the list currently holds at least one row, so
        // searches that found nothing are not remembered.
        if (!TextUtils.isEmpty(searchText) && customerStats.size() > 0) {
            presenter.saveSearchHistory(searchText);
        }
    }

    public void resetSearch(String searchText) {
        // History is saved before the filter is cleared, because searchCustomers checks the
        // results still shown for searchText. After that the request and the highlight are reset
        // and the unfiltered first page is reloaded.
        searchMode = false;
        searchCustomers(searchText);
        binding.historyView.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        rankRequest.searchText = "";
        statisticAdapter.setSearchContent("");
        presenter.loadCustomers(true, rankRequest);
    }

    public void showCustomers(List customers, boolean hasMore) {
        binding.historyView.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        ((StatisticActivity) activity).getStatisticBinding().commonTabLayout.setVisibility(View.VISIBLE);
        this.hasMore = hasMore;
        // Load-more is switched off on the refresh layout when the presenter reports no further
        // page.
        binding.refreshLayout.setEnableLoadMore(hasMore);

        // Clear and addAll are used instead of assigning a new list, because the adapter was built
        // on this same list instance.
        customerStats.clear();
        customerStats.addAll(customers);
        statisticAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Subscribe
    public void onRankParamsUpdate(StatisticActivity.StatisticQuery rankQuery) {
        // A new date range or tab replaces the request's times, as epoch milliseconds, and its
        // sort key, but keeps any search text; the list then reloads from page one.
        rankRequest.startTime = rankQuery.startDate.getTime();
        rankRequest.endTime = rankQuery.endDate.getTime();
        rankRequest.sortKey = rankQuery.tabKey;
        presenter.loadCustomers(true, rankRequest);
    }

    @Override
    protected CustomerStatisticPresenter createPresenter() {
        return new CustomerStatisticPresenter();
    }

    @Override
    protected void onPreInit() {
        // The request is built here, before initData issues the first load. It then takes the
        // dates and sort key from the arguments when they are present.
        rankRequest = DataManager.getInstance().newRankPageRequest();
        if (getArguments() != null) {
            StatisticActivity.StatisticQuery rankQuery = (StatisticActivity.StatisticQuery)
                    SerializeUtils.deserialize(getArguments().getByteArray("rank_params"));
            rankRequest.startTime = rankQuery.startDate.getTime();
            rankRequest.endTime = rankQuery.endDate.getTime();
            rankRequest.sortKey = rankQuery.tabKey;
        }

        // Must exist before initData, which passes it to the adapter.
        customerStats = new ArrayList<>();
    }

    @Override
    protected void onPostInit() {
        // A click on the title row asks for confirmation before wiping history, and only when
        // there is history to wipe. Any other row copies its text into the activity's search box
        // and puts the cursor at the end.
        binding.historyView.setOnHistoryItemClickListener((text, isTitle) -> {
            if (isTitle) {
                if (binding.historyView.getHistoryList() != null && !binding.historyView.getHistoryList().isEmpty()) {
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
                            .setTitle(getString(R.string.clear_all_search_history))
                            .setRightText(getString(R.string.clear)).create(activity);
                    twoButtonDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                        @Override
                        public void onLeftClick(View v) {
                        }

                        @Override
                        public void onRightClick(View v) {
                            // Clears both the list on screen and the stored entries.
                            binding.historyView.clearHistory();
                            presenter.clearSearchHistory();
                        }
                    });
                    twoButtonDialog.show();
                }
            } else {
                StatisticActivity productBillSearchActivity = (StatisticActivity) activity;
                productBillSearchActivity.getStatisticBinding().cetSearch.setText(text);
                EditTextUtils.moveCursorToEnd(productBillSearchActivity.getStatisticBinding().cetSearch);
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadCustomers(true, rankRequest);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasMore) {
                    presenter.loadCustomers(false, rankRequest);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // statisticAdapter must already have been created by initData when this runs. The click
        // position indexes customerStats directly because it is the adapter's data.
        statisticAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (((CustomerStat) customerStats.get(position)).fluxionCustomer) {
                // 对于散户，不允许跳转至客户详情
                return;
            }
            CustomerDetailActivity.start(activity, ((CustomerStat) customerStats.get(position)).customerId,
                    null, 31, false);
        });
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        binding.historyView.setVisibility(View.GONE);
        statisticAdapter = new CustomerStatisticAdapter(R.layout.item_of_customer_rank, customerStats);
        binding.rvCustomerRank.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvCustomerRank.setHasFixedSize(true);
        binding.rvCustomerRank.addItemDecoration(new ListDividerDecoration(0, true));
        binding.rvCustomerRank.setItemAnimator(new DefaultItemAnimator());
        binding.rvCustomerRank.setAdapter(statisticAdapter);
        // First load uses the unfiltered request, carrying only the dates and sort key from the
        // arguments.
        presenter.loadCustomers(true, rankRequest);
    }

    @Override
    public void onClick(View v) {
    }
}
