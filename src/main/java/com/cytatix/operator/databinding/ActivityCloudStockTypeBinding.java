/*
 * Wraps the cloud stock type layout in a typed holder, so callers reach its two images, two rows,
 * action bar and text view through fields instead of repeated lookups. Either inflate overload
 * builds the view tree and passes it to bind; bind can also be called on a tree that already
 * exists. bind looks up all six required children in a fixed order and builds the holder only when
 * every one is found. Otherwise it throws, naming the first id it could not find.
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

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityCloudStockTypeBinding implements ViewBinding {
  /**
   * The layout's outermost view, typed as LinearLayout because bind casts the given root to that
   * type; getRoot returns it to callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvailable;

  @NonNull
  public final ImageView ivStock;

  @NonNull
  public final LinearLayout llAvailableStock;

  @NonNull
  public final LinearLayout llPhysicalStock;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAvailableStock;

  private ActivityCloudStockTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvailable, @NonNull ImageView ivStock,
      @NonNull LinearLayout llAvailableStock, @NonNull LinearLayout llPhysicalStock,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvAvailableStock) {
    this.rootView = rootView;
    this.ivAvailable = ivAvailable;
    this.ivStock = ivStock;
    this.llAvailableStock = llAvailableStock;
    this.llPhysicalStock = llPhysicalStock;
    this.topBar = topBar;
    this.tvAvailableStock = tvAvailableStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudStockTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to create layout params from, and the new tree
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudStockTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so the parent only shapes the layout params and
    // addView does the attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cloud_stock_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudStockTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_available;
      // For example, if iv_available and iv_stock exist but ll_available_stock does not, id holds
      // R.id.ll_available_stock at the break and the remaining lookups are skipped.
      ImageView ivAvailable = ViewBindings.findChildViewById(rootView, id);
      if (ivAvailable == null) {
        break missingId;
      }

      id = R.id.iv_stock;
      ImageView ivStock = ViewBindings.findChildViewById(rootView, id);
      if (ivStock == null) {
        break missingId;
      }

      id = R.id.ll_available_stock;
      LinearLayout llAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (llAvailableStock == null) {
        break missingId;
      }

      id = R.id.ll_physical_stock;
      LinearLayout llPhysicalStock = ViewBindings.findChildViewById(rootView, id);
      if (llPhysicalStock == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_available_stock;
      TextView tvAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableStock == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityCloudStockTypeBinding((LinearLayout) rootView, ivAvailable, ivStock,
          llAvailableStock, llPhysicalStock, topBar, tvAvailableStock);
    }
    // Resolves the numeric id to its full resource name so the message is readable; only the first
    // absent view is reported, even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
