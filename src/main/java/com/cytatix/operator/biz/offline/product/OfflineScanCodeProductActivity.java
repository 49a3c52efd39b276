/*
 * Shows the offline products that match a scanned barcode. The barcode extra is looked up through
 * the injected OfflineProductManager, and the matches are handed to the embedded
 * OfflineProductListFragment through showScanResult. initData loads the first intent's matches,
 * and onStart binds the fragment and pushes them. onNewIntent replaces the intent, reloads and
 * pushes again, relying on onStart having bound the fragment.
 */
package com.cytatix.operator.biz.offline.product;

import android.content.Intent;

import com.cytatix.operator.databinding.ActivityOfflineScanCodeProductBinding;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.paifa.operator.R;

import java.util.List;

import javax.inject.Inject;

/**
 * OfflineProductListFragment checks for this activity type to switch into scan mode.
 */
public class OfflineScanCodeProductActivity extends OfflineScanCodeProductBaseActivity {

    @Inject
    OfflineProductManager productLookup;

    private OfflineProductListFragment productFragment;
    /**
     * The matches for the latest barcode, read again on each new intent.
     */
    private List scannedProducts;

    @Override
    protected ActivityOfflineScanCodeProductBinding createBinding() {
        return ActivityOfflineScanCodeProductBinding.inflate(getLayoutInflater());
    }

    private void loadBarcodeProducts(Intent intent) {
        String barcode = intent.getStringExtra("barcode");
        scannedProducts = productLookup.getProductsByKey(barcode);
        // The title shows the search_barcode text followed by the barcode.
        binding.actionBar.setTitle(getString(R.string.search_barcode) + barcode);
    }

    private void bindFragment() {
        if (productFragment == null) {
            productFragment = (OfflineProductListFragment) getSupportFragmentManager().findFragmentById(R.id.product_list_fragment);
            // Binds only once. Later barcodes are pushed by onNewIntent.
            productFragment.showScanResult(scannedProducts);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        loadBarcodeProducts(intent);
        productFragment.showScanResult(scannedProducts);
    }

    @Override
    protected void initData() {
        loadBarcodeProducts(getIntent());
    }

    @Override
    protected void onStart() {
        super.onStart();
        bindFragment();
    }
}
