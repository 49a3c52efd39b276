/*
 * Binds the activity_stock_flow layout to fourteen typed fields under a LinearLayout root. Callers
 * either inflate the layout through one of the two inflate methods, which forward the new root to
 * bind, or call bind on a tree they already have. bind resolves each required child by id in the
 * order the fields are declared, and it constructs the binding only after all of them are found. A
 * missing child aborts with an exception naming its resource, so a returned instance never holds a
 * null field.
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

public final class ActivityStockFlowBinding implements ViewBinding {
  /**
   * Private, so the only access is through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlFilterDate;

  @NonNull
  public final RelativeLayout rlFilterType;

  @NonNull
  public final RelativeLayout rlFilterWarehouse;

  @NonNull
  public final RecyclerView rvStockFlow;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Only bind invokes this, after null-checking every argument. Four RelativeLayout parameters and
   * five TextView parameters sit next to each other, so the argument order in bind must match
   * exactly or fields would be swapped without any error.
   */
  private ActivityStockFlowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHint,
      @NonNull LinearLayout llFilter, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlFilterDate,
      @NonNull RelativeLayout rlFilterType, @NonNull RelativeLayout rlFilterWarehouse,
      @NonNull RecyclerView rvStockFlow, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvSingle,
      @NonNull TextView tvSummary, @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.ivHint = ivHint;
    this.llFilter = llFilter;
    this.refreshLayout = refreshLayout;
    this.rlDate = rlDate;
    this.rlFilterDate = rlFilterDate;
    this.rlFilterType = rlFilterType;
    this.rlFilterWarehouse = rlFilterWarehouse;
    this.rvStockFlow = rvStockFlow;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvSingle = tvSingle;
    this.tvSummary = tvSummary;
    this.tvWarehouse = tvWarehouse;
  }

  /**
   * Returns the root that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and without attaching, which leaves the caller to place
   * the returned root.
   */
  @NonNull
  public static ActivityStockFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater keeps its return value the layout's own root rather than the
   * parent, which bind needs. attachToParent then triggers addView separately and requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityStockFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout because of the cast in the return statement below. Only
   * descendants are searched, so an id on the root itself would not count as found.
   */
  @NonNull
  public static ActivityStockFlowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is assigned without an explicit cast. A view
      // of a different type under this id would therefore fail here with ClassCastException rather
      // than returning null, and the same holds for every lookup in this block.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_filter_date;
      RelativeLayout rlFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterDate == null) {
        break missingId;
      }

      id = R.id.rl_filter_type;
      RelativeLayout rlFilterType = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterType == null) {
        break missingId;
      }

      id = R.id.rl_filter_warehouse;
      RelativeLayout rlFilterWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterWarehouse == null) {
        break missingId;
      }

      id = R.id.rv_stock_flow;
      RecyclerView rvStockFlow = ViewBindings.findChildViewById(rootView, id);
      if (rvStockFlow == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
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

      id = R.id.tv_single;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups have succeeded.
      return new ActivityStockFlowBinding((LinearLayout) rootView, ivHint, llFilter, refreshLayout,
          rlDate, rlFilterDate, rlFilterType, rlFilterWarehouse, rvStockFlow, simpleTextActionBar,
          tvDate1, tvDate2, tvSingle, tvSummary, tvWarehouse);
    }
    // Runs only after a break, when id still holds the id whose lookup failed; getResourceName
    // expands it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so the failure surfaces at bind time, before any caller can
    // use a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
