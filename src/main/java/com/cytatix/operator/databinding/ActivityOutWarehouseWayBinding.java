/*
 * Binds the five views of the activity_out_warehouse_way layout: two image views, two relative
 * layouts and one text view. inflate creates the tree and bind checks each id in order. The
 * constructor runs only after every lookup succeeds, so callers can use the public fields without
 * null checks, while a layout lacking any id fails fast with its name in the error.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ActivityOutWarehouseWayBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it must be a LinearLayout because bind casts the view it
   * receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetailMangerStock;

  @NonNull
  public final ImageView ivFastMangerStock;

  @NonNull
  public final RelativeLayout rlDetailMangerStock;

  @NonNull
  public final RelativeLayout rlFastMangerStock;

  @NonNull
  public final TextView tvDetailMangerStock;

  private ActivityOutWarehouseWayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDetailMangerStock, @NonNull ImageView ivFastMangerStock,
      @NonNull RelativeLayout rlDetailMangerStock, @NonNull RelativeLayout rlFastMangerStock,
      @NonNull TextView tvDetailMangerStock) {
    this.rootView = rootView;
    this.ivDetailMangerStock = ivDetailMangerStock;
    this.ivFastMangerStock = ivFastMangerStock;
    this.rlDetailMangerStock = rlDetailMangerStock;
    this.rlFastMangerStock = rlFastMangerStock;
    this.tvDetailMangerStock = tvDetailMangerStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutWarehouseWayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutWarehouseWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. A non-null
    // parent still supplies layout params, and the explicit addView performs the attach when
    // asked.
    View root = inflater.inflate(R.layout.activity_out_warehouse_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutWarehouseWayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks here with id unchanged. If iv_detail_manger_stock
    // itself is missing, id is that value and the later lookups never run.
    missingId: {
      id = R.id.iv_detail_manger_stock;
      ImageView ivDetailMangerStock = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailMangerStock == null) {
        break missingId;
      }

      id = R.id.iv_fast_manger_stock;
      ImageView ivFastMangerStock = ViewBindings.findChildViewById(rootView, id);
      if (ivFastMangerStock == null) {
        break missingId;
      }

      id = R.id.rl_detail_manger_stock;
      RelativeLayout rlDetailMangerStock = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailMangerStock == null) {
        break missingId;
      }

      id = R.id.rl_fast_manger_stock;
      RelativeLayout rlFastMangerStock = ViewBindings.findChildViewById(rootView, id);
      if (rlFastMangerStock == null) {
        break missingId;
      }

      id = R.id.tv_detail_manger_stock;
      TextView tvDetailMangerStock = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMangerStock == null) {
        break missingId;
      }

      // Only reached with all five views found; the root cast throws ClassCastException if the
      // layout root is another type.
      return new ActivityOutWarehouseWayBinding((LinearLayout) rootView, ivDetailMangerStock,
          ivFastMangerStock, rlDetailMangerStock, rlFastMangerStock, tvDetailMangerStock);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
