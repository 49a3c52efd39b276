/*
 * Gives typed access to the settlement detail header layout: a LinearLayout root with a show-more
 * row and icon, a settlement RecyclerView, a money figure, an order total, refund tips and a
 * show-more label. inflate turns the layout into views and hands the root to bind. bind looks up
 * the seven children in a fixed order and builds the holder only when every one is present. The
 * first absent id ends the lookup and is reported in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class AdapterHeadSettleDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the same LinearLayout that bind was given.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivShowMore1;

  @NonNull public final LinearLayout llShowMore1;

  @NonNull public final RecyclerView rvSettle;

  @NonNull public final NumberTextView tvMoney;

  @NonNull public final BoldTextView tvOrderTotal;

  @NonNull public final TextView tvRefundTips;

  @NonNull public final TextView tvShowMore1;

  /**
   * Private, so bind is the only way to build one, and every field has been checked non-null
   * first.
   */
  private AdapterHeadSettleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShowMore1, @NonNull LinearLayout llShowMore1,
      @NonNull RecyclerView rvSettle, @NonNull NumberTextView tvMoney,
      @NonNull BoldTextView tvOrderTotal, @NonNull TextView tvRefundTips,
      @NonNull TextView tvShowMore1) {
    this.rootView = rootView;
    this.ivShowMore1 = ivShowMore1;
    this.llShowMore1 = llShowMore1;
    this.rvSettle = rvSettle;
    this.tvMoney = tvMoney;
    this.tvOrderTotal = tvOrderTotal;
    this.tvRefundTips = tvRefundTips;
    this.tvShowMore1 = tvShowMore1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHeadSettleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding with no parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHeadSettleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false sizes the root for that parent but returns the
    // root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.adapter_head_settle_detail, parent, false);
    // addView is called directly on parent, so a null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHeadSettleDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the current lookup. For example, with iv_show_more1, ll_show_more1 and rv_settle
    // present but tv_money absent, id is R.id.tv_money at the throw, and the last three lookups
    // never run.
    missingId: {
      id = R.id.iv_show_more1;
      ImageView ivShowMore1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore1 == null) {
        break missingId;
      }

      id = R.id.ll_show_more1;
      LinearLayout llShowMore1 = ViewBindings.findChildViewById(rootView, id);
      if (llShowMore1 == null) {
        break missingId;
      }

      id = R.id.rv_settle;
      RecyclerView rvSettle = ViewBindings.findChildViewById(rootView, id);
      if (rvSettle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // The lookup matches by id only, so the layout must place a NumberTextView (or a subclass of
      // it) at tv_money. Any other type fails with ClassCastException at this assignment.
      NumberTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_total;
      BoldTextView tvOrderTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotal == null) {
        break missingId;
      }

      id = R.id.tv_refund_tips;
      TextView tvRefundTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTips == null) {
        break missingId;
      }

      id = R.id.tv_show_more1;
      TextView tvShowMore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore1 == null) {
        break missingId;
      }

      // Several arguments share a type, such as the two TextViews, so their positions must match
      // the constructor's parameters exactly.
      return new AdapterHeadSettleDetailBinding((LinearLayout) rootView, ivShowMore1, llShowMore1,
          rvSettle, tvMoney, tvOrderTotal, tvRefundTips, tvShowMore1);
    }
    // Reached only after a break, converting the failed id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
