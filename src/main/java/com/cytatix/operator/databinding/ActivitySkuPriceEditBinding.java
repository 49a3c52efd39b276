/*
 * Binds the activity_sku_price_edit layout to sixteen typed child fields. These are spec
 * ImageViews, LinearLayouts and TextViews numbered 1 to 3, bottom and filter LinearLayouts, two
 * RecyclerViews, a SettingJumpItem and two BoldTextViews. inflate creates the LinearLayout-rooted
 * tree and optionally attaches it, then bind resolves every child by id in field order and fails
 * on the first absent one. Construction happens only after all sixteen lookups pass, so callers
 * can use any field without null checks. getRoot returns the LinearLayout that bind cast from its
 * argument.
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

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.paifa.operator.R;

public final class ActivitySkuPriceEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpec1;

  @NonNull
  public final ImageView ivSpec2;

  @NonNull
  public final ImageView ivSpec3;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSpec1;

  @NonNull
  public final LinearLayout llSpec2;

  @NonNull
  public final LinearLayout llSpec3;

  @NonNull
  public final RecyclerView rvSkuPrice;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final SettingJumpItem sjiSalesCommissions;

  /**
   * tvSave and tvVolumeSet are declared as BoldTextView, so the views at tv_save and tv_volume_set
   * must be of that class. findChildViewById returns them through an unchecked generic cast, and
   * any other class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final BoldTextView tvSave;

  @NonNull
  public final TextView tvSpec1;

  @NonNull
  public final TextView tvSpec2;

  @NonNull
  public final TextView tvSpec3;

  @NonNull
  public final BoldTextView tvVolumeSet;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind guarantees
   * none of the seventeen arguments is null.
   */
  private ActivitySkuPriceEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpec1,
      @NonNull ImageView ivSpec2, @NonNull ImageView ivSpec3, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llSpec1, @NonNull LinearLayout llSpec2,
      @NonNull LinearLayout llSpec3, @NonNull RecyclerView rvSkuPrice,
      @NonNull RecyclerView rvUnit, @NonNull SettingJumpItem sjiSalesCommissions,
      @NonNull BoldTextView tvSave, @NonNull TextView tvSpec1, @NonNull TextView tvSpec2,
      @NonNull TextView tvSpec3, @NonNull BoldTextView tvVolumeSet) {
    this.rootView = rootView;
    this.ivSpec1 = ivSpec1;
    this.ivSpec2 = ivSpec2;
    this.ivSpec3 = ivSpec3;
    this.llBottom = llBottom;
    this.llFilter = llFilter;
    this.llSpec1 = llSpec1;
    this.llSpec2 = llSpec2;
    this.llSpec3 = llSpec3;
    this.rvSkuPrice = rvSkuPrice;
    this.rvUnit = rvUnit;
    this.sjiSalesCommissions = sjiSalesCommissions;
    this.tvSave = tvSave;
    this.tvSpec1 = tvSpec1;
    this.tvSpec2 = tvSpec2;
    this.tvSpec3 = tvSpec3;
    this.tvVolumeSet = tvVolumeSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkuPriceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkuPriceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout
    // parameters from parent while leaving attachment to the addView below.
    View root = inflater.inflate(R.layout.activity_sku_price_edit, parent, false);
    if (attachToParent) {
      // This needs a non-null parent; the one-argument overload can never reach it because it
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkuPriceEditBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Lookups run in field order, from iv_spec1 through tv_volume_set, which decides which id is
      // reported when several are absent.
      id = R.id.iv_spec1;
      ImageView ivSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec1 == null) {
        break missingId;
      }

      id = R.id.iv_spec2;
      ImageView ivSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec2 == null) {
        break missingId;
      }

      id = R.id.iv_spec3;
      ImageView ivSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpec3 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_spec1;
      LinearLayout llSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec1 == null) {
        break missingId;
      }

      id = R.id.ll_spec2;
      LinearLayout llSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec2 == null) {
        break missingId;
      }

      id = R.id.ll_spec3;
      LinearLayout llSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (llSpec3 == null) {
        break missingId;
      }

      // rv_sku_price and rv_unit are only located here; no adapter or layout manager is set on
      // them by this class.
      id = R.id.rv_sku_price;
      RecyclerView rvSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvSkuPrice == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.sji_sales_commissions;
      SettingJumpItem sjiSalesCommissions = ViewBindings.findChildViewById(rootView, id);
      if (sjiSalesCommissions == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BoldTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_spec1;
      TextView tvSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec1 == null) {
        break missingId;
      }

      id = R.id.tv_spec2;
      TextView tvSpec2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec2 == null) {
        break missingId;
      }

      id = R.id.tv_spec3;
      TextView tvSpec3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec3 == null) {
        break missingId;
      }

      id = R.id.tv_volume_set;
      BoldTextView tvVolumeSet = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeSet == null) {
        break missingId;
      }

      // All sixteen children were found, so the constructor receives only non-null views; the root
      // cast still fails if the layout root is not a LinearLayout.
      return new ActivitySkuPriceEditBinding((LinearLayout) rootView, ivSpec1, ivSpec2, ivSpec3,
          llBottom, llFilter, llSpec1, llSpec2, llSpec3, rvSkuPrice, rvUnit, sjiSalesCommissions,
          tvSave, tvSpec1, tvSpec2, tvSpec3, tvVolumeSet);
    }
    // Example: if only ll_filter is absent, the first four lookups pass, id holds R.id.ll_filter
    // at the break, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
