/*
 * Gives typed access to the 27 views of the activity_spec_delivery_operation layout, besides its
 * root. The inflate overloads build the view tree from that layout and pass its root to bind. bind
 * looks up each view by id in a fixed order. Only when all 27 are found does it hand them, with
 * the root, to the private constructor. If any lookup returns null, bind throws with the id of the
 * first missing view instead of returning a partly filled object. Instances hold nothing but these
 * final references, each set once.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivitySpecDeliveryOperationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed LinearLayout because bind casts the root to that class before
   * building the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final CoordinatorLayout clBody;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Typed as plain View, like lineRemark, so any view class under its id is accepted.
   */
  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llUnit;

  /**
   * This is the id recycler_view that the other bindings in this package bind as RecyclerView and
   * SwipeRecyclerView; here the view must be a ScrollRecyclerView.
   */
  @NonNull
  public final ScrollRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOverhang;

  @NonNull
  public final TextView tvProductAttr;

  @NonNull
  public final TextView tvProductHint;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvSurplusQty;

  @NonNull
  public final TextView tvUnit;

  private ActivitySpecDeliveryOperationBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull AppBarLayout appBarLayout,
      @NonNull CheckBox cbAllSelect, @NonNull CoordinatorLayout clBody, @NonNull EditText etEmpty,
      @NonNull FrameLayout flImage, @NonNull ImageView ivDrop, @NonNull ImageView ivProductImage,
      @NonNull ImageView ivVideo, @NonNull View keyboardBottomLine, @NonNull View lineRemark,
      @NonNull LinearLayout llAllSelect, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llUnit, @NonNull ScrollRecyclerView recyclerView,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvCancel, @NonNull TextView tvOverhang,
      @NonNull TextView tvProductAttr, @NonNull TextView tvProductHint,
      @NonNull TextView tvProductName, @NonNull TextView tvRemark, @NonNull TextView tvSave,
      @NonNull TextView tvSelectCount, @NonNull TextView tvStock, @NonNull TextView tvSurplusQty,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.cbAllSelect = cbAllSelect;
    this.clBody = clBody;
    this.etEmpty = etEmpty;
    this.flImage = flImage;
    this.ivDrop = ivDrop;
    this.ivProductImage = ivProductImage;
    this.ivVideo = ivVideo;
    this.keyboardBottomLine = keyboardBottomLine;
    this.lineRemark = lineRemark;
    this.llAllSelect = llAllSelect;
    this.llBottom = llBottom;
    this.llUnit = llUnit;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.tvCancel = tvCancel;
    this.tvOverhang = tvOverhang;
    this.tvProductAttr = tvProductAttr;
    this.tvProductHint = tvProductHint;
    this.tvProductName = tvProductName;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
    this.tvSelectCount = tvSelectCount;
    this.tvStock = tvStock;
    this.tvSurplusQty = tvSurplusQty;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecDeliveryOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecDeliveryOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params for the root;
    // adding it stays under the caller's control. Passing attachToParent as true with a null
    // parent makes addView run on null.
    View root = inflater.inflate(R.layout.activity_spec_delivery_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecDeliveryOperationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.action_bar;
      // Each assignment casts the found view to the declared class. A view of another class under
      // this id throws ClassCastException here instead of being reported as missing.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.cl_body;
      CoordinatorLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.et_empty;
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_drop;
      ImageView ivDrop = ViewBindings.findChildViewById(rootView, id);
      if (ivDrop == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.keyboard_bottom_line;
      // As a plain View, keyboard_bottom_line can only stop the binding by being absent, never by
      // its class.
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_unit;
      LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view found under recycler_view must be a ScrollRecyclerView, or the implicit cast on
      // this line fails.
      ScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_overhang;
      TextView tvOverhang = ViewBindings.findChildViewById(rootView, id);
      if (tvOverhang == null) {
        break missingId;
      }

      id = R.id.tv_product_attr;
      TextView tvProductAttr = ViewBindings.findChildViewById(rootView, id);
      if (tvProductAttr == null) {
        break missingId;
      }

      id = R.id.tv_product_hint;
      TextView tvProductHint = ViewBindings.findChildViewById(rootView, id);
      if (tvProductHint == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_surplus_qty;
      TextView tvSurplusQty = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusQty == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all 27 locals are non-null.
      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups. A missing id is therefore
      // reported before a root of the wrong class would fail with ClassCastException.
      return new ActivitySpecDeliveryOperationBinding((LinearLayout) rootView, actionBar,
          appBarLayout, cbAllSelect, clBody, etEmpty, flImage, ivDrop, ivProductImage, ivVideo,
          keyboardBottomLine, lineRemark, llAllSelect, llBottom, llUnit, recyclerView, rlTop,
          tvCancel, tvOverhang, tvProductAttr, tvProductHint, tvProductName, tvRemark, tvSave,
          tvSelectCount, tvStock, tvSurplusQty, tvUnit);
    }
    // getResourceName turns the int held in id back into a name of the form package:id/entry. For
    // example, with no tv_stock view the message ends in a name ending id/tv_stock. Every view
    // checked before tv_stock must have been found for the message to name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
