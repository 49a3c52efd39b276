/*
 * Binds the adapter_batch_print_label layout to typed fields, using inflate overloads that feed
 * bind, or bind alone for a root that already exists. bind checks eleven child ids in a fixed
 * order and casts the root once partway through. The first id it cannot find is reported in a
 * NullPointerException. Because the root field is the root view itself, getRoot and root return
 * the same ConstraintLayout, and code may use either to reach it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.AddSubEditView;
import com.paifa.operator.R;

public final class AdapterBatchPrintLabelBinding implements ViewBinding {
  /**
   * This is the view that getRoot returns. It is the same object held in the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddSubEditView addSubView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivUnit;

  /**
   * Declared as a plain View, so a view of any type carrying this id satisfies the lookup, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Set by casting the root rather than by a child lookup, because findChildViewById only searches
   * inside the root's children and would never return the root itself.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCombo;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvSpecTotalCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * The arguments arrive already checked by bind. rootView and root receive the same object.
   */
  private AdapterBatchPrintLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddSubEditView addSubView, @NonNull ImageView ivCheck, @NonNull ImageView ivImage,
      @NonNull ImageView ivUnit, @NonNull View line, @NonNull RelativeLayout rlTitle,
      @NonNull ConstraintLayout root, @NonNull TextView tvCombo, @NonNull TextView tvProductAttr,
      @NonNull TextView tvSpecTotalCount, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.addSubView = addSubView;
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
    this.ivUnit = ivUnit;
    this.line = line;
    this.rlTitle = rlTitle;
    this.root = root;
    this.tvCombo = tvCombo;
    this.tvProductAttr = tvProductAttr;
    this.tvSpecTotalCount = tvSpecTotalCount;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBatchPrintLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBatchPrintLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only to derive layout params. Attaching is done separately so
    // the returned view stays the item root. A null parent combined with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.adapter_batch_print_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBatchPrintLabelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one stores its id first. For example, if tv_combo is
    // missing, the six lookups through rl_title succeed, the root cast runs, then id becomes
    // R.id.tv_combo and the break jumps to the exception with that id.
    missingId: {
      id = R.id.add_sub_view;
      AddSubEditView addSubView = ViewBindings.findChildViewById(rootView, id);
      if (addSubView == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_unit;
      ImageView ivUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivUnit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // This cast runs after only six of the eleven lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, even if a later id is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_combo;
      TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_spec_total_count;
      TextView tvSpecTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new AdapterBatchPrintLabelBinding((ConstraintLayout) rootView, addSubView, ivCheck,
          ivImage, ivUnit, line, rlTitle, root, tvCombo, tvProductAttr, tvSpecTotalCount, tvTitle,
          tvUnit);
    }
    // The message carries the full resource name of whichever id was tested last, which is the
    // first one missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
