/*
 * Wraps the nine required child views of the dialog_filter_right_time layout: a LinearLayout, four
 * FrameLayouts under the start and end date IDs, two TextViews, a BoldTextView and a plain View.
 * Both inflate overloads inflate the layout without letting the inflater attach it and hand the
 * root to bind. bind resolves each ID below the root in order and passes the results to the
 * private constructor. If an ID is not found, it throws a NullPointerException naming the first
 * one.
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

import com.cytatix.operator.widget.BoldTextView;
import com.paifa.operator.R;

public final class DialogFilterRightTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * lyEndDate and lyEndDateWrap are both bound as FrameLayout, so each ID must sit on a
   * FrameLayout or subclass in the layout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout lyEndDate;

  @NonNull
  public final FrameLayout lyEndDateWrap;

  @NonNull
  public final FrameLayout lyStartDate;

  @NonNull
  public final FrameLayout lyStartDateWrap;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Called only from bind after all nine views were found, so no field ever holds null.
   */
  private DialogFilterRightTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull FrameLayout lyEndDate,
      @NonNull FrameLayout lyEndDateWrap, @NonNull FrameLayout lyStartDate,
      @NonNull FrameLayout lyStartDateWrap, @NonNull TextView tvClear, @NonNull TextView tvConfirm,
      @NonNull BoldTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.lyEndDate = lyEndDate;
    this.lyEndDateWrap = lyEndDateWrap;
    this.lyStartDate = lyStartDate;
    this.lyStartDateWrap = lyStartDateWrap;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterRightTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterRightTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a true attachToParent is handled by addView and
    // needs a non-null parent, or a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.dialog_filter_right_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterRightTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so at any break it names the failed view. If
    // ly_start_date is missing, the four IDs before it were found and none after it were tried.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ly_end_date;
      FrameLayout lyEndDate = ViewBindings.findChildViewById(rootView, id);
      if (lyEndDate == null) {
        break missingId;
      }

      id = R.id.ly_end_date_wrap;
      FrameLayout lyEndDateWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyEndDateWrap == null) {
        break missingId;
      }

      id = R.id.ly_start_date;
      FrameLayout lyStartDate = ViewBindings.findChildViewById(rootView, id);
      if (lyStartDate == null) {
        break missingId;
      }

      id = R.id.ly_start_date_wrap;
      FrameLayout lyStartDateWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyStartDateWrap == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws a ClassCastException here
      // even with every child present.
      return new DialogFilterRightTimeBinding((LinearLayout) rootView, llBottom, lyEndDate,
          lyEndDateWrap, lyStartDate, lyStartDateWrap, tvClear, tvConfirm, tvTitle, view);
    }
    // getResourceName renders the failed ID as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
