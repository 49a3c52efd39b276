/*
 * Dialog with a number input, an optional unit label and left and right buttons, configured
 * through Builder. The left button dismisses it; the right button passes the dialog and the typed
 * text to the confirm listener. Tapping the unit or the expand icon calls the select listener.
 * Neither listener call dismisses the dialog, so listeners get the dialog to close it themselves.
 */
package com.cytatix.operator.biz.print.label;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.cytatix.operator.databinding.DialogUnitButtonBinding;
import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.widget.BaseViewBindingDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.paifa.operator.R;

public class UnitChooseDialog extends BaseViewBindingDialog<DialogUnitButtonBinding> implements View.OnClickListener {

    private UnitConfirmListener confirmListener;

    private ChooseDialog.DialogButtonListener selectListener;

    public UnitChooseDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    public UnitChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void notifyConfirm(UnitConfirmListener listener) {
        // Passes the raw input text, which may be empty; it is not parsed as a number.
        listener.onConfirm(this, binding.etNum.getText().toString());
    }

    private void notifySelect(ChooseDialog.DialogButtonListener listener) {
        listener.onButtonClick(this);
    }

    private void setUnitText(String unit) {
        binding.tvUnit.setText(unit);
    }


    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    protected DialogUnitButtonBinding inflateBinding(LayoutInflater inflater) {
        return DialogUnitButtonBinding.inflate(inflater);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Registers this dialog as the click handler for the four tappable views.
        setClickListeners(this, binding.tvLeft, binding.tvRight, binding.tvUnit, binding.ivExpand);
    }

    @Override
    protected void initEvents() {

    }

    public void setUnit(String unit) {
        // Text is set only for a non-empty unit; null or empty hides the label and leaves its old
        // text.
        ConditionalRunner.runIfNotEmpty(unit, this::setUnitText);
        binding.tvUnit.setVisibility(TextUtils.isEmpty(unit) ? View.GONE : View.VISIBLE);
    }

    // true 时隐藏单位区域
    public void setUnitGroupVisible(boolean visible) {
        binding.groupUnit.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void setConfirmListener(UnitConfirmListener listener) {
        confirmListener = listener;
    }

    public void setSelectListener(ChooseDialog.DialogButtonListener listener) {
        selectListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.tv_right:
                // With no listener set, the tap does nothing.
                ConditionalRunner.runIfNotNull(confirmListener, this::notifyConfirm);
                break;
            case R.id.iv_expand:
            case R.id.tv_unit:
                ConditionalRunner.runIfNotNull(selectListener, this::notifySelect);
                break;
            default:
                break;
        }
    }


    public interface UnitConfirmListener {
        void onConfirm(Dialog dialog, String number);
    }

    /**
     * Collects settings and applies them all in build; by default the dialog is cancelable, the
     * unit group is shown and both listeners are null.
     */
    public static class Builder {

        private final Context context;
        private String title;
        private UnitConfirmListener confirmListener;
        private ChooseDialog.DialogButtonListener selectListener;

        private boolean cancelable = true;

        private boolean hideGroup;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public UnitChooseDialog build() {
            UnitChooseDialog dialog = new UnitChooseDialog(context);
            // The title is shown as the unit label, so a null or empty title hides that label.
            dialog.setUnit(title);
            dialog.setConfirmListener(confirmListener);
            dialog.setSelectListener(selectListener);
            dialog.setCancelable(cancelable);
            // One flag controls both back-button cancel and cancel on outside touch.
            dialog.setCanceledOnTouchOutside(cancelable);
            // hideGroup goes straight to setUnitGroupVisible, so true hides the unit group.
            dialog.setUnitGroupVisible(hideGroup);
            return dialog;
        }

        public Builder setHideGroup(boolean hide) {
            hideGroup = hide;
            return this;
        }

        public Builder setConfirmListener(UnitConfirmListener listener) {
            confirmListener = listener;
            return this;
        }

        public Builder setSelectListener(ChooseDialog.DialogButtonListener listener) {
            selectListener = listener;
            return this;
        }

        public UnitChooseDialog buildAndShow() {
            // Builds a fresh dialog, shows it and returns the dialog already showing.
            UnitChooseDialog dialog = build();
            dialog.show();
            return dialog;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


    }
}
