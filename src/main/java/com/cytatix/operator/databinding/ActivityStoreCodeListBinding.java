/*
 * Gives typed access to the five views of the activity_store_code_list layout: an empty-state
 * image, a SmartRefreshLayout, a RecyclerView and two text views. inflate inflates the layout and
 * passes the root to bind. bind checks each id in turn and throws a NullPointerException naming
 * the first missing view, so a returned binding has no null fields. The root must be a
 * LinearLayout.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityStoreCodeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvStoreCode;

  @NonNull
  public final TextView tvScanBind;

  @NonNull
  public final TextView tvTotalStoreCode;

  /**
   * Reached only from bind once all five views have been found, so every field it stores is
   * non-null.
   */
  private ActivityStoreCodeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvStoreCode,
      @NonNull TextView tvScanBind, @NonNull TextView tvTotalStoreCode) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.refreshLayout = refreshLayout;
    this.rvStoreCode = rvStoreCode;
    this.tvScanBind = tvScanBind;
    this.tvTotalStoreCode = tvTotalStoreCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the layout root, not the parent, comes back for bind; parent is used only
    // to give the root suitable layout params. Attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_store_code_list, parent, false);
    // A true flag with a null parent fails on addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCodeListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, leaving id set to the missing view's id for the
    // error below.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // Lookups are scoped to rootView, so reusing this id in other layouts does not mix up their
      // views.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_store_code;
      RecyclerView rvStoreCode = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreCode == null) {
        break missingId;
      }

      id = R.id.tv_scan_bind;
      TextView tvScanBind = ViewBindings.findChildViewById(rootView, id);
      if (tvScanBind == null) {
        break missingId;
      }

      id = R.id.tv_total_store_code;
      TextView tvTotalStoreCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStoreCode == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout; any other root
      // throws ClassCastException here.
      return new ActivityStoreCodeListBinding((LinearLayout) rootView, ivEmpty, refreshLayout,
          rvStoreCode, tvScanBind, tvTotalStoreCode);
    }
    // Builds the message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
