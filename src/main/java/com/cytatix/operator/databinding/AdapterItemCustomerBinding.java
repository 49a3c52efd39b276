/*
 * Binds the adapter_item_customer layout, whose ConstraintLayout root contains fourteen looked-up
 * children. These are nested ConstraintLayout, LinearLayout and FrameLayout containers, a
 * RoundedImageView, an ImageView, two plain Views and seven TextViews. bind finds the children by
 * id in a fixed order and throws NullPointerException naming the first id it cannot find. The root
 * is cast and exposed twice, as getRoot() and as the root field. inflate builds the layout and
 * defers to bind, so both paths share the same checks.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class AdapterItemCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout body;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View disabled;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCloudChecked;

  /**
   * Typed as View, not ImageView, so image-specific calls on it need a cast.
   */
  @NonNull
  public final View ivOrderPlacing;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final FrameLayout rlAvatar;

  /**
   * This is the same object as rootView, reachable both here and through getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFilterType;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderPlacing;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is null once bind
   * returns.
   */
  private AdapterItemCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull View disabled, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivCloudChecked, @NonNull View ivOrderPlacing,
      @NonNull LinearLayout llBottom, @NonNull FrameLayout rlAvatar, @NonNull ConstraintLayout root,
      @NonNull TextView tvAddress, @NonNull TextView tvFilterType, @NonNull TextView tvHandler,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvOrderPlacing,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.body = body;
    this.disabled = disabled;
    this.ivAvatar = ivAvatar;
    this.ivCloudChecked = ivCloudChecked;
    this.ivOrderPlacing = ivOrderPlacing;
    this.llBottom = llBottom;
    this.rlAvatar = rlAvatar;
    this.root = root;
    this.tvAddress = tvAddress;
    this.tvFilterType = tvFilterType;
    this.tvHandler = tvHandler;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvOrderPlacing = tvOrderPlacing;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ConstraintLayout row itself with params from parent. The optional
    // attach comes after, so bind receives the row and not the parent.
    View root = inflater.inflate(R.layout.adapter_item_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemCustomerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom. If body through rl_avatar exist but tv_address is missing, id
    // holds R.id.tv_address at the break. The six text lookups after it are skipped, and the throw
    // names tv_address.
    missingId: {
      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.disabled;
      View disabled = ViewBindings.findChildViewById(rootView, id);
      if (disabled == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The result is cast to RoundedImageView on assignment. A view of another class under
      // iv_avatar throws ClassCastException instead of the missing-view error.
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cloud_checked;
      ImageView ivCloudChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudChecked == null) {
        break missingId;
      }

      id = R.id.iv_order_placing;
      View ivOrderPlacing = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderPlacing == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      FrameLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      // Taken from the root by cast rather than lookup, so this can never trigger the missing-view
      // error. Because the cast sits between lookups, a root that is not a ConstraintLayout throws
      // ClassCastException only after the first seven children were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_filter_type;
      TextView tvFilterType = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterType == null) {
        break missingId;
      }

      id = R.id.tv_handler;
      TextView tvHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvHandler == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tv_order_placing and iv_order_placing are separate ids, and each must be present for bind
      // to succeed.
      id = R.id.tv_order_placing;
      TextView tvOrderPlacing = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlacing == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // This second cast of rootView yields the same object already held in root.
      return new AdapterItemCustomerBinding((ConstraintLayout) rootView, body, disabled, ivAvatar,
          ivCloudChecked, ivOrderPlacing, llBottom, rlAvatar, root, tvAddress, tvFilterType,
          tvHandler, tvLocation, tvName, tvOrderPlacing, tvPhone);
    }
    // getResourceName gives the package:id/entry form, for example "<package>:id/tv_phone" when
    // only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
