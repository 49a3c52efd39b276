/*
 * Shows one month's in-stock details. The year and month come from the launching intent, the
 * presenter fetches that month, and showSummary and showList then fill the header card and the
 * list. The adapter runs with its today flag off, so each row is labelled by day.
 */
package com.cytatix.operator.biz.statistic.summary.instock;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityInStockParticularBinding;
import com.cytatix.operator.pojo.InStockSummary;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 开单明细
 */
@Deprecated
public class InStockParticularActivity extends BaseMvpBindingActivity<ActivityInStockParticularBinding,
        InStockParticularPresenter> {

    private InStockSummaryAdapter adapter;
    private List dataList;
    private int month;
    private int year;

    @Override
    protected void onPreInit() {
        dataList = new ArrayList<>();
        // Missing extras default to 0; InStockSummaryFragment puts both keys when it opens this
        // screen from a month row.
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
    }

    @Override
    protected void onPostInit() {
    }

    @Override
    protected void initData() {

        // The reused sale card gets in-stock titles, and its profit value and divider are set to
        // GONE because this screen has no profit figure.
        binding.sale.tvSaleTitle.setText(String.format(getString(R.string.month_in_stock), month));
        binding.sale.tvSaleQuantityTitle.setText(getString(R.string.in_stock_quantity));
        binding.sale.tvSaleProfit.setVisibility(View.GONE);
        binding.sale.saleProfitLine.setVisibility(View.GONE);
        adapter = new InStockSummaryAdapter(dataList, false);
        binding.rvInStockParticular.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvInStockParticular.setAdapter(adapter);

        presenter.loadSummary(year, month);
    }

    @Override
    protected ActivityInStockParticularBinding createBinding() {
        return ActivityInStockParticularBinding.inflate(getLayoutInflater());
    }

    @Override
    protected InStockParticularPresenter createPresenter() {
        return new InStockParticularPresenter();
    }

    /**
     * 退出
     */
    public void goBack() {
        // Called by the presenter when loading fails, so a failed request closes the screen.
        onBackPressed();
    }

    /**
     * 显示概况
     *
     * @param payable     应付金额
     * @param quantity    数量
     * @param orderNumber 订单
     */
    public void showSummary(double payable, double quantity, double orderNumber) {
        binding.sale.tvSaleMoney.setText(NumberFormatUtils.formatDecimal(payable, getPriceDecimals()));
        binding.sale.tvSaleQuantity.setText(NumberFormatUtils.formatDecimal(quantity, getQuantityDecimals()));
        // The order count arrives as a double, so formatting it with zero decimals shows it as a
        // whole number.
        binding.sale.tvSaleOrderCount.setText(NumberFormatUtils.formatDecimal(orderNumber, 0));
    }

    /**
     * 显示明细列表
     */
    public void showList(List list) {
        // 设置显示的数据类型
        for (int i = 0; i < list.size(); i++) {
            ((InStockSummary.InStockSummaryEntity) list.get(i)).type = 1;
        }

        // Each entity is forced to type 1 just above, so the adapter draws every row with the
        // content layout and no title rows; dataList is refilled in place because the adapter was
        // built over that same list.
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();

        binding.tvNoData.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
