/*
 * Binds the view_add_sub_qty1 layout: a ConstraintLayout root with add and subtract controls,
 * their progress bars, a spec-choice text, and a quantity display inside a LinearLayout. inflate
 * builds the tree and passes it to bind. bind looks up nine children by id in field order, stops
 * at the first missing one and throws naming it, and otherwise builds the binding. The fields
 * mirror view_add_sub_edit_qty, except that the quantity is a NumberTextView rather than a
 * NumberEditTextView and llQty is a real child.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ViewAddSubQty1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ConstraintLayout clSubduction;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSub;

  /**
   * A separate LinearLayout found under the root by ll_qty, unlike the edit variant, where llQty
   * is the root.
   */
  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final ContentLoadingProgressBar pbAdd;

  @NonNull
  public final ContentLoadingProgressBar pbSub;

  @NonNull
  public final TextView tvChooseSpec;

  /**
   * The view under tv_qty must be a NumberTextView, or its lookup throws ClassCastException during
   * bind.
   */
  @NonNull
  public final NumberTextView tvQty;

  private ViewAddSubQty1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdd, @NonNull ConstraintLayout clSubduction,
      @NonNull ImageView ivAdd, @NonNull ImageView ivSub, @NonNull LinearLayout llQty,
      @NonNull ContentLoadingProgressBar pbAdd, @NonNull ContentLoadingProgressBar pbSub,
      @NonNull TextView tvChooseSpec, @NonNull NumberTextView tvQty) {
    this.rootView = rootView;
    this.clAdd = clAdd;
    this.clSubduction = clSubduction;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.llQty = llQty;
    this.pbAdd = pbAdd;
    this.pbSub = pbSub;
    this.tvChooseSpec = tvChooseSpec;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddSubQty1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddSubQty1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the ConstraintLayout root rather than the parent.
    View root = inflater.inflate(R.layout.view_add_sub_qty1, parent, false);
    if (attachToParent) {
      // A null parent with a true flag throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddSubQty1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked in field order from cl_add to tv_qty. For example, if both ll_qty and tv_qty are
      // missing, the message names ll_qty only.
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

      // ll_qty must sit below the root; findChildViewById does not match the root's own id.
      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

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

      id = R.id.tv_qty;
      // Cast on assignment: a view of another class here throws ClassCastException instead of
      // reaching the null check.
      NumberTextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException only now, after all nine
      // lookups succeeded.
      return new ViewAddSubQty1Binding((ConstraintLayout) rootView, clAdd, clSubduction, ivAdd,
          ivSub, llQty, pbAdd, pbSub, tvChooseSpec, tvQty);
    }
    // id names the first lookup that came back null, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
