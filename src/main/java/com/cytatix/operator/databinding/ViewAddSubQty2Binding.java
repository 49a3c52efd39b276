/*
 * Wraps the view_add_sub_qty2 layout so callers get typed references to its nine child views
 * instead of looking each one up by id. Both inflate overloads inflate the layout and pass its
 * root to bind, and bind can also be called directly on a root that is already inflated. bind
 * resolves every child in a fixed order and stops at the first one that is missing. It builds the
 * instance only when all nine are found, and the instance then holds them in final fields.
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

public final class ViewAddSubQty2Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind fills it by casting the view it receives
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAdd;

  @NonNull
  public final ConstraintLayout clSubduction;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final ContentLoadingProgressBar pbAdd;

  @NonNull
  public final ContentLoadingProgressBar pbSub;

  @NonNull
  public final TextView tvChooseSpec;

  @NonNull
  public final NumberTextView tvQty;

  private ViewAddSubQty2Binding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clAdd,
      @NonNull ConstraintLayout clSubduction, @NonNull ImageView ivAdd, @NonNull ImageView ivSub,
      @NonNull LinearLayout llQty, @NonNull ContentLoadingProgressBar pbAdd,
      @NonNull ContentLoadingProgressBar pbSub, @NonNull TextView tvChooseSpec,
      @NonNull NumberTextView tvQty) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddSubQty2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddSubQty2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the layout root, which bind needs, rather than
    // the parent; the parent is still passed so its layout params apply to the root.
    View root = inflater.inflate(R.layout.view_add_sub_qty2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddSubQty2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so when a break leaves this block id names the view that
    // was being sought, and the exit code below can report it.
    missingId: {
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
      // The lookup's result type is inferred as NumberTextView, so a plain TextView at tv_qty
      // fails with ClassCastException here rather than with the missing-view message.
      NumberTextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of the wrong type surfaces as
      // ClassCastException, not as a missing view.
      return new ViewAddSubQty2Binding((LinearLayout) rootView, clAdd, clSubduction, ivAdd, ivSub,
          llQty, pbAdd, pbSub, tvChooseSpec, tvQty);
    }
    // getResourceName turns the numeric id into its package:type/entry form; the local may share
    // the label's name because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
