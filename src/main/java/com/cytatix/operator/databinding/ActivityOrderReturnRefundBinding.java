/*
 * Binds the refund screen layout and holds its views. Callers either inflate
 * activity_order_return_refund through inflate, which hands the new root to bind, or call bind on
 * a view they inflated from that layout themselves. bind looks up eight child views by ID and
 * stores them in public final fields next to the LinearLayout root. If any of the eight is not
 * found, bind throws before an instance exists, so every view field of a constructed binding
 * refers to a found view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityOrderReturnRefundBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot, which returns it typed as
   * LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberEditTextView etRefundValue;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final NumberTextView tvRefundAmount;

  @NonNull
  public final BoldTextView tvRefundCurrency;

  @NonNull
  public final TextView tvSave;

  private ActivityOrderReturnRefundBinding(@NonNull LinearLayout rootView,
      @NonNull NumberEditTextView etRefundValue, @NonNull EditText etRemark,
      @NonNull LinearLayout llPayType, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvPayType, @NonNull NumberTextView tvRefundAmount,
      @NonNull BoldTextView tvRefundCurrency, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etRefundValue = etRefundValue;
    this.etRemark = etRemark;
    this.llPayType = llPayType;
    this.topBar = topBar;
    this.tvPayType = tvPayType;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundCurrency = tvRefundCurrency;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderReturnRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderReturnRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters; attaching
    // is left to the next step. When attachToParent is true the parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_order_return_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderReturnRefundBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. After a break, id still holds the ID that
    // failed, for the error message. Lookups run in field order and the first absent view ends the
    // block, so later views go unchecked.
    missingId: {
      id = R.id.et_refund_value;
      // ViewBindings.findChildViewById searches only inside root's children, so an ID on the root
      // view itself is never matched.
      NumberEditTextView etRefundValue = ViewBindings.findChildViewById(rootView, id);
      if (etRefundValue == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      NumberTextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_currency;
      BoldTextView tvRefundCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundCurrency == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the layout's root element
      // is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityOrderReturnRefundBinding((LinearLayout) rootView, etRefundValue, etRemark,
          llPayType, topBar, tvPayType, tvRefundAmount, tvRefundCurrency, tvSave);
    }
    // Example: if et_remark is absent, id still holds the et_remark ID, and getResourceName turns
    // it into the package:id/et_remark form that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
