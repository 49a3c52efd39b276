/*
 * Lists products that match a scanned barcode, or a given set of product ids, in the
 * ProductListFragment found by its layout id. readIntent builds the request from the module and
 * barcode extras. When a serialized productIdList is present, the barcode search is dropped in
 * favour of an include list, and the title changes. onStart hands the request to the fragment
 * once; a new intent rebuilds the request and refreshes the same fragment.
 */
package com.cytatix.operator.biz.product.list;

import android.content.Intent;
import android.view.View;

import com.cytatix.operator.biz.product.list.common.ProductListFragment;
import com.cytatix.operator.databinding.ActivityScanCodeProductBinding;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

import app.scanner.KeyLifecycleListener;

import java.util.List;

public class ScanCodeProductActivity
    extends ProductListActivityBase<ActivityScanCodeProductBinding> {
    private ProductListFragment productListFragment;

    private ProductPageRequest pageRequest;
    private String barcode;
    private int module;

    @Override
    protected ActivityScanCodeProductBinding createBinding() {
        return ActivityScanCodeProductBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        readIntent(getIntent());
    }

    private void readIntent(Intent intent) {
        // module defaults to 1 and is passed into the scan request. Module 10 also changes the
        // fragment's source later.
        module = intent.getIntExtra("module", 1);
        barcode = intent.getStringExtra("barcode");
        pageRequest = ProductPageRequest.createScanCodeRequest(barcode, module);
        byte[] productIdListBytes = intent.getByteArrayExtra("productIdList");
        if (productIdListBytes == null) {
            binding.actionBar.setTitle(getString(R.string.search_barcode1) + barcode);
        } else {
            // With an id list, the key search and the scan flag are cleared, so only includeIds
            // limits the results.
            pageRequest.searchKey = null;
            pageRequest.onScan = false;
            List<Long> includeIds = (List<Long>) SerializeUtils.deserialize(productIdListBytes);
            pageRequest.includeIds = includeIds;
            binding.actionBar.setTitle(getString(R.string.select_product));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ensureFragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntent(intent);
        productListFragment.refreshWithRequest(pageRequest);
    }

    private void ensureFragment() {
        // Runs its setup only on the first start. It hides the fragment's filter view, and module
        // 10 sets the fragment's source to 8.
        if (null == productListFragment) {
            productListFragment = (ProductListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.product_list_fragment);
            productListFragment.refreshWithRequest(pageRequest);
            if (module == 10) {
                productListFragment.setFromSource(8);
            }
            productListFragment.getBinding().productListFilterView.setVisibility(View.GONE);
        }
    }

    @Override
    public KeyLifecycleListener.ScanCallback getDefaultScanCallback() {
        return null;
    }

    /**
     * Returns the barcode from the most recent intent, because readIntent overwrites it on each
     * new intent.
     */
    public String getBarcode() {
        return barcode;
    }
}
