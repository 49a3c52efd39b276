package com.cytatix.operator.biz.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.ResultCallback;
import app.base.ThreadManager;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.MainDrawerFragment;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragment;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.biz.order.orderlist.OrderListFragment;
import com.cytatix.operator.databinding.FragmentMainOrdersBinding;
import com.cytatix.operator.entity.TabBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 订单页面
 *
 */


public class MainOrdersFragment extends InjectedFragment implements View.OnClickListener {


    /**
     * Initial capacity of fragments; the pager always holds both pages, whatever the tab count.
     */
    private final int pageCount = 2;
    private OrderListFragment orderListFragment;
    private CloudOrderFragment cloudOrderFragment;
    private List fragments;
    private MainActivity mainActivity;

    public interface RefreshCallback {
        void onRefresh();
    }

    /**
     * Safe to call repeatedly: tabs are rebuilt only when the count no longer matches the cloud
     * setting.
     */
    private void refreshTabs() {
        boolean hasCloudEnable = StoreDataUtils.getCorpRead().isHasCloud();

        // 当tab数据为0或者有无云订单的状态与tabCount不符合时，重新设置tab
        if (binding.commonTabLayout.getTabCount() == 0 ||
                (hasCloudEnable && binding.commonTabLayout.getTabCount() != 2) ||
                (!hasCloudEnable && binding.commonTabLayout.getTabCount() == 2)) {

            ArrayList<CustomTabEntity> tabItemList = new ArrayList<>();
            tabItemList.add(new TabBean(getString(R.string.order)));
            if (hasCloudEnable) {
                tabItemList.add(new TabBean(getString(R.string.pending_cloud_order)));
            }

            // 当tab数量强制切换时，置为第一页
            if (binding.commonTabLayout.getTabCount() != 0) {
                // cloudOrderFragment must already exist here, so initData creates it before the
                // first refreshTabs.
                binding.viewPager.setCurrentItem(0);
                binding.rlTop.setVisibility(View.VISIBLE);
                cloudOrderFragment.setSearchVisible(false);
            }

            binding.commonTabLayout.setIndicatorAnimEnable(false);
            binding.commonTabLayout.setTabData(tabItemList);
            // A single tab hides the tab bar; the cloud page stays in the pager but cannot be
            // reached by tab.
            binding.commonTabLayout.setVisibility(tabItemList.size() == 1 ? View.GONE : View.VISIBLE);
        }
    }

    private void openDrawer(View view) {
        ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(getActivity().getClass(), true));
    }

    private void showTopBar() {
        binding.rlTop.setVisibility(View.VISIBLE);
    }

    private void showTopBarForCloud() {
        binding.rlTop.setVisibility(View.VISIBLE);
    }

    private void toggleVoiceBroadcast() {
        showLoadingDialog("");
        int voiceBroadcast = DIProvider.getStockManager().getSyncManager().getStaffConfig().voiceBroadcast;
        boolean isSelected = binding.ivVoice.isSelected();
        // Bit 0 is toggled and other bits are kept. Example: 6 becomes 7 when unselected; 7
        // becomes 6 when selected.
        int newMode = isSelected ? voiceBroadcast & ~1 : voiceBroadcast | 1;

        addSubscription(DIProvider.getStockManager().getSyncManager().updateStaffVoiceBroadcast(newMode, new ResultCallback<StaffConfig>() {
            @Override
            public void onSuccess(StaffConfig staffConfig) {
                dismissDialog();
                // The icon is set from the stored config rather than the attempted value, so it
                // matches what the server accepted.
                binding.ivVoice.setSelected((DIProvider.getStockManager().getSyncManager().getStaffConfig().voiceBroadcast & 1) != 0);
            }


            @Override
            public void onError(Throwable error) {
                dismissDialog();
                // The same re-read on error returns the icon to the unchanged stored state.
                binding.ivVoice.setSelected((DIProvider.getStockManager().getSyncManager().getStaffConfig().voiceBroadcast & 1) != 0);
            }
        }));
    }

    @Override
    protected FragmentMainOrdersBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentMainOrdersBinding.inflate(inflater);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_search) {
            // Search replaces the top bar on whichever page is showing.
            binding.rlTop.setVisibility(View.GONE);
            if (binding.viewPager.getCurrentItem() == 0) {
                orderListFragment.setSearchVisible(true);
            } else {
                cloudOrderFragment.setSearchVisible(true);
            }
        } else if (id == R.id.iv_voice) {
            StatisticsUtils.onEvent("Set_More_BroadcastMod");
            toggleVoiceBroadcast();
        }
    }

    @Subscribe
    public void onCloudOrderVoiceSettingEvent(VoiceBroadcastActivity.BroadcastModeEvent event) {
        binding.ivVoice.setSelected((DIProvider.getStockManager().getSyncManager().getStaffConfig().voiceBroadcast & 1) != 0);
    }

    @Subscribe
    public void onCorpChangeEvent(BasicDataManager.CorporationEvent event) {
        refreshTabs();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the EventBus.getDefault().register(this) call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (orderListFragment != null) {
            // Restores the search bar if the order page still holds search text.
            if (binding.viewPager.getCurrentItem() == 0 && orderListFragment.hasSearchText()) {
                binding.rlTop.setVisibility(View.GONE);
                orderListFragment.setSearchVisible(true);
            }
            // Forwards the change to the child by hand.
            orderListFragment.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onPostInit() {
        setClickListeners(this, binding.ivSearch, binding.ivVoice);
        binding.rlTop.getLeftRelativeLayout().setOnClickListener(this::openDrawer);
        binding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Going back to the order page with pending search text shows search instead of
                // the top bar.
                if (position == 0 && orderListFragment.hasSearchText()) {
                    binding.rlTop.setVisibility(View.GONE);
                    orderListFragment.setSearchVisible(true);
                }
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step when the page is changed in code.
                binding.commonTabLayout.setCurrentTab(position);
                // Voice icon visibility changes only for this countryId; otherwise it is left as
                // it is.
                if (AppManager.getInstance().getSyncManager().getCorpRead().getCountryId() == 17230L) {
                    binding.ivVoice.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 判断是否需要默认跳转到无云订单界面
        if ((StoreDataUtils.getCorpRead().isHasCloud() && mainActivity.cloudOrderCount > 0)) {
            // Opens the cloud page first when cloud is on and there are cloud orders.
            binding.viewPager.setCurrentItem(1);
            if (AppManager.getInstance().getSyncManager().getCorpRead().getCountryId() == 17230L) {
                binding.ivVoice.setVisibility(View.VISIBLE);
            }
        } else {
            ShoppingCart shoppingCart = DIProvider.getStockManager().getOrderManager().getCart();
            // A null or visitor cart keeps the top bar visible.
            if (shoppingCart == null || shoppingCart.isVisitor()) {

            } else {
                binding.rlTop.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void initData() {
        if (LocaleUtils.isChinese()) {
            // Tab text is 16 for Chinese, 13 otherwise.
            binding.commonTabLayout.setTextsize(16);
        } else {
            binding.commonTabLayout.setTextsize(13);
        }
        fragments = new ArrayList<>(pageCount);
        orderListFragment = new OrderListFragment();
        cloudOrderFragment = new CloudOrderFragment();
        fragments.add(orderListFragment);
        fragments.add(cloudOrderFragment);

        // Both callbacks bring back the top bar when a child closes its search.
        orderListFragment.setOrdersCallback(this::showTopBar);
        cloudOrderFragment.setSearchCallback(this::showTopBarForCloud);


        refreshTabs();

        binding.commonTabLayout.setCurrentTab(0);

        EventBus.getDefault().register(this);
        mainActivity = ((MainActivity) getActivity());
        // 设置声音播报视图显示
        binding.ivVoice.setSelected((DIProvider.getStockManager().getSyncManager().getStaffConfig().voiceBroadcast & 1) != 0);
        // Not swipeable; pages change only through tab selection or code.
        binding.viewPager.setScrollable(false);
        binding.viewPager.setAdapter(new OrderPagerAdapter(getChildFragmentManager()));
    }

    private class OrderPagerAdapter extends FragmentPagerAdapter {

        OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the tab layout, so the pager supplies none.
            return "";
        }
    }

}
