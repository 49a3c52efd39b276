/*
 * Hosts one of two fragments in `R.id.container`, chosen by the boolean intent extra
 * `search_supplier_name` (false when absent): the supplier-name search fragment or the supplier
 * list fragment. In search mode, back presses go to that fragment instead of the activity.
 */
package com.cytatix.operator.biz.supplier;

import android.os.Bundle;

import com.cytatix.operator.biz.supplier.search.SupplierNameSearchFragment;
import com.cytatix.operator.utils.KpActivityManager;
import com.paifa.operator.R;

public class SupplierListActivity extends InjectableBizActivity {
    private SupplierNameSearchFragment searchFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fagment);
        boolean searchSupplierName = getIntent().getBooleanExtra("search_supplier_name", false);
        if (searchSupplierName) {
            // Looking up the container first reuses a fragment restored after recreation, so a
            // second copy is not added on top.
            searchFragment = (SupplierNameSearchFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (searchFragment == null) {
                searchFragment = new SupplierNameSearchFragment();
                KpActivityManager.addFragment(getSupportFragmentManager(), searchFragment, R.id.container);
            }
        } else {
            SupplierListFragment fragment = (SupplierListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment == null) {
                fragment = new SupplierListFragment();
                KpActivityManager.addFragment(getSupportFragmentManager(), fragment, R.id.container);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // `searchFragment` is only set in search mode; in list mode it stays null and back behaves
        // normally. In search mode `super.onBackPressed` is never called here, so the fragment
        // decides whether the screen closes.
        if (searchFragment != null) {
            searchFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
