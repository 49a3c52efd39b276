/*
 * Holds direct references to the views of the visitor-record list item, so callers can fill a row
 * without searching its hierarchy. Either inflate overload inflates the item_of_visitor_record
 * layout and hands the new tree to bind. bind can also wrap a view that was inflated elsewhere. It
 * looks up each required child by id in a fixed order and passes them all to the private
 * constructor. The root must be a SwipeMenuLayout, and the first child id that cannot be found
 * stops binding with a NullPointerException that names that id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemOfVisitorRecordBinding implements ViewBinding {
  /**
   * The same object as swipeLayout: both come from casting the view passed to bind, and getRoot
   * returns it.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCloudChecked;

  @NonNull
  public final View ivOrderPlacing;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlAvatar;

  /**
   * Found by R.id.root as a child, so it is a different view from the SwipeMenuLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBlack;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderPlacing;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVisitor;

  @NonNull
  public final TextView tvVisitorTime;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument arrives null.
   */
  private ItemOfVisitorRecordBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivCloudChecked,
      @NonNull View ivOrderPlacing, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlAvatar, @NonNull LinearLayout root,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvAddress, @NonNull TextView tvBlack,
      @NonNull TextView tvDelete, @NonNull TextView tvName, @NonNull TextView tvOrderPlacing,
      @NonNull TextView tvPhone, @NonNull TextView tvRemark, @NonNull TextView tvTime,
      @NonNull TextView tvVisitor, @NonNull TextView tvVisitorTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCloudChecked = ivCloudChecked;
    this.ivOrderPlacing = ivOrderPlacing;
    this.llBottom = llBottom;
    this.rlAvatar = rlAvatar;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvAddress = tvAddress;
    this.tvBlack = tvBlack;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvOrderPlacing = tvOrderPlacing;
    this.tvPhone = tvPhone;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.tvVisitor = tvVisitor;
    this.tvVisitorTime = tvVisitorTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfVisitorRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfVisitorRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root rather than parent, while
    // parent still shapes its layout params. With attachToParent true, parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_of_visitor_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfVisitorRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // A break out of this block skips the return and falls through to the throw below, with id
    // still holding the lookup that failed. For example, if tv_phone is absent, the eleven lookups
    // before it succeed and the message names tv_phone.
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
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root that is not a SwipeMenuLayout therefore
      // fails with ClassCastException, not the missing-view message, and only after the six
      // lookups above have succeeded.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_black;
      TextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_visitor;
      TextView tvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitor == null) {
        break missingId;
      }

      id = R.id.tv_visitor_time;
      TextView tvVisitorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorTime == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it is the same instance as swipeLayout.
      return new ItemOfVisitorRecordBinding((SwipeMenuLayout) rootView, ivAvatar, ivCloudChecked,
          ivOrderPlacing, llBottom, rlAvatar, root, swipeLayout, tvAddress, tvBlack, tvDelete,
          tvName, tvOrderPlacing, tvPhone, tvRemark, tvTime, tvVisitor, tvVisitorTime);
    }
    // getResourceName gives the failed id in its full package:type/entry form, and the exception
    // message carries that string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
