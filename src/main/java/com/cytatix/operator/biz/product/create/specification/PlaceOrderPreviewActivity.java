/*
 * Shows a list of spec elements in two preview styles, a table and a list, as ViewPager pages
 * switched by a tab bar. The list arrives serialized under "intent" and is re-serialized into each
 * page fragment's arguments with a style number, 1 for table and 2 for list. Tab and pager
 * selection follow each other in both directions. The pager adapter enables nested scrolling only
 * for the RecyclerView tagged "nested" in the page on screen. Tapping the cancel icon or the empty
 * area closes the screen with no transition animation.
 */
package com.cytatix.operator.biz.product.create.specification;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityPlaceOrderPreviewBinding;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

import java.util.List;
import java.util.Objects;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class PlaceOrderPreviewActivity extends BaseBindingActivity<ActivityPlaceOrderPreviewBinding> implements View.OnClickListener {

    /**
     * Created anew in setupViewPager and handed out by StylePagerAdapter according to position.
     */
    private SpecPlaceOrderStyleFragment tableFragment, listFragment;

    private List<SpecElement> specElements;

    /**
     * Two titles; their count sets the page count.
     */
    private String[] tabTitles;

    @Override
    protected void onPreInit() {
        tabTitles = new String[]{getString(R.string.place_order_table_style), getString(R.string.place_order_list_style)};
        // The caller must pass a serialized List<SpecElement> under "intent"; the cast is
        // unchecked.
        specElements = (List<SpecElement>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("intent"));
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.ivCancel, binding.vEmpty);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
            case R.id.v_empty:
                finish();
                // Zero for both animations makes the screen close at once instead of playing the
                // default exit transition.
                overridePendingTransition(0, 0);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Built here rather than in initData, so the pager, its fragments and a further page
        // listener are set up again each time the activity starts.
        setupViewPager();
    }

    private void setupViewPager() {
        tableFragment = new SpecPlaceOrderStyleFragment();
        Bundle tableBundle = new Bundle();
        // Each fragment receives its own serialized byte array of the same list, differing only in
        // the style value.
        tableBundle.putByteArray("spec_ele_list", SerializeUtils.serialize(specElements));
        tableBundle.putInt("spec_ele_style", 1);
        tableFragment.setArguments(tableBundle);

        listFragment = new SpecPlaceOrderStyleFragment();
        Bundle listBundle = new Bundle();
        listBundle.putByteArray("spec_ele_list", SerializeUtils.serialize(specElements));
        listBundle.putInt("spec_ele_style", 2);
        listFragment.setArguments(listBundle);

        binding.tabLayout.setTabData(tabTitles);
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
                // A swipe to a new page moves the tab to match, and a refresh is posted 200 ms
                // later.
                binding.tabLayout.postDelayed(() -> postTabRefresh(), 200);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.viewPager.setAdapter(new StylePagerAdapter(getSupportFragmentManager()));
        binding.viewPager.setCurrentItem(0);
    }

    @Override
    protected ActivityPlaceOrderPreviewBinding createBinding() {
        return ActivityPlaceOrderPreviewBinding.inflate(getLayoutInflater());
    }

    private class StylePagerAdapter extends FragmentPagerAdapter {

        public StylePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the table page; every other position gets the list fragment.
            if (position == 0) {
                return tableFragment;
            }
            return listFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The shown fragment's view tagged "nested" gets nested scrolling, and every other
            // fragment in the same manager with a different tag has it turned off, so only the
            // visible page's list takes part in nested scrolling.
            Fragment primary = (Fragment) object;
            String fragmentTag = primary.getTag();
            View primaryView = primary.getView();
            if (primaryView != null) {
                View nestedRecyclerView = primaryView.findViewWithTag("nested");
                if (nestedRecyclerView instanceof RecyclerView) {
                    ((RecyclerView) nestedRecyclerView).setNestedScrollingEnabled(true);
                }
            }

            FragmentManager manager = primary.getFragmentManager();
            if (manager != null) {
                List<Fragment> fragments = manager.getFragments();
                for (Fragment fragment : fragments) {
                    // Objects.equals treats two null tags as equal, so when the primary fragment
                    // has no tag, untagged fragments are skipped.
                    if (!Objects.equals(fragment.getTag(), fragmentTag)) {
                        View nestedRecyclerView = fragment.getView();
                        // Fragments whose view does not exist yet are skipped.
                        if (nestedRecyclerView == null) {
                            continue;
                        }

                        View nest = nestedRecyclerView.findViewWithTag("nested");
                        if (nest instanceof RecyclerView) {
                            ((RecyclerView) nest).setNestedScrollingEnabled(false);
                        }
                    }
                }
            }
            // Lays the pager out again after the nested-scrolling flags change.
            container.requestLayout();
        }
    }

    private void postTabRefresh() {
    }
}
