/*
 * Shows a dialog with a transparent window background that asks the user to accept terms. Its
 * message text has two tappable, colored ranges, and it has agree and disagree buttons. Views are
 * looked up in the constructor and click handlers are attached in onCreate. Every tap goes to the
 * optional OnTermsListener, which is read at click time, so it may be set or replaced at any point
 * before the user taps. Agreeing stores a true "terms_service" flag in the default preferences,
 * and both buttons close the dialog.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.utils.PrefsUtil;
import com.paifa.operator.R;

public class TermsServiceDialog extends BaseDialog {
    private final TextView agreeButton;
    private final TextView disagreeButton;
    private OnTermsListener listener;

    public TermsServiceDialog(@NonNull Context context) {
        this(context, 0);
    }

    public TermsServiceDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_terms_service);
        TextView tvLook = findViewById(R.id.tv_look);
        tvLook.setText(createPrivacyText(context));
        // LinkMovementMethod is what routes taps on the text to the span handlers; without it the
        // two ranges are colored but never reach their onClick.
        tvLook.setMovementMethod(LinkMovementMethod.getInstance());
        agreeButton = findViewById(R.id.tv_agree);
        disagreeButton = findViewById(R.id.tv_no_agree);
    }

    private SpannableString createPrivacyText(Context context) {
        // The span offsets below are fixed character positions in the resource string, with
        // exclusive ends: the first range covers characters 4 to 9 and the second runs from 11 to
        // the end. Rewording or translating the string must keep those positions, or the tappable
        // areas shift.
        SpannableString spannableString = new SpannableString(context.getString(R.string.look_service_and_privacy));
        spannableString.setSpan(new ClickSpan() {
            @Override
            public void onClick(View widget) {
                if (null != listener) {
                    listener.onServiceClick();
                }
            }
        }, 4, 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_0A86FF)), 4, 10, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickSpan() {
            @Override
            public void onClick(View widget) {
                if (null != listener) {
                    listener.onPrivacyClick();
                }
            }
        }, 11, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_0A86FF)), 11, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    private void onAgreeClick(View view) {
        // The flag is stored before the listener runs. apply writes to disk asynchronously but
        // updates the in-memory preferences at once, so a read from the same SharedPreferences
        // instance right after sees true.
        PrefsUtil.getDefaultPrefs().edit().putBoolean("terms_service", true).apply();
        if (null != listener) {
            listener.onAgree();
        }
        dismiss();
    }

    private void onDisagreeClick(View view) {
        if (null != listener) {
            listener.onDisagree();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Click handlers are attached here rather than in the constructor; onCreate runs when the
        // dialog is first shown.
        agreeButton.setOnClickListener(this::onAgreeClick);
        disagreeButton.setOnClickListener(this::onDisagreeClick);
    }

    public void setListener(OnTermsListener listener) {
        this.listener = listener;
    }

    public interface OnTermsListener {
        /**
         * 同意条接
         */
        void onAgree();

        /**
         * 不同意条接
         */
        void onDisagree();

        /**
         * 点击服务条款
         */
        void onServiceClick();

        /**
         * 点击隐私政策
         */
        void onPrivacyClick();
    }
}
