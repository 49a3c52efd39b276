/*
 * Gives direct references to the views with ids in the fragment_stock_count layout, whose root is
 * a LinearLayout, so callers reach the search box, the filter controls, the tab strip, the refresh
 * layout, the order list and the add row without repeated lookups. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up all 28 child views in a fixed order and
 * calls the private constructor only after every lookup succeeds. A missing view stops the lookups
 * and raises an exception naming that view, so no half-filled binding is ever returned.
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

import com.flyco.tablayout.CommonTabLayout;
import com.cytatix.operator.widget.ClearableEditText;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Every field is final and assigned once, and bind is the only code that calls the constructor, so
 * each field of an instance holds a view found under the same root.
 */
public final class FragmentStockCountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cbStateFilter;

  @NonNull
  public final RelativeLayout cbTimeFilter;

  @NonNull
  public final ConstraintLayout cbWarehouseFilter;

  @NonNull
  public final ClearableEditText cetSearch;

  /**
   * The declared type must match the view found with this id. findChildViewById is generic, so a
   * view of another class fails with ClassCastException at the assignment in bind, not with the
   * missing-view message.
   */
  @NonNull
  public final LinearLayout clFilter;

  @NonNull
  public final ClassicsHeader classicsHeader;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivStateFilter;

  @NonNull
  public final ImageView ivTimeFilter;

  @NonNull
  public final LinearLayout llAddStockCountOrder;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTimeFilter;

  @NonNull
  public final SmartRefreshLayout ptrLayout;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView tvAddProductToShopping;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStateFilter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarehouseFilter;

  @NonNull
  public final View viewStoreLine;

  @NonNull
  public final View viewTimeLine;

  /**
   * Private, so instances come only from bind, which passes non-null views. Parameters follow
   * field order, and many neighbours share a type (six ImageViews, six TextViews in a row), so
   * swapping two of them in this list or in the call in bind would still compile but bind the
   * wrong views.
   */
  private FragmentStockCountBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cbStateFilter, @NonNull RelativeLayout cbTimeFilter,
      @NonNull ConstraintLayout cbWarehouseFilter, @NonNull ClearableEditText cetSearch,
      @NonNull LinearLayout clFilter, @NonNull ClassicsHeader classicsHeader,
      @NonNull CommonTabLayout commonTabLayout, @NonNull ImageView ivAdd,
      @NonNull ImageView ivExitSearch, @NonNull ImageView ivFilter, @NonNull ImageView ivMenu,
      @NonNull ImageView ivSearch, @NonNull ImageView ivStateFilter,
      @NonNull ImageView ivTimeFilter, @NonNull LinearLayout llAddStockCountOrder,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llTimeFilter,
      @NonNull SmartRefreshLayout ptrLayout, @NonNull RelativeLayout rlTab,
      @NonNull RecyclerView rvOrder, @NonNull TextView tvAddProductToShopping,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvStateFilter,
      @NonNull TextView tvTitle, @NonNull TextView tvWarehouseFilter, @NonNull View viewStoreLine,
      @NonNull View viewTimeLine) {
    this.rootView = rootView;
    this.cbStateFilter = cbStateFilter;
    this.cbTimeFilter = cbTimeFilter;
    this.cbWarehouseFilter = cbWarehouseFilter;
    this.cetSearch = cetSearch;
    this.clFilter = clFilter;
    this.classicsHeader = classicsHeader;
    this.commonTabLayout = commonTabLayout;
    this.ivAdd = ivAdd;
    this.ivExitSearch = ivExitSearch;
    this.ivFilter = ivFilter;
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.ivStateFilter = ivStateFilter;
    this.ivTimeFilter = ivTimeFilter;
    this.llAddStockCountOrder = llAddStockCountOrder;
    this.llSearch = llSearch;
    this.llTimeFilter = llTimeFilter;
    this.ptrLayout = ptrLayout;
    this.rlTab = rlTab;
    this.rvOrder = rvOrder;
    this.tvAddProductToShopping = tvAddProductToShopping;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvStateFilter = tvStateFilter;
    this.tvTitle = tvTitle;
    this.tvWarehouseFilter = tvWarehouseFilter;
    this.viewStoreLine = viewStoreLine;
    this.viewTimeLine = viewTimeLine;
  }

  /**
   * Returns the same root instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach, so the layout root's layout_ attributes are
   * not turned into LayoutParams until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentStockCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false here, because with true it would return the parent rather than
   * the layout root. The parent is still passed so the root's LayoutParams are built for that
   * parent type.
   */
  @NonNull
  public static FragmentStockCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stock_count, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent before bind runs, so if bind throws, the view
    // remains attached.
    return bind(root);
  }

  /**
   * Accepts any view, not only one built by inflate. It fails if a required child is absent or if
   * rootView is not a LinearLayout.
   */
  @NonNull
  public static FragmentStockCountBinding bind(@NonNull View rootView) {
    // Any missing child view leaves this block and is reported by its resource name below.
    int id;
    // Lookups stop at the first null, so only one missing view is reported. For example, if both
    // cb_time_filter and tv_title are absent, id still holds cb_time_filter's id when the block is
    // left, and the message names cb_time_filter.
    missingId: {
      id = R.id.cb_state_filter;
      ConstraintLayout cbStateFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbStateFilter == null) {
        break missingId;
      }

      id = R.id.cb_time_filter;
      RelativeLayout cbTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbTimeFilter == null) {
        break missingId;
      }

      id = R.id.cb_warehouse_filter;
      ConstraintLayout cbWarehouseFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbWarehouseFilter == null) {
        break missingId;
      }

      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.cl_filter;
      LinearLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      id = R.id.classics_header;
      ClassicsHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
      if (classicsHeader == null) {
        break missingId;
      }

      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_exit_search;
      ImageView ivExitSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSearch == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_state_filter;
      ImageView ivStateFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivStateFilter == null) {
        break missingId;
      }

      id = R.id.iv_time_filter;
      ImageView ivTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeFilter == null) {
        break missingId;
      }

      id = R.id.ll_add_stock_count_order;
      LinearLayout llAddStockCountOrder = ViewBindings.findChildViewById(rootView, id);
      if (llAddStockCountOrder == null) {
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

      id = R.id.ptr_layout;
      SmartRefreshLayout ptrLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrLayout == null) {
        break missingId;
      }

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.tv_add_product_to_shopping;
      TextView tvAddProductToShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProductToShopping == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_state_filter;
      TextView tvStateFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvStateFilter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_filter;
      TextView tvWarehouseFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseFilter == null) {
        break missingId;
      }

      id = R.id.view_store_line;
      View viewStoreLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreLine == null) {
        break missingId;
      }

      id = R.id.view_time_line;
      View viewTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeLine == null) {
        break missingId;
      }

      // The root cast happens only after all 28 lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException only when every child exists.
      return new FragmentStockCountBinding((LinearLayout) rootView, cbStateFilter, cbTimeFilter,
          cbWarehouseFilter, cetSearch, clFilter, classicsHeader, commonTabLayout, ivAdd,
          ivExitSearch, ivFilter, ivMenu, ivSearch, ivStateFilter, ivTimeFilter,
          llAddStockCountOrder, llSearch, llTimeFilter, ptrLayout, rlTab, rvOrder,
          tvAddProductToShopping, tvEndTime, tvStartTime, tvStateFilter, tvTitle,
          tvWarehouseFilter, viewStoreLine, viewTimeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name returned by getResourceName, in the form
    // package:id/entry, e.g. ending in id/tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
