/*
 * Binds the order product detail batch item, a LinearLayout root holding one BatchDateView found
 * by its batchDateView id. inflate creates the layout and hands the root to bind, which returns a
 * binding holding both views or throws a NullPointerException naming the missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BatchDateView;
import com.paifa.operator.R;

public final class AdapterItemOrderProductDetailBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BatchDateView batchDateView;

  private AdapterItemOrderProductDetailBatchBinding(@NonNull LinearLayout rootView,
      @NonNull BatchDateView batchDateView) {
    this.rootView = rootView;
    this.batchDateView = batchDateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemOrderProductDetailBatchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemOrderProductDetailBatchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_order_product_detail_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemOrderProductDetailBatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.batchDateView;
      // The result is typed by this assignment, so a view of another class under batchDateView
      // fails with ClassCastException instead of returning null.
      BatchDateView batchDateView = ViewBindings.findChildViewById(rootView, id);
      if (batchDateView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing batchDateView is reported
      // before a wrong root type would be.
      return new AdapterItemOrderProductDetailBatchBinding((LinearLayout) rootView, batchDateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
