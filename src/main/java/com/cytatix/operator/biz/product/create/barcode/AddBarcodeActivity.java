/*
 * Lets the user type or scan a single barcode and returns it to the caller as an activity result.
 * The starting value comes from the "product_barcode" extra and is loaded into the edit field. A
 * scan only replaces the field's text. The confirm button is the only path to returnBarcode, which
 * rejects blank input and otherwise finishes with result code 20004 under the same extra key.
 */
package com.cytatix.operator.biz.product.create.barcode;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.base.ThreadManager;
import app.scanner.KeyLifecycleListener;

import com.cytatix.operator.base.BaseScanBindingActivity;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.ActivityAddBarcodeBinding;
import com.cytatix.operator.utils.EditTextUtils;
import com.paifa.operator.R;

public class AddBarcodeActivity extends BaseScanBindingActivity<ActivityAddBarcodeBinding> implements KeyLifecycleListener.ScanCallback {

    /**
     * Null when the caller passed no extra, in which case the field starts empty.
     */
    private String initialBarcode;
    private boolean isNumericBarcode;

    public static Intent newIntent(Context context, String barcode) {
        Intent intent = new Intent(context, AddBarcodeActivity.class);
        intent.putExtra("product_barcode", barcode);
        return intent;
    }

    private void showKeyboard() {
        EditTextUtils.showKeyboard(binding.etBarcode);
    }

    private void onConfirmClick(Object unused) {
        // Trimming makes whitespace-only input count as empty, so returnBarcode rejects it.
        String barcodeValue = binding.etBarcode.getText().toString().trim();
        returnBarcode(barcodeValue);
    }

    private void returnBarcode(String barcodeValue) {
        if (TextUtils.isEmpty(barcodeValue)) {
            showToastResId(R.string.code_is_empty);
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("product_barcode", barcodeValue);
        // The result code is 20004 rather than RESULT_OK, so the caller has to match this value to
        // read the barcode.
        setResult(20004, intent);
        // Hides the keyboard before finishing so it does not stay open over the previous screen.
        EditTextUtils.hideKeyboard(hostActivity);
        hostActivity.finish();
    }

    @Override
    protected void beforeInit() {
        initialBarcode = getIntent().getStringExtra("product_barcode");
        // A null or all-digit value keeps the default title, while a value such as "AB-12" makes
        // initView switch to the edit-barcode title.
        isNumericBarcode = initialBarcode == null || TextUtils.isDigitsOnly(initialBarcode);
    }

    @Override
    protected void initView() {
        if (!isNumericBarcode) {
            binding.simpleTextActionBar.setTitle(R.string.edit_barcode);
        }
        binding.simpleTextActionBar.setRightOnClickListener(this::onConfirmClick);
        binding.etBarcode.setText(initialBarcode);
        // Caps typed input at 200 characters.
        EditTextUtils.limitInputLength(binding.etBarcode, 200);
        EditTextUtils.moveCursorToEnd(binding.etBarcode);
        // Requests the keyboard 100 ms later on ThreadManager instead of during initView.
        ThreadManager.getInstance().scheduleDelayed(this::showKeyboard, 100L);
        binding.ivScan.setOnClickListener(this::onScanClick);
    }

    @Override
    protected ActivityAddBarcodeBinding createBinding() {
        return ActivityAddBarcodeBinding.inflate(getLayoutInflater());
    }

    private void onScanClick(View view) {
        ScanHelper.startScan(this);
    }

    @Override
    public KeyLifecycleListener.ScanCallback getDefaultScanCallback() {
        // Supplies this activity as the scan callback, so scanned codes arrive in onScanned.
        return this;
    }

    @Override
    public void onScanned(String barcode) {
        // Overwrites whatever was typed and leaves the cursor at the end, but does not return a
        // result.
        binding.etBarcode.setText(barcode);
        EditTextUtils.moveCursorToEnd(binding.etBarcode);
    }
}
