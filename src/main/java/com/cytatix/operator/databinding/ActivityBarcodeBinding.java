/*
 * Binds the children of the activity_barcode layout, whose root is a LinearLayout, to typed final
 * fields so callers can reach them without doing their own lookups. Both inflate overloads build
 * the view tree and hand it to bind, and bind is also the entry point when the tree already
 * exists. bind resolves all fourteen child ids in turn and calls the private constructor only when
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id, so
 * any instance that exists has a non-null view in every field.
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

import com.cytatix.operator.widget.SettingJumpItem;
import com.paifa.operator.R;

/**
 * Each field is final and set once, so a binding stays tied to the one view tree it was built
 * from; a second copy of the layout needs a second inflate.
 */
public final class ActivityBarcodeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; its type is LinearLayout because bind casts the
   * given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSpec1;

  @NonNull
  public final ImageView ivSpec2;

  @NonNull
  public final ImageView ivSpec3;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSpec1;

  @NonNull
  public final LinearLayout llSpec2;

  @NonNull
  public final LinearLayout llSpec3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final SettingJumpItem sjiBarcodeType;

  @NonNull
  public final TextView tvSpec1;

  @NonNull
  public final TextView tvSpec2;

  @NonNull
  public final TextView tvSpec3;

  /**
   * Private, so instances come only from bind after each argument has passed its null check.
   */
  private ActivityBarcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSpec1,
      @NonNull ImageView ivSpec2, @NonNull ImageView ivSpec3, @NonNull View line,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llSpec1, @NonNull LinearLayout llSpec2,
      @NonNull LinearLayout llSpec3, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvUnit, @NonNull SettingJumpItem sjiBarcodeType,
      @NonNull TextView tvSpec1, @NonNull TextView tvSpec2, @NonNull TextView tvSpec3) {
    this.rootView = rootView;
    this.ivSpec1 = ivSpec1;
    this.ivSpec2 = ivSpec2;
    this.ivSpec3 = ivSpec3;
    this.line = line;
    this.llFilter = llFilter;
    this.llSpec1 = llSpec1;
    this.llSpec2 = llSpec2;
    this.llSpec3 = llSpec3;
    this.recyclerView = recyclerView;
    this.rvUnit = rvUnit;
    this.sjiBarcodeType = sjiBarcodeType;
    this.tvSpec1 = tvSpec1;
    this.tvSpec2 = tvSpec2;
    this.tvSpec3 = tvSpec3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater builds no layout params for the root; the container it is
   * later added to supplies them.
   */
  @NonNull
  public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root's layout params can be built, and
   * attaching is done afterwards by addView. A true attachToParent therefore requires a non-null
   * parent.
   */
  @NonNull
  public static ActivityBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in alphabetical order of their names, and only the first absent one is
   * reported: with ll_filter and tv_spec2 both missing, the message names ll_filter.
   */
  @NonNull
  public static ActivityBarcodeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, so its name can be reported.
    int id;
    missingId: {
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.sji_barcode_type;
      SettingJumpItem sjiBarcodeType = ViewBindings.findChildViewById(rootView, id);
      if (sjiBarcodeType == null) {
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

      // The cast runs only after all fourteen lookups succeed, so a root of another class fails
      // with ClassCastException rather than with the missing-view message.
      return new ActivityBarcodeBinding((LinearLayout) rootView, ivSpec1, ivSpec2, ivSpec3, line,
          llFilter, llSpec1, llSpec2, llSpec3, recyclerView, rvUnit, sjiBarcodeType, tvSpec1,
          tvSpec2, tvSpec3);
    }
    // getResourceName gives the full package:type/entry name of the id left by the break, such as
    // one ending in id/iv_spec3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
