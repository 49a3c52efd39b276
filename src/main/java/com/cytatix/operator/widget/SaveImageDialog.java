/*
 * Bottom dialog offering to save an image, optionally to share it, or to cancel. The int argument
 * isOutsideVisitOn is used as a string resource id. Zero keeps the default save text and enables
 * share. Any other value replaces the save text and hides share and its divider. Each action calls
 * the listener, if set, and then dismisses.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.paifa.operator.R;

/**
 * 保存图片
 */
public class SaveImageDialog {
    private Dialog dialog;
    private SaveImageListener listener;

    public SaveImageDialog(Activity activity, int isOutsideVisitOn) {
        dialog = new Dialog(activity, R.style.dialog_bottom_full);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_save_image, null);
        Window window = dialog.getWindow();
        // The window settings are skipped when getWindow returns null, but the content view is
        // still set on the dialog below.
        if (null != window) {
            dialog.setCanceledOnTouchOutside(true); // 从外部取消对话框
            dialog.setCancelable(true);
            window.setGravity(Gravity.BOTTOM);                             //底部
            window.setContentView(view);                                        //添加布局
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); //设置dialog宽度
            window.setWindowAnimations(R.style.dialog_bottom_style);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        dialog.setContentView(view);

        TextView saveImage = view.findViewById(R.id.tv_save_image);
        // setText with an int loads that string resource, so a non-zero value must be a valid
        // resource id.
        if (isOutsideVisitOn != 0) {
            saveImage.setText(isOutsideVisitOn);
        }
        saveImage.setOnClickListener(v -> onSaveClicked(v));
        // cancel
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClicked(v));

        TextView shareImage = view.findViewById(R.id.tv_save_share_image);
        // The share row and its divider line hide together, so no stray divider remains.
        if (isOutsideVisitOn == 0) {
            shareImage.setOnClickListener(v -> onShareClicked(v));
        } else {
            shareImage.setVisibility(View.GONE);
            view.findViewById(R.id.share_line).setVisibility(View.GONE);
        }
    }

    private void onSaveClicked(View v) {
        // With no listener set, save just closes the dialog.
        if (listener != null) {
            listener.onSave();
        }
        dismissDialog();
    }

    private void onCancelClicked(View v) {
        dismissDialog();
    }

    private void onShareClicked(View v) {
        if (listener != null) {
            listener.onShare();
        }
        dismissDialog();
    }

    public void dismissDialog() {
        // The checks make dismissDialog and showDialog safe to call repeatedly.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setListener(SaveImageListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface SaveImageListener {
        void onSave();

        void onShare();
    }
}
