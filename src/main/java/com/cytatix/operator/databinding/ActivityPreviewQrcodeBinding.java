/*
 * Holds the QR-code preview layout: bind finds the change button, the image view and the action
 * bar under a RelativeLayout root and stores them in final fields. Both inflate overloads end in
 * bind, so a missing child stops construction with a NullPointerException naming its resource.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityPreviewQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnChangeQrcode;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  /**
   * Only bind calls this, with every view already found.
   */
  private ActivityPreviewQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnChangeQrcode, @NonNull ImageView ivQrcode,
      @NonNull SimpleActionBar simpleTextActionBar) {
    this.rootView = rootView;
    this.btnChangeQrcode = btnChangeQrcode;
    this.ivQrcode = ivQrcode;
    this.simpleTextActionBar = simpleTextActionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach.
   */
  @NonNull
  public static ActivityPreviewQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent by hand when attachToParent is true; a null
   * parent in that case fails at addView.
   */
  @NonNull
  public static ActivityPreviewQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries btn_change_qrcode, iv_qrcode, then simpleTextActionBar; the first null leaves id at that
   * view's id and skips to the throw.
   */
  @NonNull
  public static ActivityPreviewQrcodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_change_qrcode;
      Button btnChangeQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeQrcode == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout, else ClassCastException.
      return new ActivityPreviewQrcodeBinding((RelativeLayout) rootView, btnChangeQrcode, ivQrcode,
          simpleTextActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
