/*
 * Gives typed access to the views of the layout_of_add_multi_warehouse layout, a LinearLayout root
 * with eighteen required children. inflate turns the layout resource into a view tree, optionally
 * adds it to a parent, and hands the root to bind. bind resolves each child by id in a fixed order
 * and builds the binding only when all eighteen are present. Otherwise it throws a
 * NullPointerException naming the first id it could not resolve. Each instance holds final
 * references to one tree and nothing else.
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
import com.cytatix.operator.widget.SettingJumpItem;
import com.paifa.operator.R;

public final class LayoutOfAddMultiWarehouseBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a LinearLayout rather than a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public view fields are assigned once from bind's lookups; since bind throws before
   * constructing on any failed lookup, none is null in a live instance.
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

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final SettingJumpItem sjiShowStock;

  @NonNull
  public final TextView tvCombineAvailableStock;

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
   * Only bind calls this constructor, so the argument order must match the order in which bind
   * passes the views; swapping two views of the same type, such as two TextViews, would compile
   * yet bind the wrong widgets.
   */
  private LayoutOfAddMultiWarehouseBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etDiffSubStock, @NonNull NumberEditTextView etMiddleStock,
      @NonNull NumberEditTextView etMiddleSubStock, @NonNull NumberEditTextView etSimpleStock,
      @NonNull LinearLayout llDiff, @NonNull LinearLayout llDiffSub, @NonNull LinearLayout llMiddle,
      @NonNull LinearLayout llSimple, @NonNull RecyclerView rvUnit,
      @NonNull SettingJumpItem sjiShowStock, @NonNull TextView tvCombineAvailableStock,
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
    this.sjiShowStock = sjiShowStock;
    this.tvCombineAvailableStock = tvCombineAvailableStock;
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
  public static LayoutOfAddMultiWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root's layout attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfAddMultiWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because true would make the inflater return the parent,
    // not the layout root that bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_of_add_multi_warehouse, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfAddMultiWarehouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.et_diff_sub_stock;
      // As with each lookup below, the found view is cast to the declared type on assignment, so a
      // view with this id but a different class throws ClassCastException rather than being
      // reported as missing.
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

      id = R.id.sji_show_stock;
      SettingJumpItem sjiShowStock = ViewBindings.findChildViewById(rootView, id);
      if (sjiShowStock == null) {
        break missingId;
      }

      // The id keeps an uppercase S, and this reference must match the id exactly as declared in
      // the layout.
      id = R.id.tv_combine_available_Stock;
      TextView tvCombineAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (tvCombineAvailableStock == null) {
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

      // Reached only when all eighteen lookups succeed; casting rootView throws ClassCastException
      // if it is not a LinearLayout.
      return new LayoutOfAddMultiWarehouseBinding((LinearLayout) rootView, etDiffSubStock,
          etMiddleStock, etMiddleSubStock, etSimpleStock, llDiff, llDiffSub, llMiddle, llSimple,
          rvUnit, sjiShowStock, tvCombineAvailableStock, tvDiffSubName, tvDiffTitle,
          tvMiddleSubName, tvMiddleTitle, tvMiddleUnitName, tvSimpleTitle, tvSimpleUnitName);
    }
    // id holds the last value assigned before the break. For example, with rv_unit and
    // tv_simple_title both absent, rv_unit is looked up first and is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
