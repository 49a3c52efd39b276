/*
 * Binds a view tree whose root is a LinearLayout to 26 public final fields: five numbered sets of
 * NumberEditTextView, TextView and RelativeLayout wrapper, an assist-unit row, a ConstraintLayout
 * batch area, a second-column LinearLayout and batch, date and stock TextViews. Callers reach it
 * through either inflate overload or through bind on an existing tree. bind resolves all 25 child
 * views before the private constructor runs, so a returned instance never holds a null view.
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

public final class AdapterStockProductDetailUnitMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etAssistUnit;

  @NonNull
  public final NumberEditTextView etUnit1;

  @NonNull
  public final NumberEditTextView etUnit2;

  @NonNull
  public final NumberEditTextView etUnit3;

  @NonNull
  public final NumberEditTextView etUnit4;

  @NonNull
  public final NumberEditTextView etUnit5;

  @NonNull
  public final RelativeLayout lyAssistUnit;

  @NonNull
  public final ConstraintLayout lyBatchWrap;

  @NonNull
  public final RelativeLayout lyUnit1Wrap;

  @NonNull
  public final RelativeLayout lyUnit2Wrap;

  @NonNull
  public final RelativeLayout lyUnit3Wrap;

  @NonNull
  public final RelativeLayout lyUnit4Wrap;

  @NonNull
  public final RelativeLayout lyUnit5Wrap;

  @NonNull
  public final LinearLayout lyUnitCol2Wrap;

  /**
   * Same object as the private rootView; getRoot returns that one.
   */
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

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final TextView tvUnit4;

  @NonNull
  public final TextView tvUnit5;

  /**
   * Private, so instances come only from bind after every argument has been null-checked; it
   * stores the references as given.
   */
  private AdapterStockProductDetailUnitMultiBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etAssistUnit, @NonNull NumberEditTextView etUnit1,
      @NonNull NumberEditTextView etUnit2, @NonNull NumberEditTextView etUnit3,
      @NonNull NumberEditTextView etUnit4, @NonNull NumberEditTextView etUnit5,
      @NonNull RelativeLayout lyAssistUnit, @NonNull ConstraintLayout lyBatchWrap,
      @NonNull RelativeLayout lyUnit1Wrap, @NonNull RelativeLayout lyUnit2Wrap,
      @NonNull RelativeLayout lyUnit3Wrap, @NonNull RelativeLayout lyUnit4Wrap,
      @NonNull RelativeLayout lyUnit5Wrap, @NonNull LinearLayout lyUnitCol2Wrap,
      @NonNull LinearLayout root, @NonNull TextView tvAssistUnit,
      @NonNull TextView tvAssistUnitTitle, @NonNull TextView tvBatchNo,
      @NonNull TextView tvExpiryDate, @NonNull TextView tvProductionDate,
      @NonNull TextView tvStock, @NonNull TextView tvUnit1, @NonNull TextView tvUnit2,
      @NonNull TextView tvUnit3, @NonNull TextView tvUnit4, @NonNull TextView tvUnit5) {
    this.rootView = rootView;
    this.etAssistUnit = etAssistUnit;
    this.etUnit1 = etUnit1;
    this.etUnit2 = etUnit2;
    this.etUnit3 = etUnit3;
    this.etUnit4 = etUnit4;
    this.etUnit5 = etUnit5;
    this.lyAssistUnit = lyAssistUnit;
    this.lyBatchWrap = lyBatchWrap;
    this.lyUnit1Wrap = lyUnit1Wrap;
    this.lyUnit2Wrap = lyUnit2Wrap;
    this.lyUnit3Wrap = lyUnit3Wrap;
    this.lyUnit4Wrap = lyUnit4Wrap;
    this.lyUnit5Wrap = lyUnit5Wrap;
    this.lyUnitCol2Wrap = lyUnitCol2Wrap;
    this.root = root;
    this.tvAssistUnit = tvAssistUnit;
    this.tvAssistUnitTitle = tvAssistUnitTitle;
    this.tvBatchNo = tvBatchNo;
    this.tvExpiryDate = tvExpiryDate;
    this.tvProductionDate = tvProductionDate;
    this.tvStock = tvStock;
    this.tvUnit1 = tvUnit1;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
    this.tvUnit4 = tvUnit4;
    this.tvUnit5 = tvUnit5;
  }

  /**
   * Returns the top-level LinearLayout, which is the view a caller places into a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to resolve the root's layout_* attributes against
   * and drops them; use the three-argument form when the container is known.
   */
  @NonNull
  public static AdapterStockProductDetailUnitMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockProductDetailUnitMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects, while
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.adapter_stock_product_detail_unit_multi, parent, false);
    // attachToParent true requires a non-null parent; a null one fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout and that holds all 25 ids below it, so it also
   * serves a view that was inflated elsewhere.
   */
  @NonNull
  public static AdapterStockProductDetailUnitMultiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in field-name order, so when several views are absent the message names the
    // earliest one; with et_unit3 and tv_stock both missing it reports et_unit3.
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

      id = R.id.et_unit2;
      NumberEditTextView etUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit2 == null) {
        break missingId;
      }

      id = R.id.et_unit3;
      NumberEditTextView etUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit3 == null) {
        break missingId;
      }

      id = R.id.et_unit4;
      NumberEditTextView etUnit4 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit4 == null) {
        break missingId;
      }

      id = R.id.et_unit5;
      NumberEditTextView etUnit5 = ViewBindings.findChildViewById(rootView, id);
      if (etUnit5 == null) {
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

      id = R.id.ly_unit1_wrap;
      RelativeLayout lyUnit1Wrap = ViewBindings.findChildViewById(rootView, id);
      if (lyUnit1Wrap == null) {
        break missingId;
      }

      id = R.id.ly_unit2_wrap;
      RelativeLayout lyUnit2Wrap = ViewBindings.findChildViewById(rootView, id);
      if (lyUnit2Wrap == null) {
        break missingId;
      }

      id = R.id.ly_unit3_wrap;
      RelativeLayout lyUnit3Wrap = ViewBindings.findChildViewById(rootView, id);
      if (lyUnit3Wrap == null) {
        break missingId;
      }

      id = R.id.ly_unit4_wrap;
      RelativeLayout lyUnit4Wrap = ViewBindings.findChildViewById(rootView, id);
      if (lyUnit4Wrap == null) {
        break missingId;
      }

      id = R.id.ly_unit5_wrap;
      RelativeLayout lyUnit5Wrap = ViewBindings.findChildViewById(rootView, id);
      if (lyUnit5Wrap == null) {
        break missingId;
      }

      id = R.id.ly_unit_col2_wrap;
      LinearLayout lyUnitCol2Wrap = ViewBindings.findChildViewById(rootView, id);
      if (lyUnitCol2Wrap == null) {
        break missingId;
      }

      // The root needs no lookup because it is the passed view cast to LinearLayout. The cast
      // comes after fourteen lookups, so a root of another type that also lacks one of those ids
      // fails with the missing-view exception instead of ClassCastException.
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

      id = R.id.tv_unit2;
      TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_unit3;
      TextView tvUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit3 == null) {
        break missingId;
      }

      id = R.id.tv_unit4;
      TextView tvUnit4 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit4 == null) {
        break missingId;
      }

      id = R.id.tv_unit5;
      TextView tvUnit5 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit5 == null) {
        break missingId;
      }

      // rootView is passed twice, once for the private rootView and once for the public root, so
      // both fields reference the same object.
      return new AdapterStockProductDetailUnitMultiBinding((LinearLayout) rootView, etAssistUnit,
          etUnit1, etUnit2, etUnit3, etUnit4, etUnit5, lyAssistUnit, lyBatchWrap, lyUnit1Wrap,
          lyUnit2Wrap, lyUnit3Wrap, lyUnit4Wrap, lyUnit5Wrap, lyUnitCol2Wrap, root, tvAssistUnit,
          tvAssistUnitTitle, tvBatchNo, tvExpiryDate, tvProductionDate, tvStock, tvUnit1, tvUnit2,
          tvUnit3, tvUnit4, tvUnit5);
    }
    // id still holds the last value assigned before the break, which is exactly the one that came
    // back null. getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block, and a layout that lacks a view
    // fails at its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
