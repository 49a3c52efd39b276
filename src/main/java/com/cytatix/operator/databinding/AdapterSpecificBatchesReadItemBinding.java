/*
 * Binds the adapter_specific_batches_read_item layout, whose root is itself a BatchDateView, so
 * the binding holds no children. bind only checks and casts the given view, and inflate creates
 * the view and passes it to bind.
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

public final class AdapterSpecificBatchesReadItemBinding implements ViewBinding {
  @NonNull
  private final BatchDateView rootView;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final BatchDateView bdBatchDate;

  private AdapterSpecificBatchesReadItemBinding(@NonNull BatchDateView rootView,
      @NonNull BatchDateView bdBatchDate) {
    this.rootView = rootView;
    this.bdBatchDate = bdBatchDate;
  }

  @Override
  @NonNull
  public BatchDateView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpecificBatchesReadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpecificBatchesReadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_specific_batches_read_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpecificBatchesReadItemBinding bind(@NonNull View rootView) {
    // Without this check, a null view would pass the cast and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException.
    BatchDateView bdBatchDate = (BatchDateView) rootView;

    return new AdapterSpecificBatchesReadItemBinding((BatchDateView) rootView, bdBatchDate);
  }
}
