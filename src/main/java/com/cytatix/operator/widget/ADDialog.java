/*
 * Shows an advertising image from a Bulletin in a wrap-content dialog. The create factory builds
 * the dialog, loads the bulletin's image and stores an optional click callback. Tapping the image
 * runs that callback and then dismisses the dialog. The close icon only dismisses.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.cytatix.operator.manager.FileManager;
import com.cytatix.operator.pojo.Bulletin;
import com.paifa.operator.R;

public class ADDialog extends BaseDialog {
    ImageView closeButton;
    ImageView adImage;
    private View.OnClickListener clickListener;

    public ADDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    /**
     * Runs after the constructor has found the views, so setBulletin can load straight into
     * adImage.
     */
    public static ADDialog create(Context context, Bulletin bulletin, View.OnClickListener listener) {
        ADDialog dialog = new ADDialog(context);
        dialog.setBulletin(bulletin);
        dialog.setAdClickListener(listener);
        return dialog;
    }

    public ADDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_ad);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        adImage = findViewById(R.id.iv_ad);
        closeButton = findViewById(R.id.iv_close);
        adImage.setOnClickListener(this::onAdClicked);
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    private void onAdClicked(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        // Dismisses whether or not a listener was set; the listener runs first, while the dialog
        // is still showing.
        dismiss();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public void setBulletin(Bulletin bulletin) {
        // The bulletin must be non-null. An empty image path skips loading and leaves the image
        // view as the layout defines it.
        if (!TextUtils.isEmpty(bulletin.position4Image)) {
            Glide.with(getContext()).load(FileManager.getUrl(bulletin.position4Image)).into(adImage);
        }
    }

    public void setAdClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }
}
