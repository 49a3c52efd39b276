/*
 * Holds typed references to the category filter layout: a LinearLayout root, a nested LinearLayout
 * and three RecyclerViews. Both inflate overloads hand the new root to bind, which looks up each
 * child by id and only then calls the private constructor, so every public field is set once and
 * is never null.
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

import com.paifa.operator.R;

public final class LayoutCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFilter2;

  @NonNull
  public final RecyclerView rvFilter1;

  @NonNull
  public final RecyclerView rvFilter2;

  @NonNull
  public final RecyclerView rvFilter3;

  private LayoutCategoryFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFilter2, @NonNull RecyclerView rvFilter1,
      @NonNull RecyclerView rvFilter2, @NonNull RecyclerView rvFilter3) {
    this.rootView = rootView;
    this.llFilter2 = llFilter2;
    this.rvFilter1 = rvFilter1;
    this.rvFilter2 = rvFilter2;
    this.rvFilter3 = rvFilter3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // but still returns the inflated root, which bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_category_filter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss, so if rv_filter1 and rv_filter3 are
    // both absent, only rv_filter1 is reported.
    missingId: {
      id = R.id.ll_filter2;
      LinearLayout llFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (llFilter2 == null) {
        break missingId;
      }

      id = R.id.rv_filter1;
      RecyclerView rvFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter1 == null) {
        break missingId;
      }

      id = R.id.rv_filter2;
      RecyclerView rvFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter2 == null) {
        break missingId;
      }

      id = R.id.rv_filter3;
      RecyclerView rvFilter3 = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter3 == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, and throws ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutCategoryFilterBinding((LinearLayout) rootView, llFilter2, rvFilter1,
          rvFilter2, rvFilter3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
