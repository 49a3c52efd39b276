/*
 * Turns the view tree inflated from fragment_supplier_list into one object with a final typed
 * field per required child view, so callers skip repeated findViewById calls. inflate creates the
 * tree, optionally attaches it, and hands the root to bind. bind looks up each of the 21 ids in a
 * fixed order and stops at the first one that is missing. Construction succeeds only when every
 * lookup succeeds, so no field of a returned instance is ever null. Instances hold only these
 * references and no other state.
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

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSupplierListBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout, matching the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final CommonTabLayout commonTabLayout;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivExtend;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivSupplierType;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCurrentSupplier;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llSupplierType;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSupplier;

  @NonNull
  public final RecyclerView rvTotal;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCancelChoose;

  @NonNull
  public final TextView tvCurrentSupplier;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvSupplierType;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup, unlike the
   * typed fields above.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all 21
   * children were found non-null.
   */
  private FragmentSupplierListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ClearableEditText cetSearch,
      @NonNull CommonTabLayout commonTabLayout, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivExtend, @NonNull ImageView ivSort, @NonNull ImageView ivSupplierType,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCurrentSupplier,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSort,
      @NonNull LinearLayout llSupplierType, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvSupplier, @NonNull RecyclerView rvTotal,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvCancelChoose,
      @NonNull TextView tvCurrentSupplier, @NonNull TextView tvSort,
      @NonNull TextView tvSupplierType, @NonNull View viewLine) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cetSearch = cetSearch;
    this.commonTabLayout = commonTabLayout;
    this.ivEmpty = ivEmpty;
    this.ivExtend = ivExtend;
    this.ivSort = ivSort;
    this.ivSupplierType = ivSupplierType;
    this.llBottom = llBottom;
    this.llCurrentSupplier = llCurrentSupplier;
    this.llEmpty = llEmpty;
    this.llSort = llSort;
    this.llSupplierType = llSupplierType;
    this.refreshLayout = refreshLayout;
    this.rvSupplier = rvSupplier;
    this.rvTotal = rvTotal;
    this.topBar = topBar;
    this.tvCancelChoose = tvCancelChoose;
    this.tvCurrentSupplier = tvCurrentSupplier;
    this.tvSort = tvSort;
    this.tvSupplierType = tvSupplierType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplierListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root gets no parent layout params and is returned
    // detached, for callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplierListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent, when given, only lends its layout params to the
    // root. Attaching happens in the addView call below, which throws a NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_supplier_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplierListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // The lookup searches beneath the root and yields null rather than throwing when the id is
      // absent, so each step tests for null and breaks out.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cet_search;
      // The generic lookup is cast on assignment, so a view that has this id but is of another
      // class throws ClassCastException instead of reaching the break.
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.commonTabLayout;
      CommonTabLayout commonTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTabLayout == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_extend;
      ImageView ivExtend = ViewBindings.findChildViewById(rootView, id);
      if (ivExtend == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_supplier_type;
      ImageView ivSupplierType = ViewBindings.findChildViewById(rootView, id);
      if (ivSupplierType == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_current_supplier;
      LinearLayout llCurrentSupplier = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentSupplier == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_supplier_type;
      LinearLayout llSupplierType = ViewBindings.findChildViewById(rootView, id);
      if (llSupplierType == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_supplier;
      // rv_supplier and rv_total are separate ids, so the two RecyclerView fields always refer to
      // distinct lookups, each checked on its own.
      RecyclerView rvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplier == null) {
        break missingId;
      }

      id = R.id.rv_total;
      RecyclerView rvTotal = ViewBindings.findChildViewById(rootView, id);
      if (rvTotal == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_choose;
      TextView tvCancelChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelChoose == null) {
        break missingId;
      }

      id = R.id.tv_current_supplier;
      TextView tvCurrentSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSupplier == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_supplier_type;
      TextView tvSupplierType = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierType == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a different root class fails
      // here even after every child was found.
      return new FragmentSupplierListBinding((LinearLayout) rootView, appBarLayout, cetSearch,
          commonTabLayout, ivEmpty, ivExtend, ivSort, ivSupplierType, llBottom, llCurrentSupplier,
          llEmpty, llSort, llSupplierType, refreshLayout, rvSupplier, rvTotal, topBar,
          tvCancelChoose, tvCurrentSupplier, tvSort, tvSupplierType, viewLine);
    }
    // Only a break lands here, and id still holds the lookup that failed. For example, if both
    // tv_sort and view_line are absent, tv_sort is reported because it is checked first.
    // getResourceName expands the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
