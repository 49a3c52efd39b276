/*
 * Binds the fragment_outbound_list layout, a RelativeLayout root with 30 required descendant views
 * of layout, image, text, list, refresh and custom widget types, into one holder of public final
 * fields. Callers use one of the two inflate overloads or pass an existing root to bind, and every
 * path ends in bind, which looks each id up in a fixed sequence. The holder is built only when
 * every lookup succeeds; otherwise bind throws with the first absent id, so a partly filled
 * binding is never returned.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.dragView.DragView;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentOutboundListBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot hands it out typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final DragView dgAddOrder;

  /**
   * A project widget type, so the layout must declare this class, or a subclass, under et_search
   * for the lookup's assignment to succeed.
   */
  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivMergeDelivery;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivStockOutState;

  @NonNull
  public final LinearLayout llAddOrder;

  /**
   * Typed ConstraintLayout, not LinearLayout, as are llOrderType and llStockOutState; code that
   * treats these as LinearLayout will not compile against these fields.
   */
  @NonNull
  public final ConstraintLayout llDate;

  @NonNull
  public final LinearLayout llDeliveryTask;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Typed RelativeLayout, so its layout params and child placement follow RelativeLayout rules.
   */
  @NonNull
  public final RelativeLayout llMultipleChoice;

  @NonNull
  public final ConstraintLayout llOrderType;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ConstraintLayout llStockOutState;

  @NonNull
  public final LinearLayout llTimeFilter;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleActionBar simpleActionbar;

  @NonNull
  public final TextView tvDeliveryTaskCount;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvSelectWarehouse;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStockOutState;

  /**
   * Typed as plain View, as is viewLine, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  /**
   * Private and called only from bind after all 30 lookups succeed, so each field is non-null;
   * many parameters share a type, so two swapped TextView or ImageView arguments would still
   * compile but wire the wrong views.
   */
  private FragmentOutboundListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull DragView dgAddOrder,
      @NonNull ClearableEditText etSearch, @NonNull ImageView ivDate,
      @NonNull ImageView ivMergeDelivery, @NonNull ImageView ivOrderType,
      @NonNull ImageView ivScan, @NonNull ImageView ivStockOutState,
      @NonNull LinearLayout llAddOrder, @NonNull ConstraintLayout llDate,
      @NonNull LinearLayout llDeliveryTask, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llFilter, @NonNull RelativeLayout llMultipleChoice,
      @NonNull ConstraintLayout llOrderType, @NonNull LinearLayout llSearch,
      @NonNull ConstraintLayout llStockOutState, @NonNull LinearLayout llTimeFilter,
      @NonNull LinearLayout llWarehouse, @NonNull SmartRefreshLayout ptrLayout,
      @NonNull RecyclerView recyclerView, @NonNull SimpleActionBar simpleActionbar,
      @NonNull TextView tvDeliveryTaskCount, @NonNull TextView tvEndTime,
      @NonNull TextView tvOrderType, @NonNull TextView tvSelectWarehouse,
      @NonNull TextView tvStartTime, @NonNull TextView tvStockOutState, @NonNull View view,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.dgAddOrder = dgAddOrder;
    this.etSearch = etSearch;
    this.ivDate = ivDate;
    this.ivMergeDelivery = ivMergeDelivery;
    this.ivOrderType = ivOrderType;
    this.ivScan = ivScan;
    this.ivStockOutState = ivStockOutState;
    this.llAddOrder = llAddOrder;
    this.llDate = llDate;
    this.llDeliveryTask = llDeliveryTask;
    this.llEmpty = llEmpty;
    this.llFilter = llFilter;
    this.llMultipleChoice = llMultipleChoice;
    this.llOrderType = llOrderType;
    this.llSearch = llSearch;
    this.llStockOutState = llStockOutState;
    this.llTimeFilter = llTimeFilter;
    this.llWarehouse = llWarehouse;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.simpleActionbar = simpleActionbar;
    this.tvDeliveryTaskCount = tvDeliveryTaskCount;
    this.tvEndTime = tvEndTime;
    this.tvOrderType = tvOrderType;
    this.tvSelectWarehouse = tvSelectWarehouse;
    this.tvStartTime = tvStartTime;
    this.tvStockOutState = tvStockOutState;
    this.view = view;
    this.viewLine = viewLine;
  }

  /**
   * The covariant return type lets callers use RelativeLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no parent to build layout params for the root from, so the
   * root's layout_ attributes take effect only once it is added to a container with its own
   * params.
   */
  @NonNull
  public static FragmentOutboundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutboundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value, which bind casts to RelativeLayout;
    // parent only supplies layout params, and attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_outbound_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutboundListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups follow this fixed sequence, so when several views are absent only the first in
      // order is reported; for example, with both et_search and tv_end_time missing the error
      // names et_search.
      id = R.id.app_bar_layout;
      // findChildViewById returns null when no view under rootView has the id; its generic result
      // is cast on assignment, so a view of another class under this id throws ClassCastException
      // here instead of taking the null path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.dg_add_order;
      DragView dgAddOrder = ViewBindings.findChildViewById(rootView, id);
      if (dgAddOrder == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_merge_delivery;
      ImageView ivMergeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivMergeDelivery == null) {
        break missingId;
      }

      id = R.id.iv_order_type;
      ImageView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_stock_out_state;
      ImageView ivStockOutState = ViewBindings.findChildViewById(rootView, id);
      if (ivStockOutState == null) {
        break missingId;
      }

      id = R.id.ll_add_order;
      LinearLayout llAddOrder = ViewBindings.findChildViewById(rootView, id);
      if (llAddOrder == null) {
        break missingId;
      }

      id = R.id.ll_date;
      ConstraintLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_delivery_task;
      LinearLayout llDeliveryTask = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryTask == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_multiple_choice;
      RelativeLayout llMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleChoice == null) {
        break missingId;
      }

      id = R.id.ll_order_type;
      ConstraintLayout llOrderType = ViewBindings.findChildViewById(rootView, id);
      if (llOrderType == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_stock_out_state;
      ConstraintLayout llStockOutState = ViewBindings.findChildViewById(rootView, id);
      if (llStockOutState == null) {
        break missingId;
      }

      id = R.id.ll_time_filter;
      LinearLayout llTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (llTimeFilter == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      // SmartRefreshLayout comes from an external refresh library, so the layout must declare that
      // class under ptr_layout.
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simple_actionbar;
      SimpleActionBar simpleActionbar = ViewBindings.findChildViewById(rootView, id);
      if (simpleActionbar == null) {
        break missingId;
      }

      id = R.id.tv_delivery_task_count;
      TextView tvDeliveryTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTaskCount == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_select_warehouse;
      TextView tvSelectWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_stock_out_state;
      TextView tvStockOutState = ViewBindings.findChildViewById(rootView, id);
      if (tvStockOutState == null) {
        break missingId;
      }

      // The id named view is required like every other id here; its absence stops the binding just
      // the same.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all 30 lookups succeed; the cast requires the layout root to be a
      // RelativeLayout, and the argument order must match the constructor's parameter list
      // exactly.
      return new FragmentOutboundListBinding((RelativeLayout) rootView, appBarLayout, dgAddOrder,
          etSearch, ivDate, ivMergeDelivery, ivOrderType, ivScan, ivStockOutState, llAddOrder,
          llDate, llDeliveryTask, llEmpty, llFilter, llMultipleChoice, llOrderType, llSearch,
          llStockOutState, llTimeFilter, llWarehouse, ptrLayout, recyclerView, simpleActionbar,
          tvDeliveryTaskCount, tvEndTime, tvOrderType, tvSelectWarehouse, tvStartTime,
          tvStockOutState, view, viewLine);
    }
    // id still holds the last value assigned before the break, which is the absent view's id;
    // getResourceName turns it into a package:type/entry string, so a missing view_line gives a
    // message ending in id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
