/*
 * Shows a today summary screen. The presenter loads totals, and showStatistic writes them into the
 * sale, in-stock and stock-warning cards. A tab bar swaps three child fragments inside the
 * fl_summary container. Each child is created on first selection and cached by tab index in a
 * SparseArray, so switching tabs hides and shows children instead of recreating them.
 * Pull-to-refresh reloads the presenter totals and every child that already exists, and
 * showStatistic stops the refresh indicator. The fragment registers on EventBus in onPostInit and
 * unregisters in onDestroy, and it redraws the staff avatar when a staff update event arrives.
 */
package com.cytatix.operator.biz.statistic.summary;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.ThreadManager;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.biz.MainDrawerFragment;
import com.cytatix.operator.biz.statistic.summary.instock.InStockSummaryFragment;
import com.cytatix.operator.biz.statistic.summary.sale.SaleSummaryFragment;
import com.cytatix.operator.biz.statistic.summary.warning.WarningSummaryFragment;
import com.cytatix.operator.biz.stockWarning.OutStockActivity;
import com.cytatix.operator.databinding.FragmentSummaryBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.TodaySummaryStatistic;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.StringUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.flyco.tablayout.listener.OnTabSelectListener;


import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 今日概况
 */
@Deprecated
public class SummaryFragment extends BaseMvpBindingFragment<FragmentSummaryBinding, SummaryPresenter> implements View
        .OnClickListener {

    /**
     * Created empty in onPreInit and passed as-is to the tab layout in initData.
     */
    private ArrayList tabTitles;
    /**
     * {@param SaleSummaryFragment, InStockSummaryFragment, WarningSummaryFragment}的缓存
     */
    private SparseArray<Fragment> fragments;

    public static SummaryFragment newInstance() {
        return new SummaryFragment();
    }

    @Override
    protected void onPreInit() {
        tabTitles = new ArrayList<>();

        // Seeding keys 0 to 2 with null makes size() return 3, so the loops in showTab and
        // refreshChildren visit every tab slot even before any child exists; slot 0 is sale, 1 is
        // in-stock and 2 is stock warning.
        fragments = new SparseArray<>();
        fragments.put(0, null);
        fragments.put(1, null);
        fragments.put(2, null);
    }

    @Override
    protected void onPostInit() {
        // Both warning rows are routed to onClick, which opens OutStockActivity for either of
        // them.
        setClickListeners(this, binding.summaryWarning.llWarningProductMore, binding.summaryWarning
                .llWarningProductLess);

        // Pairs with the unregister in onDestroy and lets onStaffUpdate receive staff change
        // events while the fragment exists.
        EventBus.getDefault().register(this);

        binding.topBar.getLeftRelativeLayout().setOnClickListener(v -> {
            openDrawer(v);
        });
        // Reselecting the current tab does nothing; selecting a different tab goes through
        // showTab, which creates or shows the matching child.
        binding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int i) {

            }

            @Override
            public void onTabSelect(int i) {
                showTab(i);
            }
        });

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });

    }

    @Override
    protected void initData() {
        binding.commonTabLayout.setTabData(tabTitles);
        binding.commonTabLayout.setCurrentTab(0);

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Tab 0 is added directly here and cached in slot 0, so the following showTab(0) finds it
        // and only shows it; nothing is hidden yet because the other slots are still null.
        Fragment fragment = fragments.get(0);
        if (fragment == null) {
            fragment = SaleSummaryFragment.newInstance();
        }
        fragments.put(0, fragment);
        transaction.add(R.id.fl_summary, fragment);
        // commitAllowingStateLoss lets the transaction go through even after the host has saved
        // its state, at the cost of the change being lost if that saved state is later restored.
        transaction.commitAllowingStateLoss();
        showTab(0);

        // When the corporation is not the standard version, the stock card and the tab bar are
        // hidden, which leaves only the sale child reachable.
        if (!DIProvider.getStockManager().getSyncManager().getCorporation().isStandardVersion()) {
            binding.llStock.setVisibility(View.GONE);
            binding.commonTabLayout.setVisibility(View.GONE);
        }

        refreshStaffInfo();
        // Starts the first load of the summary totals; the same call is repeated on every
        // pull-to-refresh.
        presenter.loadStatistic();
    }

    @Override
    protected FragmentSummaryBinding createBinding(@NonNull final LayoutInflater inflater, @Nullable
            final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return FragmentSummaryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SummaryPresenter createPresenter() {
        return new SummaryPresenter();
    }

    /**
     * 根据选择的tab加载相应的fragment
     *
     * @param position tab在adapter中的position
     */
    private void showTab(int position) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Every slot is handled in one transaction: the selected slot is created and added on
        // first use or shown if cached, and every other created child is hidden. Example:
        // selecting 2 when only slot 0 exists creates WarningSummaryFragment, adds it, and hides
        // the sale fragment, while the null slot 1 is skipped.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (position == i) {
                if (fragment == null) {
                    switch (position) {
                        case 0:
                            // 销售
                            fragment = SaleSummaryFragment.newInstance();
                            break;

                        case 1:
                            // 开单明细
                            fragment = InStockSummaryFragment.newInstance();
                            break;

                        case 2:
                            // 库存
                            fragment = WarningSummaryFragment.newInstance();
                            break;

                        // Not reached here, because position equals i, which only runs from 0 to
                        // 2.
                        default:
                            break;

                    }

                    fragments.put(position, fragment);
                    fragmentTransaction.add(R.id.fl_summary, fragment);

                } else {
                    fragmentTransaction.show(fragments.get(i));
                }
            } else {
                if (fragment != null) {
                    fragmentTransaction.hide(fragment);
                }
            }

        }

        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 刷新所有的数据
     */

    private void refreshChildren() {
        presenter.loadStatistic();

        // Only children that already exist reload, and null slots are skipped; each cast depends
        // on the fixed index-to-class mapping that showTab uses when creating children.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment != null) {
                switch (i) {
                    case 0:
                        // 销售
                        ((SaleSummaryFragment) fragment).loadData();
                        break;

                    case 1:
                        // 开单明细
                        ((InStockSummaryFragment) fragment).loadData();
                        break;

                    case 2:
                        // 库存
                        ((WarningSummaryFragment) fragment).loadData();
                        break;
                }
            }
        }

    }

    /**
     * 更新用户的头像及名称
     */
    private void refreshStaffInfo() {
        // The staff's avatar and the abbreviation of the staff name are drawn into the top bar's
        // left image at 48 by 48 with the kpBlue color, and this is called again on each
        // StaffUpdateEvent.
        ImageLoader2.getInstance().displayAvatarWithColor(DIProvider.getProductManager().getStaffWorkable().staffAvatar,
                binding.topBar
                        .getLeftImageView(), 48, 48, StringUtils.getAbbreviation(DIProvider.getProductManager()
                        .getStaffWorkable().staffName), true, R.color.kpBlue);
    }

    /**
     * 打开侧边栏
     */
    private void openDrawer(View v) {
        // The drawer is not touched directly: an OpenDrawerEvent carrying the host activity's
        // class and true is posted through ThreadManager.
        ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(getActivity().getClass(), true));
    }

    /**
     * 刷新数据
     *
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        refreshChildren();
    }

    public void finishRefresh() {
        // The argument 0 means no delay, so the pull-to-refresh indicator closes as soon as
        // showStatistic has written the new totals.
        binding.refreshLayout.finishRefresh(0);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_warning_product_more:
            case R.id.ll_warning_product_less:
                startActivity(new Intent(activity, OutStockActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onStaffUpdate(UserSession.StaffUpdateEvent event) {
        refreshStaffInfo();
    }

    /**
     * 显示统计数据
     *
     */
    public void showStatistic(TodaySummaryStatistic todaySummaryStatistic) {

        // 今日销售
        binding.summarySale.tvSaleMoney.setText(NumberFormatUtils.formatDecimal(todaySummaryStatistic.saleStats
                .receivable, priceDecimals));
        binding.summarySale.tvSaleQuantity.setText(NumberFormatUtils.formatDecimal(todaySummaryStatistic.saleStats
                .quantityOfBaseUnit, quantityDecimals));
        // The order count is written as a plain integer string, while money and quantities use the
        // fragment's price and quantity decimal settings.
        binding.summarySale.tvSaleOrderCount.setText(String.valueOf(todaySummaryStatistic.saleStats.orderCount));
        binding.summarySale.tvSaleProfit.setText(NumberFormatUtils.formatDecimal(todaySummaryStatistic.saleStats
                .profit, priceDecimals));

        // The profit divider and the profit row are handed to the authority check with INVISIBLE
        // as their hidden state, so if hidden they still keep their layout space.
        AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE, 32L, binding.summarySale
                .saleProfitLine, binding.summarySale.llSaleProfit);

        // 今日开单
        binding.summaryInStock.tvInStockMoney.setText(NumberFormatUtils.formatDecimal(todaySummaryStatistic
                .stockOrderEntity.payableAmount, priceDecimals));
        binding.summaryInStock.tvInStockQuantity.setText(NumberFormatUtils.formatDecimal(todaySummaryStatistic
                .stockOrderEntity.quantity, quantityDecimals));
        binding.summaryInStock.tvInStockOrderCount.setText(String.valueOf(todaySummaryStatistic.stockOrderEntity
                .orderCount));

        // 越库预警
        binding.summaryWarning.tvWarningProductMore.setText(String.valueOf(todaySummaryStatistic
                .productStockAlarmEntity.pushCount));
        // pushCount fills the over-stock row and saleoutCount fills the out-of-stock row; tapping
        // either row opens OutStockActivity.
        binding.summaryWarning.tvWarningProductLess.setText(String.valueOf(todaySummaryStatistic
                .productStockAlarmEntity.saleoutCount));

        finishRefresh();
    }
}
