/*
 * Shows a QR code built from the "qrcode_text" intent extra and closes with RESULT_OK when its
 * button is tapped.
 */
package com.cytatix.operator.biz.print.template;

import android.graphics.Bitmap;
import android.view.View;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityPreviewQrcodeBinding;
import com.cytatix.operator.utils.QrCodeUtils;

public class PreviewQrCodeActivity extends BaseBindingActivity<ActivityPreviewQrcodeBinding> {

    @Override
    protected void initData() {
        String qrcodeText = getIntent().getStringExtra("qrcode_text");
        // getStringExtra returns null when the extra is absent, and that null goes straight to
        // createQrCode.
        Bitmap bitmap = QrCodeUtils.createQrCode(qrcodeText);
        binding.ivQrcode.setImageBitmap(bitmap);
        binding.btnChangeQrcode.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        // No data is attached; RESULT_OK alone tells the caller the button was pressed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected ActivityPreviewQrcodeBinding createBinding() {
        return ActivityPreviewQrcodeBinding.inflate(getLayoutInflater());
    }
}
