/*
 * Binds the item_of_sale_summary_title layout, whose root is a LinearLayout, to one LinearLayout
 * field and three TextView fields. Either inflate overload produces the tree and passes it to
 * bind, which checks the four required IDs in order. It builds the holder when all are present and
 * otherwise throws with the first missing resource name.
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

public final class ItemOfSaleSummaryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMonthTurnover;

  @NonNull
  public final TextView tvMonthTurnover;

  @NonNull
  public final TextView tvProfitTitle;

  @NonNull
  public final TextView tvYear;

  private ItemOfSaleSummaryTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMonthTurnover, @NonNull TextView tvMonthTurnover,
      @NonNull TextView tvProfitTitle, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.llMonthTurnover = llMonthTurnover;
    this.tvMonthTurnover = tvMonthTurnover;
    this.tvProfitTitle = tvProfitTitle;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfSaleSummaryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfSaleSummaryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: the parent only supplies layout params, and addView
    // runs after inflation when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_of_sale_summary_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSaleSummaryTitleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      LinearLayout llMonthTurnover = ViewBindings.findChildViewById(rootView, R.id.ll_month_turnover);
      if (llMonthTurnover == null) {
        id = R.id.ll_month_turnover;
        break missingId;
      }

      TextView tvMonthTurnover = ViewBindings.findChildViewById(rootView, R.id.tv_month_turnover);
      if (tvMonthTurnover == null) {
        id = R.id.tv_month_turnover;
        break missingId;
      }

      TextView tvProfitTitle = ViewBindings.findChildViewById(rootView, R.id.tv_profit_title);
      if (tvProfitTitle == null) {
        id = R.id.tv_profit_title;
        break missingId;
      }

      TextView tvYear = ViewBindings.findChildViewById(rootView, R.id.tv_year);
      if (tvYear == null) {
        id = R.id.tv_year;
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; a different root type fails here
      // only after all four lookups have succeeded.
      return new ItemOfSaleSummaryTitleBinding((LinearLayout) rootView, llMonthTurnover,
          tvMonthTurnover, tvProfitTitle, tvYear);
    }
    // If llMonthTurnover and tvYear are both missing, only ll_month_turnover is named, because its
    // check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
