/*
 * Binds a view tree whose root is a LinearLayout to 12 public final fields. These cover one
 * NumberEditTextView and TextView unit pair, an assist-unit row in a RelativeLayout, a
 * ConstraintLayout batch area, and the batch number, production date, expiry date and stock
 * TextViews. Either inflate overload ends in bind, which resolves all 11 child views before the
 * private constructor runs, so an instance holds no null view. Its fields match those of
 * AdapterStockProductDetailUnitMultiBinding without the unit 2 to 5 views and the second-column
 * wrapper.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class AdapterStockProductDetailUnitSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etAssistUnit;

  @NonNull
  public final NumberEditTextView etUnit1;

  @NonNull
  public final RelativeLayout lyAssistUnit;

  @NonNull
  public final ConstraintLayout lyBatchWrap;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAssistUnit;

  @NonNull
  public final TextView tvAssistUnitTitle;

  @NonNull
  public final TextView tvBatchNo;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvProductionDate;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvUnit1;

  /**
   * Reached only from bind; rootView and root receive the same LinearLayout.
   */
  private AdapterStockProductDetailUnitSingleBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etAssistUnit, @NonNull NumberEditTextView etUnit1,
      @NonNull RelativeLayout lyAssistUnit, @NonNull ConstraintLayout lyBatchWrap,
      @NonNull LinearLayout root, @NonNull TextView tvAssistUnit,
      @NonNull TextView tvAssistUnitTitle, @NonNull TextView tvBatchNo,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvProductionDate,
      @NonNull TextView tvStock, @NonNull TextView tvUnit1) {
    this.rootView = rootView;
    this.etAssistUnit = etAssistUnit;
    this.etUnit1 = etUnit1;
    this.lyAssistUnit = lyAssistUnit;
    this.lyBatchWrap = lyBatchWrap;
    this.root = root;
    this.tvAssistUnit = tvAssistUnit;
    this.tvAssistUnitTitle = tvAssistUnitTitle;
    this.tvBatchNo = tvBatchNo;
    this.tvExpiryDate = tvExpiryDate;
    this.tvProductionDate = tvProductionDate;
    this.tvStock = tvStock;
    this.tvUnit1 = tvUnit1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater drops the root's layout_* attributes.
   */
  @NonNull
  public static AdapterStockProductDetailUnitSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockProductDetailUnitSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind needs, while parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_unit_single, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockProductDetailUnitSingleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The order decides which id is reported: with tv_batch_no and tv_unit1 both missing,
    // tv_batch_no is named.
    missingId: {
      id = R.id.et_assist_unit;
      NumberEditTextView etAssistUnit = ViewBindings.findChildViewById(rootView, id);
      if (etAssistUnit == null) {
        break missingId;
      }

      id = R.id.et_unit1;
      NumberEditTextView etUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit1 == null) {
        break missingId;
      }

      id = R.id.ly_assist_unit;
      RelativeLayout lyAssistUnit = ViewBindings.findChildViewById(rootView, id);
      if (lyAssistUnit == null) {
        break missingId;
      }

      id = R.id.ly_batch_wrap;
      ConstraintLayout lyBatchWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyBatchWrap == null) {
        break missingId;
      }

      // The cast follows four lookups, so a root that is not a LinearLayout throws
      // ClassCastException here only if et_assist_unit, et_unit1, ly_assist_unit and ly_batch_wrap
      // were all found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_assist_unit;
      TextView tvAssistUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistUnit == null) {
        break missingId;
      }

      id = R.id.tv_assist_unit_title;
      TextView tvAssistUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistUnitTitle == null) {
        break missingId;
      }

      id = R.id.tv_batch_no;
      TextView tvBatchNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchNo == null) {
        break missingId;
      }

      id = R.id.tv_expiry_date;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_production_date;
      TextView tvProductionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvProductionDate == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_unit1;
      TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit1 == null) {
        break missingId;
      }

      return new AdapterStockProductDetailUnitSingleBinding((LinearLayout) rootView, etAssistUnit,
          etUnit1, lyAssistUnit, lyBatchWrap, root, tvAssistUnit, tvAssistUnitTitle, tvBatchNo,
          tvExpiryDate, tvProductionDate, tvStock, tvUnit1);
    }
    // id holds the value that came back null; getResourceName gives its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
