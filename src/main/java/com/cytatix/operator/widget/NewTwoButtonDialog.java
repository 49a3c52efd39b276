/*
 * Builds a modal with a title, a message, a left text button and a right button that can carry an
 * icon, plus an optional close button. The nested Builder collects options. create() constructs
 * the dialog, inflates the layout and copies those options into private fields, replacing null
 * texts with defaults. show() pushes the fields into the looked-up views before the base show, and
 * onCreate wires the click handlers. Left and close clicks always dismiss; the right click
 * dismisses only while autoDismiss is true, and only after the listener runs.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.paifa.operator.R;

public class NewTwoButtonDialog extends BaseDialog {
    /**
     * Option values are set by Builder.create() and read by show() each time the dialog is shown;
     * an empty title or content hides that view.
     */
    private String title = "";
    private CharSequence content = "";
    private String leftText = "";
    private String rightText = "";
    private int iconRes;
    private boolean closeVisible;
    private boolean autoDismiss;
    private boolean outsideCancelable;
    /**
     * These default to 0 here, but create() always sets both from the builder, which only ever
     * holds Gravity.CENTER for them.
     */
    private int titleGravity;
    private int contentGravity;

    /**
     * Resolved once in the constructor against the inflated layout. show() uses tv_title,
     * tv_content, tv_left and tv_right unconditionally, so a custom layout without them throws
     * NullPointerException there.
     */
    private final TextView titleView;
    private final TextView contentView;
    private final FrameLayout contentContainer;
    private final TextView leftButton;
    private final LinearLayout rightButton;
    private final TextView rightLabel;
    private final ImageView rightIcon;
    private final FrameLayout closeButton;

    private OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }

    /**
     * The close handler is attached only when closeVisible is already true, which create() sets
     * before the dialog can be shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        leftButton.setOnClickListener(this::onLeftClicked);
        rightButton.setOnClickListener(this::onRightClicked);
        if (closeVisible) {
            closeButton.setOnClickListener(this::onCloseClicked);
        }
    }

    /**
     * Copies the stored options into the views on every call, then delegates to the base show. For
     * example, title "" with content "Delete?" hides the title row and shows only the message.
     */
    @Override
    public void show() {
        titleView.setText(title);
        contentView.setText(content);
        leftButton.setText(leftText);
        rightLabel.setText(rightText);
        titleView.setGravity(titleGravity);
        contentView.setGravity(contentGravity);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        // The icon is only ever set and shown here; with iconRes 0 the right icon keeps whatever
        // the layout declares.
        if (iconRes != 0) {
            Drawable drawable = ContextCompat.getDrawable(context, iconRes);
            rightIcon.setImageDrawable(drawable);
            rightIcon.setVisibility(View.VISIBLE);
        }
        // The close button is only made visible here, never hidden, so its hidden state has to
        // come from the layout.
        if (closeVisible) {
            closeButton.setVisibility(View.VISIBLE);
        }
        super.show();

    }

    /**
     * Theme 0 makes the platform Dialog pick the default dialog theme from the context.
     */
    private NewTwoButtonDialog(Context context, int layoutRes) {
        this(context, 0, layoutRes);
    }

    private NewTwoButtonDialog(Context context, int themeResId, int layoutRes) {
        super(context, themeResId);
        // A transparent window background means only the layout's own drawing shows, instead of
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(layoutRes);

        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        contentContainer = findViewById(R.id.ly_content);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.ll_right);
        rightLabel = findViewById(R.id.tv_right);
        rightIcon = findViewById(R.id.iv_right);
        closeButton = findViewById(R.id.fl_close);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * The listener runs before dismiss(), and a null listener leads straight to dismiss.
     */
    private void onLeftClicked(View view) {
        if (listener != null) {
            listener.onLeftClick(view);
        }
        dismiss();
    }

    private void onRightClicked(View view) {
        if (listener != null) {
            listener.onRightClick(view);
        }
        // With autoDismiss false the dialog stays up after a right click, and the caller decides
        // when to dismiss it.
        if (autoDismiss) {
            dismiss();
        }
    }

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * This is public so the right-button behaviour can be changed after create(), which sets it
     * from the builder.
     */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /**
     * Fields stay nullable until create(), which turns null title and content into empty strings
     * and null button texts into the cancel and confirm strings.
     */
    public static class Builder {

        private String title;
        private CharSequence content;
        private String leftText;
        private View customView;
        private String rightText;
        private int iconRes;
        /**
         * By default there is no close button, outside taps may cancel, a right click dismisses,
         * and text is centred.
         */
        private boolean closeVisible = false;
        private boolean outsideCancelable = true;
        private boolean autoDismiss = true;
        private int titleGravity = Gravity.CENTER;
        private int contentGravity = Gravity.CENTER;

        private final int layoutId;

        /**
         * The no-arg form uses the default two-button layout; the int form accepts any layout that
         * has the same view ids.
         */
        public Builder() {
            this(R.layout.dialog_two_button_new);
        }

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        /**
         * Each call builds a new dialog from the current builder state, so one builder can create
         * several dialogs.
         */
        public NewTwoButtonDialog create(Context context) {
            NewTwoButtonDialog dialog = new NewTwoButtonDialog(context, this.layoutId);
            dialog.setTitleText(title != null ? title : "");
            dialog.setContent(content != null ? content : "");
            dialog.setCustomContent(customView);
            // Only null falls back to the localized string; an explicit "" is kept and gives an
            // empty button label.
            dialog.setLeftText(leftText != null ? leftText : context.getString(R.string.cancel));
            dialog.setRightText(rightText != null ? rightText : context.getString(R.string.confirm));
            // The icon is forwarded only when it is nonzero, which matches the check in show().
            if (iconRes != 0) {
                dialog.setIconRes(iconRes);
            }
            dialog.setCloseVisible(closeVisible);
            dialog.setOutsideCancelable(outsideCancelable);
            dialog.setAutoDismiss(autoDismiss);
            dialog.setTitleGravity(titleGravity);
            dialog.setContentGravity(contentGravity);
            return dialog;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCloseVisible(boolean closeVisible) {
            this.closeVisible = closeVisible;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }
    }

    private void setTitleText(String title) {
        this.title = title;
    }

    private void setContent(CharSequence content) {
        this.content = content;
    }

    /**
     * A null view leaves the container as inflated; otherwise every existing child of the
     * container is removed and the given view becomes its only child.
     */
    private void setCustomContent(View view) {
        if (view != null) {
            contentContainer.removeAllViews();
            contentContainer.addView(view);
        }
    }

    private void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    private void setRightText(String rightText) {
        this.rightText = rightText;
    }

    private void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    private void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }

    private void setOutsideCancelable(boolean outsideCancelable) {
        this.outsideCancelable = outsideCancelable;
    }

    private void setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
    }

    private void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }
}
