/*
 * Binds the popupwindow_black_window layout: a ConstraintLayout root, a TriangleView found under
 * R.id.arrow and a FrameLayout found under R.id.fl_content. bind looks these up in order and
 * throws with the resource name of the first one that is absent. clRoot is not searched for; it is
 * the root itself.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.TriangleView;
import com.paifa.operator.R;

public final class PopupwindowBlackWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TriangleView arrow;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flContent;

  private PopupwindowBlackWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TriangleView arrow, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.clRoot = clRoot;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowBlackWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowBlackWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_black_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowBlackWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.arrow;
      TriangleView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // clRoot is a cast of rootView, so clRoot and getRoot() refer to the same ConstraintLayout.
      // The cast sits between the two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException after arrow is found and before fl_content is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // If arrow was found but fl_content is missing, id is R.id.fl_content at the break and the
      // message names fl_content.
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      return new PopupwindowBlackWindowBinding((ConstraintLayout) rootView, arrow, clRoot,
          flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
