/*
 * Binds a RelativeLayout row with two TextViews, tv_device_name and tv_state. inflate creates the
 * row from adapter_item_bt_device and passes it to bind. bind looks up the two children by id and
 * throws with the first missing id's resource name. Otherwise it wraps the root and both views in
 * a new binding.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterItemBtDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvState;

  private AdapterItemBtDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDeviceName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvDeviceName = tvDeviceName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemBtDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemBtDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the row instead of the parent. Attaching is done separately, so
    // bind always receives the row.
    View root = inflater.inflate(R.layout.adapter_item_bt_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemBtDeviceBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw, with id still holding the lookup that failed.
    // If tv_device_name is missing, tv_state is never looked up.
    missingId: {
      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new AdapterItemBtDeviceBinding((RelativeLayout) rootView, tvDeviceName, tvState);
    }
    // A missing tv_state, for example, is reported as "Missing required view with ID:
    // <package>:id/tv_state".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
