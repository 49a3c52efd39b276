/*
 * Binds the item_of_fund layout, a LinearLayout root with a pay type logo image, two
 * NumberTextView fields and nine plain text views. The inflate overloads create the tree and
 * delegate to bind. bind resolves all twelve children by id in a fixed order. It builds the
 * binding only when every lookup returns a view. Otherwise it throws an exception naming the first
 * id that was not found.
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

public final class ItemOfFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayTypeLogo;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvFlowType;

  /**
   * Typed as NumberTextView, so the view found at tv_money must be that widget, or the assignment
   * in bind throws ClassCastException.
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
  public final TextView tvStore;

  /**
   * Private, so every instance comes from bind, which has already checked all twelve child views
   * for null.
   */
  private ItemOfFundBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPayTypeLogo,
      @NonNull TextView tvCustomerName, @NonNull TextView tvFlowType,
      @NonNull NumberTextView tvMoney, @NonNull NumberTextView tvOrderNumber,
      @NonNull TextView tvOrderState, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPayTypeNameLeft, @NonNull TextView tvPayTypeNameRight,
      @NonNull TextView tvPayWay, @NonNull TextView tvRemark, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.ivPayTypeLogo = ivPayTypeLogo;
    this.tvCustomerName = tvCustomerName;
    this.tvFlowType = tvFlowType;
    this.tvMoney = tvMoney;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvPayTypeNameLeft = tvPayTypeNameLeft;
    this.tvPayTypeNameRight = tvPayTypeNameRight;
    this.tvPayWay = tvPayWay;
    this.tvRemark = tvRemark;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root has no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. The parent only provides layout params, and attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.item_of_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfFundBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a null result breaks out with id naming that view. For
    // example, if the first four views are found but tv_order_number is absent, the fifth check
    // breaks and the error names tv_order_number. Any later missing views are not reported.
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

      id = R.id.tv_flow_type;
      TextView tvFlowType = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowType == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // The result type is inferred from the variable. A view with this id that is not a
      // NumberTextView throws ClassCastException rather than returning null.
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

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // All twelve lookups succeeded. The cast requires the root to be a LinearLayout, otherwise
      // it throws ClassCastException.
      return new ItemOfFundBinding((LinearLayout) rootView, ivPayTypeLogo, tvCustomerName,
          tvFlowType, tvMoney, tvOrderNumber, tvOrderState, tvOrderTime, tvPayTypeNameLeft,
          tvPayTypeNameRight, tvPayWay, tvRemark, tvStore);
    }
    // id still holds the value from the failed lookup. Here it becomes a resource name, so the
    // message identifies the missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
