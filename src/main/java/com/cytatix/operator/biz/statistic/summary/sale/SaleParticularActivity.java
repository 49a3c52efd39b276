/*
 * Shows one month's sales as a summary block (receivable, quantity, order count, profit) above a
 * list of per-day rows. The year and month come from the launching intent. initData asks
 * SaleParticularPresenter to load them, and the presenter fills the screen through showSummary and
 * showParticulars. The entities list is created in onPreInit and handed to SaleSummaryAdapter in
 * initData, so the adapter and showParticulars share one list object. If the load fails, the
 * presenter closes the screen through goBack.
 */
package com.cytatix.operator.biz.statistic.summary.sale;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivitySaleParticularBinding;
import com.cytatix.operator.pojo.SaleSummaryEntity;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SaleParticularActivity extends BaseMvpBindingActivity<ActivitySaleParticularBinding, SaleParticularPresenter> {
    private SaleSummaryAdapter adapter;

    private int year;
    private int month;
    /**
     * Raw list that the adapter also holds; showParticulars clears and refills it rather than
     * reassigning it, so the adapter keeps seeing the current rows.
     */
    private List entities;

    /**
     * 初始化一些基础的数据
     */
    @Override
    protected void onPreInit() {
        entities = new ArrayList();
        // A missing extra gives 0 for year or month, and that 0 is passed to the presenter
        // unchanged.
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
    }

    @Override
    protected void onPostInit() {

    }

    /**
     * 初始化视图
     */
    @Override
    protected void initData() {
        // Only the month number goes into the title format; the year is used for the request
        // alone.
        binding.sale.tvSaleTitle.setText(String.format(getString(R.string.month_sale), month));

        adapter = new SaleSummaryAdapter(entities, false);
        binding.rvSaleParticular.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvSaleParticular.setAdapter(adapter);
        // 加载销售统计汇总
        presenter.loadSaleParticular(year, month);
    }

    /**
     * 注入对应的 presenter
     */
    @Override
    protected SaleParticularPresenter createPresenter() {
        return new SaleParticularPresenter();
    }

    /**
     * 创建 binding 对象
     */
    @Override
    protected ActivitySaleParticularBinding createBinding() {
        return ActivitySaleParticularBinding.inflate(getLayoutInflater());
    }

    public void goBack() {
        onBackPressed();
    }

    public void showSummary(SaleSummaryEntity summary) {
        binding.sale.tvSaleMoney.setText(NumberFormatUtils.formatDecimal(summary.receivable, getPriceDecimals()));
        binding.sale.tvSaleQuantity.setText(NumberFormatUtils.formatDecimal(summary.quantity, getQuantityDecimals()));
        binding.sale.tvSaleOrderCount.setText(String.valueOf(summary.orderCount));
        binding.sale.tvSaleProfit.setText(NumberFormatUtils.formatDecimal(summary.profit, getPriceDecimals()));

        // The profit divider and row are handed to AuthorityChecker with INVISIBLE and authority
        // code 32, the same code the adapter checks before showing profit columns.
        AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE, 32L, binding.sale.saleProfitLine, binding.sale.llSaleProfit);
    }

    public void showParticulars(List particulars) {
        // Every day row is set to type 1 so the adapter draws it with the content layout; each
        // element is cast, so anything other than a SaleSummaryEntity throws ClassCastException
        // here.
        for (int i = 0; i < particulars.size(); i++) {
            ((SaleSummaryEntity) particulars.get(i)).type = 1;
        }

        entities.clear();
        entities.addAll(particulars);
        adapter.notifyDataSetChanged();

        // An empty result shows the no-data text next to the empty list.
        binding.tvNoData.setVisibility(entities.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
