/*
 * Binds the item_of_flow_detail_payment layout to typed fields: one arrow image and six text views
 * under a LinearLayout root. Callers use one of the inflate overloads, which build the view tree
 * and pass it to bind. They may instead call bind on a view they already hold. bind resolves every
 * child by id, then either returns a fully filled instance or throws an exception naming the first
 * id it could not find.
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

import com.paifa.operator.R;

public final class ItemOfFlowDetailPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvCopyOrder;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerText;

  @NonNull
  public final TextView tvDetailNum;

  @NonNull
  public final TextView tvParticular;

  @NonNull
  public final TextView tvPayment;

  private ItemOfFlowDetailPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvCopyOrder, @NonNull TextView tvCustomer,
      @NonNull TextView tvCustomerText, @NonNull TextView tvDetailNum,
      @NonNull TextView tvParticular, @NonNull TextView tvPayment) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvCopyOrder = tvCopyOrder;
    this.tvCustomer = tvCustomer;
    this.tvCustomerText = tvCustomerText;
    this.tvDetailNum = tvDetailNum;
    this.tvParticular = tvParticular;
    this.tvPayment = tvPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfFlowDetailPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfFlowDetailPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // layout params for the root, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.item_of_flow_detail_payment, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfFlowDetailPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. A null result breaks out with id still
    // naming that view. For example, if iv_arrow and tv_copy_order are found but tv_customer is
    // not, the third check breaks and the message names tv_customer. Only the first missing id in
    // this order is reported.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_copy_order;
      TextView tvCopyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrder == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_customer_text;
      TextView tvCustomerText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerText == null) {
        break missingId;
      }

      id = R.id.tv_detail_num;
      TextView tvDetailNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailNum == null) {
        break missingId;
      }

      id = R.id.tv_particular;
      TextView tvParticular = ViewBindings.findChildViewById(rootView, id);
      if (tvParticular == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast fails with ClassCastException if the
      // given root is not a LinearLayout.
      return new ItemOfFlowDetailPaymentBinding((LinearLayout) rootView, ivArrow, tvCopyOrder,
          tvCustomer, tvCustomerText, tvDetailNum, tvParticular, tvPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
