/*
 * Binds the fragment_product_record layout, rooted at a RelativeLayout, to thirteen typed fields.
 * The inflate overloads create the tree and delegate to bind. bind checks each required view in
 * declaration order and builds the binding through the private constructor only when all are
 * present. Callers then reach the views through the public final fields and the root through
 * getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentProductRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivExtend;

  /**
   * Declared as plain View, so the lookup for this id accepts a widget of any type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llChooseDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlChooseDate;

  @NonNull
  public final RecyclerView rvTotal;

  /**
   * As with the other typed fields, a view that has this id but a different class makes bind throw
   * ClassCastException at the assignment rather than the missing-view error.
   */
  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvProductCount;

  private FragmentProductRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyContent, @NonNull ImageView ivDrop, @NonNull ImageView ivExtend,
      @NonNull View line, @NonNull LinearLayout llBottom, @NonNull LinearLayout llChooseDate,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlChooseDate, @NonNull RecyclerView rvTotal,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull TextView tvDate,
      @NonNull TextView tvProductCount) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.ivDrop = ivDrop;
    this.ivExtend = ivExtend;
    this.line = line;
    this.llBottom = llBottom;
    this.llChooseDate = llChooseDate;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlChooseDate = rlChooseDate;
    this.rvTotal = rvTotal;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvDate = tvDate;
    this.tvProductCount = tvProductCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching so the code below decides; passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_product_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order of the fields; for example, if tv_date is absent, the eleven
    // earlier views are found, id is left at R.id.tv_date, and tv_product_count is never checked.
    missingId: {
      id = R.id.empty_content;
      TextView emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_extend;
      ImageView ivExtend = ViewBindings.findChildViewById(rootView, id);
      if (ivExtend == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as View, so this check only proves the id exists, whatever widget carries it.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_choose_date;
      LinearLayout llChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (llChooseDate == null) {
        break missingId;
      }

      // R.id.recycler_view and R.id.ll_bottom are app-wide id constants; the search is limited to
      // this root, so other layouts reusing them do not interfere.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_choose_date;
      RelativeLayout rlChooseDate = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseDate == null) {
        break missingId;
      }

      id = R.id.rv_total;
      RecyclerView rvTotal = ViewBindings.findChildViewById(rootView, id);
      if (rvTotal == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type throws ClassCastException.
      return new FragmentProductRecordBinding((RelativeLayout) rootView, emptyContent, ivDrop,
          ivExtend, line, llBottom, llChooseDate, recyclerView, refreshLayout, rlChooseDate,
          rvTotal, simpleTextActionBar, tvDate, tvProductCount);
    }
    // getResourceName converts the id left by the last failed check into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
