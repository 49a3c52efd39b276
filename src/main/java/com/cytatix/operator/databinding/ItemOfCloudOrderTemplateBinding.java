/*
 * Binds a layout whose root is itself a ScrollRecyclerView and that has no child IDs to resolve.
 * The inflate overloads inflate the layout and pass it to bind. bind only checks for null and
 * casts, so the one failure mode besides a wrong root type is a null argument.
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

public final class ItemOfCloudOrderTemplateBinding implements ViewBinding {
  @NonNull
  private final ScrollRecyclerView rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final ScrollRecyclerView rvSizeList;

  private ItemOfCloudOrderTemplateBinding(@NonNull ScrollRecyclerView rootView,
      @NonNull ScrollRecyclerView rvSizeList) {
    this.rootView = rootView;
    this.rvSizeList = rvSizeList;
  }

  @Override
  @NonNull
  public ScrollRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfCloudOrderTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfCloudOrderTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_cloud_order_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfCloudOrderTemplateBinding bind(@NonNull View rootView) {
    // There is no child lookup and so no missing-ID path. This explicit check is the only thing
    // that makes a null argument fail, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the root is any other view type, and both fields get
    // this one object.
    ScrollRecyclerView rvSizeList = (ScrollRecyclerView) rootView;

    return new ItemOfCloudOrderTemplateBinding((ScrollRecyclerView) rootView, rvSizeList);
  }
}
