/*
 * Binds the views of the adapter_stock_order_warehousing_product layout to typed fields, so
 * callers reach them without their own lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind can also be called directly on a view inflated elsewhere. It looks up
 * each required child by id in a fixed order and throws on the first one that is absent. Every
 * field is set once in the private constructor, and getRoot returns the top-level ConstraintLayout
 * that the root field also holds.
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

import com.cytatix.operator.widget.BatchDateView;
import com.paifa.operator.R;

public final class AdapterStockOrderWarehousingProductBinding implements ViewBinding {
  /**
   * Top view of the layout, which getRoot returns. bind casts the view it receives to
   * ConstraintLayout, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public child field is found by id in bind. The private constructor runs only after every
   * lookup succeeded, so none of these is ever null.
   */
  @NonNull
  public final BatchDateView batchView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout lyQtyWrap;

  /**
   * Not a child lookup: bind casts rootView itself, so this is the same object as rootView and
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAssistUnit;

  @NonNull
  public final TextView tvAttr;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumText;

  @NonNull
  public final TextView tvProductHint;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUnitSymbol;

  /**
   * Only bind calls this, after all lookups pass, and it stores references without checking them
   * again.
   */
  private AdapterStockOrderWarehousingProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatchDateView batchView, @NonNull ImageView ivImg, @NonNull ImageView ivVideo,
      @NonNull LinearLayout lyQtyWrap, @NonNull ConstraintLayout root,
      @NonNull TextView tvAssistUnit, @NonNull TextView tvAttr, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvNumText, @NonNull TextView tvProductHint,
      @NonNull TextView tvRemark, @NonNull TextView tvUnitSymbol) {
    this.rootView = rootView;
    this.batchView = batchView;
    this.ivImg = ivImg;
    this.ivVideo = ivVideo;
    this.lyQtyWrap = lyQtyWrap;
    this.root = root;
    this.tvAssistUnit = tvAssistUnit;
    this.tvAttr = tvAttr;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvNumText = tvNumText;
    this.tvProductHint = tvProductHint;
    this.tvRemark = tvRemark;
    this.tvUnitSymbol = tvUnitSymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockOrderWarehousingProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root element's layout_* attributes. Use the
    // three-argument form when the view will sit in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockOrderWarehousingProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards. A given parent still lets the
    // inflater build layout params of the parent's type. attachToParent true requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.adapter_stock_order_warehousing_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockOrderWarehousingProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing view. For
    // example, with tv_attr and tv_name both absent, the error reports tv_attr.
    missingId: {
      id = R.id.batch_view;
      BatchDateView batchView = ViewBindings.findChildViewById(rootView, id);
      if (batchView == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ly_qty_wrap;
      LinearLayout lyQtyWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyQtyWrap == null) {
        break missingId;
      }

      // The cast sits between lookups. If batch_view through ly_qty_wrap are all found but
      // rootView is not a ConstraintLayout, this throws ClassCastException. If one of those four
      // is missing, the missing-view exception comes first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_assist_unit;
      TextView tvAssistUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistUnit == null) {
        break missingId;
      }

      id = R.id.tv_attr;
      TextView tvAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvAttr == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_text;
      TextView tvNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvNumText == null) {
        break missingId;
      }

      id = R.id.tv_product_hint;
      TextView tvProductHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProductHint == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_unit_symbol;
      TextView tvUnitSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitSymbol == null) {
        break missingId;
      }

      return new AdapterStockOrderWarehousingProductBinding((ConstraintLayout) rootView, batchView,
          ivImg, ivVideo, lyQtyWrap, root, tvAssistUnit, tvAttr, tvName, tvNum, tvNumText,
          tvProductHint, tvRemark, tvUnitSymbol);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // form, such as <package>:id/tv_remark, so the message is readable and no partial binding is
    // ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
