/*
 * Binds the views of one stock-count order detail row, whose top view is a SwipeMenuLayout, to
 * typed fields so callers do not have to look up ids again. Callers either inflate the row layout,
 * which hands the new view to bind, or pass a view inflated elsewhere straight to bind. bind
 * resolves each required child by id and binds the included count section through
 * AdapterStockCountOrderDetailCountBinding. It creates the object only after every child is found.
 * A missing child ends the work with a NullPointerException naming that id's resource, so a partly
 * filled binding is never returned.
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
import com.paifa.operator.R;

public final class AdapterStockCountOrderDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final AdapterStockCountOrderDetailCountBinding count;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Child with the id root inside the row, distinct from the swipe layout returned by getRoot.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Same object as rootView under a public name; bind takes it from the root itself instead of
   * looking it up by id.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private AdapterStockCountOrderDetailBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull AdapterStockCountOrderDetailCountBinding count, @NonNull FrameLayout flImage,
      @NonNull ImageView ivImage, @NonNull ImageView ivMultiple, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llDel, @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout root,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvPrint,
      @NonNull TextView tvProductAttr, @NonNull TextView tvRemark, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.count = count;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.ivMultiple = ivMultiple;
    this.ivVideo = ivVideo;
    this.llDel = llDel;
    this.rlTitle = rlTitle;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvPrint = tvPrint;
    this.tvProductAttr = tvProductAttr;
    this.tvRemark = tvRemark;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockCountOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no parent-derived layout params and the row stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockCountOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent
    // while the attaching is left to the step below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_stock_count_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockCountOrderDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.count;
      View count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }
      // The count section is bound by its own bind, which throws its own NullPointerException if
      // one of its text views is absent.
      AdapterStockCountOrderDetailCountBinding countBinding = AdapterStockCountOrderDetailCountBinding.bind(count);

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

      id = R.id.iv_multiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // There is no id check here because the root view is itself the swipe layout; the cast
      // throws ClassCastException if the layout's top element is of another type.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterStockCountOrderDetailBinding((SwipeMenuLayout) rootView, countBinding,
          flImage, ivImage, ivMultiple, ivVideo, llDel, rlTitle, root, swipeLayout, tvPrint,
          tvProductAttr, tvRemark, tvTitle);
    }
    // id still holds the last id tried, which is the missing one: if fl_Image and tv_title were
    // both absent, the break at fl_Image means the message names fl_Image and tv_title is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
