/*
 * Holds references to the eleven named children of the orderplacing_spec_view layout and its root
 * LinearLayout, so callers reach them through fields instead of repeated id searches. inflate
 * creates the tree and passes its root to bind. bind looks up every child in a fixed order. It
 * either returns a complete binding or throws an exception naming the first id it could not find.
 * The private constructor is called only after every lookup succeeds, so a binding never holds
 * only some of its views.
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

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.cytatix.operator.widget.orderPlacingSpecView.SpecElementView;
import com.paifa.operator.R;

public final class OrderplacingSpecViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final LinearLayout llQtyUnit;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SpecElementView spec3View;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvQtyTotalSpec;

  @NonNull
  public final TextView tvQtyUnit;

  @NonNull
  public final ExpandableTextView tvSelectedSpec;

  @NonNull
  public final TextView tvTotalAuxQty;

  @NonNull
  public final TextView tvTotalQty;

  private OrderplacingSpecViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDrop,
      @NonNull LinearLayout llQtyUnit, @NonNull RelativeLayout rlBody,
      @NonNull RelativeLayout rlBottom, @NonNull SpecElementView spec3View,
      @NonNull TextView tvClear, @NonNull TextView tvQtyTotalSpec, @NonNull TextView tvQtyUnit,
      @NonNull ExpandableTextView tvSelectedSpec, @NonNull TextView tvTotalAuxQty,
      @NonNull TextView tvTotalQty) {
    this.rootView = rootView;
    this.ivDrop = ivDrop;
    this.llQtyUnit = llQtyUnit;
    this.rlBody = rlBody;
    this.rlBottom = rlBottom;
    this.spec3View = spec3View;
    this.tvClear = tvClear;
    this.tvQtyTotalSpec = tvQtyTotalSpec;
    this.tvQtyUnit = tvQtyUnit;
    this.tvSelectedSpec = tvSelectedSpec;
    this.tvTotalAuxQty = tvTotalAuxQty;
    this.tvTotalQty = tvTotalQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderplacingSpecViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderplacingSpecViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added to parent only on request, so bind always starts
    // from the layout's own root rather than from parent. Passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.orderplacing_spec_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderplacingSpecViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // Each lookup writes its id to id before searching, so a break leaves id set to the one that
    // failed. Example: if iv_drop and ll_qty_unit resolve but rl_body does not, the block exits
    // with id equal to R.id.rl_body, and the lookups for rl_bottom through tv_total_qty never run.
    missingId: {
      id = R.id.iv_drop;
      // findChildViewById returns null when no child has the id, which takes the missing-view
      // path. Its generic result is cast to the declared type at this call, so a view of the wrong
      // class throws ClassCastException here instead.
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.ll_qty_unit;
      LinearLayout llQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (llQtyUnit == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.spec3_view;
      SpecElementView spec3View = ViewBindings.findChildViewById(rootView, id);
      if (spec3View == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_qty_total_spec;
      TextView tvQtyTotalSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyTotalSpec == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit;
      TextView tvQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnit == null) {
        break missingId;
      }

      id = R.id.tv_selected_spec;
      ExpandableTextView tvSelectedSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSpec == null) {
        break missingId;
      }

      id = R.id.tv_total_aux_qty;
      TextView tvTotalAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAuxQty == null) {
        break missingId;
      }

      id = R.id.tv_total_qty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a LinearLayout. Any other root type
      // throws ClassCastException, and only after all eleven children have been found.
      return new OrderplacingSpecViewBinding((LinearLayout) rootView, ivDrop, llQtyUnit, rlBody,
          rlBottom, spec3View, tvClear, tvQtyTotalSpec, tvQtyUnit, tvSelectedSpec, tvTotalAuxQty,
          tvTotalQty);
    }
    // This is reached only by a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
