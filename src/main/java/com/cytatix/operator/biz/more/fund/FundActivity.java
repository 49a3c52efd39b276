/*
 * Hosts the fund flow screen: up to three tab fragments (collection, income, pay), each shown only
 * when the user holds its authority. searchHints and fragments are filled side by side in
 * setupTabs, so a tab position indexes both lists and selectedTab picks the visible fragment and
 * its search hint. One FlowQuery object is passed to every fragment at creation, and text typed in
 * the search box is written into it and applied to the selected fragment only. The top-right menu
 * switches between the tab row and the search bar, or starts printing the selected tab's list
 * after a confirmation dialog.
 */
package com.cytatix.operator.biz.more.fund;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.MainDrawerFragment;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragment;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragment;
import com.cytatix.operator.biz.more.fund.payflow.PayFlowFragment;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.databinding.ActivityFundBinding;
import com.cytatix.operator.entity.TabBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.itemListPop.ItemListPopupWindow;
import com.cytatix.operator.widget.itemListPop.PopItem;
import com.paifa.operator.R;

import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class FundActivity extends Hilt_FundActivity implements View.OnClickListener {
    ActivityFundBinding binding;
    private Activity activity;
    /**
     * Search hint per tab, kept in the same order as fragments.
     */
    private List searchHints;
    private List fragments;
    /**
     * Position of the shown tab; used to index both searchHints and fragments.
     */
    private int selectedTab = 0;

    private ItemListPopupWindow itemListPopup;
    private List popupItems;

    public static class FlowQuery {
        public String keyword;

        FlowQuery() {}
    }
    /**
     * Shared by every tab fragment; keyword is null when the search box is empty.
     */
    private FlowQuery queryParams;


    @Override
    protected ActivityFundBinding inflateContentBinding() {
        binding = ActivityFundBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, then posts an event asking the main drawer to open
        // for this activity class.
        KpApp.getApp().closeDrawerOrExit(this, getDrawerLayout());
        ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(getClass(), true));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(activity.getClass(), true));
                break;
            case R.id.iv_more:
                showMoreMenu();
                break;
            case R.id.iv_exit_search:
                // Clears the box only when it holds text (or reports null text), so an already
                // empty box is not reset again.
                if (binding.cetSearch.getText() == null
                        || !TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
                    binding.cetSearch.setText("");
                }
                EditTextUtils.hideKeyboardFor(binding.cetSearch);
                setSearchMode(false);
                break;
            default:
        }
    }

    @Override
    public void initEvents() {
        activity = this;

        // setupTabs appends to these lists and passes queryParams to each fragment, so they must
        // be created before setupTabs runs.
        searchHints = new ArrayList();
        fragments = new ArrayList();

        queryParams = new FlowQuery();

        popupItems = new ArrayList();
        // Each item carries an icon resource id, which onMenuItemSelected uses to tell the actions
        // apart.
        popupItems.add(new PopItem(getString(R.string.search), R.mipmap.white_search));
        popupItems.add(new PopItem(getString(R.string.print), R.mipmap.white_print));
    }

    @Override
    public void initData() {
        setClickListeners(this, binding.ivMenu, binding.ivMore, binding.ivExitSearch);

        binding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectedTab = position;
                showSelectedTab();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box sets the keyword to null rather than an empty string before the
                // query is pushed to the current tab.
                queryParams.keyword = TextUtils.isEmpty(s.toString()) ? null : s.toString();
                applyQuery();
            }
        });
        binding.cetSearch.setOnClearListener(this::hideSoftInput);
    }

    @Override
    public void initViews() {
        setupTabs();
        setSearchMode(false);
    }

    private void setupTabs() {
        // authority flags for the collection, income and pay tabs
        boolean collectShow = AuthorityChecker.hasOrderAuthority(65536L);
        boolean incomeShow = AuthorityChecker.hasOrderAuthority(8192L);
        boolean payShow = AuthorityChecker.hasOrderAuthority(4096L);
        // bit 2 of the module flag also gates the pay tab
        boolean payEnable = (DIProvider.getStockManager().getSyncManager().getCorporationSetting().moduleFlag & 2) != 0;

        binding.commonTabLayout.setTextBold(1);

        List tabNames = new ArrayList<>();

        // The three blocks add tab name, hint and fragment together, which keeps the lists
        // aligned: with only income and pay granted, position 0 is the income fragment and
        // position 1 the pay fragment.
        if (collectShow) {
            tabNames.add(getString(R.string.collect));
            searchHints.add(getString(R.string.search_fund_hint));
            fragments.add(AllFlowFragment.newInstance(queryParams));
        }
        if (incomeShow) {
            tabNames.add(getString(R.string.receive));
            searchHints.add(getString(R.string.search_fund_hint1));
            fragments.add(IncomeFlowFragment.newInstance(queryParams));
        }
        if (payShow && payEnable) {
            tabNames.add(getString(R.string.pay));
            searchHints.add(getString(R.string.search_fund_hint2));
            fragments.add(PayFlowFragment.newInstance(queryParams));
        }

        // A single tab needs no switcher, so its name is shown as a plain title instead.
        if (tabNames.size() == 1) {
            binding.commonTabLayout.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText((CharSequence) tabNames.get(0));
        } else {
            // With two tabs the tab bar is narrowed by an 80dp margin on each side; with three it
            // keeps its layout width.
            if (tabNames.size() == 2) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.commonTabLayout.getLayoutParams();
                params.leftMargin = getResources().getDimensionPixelOffset(R.dimen.dp_80);
                params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp_80);
                binding.commonTabLayout.setLayoutParams(params);
            }

            int size = tabNames.size();
            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                tabEntities.add(new TabBean((String) tabNames.get(i)));
            }
            binding.commonTabLayout.setVisibility(View.VISIBLE);
            binding.tvTitle.setVisibility(View.GONE);
            binding.commonTabLayout.setTabData(tabEntities);
            binding.commonTabLayout.setCurrentTab(0);
        }

        // All fragments are added to the container once; switching tabs afterwards only shows and
        // hides them, so their state is kept.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : (List<Fragment>) fragments) {
            transaction.add(R.id.fl_fund, fragment);
        }
        // Commits even when the activity state has already been saved, accepting that this change
        // may not be restored.
        transaction.commitAllowingStateLoss();
        // Hides every fragment except the one at selectedTab, which is 0 here.
        showSelectedTab();
    }

    private void showSelectedTab() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment child = (Fragment) fragments.get(i);
            if (selectedTab == i) {
                // Only the fragment at selectedTab is shown; all others in the list are hidden in
                // the same transaction.
                transaction.show((Fragment) fragments.get(i));
            } else {
                transaction.hide(child);
            }
        }
        transaction.commitAllowingStateLoss();
        // The hint follows the tab, since each tab has its own entry in searchHints.
        binding.cetSearch.setHint((CharSequence) searchHints.get(selectedTab));
    }

    private void applyQuery() {
        ((FlowPage) fragments.get(selectedTab)).applyQuery(queryParams);
    }

    private void hideSoftInput() {
        EditTextUtils.hideKeyboard(activity);
    }

    private void setSearchMode(boolean isSearchMode) {
        binding.llSearch.setVisibility(isSearchMode ? View.VISIBLE : View.GONE);
        // The search bar and the tab row are never visible together.
        binding.rlTab.setVisibility(!isSearchMode ? View.VISIBLE : View.GONE);
    }

    private void showMoreMenu() {
        // The popup and its listener are created once and reused; its items are set again on every
        // show.
        if (itemListPopup == null) {
            itemListPopup = new ItemListPopupWindow(activity);
            itemListPopup.setOnSelectListener(index -> onMenuItemSelected(index));
        }
        itemListPopup.setItems(popupItems);
        itemListPopup.showAtTopRight(activity);
    }

    private void onMenuItemSelected(int index) {
        switch (index) {
            // The cases compare against icon resource ids, so they match only when the listener
            // passes the chosen PopItem's icon id.
            case R.mipmap.white_search:
                setSearchMode(true);
                EditTextUtils.showKeyboard(binding.cetSearch);
                break;
            case R.mipmap.white_print:
                printFlow();
                break;
            default:
        }
    }

    private void printFlow() {
        FlowPage current = (FlowPage) fragments.get(selectedTab);
        // A tab with nothing to print shows a message and opens no dialog.
        if (current.getPrintCount() == 0) {
            showToastResId(R.string.no_print_flow);
            return;
        }
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
                .setTitle(String.format(getString(R.string.print_flow_confirm), current.getPrintCount()))
                .create(this);
        twoButtonDialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                // The last value sent to the print screen marks the source: 0 for all flows, 1 for
                // income, 2 for pay; any tab that is neither of the first two is handled as the
                // pay fragment.
                if (current instanceof AllFlowFragment) {
                    FundPageRequest request = ((AllFlowFragment) current).getRequest();
                    // The request handed to the print screen is the result of
                    // SerializeUtils.copyObject on the fragment's request, not the fragment's own
                    // object.
                    PrintEntryActivity.startPrintFund(activity, (FundPageRequest) SerializeUtils.copyObject(request), 0);
                } else if (current instanceof IncomeFlowFragment) {
                    FinancePageRequest copy = ((IncomeFlowFragment) current).getRequest();
                    PrintEntryActivity.startPrintFinance(activity, (FinancePageRequest) SerializeUtils.copyObject(copy), 1);
                } else {
                    FinancePageRequest copy = ((PayFlowFragment) current).getFinanceRequestCopy();
                    PrintEntryActivity.startPrintFinance(activity, (FinancePageRequest) SerializeUtils.copyObject(copy), 2);
                }
            }
        });
        twoButtonDialog.show();
    }
}
