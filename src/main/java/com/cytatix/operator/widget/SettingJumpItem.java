/*
 * Inflates setting_jump_layout into this RelativeLayout and, when XML attributes exist, styles the
 * title, dot, value, icon and the rl_content container in one pass. Steps run in a fixed order and
 * later ones override earlier ones. Fixed sizes beat custom dimensions, and the container's height
 * rule decides whether the value may wrap. After construction, setters write directly to the child
 * views.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.paifa.operator.R;

/**
 * Settings row with an optional dot, value, hint and right icon, inflated from
 * setting_jump_layout. It reads R.styleable.SettingJumpItem by the same indices as
 * SettingItemView.
 */
public class SettingJumpItem extends RelativeLayout {
  private TextView titleView;
  private TextView dotView;
  private TextView settingTextView;
  private ImageView rightIconView;

  private String title;
  private int rightIconResId;
  private boolean rightIconVisible;
  private float titleSize;
  private float settingTextSize;
  private int titleColorRes;
  private int settingTextColorRes;
  private float paddingVertical;

  public SettingJumpItem(Context context) {
    this(context, null);
  }

  public ImageView getRightIcon() {
    return rightIconView;
  }

  public String getValue() {
    return settingTextView.getText().toString();
  }

  public void setRightIcon(int resId) {
    rightIconView.setImageResource(resId);
  }

  public void setRightIconVisibility(int visibility) {
    rightIconView.setVisibility(visibility);
  }

  public void setSettingColor(int color) {
    settingTextView.setTextColor(color);
  }

  public void setSettingText(int resId) {
    settingTextView.setText(resId);
  }

  /**
   * A String argument binds to the String overload below, which turns null and empty into "";
   * spans and other CharSequences arrive here unchanged.
   */
  public void setSettingText(CharSequence text) {
    settingTextView.setText(text);
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }

  public SettingJumpItem(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SettingJumpItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  public void setSettingText(String text) {
    settingTextView.setText(TextUtils.isEmpty(text) ? "" : text);
  }

  private void initView(Context context, AttributeSet attrs) {
    View view = LayoutInflater.from(context).inflate(R.layout.setting_jump_layout, this);
    titleView = (TextView) view.findViewById(R.id.tv_title);
    dotView = (TextView) view.findViewById(R.id.tv_dot);

    settingTextView = (TextView) view.findViewById(R.id.tv_setting_text);
    rightIconView = (ImageView) view.findViewById(R.id.iv_right_icon);

    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingJumpItem);
      title = typedArray.getString(15);
      String value = typedArray.getString(12);
      rightIconResId = typedArray.getResourceId(7, R.mipmap.next);
      rightIconVisible = typedArray.getBoolean(8, true);

      // Each dimension read with a -1 default is applied only when it differs from -1.
      // getDimension returns pixels, which is why sizes are set with COMPLEX_UNIT_PX.
      titleSize = typedArray.getDimension(17, -1F);
      paddingVertical = typedArray.getDimension(6, -1F);
      settingTextSize = typedArray.getDimension(19, -1F);
      titleColorRes = typedArray.getResourceId(16, R.color.black);
      settingTextColorRes = typedArray.getResourceId(18, R.color.color_7F7F7F);
      String valueHint = typedArray.getString(0);

      boolean limitLine = typedArray.getBoolean(14, false);
      boolean transBackground = typedArray.getBoolean(11, false);
      boolean smallSize = typedArray.getBoolean(4, false);
      boolean middleSize = typedArray.getBoolean(5, false);
      boolean wrapIcon = typedArray.getBoolean(1, false);
      boolean showDot = typedArray.getBoolean(13, false);

      titleView.setText(title);
      // setSingleLine(false) also runs when limitLine is off, so the title may wrap unless the
      // attribute asks for one ellipsized line.
      titleView.setSingleLine(limitLine);
      if (limitLine) {
        titleView.setEllipsize(TextUtils.TruncateAt.END);
      }
      if (wrapIcon) {
        // The cast requires the icon's parent to be a RelativeLayout. wrapIcon swaps whatever size
        // the layout gave the icon for the drawable's own size.
        LayoutParams layoutParams = (LayoutParams) rightIconView.getLayoutParams();
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        rightIconView.setLayoutParams(layoutParams);
      }
      rightIconView.setImageResource(rightIconResId);
      rightIconView.setVisibility(rightIconVisible ? VISIBLE : GONE);
      if (titleSize != -1F) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        // The dot tracks the title size in every branch that changes the title size.
        dotView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
      }
      if (settingTextSize != -1F) {
        settingTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, settingTextSize);
      }
      titleView.setTextColor(ContextCompat.getColor(context, titleColorRes));
      settingTextView.setTextColor(ContextCompat.getColor(context, settingTextColorRes));
      settingTextView.setHint(valueHint);
      settingTextView.setText(value);
      // smallSize and then middleSize run after the custom dimensions, so either flag overrides
      // them. With both set, the later 14sp replaces 15sp.
      if (smallSize) {
        titleView.setTextSize(15f);
        dotView.setTextSize(15f);
        settingTextView.setTextSize(15f);
      }

      if (middleSize) {
        titleView.setTextSize(14f);
        dotView.setTextSize(14f);
        settingTextView.setTextSize(14f);
      }
      dotView.setVisibility(showDot ? VISIBLE : GONE);
      RelativeLayout contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
      // A value height switches the container to wrap content with that height as its minimum, so
      // a multi-line value can grow the row. Without it, the value is capped at one line.
      float valueHeight = typedArray.getDimension(3, -1F);
      if (valueHeight != -1F) {
        LayoutParams lp = (LayoutParams) contentLayout.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentLayout.setLayoutParams(lp);
        contentLayout.setMinimumHeight((int) valueHeight);
      } else {
        settingTextView.setMaxLines(1);
      }

      // One of the two drawables is set either way, so the layout's own container background is
      // replaced whenever attributes exist.
      if (transBackground) {
        contentLayout.setBackgroundResource(R.drawable.selector_common_trans);
      } else {
        contentLayout.setBackgroundResource(R.drawable.selector_common);
      }
      // Only top and bottom padding change; left and right keep the layout's values.
      if (paddingVertical != -1) {
        contentLayout.setPadding(contentLayout.getPaddingLeft(), (int) paddingVertical, contentLayout.getPaddingRight(), (int) paddingVertical);
      }
      typedArray.recycle();
    }
  }
}
