/*
 * Binds the fragment_bt_printer layout. The inflate methods inflate it and call bind, which looks
 * up the list view and the connected device text by id, then either builds the instance or throws,
 * naming the first view that is absent.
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

public final class FragmentBtPrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvPrinters;

  @NonNull
  public final TextView tvConnectedDevice;

  private FragmentBtPrinterBinding(@NonNull LinearLayout rootView, @NonNull ListView lvPrinters,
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
  public static FragmentBtPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBtPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root. When
    // attachToParent is true, the caller must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_bt_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBtPrinterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names the view that is missing.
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

      // The cast requires the layout's top element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new FragmentBtPrinterBinding((LinearLayout) rootView, lvPrinters, tvConnectedDevice);
    }
    // id holds whichever lookup failed. For example, it is R.id.tv_connected_device when the list
    // was found but the label was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
