/*
 * Holds typed references to the views of the adapter_order_placing_spec layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds every required child by id and fills the holder through the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. A missing child
 * stops the search at the first gap and raises a NullPointerException naming that id, so a
 * returned binding has every field set; the root must be a ConstraintLayout because bind casts it
 * to that type.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class AdapterOrderPlacingSpecBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final NumberEditTextView etAuxQty;

  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAuxAdd;

  @NonNull
  public final ImageView ivAuxSubduction;

  @NonNull
  public final RoundedImageView ivSpecImage;

  @NonNull
  public final ImageView ivSubduction;

  @NonNull
  public final LinearLayout llAuxQty;

  @NonNull
  public final LinearLayout llPriceWarning;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llSpecTitle;

  @NonNull
  public final RelativeLayout rlQty;

  @NonNull
  public final TextView tvAuxQtyUnit;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvSpecDiscount;

  @NonNull
  public final NumberTextView tvSpecPrice;

  @NonNull
  public final TextView tvSpecRemark;

  @NonNull
  public final TextView tvSpecTitle;

  @NonNull
  public final TextView tvTotalStock2;

  /**
   * Private, so the only way in is bind, which calls it only after every lookup has succeeded;
   * this is what makes the non-null field annotations hold.
   */
  private AdapterOrderPlacingSpecBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull NumberEditTextView etAuxQty, @NonNull NumberEditTextView etQty,
      @NonNull ImageView ivAdd, @NonNull ImageView ivAuxAdd, @NonNull ImageView ivAuxSubduction,
      @NonNull RoundedImageView ivSpecImage, @NonNull ImageView ivSubduction,
      @NonNull LinearLayout llAuxQty, @NonNull LinearLayout llPriceWarning,
      @NonNull LinearLayout llQty, @NonNull LinearLayout llSpecTitle,
      @NonNull RelativeLayout rlQty, @NonNull TextView tvAuxQtyUnit, @NonNull TextView tvBatch,
      @NonNull TextView tvSpecDiscount, @NonNull NumberTextView tvSpecPrice,
      @NonNull TextView tvSpecRemark, @NonNull TextView tvSpecTitle,
      @NonNull TextView tvTotalStock2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.etAuxQty = etAuxQty;
    this.etQty = etQty;
    this.ivAdd = ivAdd;
    this.ivAuxAdd = ivAuxAdd;
    this.ivAuxSubduction = ivAuxSubduction;
    this.ivSpecImage = ivSpecImage;
    this.ivSubduction = ivSubduction;
    this.llAuxQty = llAuxQty;
    this.llPriceWarning = llPriceWarning;
    this.llQty = llQty;
    this.llSpecTitle = llSpecTitle;
    this.rlQty = rlQty;
    this.tvAuxQtyUnit = tvAuxQtyUnit;
    this.tvBatch = tvBatch;
    this.tvSpecDiscount = tvSpecDiscount;
    this.tvSpecPrice = tvSpecPrice;
    this.tvSpecRemark = tvSpecRemark;
    this.tvSpecTitle = tvSpecTitle;
    this.tvTotalStock2 = tvTotalStock2;
  }

  /**
   * Satisfies ViewBinding, so code that only knows the interface can reach the top view, for
   * example to attach it to a parent or pass it to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderPlacingSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout_ attributes are not turned into
    // layout parameters, and the caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderPlacingSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater build layout parameters that
    // suit parent's type while leaving the adding to the next step; with attach true the inflater
    // would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.adapter_order_placing_spec, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it; with a null
    // parent that call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderPlacingSpecBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to search for before the lookup, so when a null result
    // triggers break, id still names the missing view. For example, if barrier and et_aux_qty are
    // found but et_qty is not, the third break runs with id equal to R.id.et_qty, and the
    // exception message carries that resource's name. Lookups run in this fixed order, so only the
    // first absent view is reported even when several are missing.
    missingId: {
      id = R.id.barrier;
      // The found view is cast to Barrier by the assignment, so a view with this id but another
      // class fails with a ClassCastException rather than taking the missing-view path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.et_aux_qty;
      NumberEditTextView etAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (etAuxQty == null) {
        break missingId;
      }

      id = R.id.et_qty;
      NumberEditTextView etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_aux_add;
      ImageView ivAuxAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAuxAdd == null) {
        break missingId;
      }

      id = R.id.iv_aux_subduction;
      ImageView ivAuxSubduction = ViewBindings.findChildViewById(rootView, id);
      if (ivAuxSubduction == null) {
        break missingId;
      }

      id = R.id.iv_spec_image;
      RoundedImageView ivSpecImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecImage == null) {
        break missingId;
      }

      id = R.id.iv_subduction;
      ImageView ivSubduction = ViewBindings.findChildViewById(rootView, id);
      if (ivSubduction == null) {
        break missingId;
      }

      id = R.id.ll_aux_qty;
      LinearLayout llAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (llAuxQty == null) {
        break missingId;
      }

      id = R.id.ll_price_warning;
      LinearLayout llPriceWarning = ViewBindings.findChildViewById(rootView, id);
      if (llPriceWarning == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.ll_spec_title;
      LinearLayout llSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSpecTitle == null) {
        break missingId;
      }

      id = R.id.rl_qty;
      RelativeLayout rlQty = ViewBindings.findChildViewById(rootView, id);
      if (rlQty == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty_unit;
      TextView tvAuxQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_batch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tv_spec_discount;
      TextView tvSpecDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecDiscount == null) {
        break missingId;
      }

      id = R.id.tv_spec_price;
      NumberTextView tvSpecPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecPrice == null) {
        break missingId;
      }

      id = R.id.tv_spec_remark;
      TextView tvSpecRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecRemark == null) {
        break missingId;
      }

      id = R.id.tv_spec_title;
      TextView tvSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_stock2;
      TextView tvTotalStock2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock2 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws a ClassCastException if
      // the root is not a ConstraintLayout.
      return new AdapterOrderPlacingSpecBinding((ConstraintLayout) rootView, barrier, etAuxQty,
          etQty, ivAdd, ivAuxAdd, ivAuxSubduction, ivSpecImage, ivSubduction, llAuxQty,
          llPriceWarning, llQty, llSpecTitle, rlQty, tvAuxQtyUnit, tvBatch, tvSpecDiscount,
          tvSpecPrice, tvSpecRemark, tvSpecTitle, tvTotalStock2);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null;
    // getResourceName expands it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
