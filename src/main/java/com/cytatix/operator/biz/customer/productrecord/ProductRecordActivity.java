/*
 * Hosts the product-record screen. It inflates a single-container layout and adds a
 * ProductRecordFragment only when the container has none, so a fragment the fragment manager
 * restored is reused rather than added twice.
 */
package com.cytatix.operator.biz.customer.productrecord;

import android.os.Bundle;

import com.cytatix.operator.utils.KpActivityManager;
import com.paifa.operator.R;

public class ProductRecordActivity extends ProductRecordBaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fagment);
        ProductRecordFragment fragment = (ProductRecordFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = new ProductRecordFragment();
            KpActivityManager.addFragment(getSupportFragmentManager(), fragment, R.id.container);
        }
    }
}
