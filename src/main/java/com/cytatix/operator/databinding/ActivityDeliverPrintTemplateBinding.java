/*
 * Binds the activity_deliver_print_template layout: a ConstraintLayout root holding a
 * RecyclerView, a SimpleActionBar and two TextViews. inflate produces the view tree and forwards
 * it to bind, which resolves all four children by id and builds the object. If one cannot be
 * found, no binding is made and a NullPointerException names the view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityDeliverPrintTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * listView and topBar use the same ids as the delivery detail layout. Lookups are confined to
   * the rootView given to bind, so each binding resolves its own views.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tv100100;

  @NonNull
  public final TextView tv6080;

  private ActivityDeliverPrintTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView, @NonNull SimpleActionBar topBar, @NonNull TextView tv100100,
      @NonNull TextView tv6080) {
    this.rootView = rootView;
    this.listView = listView;
    this.topBar = topBar;
    this.tv100100 = tv100100;
    this.tv6080 = tv6080;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliverPrintTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliverPrintTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_deliver_print_template, parent, false);
    // When attaching, the view is added with the params built for parent during inflation; without
    // attaching, the caller decides where the view goes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliverPrintTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id appears in the error when several views are
      // missing; list_view is checked first.
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_100_100;
      TextView tv100100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100100 == null) {
        break missingId;
      }

      id = R.id.tv_60_80;
      TextView tv6080 = ViewBindings.findChildViewById(rootView, id);
      if (tv6080 == null) {
        break missingId;
      }

      // Reached only after all four lookups returned a view; the cast assumes the bound root is a
      // ConstraintLayout.
      return new ActivityDeliverPrintTemplateBinding((ConstraintLayout) rootView, listView, topBar,
          tv100100, tv6080);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
