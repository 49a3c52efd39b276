/*
 * Hosts a three-tab editor for a print template's header, column list and footer, and saves the
 * combined result. onPreInit reads the template held by the PrintSettingHelper singleton and
 * builds the tab titles. initData then creates the three fragments and wires the tab strip and the
 * ViewPager so each follows the other. The action bar's right button validates the fragments, has
 * the helper build a named template from the shared settings, and saves it through the print
 * manager; success returns RESULT_OK. onRelease resets the helper's settings when the screen is
 * released.
 */
package com.cytatix.operator.biz.print.template;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.ResultCallback;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragment;
import com.cytatix.operator.databinding.ActivityOrderTableTemplateBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.PrintTemplate;
import com.paifa.operator.R;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class OrderTableTemplateActivity extends OrderTableTemplateBaseActivity {

    /**
     * Header and footer use the same fragment class; setPart in initData tells each one which part
     * of the shared settings it edits.
     */
    private HeaderSettingFragment headerFragment;
    private ColumnSettingFragment columnFragment;
    private HeaderSettingFragment footerFragment;

    /**
     * Its length sets the pager's page count, so the three cases in the adapter's switch must stay
     * in step with it.
     */
    private String[] tabTitles;
    /**
     * Only its name is used here, as the name of the template built on save.
     */
    private PrintTemplate template;

    private void onRightClick(Object object) {
        saveTemplate();
    }

    /**
     * The loading dialog opens before validation, so each outcome closes it: the success callback,
     * the error callback and the invalid branch; the null-template branch finishes the activity
     * instead.
     */
    private void saveTemplate() {
        showLoadingDialog(getString(R.string.saving));

        // The && chain short-circuits, so once the header fails, the footer and the columns are
        // not checked at all.
        if (headerFragment.saveItemsIfValid() && footerFragment.saveItemsIfValid() && columnFragment.isColumnsValid()) {
            PrintTemplate nameTemplate = PrintSettingHelper.getInstance().buildNamedTemplate(template.name);
            // A null result closes the screen without saving and without setting RESULT_OK.
            if (nameTemplate == null) {
                finish();
                return;
            }
            addSubscription(DIProvider.getStockManager().getPrintManager().saveTemplate2(nameTemplate, new ResultCallback<PrintTemplate>() {
                @Override
                public void onSuccess(PrintTemplate result) {
                    dismissDialog();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onError(Throwable throwable) {
                    // On error only the dialog closes; the screen stays open with its edits, so
                    // saving can be tried again.
                    dismissDialog();
                }
            }));
        } else {
            dismissDialog();
        }
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        PrintSettingHelper.getInstance().resetSettings();
    }

    @Override
    protected void onPreInit() {
        // saveTemplate reads template.name and the adapter reads tabTitles, so both fields set
        // here must exist before initData and the first save.
        template = PrintSettingHelper.getInstance().getTemplate();
        tabTitles = new String[]{
                getString(R.string.table_head),
                getString(R.string.table_list),
                getString(R.string.table_foot),
        };
    }

    @Override
    protected void initData() {
        binding.actionBar.setRightOnClickListener(this::onRightClick);

        headerFragment = new HeaderSettingFragment();
        headerFragment.setPart(PrintSettingHelper.Part.Header);
        footerFragment = new HeaderSettingFragment();
        footerFragment.setPart(PrintSettingHelper.Part.Footer);
        columnFragment = new ColumnSettingFragment();
        binding.tabLayout.setTabData(tabTitles);

        // This listener and the page listener below keep the tab strip and the pager in sync in
        // both directions; reselecting a tab does nothing.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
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
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter is attached last, after both sync listeners are in place.
        binding.viewPager.setAdapter(new OrderTablePagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected ActivityOrderTableTemplateBinding createBinding() {
        return ActivityOrderTableTemplateBinding.inflate(getLayoutInflater());
    }

    /**
     * Hands back the fragment instances created in initData instead of making new ones, so
     * saveTemplate validates the same objects the user edited.
     */
    private class OrderTablePagerAdapter extends FragmentPagerAdapter {

        public OrderTablePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return headerFragment;
                case 1:
                    return columnFragment;
                case 2:
                    return footerFragment;
                default:
                    // Not reached while getCount returns three.
                    return null;
            }
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are drawn by the tab strip, so the pager supplies none.
            return "";
        }
    }
}
