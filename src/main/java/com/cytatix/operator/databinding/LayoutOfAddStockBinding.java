/*
 * Holds typed references to the sixteen child views of layout_of_add_stock, so callers can reach
 * them without searching the tree again. A caller gets an instance either from inflate, which
 * builds the view tree from that layout and passes its root to bind, or by calling bind directly
 * on a tree that already exists. bind looks up each child by id in a fixed order. It then either
 * builds the binding from all the views it found or throws a NullPointerException naming the first
 * id it could not find. Every field is final and is set once in the private constructor.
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

public final class LayoutOfAddStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final TextView tvDiffSubName;

  @NonNull
  public final TextView tvDiffTitle;

  @NonNull
  public final TextView tvMiddleSubName;

  @NonNull
  public final TextView tvMiddleTitle;

  @NonNull
  public final TextView tvMiddleUnitName;

  @NonNull
  public final TextView tvSimpleTitle;

  @NonNull
  public final TextView tvSimpleUnitName;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found; the constructor only stores the references.
   */
  private LayoutOfAddStockBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etDiffSubStock, @NonNull NumberEditTextView etMiddleStock,
      @NonNull NumberEditTextView etMiddleSubStock, @NonNull NumberEditTextView etSimpleStock,
      @NonNull LinearLayout llDiff, @NonNull LinearLayout llDiffSub, @NonNull LinearLayout llMiddle,
      @NonNull LinearLayout llSimple, @NonNull RecyclerView rvUnit,
      @NonNull TextView tvDiffSubName, @NonNull TextView tvDiffTitle,
      @NonNull TextView tvMiddleSubName, @NonNull TextView tvMiddleTitle,
      @NonNull TextView tvMiddleUnitName, @NonNull TextView tvSimpleTitle,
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
    this.tvDiffTitle = tvDiffTitle;
    this.tvMiddleSubName = tvMiddleSubName;
    this.tvMiddleTitle = tvMiddleTitle;
    this.tvMiddleUnitName = tvMiddleUnitName;
    this.tvSimpleTitle = tvSimpleTitle;
    this.tvSimpleUnitName = tvSimpleUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfAddStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfAddStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build layout parameters; the
    // attaching, if wanted, is done just below with addView, and a true flag therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_of_add_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the same root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static LayoutOfAddStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the id that failed and the code after the block can report it.
    missingId: {
      id = R.id.et_diff_sub_stock;
      // findChildViewById searches the descendants of rootView; for example, if et_diff_sub_stock
      // and et_middle_stock are found but et_middle_sub_stock is not, the break leaves id equal to
      // R.id.et_middle_sub_stock and no later lookup runs.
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

      id = R.id.tv_diff_title;
      TextView tvDiffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffTitle == null) {
        break missingId;
      }

      id = R.id.tv_middle_sub_name;
      TextView tvMiddleSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleSubName == null) {
        break missingId;
      }

      id = R.id.tv_middle_title;
      TextView tvMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleTitle == null) {
        break missingId;
      }

      id = R.id.tv_middle_unit_name;
      TextView tvMiddleUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleUnitName == null) {
        break missingId;
      }

      id = R.id.tv_simple_title;
      TextView tvSimpleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleTitle == null) {
        break missingId;
      }

      id = R.id.tv_simple_unit_name;
      TextView tvSimpleUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleUnitName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new LayoutOfAddStockBinding((LinearLayout) rootView, etDiffSubStock, etMiddleStock,
          etMiddleSubStock, etSimpleStock, llDiff, llDiffSub, llMiddle, llSimple, rvUnit,
          tvDiffSubName, tvDiffTitle, tvMiddleSubName, tvMiddleTitle, tvMiddleUnitName,
          tvSimpleTitle, tvSimpleUnitName);
    }
    // Turns the numeric id into its full resource name in the package:id/entry form, so the
    // message names the view, for example ending in :id/et_middle_sub_stock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
