/*
 * Binds the view_add_sub_edit_qty layout: a ConstraintLayout with add and subtract controls around
 * an editable quantity field, a progress bar for each control, and a spec-choice text. inflate
 * builds the tree and passes it to bind, which resolves eight children by id in field order and
 * stops at the first missing one. Unlike the view_add_sub_qty1 binding, bind does not look llQty
 * up as a child. It assigns llQty the root itself, so llQty and getRoot() return the same
 * ConstraintLayout.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class ViewAddSubEditQtyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ConstraintLayout clSubduction;

  /**
   * Must be a NumberEditTextView in the layout; a view of another class under et_qty throws
   * ClassCastException during bind.
   */
  @NonNull
  public final NumberEditTextView etQty;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSub;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout llQty;

  /**
   * Each control has its own bar, and both must exist for bind to succeed.
   */
  @NonNull
  public final ContentLoadingProgressBar pbAdd;

  @NonNull
  public final ContentLoadingProgressBar pbSub;

  @NonNull
  public final TextView tvChooseSpec;

  private ViewAddSubEditQtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull ConstraintLayout clSubduction,
      @NonNull NumberEditTextView etQty, @NonNull ImageView ivAdd, @NonNull ImageView ivSub,
      @NonNull ConstraintLayout llQty, @NonNull ContentLoadingProgressBar pbAdd,
      @NonNull ContentLoadingProgressBar pbSub, @NonNull TextView tvChooseSpec) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.clSubduction = clSubduction;
    this.etQty = etQty;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.llQty = llQty;
    this.pbAdd = pbAdd;
    this.pbSub = pbSub;
    this.tvChooseSpec = tvChooseSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddSubEditQtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddSubEditQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ConstraintLayout root that bind casts; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.view_add_sub_edit_qty, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddSubEditQtyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in the order cl_add, cl_subduction, et_qty, iv_add, iv_sub, pb_add,
      // pb_sub, tv_choose_spec. For example, with both iv_sub and pb_add missing, the message
      // names iv_sub.
      id = R.id.cl_add;
      ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
      if (clAdd == null) {
        break missingId;
      }

      id = R.id.cl_subduction;
      ConstraintLayout clSubduction = ViewBindings.findChildViewById(rootView, id);
      if (clSubduction == null) {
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

      id = R.id.iv_sub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only beneath the root. id is not updated
      // here, and a cast cannot produce null. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, after the first five lookups passed.
      ConstraintLayout llQty = (ConstraintLayout) rootView;

      id = R.id.pb_add;
      ContentLoadingProgressBar pbAdd = ViewBindings.findChildViewById(rootView, id);
      if (pbAdd == null) {
        break missingId;
      }

      id = R.id.pb_sub;
      ContentLoadingProgressBar pbSub = ViewBindings.findChildViewById(rootView, id);
      if (pbSub == null) {
        break missingId;
      }

      id = R.id.tv_choose_spec;
      TextView tvChooseSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseSpec == null) {
        break missingId;
      }

      // The same root cast again, so rootView and llQty refer to one object.
      return new ViewAddSubEditQtyBinding((ConstraintLayout) rootView, clAdd, clSubduction, etQty,
          ivAdd, ivSub, llQty, pbAdd, pbSub, tvChooseSpec);
    }
    // id holds the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
