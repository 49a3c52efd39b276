/*
 * Binds the views of the pay QR code scan layout so callers reach them as typed final fields. Both
 * inflate overloads create the layout and pass its root to bind. Bind looks up nine required
 * descendants and stops at the first absent one; otherwise it builds the one instance through the
 * private constructor. The root must be a RelativeLayout because bind casts it, and getRoot
 * returns that same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.paifa.operator.R;

public final class ActivityPayQrCodeScanBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with the concrete RelativeLayout type, which narrows the View
   * type the ViewBinding interface declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTorch;

  /**
   * findChildViewById is generic and unchecked, so a view with this id of another class fails with
   * a ClassCastException at the assignment in bind, not inside the lookup.
   */
  @NonNull
  public final DecoratedBarcodeView viewfinderView;

  private ActivityPayQrCodeScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull ConstraintLayout clTip, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvGallery, @NonNull TextView tvHint,
      @NonNull TextView tvTips, @NonNull TextView tvTorch,
      @NonNull DecoratedBarcodeView viewfinderView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clTip = clTip;
    this.ivIcon = ivIcon;
    this.rlTop = rlTop;
    this.tvGallery = tvGallery;
    this.tvHint = tvHint;
    this.tvTips = tvTips;
    this.tvTorch = tvTorch;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayQrCodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout parameters, and attaching is left to
   * addView here; attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityPayQrCodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_qr_code_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call builds a new binding over the same views, and the lookup order decides which id is
   * reported when several are missing.
   */
  @NonNull
  public static ActivityPayQrCodeScanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl_tip;
      ConstraintLayout clTip = ViewBindings.findChildViewById(rootView, id);
      if (clTip == null) {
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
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

      // The cast runs only after every lookup succeeds, so a root that is not a RelativeLayout
      // fails here with a ClassCastException.
      return new ActivityPayQrCodeScanBinding((RelativeLayout) rootView, btnBack, clTip, ivIcon,
          rlTop, tvGallery, tvHint, tvTips, tvTorch, viewfinderView);
    }
    // id still holds the id of the failed lookup, so for an absent torch text view the message
    // ends in a name of the form package:id/tv_torch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
