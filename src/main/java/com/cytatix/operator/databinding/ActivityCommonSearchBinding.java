/*
 * Builds a typed holder for the views of the activity_common_search layout. Either inflate variant
 * turns the layout resource into a view tree and hands its root to bind. bind looks up each
 * required child by ID, wraps the included search layout in its own SearchLayoutBinding, and
 * stores everything in final fields. Callers then reach the views through those fields and display
 * getRoot().
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.HistoryView;
import com.cytatix.operator.widget.categoryFilterView.CategoryFilterView;
import com.paifa.operator.R;

public final class ActivityCommonSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as RelativeLayout because bind casts the view it receives to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CategoryFilterView categoryFilter;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final HistoryView historyView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llCategoryFilter;

  /**
   * This is a nested binding for the included layout with ID search, not a raw view. Its own
   * fields expose that layout's children.
   */
  @NonNull
  public final SearchLayoutBinding search;

  @NonNull
  public final TextView tvCategoryName;

  private ActivityCommonSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull CategoryFilterView categoryFilter, @NonNull EditText etEmpty,
      @NonNull FrameLayout fragmentContainer, @NonNull HistoryView historyView,
      @NonNull ImageView ivCancel, @NonNull LinearLayout llCategoryFilter,
      @NonNull SearchLayoutBinding search, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.categoryFilter = categoryFilter;
    this.etEmpty = etEmpty;
    this.fragmentContainer = fragmentContainer;
    this.historyView = historyView;
    this.ivCancel = ivCancel;
    this.llCategoryFilter = llCategoryFilter;
    this.search = search;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached. The caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so parent only
    // supplies layout params here. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_common_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its resource ID in id. A break out of this labeled block therefore
    // leaves id naming the first view not found, in the order of these checks.
    missingId: {
      id = R.id.category_filter;
      CategoryFilterView categoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilter == null) {
        break missingId;
      }

      id = R.id.et_empty;
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.history_view;
      HistoryView historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_category_filter;
      LinearLayout llCategoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryFilter == null) {
        break missingId;
      }

      id = R.id.search;
      // Fetched as a plain View because its children are bound separately by
      // SearchLayoutBinding.bind on the next line, before tv_category_name is checked.
      View search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }
      SearchLayoutBinding binding_search = SearchLayoutBinding.bind(search);

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new ActivityCommonSearchBinding((RelativeLayout) rootView, categoryFilter, etEmpty,
          fragmentContainer, historyView, ivCancel, llCategoryFilter, binding_search,
          tvCategoryName);
    }
    // Reached only by a break. It converts the numeric ID to a name of the form
    // package:id/et_empty, so the exception message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
