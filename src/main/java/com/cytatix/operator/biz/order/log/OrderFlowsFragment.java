/*
 * Shows the finance flows recorded against one order. Arguments carry the order id and an offline
 * flag, and onPreInit reads them and creates the backing list. initData attaches the adapter over
 * that list and asks the presenter to load flows with both values. updateFlows replaces the list
 * contents and toggles between the empty-state text and the data container.
 */
package com.cytatix.operator.biz.order.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.databinding.FragmentOrderIncomeBinding;
import com.cytatix.operator.pojo.FinanceFlow;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderFlowsFragment extends HiltOrderFlowsBaseFragment {
    @Inject
    OrderFlowsPresenter injectedPresenter;

    private long orderId;
    /**
     * Passed unchanged to the presenter's loadFlows; false when the argument is absent.
     */
    private boolean offline;
    private OrderFlowsAdapter adapter;
    private List<FinanceFlow> flows;

    public static OrderFlowsFragment newInstance(long orderId, boolean offline) {

        Bundle args = new Bundle();
        args.putLong("order_id", orderId);
        args.putBoolean("offline", offline);
        OrderFlowsFragment fragment = new OrderFlowsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Refills in place because the adapter holds this same list; an empty result shows tvNoData
     * and makes rlData INVISIBLE, keeping its space.
     */
    public void updateFlows(List<FinanceFlow> flows) {
        this.flows.clear();
        this.flows.addAll(flows);
        adapter.notifyDataSetChanged();
        if (this.flows.isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.rlData.setVisibility(View.INVISIBLE);
        } else {
            binding.tvNoData.setVisibility(View.GONE);
            binding.rlData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected OrderFlowsPresenter createPresenter() {
        return injectedPresenter;
    }

    @Override
    protected void onPreInit() {
        if (getArguments() != null) {
            // Bundle.getLong returns 0 when the key is missing.
            orderId = getArguments().getLong("order_id");
            offline = getArguments().getBoolean("offline", false);
        }
        flows = new ArrayList<>();
    }

    @Override
    protected void initData() {
        adapter = new OrderFlowsAdapter(R.layout.item_of_order_income_flows, flows);
        binding.rvIncome.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvIncome.setItemAnimator(new DefaultItemAnimator());
        binding.rvIncome.setHasFixedSize(true);
        binding.rvIncome.setAdapter(adapter);
        // The adapter is attached first, so updateFlows finds it ready when results arrive.
        presenter.loadFlows(orderId, offline);
    }

    @Override
    protected FragmentOrderIncomeBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentOrderIncomeBinding.inflate(getLayoutInflater());
    }
}
