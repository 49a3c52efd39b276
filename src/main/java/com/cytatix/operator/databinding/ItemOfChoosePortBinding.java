/*
 * Binds a list row layout whose root is a LinearLayout with eight children: an ImageView, a plain
 * View and six TextViews. The inflate overloads create and optionally attach the tree, then call
 * bind. bind checks each child in a fixed order and stops at the first absent one, so every field
 * of a returned object is non-null. A NullPointerException carries the resource name of whichever
 * ID failed.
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

public final class ItemOfChoosePortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  /**
   * Typed as a plain View, so any widget class under this ID binds without a cast error.
   */
  @NonNull
  public final View middleView;

  @NonNull
  public final TextView tvBindDevice;

  @NonNull
  public final TextView tvExpireStatus;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvPortCode;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final TextView tvUserName;

  private ItemOfChoosePortBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoose,
      @NonNull View middleView, @NonNull TextView tvBindDevice, @NonNull TextView tvExpireStatus,
      @NonNull TextView tvExpireTime, @NonNull TextView tvPortCode, @NonNull TextView tvUseTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.middleView = middleView;
    this.tvBindDevice = tvBindDevice;
    this.tvExpireStatus = tvExpireStatus;
    this.tvExpireTime = tvExpireTime;
    this.tvPortCode = tvPortCode;
    this.tvUseTime = tvUseTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfChoosePortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfChoosePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout params. The optional addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_of_choose_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfChoosePortBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_choose, middle_view, tv_bind_device, tv_expire_status, tv_expire_time,
    // tv_port_code, tv_use_time, tv_user_name. If the first three succeed and tv_expire_status is
    // absent, id equals that ID at the break, and the last four lookups never run.
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.middle_view;
      // The lookup is generic over View, so no particular widget type is required here.
      View middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.tv_bind_device;
      TextView tvBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDevice == null) {
        break missingId;
      }

      id = R.id.tv_expire_status;
      TextView tvExpireStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireStatus == null) {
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

      // The cast to LinearLayout needs the layout's root to have that type; all eight children are
      // non-null by this point.
      return new ItemOfChoosePortBinding((LinearLayout) rootView, ivChoose, middleView,
          tvBindDevice, tvExpireStatus, tvExpireTime, tvPortCode, tvUseTime, tvUserName);
    }
    // Only reached by a break, where id is the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
