/*
 * Wraps an inflated item_of_debt_order_title tree with a LinearLayout root and two required
 * TextViews. bind resolves both by ID and throws naming the first one missing, while inflate
 * creates the tree and delegates to bind.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfDebtOrderTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChooseThisMonth;

  @NonNull
  public final TextView tvDate;

  private ItemOfDebtOrderTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChooseThisMonth, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvChooseThisMonth = tvChooseThisMonth;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfDebtOrderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfDebtOrderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent takes part in inflation, and addView runs only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_debt_order_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfDebtOrderTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_choose_this_month is checked first, so if both views are absent, the message names only
      // tv_choose_this_month.
      id = R.id.tv_choose_this_month;
      TextView tvChooseThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseThisMonth == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemOfDebtOrderTitleBinding((LinearLayout) rootView, tvChooseThisMonth, tvDate);
    }
    // getResourceName gives the readable name of whichever ID caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
