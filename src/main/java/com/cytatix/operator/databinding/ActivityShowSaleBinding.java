/*
 * Binds the activity_show_sale layout to typed public fields: a LinearLayout root holding three
 * ImageViews, three LinearLayouts and a SimpleActionBar. Both inflate overloads reach bind, which
 * resolves the seven children by id in a fixed order. It builds the binding only when all seven
 * are found; otherwise it throws, naming the first absent id. The fields are final and set once in
 * the private constructor, so a binding always refers to the views of the tree it was bound from.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityShowSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBlank;

  @NonNull
  public final ImageView ivDisplaySales;

  @NonNull
  public final ImageView ivDisplayTimes;

  @NonNull
  public final LinearLayout llBlank;

  @NonNull
  public final LinearLayout llDisplaySales;

  @NonNull
  public final LinearLayout llDisplayTimes;

  @NonNull
  public final SimpleActionBar topBar;

  private ActivityShowSaleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBlank,
      @NonNull ImageView ivDisplaySales, @NonNull ImageView ivDisplayTimes,
      @NonNull LinearLayout llBlank, @NonNull LinearLayout llDisplaySales,
      @NonNull LinearLayout llDisplayTimes, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.ivBlank = ivBlank;
    this.ivDisplaySales = ivDisplaySales;
    this.ivDisplayTimes = ivDisplayTimes;
    this.llBlank = llBlank;
    this.llDisplaySales = llDisplaySales;
    this.llDisplayTimes = llDisplayTimes;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ attributes are not turned into layout parameters by
    // any container, and the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_sale, parent, false);
    if (attachToParent) {
      // This runs only after inflation, so with attachToParent true a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowSaleBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.iv_blank;
      // The search covers views below rootView, so the root itself cannot satisfy any of these
      // ids.
      ImageView ivBlank = ViewBindings.findChildViewById(rootView, id);
      if (ivBlank == null) {
        break missingId;
      }

      id = R.id.iv_display_sales;
      ImageView ivDisplaySales = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplaySales == null) {
        break missingId;
      }

      id = R.id.iv_display_times;
      ImageView ivDisplayTimes = ViewBindings.findChildViewById(rootView, id);
      if (ivDisplayTimes == null) {
        break missingId;
      }

      id = R.id.ll_blank;
      LinearLayout llBlank = ViewBindings.findChildViewById(rootView, id);
      if (llBlank == null) {
        break missingId;
      }

      id = R.id.ll_display_sales;
      LinearLayout llDisplaySales = ViewBindings.findChildViewById(rootView, id);
      if (llDisplaySales == null) {
        break missingId;
      }

      id = R.id.ll_display_times;
      LinearLayout llDisplayTimes = ViewBindings.findChildViewById(rootView, id);
      if (llDisplayTimes == null) {
        break missingId;
      }

      // top_bar is checked last, so when it and an earlier view are both absent, only the earlier
      // id is reported.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityShowSaleBinding((LinearLayout) rootView, ivBlank, ivDisplaySales,
          ivDisplayTimes, llBlank, llDisplaySales, llDisplayTimes, topBar);
    }
    // getResourceName gives the qualified package:type/entry name, so the message shows a readable
    // id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
