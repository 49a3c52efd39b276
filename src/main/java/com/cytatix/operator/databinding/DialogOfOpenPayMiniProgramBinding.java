/*
 * Binds the dialog_of_open_pay_mini_program layout, holding its close and flower-code images under
 * a FrameLayout root. inflate creates the root and passes it to bind, which finds both images by
 * id and throws naming the first one missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class DialogOfOpenPayMiniProgramBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlowerCode;

  private DialogOfOpenPayMiniProgramBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivFlowerCode) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFlowerCode = ivFlowerCode;
  }

  /**
   * Returns the root typed as FrameLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfOpenPayMiniProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent only sets layout params, and attachToParent true needs a
   * non-null parent for addView.
   */
  @NonNull
  public static DialogOfOpenPayMiniProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_of_open_pay_mini_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so if both images were missing the message names iv_close, which
   * is checked first.
   */
  @NonNull
  public static DialogOfOpenPayMiniProgramBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_flower_code;
      ImageView ivFlowerCode = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerCode == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new DialogOfOpenPayMiniProgramBinding((FrameLayout) rootView, ivClose, ivFlowerCode);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
