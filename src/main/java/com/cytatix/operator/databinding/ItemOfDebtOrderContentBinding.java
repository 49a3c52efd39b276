/*
 * Wraps an inflated item_of_debt_order_content tree whose root is a SwipeMenuLayout, exposing
 * eleven child views plus a second reference to the root. Three of the children are the custom
 * NumberTextView type, and two are plain Views. bind resolves every child by ID in a fixed order
 * and returns a complete binding, or throws naming the first ID that is missing. inflate only
 * creates the tree and delegates to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class ItemOfDebtOrderContentBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout llData;

  @NonNull
  public final LinearLayout llDebt;

  @NonNull
  public final LinearLayout llPart;

  @NonNull
  public final RelativeLayout rlFoot;

  /**
   * The same object as rootView; bind casts the root once and passes it for both arguments.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvClearDebt;

  @NonNull
  public final NumberTextView tvOrderDebt;

  @NonNull
  public final NumberTextView tvOrderNumber;

  @NonNull
  public final NumberTextView tvTime;

  /**
   * Declared as a plain View, like lineView.
   */
  @NonNull
  public final View viewClick;

  private ItemOfDebtOrderContentBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView ivSelect, @NonNull View lineView, @NonNull RelativeLayout llData,
      @NonNull LinearLayout llDebt, @NonNull LinearLayout llPart, @NonNull RelativeLayout rlFoot,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvClearDebt,
      @NonNull NumberTextView tvOrderDebt, @NonNull NumberTextView tvOrderNumber,
      @NonNull NumberTextView tvTime, @NonNull View viewClick) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.lineView = lineView;
    this.llData = llData;
    this.llDebt = llDebt;
    this.llPart = llPart;
    this.rlFoot = rlFoot;
    this.swipeLayout = swipeLayout;
    this.tvClearDebt = tvClearDebt;
    this.tvOrderDebt = tvOrderDebt;
    this.tvOrderNumber = tvOrderNumber;
    this.tvTime = tvTime;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfDebtOrderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfDebtOrderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent takes part in inflation, and addView runs only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_debt_order_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfDebtOrderContentBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves it at the first missing view's ID.
    int id;
    missingId: {
      // The search order follows the constructor's argument order. If both ll_debt and tv_time are
      // missing, the break happens at ll_debt and only that ID is reported.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_data;
      RelativeLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_debt;
      LinearLayout llDebt = ViewBindings.findChildViewById(rootView, id);
      if (llDebt == null) {
        break missingId;
      }

      id = R.id.ll_part;
      LinearLayout llPart = ViewBindings.findChildViewById(rootView, id);
      if (llPart == null) {
        break missingId;
      }

      id = R.id.rl_foot;
      RelativeLayout rlFoot = ViewBindings.findChildViewById(rootView, id);
      if (rlFoot == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of the wrong type raises ClassCastException only
      // after the first five lookups succeed.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_clear_debt;
      TextView tvClearDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvClearDebt == null) {
        break missingId;
      }

      id = R.id.tv_order_debt;
      // The generic lookup result is cast on assignment, so a view with this ID that is not a
      // NumberTextView throws ClassCastException here rather than reaching the missing-ID path.
      NumberTextView tvOrderDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDebt == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      NumberTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      NumberTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      return new ItemOfDebtOrderContentBinding((SwipeMenuLayout) rootView, ivSelect, lineView,
          llData, llDebt, llPart, rlFoot, swipeLayout, tvClearDebt, tvOrderDebt, tvOrderNumber,
          tvTime, viewClick);
    }
    // Reached only through a break; the readable resource name of the missing ID goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
