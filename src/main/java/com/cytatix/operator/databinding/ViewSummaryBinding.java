/*
 * Binds the view_summary layout, a FrameLayout root with seven required descendants, one of them a
 * NumberTextView for tvSummaryValue. Each inflate overload inflates the layout and passes the root
 * to bind. bind looks up the seven ids in field order and leaves the labelled block at the first
 * one missing. It builds the instance only when all seven are present.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ViewSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSummary;

  /**
   * Uses the same id name as the product-list summary binding, but the lookup searches only within
   * this binding's root.
   */
  @NonNull
  public final View statisticsLine;

  @NonNull
  public final TextView tvPrivateSea;

  @NonNull
  public final TextView tvPublicSea;

  @NonNull
  public final TextView tvSummary;

  /**
   * The lookup's result type is inferred as NumberTextView, so a plain TextView at
   * tv_summary_value fails with ClassCastException at the assignment rather than with the
   * missing-view message.
   */
  @NonNull
  public final NumberTextView tvSummaryValue;

  @NonNull
  public final TextView tvViewingStatistics;

  private ViewSummaryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llSummary,
      @NonNull View statisticsLine, @NonNull TextView tvPrivateSea, @NonNull TextView tvPublicSea,
      @NonNull TextView tvSummary, @NonNull NumberTextView tvSummaryValue,
      @NonNull TextView tvViewingStatistics) {
    this.rootView = rootView;
    this.llSummary = llSummary;
    this.statisticsLine = statisticsLine;
    this.tvPrivateSea = tvPrivateSea;
    this.tvPublicSea = tvPublicSea;
    this.tvSummary = tvSummary;
    this.tvSummaryValue = tvSummaryValue;
    this.tvViewingStatistics = tvViewingStatistics;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind; a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If only tv_public_sea is absent, ll_summary, statistics_line and tv_private_sea resolve
    // first, then the break leaves id at tv_public_sea and the last three lookups are skipped.
    missingId: {
      id = R.id.ll_summary;
      LinearLayout llSummary = ViewBindings.findChildViewById(rootView, id);
      if (llSummary == null) {
        break missingId;
      }

      id = R.id.statistics_line;
      View statisticsLine = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLine == null) {
        break missingId;
      }

      id = R.id.tv_private_sea;
      TextView tvPrivateSea = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateSea == null) {
        break missingId;
      }

      id = R.id.tv_public_sea;
      TextView tvPublicSea = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicSea == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_summary_value;
      NumberTextView tvSummaryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryValue == null) {
        break missingId;
      }

      id = R.id.tv_viewing_statistics;
      TextView tvViewingStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvViewingStatistics == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all seven lookups, so a root of the wrong type fails with
      // ClassCastException only once every child is found.
      return new ViewSummaryBinding((FrameLayout) rootView, llSummary, statisticsLine, tvPrivateSea,
          tvPublicSea, tvSummary, tvSummaryValue, tvViewingStatistics);
    }
    // The exception message carries the resource name of the id from the lookup that failed, not
    // the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
