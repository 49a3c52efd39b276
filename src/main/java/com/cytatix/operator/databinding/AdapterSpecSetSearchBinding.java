/*
 * Binds the adapter_spec_set_search layout, a ConstraintLayout root whose only required child is
 * the tv_spec_name text view. Both inflate overloads funnel into bind, which also works on a root
 * view that was inflated elsewhere.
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

import com.paifa.operator.R;

public final class AdapterSpecSetSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSpecName;

  private AdapterSpecSetSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSpecName) {
    this.rootView = rootView;
    this.tvSpecName = tvSpecName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSpecSetSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSpecSetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent provide layout params without adopting the
    // view. A true attachToParent then adds it manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_spec_set_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSpecSetSearchBinding bind(@NonNull View rootView) {
    int id = R.id.tv_spec_name;
    TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
    if (tvSpecName == null) {
      // getResourceName turns the numeric id into its package:id/tv_spec_name form, so the
      // exception names the absent view instead of printing an integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the layout root to be a ConstraintLayout, otherwise ClassCastException is
    // thrown.
    return new AdapterSpecSetSearchBinding((ConstraintLayout) rootView, tvSpecName);
  }
}
