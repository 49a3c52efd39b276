/*
 * Wraps the activity_choose_supplier_debt layout and gives typed access to a select-all checkbox,
 * date icons and two date texts, a calendar area, a pull-to-refresh container around the
 * debt-order list, the action bar, a confirm button, and the order-count and total-debt texts.
 * Both inflate overloads inflate the layout and pass the root to bind. bind resolves all sixteen
 * required children in a fixed order and builds the immutable holder only when every one is
 * present. It throws naming the first absent id, so a layout edit that drops or renames any of
 * these ids fails as soon as bind runs.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every field is final and assigned once in the private constructor; bind is the only place an
 * instance is created, and inflate goes through bind.
 */
public final class ActivityChooseSupplierDebtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCalendar;

  @NonNull
  public final RecyclerView rvDebtOrder;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final BoldTextView tvConfirm;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final NumberTextView tvOrderNumber;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final NumberTextView tvTotalDebt;

  private ActivityChooseSupplierDebtBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull ImageView ivDate, @NonNull ImageView ivGuide,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llOrderNumber,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlCalendar,
      @NonNull RecyclerView rvDebtOrder, @NonNull SimpleActionBar topBar,
      @NonNull BoldTextView tvConfirm, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvNoData, @NonNull NumberTextView tvOrderNumber, @NonNull TextView tvSingle,
      @NonNull NumberTextView tvTotalDebt) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.ivDate = ivDate;
    this.ivGuide = ivGuide;
    this.llAll = llAll;
    this.llOrderNumber = llOrderNumber;
    this.refreshLayout = refreshLayout;
    this.rlCalendar = rlCalendar;
    this.rvDebtOrder = rvDebtOrder;
    this.topBar = topBar;
    this.tvConfirm = tvConfirm;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvNoData = tvNoData;
    this.tvOrderNumber = tvOrderNumber;
    this.tvSingle = tvSingle;
    this.tvTotalDebt = tvTotalDebt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseSupplierDebtBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no parent-derived LayoutParams and is
    // not placed in any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseSupplierDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag: a parent only lends LayoutParams here, and
    // attaching is a separate explicit step so the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_choose_supplier_debt, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseSupplierDebtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before every lookup, so when a view is missing the break carries its id out
      // of the block. Example: cb_all_select, iv_date and iv_guide found, ll_all missing, so id
      // equals R.id.ll_all and the last twelve lookups never run.
      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_order_number;
      LinearLayout llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      // This id is refreshLayout in camel case, unlike the snake-case ids around it, so the layout
      // must declare exactly that name for the lookup to succeed.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_calendar;
      RelativeLayout rlCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendar == null) {
        break missingId;
      }

      id = R.id.rv_debt_order;
      RecyclerView rvDebtOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvDebtOrder == null) {
        break missingId;
      }

      // The search is scoped to this root, so the top_bar id used by other layouts does not clash
      // with this one.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      NumberTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_single;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tv_total_debt;
      NumberTextView tvTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebt == null) {
        break missingId;
      }

      // Only reached with all sixteen children non-null; the cast requires the layout root to be a
      // LinearLayout, otherwise ClassCastException.
      return new ActivityChooseSupplierDebtBinding((LinearLayout) rootView, cbAllSelect, ivDate,
          ivGuide, llAll, llOrderNumber, refreshLayout, rlCalendar, rvDebtOrder, topBar, tvConfirm,
          tvDate1, tvDate2, tvNoData, tvOrderNumber, tvSingle, tvTotalDebt);
    }
    // Converts the leftover id into its package:type/entry name so the exception message names the
    // absent view, for example one ending in id/ll_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
