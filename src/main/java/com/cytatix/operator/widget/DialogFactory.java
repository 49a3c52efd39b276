/*
 * Builds loading dialogs from one of two layouts. Both public methods inflate a view and pass it
 * to createDialog, which applies the cancel flag and makes the window full width, centred and
 * undimmed. Neither method calls show(), so the caller must show the returned dialog.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.paifa.operator.R;

public class DialogFactory {

    public static Dialog showLoadingDialog(Context context, String content, boolean isCancelable) {
        View loadingView = LayoutInflater.from(context).inflate(R.layout.loading_dialog_layout, null);
        TextView tipTextView = loadingView.findViewById(R.id.tipTextView);
        tipTextView.setText(content);

        return createDialog(loadingView, context, isCancelable);
    }

    public static Dialog showProgressDialog(Context context, boolean isCancelable) {
        return createDialog(LayoutInflater.from(context).inflate(R.layout.loading_progress_dialog_layout, null), context, isCancelable);
    }

    private static Dialog createDialog(View contentView, Context context, boolean isCancelable) {
        Dialog loadingDialog = new Dialog(context, R.style.LoadingDialog);
        loadingDialog.setCancelable(isCancelable);
        // One flag controls both back-key cancellation and cancellation by touching outside.
        loadingDialog.setCanceledOnTouchOutside(isCancelable);
        loadingDialog.setContentView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        Window window = loadingDialog.getWindow();
        // The attributes are changed in place and only take effect once they are passed back
        // through setAttributes below.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        // A zero dim amount and clearing FLAG_DIM_BEHIND together leave the screen behind the
        // dialog undarkened.
        window.setDimAmount(0F);
        window.setAttributes(lp);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return loadingDialog;
    }
}
