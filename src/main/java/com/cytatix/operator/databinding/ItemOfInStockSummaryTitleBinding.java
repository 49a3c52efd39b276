/*
 * Gives typed access to the item_of_in_stock_summary_title layout. inflate builds the
 * LinearLayout-rooted tree and hands it to bind, which looks up one LinearLayout and two TextViews
 * and returns them together. No state is kept beyond these final view references.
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

public final class ItemOfInStockSummaryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMonthTurnover;

  @NonNull
  public final TextView tvMonthTurnover;

  @NonNull
  public final TextView tvYear;

  private ItemOfInStockSummaryTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMonthTurnover, @NonNull TextView tvMonthTurnover,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.llMonthTurnover = llMonthTurnover;
    this.tvMonthTurnover = tvMonthTurnover;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfInStockSummaryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes a null parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfInStockSummaryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means the root is added at most once.
    // When attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_of_in_stock_summary_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfInStockSummaryTitleBinding bind(@NonNull View rootView) {
    // Leaves the labelled block with the id of the first missing view.
    int id;
    missingId: {
      // The order is ll_month_turnover, tv_month_turnover, tv_year; the exception reports the
      // first of these that the layout lacks.
      id = R.id.ll_month_turnover;
      LinearLayout llMonthTurnover = ViewBindings.findChildViewById(rootView, id);
      if (llMonthTurnover == null) {
        break missingId;
      }

      id = R.id.tv_month_turnover;
      TextView tvMonthTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTurnover == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a LinearLayout fails this
      // cast.
      return new ItemOfInStockSummaryTitleBinding((LinearLayout) rootView, llMonthTurnover,
          tvMonthTurnover, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
