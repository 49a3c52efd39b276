/*
 * Builds the order log screen as tabs. The income-record and operation-record fragments are always
 * created, and a delivery-record fragment is added only when five conditions hold. The title list
 * is built in the same order, so tab i shows fragment i. onPreInit prepares both lists from intent
 * extras, initData hands them to the tab layout, and saved state drops fragment state.
 */
package com.cytatix.operator.biz.order.log;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cytatix.operator.databinding.ActivityOrderLogBinding;
import com.cytatix.operator.entity.TabBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.paifa.operator.R;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 订单日志列表页面
 */
public class OrderLogActivity extends HiltActivityBase {

    /**
     * Raw list of TabBean titles, index-aligned with fragments.
     */
    private ArrayList tabs;

    private ArrayList<Fragment> fragments;

    private void onBackClick(View view) {
        onBackPressed();
    }
    @Inject AppManager userManager;

    @Inject
    ModuleFlagChecker settingsHelper;

    @Override
    protected void onPreInit() {
        boolean offline = getIntent().getBooleanExtra("offline", false);

        long orderId = getIntent().getLongExtra("order_id", 0L);
        // The follow_id extra is used only as the delivery id for the third tab.
        long deliveryId = getIntent().getLongExtra("follow_id", 0);

        // 是否需要打开派送记录
        boolean showSend = getIntent().getBooleanExtra("show_send", false);

        fragments = new ArrayList<>();
        fragments.add(OrderFlowsFragment.newInstance(orderId, offline));
        fragments.add(OrderOperationsFragment.newInstance(orderId, offline));
        String[] titles;
        // True when the sync manager reports no department flag; a true value blocks the delivery
        // tab.
        boolean closeWarehouse = !userManager.getSyncManager().hasDepartmentFlag();
        // Example: offline false, show_send true, standard version, module enabled and department
        // flag present give three tabs; offline true alone gives two.
        if (!offline && showSend && DIProvider.getStockManager().getSyncManager().getCorporation().isStandardVersion()
                && settingsHelper.isModule1Enabled() && !closeWarehouse) {
            fragments.add(OrderDeliverysFragment.newInstance(orderId, deliveryId));
            titles = new String[]{getString(R.string.income_record), getString(R.string.operate_record), getString(R.string.delivery_record)};
        } else {
            titles = new String[]{getString(R.string.income_record), getString(R.string.operate_record)};
        }
        tabs = new ArrayList<>();
        for (String title : titles) {
            tabs.add(new TabBean(title));
        }
    }

    @Override
    protected void onPostInit() {
        binding.ivBack.setOnClickListener(view -> onBackClick(view));
    }

    @Override
    protected void initData() {
        // Tabs and fragments are matched by index and shown inside the fl_order_log container.
        binding.commonTabLayout.setTabData(tabs, this, R.id.fl_order_log, fragments);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 不保存 Fragment 状态
        outState.remove("android:support:fragments");
    }

    @Override
    protected ActivityOrderLogBinding createBinding() {
        return ActivityOrderLogBinding.inflate(getLayoutInflater());
    }
}
