/*
 * Wraps one inflated item_of_customer_rank view tree and exposes its RelativeLayout root and ten
 * required child views as final fields. The constructor is private, so instances come only from
 * bind, either directly or through the two inflate overloads. bind looks up every child by ID and
 * either returns a fully populated binding or throws, so a caller never holds a binding with a
 * missing view. The object keeps these references unchanged after construction and holds no other
 * state.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ItemOfCustomerRankBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitTitle;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvUserName;

  private ItemOfCustomerRankBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivUserHead, @NonNull LinearLayout ll, @NonNull LinearLayout llTop,
      @NonNull TextView tvCompanyName, @NonNull TextView tvOrderCount, @NonNull TextView tvProfit,
      @NonNull TextView tvProfitTitle, @NonNull TextView tvQuantity, @NonNull TextView tvSale,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.ll = ll;
    this.llTop = llTop;
    this.tvCompanyName = tvCompanyName;
    this.tvOrderCount = tvOrderCount;
    this.tvProfit = tvProfit;
    this.tvProfitTitle = tvProfitTitle;
    this.tvQuantity = tvQuantity;
    this.tvSale = tvSale;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfCustomerRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container takes part in inflation and the root is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfCustomerRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView separately still lets parent
    // take part in inflation, while the flag alone decides attachment; with the flag true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_of_customer_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfCustomerRankBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.iv_user_head;
      // Lookups run in this fixed order and stop at the first miss. For example, if tv_order_count
      // is absent, the first four lookups succeed and id is left at R.id.tv_order_count, so the
      // message names that view.
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_title;
      TextView tvProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a RelativeLayout, even when all ten
      // children were found.
      return new ItemOfCustomerRankBinding((RelativeLayout) rootView, ivUserHead, ll, llTop,
          tvCompanyName, tvOrderCount, tvProfit, tvProfitTitle, tvQuantity, tvSale, tvUserName);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
