/*
 * Binds the fragment_product_rank layout, rooted at a LinearLayout, to typed fields. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds five required descendants in
 * a fixed order and hands them to the private constructor, and it also accepts a tree inflated
 * elsewhere. The result keeps those references unchanged and exposes the root through getRoot.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.HistoryView;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentProductRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HistoryView historyView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvProductRank;

  private FragmentProductRankBinding(@NonNull LinearLayout rootView,
      @NonNull HistoryView historyView, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llData, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvProductRank) {
    this.rootView = rootView;
    this.historyView = historyView;
    this.ivEmpty = ivEmpty;
    this.llData = llData;
    this.refreshLayout = refreshLayout;
    this.rvProductRank = rvProductRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params; attaching happens
    // by hand below, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_product_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed check breaks straight to the error path below with id still naming that view, so
    // only the first missing view is reported and later ones are never looked up.
    missingId: {
      id = R.id.history_view;
      // findChildViewById searches the root's children and their subtrees, not the root view
      // itself.
      HistoryView historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_product_rank;
      RecyclerView rvProductRank = ViewBindings.findChildViewById(rootView, id);
      if (rvProductRank == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentProductRankBinding((LinearLayout) rootView, historyView, ivEmpty, llData,
          refreshLayout, rvProductRank);
    }
    // Only reached after a break; for example, a missing iv_empty yields a message ending in
    // id/iv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
