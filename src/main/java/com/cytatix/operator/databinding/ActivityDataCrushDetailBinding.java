/*
 * Binds the data-crush detail layout: a RelativeLayout root, a numeric input, an included keyboard
 * layout, a date row and several text views. bind looks up each required child in order, wraps the
 * included keyboard in its own ContentKeyboardBinding, and builds the binding only when every
 * lookup has succeeded. The root appears twice, as the private rootView behind getRoot and as the
 * public root field, and both refer to the same object.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class ActivityDataCrushDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberEditTextView etCode;

  /**
   * Holds the nested binding for the included keyboard layout, not a View. It is created inside
   * this class's bind.
   */
  @NonNull
  public final ContentKeyboardBinding keyboardView;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View lineSelectDate;

  @NonNull
  public final LinearLayout llSelectDate;

  /**
   * Not looked up. bind fills it by casting rootView itself, so it is always the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private ActivityDataCrushDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull NumberEditTextView etCode, @NonNull ContentKeyboardBinding keyboardView,
      @NonNull View lineSelectDate, @NonNull LinearLayout llSelectDate,
      @NonNull RelativeLayout root, @NonNull TextView tvAccount, @NonNull TextView tvDate,
      @NonNull TextView tvSmsCode, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.keyboardView = keyboardView;
    this.lineSelectDate = lineSelectDate;
    this.llSelectDate = llSelectDate;
    this.root = root;
    this.tvAccount = tvAccount;
    this.tvDate = tvDate;
    this.tvSmsCode = tvSmsCode;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataCrushDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataCrushDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent, if any, only supplies layout params, and attaching below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_data_crush_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataCrushDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_code;
      NumberEditTextView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      // Looked up as a plain View first, so the missing-id check also covers the include before
      // its own binding is built.
      View keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups. Any exception from
      // ContentKeyboardBinding.bind propagates from here before tv_account and the views after it
      // are checked.
      ContentKeyboardBinding binding_keyboardView = ContentKeyboardBinding.bind(keyboardView);

      id = R.id.line_select_date;
      View lineSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (lineSelectDate == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      LinearLayout llSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDate == null) {
        break missingId;
      }

      // No lookup and no change to id: root cannot be missing. The cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sms_code;
      TextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as root.
      return new ActivityDataCrushDetailBinding((RelativeLayout) rootView, etCode,
          binding_keyboardView, lineSelectDate, llSelectDate, root, tvAccount, tvDate, tvSmsCode,
          tvSure, tvTitle);
    }
    // Reached only through a break; id names the first absent view in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
