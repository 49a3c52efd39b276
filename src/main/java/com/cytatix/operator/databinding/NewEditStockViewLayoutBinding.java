/*
 * Inflates or wraps the new_edit_stock_view_layout and exposes thirteen descendant views as final
 * fields next to its LinearLayout root. These are four NumberEditTextView inputs, four
 * LinearLayout containers, a RecyclerView and four TextView labels. Control runs from inflate to
 * bind to the private constructor; bind is also the entry point for an already inflated view.
 * Construction succeeds only when every id resolves under the root, so callers may use each field
 * without null checks.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class NewEditStockViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four NumberEditTextView fields rely on the project's widget class; the layout must declare
   * that class, or a subclass, for each of these ids.
   */
  @NonNull
  public final NumberEditTextView etDiffSubStock;

  @NonNull
  public final NumberEditTextView etMiddleStock;

  @NonNull
  public final NumberEditTextView etMiddleSubStock;

  @NonNull
  public final NumberEditTextView etSimpleStock;

  @NonNull
  public final LinearLayout llDiff;

  @NonNull
  public final LinearLayout llDiffSub;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llSimple;

  /**
   * Only the reference to the RecyclerView is held; this binding sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final TextView tvDiffSubName;

  @NonNull
  public final TextView tvMiddleSubName;

  @NonNull
  public final TextView tvMiddleUnitName;

  @NonNull
  public final TextView tvSimpleUnitName;

  /**
   * The thirteen parameters come in same-typed groups and are matched by position, so a swapped
   * pair compiles but binds the wrong view. Keep this order aligned with the constructor call in
   * bind.
   */
  private NewEditStockViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etDiffSubStock, @NonNull NumberEditTextView etMiddleStock,
      @NonNull NumberEditTextView etMiddleSubStock, @NonNull NumberEditTextView etSimpleStock,
      @NonNull LinearLayout llDiff, @NonNull LinearLayout llDiffSub,
      @NonNull LinearLayout llMiddle, @NonNull LinearLayout llSimple,
      @NonNull RecyclerView rvUnit, @NonNull TextView tvDiffSubName,
      @NonNull TextView tvMiddleSubName, @NonNull TextView tvMiddleUnitName,
      @NonNull TextView tvSimpleUnitName) {
    this.rootView = rootView;
    this.etDiffSubStock = etDiffSubStock;
    this.etMiddleStock = etMiddleStock;
    this.etMiddleSubStock = etMiddleSubStock;
    this.etSimpleStock = etSimpleStock;
    this.llDiff = llDiff;
    this.llDiffSub = llDiffSub;
    this.llMiddle = llMiddle;
    this.llSimple = llSimple;
    this.rvUnit = rvUnit;
    this.tvDiffSubName = tvDiffSubName;
    this.tvMiddleSubName = tvMiddleSubName;
    this.tvMiddleUnitName = tvMiddleUnitName;
    this.tvSimpleUnitName = tvSimpleUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewEditStockViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewEditStockViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false attaches nothing during inflation while still letting parent supply layout
    // params. If attachment is requested, parent must be non-null.
    View root = inflater.inflate(R.layout.new_edit_stock_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewEditStockViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null. For example, with ll_middle and
    // rv_unit both missing, id holds ll_middle when the break fires, and the message names only
    // that one.
    missingId: {
      id = R.id.et_diff_sub_stock;
      // The assignment casts the lookup result, so a view under this id of the wrong class throws
      // ClassCastException before the null check is reached.
      NumberEditTextView etDiffSubStock = ViewBindings.findChildViewById(rootView, id);
      if (etDiffSubStock == null) {
        break missingId;
      }

      id = R.id.et_middle_stock;
      NumberEditTextView etMiddleStock = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleStock == null) {
        break missingId;
      }

      id = R.id.et_middle_sub_stock;
      NumberEditTextView etMiddleSubStock = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleSubStock == null) {
        break missingId;
      }

      id = R.id.et_simple_stock;
      NumberEditTextView etSimpleStock = ViewBindings.findChildViewById(rootView, id);
      if (etSimpleStock == null) {
        break missingId;
      }

      id = R.id.ll_diff;
      LinearLayout llDiff = ViewBindings.findChildViewById(rootView, id);
      if (llDiff == null) {
        break missingId;
      }

      id = R.id.ll_diff_sub;
      LinearLayout llDiffSub = ViewBindings.findChildViewById(rootView, id);
      if (llDiffSub == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.ll_simple;
      LinearLayout llSimple = ViewBindings.findChildViewById(rootView, id);
      if (llSimple == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.tv_diff_sub_name;
      TextView tvDiffSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffSubName == null) {
        break missingId;
      }

      id = R.id.tv_middle_sub_name;
      TextView tvMiddleSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleSubName == null) {
        break missingId;
      }

      id = R.id.tv_middle_unit_name;
      TextView tvMiddleUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleUnitName == null) {
        break missingId;
      }

      id = R.id.tv_simple_unit_name;
      TextView tvSimpleUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleUnitName == null) {
        break missingId;
      }

      // The root cast demands a LinearLayout; another root type throws ClassCastException after
      // all lookups have passed.
      return new NewEditStockViewLayoutBinding((LinearLayout) rootView, etDiffSubStock,
          etMiddleStock, etMiddleSubStock, etSimpleStock, llDiff, llDiffSub, llMiddle, llSimple,
          rvUnit, tvDiffSubName, tvMiddleSubName, tvMiddleUnitName, tvSimpleUnitName);
    }
    // The numeric id is turned into its package:type/entry resource name so the exception text
    // identifies the layout entry; an unresolvable id throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
