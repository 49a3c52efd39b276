/*
 * Hosts the customer area of the main screen: a tab strip over a pager with up to three pages
 * (clue, customer, visitor), and a search bar that feeds whichever page is selected. The clue page
 * depends on one bit of the corporation's department flag, and the visitor tab depends on the
 * cloud setting. updateTabs rebuilds the strip when these change, and corporation events re-read
 * the flag and reload the adapter. Tab selection drives the pager, and page changes drive the
 * strip and the search-history key. The text listener uses currentTab to route queries to the
 * cached page fragments, which the adapter creates or recovers.
 */
package com.cytatix.operator.biz.customer;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.biz.MainDrawerFragment;
import com.cytatix.operator.biz.customer.clue.ClueFragment;
import com.cytatix.operator.biz.customer.customerlist.CustomerListFragment;
import com.cytatix.operator.biz.customer.visitor.VisitorListFragment;
import com.cytatix.operator.databinding.FragmentMainCustomersBinding;
import com.cytatix.operator.entity.TabBean;
import com.cytatix.operator.jsInterface.MainPageEvent;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.history.HistoryController;
import com.paifa.operator.R;

import app.base.ThreadManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class MainCustomersFragment extends HiltCustomerFragment implements View.OnClickListener {

    /**
     * Read by the adapter's getCount, getItemId and getItem, so a change must be followed by
     * notifyDataSetChanged, as refreshOnCorpChange does.
     */
    private boolean hasClueTab = false;
    /**
     * True when the host activity was started with the selectCustomer extra; the left button then
     * finishes the activity instead of opening the drawer.
     */
    private boolean selectMode;

    /**
     * Null until the adapter builds its page in getItem or recovers it in instantiateItem; the
     * search listener calls into these directly.
     */
    private CustomerListFragment customerFragment;
    private VisitorListFragment visitorFragment;
    private ClueFragment clueFragment;
    /**
     * Index of the selected pager page; the search listener maps it to a page fragment the same
     * way getItem does.
     */
    private int currentTab = 0;

    /**
     * Null until initData creates it, hence the null checks in saveSearchHistory and
     * onPageSelected.
     */
    private HistoryController searchHistory;// 搜索历史

    private void updateTabs() {
        // Tabs are clue (only with the department flag), customer, then visitor (only with cloud
        // on). The strip is rebuilt only when its tab count disagrees with the clue flag and the
        // cloud setting, and a single tab hides the strip.
        boolean showOnline = StoreDataUtils.getCorpRead().isHasCloud();
        // 至少要有一个tab,线上模式不一样的话需重新设置一下
        if (binding.commonTabLayout.getTabCount()
                != (hasClueTab ? 1 : 0) + 1 + (showOnline ? 1 : 0)) {
            // Example: with the clue flag on and cloud off, the expected count is 2. A fresh strip
            // with 0 tabs is rebuilt as clue and customer, currentTab ends at 1, and the strip
            // stays visible.
            ArrayList<CustomTabEntity> tabEntityList = new ArrayList<>();
            if (hasClueTab) {
                tabEntityList.add(new TabBean(getString(R.string.clue)));
            }
            tabEntityList.add(new TabBean(getString(R.string.customer)));
            if (showOnline) {
                tabEntityList.add(new TabBean(getString(R.string.visitor1)));
            }
            binding.commonTabLayout.setIndicatorAnimEnable(false);
            binding.commonTabLayout.setTabData(tabEntityList);
            // Without cloud, the visitor reference is dropped and selection falls back to the
            // first page.
            if (!showOnline) {
                visitorFragment = null;
                currentTab = 0;
            }
            // With the clue tab, the customer page at index 1 becomes the selection. An offscreen
            // limit of 3 keeps all pages alive.
            if (hasClueTab) {
                currentTab = 1;
                binding.viewPager.setOffscreenPageLimit(3);
            }
            binding.viewPager.setCurrentItem(currentTab);
            // Example: clue off and cloud off leave only the customer tab, so the strip is hidden.
            binding.commonTabLayout.setVisibility(tabEntityList.size() == 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        String character = KeyCodeUtils.keyCodeToString(keyCode);
        // A key that maps to a character, pressed while the search field is empty, opens the
        // search bar and seeds it with that character; the event is then consumed.
        if (!TextUtils.isEmpty(character) && TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
            binding.llSearch.setVisibility(View.VISIBLE);
            binding.rlTab.setVisibility(View.GONE);
            binding.cetSearch.setText(character);
            EditTextUtils.moveCursorToEnd(binding.cetSearch);
            return true;
        }
        return super.handleKeyUp(keyCode, event);
    }

    @Override
    protected FragmentMainCustomersBinding createBinding(LayoutInflater inflater, ViewGroup container,
                                                         Bundle savedInstanceState) {
        // getLayoutInflater goes through onGetLayoutInflater, so the binding uses the Hilt-wrapped
        // inflater rather than the one passed in.
        return FragmentMainCustomersBinding.inflate(getLayoutInflater());
    }

    // 切换至指定tab
    public void selectTabDelayed(int index) {
        // Hands the switch to ThreadManager's main-thread runner, since selectTab changes the
        // pager.
        ThreadManager.getInstance().runOnMain(() -> selectTab(index));
    }

    // 保存搜索历史
    public void saveSearchHistory() {
        // Child pages call this through the callbacks wired in the adapter; it does nothing before
        // initData.
        if (searchHistory != null) {
            //noinspection ConstantConditions
            searchHistory.addToHistory(binding.cetSearch.getText().toString());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            binding.llSearch.setVisibility(View.GONE);
            binding.rlTab.setVisibility(View.VISIBLE);
            // Only non-empty text is cleared; a null Editable is also reset to empty.
            if (binding.cetSearch.getText() == null
                    || !TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
                binding.cetSearch.setText("");// 清空搜索
            }
            EditTextUtils.hideKeyboardFor(binding.cetSearch);
        }
    }

    /**
     * Corporation data updates and switches both go to refreshOnCorpChange; without a thread mode,
     * these two subscribers run on the posting thread.
     */
    @Subscribe
    public void onCorpChangeEvent(BasicDataManager.CorpUpdateEvent event) {
        refreshOnCorpChange();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPreInit() {
        // Initial clue-tab flag; refreshOnCorpChange re-reads it later.
        hasClueTab = hasDepartmentFlag();
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.ivBack);
        // 右键（搜索）
        binding.rlTab.setRightOnClickListener((object) -> showSearchBar(object));
        // 侧边栏打开
        binding.rlTab.getLeftRelativeLayout().setOnClickListener(this::onNavigationClick);
        // 切换页面
        binding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                currentTab = position;
                // Only position 0 with the clue tab is the clue page; every other page gets the
                // customer hint.
                binding.cetSearch.setHint(hasClueTab && position == 0 ? R.string.new_search_clue_hint : R.string.new_search_customer_hint);
                // Setting the hint replaced any size span, so the span is applied again.
                applyHintTextSize();
                binding.viewPager.setCurrentItem(position);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the strip in step when the pager changes page from code, such as selectTab
                // or refreshOnCorpChange.
                binding.commonTabLayout.setCurrentTab(position);
                // setCurrentItem in updateTabs can fire this from initData before searchHistory is
                // created.
                if (null != searchHistory) {
                    // Each page type uses its own history key.
                    if (position == (hasClueTab ? 2 : 1)) {
                        searchHistory.setCacheKey("local.history.search.visitor");
                    } else if (hasClueTab && position == 0) {
                        searchHistory.setCacheKey("local.history.search.clue");
                    } else {
                        searchHistory.setCacheKey("local.history.search.customer");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the adapter's getItem mapping. The chosen fragment field must already
                // have been set by instantiateItem, since all three start null.
                if (currentTab == 0) {
                    if (hasClueTab) {
                        clueFragment.setSearchText(s.toString());
                    } else {
                        customerFragment.search(s.toString());
                    }
                } else if (hasClueTab && currentTab == 1) {
                    customerFragment.search(s.toString());
                } else {
                    visitorFragment.search(s.toString());
                }
            }
        });
        // Clearing through the field's clear control only hides the keyboard.
        binding.cetSearch.setOnClearListener(this::clearSearchInput);
    }

    @Override
    protected void initData() {
        if (LocaleUtils.isChinese()) {
            binding.commonTabLayout.setTextsize(16);
        } else {
            binding.commonTabLayout.setTextsize(13);
        }
        EventBus.getDefault().register(this);
        selectMode = requireActivity().getIntent().getBooleanExtra("selectCustomer", false);
        binding.rlTab.getLeftImageView().setImageResource(selectMode ? R.mipmap.back : R.mipmap.ic_menu);
        binding.viewPager.setScrollable(false);
        // The adapter must be set before updateTabs, since ViewPager ignores setCurrentItem while
        // it has no adapter.
        binding.viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));
        updateTabs();
        // Syncs the strip to currentTab explicitly, which also covers the case where updateTabs
        // rebuilt nothing.
        binding.commonTabLayout.setCurrentTab(currentTab);
        // The history created below starts with the customer key, which matches the page a first
        // rebuild selects: index 1 with the clue tab, index 0 without.
        applyHintTextSize();
        // 设置搜索记录
        searchHistory = HistoryController.create(requireContext(), binding.cetSearch, "local.history.search.customer");
    }

    @Subscribe
    public void onCorpChangeEvent(BasicDataManager.CorpSwitchEvent event) {
        refreshOnCorpChange();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorpChangeEvent(MainPageEvent event) {
        // Returns to the customer page, which is index 1 when the clue tab exists and 0 otherwise.
        currentTab = hasDepartmentFlag() ? 1 : 0;
        binding.commonTabLayout.setCurrentTab(currentTab);
        binding.viewPager.setCurrentItem(currentTab);
    }

    private void showSearchBar(Object object) {
        binding.llSearch.setVisibility(View.VISIBLE);
        binding.rlTab.setVisibility(View.GONE);
        EditTextUtils.showKeyboard(binding.cetSearch);
    }

    private void onNavigationClick(View v) {
        if (selectMode) {
            requireActivity().finish();
        } else {
            // Outside select mode, the left button asks for the drawer to open, tagging the event
            // with this activity's class.
            ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(requireActivity().getClass(), true));
        }
    }

    private void clearSearchInput() {
        EditTextUtils.hideKeyboardFor(binding.cetSearch);
    }

    private void selectTab(int index) {
        binding.viewPager.setCurrentItem(index);
    }

    /**
     * Pages follow the tab strip's order, and their fragments are kept in the outer fields so the
     * search listener can reach them.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Restored or reattached pages skip getItem, so the fields are taken from here.
            Object item = super.instantiateItem(container, position);
            if (item instanceof ClueFragment) {
                clueFragment = (ClueFragment) item;
            } else if (item instanceof CustomerListFragment) {
                customerFragment = (CustomerListFragment) item;
            } else if (item instanceof VisitorListFragment) {
                visitorFragment = (VisitorListFragment) item;
            }
            return item;
        }

        /**
         * FragmentPagerAdapter tags fragments by this id, so the customer page keeps id 1 at
         * position 0 or 1 and is found again when the clue tab appears or disappears.
         */
        @Override
        public long getItemId(int position) {
            // One id per page type: 0 clue, 1 customer, 2 visitor.
            return hasClueTab ? position : position + 1;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page, so instantiateItem
            // refreshes the fields for the new layout.
            return POSITION_NONE;
        }

        private Fragment ensureCustomerFragment() {
            // Shared by both positions the customer page can occupy, so only one instance is
            // created.
            if (customerFragment == null) {
                customerFragment = new CustomerListFragment();
                customerFragment.setHistoryDialog(MainCustomersFragment.this::saveSearchHistory);
            }
            return customerFragment;
        }

        @Override
        public int getCount() {
            // The visitor page is always counted, even when the strip hides its tab.
            return hasClueTab ? 3 : 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the child FragmentManager holds no fragment with this page's id; a
            // cached field is returned if one exists.
            if (position == 0) {
                if (hasClueTab) {
                    if (clueFragment == null) {
                        clueFragment = new ClueFragment();
                        clueFragment.setSaveHistoryListener(MainCustomersFragment.this::saveSearchHistory);
                    }
                    return clueFragment;
                } else {
                    return ensureCustomerFragment();
                }
            } else if (hasClueTab && position == 1) {
                return ensureCustomerFragment();
            }
            if (visitorFragment == null) {
                visitorFragment = new VisitorListFragment();
                visitorFragment.setHistoryView(MainCustomersFragment.this::saveSearchHistory);
            }
            return visitorFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    private void applyHintTextSize() {
        // Large screens keep the default hint size.
        if (ScreenUtils2.isLargeScreen(activity)) {
            return;
        }
        int lang = LocaleUtils.resolveLanguageId();
        // Size stays 0 unless the language id is 3, 4 or 5, in which case the hint shrinks to 10.
        int size = 0;
        // 这几种语言下缩小搜索提示字号
        if (lang == 3
                || lang == 5
                || lang == 4) {
            size = 10;
        }
        if (size == 0) {
            return;
        }
        CharSequence src = binding.cetSearch.getHint();
        SpannableStringBuilder builder = new SpannableStringBuilder(src);
        // The true argument makes the size dp-based, and the span covers the whole hint.
        Object span = new AbsoluteSizeSpan(size, true);
        builder.setSpan(span, 0, src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.cetSearch.setHint(builder);
    }

    private boolean hasDepartmentFlag() {
        // Tests a single bit of the corporation's departmentFlag.
        return (StoreDataUtils.getCorporationSetting().departmentFlag & 0x80000L) != 0;
    }

    private void refreshOnCorpChange() {
        boolean preHasClue = hasClueTab;
        boolean hasClueTab = hasDepartmentFlag();
        // With the clue tab, index 2 is the visitor page. The field still holds the old flag, so
        // the pager still has 3 pages, and index 2 is reset to 0 before the adapter can shrink to
        // 2.
        if (preHasClue && currentTab > 1) {
            currentTab = 0;
            binding.viewPager.setCurrentItem(currentTab);
        }
        this.hasClueTab = hasClueTab;
        // Rebuilds all pages with the new count and ids; updateTabs then rebuilds the strip only
        // if its tab count no longer matches.
        binding.viewPager.getAdapter().notifyDataSetChanged();
        updateTabs();
    }

}
