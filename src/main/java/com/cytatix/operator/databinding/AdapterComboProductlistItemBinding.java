/*
 * Binds a list row whose root is a SwipeMenuLayout to references for its nine id-tagged
 * descendants and to the root itself. Either inflate overload builds the view tree and hands it to
 * bind. bind searches for each id in a fixed order, stops at the first one absent and throws, and
 * otherwise builds an instance whose public fields are all non-null and final.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class AdapterComboProductlistItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final AddSubView addSubView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVideo;

  /**
   * The descendant RelativeLayout whose id is root, a different view from the SwipeMenuLayout that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * The same object as rootView, so this field and getRoot() always refer to one instance.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnitName;

  private AdapterComboProductlistItemBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull AddSubView addSubView, @NonNull FrameLayout flImage, @NonNull ImageView ivImage,
      @NonNull ImageView ivVideo, @NonNull RelativeLayout root,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvDel, @NonNull TextView tvSpecName,
      @NonNull TextView tvTitle, @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.addSubView = addSubView;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.ivVideo = ivVideo;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvDel = tvDel;
    this.tvSpecName = tvSpecName;
    this.tvTitle = tvTitle;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterComboProductlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to produce matching layout params and is told not to attach.
   * The manual addView then runs only for attachToParent true, which therefore requires a non-null
   * parent.
   */
  @NonNull
  public static AdapterComboProductlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_combo_productlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterComboProductlistItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Lookups run in a fixed order, so when several views are absent the exception names the
    // earliest. For example, with both iv_video and tv_del missing, the block breaks while id
    // still holds R.id.iv_video.
    missingId: {
      id = R.id.add_sub_view;
      AddSubView addSubView = ViewBindings.findChildViewById(rootView, id);
      if (addSubView == null) {
        break missingId;
      }

      id = R.id.fl_Image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // swipeLayout is not searched for, because findChildViewById looks only below rootView. The
      // root is cast instead, before the remaining lookups, so a root of another type throws
      // ClassCastException here even if a later view is also missing.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      return new AdapterComboProductlistItemBinding((SwipeMenuLayout) rootView, addSubView, flImage,
          ivImage, ivVideo, root, swipeLayout, tvDel, tvSpecName, tvTitle, tvUnitName);
    }
    // The last id tried becomes its resource name, so the exception text shows a readable id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
