/*
 * Resolves the thirteen child views of the adapter_delivery_batches_item layout once and exposes
 * them as final fields beside a private ConstraintLayout root. The views come in main and
 * auxiliary pairs (an edit field, an add image, a subduction image and a LinearLayout each), plus
 * text views. Each pair member is looked up separately, so a missing view in either group stops
 * binding. The inflate overloads delegate to bind, which either returns a fully populated instance
 * or throws NullPointerException naming the first absent id, so no partly bound instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class AdapterDeliveryBatchesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both NumberEditTextView fields go through the same generic lookup as the plain widgets, and
   * their type comes from the assignment. A view of another class under that id therefore fails
   * with ClassCastException, not the missing-id exception.
   */
  @NonNull
  public final NumberEditTextView etProductAuxNumber;

  @NonNull
  public final NumberEditTextView etProductNumber;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAuxAdd;

  @NonNull
  public final ImageView ivAuxSubduction;

  @NonNull
  public final ImageView ivSubduction;

  @NonNull
  public final LinearLayout llAuxQty;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final TextView tvAuxUnit;

  @NonNull
  public final TextView tvBatchNum;

  @NonNull
  public final TextView tvDateInProduced;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvStock;

  private AdapterDeliveryBatchesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NumberEditTextView etProductAuxNumber,
      @NonNull NumberEditTextView etProductNumber, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAuxAdd, @NonNull ImageView ivAuxSubduction,
      @NonNull ImageView ivSubduction, @NonNull LinearLayout llAuxQty,
      @NonNull LinearLayout llQty, @NonNull TextView tvAuxUnit, @NonNull TextView tvBatchNum,
      @NonNull TextView tvDateInProduced, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvStock) {
    // Only bind calls this private constructor, after every argument has passed its null check, so
    // the @NonNull fields hold for each instance.
    this.rootView = rootView;
    this.etProductAuxNumber = etProductAuxNumber;
    this.etProductNumber = etProductNumber;
    this.ivAdd = ivAdd;
    this.ivAuxAdd = ivAuxAdd;
    this.ivAuxSubduction = ivAuxSubduction;
    this.ivSubduction = ivSubduction;
    this.llAuxQty = llAuxQty;
    this.llQty = llQty;
    this.tvAuxUnit = tvAuxUnit;
    this.tvBatchNum = tvBatchNum;
    this.tvDateInProduced = tvDateInProduced;
    this.tvExpiryDate = tvExpiryDate;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeliveryBatchesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeliveryBatchesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it, while the false flag keeps
    // the view detached. Attaching happens explicitly below, so the result is always this layout's
    // own root, which bind needs.
    View root = inflater.inflate(R.layout.adapter_delivery_batches_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeliveryBatchesItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failure one exit: any null lookup breaks out with id still
    // holding the id just tried.
    missingId: {
      // Lookups run in the order written here, so when several views are missing only the first in
      // this sequence is reported. For example, with both et_product_number and tv_stock absent,
      // only et_product_number is named.
      id = R.id.et_product_aux_number;
      NumberEditTextView etProductAuxNumber = ViewBindings.findChildViewById(rootView, id);
      if (etProductAuxNumber == null) {
        break missingId;
      }

      id = R.id.et_product_number;
      NumberEditTextView etProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (etProductNumber == null) {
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

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxUnit == null) {
        break missingId;
      }

      id = R.id.tv_batch_num;
      TextView tvBatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchNum == null) {
        break missingId;
      }

      id = R.id.tv_date_in_produced;
      TextView tvDateInProduced = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInProduced == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly. Neighbours such as the
      // four ImageViews share a type, so a swap would still compile but would bind the wrong
      // widget.
      return new AdapterDeliveryBatchesItemBinding((ConstraintLayout) rootView, etProductAuxNumber,
          etProductNumber, ivAdd, ivAuxAdd, ivAuxSubduction, ivSubduction, llAuxQty, llQty,
          tvAuxUnit, tvBatchNum, tvDateInProduced, tvExpiryDate, tvStock);
    }
    // Reached only through a break; getResourceName turns the failing id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
