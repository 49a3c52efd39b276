/*
 * Wraps an inflated activity_add_distribution layout, whose root is a ConstraintLayout, and keeps
 * typed references to nine of its child views, one of them a plain View. Layouts reach bind either
 * directly or through an inflate method. bind looks up each child by id in a fixed order, then
 * either builds the instance through the private constructor or throws an exception naming the
 * first view it could not find. The fields are final and do not change after construction.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityAddDistributionBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout because bind casts the view it receives to that type; getRoot returns
   * it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final SettingJumpItem sjiAddress;

  @NonNull
  public final SettingJumpItem sjiDistributionMode;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRemark;

  /**
   * Typed only as View, so callers get no methods of any narrower class from this field.
   */
  @NonNull
  public final View viewBottom;

  /**
   * Private, so each instance comes from bind with every argument already checked against null.
   */
  private ActivityAddDistributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRemark, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull SettingJumpItem sjiAddress, @NonNull SettingJumpItem sjiDistributionMode,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvComplete, @NonNull TextView tvDelete,
      @NonNull TextView tvRemark, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivRemark = ivRemark;
    this.rvRemarkImage = rvRemarkImage;
    this.sjiAddress = sjiAddress;
    this.sjiDistributionMode = sjiDistributionMode;
    this.topBar = topBar;
    this.tvComplete = tvComplete;
    this.tvDelete = tvDelete;
    this.tvRemark = tvRemark;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the call returns the inflated root, which bind needs. Attaching happens after,
    // and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDistributionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so after a break, id holds the first missing
      // one. For example, if top_bar and tv_remark are both absent, the message names top_bar.
      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.sji_address;
      SettingJumpItem sjiAddress = ViewBindings.findChildViewById(rootView, id);
      if (sjiAddress == null) {
        break missingId;
      }

      id = R.id.sji_distribution_mode;
      SettingJumpItem sjiDistributionMode = ViewBindings.findChildViewById(rootView, id);
      if (sjiDistributionMode == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views; the cast fails with a
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAddDistributionBinding((ConstraintLayout) rootView, ivRemark,
          rvRemarkImage, sjiAddress, sjiDistributionMode, topBar, tvComplete, tvDelete, tvRemark,
          viewBottom);
    }
    // Converts the saved id into its resource name for the exception message, so the error
    // identifies the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
