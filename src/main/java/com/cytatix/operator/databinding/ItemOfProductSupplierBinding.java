/*
 * Binds a ConstraintLayout row holding a Barrier, an ImageView, ten TextViews and a plain View.
 * bind resolves all thirteen children by ID in declaration order and only then builds the binding,
 * so a half-bound instance is never returned. The first missing child ends the search, and the
 * exception names only that child even if later ones are missing too. Callers use inflate for a
 * fresh row, or bind for a view tree that already exists.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfProductSupplierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a constraint helper, but bind requires it like the visible children, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierOrder;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvLastPriceText;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRecently;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvToOrder;

  @NonNull
  public final TextView tvX;

  /**
   * Typed only as View, so any view class can carry this ID in the layout.
   */
  @NonNull
  public final View viewLine;

  private ItemOfProductSupplierBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierOrder, @NonNull ImageView ivNext,
      @NonNull TextView tvLastPriceText, @NonNull TextView tvPhone, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceSymbol, @NonNull TextView tvQuantity,
      @NonNull TextView tvRecently, @NonNull TextView tvRecord,
      @NonNull TextView tvSupplierName, @NonNull TextView tvToOrder, @NonNull TextView tvX,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrierOrder = barrierOrder;
    this.ivNext = ivNext;
    this.tvLastPriceText = tvLastPriceText;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvQuantity = tvQuantity;
    this.tvRecently = tvRecently;
    this.tvRecord = tvRecord;
    this.tvSupplierName = tvSupplierName;
    this.tvToOrder = tvToOrder;
    this.tvX = tvX;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfProductSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfProductSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot true would make the inflater return parent instead of the row, so false is
    // passed and the row is attached by addView below when asked.
    View root = inflater.inflate(R.layout.item_of_product_supplier, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfProductSupplierBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its ID below.
    int id;
    missingId: {
      // If the Barrier is missing, bind throws before any of the twelve later lookups run.
      id = R.id.barrier_order;
      Barrier barrierOrder = ViewBindings.findChildViewById(rootView, id);
      if (barrierOrder == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_last_price_text;
      TextView tvLastPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPriceText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_recently;
      TextView tvRecently = ViewBindings.findChildViewById(rootView, id);
      if (tvRecently == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_to_order;
      TextView tvToOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvToOrder == null) {
        break missingId;
      }

      // Example: with tv_x absent but view_line present, eleven lookups succeed and id is set to
      // tv_x. The break skips view_line, and the message names tv_x.
      id = R.id.tv_x;
      TextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All thirteen references are non-null here; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ItemOfProductSupplierBinding((ConstraintLayout) rootView, barrierOrder, ivNext,
          tvLastPriceText, tvPhone, tvPrice, tvPriceSymbol, tvQuantity, tvRecently, tvRecord,
          tvSupplierName, tvToOrder, tvX, viewLine);
    }
    // getResourceName converts the failing ID into its resource name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
