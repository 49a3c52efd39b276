/*
 * Binds the dialog_menu_bottom layout, whose root is a ConstraintLayout, to an indicator row, a
 * cancel text, a divider view and an AdaptiveHeightViewPager. Either inflate overload inflates the
 * layout and then calls bind, which callers can also use directly on an existing root. Bind checks
 * the four children in a fixed order and builds the holder only if every one is present. Otherwise
 * it throws with the name of the first one missing, and the fields never change once set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.AdaptiveHeightViewPager;
import com.paifa.operator.R;

public final class DialogMenuBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * llIndicator is a LinearLayout, so callers can add or remove child views in it as needed.
   */
  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewLine;

  /**
   * The view under view_pager must be an AdaptiveHeightViewPager; a view of another class with
   * that id fails the cast at lookup.
   */
  @NonNull
  public final AdaptiveHeightViewPager viewPager;

  private DialogMenuBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llIndicator, @NonNull TextView tvCancel, @NonNull View viewLine,
      @NonNull AdaptiveHeightViewPager viewPager) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
    this.tvCancel = tvCancel;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation pick fitting layout params without attaching; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_menu_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMenuBottomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The search runs ll_indicator, tv_cancel, view_line, view_pager; if view_line is missing, id
    // holds R.id.view_line at the break and view_pager is never searched.
    missingId: {
      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      AdaptiveHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching getRoot's return type; any other root throws
      // ClassCastException here.
      return new DialogMenuBottomBinding((ConstraintLayout) rootView, llIndicator, tvCancel,
          viewLine, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
