/*
 * Holds typed references to the views of the delivery order detail layout, so callers can reach
 * each one without looking it up themselves. Callers either inflate the layout, which then binds
 * the fresh tree, or bind a tree they already have; both paths end in bind. bind looks up 33 child
 * views by id in a fixed order and hands them to the private constructor. The title area is held
 * as its own nested binding over a sub-tree, not as a single view. If any required view is absent,
 * bind stops at the first one and throws, so a returned binding always has every field set.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private, and every public field is
 * final, so the references stay fixed for the life of the binding.
 */
public final class ActivityDeliveryOrderDetailBinding implements ViewBinding {
  /**
   * The top view of the bound tree, kept private and handed out through getRoot; every public view
   * field points at a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clBody;

  @NonNull
  public final ImageView ivRemark;

  /**
   * Typed only as View, so callers get just the base View methods on it and no widget-specific
   * ones.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDeliveryman;

  @NonNull
  public final LinearLayout llInvalidName;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final LinearLayout llWarehouse;

  /**
   * A nested binding rather than a view: its five text views are reached through it, and its
   * getRoot gives the container found under the id order_detail_title_root.
   */
  @NonNull
  public final ActivityDeliveryOrderDetailTitleStyleBinding orderDetailTitleRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final RelativeLayout rlSaleRemark;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final ScrollRecyclerView rvSaleRemarkImage;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvDeliveryman;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final TextView tvInvalidName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvSaleRemark;

  @NonNull
  public final TextView tvTitleRemark;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is a
   * non-null view found under the same root; the constructor just stores them.
   */
  private ActivityDeliveryOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clBody,
      @NonNull ImageView ivRemark, @NonNull View lineBottom, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDeliveryman, @NonNull LinearLayout llInvalidName,
      @NonNull LinearLayout llOrderNumber, @NonNull LinearLayout llWarehouse,
      @NonNull ActivityDeliveryOrderDetailTitleStyleBinding orderDetailTitleRoot,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlRemark, @NonNull RelativeLayout rlSaleRemark,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull ScrollRecyclerView rvSaleRemarkImage,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull TextView tvAddress,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerPhone,
      @NonNull TextView tvDeliveryman, @NonNull TextView tvExpress, @NonNull TextView tvHandler,
      @NonNull TextView tvInvalidName, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderState, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPrintNumber, @NonNull TextView tvRemark, @NonNull TextView tvRemarkTitle,
      @NonNull TextView tvSaleRemark, @NonNull TextView tvTitleRemark,
      @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clBody = clBody;
    this.ivRemark = ivRemark;
    this.lineBottom = lineBottom;
    this.llBottom = llBottom;
    this.llDeliveryman = llDeliveryman;
    this.llInvalidName = llInvalidName;
    this.llOrderNumber = llOrderNumber;
    this.llWarehouse = llWarehouse;
    this.orderDetailTitleRoot = orderDetailTitleRoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlRemark = rlRemark;
    this.rlSaleRemark = rlSaleRemark;
    this.rvRemarkImage = rvRemarkImage;
    this.rvSaleRemarkImage = rvSaleRemarkImage;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvAddress = tvAddress;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvDeliveryman = tvDeliveryman;
    this.tvExpress = tvExpress;
    this.tvHandler = tvHandler;
    this.tvInvalidName = tvInvalidName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvPrintNumber = tvPrintNumber;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvSaleRemark = tvSaleRemark;
    this.tvTitleRemark = tvTitleRemark;
    this.tvWarehouse = tvWarehouse;
  }

  /**
   * Returns the same LinearLayout that bind received, so attaching, detaching or hiding it carries
   * every field's view along with it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the root gets
   * no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityDeliveryOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own top view rather than
   * the parent; a given parent only supplies layout params. Attaching, when asked, is done here
   * with addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityDeliveryOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delivery_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown with
    // the new tree already added to the parent.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, whether fresh from inflate or supplied by the
   * caller; every lookup must succeed, and the first failure ends the scan.
   */
  @NonNull
  public static ActivityDeliveryOrderDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Each step sets id before its lookup so that, on a break, id still names the view that was
    // not found. Example: if app_bar_layout and cl_body are found but iv_remark is missing, the
    // break leaves id at R.id.iv_remark and none of the later views are searched.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById returns the match typed as the local's declared type, so a view with the
      // right id but a different class fails with ClassCastException at this assignment rather
      // than yielding null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_body;
      CoordinatorLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_deliveryman;
      LinearLayout llDeliveryman = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryman == null) {
        break missingId;
      }

      id = R.id.ll_invalid_name;
      LinearLayout llInvalidName = ViewBindings.findChildViewById(rootView, id);
      if (llInvalidName == null) {
        break missingId;
      }

      id = R.id.ll_order_number;
      LinearLayout llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.order_detail_title_root;
      // Looked up as a plain View because it only serves as the root handed to the nested binding
      // on the next step.
      View orderDetailTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTitleRoot == null) {
        break missingId;
      }
      // The nested bind checks its own five text views and casts this view to LinearLayout; if one
      // of them is missing it throws naming that inner id, before any view from recycler_view
      // onward is checked here.
      ActivityDeliveryOrderDetailTitleStyleBinding binding_orderDetailTitleRoot = ActivityDeliveryOrderDetailTitleStyleBinding.bind(orderDetailTitleRoot);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rl_sale_remark;
      RelativeLayout rlSaleRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlSaleRemark == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.rv_sale_remark_image;
      ScrollRecyclerView rvSaleRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvSaleRemarkImage == null) {
        break missingId;
      }

      id = R.id.simple_text_actionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone;
      TextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_deliveryman;
      TextView tvDeliveryman = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryman == null) {
        break missingId;
      }

      id = R.id.tv_express;
      TextView tvExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvExpress == null) {
        break missingId;
      }

      id = R.id.tv_handler;
      TextView tvHandler = ViewBindings.findChildViewById(rootView, id);
      if (tvHandler == null) {
        break missingId;
      }

      id = R.id.tv_invalid_name;
      TextView tvInvalidName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidName == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_print_number;
      TextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_sale_remark;
      TextView tvSaleRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleRemark == null) {
        break missingId;
      }

      id = R.id.tv_title_remark;
      TextView tvTitleRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRemark == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast fails with ClassCastException if the
      // layout's top view is not a LinearLayout, and the nested title binding is passed in place
      // of its root view.
      return new ActivityDeliveryOrderDetailBinding((LinearLayout) rootView, appBarLayout, clBody,
          ivRemark, lineBottom, llBottom, llDeliveryman, llInvalidName, llOrderNumber,
          llWarehouse, binding_orderDetailTitleRoot, recyclerView, refreshLayout, rlRemark,
          rlSaleRemark, rvRemarkImage, rvSaleRemarkImage, simpleTextActionBar, tvAddress,
          tvCustomerName, tvCustomerPhone, tvDeliveryman, tvExpress, tvHandler, tvInvalidName,
          tvOrderNumber, tvOrderState, tvOrderTime, tvPrintNumber, tvRemark, tvRemarkTitle,
          tvSaleRemark, tvTitleRemark, tvWarehouse);
    }
    // getResourceName turns the kept integer id into a full resource name of the form
    // package:type/entry, so the message ends in something like id/iv_remark instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message is the fixed prefix followed
    // by that name; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
