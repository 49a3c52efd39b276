/*
 * Shows a two-button tip dialog on a view-binding base and runs a callback per button. Builder
 * holds the button texts, callbacks and cancelability, defaulting to cancel and confirm strings
 * and cancelable true. build() applies these to a new dialog. initData makes the dialog the click
 * listener of both text views. A click dismisses the dialog first and then calls the matching
 * callback with the dialog.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.cytatix.operator.databinding.DialogCloudOrderPrinterTipBinding;
import com.cytatix.operator.utils.ConditionalRunner;
import com.paifa.operator.R;

public class CloudAutoPrintTipDialog extends BaseViewBindingDialog<DialogCloudOrderPrinterTipBinding> implements View.OnClickListener {

    private ButtonCallback leftListener;
    private ButtonCallback rightListener;

    public CloudAutoPrintTipDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    public CloudAutoPrintTipDialog(Context context, int theme) {
        super(context, theme);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void setLeftListener(ButtonCallback leftListenr) {
        this.leftListener = leftListenr;
    }

    public void setRightListener(ButtonCallback rightListenr) {
        this.rightListener = rightListenr;
    }

    /**
     * The text is applied to the left view through ConditionalRunner.runIfNotEmpty.
     */
    public void bindLeftText(String text) {
        ConditionalRunner.runIfNotEmpty(text, (left) -> {
            applyLeftText(left);
        });
    }

    public void bindRightText(String text) {
        ConditionalRunner.runIfNotEmpty(text, (right) -> {
            applyRightText(right);
        });
    }

    private void runLeftAction(ButtonCallback listener) {
        listener.onClick(this);
    }

    private void runRightAction(ButtonCallback listener) {
        listener.onClick(this);
    }

    private void applyLeftText(String text) {
        binding.tvLeft.setText(text);
    }

    private void applyRightText(String text) {
        binding.tvRight.setText(text);
    }

    @Override
    protected DialogCloudOrderPrinterTipBinding inflateBinding(LayoutInflater inflater) {
        // Inflates with the dialog's own getLayoutInflater instead of the inflater argument.
        return DialogCloudOrderPrinterTipBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        setClickListeners(this,
                binding.tvLeft, binding.tvRight);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View view) {
        // Dismissal happens before the callback, so a callback that shows another dialog or reads
        // this one sees it already dismissed.
        this.dismiss();
        int id = view.getId();
        if (id == R.id.tv_left) {
            // Each button's callback runs only through runIfNotNull, so a button without a
            // callback just closes the dialog.
            ConditionalRunner.runIfNotNull(leftListener, (listener) -> {
                runLeftAction(listener);
            });
        } else if (id == R.id.tv_right) {
            ConditionalRunner.runIfNotNull(rightListener, (listener) -> {
                runRightAction(listener);
            });
        }
    }

    /**
     * Collects settings before the dialog exists; nothing is applied until build().
     */
    public static class Builder {
        private boolean cancelable;
        private ButtonCallback leftListener;
        private ButtonCallback rightListener;
        private Context context;
        private String cancelText;
        private String confirmText;

        public Builder(Context context) {
            cancelable = true;
            this.context = context;
            cancelText = context.getString(R.string.cancel);
            confirmText = context.getString(R.string.confirm);
        }

        /**
         * One flag drives both back-key cancel and cancel on outside touch.
         */
        public CloudAutoPrintTipDialog build() {
            CloudAutoPrintTipDialog dialog = new CloudAutoPrintTipDialog(context);
            dialog.bindLeftText(cancelText);
            dialog.bindRightText(confirmText);
            dialog.setLeftListener(leftListener);
            dialog.setRightListener(rightListener);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        /**
         * Returns the shown dialog so the caller can dismiss it later.
         */
        public CloudAutoPrintTipDialog buildAndShow() {
            CloudAutoPrintTipDialog dialog = build();
            dialog.show();
            return dialog;
        }

        /**
         * 设置确认按钮回调
         */
        public Builder setRightListener(ButtonCallback listener) {
            this.rightListener = listener;
            return this;
        }

        /**
         * Replaces the default confirm string on the right button.
         */
        public Builder setConfirmText(String text) {
            this.confirmText = text;
            return this;
        }

    }

    /**
     * Receives the dialog so the callback can act on it after it closes.
     */
    public interface ButtonCallback {
        void onClick(Dialog dialog);
    }

}
