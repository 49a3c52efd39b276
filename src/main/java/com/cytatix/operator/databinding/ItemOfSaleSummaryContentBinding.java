/*
 * Binds the item_of_sale_summary_content layout to typed fields: a RelativeLayout root holding one
 * LinearLayout, five NumberTextView children and one TextView child. Both inflate overloads build
 * the view tree and pass it to bind, which is the only place children are looked up. bind checks
 * each required ID in alphabetical field order. It either builds the holder or throws, naming the
 * first ID it failed to find. Every field is final and set once through the private constructor,
 * so a holder's views never change after bind returns.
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

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ItemOfSaleSummaryContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final NumberTextView tvOrderCount;

  @NonNull
  public final NumberTextView tvProfit;

  @NonNull
  public final NumberTextView tvQuantity;

  @NonNull
  public final NumberTextView tvReceivable;

  @NonNull
  public final NumberTextView tvTime;

  @NonNull
  public final TextView tvTimeUnit;

  private ItemOfSaleSummaryContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ll, @NonNull NumberTextView tvOrderCount,
      @NonNull NumberTextView tvProfit, @NonNull NumberTextView tvQuantity,
      @NonNull NumberTextView tvReceivable, @NonNull NumberTextView tvTime,
      @NonNull TextView tvTimeUnit) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvOrderCount = tvOrderCount;
    this.tvProfit = tvProfit;
    this.tvQuantity = tvQuantity;
    this.tvReceivable = tvReceivable;
    this.tvTime = tvTime;
    this.tvTimeUnit = tvTimeUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfSaleSummaryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive the root's layout params from, and
    // the returned root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfSaleSummaryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params for the root can be built from it. Attaching
    // stays false here and is done by addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_of_sale_summary_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSaleSummaryContentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      LinearLayout ll = ViewBindings.findChildViewById(rootView, R.id.ll);
      if (ll == null) {
        id = R.id.ll;
        break missingId;
      }

      // The ID must name a NumberTextView in the layout, because the generic lookup result is cast
      // to the declared type on assignment; a plain TextView there fails with ClassCastException.
      NumberTextView tvOrderCount = ViewBindings.findChildViewById(rootView, R.id.tv_order_count);
      if (tvOrderCount == null) {
        id = R.id.tv_order_count;
        break missingId;
      }

      NumberTextView tvProfit = ViewBindings.findChildViewById(rootView, R.id.tv_profit);
      if (tvProfit == null) {
        id = R.id.tv_profit;
        break missingId;
      }

      NumberTextView tvQuantity = ViewBindings.findChildViewById(rootView, R.id.tv_quantity);
      if (tvQuantity == null) {
        id = R.id.tv_quantity;
        break missingId;
      }

      NumberTextView tvReceivable = ViewBindings.findChildViewById(rootView, R.id.tv_receivable);
      if (tvReceivable == null) {
        id = R.id.tv_receivable;
        break missingId;
      }

      NumberTextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      TextView tvTimeUnit = ViewBindings.findChildViewById(rootView, R.id.tv_time_unit);
      if (tvTimeUnit == null) {
        id = R.id.tv_time_unit;
        break missingId;
      }

      return new ItemOfSaleSummaryContentBinding((RelativeLayout) rootView, ll, tvOrderCount,
          tvProfit, tvQuantity, tvReceivable, tvTime, tvTimeUnit);
    }
    // Only one ID is reported: if tv_profit and tv_time are both absent, the checks stop at
    // tv_profit and the message names just that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
