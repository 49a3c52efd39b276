/*
 * A bottom dialog that shows a live event's QR bitmap with the event's title, company name, logo
 * and start time, and lets the user save a card as an image. The constructor sets the gravity and
 * layout and stores the bitmap and event. onCreate then finds the views and fills them, so play
 * must be non-null by then. Each value goes into two sets of views, the visible one and the share
 * layout. Save captures only the share layout as a bitmap and writes it to the gallery.
 */
package com.cytatix.operator.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cytatix.operator.pojo.ExhibitionPlay;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.FileUtil;
import com.paifa.operator.R;

import image.ImageLoader2;

public class LiveMiniDialog extends BaseDialog {
    /**
     * The activity is kept only for the gallery save in onSaveClick.
     */
    private FragmentActivity activity;
    private LinearLayout saveLayout;
    private LinearLayout shareLayout;
    private ImageView closeButton;
    private ImageView flowerCodeImage;
    private ImageView shareImage;
    private ImageView corpLogo;
    private ImageView shareCorpLogo;
    private TextView shareTitleText;
    private TextView titleText;
    private TextView shareCorpNameText;
    private TextView corpNameText;
    private TextView shareTimeText;
    private TextView timeText;
    private View dismissArea;

    private Bitmap qrBitmap;
    private ExhibitionPlay play;

    public LiveMiniDialog(FragmentActivity context, int themeId, Bitmap qrBitmap, ExhibitionPlay play) {
        super(context, themeId);
        this.getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_of_live_mini);
        // Cancelable, so the back key also dismisses the dialog.
        this.setCancelable(true);

        this.activity = context;
        this.qrBitmap = qrBitmap;
        this.play = play;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        closeButton = findViewById(R.id.iv_close);
        flowerCodeImage = findViewById(R.id.iv_flower_code);

        shareLayout = findViewById(R.id.ll_share);
        shareImage = findViewById(R.id.iv_share);
        saveLayout = findViewById(R.id.ll_save);
        shareTimeText = findViewById(R.id.tv_share_time);
        shareCorpNameText = findViewById(R.id.tv_share_corp_name);
        shareTitleText = findViewById(R.id.tv_share_title);
        shareCorpLogo = findViewById(R.id.iv_share_corp_logo);

        timeText = findViewById(R.id.tv_time);
        corpNameText = findViewById(R.id.tv_corp_name);
        titleText = findViewById(R.id.tv_title);
        corpLogo = findViewById(R.id.iv_corp_logo);
        dismissArea = findViewById(R.id.view);

        // The same corpLogo source is loaded into both logo views through ImageLoader2, with the
        // "avatar_small" argument.
        ImageLoader2.getInstance().displayImage("avatar_small", play.corpLogo, shareCorpLogo);
        ImageLoader2.getInstance().displayImage("avatar_small", play.corpLogo, corpLogo);

        shareTitleText.setText(play.title);
        titleText.setText(play.title);
        shareCorpNameText.setText(play.corpName);
        corpNameText.setText(play.corpName);
        // The start time shows as month-day hour:minute with no year, in both the share card and
        // the visible layout.
        shareTimeText.setText(DateUtils.formatTime(play.beginTime, "MM-dd HH:mm"));
        timeText.setText(DateUtils.formatTime(play.beginTime, "MM-dd HH:mm"));

        closeButton.setOnClickListener(this::onCloseClick);
        dismissArea.setOnClickListener(this::onDismissAreaClick);
        // The same Bitmap object is set on both image views.
        flowerCodeImage.setImageBitmap(qrBitmap);
        shareImage.setImageBitmap(qrBitmap);

        saveLayout.setOnClickListener(this::onSaveClick);
    }

    private void onDismissAreaClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onSaveClick(View view) {
        // The share layout is captured as it is currently drawn, so the image holds the values set
        // in onCreate. The visible layout's copies are not part of it.
        Bitmap cache = BitmapUtils.captureView(shareLayout);

        FileUtil.saveBitmapToGallery(activity, cache);
    }
}
