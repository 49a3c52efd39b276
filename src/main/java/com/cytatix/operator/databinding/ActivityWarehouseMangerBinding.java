/*
 * Gives typed access to the two required children of the activity_warehouse_manger layout, a
 * RecyclerView and a SimpleActionBar, under a LinearLayout root. inflate builds the layout and
 * defers to bind. bind looks both children up by id and either returns a binding holding all three
 * views or throws a NullPointerException naming the first id it could not find.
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

public final class ActivityWarehouseMangerBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a layout with another root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWarehouse;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityWarehouseMangerBinding(@NonNull LinearLayout rootView,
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
  public static ActivityWarehouseMangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_warehouse_manger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseMangerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // rv_warehouse is checked before top_bar, so if both are missing the message names
      // rv_warehouse.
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

      return new ActivityWarehouseMangerBinding((LinearLayout) rootView, rvWarehouse, topBar);
    }
    // id still holds the value set before the failed lookup, and is converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
