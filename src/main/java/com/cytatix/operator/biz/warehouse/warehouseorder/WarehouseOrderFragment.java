/*
 * Hosts warehouse order pages in a ViewPager, with a tab strip, a single title or neither, plus a
 * search bar that takes the place of the tab row. initData builds the page list from authority and
 * sync flags, and onPostInit wires the tab, pager and search listeners. The selected page, held in
 * currentFragment, receives each keyword and gives the hint and history key for the shared
 * HistoryController. Each page calls back through its history panel to save the current search
 * text.
 */
package com.cytatix.operator.biz.warehouse.warehouseorder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.biz.MainDrawerFragment;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragment;
import com.cytatix.operator.databinding.FragmentWarehouseOrderBinding;
import com.cytatix.operator.entity.TabBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.history.HistoryController;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import app.base.ThreadManager;

public class WarehouseOrderFragment
    extends HiltInjectableFragment
    implements View.OnClickListener {

  /**
   * Filled in during attach through HiltInjectableFragment.injectIfNeeded.
   */
  @Inject
  BasicDataManager orderManager;

  private Activity hostActivity;

  /**
   * Raw list whose order matches tab and pager positions; every element is cast to both
   * WarehouseOrderBaseFragment and Fragment.
   */
  private List fragments;
  /**
   * Null until initData finds at least one page.
   */
  private WarehouseOrderBaseFragment currentFragment;
  /**
   * Created only when there is at least one page.
   */
  private HistoryController historyHelper;

  private void hideKeyboard() {
    EditTextUtils.hideKeyboard(hostActivity);
  }

  private void applySearchText() {
    // Saves the box text under the current page's history key; requireNonNull throws if the box
    // has no text object.
    historyHelper.addToHistory(Objects.requireNonNull(binding.cetSearch.getText()).toString());

  }

  @Override
  protected FragmentWarehouseOrderBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // getLayoutInflater goes through onGetLayoutInflater in HiltInjectableFragment, so these views
    // get the Hilt context wrapper; the container is not used.
    return FragmentWarehouseOrderBinding.inflate(getLayoutInflater());
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.iv_exit_search) {//退出搜索
      // Leaves an already empty box alone and resets it otherwise.
      if (binding.cetSearch.getText() == null || !TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
        binding.cetSearch.setText("");
      }
      EditTextUtils.hideKeyboardFor(binding.cetSearch);
      binding.rlTab.setVisibility(View.VISIBLE);
      binding.llSearch.setVisibility(View.GONE);
    } else if (id == R.id.iv_menu) {
      // Posts an OpenDrawerEvent carrying the host activity's class and true.
      ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(getActivity().getClass(), true));
    } else if (id == R.id.iv_search) {
      binding.rlTab.setVisibility(View.GONE);
      binding.llSearch.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onPostInit() {
    setClickListeners(this, binding.ivMenu, binding.ivSearch, binding.ivExitSearch);

    binding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        // The pager's page listener then updates the hint and history key.
        binding.viewPager.setCurrentItem(position);
      }

      @Override
      public void onTabReselect(int position) {
      }
    });
    binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // The strip is hidden when there are fewer than two pages, so it is only synced while
        // shown.
        if (binding.commonTabLayout.getVisibility() == View.VISIBLE) {
          binding.commonTabLayout.setCurrentTab(position);
        }
        currentFragment = (WarehouseOrderBaseFragment) fragments.get(position);
        binding.cetSearch.setHint(currentFragment.getSearchHint());
        // Each page keeps its own search history list.
        historyHelper.setCacheKey(currentFragment.getHistoryKey());
      }
    });

    binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing is forwarded while no page is selected.
        ConditionalRunner
            .runIfNotNull(currentFragment, f -> f.onSearchKeyword(s.toString()));
      }
    });

    // Clearing the box also hides the keyboard.
    binding.cetSearch.setOnClearListener(this::hideKeyboard);
  }

  @Override
  protected void initData() {
    // The tab text is 16 in a Chinese locale and 13 otherwise.
    if (LocaleUtils.isChinese()) {
      binding.commonTabLayout.setTextsize(16);
    } else {
      binding.commonTabLayout.setTextsize(13);
    }
    // Cached for hideKeyboard.
    this.hostActivity = getActivity();
    ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    String[] titles = {getString(R.string.transfer_order)};
    fragments = new ArrayList<>();
    // The transfer page is added only when all three checks pass; otherwise the list stays empty
    // and no tab or title is shown.
    if (AuthorityChecker.hasUltimateTransferAuthority()
        && DIProvider.getStockManager().getSyncManager().hasDepartmentFlag()
        && DIProvider.getStockManager().getSyncManager().hasMultipleStaffs()) {
      fragments.add(new TransferOrderListFragment());
      tabs.add(new TabBean(titles[0]));
    }

    // Swiping is turned off, so pages change through tab selection.
    binding.viewPager.setScrollable(false);
    TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
    binding.viewPager.setAdapter(adapter);
    // The limit equals the page count, so every page stays alive off screen.
    binding.viewPager.setOffscreenPageLimit(fragments.size());
    // With no pages, currentFragment and historyHelper stay null.
    if (!fragments.isEmpty()) {
      currentFragment = (WarehouseOrderBaseFragment) fragments.get(0);
      historyHelper = HistoryController.create(requireContext(), binding.cetSearch, currentFragment.getHistoryKey());
    }
    //设置选项卡
    if (tabs.size() == 1) {
      binding.tvTitle.setVisibility(View.VISIBLE);
      binding.tvTitle.setText(tabs.get(0).getTabTitle());
      binding.commonTabLayout.setVisibility(View.GONE);
    } else {
      binding.tvTitle.setVisibility(View.GONE);
      if (tabs.size() == 0) {
        binding.commonTabLayout.setVisibility(View.GONE);
      } else {
        binding.commonTabLayout.setVisibility(View.VISIBLE);
        binding.commonTabLayout.setTabData(tabs);
        binding.commonTabLayout.setCurrentTab(0);
      }
    }
    // Every page gets the same callback, so closing its history panel saves the current search
    // text.
    for (Object fragment : fragments) {
      ((WarehouseOrderBaseFragment) fragment).setHistoryPanel(this::applySearchText);
    }
  }

  /**
   * Reads fragments at call time, so it must be set before the adapter is attached.
   */
  private class TabPagerAdapter extends FragmentPagerAdapter {

    TabPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      // Titles are empty because the tab layout or title view shows them instead.
      return "";
    }
  }
}
