/*
 * Binds the seven child views of the fragment_stock_product_detail layout, whose root is a
 * LinearLayout, to typed fields. inflate builds the tree from that layout and passes its root to
 * bind. bind finds each child by id in alphabetical field order and returns an instance only when
 * all seven exist. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class FragmentStockProductDetailBinding implements ViewBinding {
  /**
   * Root kept private and returned by getRoot. bind fills it by casting the passed view to
   * LinearLayout, so a root of another type throws ClassCastException, but only after the child
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWarehouse;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final LinearLayout llWarehouseHint;

  /**
   * Only the reference is bound here. No adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvStock;

  @NonNull
  public final TextView tvTotalStock;

  @NonNull
  public final TextView tvWarehouseName;

  @NonNull
  public final TextView tvWarehouseStock;

  private FragmentStockProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWarehouse, @NonNull LinearLayout llWarehouse,
      @NonNull LinearLayout llWarehouseHint, @NonNull RecyclerView rvStock,
      @NonNull TextView tvTotalStock, @NonNull TextView tvWarehouseName,
      @NonNull TextView tvWarehouseStock) {
    this.rootView = rootView;
    this.ivWarehouse = ivWarehouse;
    this.llWarehouse = llWarehouse;
    this.llWarehouseHint = llWarehouseHint;
    this.rvStock = rvStock;
    this.tvTotalStock = tvTotalStock;
    this.tvWarehouseName = tvWarehouseName;
    this.tvWarehouseStock = tvWarehouseStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only the root's layout parameters. Attach is false, so the inflater returns
    // the root itself.
    View root = inflater.inflate(R.layout.fragment_stock_product_detail, parent, false);
    // A true flag with a null parent throws NullPointerException at addView. The root is also
    // attached before bind runs, so a bind failure leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockProductDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if tv_total_stock is absent, the first four lookups succeed, id is left as
    // R.id.tv_total_stock, and the last two lookups are skipped.
    missingId: {
      id = R.id.iv_warehouse;
      ImageView ivWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (ivWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_warehouse_hint;
      LinearLayout llWarehouseHint = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouseHint == null) {
        break missingId;
      }

      id = R.id.rv_stock;
      RecyclerView rvStock = ViewBindings.findChildViewById(rootView, id);
      if (rvStock == null) {
        break missingId;
      }

      id = R.id.tv_total_stock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_stock;
      TextView tvWarehouseStock = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseStock == null) {
        break missingId;
      }

      return new FragmentStockProductDetailBinding((LinearLayout) rootView, ivWarehouse,
          llWarehouse, llWarehouseHint, rvStock, tvTotalStock, tvWarehouseName, tvWarehouseStock);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
