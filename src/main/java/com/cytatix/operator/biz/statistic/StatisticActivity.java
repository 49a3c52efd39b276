/*
 * Presents statistics as four views switched by a radio group: a summary in slot 0 and product,
 * customer and salesman rankings in slots 1 to 3. Each view is a fragment created when first
 * needed and shown or hidden in the R.id.fl_rank container. One StatisticQuery, holding the date
 * range, sort key and category code, is handed to each ranking fragment at creation. The date
 * picker, sort tabs and category popup then change it in place and repost it as an event through
 * ThreadManager. Search box clicks, text changes, clears and cancel go to whichever ranking
 * fragment is current. initData relies on the lists and slots that onPreInit builds.
 */
package com.cytatix.operator.biz.statistic;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.MainDrawerFragment;
import com.cytatix.operator.biz.statistic.customer.CustomerStatisticFragment;
import com.cytatix.operator.biz.statistic.product.ProductStatisticFragment;
import com.cytatix.operator.biz.statistic.salesman.SalesmanStatisticFragment;
import com.cytatix.operator.biz.statistic.summary.SummaryFragment;
import com.cytatix.operator.databinding.ActivityStatisticBinding;
import com.cytatix.operator.entity.TabBean;
import com.cytatix.operator.pojo.RankProductCategory;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.DownloadFileUtil2;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;

import app.base.ThreadManager;
import app.model.Selectable;
import com.flyco.tablayout.listener.OnTabSelectListener;

import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 订货 销量统计
 */
@Deprecated
public class StatisticActivity extends BaseMvpBindingActivity<ActivityStatisticBinding, StatisticFilterPresenter> implements RadioGroup.OnCheckedChangeListener,
        View.OnClickListener {

    /**
     * Start of the current range. It is initialised from DateUtils.getRangeByType(4), replaced by
     * the date picker, and mirrored into query.startDate.
     */
    private Date startDate;

    /**
     * End of the range; it is set and mirrored into query.endDate together with startDate.
     */
    private Date endDate;

    /**
     * Slot of the visible view, 0 to 3, set by showTab. Search forwarding does nothing while it is
     * 0, because the summary has no search.
     */
    private int currentTab = 0;

    /**
     * onPreInit puts keys 0 to 3 with null values, so size() is 4 and each key equals its index.
     * showTab loops over all four slots, and null means that fragment has not been created yet.
     */
    private SparseArray<Fragment> fragments;

    /**
     * TabBean titles built from tabItems in the same order, so tab position i matches tabItems
     * element i.
     */
    private ArrayList tabTitles;

    /**
     * Sort options from the presenter. Each element is cast to Selectable for its title and to
     * SelectableTitleItem for its key.
     */
    private List tabItems;

    /**
     * setCategories clears and refills this list rather than replacing it, so the object passed to
     * the category popup is the same one that later gets updated.
     */
    private List<RankProductCategory.Category> categories;

    //是否是最初的主页MainActivity
    private boolean isMainActivity;

    /**
     * One instance for the activity's whole life: ranking fragments receive it at creation, and
     * every filter change mutates it and posts it again.
     */
    private StatisticQuery query;

    private List dateShortcuts;
    /**
     * Built on the first showCategoryPopup call and reused after that.
     */
    private SimpleListPopupWindow categoryPopup;

    private void searchCurrentTab() {
        // Tab 0 matches no case, so the summary view ignores searches. Each ranking fragment names
        // its search method differently.
        String query = binding.cetSearch.getText().toString().trim();
        switch (currentTab) {
            case 1:
                ProductStatisticFragment productStatisticFragment = (ProductStatisticFragment) fragments.get(1);
                productStatisticFragment.onSearchConfirmed(query);
                break;
            case 2:
                CustomerStatisticFragment buyerStatisticFragment = (CustomerStatisticFragment) fragments.get(2);
                buyerStatisticFragment.searchWith(query);
                break;
            case 3:
                SalesmanStatisticFragment saleStatisticFragment = (SalesmanStatisticFragment) fragments.get(3);
                saleStatisticFragment.onSearchQueryChanged(query);
                break;
        }
    }

    private void checkFirstRadio() {
        if (binding != null) {
            // Checking the first child fires onCheckedChanged with that child's id. binding is
            // tested because this runs from a posted callback.
            RadioButton radioButton = (RadioButton) binding.rgStatistics.getChildAt(0);
            radioButton.setChecked(true);
        }
    }

    private void showProductRankUi() {
        binding.llRank.setVisibility(View.VISIBLE);
        // Only the product ranking offers a category filter; the customer and salesman variants
        // hide llCategory.
        binding.llCategory.setVisibility(View.VISIBLE);
        binding.cetSearch.setHint(R.string.search_product_rank_hint);
        binding.tvCancelSearch.setVisibility(View.GONE);
    }

    private void showCustomerRankUi() {
        binding.llRank.setVisibility(View.VISIBLE);
        binding.llCategory.setVisibility(View.GONE);
        binding.cetSearch.setHint(R.string.search_customer_rank_hint);
        binding.tvCancelSearch.setVisibility(View.GONE);
    }

    private void showSalesmanRankUi() {
        binding.llRank.setVisibility(View.VISIBLE);
        binding.llCategory.setVisibility(View.GONE);
        binding.cetSearch.setHint(R.string.search_salesman_rank_hint);
        binding.tvCancelSearch.setVisibility(View.GONE);
    }

    public ActivityStatisticBinding getStatisticBinding() {
        return binding;
    }

    @Override
    protected ActivityStatisticBinding createBinding() {
        return ActivityStatisticBinding.inflate(getLayoutInflater());
    }

    public void setCategories(List<RankProductCategory.Category> categories) {
        // An empty list leaves no categories, and the category button then calls
        // presenter.loadRankings again instead of opening the popup.
        this.categories.clear();
        if (!categories.isEmpty()) {
            // The first entry starts selected, which matches the default category label that
            // onCategorySelected shows for position 0.
            categories.get(0).setSelected(true);
        }

        this.categories.addAll(categories);
    }

    @Override
    protected StatisticFilterPresenter createPresenter() {
        return new StatisticFilterPresenter();
    }

    public void showCategoryPopup() {
        if (categoryPopup == null) {
            categoryPopup = new SimpleListPopupWindow(hostActivity, categories);
            categoryPopup.setOnItemSelectListener((position, selectable) -> onCategorySelected(position, selectable));
        }

        categoryPopup.show(hostActivity, binding.llCategory);
        binding.ivCategory.setSelected(true);
    }

    private void onCategorySelected(int position, Selectable selectable) {
        RankProductCategory.Category category = (RankProductCategory.Category) selectable;
        // Position 0 shows the generic category label instead of the item's name, but its code
        // still goes into the query. The whole query is then reposted.
        if (position != 0) {
            binding.tvCategoryName.setText(category.name);
        } else {
            binding.tvCategoryName.setText(getString(R.string.category));
        }

        query.categoryCode = category.code;
        ThreadManager.getInstance().postEvent(query);
    }

    @Override
    protected void onPreInit() {
        // Only a launch with the is_main_activity extra set to true runs the upgrade check at the
        // end of this method.
        isMainActivity = getIntent().getBooleanExtra("is_main_activity", false);

        categories = new ArrayList<>();
        tabTitles = new ArrayList<>();
        fragments = new SparseArray<>();

        // The null placeholders make all four keys exist before any fragment is built.
        fragments.put(0, null);
        fragments.put(1, null);
        fragments.put(2, null);
        fragments.put(3, null);

        dateShortcuts = presenter.createDateRangeOptions();

        long[] range = DateUtils.getRangeByType(4);
        startDate = new Date(range[0]);
        endDate = new Date(range[1]);

        tabItems = presenter.createSortOptions();
        for (int i = 0; i < tabItems.size(); i++) {
            tabTitles.add(new TabBean(((Selectable) tabItems.get(i)).getTitle()));
        }

        // Starts with the first sort option's key and a category code of 0; an empty option list
        // would throw IndexOutOfBoundsException here.
        query = new StatisticQuery(startDate, endDate, ((SelectableTitleItem) tabItems.get(0)).key, 0L);
        // Also called from the category button while categories is empty.
        presenter.loadRankings();

        if (isMainActivity) {
            addSubscription(DownloadFileUtil2.subscribeUpgradeCheck());
        }
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this,
                binding.llCategory,
                binding.llDate,
                binding.tvCancelSearch,
                binding.cetSearch);

        binding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position indexes tabItems directly, relying on tabTitles having been
                // built in the same order.
                SelectableTitleItem sortItem = (SelectableTitleItem) tabItems.get(position);
                query.tabKey = sortItem.key;
                ThreadManager.getInstance().postEvent(query);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Delayed text changes go to the current ranking fragment; slot 0 is ignored.
                switch (currentTab) {
                    case 1:
                        ProductStatisticFragment productStatisticFragment = (ProductStatisticFragment) fragments.get(1);
                        productStatisticFragment.onSearchTextChanged(s, start, before, count);
                        break;
                    case 2:
                        CustomerStatisticFragment buyerStatisticFragment = (CustomerStatisticFragment) fragments.get(2);
                        buyerStatisticFragment.onSearchTextChanged(s, start, before, count);
                        break;
                    case 3:
                        SalesmanStatisticFragment saleStatisticFragment = (SalesmanStatisticFragment) fragments.get(3);
                        saleStatisticFragment.onSearchTextChanged(s, start, before, count);
                        break;
                }
            }
        });

        // Clearing reruns searchCurrentTab with whatever text the box holds at that moment.
        binding.cetSearch.setOnClearListener(() -> searchCurrentTab());
    }

    @Override
    protected void initData() {
        binding.tvCategoryName.setText(R.string.category);
        binding.tvDate.setText(R.string.this_month);
        binding.rgStatistics.setOnCheckedChangeListener(this);
        // Posted, so the first radio is checked on a later main-thread pass, after this method has
        // finished setting up the tabs and the summary.
        binding.rgStatistics.post(() -> checkFirstRadio());
        binding.commonTabLayout.setTabData(tabTitles);
        binding.commonTabLayout.setCurrentTab(0);

        // When onPreInit has left this slot null, a new SummaryFragment is created and added here.
        // showTab(0) below then finds it and only calls show.
        Fragment summaryFragment = fragments.get(0);
        if (summaryFragment == null) {
            summaryFragment = SummaryFragment.newInstance();
        }
        fragments.put(0, summaryFragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_rank, summaryFragment);
        transaction.commitAllowingStateLoss();

        showTab(0);
    }

    @Override
    public void onBackPressed() {
        // The current search text is pushed to the ranking fragment before the drawer or exit
        // handling runs.
        searchCurrentTab();

        KpApp.getApp().closeDrawerOrExit(this, binding.drawerLayout);

        // On the summary view, Back posts the drawer-open event. On a ranking view it checks
        // rb_review, whose listener hides llRank and shows slot 0.
        if (currentTab == 0) {
            ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(getClass(), true));
        } else {
            binding.rgStatistics.check(R.id.rb_review);
        }
    }

    private void showTab(int position) {
        this.currentTab = position;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The index equals the key because keys 0 to 3 were inserted in order. For example, first
        // choosing the customer view with position 2 hides the summary, skips the empty slots 1
        // and 3, and creates and adds a CustomerStatisticFragment for the shared query.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (position == i) {
                if (fragment == null) {
                    switch (position) {
                        case 0:
                            fragment = SummaryFragment.newInstance();
                            break;
                        case 1:
                            fragment = ProductStatisticFragment.newInstance(query);
                            break;
                        case 2:
                            fragment = CustomerStatisticFragment.newInstance(query);
                            break;
                        case 3:
                            fragment = SalesmanStatisticFragment.newInstance(query);
                            break;
                    }
                    fragments.put(position, fragment);
                    transaction.add(R.id.fl_rank, fragment);
                } else {
                    transaction.show(fragments.get(i));
                }
            } else {
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
        }
        // All shows, hides and adds go out in one transaction, committed even if state has already
        // been saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.rb_review:
                // The summary hides the ranking bar at once. The ranking views switch first and
                // adjust the bar 100 ms later through postDelayed.
                binding.llRank.setVisibility(View.GONE);

                showTab(0);
                break;
            case R.id.rb_customer:
                showTab(2);
                binding.llRank.postDelayed(() -> showCustomerRankUi(), 100);
                break;
            case R.id.rb_product:
                showTab(1);
                binding.llRank.postDelayed(() -> showProductRankUi(), 100);
                break;
            case R.id.rb_salesman:
                showTab(3);
                binding.llRank.postDelayed(() -> showSalesmanRankUi(), 100);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_category:
                if (categories.size() == 0) {
                    presenter.loadRankings();
                } else {
                    showCategoryPopup();
                }
                break;
            case R.id.ll_date:
                showDatePicker();
                break;
            case R.id.cet_search:
                // 搜索
                binding.llBottom.setVisibility(View.GONE);
                // Empty text puts the screen into search mode, showing the cancel button and
                // hiding the sort tabs. If text is already typed, the tabs stay as they are.
                String query = binding.cetSearch.getText().toString().trim();
                if (TextUtils.isEmpty(query)) {
                    binding.tvCancelSearch.setVisibility(View.VISIBLE);
                    binding.commonTabLayout.setVisibility(View.GONE);
                }
                switch (currentTab) {
                    case 1:
                        ProductStatisticFragment productStatisticFragment = (ProductStatisticFragment) fragments.get(1);
                        productStatisticFragment.onSearchFocused(query);
                        break;
                    case 2:
                        CustomerStatisticFragment buyerStatisticFragment = (CustomerStatisticFragment) fragments.get(2);
                        buyerStatisticFragment.enterSearchMode(query);
                        break;
                    case 3:
                        SalesmanStatisticFragment saleStatisticFragment = (SalesmanStatisticFragment) fragments.get(3);
                        saleStatisticFragment.onSearchOpened(query);
                        break;
                }
                break;
            case R.id.tv_cancel_search:
                // 退出搜索
                binding.llBottom.setVisibility(View.VISIBLE);
                // The text is read before the box is cleared, so the fragment receives what was
                // typed, not an empty string.
                String query2 = binding.cetSearch.getText().toString().trim();
                binding.cetSearch.setText("");
                EditTextUtils.hideKeyboardFor(binding.cetSearch);
                binding.tvCancelSearch.setVisibility(View.GONE);
                binding.commonTabLayout.setVisibility(View.VISIBLE);
                switch (currentTab) {
                    case 1:
                        ProductStatisticFragment productStatisticFragment = (ProductStatisticFragment) fragments.get(1);
                        productStatisticFragment.onSearchSubmitted(query2);
                        break;
                    case 2:
                        CustomerStatisticFragment buyerStatisticFragment = (CustomerStatisticFragment) fragments.get(2);
                        buyerStatisticFragment.resetSearch(query2);
                        break;
                    case 3:
                        SalesmanStatisticFragment saleStatisticFragment = (SalesmanStatisticFragment) fragments.get(3);
                        saleStatisticFragment.onSearchSubmit(query2);
                        break;
                }
                break;
        }
    }

    private void showDatePicker() {
        PopupWindow popupWindow = DatePickerUtil.showDatePicker(hostActivity, new Date(0), startDate, endDate, 5, dateShortcuts,
                new DatePickerUtil.DateSelectListener() {
                    @Override
                    public void onRangeSelected(long startTimeMills, long endTimeMills, String title, int dateType) {
                        // A selection updates both the fields and the shared query before
                        // reposting it, and then relabels tvDate.
                        startDate = new Date(startTimeMills);
                        endDate = new Date(endTimeMills);
                        query.startDate = startDate;
                        query.endDate = endDate;
                        ThreadManager.getInstance().postEvent(query);

                        // Label choice: a non-empty shortcut title comes first. Next, a single
                        // yyyy-MM-dd date is shown when start and end fall on the same day.
                        // Otherwise both dates are joined by the R.string.to1 format.
                        if (!TextUtils.isEmpty(title)) {
                            binding.tvDate.setText(title);
                        } else if (DateUtils.isSameDay(startDate, endDate)) {
                            binding.tvDate.setText(DateUtils.formatDate(startDate, "yyyy-MM-dd"));
                        } else {
                            String start = DateUtils.formatTime(startTimeMills, "yyyy-MM-dd");
                            String end = DateUtils.formatTime(endTimeMills, "yyyy-MM-dd");
                            String range = String.format(getString(R.string.to1), start, end);
                            binding.tvDate.setText(range);
                        }
                    }

                    @Override
                    public void onDismiss() {
                        // Dismissing the picker clears the selected state on ivDate that was set
                        // at the end of showDatePicker.
                        binding.ivDate.setSelected(false);
                    }
                });

        ScreenUtils2.showPopupWindow(hostActivity, binding.llCategory, popupWindow);

        binding.ivDate.setSelected(true);
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //不保存 Fragment 状态
        outState.remove("android:support:fragments");
    }

    @Override
    protected void configImmersionBar(ImmersionBar mImmersionBar, boolean darkFont, int barEdge) {
        // darkFont and barEdge are not used. The status bar always gets dark font, with
        // R.id.stub_view as its status bar view.
        mImmersionBar.fitsSystemWindows(false).statusBarDarkFont(true, 1f).statusBarView(R.id.stub_view).init();
    }

    /**
     * Mutable filter posted as an event. Because one instance is reused, anything holding it sees
     * later changes to its fields.
     */
    public static class StatisticQuery {

        public String tabKey;
        public Date startDate;
        public Date endDate;
        /**
         * Category code; it starts at 0 and takes the selected category's code.
         */
        public Long categoryCode;

        StatisticQuery() {
        }

        StatisticQuery(Date startDate, Date endDate, String tabKey, Long categoryCode) {
            this.startDate = startDate;
            this.endDate = endDate;
            this.tabKey = tabKey;
            this.categoryCode = categoryCode;
        }
    }
}
