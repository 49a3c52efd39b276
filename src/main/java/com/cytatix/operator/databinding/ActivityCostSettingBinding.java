/*
 * Gives typed access to the six child views of the activity_cost_setting layout and to its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which resolves each id in
 * turn and only then calls the private constructor, so a returned instance has every field
 * non-null. The first id that is not found ends binding with a NullPointerException naming it.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityCostSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * rvList and rvModeList share the ScrollRecyclerView type but are bound from different ids,
   * rv_list and rv_mode_list. Swapping them would still compile but would attach each list to the
   * wrong view.
   */
  @NonNull
  public final ScrollRecyclerView rvList;

  @NonNull
  public final ScrollRecyclerView rvModeList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAllocationHint;

  @NonNull
  public final TextView tvAllocationTitle;

  private ActivityCostSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollRecyclerView rvList, @NonNull ScrollRecyclerView rvModeList,
      @NonNull NestedScrollView scrollView, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvAllocationHint, @NonNull TextView tvAllocationTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.rvModeList = rvModeList;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.tvAllocationHint = tvAllocationHint;
    this.tvAllocationTitle = tvAllocationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflation itself never attaches, so the returned binding's root is the inflated view, not
   * parent.
   */
  @NonNull
  public static ActivityCostSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cost_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      // Lookup order is rv_list, rv_mode_list, scroll_view, top_bar, then the two text views. If
      // only top_bar were absent, id would hold R.id.top_bar when the block is left.
      id = R.id.rv_list;
      ScrollRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_mode_list;
      ScrollRecyclerView rvModeList = ViewBindings.findChildViewById(rootView, id);
      if (rvModeList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_allocation_hint;
      TextView tvAllocationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocationHint == null) {
        break missingId;
      }

      id = R.id.tv_allocation_title;
      TextView tvAllocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocationTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityCostSettingBinding((ConstraintLayout) rootView, rvList, rvModeList,
          scrollView, topBar, tvAllocationHint, tvAllocationTitle);
    }
    // The resource name, such as one ending in id/top_bar, goes into the message so the missing
    // view is named rather than shown as a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
