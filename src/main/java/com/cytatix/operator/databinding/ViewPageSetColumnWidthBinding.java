/*
 * Binds the view_page_set_column_width layout, whose root is a SwipeRecyclerView that is also
 * exposed as rvSetWidth. The binding therefore holds a single view under two names, and bind makes
 * no child lookups.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.paifa.operator.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ViewPageSetColumnWidthBinding implements ViewBinding {
  @NonNull
  private final SwipeRecyclerView rootView;

  @NonNull
  public final SwipeRecyclerView rvSetWidth;

  private ViewPageSetColumnWidthBinding(@NonNull SwipeRecyclerView rootView,
      @NonNull SwipeRecyclerView rvSetWidth) {
    this.rootView = rootView;
    this.rvSetWidth = rvSetWidth;
  }

  @Override
  @NonNull
  public SwipeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageSetColumnWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageSetColumnWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false, and addView performs the
    // attach by hand; this requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_page_set_column_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageSetColumnWidthBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds, so a null root would otherwise be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    SwipeRecyclerView rvSetWidth = (SwipeRecyclerView) rootView;

    return new ViewPageSetColumnWidthBinding((SwipeRecyclerView) rootView, rvSetWidth);
  }
}
