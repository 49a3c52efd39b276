/*
 * Collects the views of the activity_company_express_list screen: a search field, a refreshable
 * list, a top action bar, and an empty-state image and text, plus a Group. inflate builds the tree
 * from the layout resource and passes the root to bind. bind resolves the eight required children
 * by ID in a fixed order and fails on the first one it cannot find. The returned object only holds
 * references; filling the list or toggling views is left to the caller.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCompanyExpressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  /**
   * ConstraintLayout Group: setting its visibility applies to each view it references in the
   * layout, so those views can be shown or hidden as one unit.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llTop;

  /**
   * A SmartRefreshLayout, the pull-to-refresh container from the smartrefresh library.
   */
  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvEmpty;

  private ActivityCompanyExpressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull Group groupEmpty, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llTop, @NonNull SmartRefreshLayout ptrLayout,
      @NonNull RecyclerView recyclerView, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.groupEmpty = groupEmpty;
    this.ivEmpty = ivEmpty;
    this.llTop = llTop;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyExpressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyExpressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed to inflate only for layout params. Attaching is done separately, so the
    // view handed to bind is always the inflated root itself, never parent.
    View root = inflater.inflate(R.layout.activity_company_express_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyExpressListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order. If both cet_search and tv_empty are missing, only
    // cet_search is reported, because the first break exits the block.
    missingId: {
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root cast fails with ClassCastException if the view is
      // not a ConstraintLayout.
      return new ActivityCompanyExpressListBinding((ConstraintLayout) rootView, cetSearch,
          groupEmpty, ivEmpty, llTop, ptrLayout, recyclerView, topBar, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
