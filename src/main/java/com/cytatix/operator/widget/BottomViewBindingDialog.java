/*
 * Holds a BaseDialog rather than being one. The constructor creates the dialog with a theme,
 * inflates the subclass's binding through the dialog's LayoutInflater, and installs it as
 * full-width, content-height content with the keyboard hidden. Subclasses reach it through binding
 * and context, and show or close it with showDialog and dismissDialog.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.paifa.operator.R;

public abstract class BottomViewBindingDialog<T extends ViewBinding> {
    protected final Context context;
    protected BaseDialog dialog;
    protected T binding;

    public BottomViewBindingDialog(Context context) {
        this(context, R.style.dialog_bottom_full);
    }

    public BottomViewBindingDialog(Context context, int theme) {
        this.context = context;
        dialog = new BaseDialog(context, theme);
        // Called from the constructor, so overrides run before the subclass's fields and
        // constructor body are set up.
        binding = inflateBinding(dialog.getLayoutInflater());

        Window window = dialog.getWindow();
        if (window != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            window.setContentView(binding.getRoot());
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Bottom gravity and the BottomDialogAnimation style apply only to the default
            // dialog_bottom_full theme.
            if (theme == R.style.dialog_bottom_full) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.BottomDialogAnimation);
            }
        }
        dialog.setContentView(binding.getRoot());
    }

    protected abstract T inflateBinding(LayoutInflater inflater);

    public void dismissDialog() {
        // The isShowing guards make repeated show or dismiss calls do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (dialog != null) {
            dialog.setOnDismissListener(listener);
        }
    }


    protected void setClickListeners(View.OnClickListener onClickListener, View... views) {
        for (View view : views) {
            view.setOnClickListener(onClickListener);
        }
    }
}
