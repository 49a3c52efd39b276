/*
 * Wraps the delivery list layout in a holder of thirty-five child views plus a RelativeLayout
 * root, so callers reach each widget through a typed final field instead of repeated id lookups.
 * inflate creates the tree from the layout resource and passes its root to bind. bind looks up
 * every child in a fixed order and constructs the holder only when all of them are present;
 * otherwise it throws, naming the first absent id. Because the constructor is private and reached
 * only after those checks, each field is non-null once bind returns.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.cytatix.operator.widget.ShadowLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDeliveryListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts whatever view it is given to this
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox cbAllSelect;

  /**
   * Declared as ConstraintLayout. bind assigns the found view to this type, so a different widget
   * under cb_time_filter fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout cbTimeFilter;

  @NonNull
  public final ConstraintLayout clFilterMore;

  @NonNull
  public final ConstraintLayout clSort;

  @NonNull
  public final EditText etHolder;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivMergeDelivery;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSort3;

  /**
   * Typed as plain View, so any widget carrying the line_bottom id satisfies the lookup; the same
   * holds for viewLine.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llMergeDelivery;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTimeFilter;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as LinearLayout, so the view under rl_bottom in the layout has to be a LinearLayout or
   * one of its subclasses for bind to succeed.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final ShadowLayout slBatch;

  @NonNull
  public final TextView tvBatchDeliveryOrder;

  @NonNull
  public final TextView tvDeliveryCountTitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMergeDelivery;

  @NonNull
  public final TextView tvMergerPicking;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final View viewLine;

  /**
   * Stores each view as given, with no checks of its own. bind is its only caller and has already
   * rejected every null, so the NonNull annotations hold for every instance.
   */
  private FragmentDeliveryListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CheckBox cbAllSelect,
      @NonNull ConstraintLayout cbTimeFilter, @NonNull ConstraintLayout clFilterMore,
      @NonNull ConstraintLayout clSort, @NonNull EditText etHolder,
      @NonNull ClearableEditText etSearch, @NonNull ImageView ivDate, @NonNull ImageView ivDrop,
      @NonNull ImageView ivMergeDelivery, @NonNull ImageView ivScan, @NonNull ImageView ivSort3,
      @NonNull View lineBottom, @NonNull LinearLayout llAllSelect, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llFilter, @NonNull LinearLayout llMergeDelivery,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTimeFilter,
      @NonNull LinearLayout llTip, @NonNull SmartRefreshLayout ptrLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlBottom,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull ShadowLayout slBatch,
      @NonNull TextView tvBatchDeliveryOrder, @NonNull TextView tvDeliveryCountTitle,
      @NonNull TextView tvEndTime, @NonNull TextView tvMergeDelivery,
      @NonNull TextView tvMergerPicking, @NonNull TextView tvPriceType,
      @NonNull TextView tvSelectCount, @NonNull TextView tvSort, @NonNull TextView tvStartTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cbAllSelect = cbAllSelect;
    this.cbTimeFilter = cbTimeFilter;
    this.clFilterMore = clFilterMore;
    this.clSort = clSort;
    this.etHolder = etHolder;
    this.etSearch = etSearch;
    this.ivDate = ivDate;
    this.ivDrop = ivDrop;
    this.ivMergeDelivery = ivMergeDelivery;
    this.ivScan = ivScan;
    this.ivSort3 = ivSort3;
    this.lineBottom = lineBottom;
    this.llAllSelect = llAllSelect;
    this.llEmpty = llEmpty;
    this.llFilter = llFilter;
    this.llMergeDelivery = llMergeDelivery;
    this.llSearch = llSearch;
    this.llTimeFilter = llTimeFilter;
    this.llTip = llTip;
    this.ptrLayout = ptrLayout;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.simpleTextActionBar = simpleTextActionBar;
    this.slBatch = slBatch;
    this.tvBatchDeliveryOrder = tvBatchDeliveryOrder;
    this.tvDeliveryCountTitle = tvDeliveryCountTitle;
    this.tvEndTime = tvEndTime;
    this.tvMergeDelivery = tvMergeDelivery;
    this.tvMergerPicking = tvMergerPicking;
    this.tvPriceType = tvPriceType;
    this.tvSelectCount = tvSelectCount;
    this.tvSort = tvSort;
    this.tvStartTime = tvStartTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // unattached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the new root instead of parent.
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_delivery_list, parent, false);
    // Attaching is done here by hand so that bind still receives the inflated root. parent must be
    // non-null whenever attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, which decides which id the error names when several are absent.
      // With app_bar_layout present but both cb_all_select and iv_date missing, the message names
      // cb_all_select and the remaining checks never run.
      id = R.id.app_bar_layout;
      // findChildViewById is generic, so its result is cast to AppBarLayout on assignment. A view
      // of another type under this id throws ClassCastException instead of reaching the
      // missing-view path; every lookup below works the same way.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.cb_time_filter;
      ConstraintLayout cbTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbTimeFilter == null) {
        break missingId;
      }

      id = R.id.cl_filter_more;
      ConstraintLayout clFilterMore = ViewBindings.findChildViewById(rootView, id);
      if (clFilterMore == null) {
        break missingId;
      }

      id = R.id.cl_sort;
      ConstraintLayout clSort = ViewBindings.findChildViewById(rootView, id);
      if (clSort == null) {
        break missingId;
      }

      id = R.id.et_holder;
      EditText etHolder = ViewBindings.findChildViewById(rootView, id);
      if (etHolder == null) {
        break missingId;
      }

      id = R.id.et_search;
      // Looked up as the custom ClearableEditText type, so the layout must place that widget, or a
      // subclass of it, under et_search.
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_merge_delivery;
      ImageView ivMergeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivMergeDelivery == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_sort3;
      ImageView ivSort3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSort3 == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      // Any view type passes this lookup, so only absence of the id can fail it.
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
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

      id = R.id.ll_merge_delivery;
      LinearLayout llMergeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llMergeDelivery == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_time_filter;
      LinearLayout llTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (llTimeFilter == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.ptr_layout;
      // Held as SmartRefreshLayout; a plain container under ptr_layout would fail the assignment
      // cast.
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.simple_text_actionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.sl_batch;
      // Looked up as ShadowLayout, so the widget under sl_batch must be that custom type or a
      // subclass of it.
      ShadowLayout slBatch = ViewBindings.findChildViewById(rootView, id);
      if (slBatch == null) {
        break missingId;
      }

      id = R.id.tv_batch_delivery_order;
      TextView tvBatchDeliveryOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDeliveryOrder == null) {
        break missingId;
      }

      id = R.id.tv_delivery_count_title;
      TextView tvDeliveryCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_merge_delivery;
      TextView tvMergeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvMergeDelivery == null) {
        break missingId;
      }

      id = R.id.tv_merger_picking;
      TextView tvMergerPicking = ViewBindings.findChildViewById(rootView, id);
      if (tvMergerPicking == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Final lookup. Only when it passes has every local been assigned, which the constructor
      // call below needs, since these locals are out of scope once a break leaves the block.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root throws ClassCastException here,
      // after all lookups have passed.
      return new FragmentDeliveryListBinding((RelativeLayout) rootView, appBarLayout, cbAllSelect,
          cbTimeFilter, clFilterMore, clSort, etHolder, etSearch, ivDate, ivDrop, ivMergeDelivery,
          ivScan, ivSort3, lineBottom, llAllSelect, llEmpty, llFilter, llMergeDelivery, llSearch,
          llTimeFilter, llTip, ptrLayout, recyclerView, rlBottom, simpleTextActionBar, slBatch,
          tvBatchDeliveryOrder, tvDeliveryCountTitle, tvEndTime, tvMergeDelivery, tvMergerPicking,
          tvPriceType, tvSelectCount, tvSort, tvStartTime, viewLine);
    }
    // Reached only by a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that want to handle this case
    // must catch that type. The message is the fixed prefix followed by the resource name, for
    // example the name of view_line when every other child was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
