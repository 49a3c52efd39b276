/*
 * Binds the fragment_shop_order layout: a LinearLayout root and ten required child views, among
 * them a ClearableEditText, a SmartRefreshLayout and a RecyclerView. inflate always inflates the
 * layout detached, attaches it to the parent only when asked, and then hands it to bind to be
 * checked. bind resolves each child by ID in field order and throws on the first one missing, so
 * the constructor only ever receives non-null views.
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

import com.cytatix.operator.widget.ClearableEditText;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentShopOrderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, since no public field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivExitSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMinProgram;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvShopOrder;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMinProgram;

  private FragmentShopOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText cetSearch, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivExitSearch, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llMinProgram, @NonNull LinearLayout llSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvShopOrder,
      @NonNull TextView tvEmpty, @NonNull TextView tvMinProgram) {
    this.rootView = rootView;
    this.cetSearch = cetSearch;
    this.ivEmpty = ivEmpty;
    this.ivExitSearch = ivExitSearch;
    this.llEmpty = llEmpty;
    this.llMinProgram = llMinProgram;
    this.llSearch = llSearch;
    this.refreshLayout = refreshLayout;
    this.rvShopOrder = rvShopOrder;
    this.tvEmpty = tvEmpty;
    this.tvMinProgram = tvMinProgram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching, for callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_order, parent, false);
    // parent is @Nullable, but when attachToParent is true it must be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopOrderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID to id, so a break leaves id pointing at the first absent
    // view. For example, a layout lacking ll_search but having the five views before it fails
    // naming ll_search, and refreshLayout onward are not looked up.
    missingId: {
      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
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

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_min_program;
      LinearLayout llMinProgram = ViewBindings.findChildViewById(rootView, id);
      if (llMinProgram == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // The ID here is refreshLayout, the same ID the salesman rank binding looks up.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_shop_order;
      RecyclerView rvShopOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvShopOrder == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_min_program;
      TextView tvMinProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvMinProgram == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise; it runs only
      // after all ten lookups succeed.
      return new FragmentShopOrderBinding((LinearLayout) rootView, cetSearch, ivEmpty, ivExitSearch,
          llEmpty, llMinProgram, llSearch, refreshLayout, rvShopOrder, tvEmpty, tvMinProgram);
    }
    // Only the first missing ID is reported, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
