/*
 * Binds the item_of_salesman_rank layout, rooted in a RelativeLayout, to a RoundedImageView, two
 * LinearLayouts and six TextViews. The inflate overloads create the tree and hand it to bind,
 * which runs nine ID lookups in alphabetical field order. bind returns a holder only when every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first missing ID. All
 * view fields are final and filled once by the private constructor.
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

public final class ItemOfSalesmanRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llTop;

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

  private ItemOfSalesmanRankBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivUserHead, @NonNull LinearLayout ll, @NonNull LinearLayout llTop,
      @NonNull TextView tvOrderCount, @NonNull TextView tvProfit, @NonNull TextView tvProfitTitle,
      @NonNull TextView tvQuantity, @NonNull TextView tvSale, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserHead = ivUserHead;
    this.ll = ll;
    this.llTop = llTop;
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
  public static ItemOfSalesmanRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not generated from one, and the caller must
    // attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfSalesmanRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent without adding it. addView below does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_of_salesman_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSalesmanRankBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Lookups search only inside rootView, so an ID such as tv_order_count, which the sale
      // summary content item also uses, resolves to this item's child alone.
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, R.id.iv_user_head);
      if (ivUserHead == null) {
        id = R.id.iv_user_head;
        break missingId;
      }

      LinearLayout ll = ViewBindings.findChildViewById(rootView, R.id.ll);
      if (ll == null) {
        id = R.id.ll;
        break missingId;
      }

      LinearLayout llTop = ViewBindings.findChildViewById(rootView, R.id.ll_top);
      if (llTop == null) {
        id = R.id.ll_top;
        break missingId;
      }

      // The sale summary content item binds this ID as a NumberTextView, but here the declared
      // type is TextView, so any TextView or subclass in the layout is accepted.
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, R.id.tv_order_count);
      if (tvOrderCount == null) {
        id = R.id.tv_order_count;
        break missingId;
      }

      TextView tvProfit = ViewBindings.findChildViewById(rootView, R.id.tv_profit);
      if (tvProfit == null) {
        id = R.id.tv_profit;
        break missingId;
      }

      TextView tvProfitTitle = ViewBindings.findChildViewById(rootView, R.id.tv_profit_title);
      if (tvProfitTitle == null) {
        id = R.id.tv_profit_title;
        break missingId;
      }

      TextView tvQuantity = ViewBindings.findChildViewById(rootView, R.id.tv_quantity);
      if (tvQuantity == null) {
        id = R.id.tv_quantity;
        break missingId;
      }

      TextView tvSale = ViewBindings.findChildViewById(rootView, R.id.tv_sale);
      if (tvSale == null) {
        id = R.id.tv_sale;
        break missingId;
      }

      TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tv_user_name);
      if (tvUserName == null) {
        id = R.id.tv_user_name;
        break missingId;
      }

      // The cast needs a RelativeLayout root; it runs after all nine lookups, so a missing child
      // is reported before a wrong root type.
      return new ItemOfSalesmanRankBinding((RelativeLayout) rootView, ivUserHead, ll, llTop,
          tvOrderCount, tvProfit, tvProfitTitle, tvQuantity, tvSale, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
