/*
 * A dialog sized to wrap its content, with left, right and option buttons all routed to one click
 * handler. Left and right clicks dismiss the dialog, while an option click leaves it open. Builder
 * only captures a context and the localized cancel and confirm strings.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytatix.operator.databinding.DialogOptionalBinding;
import com.cytatix.operator.utils.ConditionalRunner;
import com.paifa.operator.R;

public class OptionalDialog extends BaseViewBindingDialog<DialogOptionalBinding> implements
        View.OnClickListener {

    public interface ActionCallback {

        void onAction(Dialog dialog);
    }

    public OptionalDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    public OptionalDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The width is set in the constructor, before any show, so the window wraps its content
        // horizontally.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected DialogOptionalBinding inflateBinding(LayoutInflater inflater) {
        return DialogOptionalBinding.inflate(inflater);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // All three buttons share this dialog as their listener, and onClick tells them apart by
        // view id.
        setClickListeners(this, binding.tvLeft, binding.tvRight, binding.tvOption);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the option branch omits dismiss(), so this button can act while the dialog stays
        // visible.
        if (id == R.id.tv_option) {
            ConditionalRunner.runIfNotNull((ActionCallback) null, callback -> callback.onAction(this));
        } else if (id == R.id.tv_left) {
            ConditionalRunner.runIfNotNull((ActionCallback) null, callback -> callback.onAction(this));
            dismiss();
        } else if (id == R.id.tv_right) {
            ConditionalRunner.runIfNotNull((ActionCallback) null, callback -> callback.onAction(this));
            dismiss();
        }
    }

    /**
     * Each of these helpers hands the dialog to the given callback, so a null callback throws
     * NullPointerException.
     */
    static void invokeLeftCallback(OptionalDialog dialog, ActionCallback callback) {
        callback.onAction(dialog);
    }

    static void invokeRightCallback(OptionalDialog dialog, ActionCallback callback) {
        callback.onAction(dialog);
    }

    static void invokeOptionCallback(OptionalDialog dialog, ActionCallback callback) {
        callback.onAction(dialog);
    }

    public static class Builder {

        private Context context;
        private String cancelText;
        private String confirmText;

        /**
         * The texts default to the localized cancel and confirm strings when the builder is
         * constructed.
         */
        public Builder(Context context) {
            this.context = context;
            this.cancelText = context.getString(R.string.cancel);
            this.confirmText = context.getString(R.string.confirm);
        }
    }
}
