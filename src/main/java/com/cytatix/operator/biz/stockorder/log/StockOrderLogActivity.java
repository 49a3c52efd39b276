/*
 * Shows an order's log pages as tabs that share one container. initData first decides which tabs
 * exist from a permission and two module flag bits. It then reattaches any fragments the fragment
 * manager still holds, matched by title tag, and opens the first tab. After that, tab selection
 * goes through showTab. showTab creates a fragment the first time its tab is opened, caches it by
 * title resource id and afterwards only shows or hides the cached fragments. The order id comes
 * from the "order_id" intent extra and defaults to 0.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cytatix.operator.base.BaseFragment;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.databinding.ActivityStockOrderLogBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.utils.AuthorityChecker;
import com.paifa.operator.R;

import java.util.HashMap;
import java.util.Map;

public class StockOrderLogActivity extends StockOrderLogBaseActivity implements View.OnClickListener {

    private long orderId;

    /**
     * 需要显示的 Tabs 标题
     */
    private int[] tabTitleResIds;

    /**
     * The key is a tab's title resource id, and the same id as a string serves as the fragment
     * tag, so restored fragments can be matched back to their tabs.
     */
    private final Map<Integer, BaseFragment> fragments = new HashMap<>();

    private void initTabs() {
        // Both bit 0 and bit 1 of moduleFlag must be set: a moduleFlag of 3 passes, while 1 or 2
        // does not.
        boolean hasServeAndProductModule = (DIProvider.getStockManager().getSyncManager().getCorporationSetting().moduleFlag & 1) != 0 && (DIProvider.getStockManager().getSyncManager().getCorporationSetting().moduleFlag & 1 << 1) != 0;
        // 有权限且两个模块都开通时，才显示收付款记录
        if (AuthorityChecker.hasProductAuthority(32L) && hasServeAndProductModule) {
            // When the pay tab is present it comes first, so index 0 opens the pay record and the
            // tab indexes shift by one.
            tabTitleResIds = new int[]{R.string.pay_record, R.string.operate_record, R.string.warehousing_record};
        } else {
            tabTitleResIds = new int[]{R.string.operate_record, R.string.warehousing_record};
        }

        String[] tabTitles = new String[tabTitleResIds.length];
        for (int i = 0; i < tabTitleResIds.length; i++) {
            tabTitles[i] = getString(tabTitleResIds[i]);
        }
        binding.topBar.setTitlesRes(tabTitles);
    }

    @Override
    protected void onPreInit() {
        orderId = getIntent().getLongExtra("order_id", 0L);
    }

    @Override
    protected void onPostInit() {
        binding.topBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int index) {

            }

            @Override
            public void onTabSelect(int index) {
                showTab(index);
            }
        });
    }

    @Override
    protected void initData() {
        // This must run before the restore loop and showTab, since both read tabTitleResIds.
        initTabs();
        FragmentManager manager = getSupportFragmentManager();
        for (int titleResId : tabTitleResIds) {
            // The lookup uses the same tag string that showTab passes to add, so a fragment
            // already in the manager is reused instead of being added twice.
            Fragment restored = manager.findFragmentByTag(String.valueOf(titleResId));
            if (restored instanceof BaseFragment) {
                fragments.put(titleResId, (BaseFragment) restored);
            }
        }
        showTab(0);
    }

    private void showTab(int index) {
        // The index comes straight from the tab bar, so it must lie within tabTitleResIds.
        int titleResId = tabTitleResIds[index];
        if (titleResId == 0) {
            return;
        }

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        boolean shown = false;
        // In one transaction, the fragment matching the selected title is shown and every other
        // cached fragment is hidden.
        for (Map.Entry<Integer, BaseFragment> entry : fragments.entrySet()) {
            Integer i = entry.getKey();
            BaseFragment fragment = entry.getValue();
            if (i != null && i.equals(titleResId)) {
                transaction.show(fragment);
                shown = true;
            } else {
                transaction.hide(fragment);
            }
        }

        // When nothing is cached for this title, a fragment is created for the order, cached and
        // added with its tag, so later selections only toggle visibility.
        if (!shown) {                                                   // 如果没有在显示
            BaseMvpBindingFragment fragment = null;
            if (titleResId == R.string.operate_record) {
                fragment = StockOrderOperateFragment.newInstance(orderId);
            } else if (titleResId == R.string.pay_record) {
                fragment = StockOrderPayFragment.newInstance(orderId);
            } else if (titleResId == R.string.warehousing_record) {
                fragment = StockOrderWarehousingFragment.newInstance(orderId);
            }

            fragments.put(titleResId, fragment);
            transaction.add(R.id.fl_order_log, fragment, String.valueOf(titleResId));
        }

        // This commit still runs after the state has been saved, at the cost of the change being
        // lost if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The removal must come after this call, because the super call is what writes the
        // fragment state into the bundle.
        super.onSaveInstanceState(outState);
        // 不保存 Fragment 状态，重建时重新创建
        outState.remove("android:support:fragments");
    }

    @Override
    protected ActivityStockOrderLogBinding createBinding() {
        return ActivityStockOrderLogBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
    }
}
