/*
 * Lists in-stock totals grouped by year and month. loadData fetches a summary, showData marks each
 * entity as a year title or a month row, and the shared adapter draws them in today mode. Tapping
 * a month row opens InStockParticularActivity for that year and month. The parent SummaryFragment
 * calls loadData again on each pull-to-refresh.
 */
package com.cytatix.operator.biz.statistic.summary.instock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseBindingFragment;
import com.cytatix.operator.databinding.FragmentOutStockSummaryBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.InStockSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * 开单概况
 */
@Deprecated
public class InStockSummaryFragment extends BaseBindingFragment<FragmentOutStockSummaryBinding> {

    private InStockSummaryAdapter adapter;
    private Activity activity;
    private List dataList;

    public static InStockSummaryFragment newInstance() {

        Bundle args = new Bundle();

        InStockSummaryFragment fragment = new InStockSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onPreInit() {
        // The host activity is captured once here and reused later for the layout manager and for
        // the detail intent.
        activity = getActivity();
        dataList = new ArrayList<>();
    }

    @Override
    protected void onPostInit() {
        // The adapter is only created in initData, so this listener setup needs initData to have
        // run before it.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
    }

    @Override
    protected void initData() {
        adapter = new InStockSummaryAdapter(dataList, true);
        binding.rvSummary.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvSummary.setAdapter(adapter);
        loadData();
    }

    @Override
    protected FragmentOutStockSummaryBinding createBinding(@NonNull final LayoutInflater inflater, @Nullable final
    ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return FragmentOutStockSummaryBinding.inflate(getLayoutInflater());
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // On error only the empty view is updated, so whatever rows the list already held stay on
        // screen.
        addSubscription(DIProvider.getStockManager().getStatisticManager().loadInStockSummary(new ResultCallback() {
            @Override
            public void onResult(Object o) {
                handleSummary((InStockSummary) o);
            }

            @Override
            public void onError(Throwable throwable) {
                updateEmptyView();
            }

            /**
             * 处理接口返回信息，
             * @param summary 汇总数据
             */
            public void handleSummary(InStockSummary summary) {
                showData(summary.yearMonthList);
            }
        }));
    }

    private void showData(List list) {
        // 设置显示的Item类型
        for (int i = 0; i < list.size(); i++) {
            InStockSummary.InStockSummaryEntity entity = (InStockSummary.InStockSummaryEntity) list.get(i);
            // A month of 0 marks a year total and becomes a title row; any other month becomes a
            // clickable data row. Example: an entity with month 0 gets type 0, and one with month
            // 7 gets type 1.
            if (entity.month == 0) {
                entity.type = 0;
            } else {
                entity.type = 1;
            }
            list.set(i, entity);
        }

        // dataList is cleared and refilled in place because the adapter was constructed over this
        // same list.
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * 根据数据更新ListView的空页面的显示
     */
    private void updateEmptyView() {
        binding.tvNoData.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 列表的点击事件
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        InStockSummary.InStockSummaryEntity entity = (InStockSummary.InStockSummaryEntity) dataList.get(position);
        // Title rows (type 0) ignore taps, and only month rows open the detail screen; the month
        // and year extras use the same keys that InStockParticularActivity reads in onPreInit.
        if (entity.type == 1) {
            // 跳转至明细界面
            Intent intent = new Intent(activity, InStockParticularActivity.class);
            intent.putExtra("month", entity.month);
            intent.putExtra("year", entity.year);
            startActivity(intent);
        }
    }
}
