/*
 * Wraps the item_of_batch layout, whose only view is a BatchDateView root exposed both by
 * getRoot() and as batchView. bind does no id lookup; it only checks the root for null and casts
 * it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.widget.BatchDateView;
import com.paifa.operator.R;

public final class ItemOfBatchBinding implements ViewBinding {
  @NonNull
  private final BatchDateView rootView;

  @NonNull
  public final BatchDateView batchView;

  private ItemOfBatchBinding(@NonNull BatchDateView rootView, @NonNull BatchDateView batchView) {
    this.rootView = rootView;
    this.batchView = batchView;
  }

  @Override
  @NonNull
  public BatchDateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfBatchBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a binding from holding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the inflated root is not a BatchDateView, this cast throws a ClassCastException.
    BatchDateView batchView = (BatchDateView) rootView;

    return new ItemOfBatchBinding((BatchDateView) rootView, batchView);
  }
}
