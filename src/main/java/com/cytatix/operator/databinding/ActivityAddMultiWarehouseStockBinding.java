/*
 * Holds typed references to the four views of the activity_add_multi_warehouse_stock layout, whose
 * root is a LinearLayout. Both inflate methods pass the new root to bind, which fetches each child
 * by id in order and throws with the resource name of the first one that is missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityAddMultiWarehouseStockBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final EditText etEmpty;

  @NonNull public final RecyclerView recycler;

  @NonNull public final SimpleActionBar simpleActionbar;

  @NonNull public final TextView tvTotalStock;

  /**
   * Private, so instances come only from bind after all four lookups have returned non-null views.
   */
  private ActivityAddMultiWarehouseStockBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etEmpty, @NonNull RecyclerView recycler,
      @NonNull SimpleActionBar simpleActionbar, @NonNull TextView tvTotalStock) {
    this.rootView = rootView;
    this.etEmpty = etEmpty;
    this.recycler = recycler;
    this.simpleActionbar = simpleActionbar;
    this.tvTotalStock = tvTotalStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMultiWarehouseStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMultiWarehouseStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout parameters from it; the root is attached
    // below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_multi_warehouse_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMultiWarehouseStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id left at the failing id, and a full pass
    // returns from inside it, so the throw after the block runs only on failure.
    missingId: {
      id = R.id.et_empty;
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.simple_actionbar;
      SimpleActionBar simpleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionbar == null) {
        break missingId;
      }

      id = R.id.tv_total_stock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException.
      return new ActivityAddMultiWarehouseStockBinding((LinearLayout) rootView, etEmpty, recycler,
          simpleActionbar, tvTotalStock);
    }
    // getResourceName turns the failing id into its full name; if both recycler and tv_total_stock
    // are missing, recycler is reported because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
