/*
 * Shows a list of daily warning summaries. initData builds a WarningSummaryAdapter over the
 * summaries list, sets up the RecyclerView and calls loadData. loadData's callback copies the
 * returned list into that same list and notifies the adapter. The no-data text follows the list's
 * emptiness after a successful load and after an error, and an error leaves earlier rows
 * untouched. No click handling is attached to rows.
 */
package com.cytatix.operator.biz.statistic.summary.warning;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseBindingFragment;
import com.cytatix.operator.databinding.FragmentWarningSummaryBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.WarningSummary;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class WarningSummaryFragment extends BaseBindingFragment<FragmentWarningSummaryBinding> {
    private WarningSummaryAdapter adapter;
    private Activity activity;
    /**
     * The instance the adapter holds; refreshList changes its contents and never reassigns it.
     */
    private List summaries;

    public static WarningSummaryFragment newInstance() {
        WarningSummaryFragment fragment = new WarningSummaryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void updateEmptyView() {
        binding.tvNoData.setVisibility(summaries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The parameter shadows the field; its elements are copied into the field so the adapter,
     * which holds the field's instance, sees them.
     */
    private void refreshList(List summaries) {
        this.summaries.clear();
        this.summaries.addAll(summaries);
        adapter.notifyDataSetChanged();

        updateEmptyView();
    }

    /**
     * 初始化一些基础的数据
     */
    @Override
    protected void onPreInit() {
        this.activity = getActivity();
        summaries = new ArrayList();
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initData() {
        adapter = new WarningSummaryAdapter(R.layout.item_of_warning_summary_content, summaries);
        binding.rvSummary.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvSummary.setItemAnimator(new DefaultItemAnimator());
        // Declares that adapter changes do not change the RecyclerView's own size, so it can skip
        // re-measuring itself on updates.
        binding.rvSummary.setHasFixedSize(true);
        binding.rvSummary.setAdapter(adapter);

        loadData();
    }

    /**
     * 创建 binding 对象
     */
    @Override
    protected FragmentWarningSummaryBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return FragmentWarningSummaryBinding.inflate(getLayoutInflater());
    }

    public void loadData() {
        // 获取预警统计汇总
        addSubscription(DIProvider.getStockManager().getStatisticManager().loadWarningSummary(new ResultCallback<List<WarningSummary>>() {
            @Override
            public void onResult(List<WarningSummary> result) {
                handleList(result);
            }

            public void handleList(List<WarningSummary> result) {
                refreshList(result);
            }

            @Override
            public void onError(Throwable e) {
                // Only the no-data text is re-checked; any rows from an earlier load stay.
                updateEmptyView();
            }
        }));
    }

}
