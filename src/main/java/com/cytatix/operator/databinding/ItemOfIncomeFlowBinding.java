/*
 * Binds the income flow list item layout, keeping final references to its eleven children, two of
 * which are NumberTextView rather than TextView. inflate builds the view tree from the
 * item_of_income_flow resource, optionally adds it to a parent, and hands the root to bind. bind
 * checks each id in declaration order and either returns a complete binding or throws a
 * NullPointerException. A successful binding therefore never holds a null child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ItemOfIncomeFlowBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayTypeLogo;

  @NonNull
  public final TextView tvCustomerName;

  /**
   * Typed as NumberTextView, so bind's generic lookup infers that type; a view with this id that
   * is not a NumberTextView fails with a ClassCastException at this assignment.
   */
  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final NumberTextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayTypeNameLeft;

  @NonNull
  public final TextView tvPayTypeNameRight;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvWarehouse;

  private ItemOfIncomeFlowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayTypeLogo,
      @NonNull TextView tvCustomerName, @NonNull NumberTextView tvMoney,
      @NonNull NumberTextView tvOrderNumber, @NonNull TextView tvOrderState,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPayTypeNameLeft,
      @NonNull TextView tvPayTypeNameRight, @NonNull TextView tvPayWay,
      @NonNull TextView tvRemark, @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.ivPayTypeLogo = ivPayTypeLogo;
    this.tvCustomerName = tvCustomerName;
    this.tvMoney = tvMoney;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvPayTypeNameLeft = tvPayTypeNameLeft;
    this.tvPayTypeNameRight = tvPayTypeNameRight;
    this.tvPayWay = tvPayWay;
    this.tvRemark = tvRemark;
    this.tvWarehouse = tvWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfIncomeFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers without a container; the result is detached and its root
    // layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfIncomeFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so that the returned
    // root is the inflated view itself and not the parent. The explicit addView below then does
    // the attaching.
    View root = inflater.inflate(R.layout.item_of_income_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfIncomeFlowBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path knows which id was being sought.
    int id;
    // The labeled block replaces a chain of early throws. Every missing view jumps to one shared
    // error path after the block, and only a full set of eleven children reaches the constructor
    // call.
    missingId: {
      id = R.id.iv_pay_type_logo;
      ImageView ivPayTypeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPayTypeLogo == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // As in every lookup here, a null result means that no view below the root has this id in
      // the inflated layout.
      NumberTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      NumberTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_name_left;
      TextView tvPayTypeNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_name_right;
      TextView tvPayTypeNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeNameRight == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element is one; getRoot depends
      // on that type.
      return new ItemOfIncomeFlowBinding((LinearLayout) rootView, ivPayTypeLogo, tvCustomerName,
          tvMoney, tvOrderNumber, tvOrderState, tvOrderTime, tvPayTypeNameLeft, tvPayTypeNameRight,
          tvPayWay, tvRemark, tvWarehouse);
    }
    // Reached only by a break; id then holds the first missing id, whose resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
