/*
 * Gives typed access to the views of the layout_normal_spec_view layout, whose top element is a
 * LinearLayout. Either inflate overload builds that tree from the layout resource and passes its
 * root to bind, and bind can also be called alone on a tree inflated elsewhere. bind looks up
 * thirteen required children by id in a fixed order. If every one is found, it stores them with
 * the root in a new instance whose fields are all final; otherwise it throws, naming the first id
 * it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.orderPlacingSpecView.SpecElementView;
import com.paifa.operator.R;

public final class LayoutNormalSpecViewBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, which narrows the ViewBinding return type to
   * LinearLayout; it is the same view object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, set once by the constructor from bind's lookups and never
   * null in a built instance, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView ivPriceUnitArrow;

  @NonNull
  public final ImageView ivQtyUnitArrow;

  @NonNull
  public final LinearLayout llPriceUnit;

  @NonNull
  public final LinearLayout llQtyUnit;

  @NonNull
  public final LinearLayout llUnitName;

  @NonNull
  public final ScrollRecyclerView rvSpec1;

  @NonNull
  public final SpecElementView spec2View;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvPriceUnitName;

  @NonNull
  public final TextView tvQtyUnitName;

  @NonNull
  public final TextView tvSpec1Title;

  @NonNull
  public final TextView tvSpec2Title;

  /**
   * Private so that instances come only from bind, which has already found every argument under
   * rootView.
   */
  private LayoutNormalSpecViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPriceUnitArrow, @NonNull ImageView ivQtyUnitArrow,
      @NonNull LinearLayout llPriceUnit, @NonNull LinearLayout llQtyUnit,
      @NonNull LinearLayout llUnitName, @NonNull ScrollRecyclerView rvSpec1,
      @NonNull SpecElementView spec2View, @NonNull TextView tvAll, @NonNull TextView tvAllPrice,
      @NonNull TextView tvPriceUnitName, @NonNull TextView tvQtyUnitName,
      @NonNull TextView tvSpec1Title, @NonNull TextView tvSpec2Title) {
    this.rootView = rootView;
    this.ivPriceUnitArrow = ivPriceUnitArrow;
    this.ivQtyUnitArrow = ivQtyUnitArrow;
    this.llPriceUnit = llPriceUnit;
    this.llQtyUnit = llQtyUnit;
    this.llUnitName = llUnitName;
    this.rvSpec1 = rvSpec1;
    this.spec2View = spec2View;
    this.tvAll = tvAll;
    this.tvAllPrice = tvAllPrice;
    this.tvPriceUnitName = tvPriceUnitName;
    this.tvQtyUnitName = tvQtyUnitName;
    this.tvSpec1Title = tvSpec1Title;
    this.tvSpec2Title = tvSpec2Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalSpecViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNormalSpecViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because true would make the inflater return the
    // parent instead of the layout root that bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_normal_spec_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNormalSpecViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.iv_price_unit_arrow;
      // The generic result is cast to the variable's type on assignment, so a view with this id
      // but another class throws ClassCastException instead of taking the missing-id path.
      ImageView ivPriceUnitArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceUnitArrow == null) {
        break missingId;
      }

      id = R.id.iv_qty_unit_arrow;
      ImageView ivQtyUnitArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivQtyUnitArrow == null) {
        break missingId;
      }

      id = R.id.ll_price_unit;
      LinearLayout llPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (llPriceUnit == null) {
        break missingId;
      }

      id = R.id.ll_qty_unit;
      LinearLayout llQtyUnit = ViewBindings.findChildViewById(rootView, id);
      if (llQtyUnit == null) {
        break missingId;
      }

      id = R.id.ll_unit_name;
      LinearLayout llUnitName = ViewBindings.findChildViewById(rootView, id);
      if (llUnitName == null) {
        break missingId;
      }

      id = R.id.rv_spec1;
      ScrollRecyclerView rvSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (rvSpec1 == null) {
        break missingId;
      }

      id = R.id.spec2_view;
      SpecElementView spec2View = ViewBindings.findChildViewById(rootView, id);
      if (spec2View == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      TextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit_name;
      TextView tvPriceUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnitName == null) {
        break missingId;
      }

      id = R.id.tv_qty_unit_name;
      TextView tvQtyUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyUnitName == null) {
        break missingId;
      }

      id = R.id.tv_spec1_title;
      TextView tvSpec1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec1Title == null) {
        break missingId;
      }

      id = R.id.tv_spec2_title;
      TextView tvSpec2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec2Title == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutNormalSpecViewBinding((LinearLayout) rootView, ivPriceUnitArrow,
          ivQtyUnitArrow, llPriceUnit, llQtyUnit, llUnitName, rvSpec1, spec2View, tvAll, tvAllPrice,
          tvPriceUnitName, tvQtyUnitName, tvSpec1Title, tvSpec2Title);
    }
    // id still holds the failed lookup's id. For example, if tv_all and tv_spec2_title are both
    // absent, tv_all is checked first, so only its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
