/*
 * Gives typed, named access to the views of the activity_order_detail_bak layout, with a
 * FrameLayout root and many required descendants. Creation goes through inflate, which inflates
 * the layout, optionally adds it to a parent, and then passes the root to bind. bind looks up
 * every required view by id beneath that root and either builds an instance through the private
 * constructor or throws, naming the first missing id. Because the constructor is private and bind
 * rejects any null lookup, every public field of an instance is non-null and points into the tree
 * that getRoot returns. All fields are final, so one instance describes one inflated tree for its
 * whole life, and binding another tree needs another call to bind.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.ShareOrderView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements the ViewBinding contract, whose only required member is getRoot. Callers read the
 * other views directly through the public fields rather than through getters.
 */
public final class ActivityOrderDetailBakBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed only through getRoot. bind gets it by
   * casting the view it was given, so the layout's top element has to be a FrameLayout. Holding
   * the binding keeps this root, and with it the whole tree, reachable.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public view field below, it is assigned once in the constructor from a lookup that
   * bind has already checked for null. Callers can dereference it without a null check, provided
   * the instance came from bind or inflate.
   */
  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final ImageView ivTakeTheir;

  @NonNull
  public final ImageView ivWarehouse;

  @NonNull
  public final ImageView ivWarehouseUp;

  /**
   * The LinearLayout fields start here. If one of these containers becomes another ViewGroup class
   * in the layout, its declared type must change here, in the constructor and in bind together, or
   * bind fails at run time.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llArrears;

  @NonNull
  public final LinearLayout llBatchRule;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCreateTime;

  @NonNull
  public final LinearLayout llCustomerInfo;

  @NonNull
  public final LinearLayout llExtendInfo;

  @NonNull
  public final LinearLayout llHandlerPerson;

  @NonNull
  public final LinearLayout llLowerOrderNumber;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final LinearLayout llOrderSourceNo;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llSendTime;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShippingOption;

  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final LinearLayout llWarehouseUp;

  /**
   * Declared with the SmartRefreshLayout type from the scwang library, so the view with this id
   * must be that class or a subclass. Any other class makes bind fail with ClassCastException at
   * the lookup, not with the missing-view message.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRemark;

  /**
   * A plain RecyclerView, while rvRemarkImage and rvStatistics are declared as the app's
   * ScrollRecyclerView. If the layout's class for any of these changes and the field type does
   * not, the build still passes and bind fails at run time.
   */
  @NonNull
  public final RecyclerView rvProduct;

  /**
   * Typed as ScrollRecyclerView, as is rvStatistics, so the views with ids rv_remark_image and
   * rv_statistics must be of that class for bind to succeed.
   */
  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final ScrollRecyclerView rvStatistics;

  /**
   * A Space view draws nothing, but it is still a required lookup. Removing it from the layout
   * makes bind throw even though nothing visible on screen changes.
   */
  @NonNull
  public final Space spaceView;

  /**
   * Typed as SimpleActionBar, so the view with the top_bar id must be that widget class or a
   * subclass of it.
   */
  @NonNull
  public final SimpleActionBar topBar;

  /**
   * A TextView field accepts any subclass of TextView in the layout, because the cast inserted at
   * the lookup only needs assignability. The fields typed as NumberTextView accept only that class
   * and its subclasses.
   */
  @NonNull
  public final TextView tvAddress;

  /**
   * One of several fields typed as NumberTextView rather than TextView; the others are
   * tvLowerOrderNumber, tvOrderNumber, tvOrderSourceNo, tvReceivable and tvTime. Each one needs
   * the matching id in the layout to use that widget class.
   */
  @NonNull
  public final NumberTextView tvArrears;

  @NonNull
  public final TextView tvBatchRule;

  @NonNull
  public final TextView tvChangeCustomer;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEditAddress;

  @NonNull
  public final TextView tvExpectTime;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final NumberTextView tvLowerOrderNumber;

  @NonNull
  public final NumberTextView tvOrderNumber;

  @NonNull
  public final NumberTextView tvOrderSourceNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final NumberTextView tvReceivable;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRefreshCost;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShippingFree;

  @NonNull
  public final TextView tvShippingName;

  @NonNull
  public final TextView tvShippingType;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final NumberTextView tvTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWarehouse;

  @NonNull
  public final TextView tvWarehouseUp;

  /**
   * The last view that bind looks up. If several required ids are missing at once, this one is
   * reported only when every earlier lookup has succeeded.
   */
  @NonNull
  public final ShareOrderView viewShareOrder;

  /**
   * Private, so instances come only from bind, which passes the found views in exactly this
   * parameter order. Many neighbouring parameters share a type, so swapping two arguments in that
   * call still compiles and silently wires a field to the wrong view.
   */
  private ActivityOrderDetailBakBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCustomer, @NonNull ImageView ivEye, @NonNull ImageView ivRemark,
      @NonNull ImageView ivShowMore, @NonNull ImageView ivStore, @NonNull ImageView ivTakeTheir,
      @NonNull ImageView ivWarehouse, @NonNull ImageView ivWarehouseUp,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llArrears,
      @NonNull LinearLayout llBatchRule, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCreateTime, @NonNull LinearLayout llCustomerInfo,
      @NonNull LinearLayout llExtendInfo, @NonNull LinearLayout llHandlerPerson,
      @NonNull LinearLayout llLowerOrderNumber, @NonNull LinearLayout llOrderNumber,
      @NonNull LinearLayout llOrderSourceNo, @NonNull LinearLayout llOrderStatus,
      @NonNull LinearLayout llSendTime, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShippingOption, @NonNull LinearLayout llShowMore,
      @NonNull LinearLayout llStore, @NonNull LinearLayout llWarehouse,
      @NonNull LinearLayout llWarehouseUp, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlRemark, @NonNull RecyclerView rvProduct,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull ScrollRecyclerView rvStatistics,
      @NonNull Space spaceView, @NonNull SimpleActionBar topBar, @NonNull TextView tvAddress,
      @NonNull NumberTextView tvArrears, @NonNull TextView tvBatchRule,
      @NonNull TextView tvChangeCustomer, @NonNull TextView tvCreateTime,
      @NonNull TextView tvEditAddress, @NonNull TextView tvExpectTime, @NonNull TextView tvExpress,
      @NonNull TextView tvHandlerPerson, @NonNull NumberTextView tvLowerOrderNumber,
      @NonNull NumberTextView tvOrderNumber, @NonNull NumberTextView tvOrderSourceNo,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPhone,
      @NonNull TextView tvPrintNumber, @NonNull NumberTextView tvReceivable,
      @NonNull TextView tvReceive, @NonNull TextView tvRefreshCost, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvSendTime, @NonNull TextView tvShare,
      @NonNull TextView tvShippingFree, @NonNull TextView tvShippingName,
      @NonNull TextView tvShippingType, @NonNull TextView tvShowMore, @NonNull TextView tvStore,
      @NonNull NumberTextView tvTime, @NonNull TextView tvTotal, @NonNull TextView tvUserName,
      @NonNull TextView tvWarehouse, @NonNull TextView tvWarehouseUp,
      @NonNull ShareOrderView viewShareOrder) {
    // Plain assignments with no checks. The constructor does not enforce non-null itself; bind
    // guarantees it before the constructor runs.
    this.rootView = rootView;
    this.ivCustomer = ivCustomer;
    this.ivEye = ivEye;
    this.ivRemark = ivRemark;
    this.ivShowMore = ivShowMore;
    this.ivStore = ivStore;
    this.ivTakeTheir = ivTakeTheir;
    this.ivWarehouse = ivWarehouse;
    this.ivWarehouseUp = ivWarehouseUp;
    this.llAddress = llAddress;
    this.llArrears = llArrears;
    this.llBatchRule = llBatchRule;
    this.llBottom = llBottom;
    this.llCreateTime = llCreateTime;
    this.llCustomerInfo = llCustomerInfo;
    this.llExtendInfo = llExtendInfo;
    this.llHandlerPerson = llHandlerPerson;
    this.llLowerOrderNumber = llLowerOrderNumber;
    this.llOrderNumber = llOrderNumber;
    this.llOrderSourceNo = llOrderSourceNo;
    this.llOrderStatus = llOrderStatus;
    this.llSendTime = llSendTime;
    this.llShare = llShare;
    this.llShippingOption = llShippingOption;
    this.llShowMore = llShowMore;
    this.llStore = llStore;
    this.llWarehouse = llWarehouse;
    this.llWarehouseUp = llWarehouseUp;
    this.refreshLayout = refreshLayout;
    this.rlRemark = rlRemark;
    this.rvProduct = rvProduct;
    this.rvRemarkImage = rvRemarkImage;
    this.rvStatistics = rvStatistics;
    this.spaceView = spaceView;
    this.topBar = topBar;
    this.tvAddress = tvAddress;
    this.tvArrears = tvArrears;
    this.tvBatchRule = tvBatchRule;
    this.tvChangeCustomer = tvChangeCustomer;
    this.tvCreateTime = tvCreateTime;
    this.tvEditAddress = tvEditAddress;
    this.tvExpectTime = tvExpectTime;
    this.tvExpress = tvExpress;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvLowerOrderNumber = tvLowerOrderNumber;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderSourceNo = tvOrderSourceNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPhone = tvPhone;
    this.tvPrintNumber = tvPrintNumber;
    this.tvReceivable = tvReceivable;
    this.tvReceive = tvReceive;
    this.tvRefreshCost = tvRefreshCost;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvSendTime = tvSendTime;
    this.tvShare = tvShare;
    this.tvShippingFree = tvShippingFree;
    this.tvShippingName = tvShippingName;
    this.tvShippingType = tvShippingType;
    this.tvShowMore = tvShowMore;
    this.tvStore = tvStore;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.tvUserName = tvUserName;
    this.tvWarehouse = tvWarehouse;
    this.tvWarehouseUp = tvWarehouseUp;
    this.viewShareOrder = viewShareOrder;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, which Java allows as a covariant
   * override and which saves callers a cast. It returns the same root object on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent, LayoutInflater
   * builds no layout parameters for the root from its layout attributes, and the caller must add
   * the view to a hierarchy itself.
   */
  @NonNull
  public static ActivityOrderDetailBakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent must be non-null, because the addView call on it would otherwise throw
   * NullPointerException.
   */
  @NonNull
  public static ActivityOrderDetailBakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attachment is wanted. With a non-null
    // parent, LayoutInflater still uses it to build fitting layout parameters for the root. With
    // false, the call returns the inflated root itself rather than the parent, and that root is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_order_detail_bak, parent, false);
    // Attachment happens here instead, after inflation, so the root joins parent with the layout
    // parameters built above. bind runs after addView, so if bind throws, the view has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends both inflate paths through bind, so there is one validation path and one failure
    // message for every way of creating a binding.
    return bind(root);
  }

  /**
   * Looks up each required view by id beneath rootView, in the fixed order of the checks below,
   * and returns a binding only if every lookup succeeds. Otherwise it throws NullPointerException
   * naming the first id, in that order, whose lookup came back null. It works on a tree from any
   * source, as long as the tree has the expected ids and view classes.
   */
  @NonNull
  public static ActivityOrderDetailBakBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labelled block, not a loop. break missingId jumps past the closing brace and so skips the
    // return, while id still holds the resource id of the view just searched for.
    missingId: {
      // Each step writes id before the lookup, which keeps id correct at any break. If the two
      // lines were reordered, a failure would report the previous view's id.
      id = R.id.iv_customer;
      // findChildViewById is generic in its result, so this assignment inserts a cast to
      // ImageView. A view found under this id but of another class throws ClassCastException here;
      // that exception is not caught and does not become the missing-view message.
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        // If this very first check fails, no other lookup runs. The exception then names
        // iv_customer even when other views are missing too.
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        // Worked case: if iv_customer and iv_eye are found but iv_remark is not, the break comes
        // from this third check with id equal to R.id.iv_remark. None of the later lookups run.
        break missingId;
      }

      id = R.id.iv_show_more;
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.iv_take_their;
      ImageView ivTakeTheir = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeTheir == null) {
        break missingId;
      }

      id = R.id.iv_warehouse;
      ImageView ivWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (ivWarehouse == null) {
        break missingId;
      }

      id = R.id.iv_warehouse_up;
      ImageView ivWarehouseUp = ViewBindings.findChildViewById(rootView, id);
      if (ivWarehouseUp == null) {
        break missingId;
      }

      // From here the lookups move to LinearLayout fields. The order of the checks matters only
      // for which id is reported when more than one is missing; it does not change the result when
      // every view exists.
      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_arrears;
      LinearLayout llArrears = ViewBindings.findChildViewById(rootView, id);
      if (llArrears == null) {
        break missingId;
      }

      id = R.id.ll_batch_rule;
      LinearLayout llBatchRule = ViewBindings.findChildViewById(rootView, id);
      if (llBatchRule == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_create_time;
      LinearLayout llCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (llCreateTime == null) {
        break missingId;
      }

      id = R.id.ll_customer_info;
      LinearLayout llCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerInfo == null) {
        break missingId;
      }

      id = R.id.ll_extend_info;
      LinearLayout llExtendInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExtendInfo == null) {
        break missingId;
      }

      id = R.id.ll_handler_person;
      LinearLayout llHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      id = R.id.ll_lower_order_number;
      LinearLayout llLowerOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llLowerOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_order_number;
      LinearLayout llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_order_source_no;
      LinearLayout llOrderSourceNo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderSourceNo == null) {
        break missingId;
      }

      id = R.id.ll_order_status;
      LinearLayout llOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_send_time;
      LinearLayout llSendTime = ViewBindings.findChildViewById(rootView, id);
      if (llSendTime == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_shipping_option;
      LinearLayout llShippingOption = ViewBindings.findChildViewById(rootView, id);
      if (llShippingOption == null) {
        break missingId;
      }

      id = R.id.ll_show_more;
      LinearLayout llShowMore = ViewBindings.findChildViewById(rootView, id);
      if (llShowMore == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_warehouse_up;
      LinearLayout llWarehouseUp = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouseUp == null) {
        break missingId;
      }

      // This id and spaceView are spelled exactly as the field names, unlike the underscore ids
      // around them. The lookup uses whatever name R defines, so renaming the id in the layout
      // means changing this line too.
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

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.rv_statistics;
      ScrollRecyclerView rvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rvStatistics == null) {
        break missingId;
      }

      id = R.id.spaceView;
      Space spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_arrears;
      NumberTextView tvArrears = ViewBindings.findChildViewById(rootView, id);
      if (tvArrears == null) {
        break missingId;
      }

      id = R.id.tv_batch_rule;
      TextView tvBatchRule = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchRule == null) {
        break missingId;
      }

      id = R.id.tv_change_customer;
      TextView tvChangeCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCustomer == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_edit_address;
      TextView tvEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddress == null) {
        break missingId;
      }

      id = R.id.tv_expect_time;
      TextView tvExpectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectTime == null) {
        break missingId;
      }

      id = R.id.tv_express;
      TextView tvExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvExpress == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_lower_order_number;
      NumberTextView tvLowerOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLowerOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      NumberTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_source_no;
      NumberTextView tvOrderSourceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSourceNo == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_print_number;
      TextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tv_receivable;
      NumberTextView tvReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivable == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_refresh_cost;
      TextView tvRefreshCost = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshCost == null) {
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

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_shipping_free;
      TextView tvShippingFree = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFree == null) {
        break missingId;
      }

      id = R.id.tv_shipping_name;
      TextView tvShippingName = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingName == null) {
        break missingId;
      }

      id = R.id.tv_shipping_type;
      TextView tvShippingType = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingType == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      NumberTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_up;
      TextView tvWarehouseUp = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseUp == null) {
        break missingId;
      }

      // The final lookup. Reaching the constructor call below means every earlier check passed,
      // and that is the only basis for the non-null guarantee on all fields.
      id = R.id.view_share_order;
      ShareOrderView viewShareOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewShareOrder == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout runs only after all child lookups pass. A root of
      // another class that contains every id fails with ClassCastException, while a root missing
      // an id fails first with the missing-view message.
      return new ActivityOrderDetailBakBinding((FrameLayout) rootView, ivCustomer, ivEye,
          ivRemark, ivShowMore, ivStore, ivTakeTheir, ivWarehouse, ivWarehouseUp, llAddress,
          llArrears, llBatchRule, llBottom, llCreateTime, llCustomerInfo, llExtendInfo,
          llHandlerPerson, llLowerOrderNumber, llOrderNumber, llOrderSourceNo, llOrderStatus,
          llSendTime, llShare, llShippingOption, llShowMore, llStore, llWarehouse, llWarehouseUp,
          refreshLayout, rlRemark, rvProduct, rvRemarkImage, rvStatistics, spaceView, topBar,
          tvAddress, tvArrears, tvBatchRule, tvChangeCustomer, tvCreateTime, tvEditAddress,
          tvExpectTime, tvExpress, tvHandlerPerson, tvLowerOrderNumber, tvOrderNumber,
          tvOrderSourceNo, tvOrderStatus, tvPhone, tvPrintNumber, tvReceivable, tvReceive,
          tvRefreshCost, tvRemark, tvRemarkTitle, tvSendTime, tvShare, tvShippingFree,
          tvShippingName, tvShippingType, tvShowMore, tvStore, tvTime, tvTotal, tvUserName,
          tvWarehouse, tvWarehouseUp, viewShareOrder);
    }
    // Reached only through a break, with id holding the missing view's resource id.
    // getResourceName turns that id into the full package:type/entry form; in the worked case
    // above, the name ends in id/iv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so the message names the
    // missing view. A caller never gets back a partly filled binding, only this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
