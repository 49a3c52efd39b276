/*
 * Binds an item layout rooted in a RelativeLayout with one ImageView, one LinearLayout and six
 * TextViews. bind resolves all eight children by ID in a fixed order before constructing anything,
 * so a returned instance carries every reference non-null. Any missing child aborts the whole
 * binding with a NullPointerException naming that child's resource.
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

import com.paifa.operator.R;

public final class ItemOfProductRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitTitle;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSale;

  private ItemOfProductRankBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProductImage, @NonNull LinearLayout ll, @NonNull TextView tvOrderCount,
      @NonNull TextView tvProductName, @NonNull TextView tvProfit,
      @NonNull TextView tvProfitTitle, @NonNull TextView tvQuantity, @NonNull TextView tvSale) {
    this.rootView = rootView;
    this.ivProductImage = ivProductImage;
    this.ll = ll;
    this.tvOrderCount = tvOrderCount;
    this.tvProductName = tvProductName;
    this.tvProfit = tvProfit;
    this.tvProfitTitle = tvProfitTitle;
    this.tvQuantity = tvQuantity;
    this.tvSale = tvSale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfProductRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfProductRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; with false passed, parent only lends layout
    // params and the addView below is the only attach.
    View root = inflater.inflate(R.layout.item_of_product_rank, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfProductRankBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its ID below.
    int id;
    // Lookups run in field order. For example, if tv_product_name and tv_sale were both absent,
    // the first three lookups succeed and the fourth breaks out with id set to tv_product_name.
    // tv_sale is never checked.
    missingId: {
      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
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

      // Reached only when all eight lookups returned a view; the root cast still throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemOfProductRankBinding((RelativeLayout) rootView, ivProductImage, ll,
          tvOrderCount, tvProductName, tvProfit, tvProfitTitle, tvQuantity, tvSale);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
