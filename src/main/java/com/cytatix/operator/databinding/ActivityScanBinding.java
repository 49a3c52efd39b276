/*
 * Binds the scan screen layout. inflate creates the view tree from the layout resource, bind finds
 * six required children by id, and the private constructor stores them with the RelativeLayout
 * root. A missing id stops bind with an exception naming that id, so a returned binding always
 * holds all six views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.paifa.operator.R;

/**
 * Instances exist only through bind; the fields are final and set once.
 */
public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTorch;

  /**
   * The only field of a library type, DecoratedBarcodeView from the journeyapps barcode scanner
   * package; bind looks it up the same way as the platform views.
   */
  @NonNull
  public final DecoratedBarcodeView viewfinderView;

  private ActivityScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvGallery, @NonNull TextView tvHint,
      @NonNull TextView tvTorch, @NonNull DecoratedBarcodeView viewfinderView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rlTop = rlTop;
    this.tvGallery = tvGallery;
    this.tvHint = tvHint;
    this.tvTorch = tvTorch;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that bind receives the inflated root, not the parent. Attaching,
    // when requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups follow this order, so when several ids are missing the message names the earliest,
      // for example btn_back before viewfinder_view.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_torch;
      TextView tvTorch = ViewBindings.findChildViewById(rootView, id);
      if (tvTorch == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      DecoratedBarcodeView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six children have been found.
      return new ActivityScanBinding((RelativeLayout) rootView, btnBack, rlTop, tvGallery, tvHint,
          tvTorch, viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
