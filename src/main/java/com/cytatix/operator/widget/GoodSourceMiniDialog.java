/*
 * Shows a QR bitmap in a bottom-anchored dialog and can save the shareable card to the gallery.
 * The bitmap given to the constructor is applied to two image views in onCreate, one of them
 * inside the share layout. The save action captures that whole layout as a new bitmap and hands it
 * to FileUtil, and close dismisses the dialog.
 */
package com.cytatix.operator.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.FileUtil;
import com.paifa.operator.R;

public class GoodSourceMiniDialog extends BaseDialog {

    private FragmentActivity activity;

    private ImageView closeView;
    private ImageView qrCodeView;
    LinearLayout shareLayout;
    private ImageView shareView;
    private LinearLayout saveLayout;

    private Bitmap qrBitmap;

    /**
     * The bitmap is only stored here. The views receive it in onCreate, after the layout exists.
     */
    public GoodSourceMiniDialog(FragmentActivity activity, int themeResId, Bitmap bitmap) {
        super(activity, themeResId);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_of_good_source_mini);
        setCancelable(true);
        this.activity = activity;
        this.qrBitmap = bitmap;
    }


    private void onCloseClick(View view) {
        dismiss();
    }

    private void onSaveClick(View view) {
        // The saved image is a capture of the whole share layout, not the raw QR bitmap, so it
        // includes everything that layout shows.
        Bitmap bitmap = BitmapUtils.captureView(shareLayout);
        FileUtil.saveBitmapToGallery(activity, bitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        closeView = (ImageView) findViewById(R.id.iv_close);
        qrCodeView = (ImageView) findViewById(R.id.iv_flower_code);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share);
        shareView = (ImageView) findViewById(R.id.iv_share);
        saveLayout = (LinearLayout) findViewById(R.id.ll_save);

        closeView.setOnClickListener(this::onCloseClick);

        qrCodeView.setImageBitmap(qrBitmap);
        // The same bitmap is shown in both views, the second of which sits inside the layout that
        // gets captured on save.
        shareView.setImageBitmap(qrBitmap);

        saveLayout.setOnClickListener(this::onSaveClick);

    }
}
