/*
 * Shows a bottom sheet with a tab strip over a ViewPager of list fragments: a clue list when a
 * department flag is set, and always a customer list. onViewCreated builds two parallel lists, tab
 * titles and fragments, then wires the tabs and the pager to follow each other. The dialog
 * registers with EventBus while building its fragments and unregisters on dismiss. In between, a
 * clue or customer selection event, or a tap on the cancel icon or the root view, closes it.
 * onStart sizes the sheet.
 */
package com.cytatix.operator.biz.outBoundDelivery.create;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cytatix.operator.biz.outBoundDelivery.create.selectClue.ClueListFragment;
import com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer.CustomerListFragment;
import com.cytatix.operator.databinding.FragmentSelectLenderBinding;
import com.cytatix.operator.entity.TabBean;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SelectLenderDialog extends BottomSheetDialogFragment implements View.OnClickListener{

    private FragmentSelectLenderBinding binding;

    /**
     * Holds TabBean entries for the tab strip. This list and fragments are filled in the same
     * order, so index i in one matches index i in the other.
     */
    private ArrayList tabTitles = new ArrayList<>();
    private List fragments = new ArrayList<>();
    private boolean hasClueTab = false;

    private ClueListFragment clueFragment;
    private CustomerListFragment customerFragment;

    private void initFragments() {
        // the clue tab is shown only when the department has the clue flag
        hasClueTab = (StoreDataUtils.getCorpSettingRead().getDepartmentFlag() & 0x80000L) != 0L;

        // With the flag set, the tabs are clue then customer, at positions 0 and 1. Without it,
        // only the customer list exists, at position 0.
        if (hasClueTab) {
            tabTitles.add(new TabBean(getString(R.string.clue)));
            clueFragment = new ClueListFragment();
            fragments.add(clueFragment);
        }

        tabTitles.add(new TabBean(getString(R.string.customer)));
        customerFragment = new CustomerListFragment();
        fragments.add(customerFragment);

        // Paired with the unregister in onDismiss, so the subscriber methods receive events from
        // view creation until dismissal.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        binding.tabLayout.setTabData(tabTitles);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab clicks move the pager, and the page listener below moves the tab strip back,
                // keeping both on the same position.
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.viewPager.setAdapter(new LenderPagerAdapter(getChildFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                          }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
                binding.tabLayout.postDelayed(() -> {
                    resetState();
                }, 200);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts at position 0: the clue list when present, otherwise the customer list.
        binding.viewPager.setCurrentItem(0);

        // A tap on the root view also reaches onClick and closes the dialog, not just a tap on the
        // cancel icon.
        binding.root.setOnClickListener(this);
        binding.ivCancel.setOnClickListener(this);
    }

    private static void resetState() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragments();
        initViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSelectLenderBinding.inflate(getLayoutInflater(), container, false);
        return binding.root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_cancel || i == R.id.root) {
            dismiss();
        }
    }

    /**
     * 接收信息
     */
    @Subscribe
    public void onSelectClueUpdate(OutBoundOrderCreateActivity.ClueSelectedEvent event) {
        // EventBus picks the handler by parameter type, so this overload runs for
        // ClueSelectedEvent and the next one for CustomerSelectedEvent. Either one closes the
        // dialog.
        dismiss();
    }

    /**
     * 接收信息
     */
    @Subscribe
    public void onSelectClueUpdate(OutBoundOrderCreateActivity.CustomerSelectedEvent event) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The binding root's parent is the sheet's FrameLayout container, which exists here
        // because onCreateView has already run.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) binding.root.getParent());
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(dm);
        // Peek height is 67 percent of the display height, truncated: a 1920-pixel screen gives
        // 1286 pixels.
        behavior.setPeekHeight((int) (dm.heightPixels * 0.67));
        // Not hideable, so dragging down cannot hide the sheet; it stays until it is dismissed.
        behavior.setHideable(false);
    }

    private class LenderPagerAdapter extends FragmentPagerAdapter {

        LenderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from tabTitles while getItem reads fragments. Both lists grow
            // together, so their sizes match.
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Empty because the tab strip draws its titles from tabTitles, not from the adapter.
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }
    }
}
