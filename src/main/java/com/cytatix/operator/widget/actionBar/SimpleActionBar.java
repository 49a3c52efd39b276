/*
 * Builds the default action bar: a centred one-line bold title, a left area holding an icon or
 * text, a right area holding an icon or text, and an optional bottom divider. readAttributes
 * stores the actionBar styleable values and sets the background before the base constructor asks
 * for each part, so every create method reads those fields. Each side area keeps one child at a
 * time: the show and set methods remove what is there and swap the cached references. Left clicks
 * go to NavClickListener by default, and callers can bind RxJava consumers to either side,
 * optionally throttled.
 */
package com.cytatix.operator.widget.actionBar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.view.RxView;

import app.base.ThreadManager;

import com.cytatix.operator.biz.MainDrawerFragment;
import com.cytatix.operator.utils.KpActivityManager;
import com.paifa.operator.R;

import java.util.concurrent.TimeUnit;

public class SimpleActionBar extends BaseActionBar {
    private TextView titleView;
    protected String title;
    private String leftText;
    private String rightText;

    private ImageView leftImageView;
    private ImageView rightImageView;
    private TextView rightTextView;

    private RelativeLayout leftLayout;
    private RelativeLayout rightLayout;

    private View divider;
    /**
     * No initializer, so the value readAttributes stores during the base constructor stays;
     * NavClickListener compares against it on each click.
     */
    private int leftIconRes;
    private int leftIconSize;
    /**
     * Initializers on this and the following fields run after the base constructor has built the
     * views, so they reset these fields to the literals shown; values read from attributes reach
     * the views only through the create methods.
     */
    private int rightIconRes = 0;
    private int backgroundRes = R.color.white;
    private int titleColorRes = R.color.black;
    private int leftTextColorRes = R.color.black;
    private int rightTextColorRes = R.color.black;

    private boolean dividerVisible = false;

    public SimpleActionBar(Context context) {
        super(context);
    }

    public SimpleActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createDivider(Context context) {

        // Without the flag the divider field stays null, so hideDivider and showDivider do
        // nothing.
        if (dividerVisible) {
            divider = new View(context);
            // Spans the full width at the height of R.dimen.line, pinned to the bottom edge.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.line));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            divider.setLayoutParams(layoutParams);
            divider.setBackgroundResource(R.color.color_D4D4D4);
        }
        return divider;
    }

    public void hideDivider() {
        if (divider != null) {
            divider.setVisibility(GONE);
        }
    }

    public void showDivider() {
        if (divider != null) {
            divider.setVisibility(VISIBLE);
        }
    }

    @Override
    public View createCenterView(Context context) {
        titleView = new TextView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleView.setLayoutParams(layoutParams);
        titleView.setGravity(Gravity.CENTER);
        // Long titles stop at dp_300 wide and end with an ellipsis on a single line.
        titleView.setMaxWidth(getResources().getDimensionPixelOffset(R.dimen.dp_300));
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(ContextCompat.getColor(context, titleColorRes));
        titleView.getPaint().setFakeBoldText(true);
        // An empty title leaves the view blank until setTitle is called.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        return titleView;
    }

    @Override
    public RelativeLayout createLeftView(Context context) {
        leftLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        leftLayout.setLayoutParams(layoutParams);
        // This listener stays until bindLeftClick or setLeftOnClickListener subscribes
        // RxView.clicks, which installs its own click listener on leftLayout in its place.
        leftLayout.setOnClickListener(new NavClickListener());

        // Reads the theme's action bar item background, giving the area the platform's item touch
        // feedback.
        int[] attrs = new int[]{android.R.attr.actionBarItemBackground};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
        Drawable backgroundResource = typedArray.getDrawable(0);
        typedArray.recycle();
        leftLayout.setBackground(backgroundResource);

        // Text takes priority over the icon; on that path leftImageView stays null, so setLeftIcon
        // only stores the id and setLeftIconVisible does nothing.
        if (TextUtils.isEmpty(leftText)) {
            leftImageView = new ImageView(context);
            leftImageView.setImageResource(leftIconRes);
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.dp_24);
            // Without attributes leftIconSize is the default dp_24 size.
            layoutParams = new RelativeLayout.LayoutParams(leftIconSize, leftIconSize);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // The end margin is app_padding when the icon has the default dp_24 size and dp_10
            // otherwise; for example, a 32dp icon gets dp_10 on both sides.
            layoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.dp_10),
                    0, context.getResources().getDimensionPixelSize(leftIconSize == dimensionPixelSize ? R.dimen.app_padding : R.dimen.dp_10), 0);
            leftImageView.setLayoutParams(layoutParams);
            // FIT_XY stretches the drawable to exactly leftIconSize by leftIconSize.
            leftImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            leftLayout.addView(leftImageView);
        } else {
            setLeftText(leftText, leftTextColorRes);
        }

        return leftLayout;
    }

    @Override
    public RelativeLayout createRightView(Context context) {
        rightLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Pinned to the right edge; like the left area, it uses the theme's action bar item
        // background.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightLayout.setLayoutParams(layoutParams);

        int[] attrs = new int[]{android.R.attr.actionBarItemBackground};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
        Drawable backgroundResource = typedArray.getDrawable(0);
        typedArray.recycle();
        rightLayout.setBackground(backgroundResource);

        // As on the left, text wins; with no text and no icon attribute the icon id is 0, which
        // yields an empty image view.
        if (TextUtils.isEmpty(rightText)) {
            showRightIcon(rightIconRes);
        } else {
            showRightText(rightText, rightTextColorRes);
        }


        return rightLayout;
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Set before the null check so the single-argument constructor still gets a dp_24 icon
        // size.
        leftIconSize = getResources().getDimensionPixelSize(R.dimen.dp_24);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.actionBar, defStyleAttr, 0);
            title = a.getString(9);
            leftText = a.getString(3);
            rightText = a.getString(7);
            titleColorRes = a.getResourceId(10, R.color.black);
            leftTextColorRes = a.getResourceId(4, R.color.black);
            rightTextColorRes = a.getResourceId(8, R.color.black);

            // When these attributes are missing: back icon on the left, no right icon, white
            // background, divider shown, dp_24 icon size.
            leftIconRes = a.getResourceId(1, R.mipmap.back);
            rightIconRes = a.getResourceId(6, 0);
            backgroundRes = a.getResourceId(0, R.color.white);
            dividerVisible = a.getBoolean(5, true);
            leftIconSize = a.getDimensionPixelSize(2, getResources().getDimensionPixelSize(R.dimen.dp_24));
            a.recycle();
        }
        // Runs on both paths, so whatever backgroundRes holds at this point becomes the bar
        // background.
        this.setBackgroundResource(backgroundRes);
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public RelativeLayout getLeftRelativeLayout() {
        return leftLayout;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    public RelativeLayout getRightRelativeLayout() {
        return rightLayout;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitle(@StringRes int title) {
        setTitleResWithColor(title, -1);
    }

    public void setTitleResWithColor(@StringRes int title, int colorRes) {
        // Before the center view exists, or when a subclass builds its own center view, titleView
        // is null and the call does nothing.
        if (titleView != null) {
            titleView.setText(title);
            // -1 keeps the current colour; any other value is resolved as a colour resource.
            if (colorRes != -1) {
                titleView.setTextColor(ContextCompat.getColor(context, colorRes));
            }
        }
    }

    public void setTitle(String title) {
        setTitleWithColor(title, -1);
    }

    public void setTitleWithColor(String title, int colorRes) {
        if (titleView != null) {
            titleView.setText(title);
            if (colorRes != -1) {
                titleView.setTextColor(ContextCompat.getColor(context, colorRes));
            }
        }
    }

    public void setLeftIcon(@DrawableRes int iconRes) {
        this.leftIconRes = iconRes;
        if (leftImageView != null) {
            leftImageView.setImageResource(leftIconRes);
        }
    }

    public void setLeftIconVisible(boolean visible) {
        if (leftImageView != null) {
            leftImageView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @SuppressLint("CheckResult")
    public void setLeftOnClickListener(Consumer<Object> consumer) {
        // An interval of 0 means every click reaches the consumer.
        bindLeftClick(consumer, 0);
    }


    public void setRightIcon(@DrawableRes int iconRes) {
        this.rightIconRes = iconRes;
        if (rightImageView != null) {
            rightImageView.setImageResource(rightIconRes);
        }
    }

    public void setRightIconVisible(boolean visible) {
        if (rightImageView != null) {
            rightImageView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @SuppressLint("CheckResult")
    public void setRightOnClickListener(Consumer<Object> consumer) {
        bindRightClick(consumer, 0);
    }


    public void setRightText(String text) {
        this.rightText = text;
        // Only updates a right area already showing text; when an icon is shown, the text is
        // stored but the icon stays.
        if (rightTextView != null) {
            rightTextView.setText(text);
        }
    }

    public void setRightTextEnabled(boolean enabled) {
        // An empty right area is left untouched; otherwise each TextView child and the area itself
        // change together, so a selector colour from showRightText can show the state.
        if (rightLayout != null && rightLayout.getChildCount() != 0) {
            int childCount = rightLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = rightLayout.getChildAt(i);
                if (child instanceof TextView) {
                    child.setEnabled(enabled);
                }
            }
            rightLayout.setEnabled(enabled);
        }
    }

    // A positive interval (seconds) limits how often clicks reach the consumer
    public void bindLeftClick(Consumer<Object> consumer, int intervalTime) {
        // Example: with 2, the first click passes and further clicks within the next 2 seconds are
        // dropped. Subscribing through RxView.clicks replaces NavClickListener on leftLayout.
        if (intervalTime > 0) {
            RxView.clicks(leftLayout).throttleFirst(intervalTime, TimeUnit.SECONDS).subscribe(consumer);
        } else {
            RxView.clicks(leftLayout).subscribe(consumer);
        }
    }

    public void bindRightClick(Consumer<Object> consumer, int intervalTime) {
        // Same rule as bindLeftClick, applied to the right area.
        if (intervalTime > 0) {
            RxView.clicks(rightLayout).throttleFirst(intervalTime, TimeUnit.SECONDS).subscribe(consumer);
        } else {
            RxView.clicks(rightLayout).subscribe(consumer);
        }
    }

    public void showRightIcon(@DrawableRes int iconRes) {
        rightImageView = new ImageView(context);
        // A fixed 24dp square with app_padding on both sides, centred in the right area.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.dp_24),
                context.getResources().getDimensionPixelSize(R.dimen.dp_24));

        layoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.app_padding),
                0, context.getResources().getDimensionPixelSize(R.dimen.app_padding), 0);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rightImageView.setLayoutParams(layoutParams);
        // CENTER draws the icon at its own size without scaling it into the square.
        rightImageView.setScaleType(ImageView.ScaleType.CENTER);
        rightImageView.setImageResource(iconRes);
        // Clearing the other reference keeps getRightTextView null while an icon is shown.
        rightTextView = null;
        rightLayout.removeAllViews();
        rightLayout.addView(rightImageView);
    }

    public void showRightText(String text, int colorRes) {
        rightTextView = new TextView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.app_padding),
                0, context.getResources().getDimensionPixelSize(R.dimen.app_padding), 0);
        rightTextView.setLayoutParams(layoutParams);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Loaded as a ColorStateList so a selector resource can change colour with the enabled
        // state set by setRightTextEnabled.
        ColorStateList colorStateList = getContext().getResources().getColorStateList(colorRes);
        rightTextView.setTextColor(colorStateList);
        rightTextView.setText(text);

        // Mirror of showRightIcon: the image reference is cleared while text is shown.
        rightImageView = null;
        rightLayout.removeAllViews();
        rightLayout.addView(rightTextView);
    }


    public void showRightTextRes(@StringRes int textStrRes, int colorRes) {
        showRightText(context.getString(textStrRes), colorRes);
    }

    public void setLeftText(String text, int textColorRes) {
        TextView leftTextView = new TextView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.app_padding),
                0, context.getResources().getDimensionPixelSize(R.dimen.app_padding), 0);
        leftTextView.setLayoutParams(layoutParams);
        leftTextView.setGravity(Gravity.CENTER_VERTICAL);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftTextView.setTextColor(ContextCompat.getColor(context, textColorRes));
        leftTextView.setText(text);
        // Removes the icon or earlier text so the left area holds only this label; taps on the
        // area still go to whatever listener it has.
        leftLayout.removeAllViews();
        leftLayout.addView(leftTextView);
    }

    // Back icon goes back, menu icon opens the drawer
    private class NavClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The check uses the current leftIconRes, so setLeftIcon changes what a tap does; any
            // other icon, including 0, makes the tap do nothing.
            if (leftIconRes == R.mipmap.back) {
                // The cast below requires the unwrapped context to be an Activity.
                Object obj = KpActivityManager.unwrapContext(v.getContext());
                ((Activity) obj).onBackPressed();
            } else if (leftIconRes == R.mipmap.ic_menu) {
                // Posts an event that carries the class of the bar's context and true.
                ThreadManager.getInstance().postEvent(new MainDrawerFragment.OpenDrawerEvent(SimpleActionBar.this.getContext().getClass(), true));
            }
        }
    }
}
