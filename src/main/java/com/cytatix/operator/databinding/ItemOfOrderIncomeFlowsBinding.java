/*
 * Binds the seven required child views of the item_of_order_income_flows layout to typed fields
 * under a RelativeLayout root. inflate builds the tree from the layout, optionally adds it to a
 * parent, and passes it to bind. bind finds each child by ID in declaration order and, when all
 * are present, wraps them in a new instance. A missing child ends the search and raises a
 * NullPointerException carrying that child's resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ItemOfOrderIncomeFlowsBinding implements ViewBinding {
  /**
   * The object getRoot returns. bind casts the incoming view to RelativeLayout, so handing it a
   * tree with another root type throws a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOval;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final TextView tvMoneyChar;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvTime;

  private ItemOfOrderIncomeFlowsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOval, @NonNull TextView tvDate, @NonNull TextView tvHandlerPerson,
      @NonNull NumberTextView tvMoney, @NonNull TextView tvMoneyChar, @NonNull TextView tvPayWay,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivOval = ivOval;
    this.tvDate = tvDate;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvMoney = tvMoney;
    this.tvMoneyChar = tvMoneyChar;
    this.tvPayWay = tvPayWay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfOrderIncomeFlowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment. The result carries no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOrderIncomeFlowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root rather than the parent,
    // while the parent still supplies layout params. Attaching happens only on the next lines, and
    // a null parent there with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.item_of_order_income_flows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOrderIncomeFlowsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // throw, with id still set to the lookup that returned null.
    missingId: {
      id = R.id.iv_oval;
      ImageView ivOval = ViewBindings.findChildViewById(rootView, id);
      if (ivOval == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // findChildViewById is generic, so the cast to NumberTextView happens on assignment. A view
      // of another class under tv_money throws ClassCastException here, not the missing-view
      // error.
      NumberTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_char;
      TextView tvMoneyChar = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyChar == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemOfOrderIncomeFlowsBinding((RelativeLayout) rootView, ivOval, tvDate,
          tvHandlerPerson, tvMoney, tvMoneyChar, tvPayWay, tvTime);
    }
    // Builds the error text from the full resource name of the last ID tried, e.g. a name ending
    // in id/tv_pay_way if that was the first child missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
