/*
 * Binds a layout that is a single ScrollRecyclerView, with no children looked up by id, so the
 * root itself is the only exposed view. inflate builds it, and bind casts the given view, so
 * rootView and rvStock always refer to the same object.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.ScrollRecyclerView;
import com.paifa.operator.R;

public final class FragmentProductDetailStockBinding implements ViewBinding {
  @NonNull
  private final ScrollRecyclerView rootView;

  @NonNull
  public final ScrollRecyclerView rvStock;

  private FragmentProductDetailStockBinding(@NonNull ScrollRecyclerView rootView,
      @NonNull ScrollRecyclerView rvStock) {
    this.rootView = rootView;
    this.rvStock = rvStock;
  }

  @Override
  @NonNull
  public ScrollRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_detail_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailStockBinding bind(@NonNull View rootView) {
    // No id lookup here can fail, so the only check is for a null argument, which is reported with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a ScrollRecyclerView makes this cast throw ClassCastException.
    ScrollRecyclerView rvStock = (ScrollRecyclerView) rootView;

    return new FragmentProductDetailStockBinding((ScrollRecyclerView) rootView, rvStock);
  }
}
