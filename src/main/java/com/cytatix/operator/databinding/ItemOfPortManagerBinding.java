/*
 * Holds typed references to the eight views of one port-manager list item: the root, the ll_port
 * container, an arrow image and six text fields. Callers get an instance only through bind, either
 * directly on an existing view or through an inflate overload that first inflates
 * R.layout.item_of_port_manager. Bind looks up every child before constructing, so any binding
 * handed out has all its fields set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfPortManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llPort;

  @NonNull
  public final TextView tvBindDevice;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvPortCode;

  @NonNull
  public final TextView tvPortStatus;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor is private, so only bind can build an instance, and it does so only after
   * every lookup succeeded.
   */
  private ItemOfPortManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext,
      @NonNull LinearLayout llPort, @NonNull TextView tvBindDevice, @NonNull TextView tvExpireTime,
      @NonNull TextView tvPortCode, @NonNull TextView tvPortStatus, @NonNull TextView tvUseTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.llPort = llPort;
    this.tvBindDevice = tvBindDevice;
    this.tvExpireTime = tvExpireTime;
    this.tvPortCode = tvPortCode;
    this.tvPortStatus = tvPortStatus;
    this.tvUseTime = tvUseTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfPortManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfPortManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params without attaching. An explicit
    // addView follows only when asked, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_port_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfPortManagerBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in field order, from iv_next through tv_user_name. The first null
    // breaks out with id still pointing at that view. For example, if tv_port_code is absent, the
    // three lookups before it succeed and the exception names tv_port_code.
    missingId: {
      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_port;
      LinearLayout llPort = ViewBindings.findChildViewById(rootView, id);
      if (llPort == null) {
        break missingId;
      }

      id = R.id.tv_bind_device;
      TextView tvBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDevice == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_port_code;
      TextView tvPortCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPortCode == null) {
        break missingId;
      }

      id = R.id.tv_port_status;
      TextView tvPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPortStatus == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. llPort is a
      // separate descendant found by id, not the root.
      return new ItemOfPortManagerBinding((LinearLayout) rootView, ivNext, llPort, tvBindDevice,
          tvExpireTime, tvPortCode, tvPortStatus, tvUseTime, tvUserName);
    }
    // This path is reached only through a break, so id always refers to a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
