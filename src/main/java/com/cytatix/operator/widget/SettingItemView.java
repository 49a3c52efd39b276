/*
 * Builds a settings row by inflating layout_setting_item into this LinearLayout, then styles its
 * title, value text and right icon from XML attributes read once in the constructor. After
 * construction, the row changes only through the setters, which write straight to the child views.
 * The stored style fields keep the values read at inflation and are not read again.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.paifa.operator.R;

public class SettingItemView extends LinearLayout {
  private TextView titleView;
  private TextView settingTextView;
  private ImageView rightIconView;

  private String title;
  private int rightIconResId;
  private boolean rightIconVisible;
  private float titleSize;
  private int titleColorRes;
  private int settingTextColorRes;

  public SettingItemView(Context context) {
    this(context, null);
  }

  public ImageView getRightIcon() {
    return rightIconView;
  }

  /**
   * Reads back whatever the value view shows, whether it came from the XML value or a later
   * setter.
   */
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

  public void setSettingText(String text) {
    settingTextView.setText(TextUtils.isEmpty(text) ? "" : text);
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }

  public SettingItemView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  /**
   * Inflating with this as the parent attaches the layout to the row, so the lookups below search
   * this row. With no attributes, as from the one-argument constructor, only the layout's own
   * defaults apply.
   */
  private void initView(Context context, AttributeSet attrs) {
    View view = LayoutInflater.from(context).inflate(R.layout.layout_setting_item, this);
    titleView = (TextView) view.findViewById(R.id.tv_title);
    settingTextView = (TextView) view.findViewById(R.id.tv_setting_text);
    rightIconView = (ImageView) view.findViewById(R.id.iv_right_icon);

    if (attrs != null) {
      // Attributes are read by position in the styleable array, so any change to that styleable's
      // attribute list can shift what each read below returns.
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingJumpItem);
      title = typedArray.getString(15);
      String value = typedArray.getString(12);
      rightIconResId = typedArray.getResourceId(7, R.mipmap.next);
      rightIconVisible = typedArray.getBoolean(8, true);

      // -1 marks an absent title size, and the layout's size then stays.
      titleSize = typedArray.getDimension(17, -1F);
      titleColorRes = typedArray.getResourceId(16, R.color.black);
      settingTextColorRes = typedArray.getResourceId(18, R.color.color_7F7F7F);
      boolean smallSize = typedArray.getBoolean(4, false);

      titleView.setText(title);
      rightIconView.setImageResource(rightIconResId);
      rightIconView.setVisibility(rightIconVisible ? VISIBLE : GONE);
      // getDimension has already converted the XML unit to pixels, hence COMPLEX_UNIT_PX.
      if (titleSize != -1F) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
      }
      titleView.setTextColor(ContextCompat.getColor(context, titleColorRes));
      settingTextView.setTextColor(ContextCompat.getColor(context, settingTextColorRes));
      settingTextView.setText(value);
      // This runs after the custom size, so smallSize wins: both texts become 16sp even when a
      // title size was given.
      if (smallSize) {
        titleView.setTextSize(16f);
        settingTextView.setTextSize(16f);
      }
      // Recycling happens inside the branch because the TypedArray is only obtained when attrs
      // exist.
      typedArray.recycle();
    }
  }
}
