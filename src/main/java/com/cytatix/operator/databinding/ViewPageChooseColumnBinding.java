/*
 * Binds the view_page_choose_column layout, whose root is a SwipeRecyclerView. rvSetColumn is that
 * same root, so getRoot and rvSetColumn hand out one object and bind does no id lookup.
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

public final class ViewPageChooseColumnBinding implements ViewBinding {
  @NonNull
  private final SwipeRecyclerView rootView;

  @NonNull
  public final SwipeRecyclerView rvSetColumn;

  private ViewPageChooseColumnBinding(@NonNull SwipeRecyclerView rootView,
      @NonNull SwipeRecyclerView rvSetColumn) {
    this.rootView = rootView;
    this.rvSetColumn = rvSetColumn;
  }

  @Override
  @NonNull
  public SwipeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageChooseColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageChooseColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind, and the manual addView below
    // attaches it when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.view_page_choose_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageChooseColumnBinding bind(@NonNull View rootView) {
    // Without this check a null root would go through the casts unchanged and end up stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a SwipeRecyclerView throws ClassCastException at this cast.
    SwipeRecyclerView rvSetColumn = (SwipeRecyclerView) rootView;

    return new ViewPageChooseColumnBinding((SwipeRecyclerView) rootView, rvSetColumn);
  }
}
