/*
 * Shows a bulletin, with an HTML-formatted message and a plain title, in a dialog anchored to the
 * bottom of the screen that uses the bottom_animate window animation and a MATCH_PARENT height on
 * show. Builder gathers the bulletin and a left label that defaults to the localized close string.
 * build() constructs the dialog and passes both to it, and buildAndShow() also shows it. Clicking
 * the left button dismisses the dialog.
 */
package com.cytatix.operator.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.cytatix.operator.databinding.DialogNoticeBinding;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.utils.ConditionalRunner;
import com.paifa.operator.R;

public class NoticeDialog extends BaseViewBindingDialog<DialogNoticeBinding> implements View.OnClickListener {

    public interface Callback {
        void onAction(Dialog dialog);
    }

    public NoticeDialog(@NonNull Context context) {
        this(context, R.style.common_dialog);
    }

    /**
     * getWindow() is nullable in the API, hence the check; gravity and animation are set before
     * any show.
     */
    public NoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottom_animate);
        }
    }

    @Override
    protected DialogNoticeBinding inflateBinding(LayoutInflater inflater) {
        return DialogNoticeBinding.inflate(inflater);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Only the left button is registered, so onClick only ever receives tv_left.
        setClickListeners(this, binding.tvLeft);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void show() {
        // The height is applied on every show, before the base show runs.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        super.show();
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Every click that reaches this handler ends with dismiss().
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_left) {
            ConditionalRunner.runIfNotNull((Callback) null, callback -> callback.onAction(this));
        }
        dismiss();
    }

    public void setLeftLabel(String leftLabel){
        // The label reaches the left button only through ConditionalRunner.runIfNotEmpty.
        ConditionalRunner.runIfNotEmpty(leftLabel, label -> binding.tvLeft.setText(label));
    }

    public void setCallback(Callback callback) {
    }

    static void invokeCallback(NoticeDialog dialog, Callback callback) {
        callback.onAction(dialog);
    }

    public void setBulletin(Bulletin bulletin) {
        ConditionalRunner.runIfNotNull(bulletin, value -> {
            // The message body goes through Html.fromHtml so its markup renders as styled text;
            // the title is set as plain text.
            binding.tvMsg.setText(Html.fromHtml(value.pulletinContent));
            binding.tvTitle.setText(value.title);
        });
    }

    public static class Builder {
        private final Context context;
        private Bulletin bulletin;
        private String leftLabel;

        public Builder(Context context) {
            this.context = context;
            // The left label starts as the localized close string, and the builder has no setter
            // for it.
            this.leftLabel = context.getString(R.string.close);
        }

        public Builder setBulletin(Bulletin bulletin) {
            this.bulletin = bulletin;
            return this;
        }

        /**
         * Each build() creates a fresh dialog and applies the label and bulletin right after
         * construction, before any show.
         */
        public NoticeDialog build() {
            NoticeDialog dialog = new NoticeDialog(context);
            dialog.setLeftLabel(leftLabel);
            dialog.setCallback(null);
            dialog.setBulletin(bulletin);
            return dialog;
        }

        public NoticeDialog buildAndShow() {
            NoticeDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
