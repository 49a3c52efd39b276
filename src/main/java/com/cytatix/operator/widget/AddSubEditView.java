/*
 * A quantity stepper: a number field with add and subtract buttons that move its value by a
 * configured step, formatted to a configured scale. A tap parses the field, adds or subtracts
 * step, and applies reverseOnZero and allowNegative. It writes the result back with setText, which
 * notifies watchers. The tapped icon is then swapped for its progress bar until showEditMode or
 * setText restores it. step stays 0 until setConfig runs, and a non-null external click listener
 * detaches the step handling.
 */
package com.cytatix.operator.widget;

import app.keyboard.NumberKeyboardHelper;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.paifa.operator.R;

public class AddSubEditView extends FrameLayout implements TextView.OnClickListener {
  SuperEditText etQty;
  ImageView ivAdd, ivSub;
  ContentLoadingProgressBar pbAdd, pbSub;
  TextView chooseSpecText;
  ConstraintLayout clAdd, clSubduction;
  private NumberKeyboardHelper keyboardHelper;
  private TextWatcher textWatcher;
  /**
   * Amount added or subtracted per tap; setConfig turns 0 into 1.
   */
  private double step;
  private int scale;
  private boolean allowNegative = true;
  private boolean reverseOnZero = true;
  private boolean readOnly;

  Context context;

  public AddSubEditView(Context context) {
    super(context);
    init(context, null, 0);
  }

  public AddSubEditView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0);
  }

  private void initAttrs(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {}

  private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    this.context = context;
    initAttrs(context, attrs, defStyleAttr);
    View view = LayoutInflater.from(context).inflate(R.layout.view_add_sub_edit_qty, this);

    etQty = view.findViewById(R.id.et_qty);
    ivAdd = view.findViewById(R.id.iv_add);
    ivSub = view.findViewById(R.id.iv_sub);
    pbAdd = view.findViewById(R.id.pb_add);
    pbSub = view.findViewById(R.id.pb_sub);
    chooseSpecText = view.findViewById(R.id.tv_choose_spec);
    clAdd = view.findViewById(R.id.cl_add);
    clSubduction = view.findViewById(R.id.cl_subduction);

    ivAdd.setOnClickListener(this);
    ivSub.setOnClickListener(this);
    pbAdd.setOnClickListener(this);
    pbSub.setOnClickListener(this);

    // On known POS devices the system soft keyboard is disabled for the quantity field.
    if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
      EditTextUtils.disableSoftInput(etQty);
    }
  }

  /**
   * Posted from prepareInput to turn show-on-focus back on once the delay has passed.
   */
  private void restoreKeyboard() {
    keyboardHelper.setShowOnFocus(true);
  }

  public void showEditMode() {
    pbSub.setVisibility(GONE);
    pbAdd.setVisibility(GONE);
    ivSub.setVisibility(VISIBLE);
    ivAdd.setVisibility(VISIBLE);
    etQty.setVisibility(VISIBLE);
  }

  /**
   * Hides the custom keyboard and blocks it from reappearing on focus for 100 ms; does nothing
   * when no keyboard helper is set.
   */
  public void prepareInput() {
    if (keyboardHelper != null) {
      keyboardHelper.setShowOnFocus(false);
      keyboardHelper.hideKeyboard();
      if (etQty != null) {
        etQty.postDelayed(AddSubEditView.this::restoreKeyboard, 100);
      }
    }
  }

  /**
   * 设置增减基数，精度等配置
   *
   * @param step 基数，为0时按1处理
   * @param scale 精度
   * @param readOnly 为true时点击加减只清空输入
   * @param reverseOnZero 加减后结果为0时是否改为正负基数
   */
  public void setConfig(double step, int scale, boolean readOnly, boolean reverseOnZero) {
    // A zero step becomes 1 so a tap always changes the value; a negative step is kept as given.
    if (step == 0) {
      step += 1;
    }
    this.scale = scale;
    this.step = step;
    this.reverseOnZero = reverseOnZero;
    this.readOnly = readOnly;
  }

  public NumberEditTextView getEtQty() {
    return (NumberEditTextView) etQty;
  }

  public void applyTheme() {
    pbAdd
        .setIndeterminateTintList(getResources().getColorStateList(R.color.kpBlue));
    pbSub
        .setIndeterminateTintList(getResources().getColorStateList(R.color.kpBlue));
    ivAdd.setImageResource(R.mipmap.goods_add);
    ivSub.setImageResource(R.mipmap.goods_sub_blue);
    chooseSpecText.setBackgroundResource(R.drawable.shape_kpblue_round_40dp);
  }

  /**
   * 设置输入内容
   *
   * @param string 输入内容
   */
  public void setText(String string) {
    // Written without notifying watchers; an empty value hides the subtract icon and makes the
    // field invisible but still taking space, while add stays visible.
    etQty.setTextNotNotify(string);
    showEditMode();
    boolean isEmpty = TextUtils.isEmpty(string);
    ivSub.setVisibility(isEmpty ? GONE : VISIBLE);
    etQty.setVisibility(isEmpty ? INVISIBLE : VISIBLE);
  }

  public void showSpecChoose(boolean isShow) {
    // The spec chooser takes the place of the field and both button areas.
    chooseSpecText.setVisibility(isShow ? VISIBLE : GONE);
    etQty.setVisibility(isShow ? GONE : VISIBLE);
    clAdd.setVisibility(isShow ? GONE : VISIBLE);
    clSubduction.setVisibility(isShow ? GONE : VISIBLE);
  }

  @Override public void onClick(View v) {
    // In read-only mode any tap just clears the field, and setText still notifies the watchers.
    if (readOnly) {
      etQty.setText("");
      return;
    }
    // Progress bar clicks reach this listener but fall to default and do nothing.
    switch (v.getId()) {
      case R.id.iv_add:
        prepareInput();
        double number = NumberUtils.parseDouble(etQty.getText().toString().trim());
        number = DoubleUtils.add2(number, step);
        // Example: field -1 with step 1 gives 0, which reverseOnZero turns into 1.
        if (reverseOnZero && number == 0) {
          number = step;
        }
        pbAdd.setVisibility(VISIBLE);
        ivAdd.setVisibility(GONE);
        etQty.setText(NumberFormatUtils.formatDecimal(number, this.scale));
        break;
      case R.id.iv_sub:
        prepareInput();
        double numberSub = NumberUtils.parseDouble(etQty.getText().toString().trim());
        numberSub = DoubleUtils.subtract2(numberSub, step);
        // With negatives disallowed, a result below zero leaves the field as it was, for example
        // 0.5 minus 1.
        if (numberSub < 0 && !allowNegative) {
          return;
        }
        // When negatives are allowed, skips zero in the other direction: 1 - 1 gives 0 and becomes -1.
        if (reverseOnZero && allowNegative && numberSub == 0) {
          numberSub = -step;
        }
        pbSub.setVisibility(VISIBLE);
        ivSub.setVisibility(GONE);
        etQty.setText(NumberFormatUtils.formatDecimal(numberSub, this.scale));
        break;
      default:
        break;
    }
  }

  public void setAllowNegative(boolean allowNegative) {
    this.allowNegative = allowNegative;
  }

  /**
   * Attaches the quantity field to the custom keyboard; prepareInput uses the same helper.
   */
  public void setKeyboardUtil(NumberKeyboardHelper keyboardHelper) {
    this.keyboardHelper = keyboardHelper;
    if (keyboardHelper != null) {
      keyboardHelper.attach(etQty);
    }
  }

  public void setListener(TextWatcher textWatcher) {
    // Replaces every watcher on the field, adding the caller's watcher first and then the field's
    // own textWatcher.
    this.textWatcher = textWatcher;
    etQty.removeAllWatchers();
    etQty.addTextChangedListener(textWatcher);
    etQty.addTextChangedListener(etQty.textWatcher);
  }

  @Override public void setOnClickListener(@Nullable final OnClickListener l) {
    // A non-null external listener disconnects the add and subtract handling; passing null
    // reconnects it.
    if (l != null) {
      ivAdd.setOnClickListener(null);
      ivSub.setOnClickListener(null);
      pbAdd.setOnClickListener(null);
      pbSub.setOnClickListener(null);
    } else {
      ivAdd.setOnClickListener(this);
      ivSub.setOnClickListener(this);
      pbAdd.setOnClickListener(this);
      pbSub.setOnClickListener(this);
    }
    super.setOnClickListener(l);
  }
}
