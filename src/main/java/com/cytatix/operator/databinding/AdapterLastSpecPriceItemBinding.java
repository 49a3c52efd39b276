/*
 * Binds the adapter_last_spec_price_item layout, which has a LinearLayout root and three required
 * text views. inflate creates the tree and passes it to bind. bind finds tv_last_spec,
 * tv_last_spec_time and tv_spec_name in that order. It builds the binding only when all three
 * exist and otherwise throws with the resource name of the first one absent.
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

import com.paifa.operator.R;

public final class AdapterLastSpecPriceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLastSpec;

  @NonNull
  public final TextView tvLastSpecTime;

  @NonNull
  public final TextView tvSpecName;

  private AdapterLastSpecPriceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLastSpec, @NonNull TextView tvLastSpecTime,
      @NonNull TextView tvSpecName) {
    this.rootView = rootView;
    this.tvLastSpec = tvLastSpec;
    this.tvLastSpecTime = tvLastSpecTime;
    this.tvSpecName = tvSpecName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLastSpecPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLastSpecPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_last_spec_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLastSpecPriceItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID so it can be reported.
    int id;
    // tv_last_spec and tv_last_spec_time are distinct IDs with separate null checks; finding one
    // says nothing about the other.
    missingId: {
      id = R.id.tv_last_spec;
      TextView tvLastSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSpec == null) {
        break missingId;
      }

      id = R.id.tv_last_spec_time;
      TextView tvLastSpecTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSpecTime == null) {
        break missingId;
      }

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      // The cast follows all three lookups, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new AdapterLastSpecPriceItemBinding((LinearLayout) rootView, tvLastSpec,
          tvLastSpecTime, tvSpecName);
    }
    // Reached only through a break; id then names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
