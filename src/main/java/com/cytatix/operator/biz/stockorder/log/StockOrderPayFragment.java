/*
 * Shows an order's payment records. It reads the order id from its arguments and attaches a list
 * over a fragment-owned list of flows. It then asks PayLogPresenter to load the flows. showFlows
 * replaces the list contents in place and switches between the list and the no-data text.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentStockOrderPayBinding;
import com.cytatix.operator.pojo.FinanceFlow;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class StockOrderPayFragment extends BaseMvpBindingFragment<FragmentStockOrderPayBinding, PayLogPresenter> {

    private StockOrderPayAdapter adapter;

    /**
     * The same instance is passed to the adapter, so showFlows clears and refills it rather than
     * reassigning the field.
     */
    private List<FinanceFlow> flows;
    private long orderId;

    public static StockOrderPayFragment newInstance(long orderId) {
        StockOrderPayFragment fragment = new StockOrderPayFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onPreInit() {
        // Without arguments, orderId stays 0 and the load is made for order 0.
        if (getArguments() != null) {
            orderId = getArguments().getLong("order_id");
        }
        flows = new ArrayList<>();
    }

    @Override
    protected void initData() {
        adapter = new StockOrderPayAdapter(R.layout.item_of_order_pay_record, flows);
        binding.rvIncome.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvIncome.setItemAnimator(new DefaultItemAnimator());
        binding.rvIncome.setHasFixedSize(true);
        binding.rvIncome.setAdapter(adapter);
        // The load is requested only after the adapter is attached, since showFlows calls
        // notifyDataSetChanged on it.
        presenter.loadPayLogs(orderId);
    }

    @Override
    protected FragmentStockOrderPayBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentStockOrderPayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PayLogPresenter createPresenter() {
        return new PayLogPresenter();
    }

    public void showFlows(List<FinanceFlow> flows) {
        this.flows.clear();
        this.flows.addAll(flows);
        adapter.notifyDataSetChanged();

        // When empty, the data container goes INVISIBLE rather than GONE, keeping its layout space
        // while the no-data text shows.
        if (this.flows.isEmpty()) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.rlData.setVisibility(View.INVISIBLE);
        } else {
            binding.tvNoData.setVisibility(View.GONE);
            binding.rlData.setVisibility(View.VISIBLE);
        }
    }
}
