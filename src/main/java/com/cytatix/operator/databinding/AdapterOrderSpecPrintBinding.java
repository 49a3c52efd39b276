/*
 * Wraps one inflated adapter_order_spec_print row, holding its LinearLayout root plus the
 * AddSubEditView and the spec-name TextView so callers reach them without repeated lookups. Either
 * inflate overload creates the row and hands it to bind, or a caller passes an already inflated
 * view straight to bind. bind is the only path to an instance because the constructor is private.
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

import com.cytatix.operator.widget.AddSubEditView;
import com.paifa.operator.R;

public final class AdapterOrderSpecPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddSubEditView addSubView;

  @NonNull
  public final TextView tvSpecName;

  private AdapterOrderSpecPrintBinding(@NonNull LinearLayout rootView,
      @NonNull AddSubEditView addSubView, @NonNull TextView tvSpecName) {
    this.rootView = rootView;
    this.addSubView = addSubView;
    this.tvSpecName = tvSpecName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderSpecPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderSpecPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters while
    // still returning the row itself. When attachToParent is true, parent must be non-null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.adapter_order_spec_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderSpecPrintBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.add_sub_view;
      AddSubEditView addSubView = ViewBindings.findChildViewById(rootView, id);
      if (addSubView == null) {
        break missingId;
      }

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view message.
      return new AdapterOrderSpecPrintBinding((LinearLayout) rootView, addSubView, tvSpecName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
