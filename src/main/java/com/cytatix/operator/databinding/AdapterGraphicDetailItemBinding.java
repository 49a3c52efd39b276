/*
 * Binds the image item layout: a RelativeLayout with an image and delete, down and up icons. bind
 * resolves the four children by id. It then records the root under a second name, root, so the
 * holder exposes the same RelativeLayout both through getRoot() and as a public field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class AdapterGraphicDetailItemBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView iv;

  @NonNull public final ImageView ivDel;

  @NonNull public final ImageView ivDown;

  @NonNull public final ImageView ivUp;

  /**
   * Same object as rootView. It is set from the cast in bind rather than from a lookup by id.
   */
  @NonNull public final RelativeLayout root;

  private AdapterGraphicDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivDel, @NonNull ImageView ivDown, @NonNull ImageView ivUp,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDel = ivDel;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGraphicDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGraphicDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_graphic_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGraphicDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The view with id iv is checked first. If it is absent, id stays R.id.iv and the three
      // icons after it are not searched.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      // No null check is needed because rootView is a non-null parameter; only its type matters. A
      // root that is not a RelativeLayout throws ClassCastException here, before the constructor
      // runs.
      RelativeLayout root = (RelativeLayout) rootView;

      return new AdapterGraphicDetailItemBinding((RelativeLayout) rootView, iv, ivDel, ivDown, ivUp,
          root);
    }
    // Runs only after a break, turning the failed numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
