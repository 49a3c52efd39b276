/*
 * Wraps the adapter_stock_order_print_label layout. inflate builds the tree and passes the root to
 * bind, which finds ten descendant views by id and stores them in an immutable holder. The root
 * ConstraintLayout is held twice: privately for getRoot and publicly as root, both pointing at the
 * same object. Any missing view makes bind throw, so a returned holder has no null field.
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

public final class AdapterStockOrderPrintLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddSubEditView addSubView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Not looked up by id: bind casts its argument into this field, so root and getRoot() return the
   * same instance.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCombo;

  @NonNull
  public final TextView tvOriginalQty;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvSpecTotalCount;

  @NonNull
  public final TextView tvTitle;

  private AdapterStockOrderPrintLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddSubEditView addSubView, @NonNull ImageView ivCheck, @NonNull ImageView ivImage,
      @NonNull View line, @NonNull RelativeLayout rlTitle, @NonNull ConstraintLayout root,
      @NonNull TextView tvCombo, @NonNull TextView tvOriginalQty, @NonNull TextView tvProductAttr,
      @NonNull TextView tvSpecTotalCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addSubView = addSubView;
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
    this.line = line;
    this.rlTitle = rlTitle;
    this.root = root;
    this.tvCombo = tvCombo;
    this.tvOriginalQty = tvOriginalQty;
    this.tvProductAttr = tvProductAttr;
    this.tvSpecTotalCount = tvSpecTotalCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockOrderPrintLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since parent.addView is called on it.
   */
  @NonNull
  public static AdapterStockOrderPrintLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root, which bind
    // expects, while parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.adapter_stock_order_print_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockOrderPrintLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Leaving this block by break skips construction and reaches the throw, with id naming the
    // lookup that failed; ids after it are never queried.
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

      // This cast happens between the rl_title and tv_combo lookups. A root that is not a
      // ConstraintLayout therefore throws a ClassCastException here, before the remaining five ids
      // are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_combo;
      TextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
        break missingId;
      }

      id = R.id.tv_original_qty;
      TextView tvOriginalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalQty == null) {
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

      // The cast here repeats the one above on the same object, so rootView and root end up
      // identical.
      return new AdapterStockOrderPrintLabelBinding((ConstraintLayout) rootView, addSubView, ivCheck,
          ivImage, line, rlTitle, root, tvCombo, tvOriginalQty, tvProductAttr, tvSpecTotalCount,
          tvTitle);
    }
    // Builds the message from the resource name of the first missing id; for example, a missing
    // tv_title gives a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
