/*
 * Lists sale totals by year and month. initData binds SaleSummaryAdapter in month mode to the
 * summaries list and calls loadData, and the result's yearMonthList is tagged and copied into that
 * same list. An entity with month 0 becomes a title row (type 0), any other a content row (type
 * 1). Clicking a content row opens SaleParticularActivity with that row's year and month; clicking
 * a title row does nothing. A failed load only re-checks the no-data text.
 */
package com.cytatix.operator.biz.statistic.summary.sale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseBindingFragment;
import com.cytatix.operator.databinding.FragmentSaleSummaryBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.SaleSummary;
import com.cytatix.operator.pojo.SaleSummaryEntity;

import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SaleSummaryFragment extends BaseBindingFragment<FragmentSaleSummaryBinding> {
    private SaleSummaryAdapter adapter;
    private Activity activity;
    /**
     * The same instance the adapter holds; refreshList replaces its contents in place.
     */
    private List summaries;

    /**
     * The parameter shadows the field: the loop tags the incoming entities, then the field's
     * contents are swapped for them. For example, an entry with month 0 becomes a year title row,
     * and one with month 5 becomes a content row.
     */
    private void refreshList(List summaries) {
        for (int i = 0; i < summaries.size(); i++) {
            SaleSummaryEntity summary = (SaleSummaryEntity) summaries.get(i);
            if (summary.month == 0) {
                summary.type = 0;
            } else {
                summary.type = 1;
            }
            // Writes back the object just read, so order and size stay the same; the type change
            // has already been made on that object.
            summaries.set(i, summary);
        }

        this.summaries.clear();
        this.summaries.addAll(summaries);
        adapter.notifyDataSetChanged();

        updateEmptyView();
    }

    /**
     * position indexes the field list the adapter displays, so it picks the clicked row's entity.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SaleSummaryEntity summary = (SaleSummaryEntity) summaries.get(position);
        // Only content rows carry a real month; title rows (month 0) open nothing.
        if (summary.type == 1) {
            Intent intent = new Intent(activity, SaleParticularActivity.class);
            // The keys "month" and "year" must match those read in
            // SaleParticularActivity.onPreInit.
            intent.putExtra("month", summary.month);
            intent.putExtra("year", summary.year);
            startActivity(intent);
        }
    }

    public static SaleSummaryFragment newInstance() {
        SaleSummaryFragment fragment = new SaleSummaryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void updateEmptyView() {
        binding.tvNoData.setVisibility(summaries.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化一些基础的数据
     */
    @Override
    protected void onPreInit() {
        this.activity = getActivity();
        summaries = new ArrayList();
    }

    @Override
    protected void onPostInit() {
        // Uses the adapter created in initData; if it is still null here, this line throws
        // NullPointerException.
        adapter.setOnItemClickListener((adapter, view, position) -> SaleSummaryFragment.this.onItemClick(adapter, view, position));
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initData() {
        adapter = new SaleSummaryAdapter(summaries, true);
        binding.rvSummary.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvSummary.setAdapter(adapter);

        loadData();
    }

    /**
     * 创建 binding 对象
     */
    @Override
    protected FragmentSaleSummaryBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        return FragmentSaleSummaryBinding.inflate(getLayoutInflater());
    }

    public void loadData() {
        // 获取销售统计汇总
        addSubscription(DIProvider.getStockManager().getStatisticManager().loadSaleSummary(new ResultCallback<SaleSummary>() {
            @Override
            public void onResult(SaleSummary summary) {
                handleSummary(summary);
            }

            public void handleSummary(SaleSummary summary) {
                refreshList(summary.yearMonthList);
            }

            @Override
            public void onError(Throwable e) {
                // Earlier rows stay in place; only the no-data text is re-evaluated.
                updateEmptyView();
            }
        }));
    }

}
