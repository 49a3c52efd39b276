/*
 * Hosts an order's detail screen as two swipeable pages, a detail fragment and an invoice preview
 * fragment, kept in step with a two-tab bar. onPreInit reads the order id and source type from the
 * launching intent, and initData needs them already set because it passes both to the two
 * fragments it creates. The tab listener moves the pager and the page listener moves the tab bar,
 * so either control drives the other. Other code reaches the preview through refreshPreview and
 * the top bar's right-hand area through getTopRightView.
 */
package com.cytatix.operator.biz.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.cytatix.operator.adapter.ViewPagerAdapter;
import com.cytatix.operator.biz.order.orderdetail.OrderDetailFragment;
import com.cytatix.operator.biz.order.orderdetail.OrderPreviewFragment;
import com.cytatix.operator.databinding.ActivityOrderDetailBinding;
import com.cytatix.operator.entity.TabBean;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.utils.LocaleUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OrderDetailActivity extends InjectedActivity implements View.OnClickListener {
    /**
     * Sizes the fragment list; initData always adds exactly two pages, matching the two tabs built
     * in initTabs.
     */
    private final int tabCount = 2;
    private List titles;
    private List fragments;
    private OrderDetailFragment detailFragment;
    private OrderPreviewFragment previewFragment;
    private long orderId;
    public String title;
    private int fromType;


    private void initTabs() {
        // Guarded on an empty tab bar so repeat calls, such as from onCorpChangeEvent, do not
        // append a second set of tabs.
        if (binding.commonTabLayout.getTabCount() == 0) {
            ArrayList<CustomTabEntity> list = new ArrayList<>();
            list.add(new TabBean(getString(R.string.order_detail)));
            list.add(new TabBean(getString(R.string.invoice_preview)));
            binding.commonTabLayout.setIndicatorAnimEnable(false);
            binding.commonTabLayout.setTabData(list);
            binding.commonTabLayout.setVisibility(list.size() == 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // A missing extra leaves the id at 0 and the type at 0, and both values go straight to the
        // fragments.
        orderId = getIntent().getLongExtra("order_id", 0L);
        fromType = getIntent().getIntExtra("from_type", 0);
    }


    @Override
    public void onPostInit() {
        binding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the preview tab at position 1 calls loadPreview, so a second tap on
                // that tab reloads the invoice preview.
                binding.viewPager.setCurrentItem(position);
                if (position == 1) {
                    previewFragment.loadPreview();
                }
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors a swipe onto the tab bar so the highlighted tab matches the visible
                // page.
                binding.commonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
        if (LocaleUtils.isChinese()) {
            binding.commonTabLayout.setTextsize(16);
        } else {
            binding.commonTabLayout.setTextsize(13);
        }
        fragments = new ArrayList(tabCount);
        titles = new ArrayList();
        detailFragment = OrderDetailFragment.newInstance(orderId, fromType);
        previewFragment = OrderPreviewFragment.Companion.newInstance(orderId, fromType);
        // The titles are empty placeholders; the labels the user sees come from the TabBean
        // entries set in initTabs.
        titles.add("");
        titles.add("");
        // Fragment order must match tab order: index 0 is the detail page and index 1 the preview,
        // which onTabReselect relies on.
        fragments.add(detailFragment);
        fragments.add(previewFragment);
        initTabs();
        binding.commonTabLayout.setCurrentTab(0);
        binding.viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), titles, fragments));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Subscribe
    public void onCorpChangeEvent(BasicDataManager.CorporationEvent event) {
        initTabs();
    }

    @Override
    protected ActivityOrderDetailBinding createBinding() {
        return ActivityOrderDetailBinding.inflate(getLayoutInflater());
    }

    public View getTopRightView() {
        return binding.rlTop.getRightRelativeLayout();
    }

    /*外部调用刷新预览接口*/
    public void refreshPreview(int type, long id) {
        // previewFragment is only assigned in initData, so calls arriving before that are ignored.
        if (previewFragment != null) {
            previewFragment.updatePreview(type, id);
        }
    }

}
