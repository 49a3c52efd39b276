/*
 * Shows a bitmap given at construction in an image view inside a cancelable dialog anchored to the
 * screen bottom, with a close icon that dismisses it. The views are looked up in onCreate, so they
 * stay null until the dialog is first shown.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.paifa.operator.R;

/**
 * 底部弹出的小程序码弹窗
 */
public class OpenPayMiniProgramDialog extends BaseDialog {

    private ImageView closeView;
    private ImageView flowerCodeView;

    private Bitmap code;

    public OpenPayMiniProgramDialog(@NonNull Context context) {
        // This form passes a null bitmap, which leaves the image view empty.
        this(context, 0, null);
    }

    public OpenPayMiniProgramDialog(Context context, int themeResId, Bitmap code) {
        super(context, themeResId);
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.setContentView(R.layout.dialog_of_open_pay_mini_program);
        this.setCancelable(true);
        this.code = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeView = findViewById(R.id.iv_close);
        flowerCodeView = findViewById(R.id.iv_flower_code);
        closeView.setOnClickListener(v -> onCloseClicked(v));
        flowerCodeView.setImageBitmap(code);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

}
