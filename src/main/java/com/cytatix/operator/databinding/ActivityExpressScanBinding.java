/*
 * Binds the express scan layout, whose RelativeLayout root holds two ImageViews, a nested
 * RelativeLayout, four TextViews and a DecoratedBarcodeView from the journeyapps barcode scanner
 * library. inflate builds the tree from R.layout.activity_express_scan and passes it to bind,
 * which resolves eight children by id one after another and stops at the first that is absent.
 * After a successful bind, the object's fields stay fixed for its lifetime and point into the same
 * tree returned by getRoot, so callers can keep the binding instead of calling findViewById again.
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

public final class ActivityExpressScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvTorch;

  /**
   * The scanner view is looked up last, so if several ids are absent the error names an earlier
   * one, not this one.
   */
  @NonNull
  public final DecoratedBarcodeView viewfinderView;

  private ActivityExpressScanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout rlTop, @NonNull TextView tvGallery,
      @NonNull TextView tvHint, @NonNull TextView tvInput, @NonNull TextView tvTorch,
      @NonNull DecoratedBarcodeView viewfinderView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivIcon = ivIcon;
    this.rlTop = rlTop;
    this.tvGallery = tvGallery;
    this.tvHint = tvHint;
    this.tvInput = tvInput;
    this.tvTorch = tvTorch;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpressScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's root view rather than
    // parent, which is the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_express_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpressScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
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

      return new ActivityExpressScanBinding((RelativeLayout) rootView, btnBack, ivIcon, rlTop,
          tvGallery, tvHint, tvInput, tvTorch, viewfinderView);
    }
    // Reached only by a break; getResourceName turns the int id into its package:type/entry
    // resource name, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
