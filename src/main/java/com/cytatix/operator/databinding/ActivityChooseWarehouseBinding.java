/*
 * Wraps the activity_choose_warehouse layout, exposing its warehouse list and action bar. inflate
 * produces the root and bind checks both children in turn. It returns the holder when both exist
 * and otherwise throws with the first missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityChooseWarehouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWarehouse;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityChooseWarehouseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvWarehouse, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.rvWarehouse = rvWarehouse;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root has no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a non-null parent only sets LayoutParams, and attaching with
    // attachToParent true needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_choose_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseWarehouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id tracks the current lookup, so if rv_warehouse is found but top_bar is not, the block
      // exits with id equal to R.id.top_bar.
      id = R.id.rv_warehouse;
      RecyclerView rvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (rvWarehouse == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Both children exist at this point; the root must be a LinearLayout, or this cast throws.
      return new ActivityChooseWarehouseBinding((LinearLayout) rootView, rvWarehouse, topBar);
    }
    // The id is reported by resource name, such as one ending in id/top_bar, not as a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
