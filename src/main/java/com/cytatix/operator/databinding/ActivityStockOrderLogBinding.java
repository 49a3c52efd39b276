/*
 * Binds the stock-order-log layout to typed references. inflate builds the view tree and passes
 * its root to bind, which looks up the two children fl_order_log and top_bar. It constructs the
 * instance only when both are present and otherwise throws, naming the first missing id. The
 * private constructor keeps both public fields non-null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.CommonTabActionBar;
import com.paifa.operator.R;

public final class ActivityStockOrderLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOrderLog;

  @NonNull
  public final CommonTabActionBar topBar;

  private ActivityStockOrderLogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOrderLog, @NonNull CommonTabActionBar topBar) {
    this.rootView = rootView;
    this.flOrderLog = flOrderLog;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockOrderLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockOrderLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the root by hand keeps the returned view the
    // layout's own root rather than the parent. Passing attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_stock_order_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockOrderLogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_order_log;
      FrameLayout flOrderLog = ViewBindings.findChildViewById(rootView, id);
      if (flOrderLog == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Here top_bar is cast to CommonTabActionBar, so a root whose top_bar is another class
      // throws ClassCastException on this assignment.
      CommonTabActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityStockOrderLogBinding((LinearLayout) rootView, flOrderLog, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
