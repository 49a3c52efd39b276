/*
 * Puts a title over a subtitle in a clickable center area, with an optional drop arrow to its
 * right, between the SimpleActionBar sides. readAttributes reads the parent's attributes first, so
 * the inherited title field is filled before createCenterView inflates the center layout into the
 * bar and fills its two text views. The inherited titleView is never created here, so the
 * resource-based setTitle overloads do nothing; setTitle(String) and setSubTitle write to the
 * inflated views instead.
 */
package com.cytatix.operator.widget.actionBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.paifa.operator.R;

public class SubTitleActionBar extends SimpleActionBar {

    private TextView titleView2;
    private TextView subTitleView;
    private String subTitle;
    private ImageView dropImageView;
    /**
     * These initializers run only after the base constructor has already called readAttributes and
     * createCenterView, so view building sees either attribute values or Java's false.
     */
    private boolean whiteStyle = false;
    private boolean showDropImage = true;
    private View centerView;

    public SubTitleActionBar(Context context) {
        super(context);
    }

    public SubTitleActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createCenterView(Context context) {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.item_action_bar_center_layout, this);
        centerView = view.findViewById(R.id.ll_center_onclick);
        titleView2 = view.findViewById(R.id.tv_title);
        subTitleView = view.findViewById(R.id.tv_sub_title);

        // The center area gets the theme's borderless selectable background as its touch feedback.
        int[] attrs = new int[]{android.R.attr.selectableItemBackgroundBorderless};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
        Drawable backgroundResource = typedArray.getDrawable(0);
        typedArray.recycle();
        centerView.setBackground(backgroundResource);

        titleView2.setTextColor(
                (ContextCompat.getColor(context, whiteStyle ? R.color.white : R.color.black)));
        titleView2.getPaint().setFakeBoldText(true);
        titleView2.setText(title);

        subTitleView.setTextColor(
                (ContextCompat.getColor(context,
                        whiteStyle ? R.color.white : R.color.color_7F7F7F)));
        subTitleView.setText(subTitle);

        if (!showDropImage) {
            titleView2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            dropImageView = new ImageView(context);
            dropImageView.setImageResource(whiteStyle ? R.mipmap.drop_big_white : R.mipmap.drop_small_black);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            // END_OF refers to ll_center_onclick, so the arrow sits just after the clickable
            // center area.
            layoutParams.addRule(RelativeLayout.END_OF, R.id.ll_center_onclick);
            dropImageView.setLayoutParams(layoutParams);
            dropImageView.setScaleType(ImageView.ScaleType.CENTER);
            this.addView(dropImageView);
        }
        // The center views are already attached by inflate, so null stops the base constructor
        // from adding anything.
        return null;
    }

    @Override
    public void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        super.readAttributes(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SubTitleActionBar, defStyleAttr, 0);
            whiteStyle = a.getBoolean(2, false);
            showDropImage = a.getBoolean(0, true);
            subTitle = a.getString(1);
            a.recycle();
        }
    }

    public boolean isDropImageVisible() {
        // False when the arrow was never created, as when showDropImage is off.
        return dropImageView != null && dropImageView.getVisibility() == View.VISIBLE;
    }

    public void setSubTitle(String subTitle) {
        if (subTitleView != null) {
            // An empty or null subtitle hides the line instead of leaving a blank gap.
            subTitleView.setVisibility(TextUtils.isEmpty(subTitle) ? GONE : VISIBLE);
            subTitleView.setText(subTitle);
        }
    }

    @Override
    public void setTitle(String title) {
        // A null title is ignored and the current text stays.
        if (titleView2 != null && title != null) {
            titleView2.setText(title);
        }
    }

    public void setDropImageViewVisibility(int visibility) {
        if (dropImageView != null) {
            dropImageView.setVisibility(visibility);
        }
    }

    public void setCenterViewOnClickListener(OnClickListener onClickListener) {
        // The drop image only exists when it is shown
        if (dropImageView != null) {
            dropImageView.setOnClickListener(onClickListener);
        }
        // The same listener serves both the arrow and the center area, so a tap on either one
        // triggers it.
        centerView.setOnClickListener(onClickListener);
    }

    public void clearCenterClickListeners(){
        if(dropImageView != null){
            dropImageView.setOnClickListener(null);
        }
        if(centerView != null){
            centerView.setOnClickListener(null);
        }
    }
}
