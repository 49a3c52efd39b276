/*
 * Gives typed references to a layout rooted in a LinearLayout and to thirteen views inside it,
 * mostly TextViews plus an image, a list and a separator view. Both inflate overloads end in bind.
 * bind checks each required id in a fixed order and either builds the binding through the private
 * constructor or throws naming the first id it could not find. Fields are final and assigned once,
 * so a binding never points at views from another tree.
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

public final class ActivityStockOrderProductSpecBinding implements ViewBinding {
  /**
   * Exposed through getRoot(). bind's cast to LinearLayout means a root of another class fails
   * with ClassCastException.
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

  /**
   * Declared as plain View, so any view class with this id satisfies bind; only presence is
   * checked.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, reached only from bind after each argument has been checked non-null.
   */
  private ActivityStockOrderProductSpecBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ActivityStockOrderProductSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockOrderProductSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the inflated root for bind. A true
    // attachToParent then adds that root to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_stock_order_product_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockOrderProductSpecBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name it after a break.
    int id;
    missingId: {
      // Checked in constructor-parameter order; if both tv_num and tv_price are absent, only
      // tv_num is reported because the block exits at the first null.
      id = R.id.iv_img;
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

      // Last check, so the constructor below runs only when all thirteen views exist.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Passes the root through a cast to LinearLayout, which also ties this binding to that root
      // type.
      return new ActivityStockOrderProductSpecBinding((LinearLayout) rootView, ivImg, rvList,
          tvAssistUnit, tvDiscount, tvNum, tvNumText, tvPrice, tvPriceSymbol, tvProductName,
          tvProductRemark, tvUnitPriceSymbol, tvUnitSymbol, viewLine);
    }
    // Reached only by a break. The numeric id is turned into its resource name so the
    // NullPointerException message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
