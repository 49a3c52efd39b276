/*
 * Binds the views of the dialog_stock_batch_update_spec_price layout to typed final fields: three
 * NumberEditTextView inputs along with their titles, containers and a save control. Either inflate
 * overload inflates the layout and passes its root to bind. bind searches for each required child
 * in a fixed order and constructs the binding only once all fourteen are found. A missing child
 * stops the search and raises an exception naming the first absent id; nothing is kept between
 * calls, so each bind repeats the lookups.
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

public final class DialogStockBatchUpdateSpecPriceBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three input fields use the app's NumberEditTextView class, so the layout must declare that
   * class for these ids or bind fails.
   */
  @NonNull
  public final NumberEditTextView etDiscount;

  @NonNull
  public final NumberEditTextView etOriginPrice;

  @NonNull
  public final NumberEditTextView etPrice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOriginPrice;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView tvDiscountSymbol;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvSave;

  private DialogStockBatchUpdateSpecPriceBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etDiscount, @NonNull NumberEditTextView etOriginPrice,
      @NonNull NumberEditTextView etPrice, @NonNull ImageView ivClose,
      @NonNull View keyboardBottomLine, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llOriginPrice, @NonNull RelativeLayout rlDiscount,
      @NonNull RelativeLayout rlPrice, @NonNull TextView tvDiscountSymbol,
      @NonNull TextView tvDiscountTitle, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvPriceUnit, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etDiscount = etDiscount;
    this.etOriginPrice = etOriginPrice;
    this.etPrice = etPrice;
    this.ivClose = ivClose;
    this.keyboardBottomLine = keyboardBottomLine;
    this.llBottom = llBottom;
    this.llOriginPrice = llOriginPrice;
    this.rlDiscount = rlDiscount;
    this.rlPrice = rlPrice;
    this.tvDiscountSymbol = tvDiscountSymbol;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPriceUnit = tvPriceUnit;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStockBatchUpdateSpecPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params; attachToParent is applied by hand so
   * the value handed to bind is always the inflated root and not the parent. When it is true,
   * parent must not be null.
   */
  @NonNull
  public static DialogStockBatchUpdateSpecPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_stock_batch_update_spec_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockBatchUpdateSpecPriceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      id = R.id.et_discount;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails with ClassCastException on assignment rather than being reported as missing.
      NumberEditTextView etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_origin_price;
      NumberEditTextView etOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (etOriginPrice == null) {
        break missingId;
      }

      id = R.id.et_price;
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

      id = R.id.ll_origin_price;
      LinearLayout llOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (llOriginPrice == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_symbol;
      TextView tvDiscountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountSymbol == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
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

      // Reached only after all fourteen lookups succeed; the root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new DialogStockBatchUpdateSpecPriceBinding((LinearLayout) rootView, etDiscount,
          etOriginPrice, etPrice, ivClose, keyboardBottomLine, llBottom, llOriginPrice, rlDiscount,
          rlPrice, tvDiscountSymbol, tvDiscountTitle, tvPriceTitle, tvPriceUnit, tvSave);
    }
    // Because the checks run in declaration order, id holds the first failure: with both et_price
    // and tv_save absent, et_price is named. The message carries the full package:type/name
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
