/*
 * Wraps the dialog_spec_detail layout in a binding that holds fourteen of its child views: two
 * images, two linear layouts, a RecyclerView, a NumberTextView, a plain View and seven TextViews.
 * inflate produces the view tree and passes its root to bind. bind resolves the children one id at
 * a time and builds the binding only if none is missing. Callers then reach the views through the
 * public final fields, and reach the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class DialogSpecDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TextView tvAuxQty;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvOrderQty;

  @NonNull
  public final NumberTextView tvPrice;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductUnit;

  @NonNull
  public final TextView tvQtyUnitTotal;

  @NonNull
  public final View vEmpty;

  private DialogSpecDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivProductImage, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llQty, @NonNull RecyclerView rvRecyclerView,
      @NonNull TextView tvAuxQty, @NonNull TextView tvMoneySymbol, @NonNull TextView tvOrderQty,
      @NonNull NumberTextView tvPrice, @NonNull TextView tvProductAttr,
      @NonNull TextView tvProductName, @NonNull TextView tvProductUnit,
      @NonNull TextView tvQtyUnitTotal, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivProductImage = ivProductImage;
    this.llPrice = llPrice;
    this.llQty = llQty;
    this.rvRecyclerView = rvRecyclerView;
    this.tvAuxQty = tvAuxQty;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvOrderQty = tvOrderQty;
    this.tvPrice = tvPrice;
    this.tvProductAttr = tvProductAttr;
    this.tvProductName = tvProductName;
    this.tvProductUnit = tvProductUnit;
    this.tvQtyUnitTotal = tvQtyUnitTotal;
    this.vEmpty = vEmpty;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy or a fresh lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything. The caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for its layout params. Attachment is decided
    // separately, just below.
    View root = inflater.inflate(R.layout.dialog_spec_detail, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each step stores the id before looking it up. A break therefore leaves id equal to the
    // lookup that failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_qty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.rv_recyclerView;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_aux_qty;
      TextView tvAuxQty = ViewBindings.findChildViewById(rootView, id);
      if (tvAuxQty == null) {
        break missingId;
      }

      id = R.id.tv_money_symbol;
      TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tv_order_qty;
      TextView tvOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQty == null) {
        break missingId;
      }

      // findChildViewById is generic, and its result type is inferred from this variable. If the
      // view with id tv_price is not a NumberTextView, a ClassCastException is thrown here rather
      // than at the null check.
      id = R.id.tv_price;
      NumberTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_unit;
      TextView tvProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProductUnit == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit_total;
      TextView tvQtyUnitTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnitTotal == null) {
        break missingId;
      }

      // v_empty is the last of the fourteen lookups. If only it is missing, all thirteen earlier
      // views are found and then discarded when the exception is thrown.
      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The arguments are positional, and seven of them share the type TextView. Reordering them
      // would still compile but would wire fields to the wrong views.
      return new DialogSpecDetailBinding((LinearLayout) rootView, ivClose, ivProductImage, llPrice,
          llQty, rvRecyclerView, tvAuxQty, tvMoneySymbol, tvOrderQty, tvPrice, tvProductAttr,
          tvProductName, tvProductUnit, tvQtyUnitTotal, vEmpty);
    }
    // Only the first missing id is reported. If both ll_qty and tv_price are absent, the message
    // names ll_qty, because that lookup comes earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
