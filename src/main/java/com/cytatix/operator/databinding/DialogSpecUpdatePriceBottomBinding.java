/*
 * Binds the sixteen child views of the dialog_spec_update_price_bottom layout to typed fields
 * under its LinearLayout root. They include two NumberEditTextViews, four LinearLayouts, a
 * RelativeLayout, a plain View and eight TextViews. The two inflate overloads build the view tree
 * and hand its root to bind. bind checks each required id in turn and either constructs the
 * binding or throws a NullPointerException naming the first absent id. The fields are final, so a
 * binding's views cannot be swapped after bind returns.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class DialogSpecUpdatePriceBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etDiscount;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llPriceWarning;

  @NonNull
  public final RelativeLayout rlOriginalPrice;

  @NonNull
  public final TextView tvLastSpecPrice;

  /**
   * Several R.id constants here, such as iv_close, keyboard_bottom_line and tv_price, are also
   * used by other layouts. Lookups start from this binding's root, so each one resolves to the
   * view in this tree. tv_price is a plain TextView in this layout, whereas a layout that declares
   * it as a NumberTextView would bind that type instead.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind, so every instance comes from a root whose sixteen required
   * children were all found.
   */
  private DialogSpecUpdatePriceBottomBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etDiscount, @NonNull NumberEditTextView etPrice,
      @NonNull ImageView ivClose, @NonNull View keyboardBottomLine, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llPriceWarning,
      @NonNull RelativeLayout rlOriginalPrice, @NonNull TextView tvLastSpecPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceTitle, @NonNull TextView tvPriceType,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvSave, @NonNull TextView tvSpecName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etDiscount = etDiscount;
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.keyboardBottomLine = keyboardBottomLine;
    this.llBottom = llBottom;
    this.llDiscount = llDiscount;
    this.llPriceWarning = llPriceWarning;
    this.rlOriginalPrice = rlOriginalPrice;
    this.tvLastSpecPrice = tvLastSpecPrice;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPriceType = tvPriceType;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSave = tvSave;
    this.tvSpecName = tvSpecName;
    this.tvTitle = tvTitle;
  }

  /**
   * Declared to return LinearLayout rather than View, so callers can use the root's LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecUpdatePriceBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The returned root is unattached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecUpdatePriceBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller passes. The parent is used only to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.dialog_spec_update_price_bottom, parent, false);
    // Attaching happens after inflation and before bind. The parent must be non-null when this
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecUpdatePriceBottomBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A break anywhere in this block skips the constructor call and falls through to the error
    // lines after it.
    missingId: {
      // et_discount is checked first. If the layout has no such view, the error names it even when
      // other ids are also missing.
      id = R.id.et_discount;
      NumberEditTextView etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_price;
      // The generic lookup takes its type from this variable. A view with id et_price that is not
      // a NumberEditTextView causes a ClassCastException here.
      NumberEditTextView etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_price_warning;
      LinearLayout llPriceWarning = ViewBindings.findChildViewById(rootView, id);
      if (llPriceWarning == null) {
        break missingId;
      }

      id = R.id.rl_originalPrice;
      RelativeLayout rlOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_last_spec_price;
      TextView tvLastSpecPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSpecPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The order of arguments must match the constructor's parameters. Many share the type
      // TextView or LinearLayout, so a swap would compile and bind the wrong views.
      return new DialogSpecUpdatePriceBottomBinding((LinearLayout) rootView, etDiscount, etPrice,
          ivClose, keyboardBottomLine, llBottom, llDiscount, llPriceWarning, rlOriginalPrice,
          tvLastSpecPrice, tvPrice, tvPriceTitle, tvPriceType, tvPriceUnit, tvSave, tvSpecName,
          tvTitle);
    }
    // Example: if only tv_title is missing, fifteen lookups succeed, id is left as R.id.tv_title,
    // and getResourceName turns it into a package:id/tv_title string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, instead of returning null, means a caller never receives a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
