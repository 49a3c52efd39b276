/*
 * Binds the adapter_spec_ship_operation_item layout, whose root is a SwipeMenuLayout containing a
 * ConstraintLayout with id root. Inside that root are two quantity rows, a main row and an aux
 * row, each with a NumberEditTextView, an add icon and a subduction icon, plus an SKU image, a
 * barrier and eight text views. Both inflate overloads delegate to bind. bind looks up nineteen
 * children by id and fails on the first one absent. The twentieth field, swipeLayout, is not
 * looked up but taken from the root view itself.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class AdapterSpecShipOperationItemBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same instance that bind also stores in the public
   * swipeLayout field.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Barrier barrierLine;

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
  public final ImageView ivSkuImage;

  @NonNull
  public final ImageView ivSubduction;

  @NonNull
  public final LinearLayout llAuxQty;

  @NonNull
  public final LinearLayout llQty;

  /**
   * This is not the layout root: it is a descendant ConstraintLayout found under R.id.root,
   * distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * This field holds the same object as rootView. bind assigns it by cast, without a lookup, so
   * its presence is never checked by id.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvAuxUnit;

  @NonNull
  public final TextView tvCannotShipped;

  @NonNull
  public final TextView tvCheckCompleted;

  @NonNull
  public final TextView tvExcludeStock;

  @NonNull
  public final TextView tvOverhang;

  @NonNull
  public final TextView tvSkuRemark;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final TextView tvStock;

  private AdapterSpecShipOperationItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull Barrier barrierLine, @NonNull NumberEditTextView etProductAuxNumber,
      @NonNull NumberEditTextView etProductNumber, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAuxAdd, @NonNull ImageView ivAuxSubduction,
      @NonNull ImageView ivSkuImage, @NonNull ImageView ivSubduction,
      @NonNull LinearLayout llAuxQty, @NonNull LinearLayout llQty,
      @NonNull ConstraintLayout root, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView tvAuxUnit, @NonNull TextView tvCannotShipped,
      @NonNull TextView tvCheckCompleted, @NonNull TextView tvExcludeStock,
      @NonNull TextView tvOverhang, @NonNull TextView tvSkuRemark, @NonNull TextView tvSpecName,
      @NonNull TextView tvStock) {
    this.rootView = rootView;
    this.barrierLine = barrierLine;
    this.etProductAuxNumber = etProductAuxNumber;
    this.etProductNumber = etProductNumber;
    this.ivAdd = ivAdd;
    this.ivAuxAdd = ivAuxAdd;
    this.ivAuxSubduction = ivAuxSubduction;
    this.ivSkuImage = ivSkuImage;
    this.ivSubduction = ivSubduction;
    this.llAuxQty = llAuxQty;
    this.llQty = llQty;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvAuxUnit = tvAuxUnit;
    this.tvCannotShipped = tvCannotShipped;
    this.tvCheckCompleted = tvCheckCompleted;
    this.tvExcludeStock = tvExcludeStock;
    this.tvOverhang = tvOverhang;
    this.tvSkuRemark = tvSkuRemark;
    this.tvSpecName = tvSpecName;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpecShipOperationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means layout_ attributes on the root are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpecShipOperationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only provides layout params. A true
    // attachToParent then calls addView manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_spec_ship_operation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpecShipOperationItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // Lookups follow the field order, barrier_line through tv_stock, and id is set before each.
    // When, for example, iv_sku_image is missing, id is left at R.id.iv_sku_image and none of the
    // later views are searched.
    missingId: {
      id = R.id.barrier_line;
      Barrier barrierLine = ViewBindings.findChildViewById(rootView, id);
      if (barrierLine == null) {
        break missingId;
      }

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

      id = R.id.iv_sku_image;
      ImageView ivSkuImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuImage == null) {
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

      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The id root must therefore sit on a view below the SwipeMenuLayout.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // This cast runs before the tv_* lookups. A root that is not a SwipeMenuLayout therefore
      // throws ClassCastException even if a later text view is also missing.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_aux_unit;
      TextView tvAuxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxUnit == null) {
        break missingId;
      }

      id = R.id.tv_cannot_shipped;
      TextView tvCannotShipped = ViewBindings.findChildViewById(rootView, id);
      if (tvCannotShipped == null) {
        break missingId;
      }

      id = R.id.tv_check_completed;
      TextView tvCheckCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCompleted == null) {
        break missingId;
      }

      id = R.id.tv_exclude_stock;
      TextView tvExcludeStock = ViewBindings.findChildViewById(rootView, id);
      if (tvExcludeStock == null) {
        break missingId;
      }

      id = R.id.tv_overhang;
      TextView tvOverhang = ViewBindings.findChildViewById(rootView, id);
      if (tvOverhang == null) {
        break missingId;
      }

      id = R.id.tv_sku_remark;
      TextView tvSkuRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuRemark == null) {
        break missingId;
      }

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order. Five ImageView and eight
      // TextView parameters sit side by side, so a swap still compiles but wires the wrong view.
      // rootView is passed twice, once as the root and once as swipeLayout.
      return new AdapterSpecShipOperationItemBinding((SwipeMenuLayout) rootView, barrierLine,
          etProductAuxNumber, etProductNumber, ivAdd, ivAuxAdd, ivAuxSubduction, ivSkuImage,
          ivSubduction, llAuxQty, llQty, root, swipeLayout, tvAuxUnit, tvCannotShipped,
          tvCheckCompleted, tvExcludeStock, tvOverhang, tvSkuRemark, tvSpecName, tvStock);
    }
    // id holds whichever lookup failed; a missing tv_stock, for example, produces a message ending
    // in the package:id/tv_stock resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
