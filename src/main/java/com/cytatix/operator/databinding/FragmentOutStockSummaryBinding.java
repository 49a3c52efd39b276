/*
 * Binds the fragment_out_stock_summary layout, a FrameLayout holding a RecyclerView and a
 * TextView, into one holder whose public fields give callers both views without repeated lookups.
 * The inflate overloads create the view tree and hand its root to bind, and bind can also be
 * called directly on a root that is already inflated. Lookups run in a fixed order, and the first
 * absent view stops the process with an exception instead of a partly filled binding.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class FragmentOutStockSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSummary;

  @NonNull
  public final TextView tvNoData;

  private FragmentOutStockSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSummary, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvSummary = rvSummary;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutStockSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutStockSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than parent, so bind
    // receives the FrameLayout it casts; attachment, if asked for, happens afterwards and
    // dereferences parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_out_stock_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutStockSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.rv_summary;
      RecyclerView rvSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvSummary == null) {
        break missingId;
      }

      // Reached only when rv_summary exists, so if both views are absent the exception names
      // rv_summary, not tv_no_data.
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentOutStockSummaryBinding((FrameLayout) rootView, rvSummary, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
