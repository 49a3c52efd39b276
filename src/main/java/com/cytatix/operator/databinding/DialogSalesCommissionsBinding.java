/*
 * Binds the dialog_sales_commissions layout. inflate builds the tree and passes its root to bind,
 * which finds ten children by id in a fixed order and hands them, with the LinearLayout root, to
 * the private constructor. A binding exists only when all ten were found, and the first null
 * lookup ends bind with a NullPointerException naming that id. Two fields use classes from the
 * app's widget package, NumberEditTextView and BoldTextView, so the views under those ids must be
 * of those classes.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class DialogSalesCommissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NumberEditTextView. A view of another class under et_fixed_proportion fails with a
   * ClassCastException in bind.
   */
  @NonNull
  public final NumberEditTextView etFixedProportion;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFixedAmount;

  @NonNull
  public final ImageView ivFixedProportion;

  @NonNull
  public final ImageView ivPriceType;

  /**
   * The three LinearLayout fields are container views, each found by its ll_ id exactly like the
   * leaf views.
   */
  @NonNull
  public final LinearLayout llFixedAmount;

  @NonNull
  public final LinearLayout llFixedProportion;

  @NonNull
  public final LinearLayout llFixedProportionFoot;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final BoldTextView tvSave;

  /**
   * Takes ten children plus the root. The order must match the call in bind, where neighbouring
   * ImageView or LinearLayout arguments could be swapped without a compile error.
   */
  private DialogSalesCommissionsBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etFixedProportion, @NonNull ImageView ivClose,
      @NonNull ImageView ivFixedAmount, @NonNull ImageView ivFixedProportion,
      @NonNull ImageView ivPriceType, @NonNull LinearLayout llFixedAmount,
      @NonNull LinearLayout llFixedProportion, @NonNull LinearLayout llFixedProportionFoot,
      @NonNull TextView tvPriceType, @NonNull BoldTextView tvSave) {
    this.rootView = rootView;
    this.etFixedProportion = etFixedProportion;
    this.ivClose = ivClose;
    this.ivFixedAmount = ivFixedAmount;
    this.ivFixedProportion = ivFixedProportion;
    this.ivPriceType = ivPriceType;
    this.llFixedAmount = llFixedAmount;
    this.llFixedProportion = llFixedProportion;
    this.llFixedProportionFoot = llFixedProportionFoot;
    this.tvPriceType = tvPriceType;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSalesCommissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSalesCommissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sales_commissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSalesCommissionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.et_fixed_proportion;
      NumberEditTextView etFixedProportion = ViewBindings.findChildViewById(rootView, id);
      if (etFixedProportion == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_fixed_amount;
      ImageView ivFixedAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivFixedAmount == null) {
        break missingId;
      }

      id = R.id.iv_fixed_proportion;
      ImageView ivFixedProportion = ViewBindings.findChildViewById(rootView, id);
      if (ivFixedProportion == null) {
        break missingId;
      }

      id = R.id.iv_price_type;
      ImageView ivPriceType = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceType == null) {
        break missingId;
      }

      id = R.id.ll_fixed_amount;
      LinearLayout llFixedAmount = ViewBindings.findChildViewById(rootView, id);
      if (llFixedAmount == null) {
        break missingId;
      }

      id = R.id.ll_fixed_proportion;
      LinearLayout llFixedProportion = ViewBindings.findChildViewById(rootView, id);
      if (llFixedProportion == null) {
        break missingId;
      }

      id = R.id.ll_fixed_proportion_foot;
      LinearLayout llFixedProportionFoot = ViewBindings.findChildViewById(rootView, id);
      if (llFixedProportionFoot == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BoldTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten lookups pass, so a missing child is
      // reported ahead of a wrong root class.
      return new DialogSalesCommissionsBinding((LinearLayout) rootView, etFixedProportion, ivClose,
          ivFixedAmount, ivFixedProportion, ivPriceType, llFixedAmount, llFixedProportion,
          llFixedProportionFoot, tvPriceType, tvSave);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
