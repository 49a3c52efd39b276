/*
 * Gives typed references to the ten required views of the fragment_offline_product_detail layout.
 * inflate builds the tree and passes it to bind, or a caller passes an existing tree to bind
 * directly. bind checks each child in a fixed order and either throws for the first one that is
 * absent or returns one immutable instance holding them all. The root must be a NestedScrollView,
 * and getRoot hands it back.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.KpSmartTable;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.specTable.SpecTableView;
import com.paifa.operator.R;

public final class FragmentOfflineProductDetailBinding implements ViewBinding {
  /**
   * This is the top of the bound tree, exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field is final and set once from bind's results, and none is ever null.
   */
  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final LinearLayout llCost;

  @NonNull
  public final LinearLayout llMultiSpecDefaultPrice;

  @NonNull
  public final LinearLayout llMultiSpecDiffPrice;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final SettingJumpItem sjStandardPrice;

  @NonNull
  public final KpSmartTable smartTable;

  @NonNull
  public final SpecTableView specTableView;

  @NonNull
  public final TextView tvCost;

  /**
   * The constructor is private and only stores the references it is given. bind is the only way to
   * get an instance.
   */
  private FragmentOfflineProductDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etEmpty, @NonNull ImageView ivFull, @NonNull LinearLayout llCost,
      @NonNull LinearLayout llMultiSpecDefaultPrice, @NonNull LinearLayout llMultiSpecDiffPrice,
      @NonNull RecyclerView rvUnit, @NonNull SettingJumpItem sjStandardPrice,
      @NonNull KpSmartTable smartTable, @NonNull SpecTableView specTableView,
      @NonNull TextView tvCost) {
    this.rootView = rootView;
    this.etEmpty = etEmpty;
    this.ivFull = ivFull;
    this.llCost = llCost;
    this.llMultiSpecDefaultPrice = llMultiSpecDefaultPrice;
    this.llMultiSpecDiffPrice = llMultiSpecDiffPrice;
    this.rvUnit = rvUnit;
    this.sjStandardPrice = sjStandardPrice;
    this.smartTable = smartTable;
    this.specTableView = specTableView;
    this.tvCost = tvCost;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and has no container layout params. The
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the layout's own root is returned for bind. parent, when
    // non-null, still supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_offline_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried. The
    // instance is returned only if all ten lookups succeed.
    missingId: {
      id = R.id.et_empty;
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.iv_full;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.ll_cost;
      LinearLayout llCost = ViewBindings.findChildViewById(rootView, id);
      if (llCost == null) {
        break missingId;
      }

      id = R.id.ll_multi_spec_default_price;
      LinearLayout llMultiSpecDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSpecDefaultPrice == null) {
        break missingId;
      }

      id = R.id.ll_multi_spec_diff_price;
      LinearLayout llMultiSpecDiffPrice = ViewBindings.findChildViewById(rootView, id);
      if (llMultiSpecDiffPrice == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      // Only the view is found here. No adapter or layout manager is set, so the caller must
      // supply both before the list shows anything.
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.sj_standard_price;
      SettingJumpItem sjStandardPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjStandardPrice == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others, and the field takes the same
      // spelling.
      id = R.id.smartTable;
      KpSmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
        break missingId;
      }

      id = R.id.spec_table_view;
      SpecTableView specTableView = ViewBindings.findChildViewById(rootView, id);
      if (specTableView == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a tree with any other root type throws
      // ClassCastException even when all ten children were found.
      return new FragmentOfflineProductDetailBinding((NestedScrollView) rootView, etEmpty, ivFull,
          llCost, llMultiSpecDefaultPrice, llMultiSpecDiffPrice, rvUnit, sjStandardPrice,
          smartTable, specTableView, tvCost);
    }
    // getResourceName expands the last id tried into its full resource name for the message below,
    // or throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
