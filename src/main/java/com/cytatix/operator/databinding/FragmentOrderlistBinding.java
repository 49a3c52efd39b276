/*
 * Gives typed, final access to the widgets of the fragment_orderlist layout so callers never call
 * findViewById themselves. A caller starts at one of the inflate methods or at bind: inflate
 * builds the view tree and passes its root to bind. bind looks up each required child id in a
 * fixed order, wraps the group_express child in its own LayoutInputExpressBinding, and hands
 * everything to the private constructor. The first id that is not found ends the lookups, and a
 * NullPointerException naming that resource is thrown. Every field is assigned once in the
 * constructor, so a binding object stays tied to the one view tree it was built from.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.summary.SummaryView;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * each public field therefore refers to a view that was found under the same root.
 */
public final class FragmentOrderlistBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot; it is the same object as llRoot, since bind passes
   * one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ClearableEditText cetSearch;

  /**
   * Holds a nested binding rather than a View, so the widgets inside the express-input group are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutInputExpressBinding groupExpress;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final ImageView ivHandlerPerson;

  @NonNull
  public final ImageView ivMoreTab;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llHandlerPerson;

  @NonNull
  public final LinearLayout llMore;

  /**
   * Not a child lookup: bind fills it by casting the root view, so llRoot == getRoot() for every
   * instance.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTwoDate;

  @NonNull
  public final ConstraintLayout lyTabLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final SummaryView summaryView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores references and performs no checks; the non-null guarantee comes from bind, which
   * reaches this call only after every lookup succeeded.
   */
  private FragmentOrderlistBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ClearableEditText cetSearch,
      @NonNull LayoutInputExpressBinding groupExpress, @NonNull ImageView ivDate,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivExitSearch,
      @NonNull ImageView ivHandlerPerson, @NonNull ImageView ivMoreTab,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llHandlerPerson, @NonNull LinearLayout llMore,
      @NonNull RelativeLayout llRoot, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTwoDate, @NonNull ConstraintLayout lyTabLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvOrder,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull SummaryView summaryView,
      @NonNull TextView tvDate, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvEmpty, @NonNull TextView tvHandlerPerson, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cetSearch = cetSearch;
    this.groupExpress = groupExpress;
    this.ivDate = ivDate;
    this.ivEmpty = ivEmpty;
    this.ivExitSearch = ivExitSearch;
    this.ivHandlerPerson = ivHandlerPerson;
    this.ivMoreTab = ivMoreTab;
    this.llDate = llDate;
    this.llEmpty = llEmpty;
    this.llFilter = llFilter;
    this.llHandlerPerson = llHandlerPerson;
    this.llMore = llMore;
    this.llRoot = llRoot;
    this.llSearch = llSearch;
    this.llTwoDate = llTwoDate;
    this.lyTabLayout = lyTabLayout;
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
    this.slidingTabLayout = slidingTabLayout;
    this.summaryView = summaryView;
    this.tvDate = tvDate;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvEmpty = tvEmpty;
    this.tvHandlerPerson = tvHandlerPerson;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater cannot create layout params for the root, so the
    // root's layout_ attributes in the XML take effect only once a caller adds the view to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so the call returns the
    // layout's own root instead of the parent; if attachToParent is true while parent is null, the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_orderlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a required view is missing, the root has already been
    // added to the parent when the exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each lookup, so it still holds the failing id after a break; for
    // example, if iv_date is absent, the first three lookups succeed and id equals R.id.iv_date
    // when control reaches getResourceName.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.group_express;
      // Looked up as a plain View because its inner widgets are bound on the next line by
      // LayoutInputExpressBinding.bind, and that call runs before any of the remaining lookups.
      View groupExpress = ViewBindings.findChildViewById(rootView, id);
      if (groupExpress == null) {
        break missingId;
      }
      LayoutInputExpressBinding binding_groupExpress = LayoutInputExpressBinding.bind(groupExpress);

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_exit_search;
      ImageView ivExitSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivExitSearch == null) {
        break missingId;
      }

      id = R.id.iv_handler_person;
      ImageView ivHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivHandlerPerson == null) {
        break missingId;
      }

      id = R.id.iv_more_tab;
      ImageView ivMoreTab = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTab == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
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

      id = R.id.ll_handler_person;
      LinearLayout llHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      // Needs no lookup because the root is itself this view; if the inflated root is not a
      // RelativeLayout, the cast throws ClassCastException here instead of the missing-view
      // exception below.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_two_date;
      LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
      if (llTwoDate == null) {
        break missingId;
      }

      id = R.id.ly_tab_layout;
      ConstraintLayout lyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (lyTabLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.slidingTabLayout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.summary_view;
      SummaryView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when no break fired, so every constructor argument is non-null; rootView is
      // cast a second time, and both casts yield the same object.
      return new FragmentOrderlistBinding((RelativeLayout) rootView, appBarLayout, cetSearch,
          binding_groupExpress, ivDate, ivEmpty, ivExitSearch, ivHandlerPerson, ivMoreTab, llDate,
          llEmpty, llFilter, llHandlerPerson, llMore, llRoot, llSearch, llTwoDate, lyTabLayout,
          refreshLayout, rvOrder, slidingTabLayout, summaryView, tvDate, tvDate1, tvDate2, tvEmpty,
          tvHandlerPerson, viewLine, viewLine2, viewPager);
    }
    // Runs only after a break; getResourceName turns the numeric id into a readable name in
    // package:type/entry form, ending in id/iv_date in the example above, so the message names the
    // missing view instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also leaves inflate, so a layout that lacks a required id fails as soon as the
    // binding is created, not later when one of the fields is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
