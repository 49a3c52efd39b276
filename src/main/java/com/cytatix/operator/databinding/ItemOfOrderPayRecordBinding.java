/*
 * Binds the item_of_order_pay_record layout, which has the same seven child IDs and view types as
 * the income-flows binding, to typed fields under a RelativeLayout root. inflate creates the tree,
 * optionally attaches it to a parent, and delegates to bind. bind resolves the children in
 * declaration order and builds the instance only when every one is found. Otherwise it throws a
 * NullPointerException naming the first absent ID.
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

public final class ItemOfOrderPayRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the passed view, so the layout's top element
   * must be a RelativeLayout or the cast fails.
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

  private ItemOfOrderPayRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOval,
      @NonNull TextView tvDate, @NonNull TextView tvHandlerPerson,
      @NonNull NumberTextView tvMoney, @NonNull TextView tvMoneyChar,
      @NonNull TextView tvPayWay, @NonNull TextView tvTime) {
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
  public static ItemOfOrderPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so no container layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOrderPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the return value as the layout's own
    // root, which bind expects. The manual addView that follows requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_of_order_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOrderPayRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup first stores its ID in id. A break therefore leaves id on the child that was
    // missing, and all children after it go unsearched.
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
      // The generic lookup result is cast to NumberTextView on assignment. A different view class
      // registered as tv_money would throw ClassCastException rather than reach the missing-ID
      // path.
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

      // All seven children were found, so the cast root and the views are handed to the private
      // constructor in the order its parameters list them.
      return new ItemOfOrderPayRecordBinding((RelativeLayout) rootView, ivOval, tvDate,
          tvHandlerPerson, tvMoney, tvMoneyChar, tvPayWay, tvTime);
    }
    // getResourceName converts the failing numeric ID into a readable package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
