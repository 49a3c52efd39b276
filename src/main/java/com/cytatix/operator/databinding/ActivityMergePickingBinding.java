/*
 * Binds the activity_merge_picking layout. bind finds ten required children under a LinearLayout
 * root, among them a RecyclerView, a SmartRefreshLayout and a SimpleActionBar, and exposes each as
 * a public final field. Both inflate overloads create the tree and pass it to bind. The lookups
 * run in a fixed order inside a labeled block. The first missing child stops the search and is
 * reported by resource name in a NullPointerException, so no binding is ever built with a null
 * field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMergePickingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * The pull-to-refresh container from the SmartRefreshLayout library, found under the ptr_layout
   * id.
   */
  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvBatchDeliveryOrder;

  @NonNull
  public final TextView tvCompletePicking;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final TextView tvPrint;

  /**
   * Receives views that bind has already checked; it does no checks of its own.
   */
  private ActivityMergePickingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDrop,
      @NonNull LinearLayout llFilter, @NonNull SmartRefreshLayout ptrLayout,
      @NonNull RecyclerView recyclerView, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull TextView tvBatchDeliveryOrder, @NonNull TextView tvCompletePicking,
      @NonNull TextView tvFilter, @NonNull TextView tvFilterTitle, @NonNull TextView tvPrint) {
    this.rootView = rootView;
    this.ivDrop = ivDrop;
    this.llFilter = llFilter;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvBatchDeliveryOrder = tvBatchDeliveryOrder;
    this.tvCompletePicking = tvCompletePicking;
    this.tvFilter = tvFilter;
    this.tvFilterTitle = tvFilterTitle;
    this.tvPrint = tvPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMergePickingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMergePickingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The manual addView below keeps the returned view
    // the layout root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_merge_picking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMergePickingBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each assignment to id comes before its lookup, so after a break id holds the failing id. If
    // iv_drop and ll_filter are found but ptr_layout is not, the exception reports ptr_layout and
    // the remaining seven lookups never run.
    missingId: {
      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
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

      // The lookup matches the simple_text_actionBar id exactly, capital B included, so the layout
      // must declare it with that spelling.
      id = R.id.simple_text_actionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_batch_delivery_order;
      TextView tvBatchDeliveryOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDeliveryOrder == null) {
        break missingId;
      }

      id = R.id.tv_complete_picking;
      TextView tvCompletePicking = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletePicking == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_title;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new ActivityMergePickingBinding((LinearLayout) rootView, ivDrop, llFilter, ptrLayout,
          recyclerView, simpleTextActionBar, tvBatchDeliveryOrder, tvCompletePicking, tvFilter,
          tvFilterTitle, tvPrint);
    }
    // Reached only through a break from the block above. The stored id is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
