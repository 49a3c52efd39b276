/*
 * Binds the view_product_list_summary layout, whose FrameLayout root has two required children,
 * statisticsLine and tvViewingStatistics. Either inflate overload ends in bind, which looks up
 * both children by id and stops at the first one missing. When both are found it returns an
 * instance that keeps the root and the two children in final fields.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ViewProductListSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View statisticsLine;

  @NonNull
  public final TextView tvViewingStatistics;

  private ViewProductListSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull View statisticsLine, @NonNull TextView tvViewingStatistics) {
    this.rootView = rootView;
    this.statisticsLine = statisticsLine;
    this.tvViewingStatistics = tvViewingStatistics;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductListSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductListSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_product_list_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductListSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // statisticsLine is sought first, so when both ids are absent the exception names
    // statistics_line.
    missingId: {
      id = R.id.statistics_line;
      View statisticsLine = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLine == null) {
        break missingId;
      }

      id = R.id.tv_viewing_statistics;
      TextView tvViewingStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvViewingStatistics == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another type gets through both lookups before
      // it fails with ClassCastException.
      return new ViewProductListSummaryBinding((FrameLayout) rootView, statisticsLine,
          tvViewingStatistics);
    }
    // The numeric id left by the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
