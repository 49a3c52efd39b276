/*
 * Binds a row whose root is a SwipeMenuLayout containing two TextViews, tv_barcode and tv_del. The
 * root is taken by cast as swipeLayout, while the two text views are looked up by id. bind throws
 * with the resource name of the first one that is missing. inflate creates the row from
 * adapter_item_barcode and routes it through bind.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class AdapterItemBarcodeBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * This is the same object as rootView and getRoot(), exposed under its layout name.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvDel;

  private AdapterItemBarcodeBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvBarcode,
      @NonNull TextView tvDel) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.tvBarcode = tvBarcode;
    this.tvDel = tvDel;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflated SwipeMenuLayout is returned instead of the parent. Attaching is
    // done by hand, so the cast in bind sees the right view.
    View root = inflater.inflate(R.layout.adapter_item_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemBarcodeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The swipe layout is the root itself, so it is cast instead of looked up and cannot trigger
      // the missing-view error. A root of another class throws ClassCastException here, before any
      // lookup runs.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_barcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_del;
      // This is reached only after tv_barcode was found. If tv_del is absent, id now holds
      // R.id.tv_del and that name is the one reported.
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      return new AdapterItemBarcodeBinding((SwipeMenuLayout) rootView, swipeLayout, tvBarcode,
          tvDel);
    }
    // The resource name, such as "<package>:id/tv_barcode", is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
