/*
 * Gives typed access to a LinearLayout-rooted layout that holds an ImageView, a RecyclerView, a
 * plain View and ten TextViews. An instance comes from one of the inflate overloads or from bind
 * on an already inflated root, and both paths end in bind. Bind finds all thirteen child views by
 * id, fails on the first one that is absent, and only then builds the object. After that, getRoot
 * and the public final fields return the same view references for the binding's whole life.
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

import com.paifa.operator.R;

public final class ActivityFastStockOrderProductSpecBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which returns it typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAssistUnit;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumText;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductRemark;

  @NonNull
  public final TextView tvUnitPriceSymbol;

  @NonNull
  public final TextView tvUnitSymbol;

  @NonNull
  public final View viewLine;

  private ActivityFastStockOrderProductSpecBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImg, @NonNull RecyclerView rvList, @NonNull TextView tvAssistUnit,
      @NonNull TextView tvDiscount, @NonNull TextView tvNum, @NonNull TextView tvNumText,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceSymbol, @NonNull TextView tvProductName,
      @NonNull TextView tvProductRemark, @NonNull TextView tvUnitPriceSymbol,
      @NonNull TextView tvUnitSymbol, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rvList = rvList;
    this.tvAssistUnit = tvAssistUnit;
    this.tvDiscount = tvDiscount;
    this.tvNum = tvNum;
    this.tvNumText = tvNumText;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvProductName = tvProductName;
    this.tvProductRemark = tvProductRemark;
    this.tvUnitPriceSymbol = tvUnitPriceSymbol;
    this.tvUnitSymbol = tvUnitSymbol;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object on every call; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static ActivityFastStockOrderProductSpecBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastStockOrderProductSpecBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the inflater returns the layout's
    // own root rather than the parent and bind can search inside it; a non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_fast_stock_order_product_spec, parent, false);
    // Attaching is done by hand afterwards; attachToParent true needs a non-null parent, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastStockOrderProductSpecBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which names it in the error.
    int id;
    // Lookups run in a fixed order, so with two views absent the error names the earlier one: if
    // rv_list and tv_num were both missing, id would still hold R.id.rv_list at the break.
    missingId: {
      id = R.id.iv_img;
      // findChildViewById searches the children of rootView and skips the root itself, so a root
      // that carries the id does not count as a match.
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_assist_unit;
      TextView tvAssistUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistUnit == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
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

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_remark;
      TextView tvProductRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvProductRemark == null) {
        break missingId;
      }

      id = R.id.tv_unit_price_symbol;
      TextView tvUnitPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_unit_symbol;
      TextView tvUnitSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitSymbol == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException even when every id is found.
      return new ActivityFastStockOrderProductSpecBinding((LinearLayout) rootView, ivImg, rvList,
          tvAssistUnit, tvDiscount, tvNum, tvNumText, tvPrice, tvPriceSymbol, tvProductName,
          tvProductRemark, tvUnitPriceSymbol, tvUnitSymbol, viewLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
