/*
 * Binds a filter item used for comparison: a ConstraintLayout root holding a BoldTextView title,
 * two subtitles, an options text and a no-sales text, all taken from adapter_filter_item_compare.
 * Both inflate overloads end in bind, which resolves the five children by id. The binding is built
 * only once all five are present; a missing one aborts bind with a NullPointerException that
 * carries its resource name.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.paifa.operator.R;

public final class AdapterFilterItemCompareBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNoSales;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvSubTitle2;

  @NonNull
  public final BoldTextView tvTitle;

  private AdapterFilterItemCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNoSales, @NonNull TextView tvOptions, @NonNull TextView tvSubTitle1,
      @NonNull TextView tvSubTitle2, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvNoSales = tvNoSales;
    this.tvOptions = tvOptions;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFilterItemCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is inflated standalone and left unattached, so the caller adds
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFilterItemCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_filter_item_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFilterItemCompareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order tv_no_sales, tv_options, tv_sub_title1, tv_sub_title2, tv_title.
      // For example, with tv_options and tv_title both absent, the first break happens at
      // tv_options and only that name appears in the message.
      id = R.id.tv_no_sales;
      TextView tvNoSales = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSales == null) {
        break missingId;
      }

      id = R.id.tv_options;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tv_sub_title1;
      TextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title2;
      TextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. If bind is called on another
      // root type, it throws ClassCastException only after all five lookups succeed.
      return new AdapterFilterItemCompareBinding((ConstraintLayout) rootView, tvNoSales, tvOptions,
          tvSubTitle1, tvSubTitle2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
