/*
 * Wraps the fragment_wifi_printer layout so callers reach its ListView and TextView through typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each required child by ID and stops with an exception at the first one
 * that is absent. bind can also be called directly on a root that was inflated elsewhere.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class FragmentWifiPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvPrinters;

  @NonNull
  public final TextView tvConnectedDevice;

  private FragmentWifiPrinterBinding(@NonNull LinearLayout rootView, @NonNull ListView lvPrinters,
      @NonNull TextView tvConnectedDevice) {
    this.rootView = rootView;
    this.lvPrinters = lvPrinters;
    this.tvConnectedDevice = tvConnectedDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // deferred to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wifi_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiPrinterBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.lv_printers;
      ListView lvPrinters = ViewBindings.findChildViewById(rootView, id);
      if (lvPrinters == null) {
        break missingId;
      }

      id = R.id.tv_connected_device;
      TextView tvConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedDevice == null) {
        break missingId;
      }

      return new FragmentWifiPrinterBinding((LinearLayout) rootView, lvPrinters,
          tvConnectedDevice);
    }
    // id still holds the lookup that failed, so the message names exactly that view, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
