/*
 * Binds the item_of_company_members layout, rooted in a SwipeMenuLayout, to thirteen children
 * found by id plus the root itself as swipeLayout. Both inflate overloads build the tree and hand
 * it to bind. bind checks the children in a fixed order, casts the root once they are present, and
 * builds the instance through the private constructor. Each field is final, so an instance keeps
 * the same views for its whole life. The first absent child ends bind with a NullPointerException
 * naming that child.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SwipeMenuLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ItemOfCompanyMembersBinding implements ViewBinding {
  /**
   * Same object as swipeLayout; kept private and returned by getRoot.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCloudChecked;

  /**
   * Declared as plain View rather than an image class, so bind accepts any view class at
   * iv_order_placing.
   */
  @NonNull
  public final View ivOrderPlacing;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Declared as FrameLayout, so the view with id rl_avatar must be a FrameLayout or bind fails on
   * the typed assignment with ClassCastException.
   */
  @NonNull
  public final FrameLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Filled from the root by cast, not by lookup, so it never triggers the missing-view path.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFilterType;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderPlacing;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRemove;

  private ItemOfCompanyMembersBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivCloudChecked,
      @NonNull View ivOrderPlacing, @NonNull LinearLayout llBottom, @NonNull FrameLayout rlAvatar,
      @NonNull RelativeLayout rlTop, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvFilterType, @NonNull TextView tvHandler,
      @NonNull TextView tvName, @NonNull TextView tvOrderPlacing, @NonNull TextView tvPhone,
      @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCloudChecked = ivCloudChecked;
    this.ivOrderPlacing = ivOrderPlacing;
    this.llBottom = llBottom;
    this.rlAvatar = rlAvatar;
    this.rlTop = rlTop;
    this.swipeLayout = swipeLayout;
    this.tvAddress = tvAddress;
    this.tvFilterType = tvFilterType;
    this.tvHandler = tvHandler;
    this.tvName = tvName;
    this.tvOrderPlacing = tvOrderPlacing;
    this.tvPhone = tvPhone;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfCompanyMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root built without a parent, so it has no parent-derived layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfCompanyMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is deferred to the addView call, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_of_company_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfCompanyMembersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups share one exit through break, and id keeps the failing id. If iv_avatar,
    // iv_cloud_checked and iv_order_placing are found but ll_bottom is not, id equals
    // R.id.ll_bottom and the nine later lookups and the root cast never run.
    missingId: {
      id = R.id.iv_avatar;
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

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // Placed after rl_top and before tv_address, so a root that is not a SwipeMenuLayout throws
      // ClassCastException only after the first six children were found.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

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

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The root cast repeats the one made for swipeLayout and cannot fail at this point; both
      // arguments are the same view.
      return new ItemOfCompanyMembersBinding((SwipeMenuLayout) rootView, ivAvatar, ivCloudChecked,
          ivOrderPlacing, llBottom, rlAvatar, rlTop, swipeLayout, tvAddress, tvFilterType,
          tvHandler, tvName, tvOrderPlacing, tvPhone, tvRemove);
    }
    // Reached only through break; getResourceName converts id to its resource name for the message
    // of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
