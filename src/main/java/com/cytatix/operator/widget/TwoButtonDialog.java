/*
 * Builds and shows a two-button confirmation dialog with an optional title, message, custom
 * content view and top close button. The Builder collects options with defaults, and create passes
 * them through private setters into fields of a dialog whose views the constructor has already
 * looked up. Nothing is written into the views until show, which copies the staged text, gravity,
 * visibility and sizing. The left and close buttons always dismiss, while the right button
 * dismisses only when dismissOnClick is set.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.paifa.operator.R;

public class TwoButtonDialog extends BaseDialog {
    private final TextView titleView;
    private final TextView contentView;
    private final FrameLayout contentContainer;
    private final TextView leftButton;
    private final TextView rightButton;
    private final ImageView closeButton;
    private final View closeSpaceView;
    private String title = "";
    private CharSequence content = "";
    private String leftText = "";
    private String rightText = "";
    private OnButtonClickListener listener;
    private boolean showCloseButton;
    private boolean dismissOnClick;
    private boolean autoTextSize;
    private int titleGravity;
    private int contentGravity;

    /**
     * Both constructors are private, so instances come only from Builder.create, which sets every
     * staged field.
     */
    private TwoButtonDialog(Context context, int layoutId) {
        this(context, 0, layoutId);
    }

    private TwoButtonDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        this.setContentView(layoutId);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        contentContainer = findViewById(R.id.ly_content);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
        closeButton = findViewById(R.id.iv_top_close);
        closeSpaceView = findViewById(R.id.close_space_view);
    }

    /**
     * A null view leaves the container untouched. Otherwise the container's existing children are
     * replaced by this one view, so a second call keeps only the last view.
     */
    private void setCustomView(View view) {
        if (view != null) {
            contentContainer.removeAllViews();
            contentContainer.addView(view);
        }
    }

    private void setTitleText(String title) {
        this.title = title;
    }

    private void setContent(CharSequence content) {
        this.content = content;
    }

    private void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    private void setAutoTextSize(boolean autoTextSize) {
        this.autoTextSize = autoTextSize;
    }

    private void setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

    private void setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
    }

    private void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    private void setRightText(String rightText) {
        this.rightText = rightText;
    }

    /**
     * The left button dismisses after notifying the listener, whatever dismissOnClick says.
     */
    private void onLeftButtonClick(View view) {
        if (null != listener) {
            listener.onLeftClick(view);
        }
        dismiss();
    }

    private void onRightButtonClick(View view) {
        if (null != listener) {
            listener.onRightClick(view);
        }
        // With dismissOnClick false the dialog stays open after a right click and the caller must
        // dismiss it.
        if (dismissOnClick) {
            dismiss();
        }
    }

    /**
     * 关闭按钮的点击事件监听
     *
     * @param view view
     */
    private void onCloseClick(View view) {
        // A plain OnButtonClickListener gets no close callback; only a CloseButtonListener does,
        // and the dialog is dismissed either way.
        if (null != listener && listener instanceof CloseButtonListener) {
            ((CloseButtonListener) listener).onCloseClick(view);
        }
        dismiss();
    }

    public void setDismissOnClick(boolean dismissOnClick) {
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        leftButton.setOnClickListener(this::onLeftButtonClick);
        rightButton.setOnClickListener(this::onRightButtonClick);
        // The flag is read here only once, because onCreate runs on the first show; the close
        // button is wired only if showCloseButton was set by then.
        if (showCloseButton) {
            closeButton.setOnClickListener(this::onCloseClick);
        }
    }

    @Override
    public void show() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The views are filled here rather than in the setters, so all staged values reach the
        // views together just before the window appears.
        titleView.setText(title);
        contentView.setText(content);
        leftButton.setText(leftText);
        rightButton.setText(rightText);
        titleView.setGravity(titleGravity);
        contentView.setGravity(contentGravity);
        // An empty title or message hides its view entirely instead of leaving a blank row.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        // When autoTextSize is false, all four texts are forced to 17 dip; with the Builder
        // default of true, the sizes from the layout are kept.
        if (!autoTextSize) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            leftButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            rightButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        }

        // The close button and its spacer are only made visible here; when showCloseButton is
        // false they keep whatever visibility the layout gives them.
        if (showCloseButton) {
            closeSpaceView.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        }

        super.show();
    }

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnButtonClickListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }

    /**
     * 关闭按钮监听
     */
    public interface CloseButtonListener extends OnButtonClickListener {
        /**
         * @param view 顶部带关闭按钮的点击事件
         */
        void onCloseClick(View view);
    }

    /**
     * Defaults: no close button, layout text sizes kept, right click dismisses, title and message
     * centered, and the dialog_two_button layout unless another layout ID is given.
     */
    public static class Builder {
        private String title;
        private CharSequence content;
        private final int layoutResId;
        private String leftText;
        private String rightText;
        private View customView;
        private boolean cancelable = false;
        private boolean showCloseButton = false;
        private boolean autoTextSize = true;
        private boolean dismissOnClick = true;
        private int titleGravity = Gravity.CENTER;
        private int contentGravity = Gravity.CENTER;

        public Builder() {
            this(R.layout.dialog_two_button);
        }

        /**
         * A custom layout needs the title, content and both button IDs, which onCreate and show
         * use without conditions. The close button and spacer are used only when a close button is
         * requested, and the content container only when a custom view is given.
         */
        public Builder(int layoutResId) {
            this.layoutResId = layoutResId;
        }

        public Builder setCustomView(View view) {
            this.customView = view;
            return this;
        }

        public Builder setDismissOnClick(boolean dismiss) {
            this.dismissOnClick = dismiss;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setContentGravity(int gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder setLeftText(String text) {
            this.leftText = text;
            return this;
        }
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setRightText(String text) {
            this.rightText = text;
            return this;
        }

        public Builder setShowCloseButton(boolean showCloseButton) {
            this.showCloseButton = showCloseButton;
            return this;
        }

        public Builder setAutoTextSize(boolean autoTextSize) {
            this.autoTextSize = autoTextSize;
            return this;
        }

        public Builder setTitleGravity(int titleGravity) {
            this.titleGravity = titleGravity;
            return this;
        }

        /**
         * A null title or message becomes an empty string, which hides that view in show, while
         * null button labels fall back to the cancel and confirm string resources. For example, a
         * Builder with only setContent yields a dialog with no title and those two default labels.
         */
        public TwoButtonDialog create(Context context) {
            TwoButtonDialog dialog = new TwoButtonDialog(context, layoutResId);
            dialog.setTitleText(title == null ? "" : title);
            dialog.setContent(content == null ? "" : content);
            dialog.setCustomView(customView);
            dialog.setLeftText(leftText == null ? context.getString(R.string.cancel) : leftText);
            dialog.setRightText(rightText == null ? context.getString(R.string.confirm) : rightText);
            dialog.setShowCloseButton(showCloseButton);
            dialog.setAutoTextSize(autoTextSize);
            dialog.setDismissOnClick(dismissOnClick);
            dialog.setTitleGravity(titleGravity);
            dialog.setContentGravity(contentGravity);
            return dialog;
        }
    }

    /**
     * Both callbacks do nothing, so a subclass can override only the click it needs.
     */
    public static class EmptyButtonClickListener implements OnButtonClickListener {
        @Override
        public void onLeftClick(View view) {

        }

        @Override
        public void onRightClick(View view) {

        }
    }
}
