/*
 * Holds typed references to the views of the layout that inflate loads, so screen code can reach
 * them without its own ID lookups. Creation runs inflate, then bind, then the private constructor.
 * inflate builds the view hierarchy, optionally attaches it to a parent, and hands the root to
 * bind. bind looks up each ID under that root in a fixed sequence and, once every lookup succeeds,
 * passes the results to the constructor, which stores them in final fields. If a single ID is
 * absent, bind throws a NullPointerException naming that ID and no binding is returned. The views
 * under group_express are reached through a nested binding rather than as plain fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.ShareOrderView;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implementing ViewBinding lets callers treat this object like any other binding through getRoot.
 * Beyond the lookups in bind it has no behaviour: it is a set of final references into one
 * inflated hierarchy. Re-inflating the layout means making a new binding, because these fields
 * keep pointing at the old views.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * The same object bind received, narrowed to FrameLayout by the cast in bind. It is private and
   * reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLocationIc;

  /**
   * This field holds a LayoutInputExpressBinding, not a View. bind builds it from the view found
   * under the group_express ID, so the views inside that subtree are reached through this object's
   * own fields.
   */
  @NonNull
  public final LayoutInputExpressBinding groupExpress;

  /**
   * Image and container fields like this one point straight into the displayed hierarchy, so
   * changing their visibility, drawable or listeners through the binding changes the screen
   * directly.
   */
  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivCustomerAddress;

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
   * Containers are looked up by ID just like leaf views. The binding records nothing about which
   * of its views sit inside which container.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddressEdit;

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
  public final LinearLayout llDeliveryOrder;

  @NonNull
  public final LinearLayout llDeliveryTask;

  @NonNull
  public final LinearLayout llExtendInfo;

  @NonNull
  public final LinearLayout llHandlerPerson;

  @NonNull
  public final LinearLayout llInboundDeliveryOrder;

  @NonNull
  public final LinearLayout llIncomeRecord;

  @NonNull
  public final LinearLayout llLowerOrderNumber;

  @NonNull
  public final LinearLayout llLowerSaleOrder;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final LinearLayout llOrderSourceNo;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llPurchaseBySales;

  @NonNull
  public final LinearLayout llReturnOrder;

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
   * The lookup for this view uses the ID spelled refreshLayout rather than the snake case used by
   * most IDs. Renaming the ID in the layout therefore changes the lookup in bind and this field's
   * name together.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlRemark;

  /**
   * Declared as ScrollRecyclerView rather than RecyclerView, so callers can use that widget's own
   * methods without casting. The layout must hold that class at this ID.
   */
  @NonNull
  public final ScrollRecyclerView rvDeliveryOrder;

  @NonNull
  public final ScrollRecyclerView rvIncomes;

  /**
   * Plain RecyclerView, unlike the ScrollRecyclerView fields around it. Code that needs the custom
   * widget's behaviour cannot get it from this field without a cast that would fail.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final ScrollRecyclerView rvReturnOrder;

  @NonNull
  public final RecyclerView rvSalesData;

  @NonNull
  public final ScrollRecyclerView rvStatistics;

  /**
   * Named after its ID, textView, which bind uses with the same spelling.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TagFlowLayout tfReturnOrder;

  @NonNull
  public final TextView tvAddress;

  /**
   * The declared type here matters at lookup time. bind's generic lookup returns whatever view
   * sits at the ID, and the assignment to a NumberTextView variable then checks the type. A plain
   * TextView at tv_arrears would make bind throw ClassCastException instead of the missing-view
   * NullPointerException.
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
  public final TextView tvDeliveryTask;

  @NonNull
  public final TextView tvEditAddress;

  @NonNull
  public final TextView tvExpectTime;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvInboundDeliveryOrder;

  @NonNull
  public final NumberTextView tvLowerOrderNumber;

  @NonNull
  public final NumberTextView tvLowerSaleOrder;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final NumberTextView tvOrderNumber;

  @NonNull
  public final NumberTextView tvOrderSourceNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvPurchaseBySales;

  @NonNull
  public final NumberTextView tvReceivable;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRecipientAddHeader;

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
   * Filled by the last lookup in bind. If the layout lacks this ID, every earlier lookup has
   * already run before the exception is thrown.
   */
  @NonNull
  public final ShareOrderView viewShareOrder;

  /**
   * Private, and called from just one place, the end of bind. The parameter list is long and many
   * parameters share a type. Swapping two TextView arguments would still compile but would wire a
   * field to the wrong view, so the argument order in bind must match this order exactly.
   */
  private FragmentOrderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLocationIc, @NonNull LayoutInputExpressBinding groupExpress,
      @NonNull ImageView ivCustomer, @NonNull ImageView ivCustomerAddress,
      @NonNull ImageView ivRemark, @NonNull ImageView ivShowMore, @NonNull ImageView ivStore,
      @NonNull ImageView ivTakeTheir, @NonNull ImageView ivWarehouse,
      @NonNull ImageView ivWarehouseUp, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llAddressEdit, @NonNull LinearLayout llArrears,
      @NonNull LinearLayout llBatchRule, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCreateTime, @NonNull LinearLayout llCustomerInfo,
      @NonNull LinearLayout llDeliveryOrder, @NonNull LinearLayout llDeliveryTask,
      @NonNull LinearLayout llExtendInfo, @NonNull LinearLayout llHandlerPerson,
      @NonNull LinearLayout llInboundDeliveryOrder, @NonNull LinearLayout llIncomeRecord,
      @NonNull LinearLayout llLowerOrderNumber, @NonNull LinearLayout llLowerSaleOrder,
      @NonNull LinearLayout llOrderNumber, @NonNull LinearLayout llOrderSourceNo,
      @NonNull LinearLayout llOrderStatus, @NonNull LinearLayout llPurchaseBySales,
      @NonNull LinearLayout llReturnOrder, @NonNull LinearLayout llSendTime,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llShippingOption,
      @NonNull LinearLayout llShowMore, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llWarehouse, @NonNull LinearLayout llWarehouseUp,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlRemark,
      @NonNull ScrollRecyclerView rvDeliveryOrder, @NonNull ScrollRecyclerView rvIncomes,
      @NonNull RecyclerView rvProduct, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull ScrollRecyclerView rvReturnOrder, @NonNull RecyclerView rvSalesData,
      @NonNull ScrollRecyclerView rvStatistics, @NonNull TextView textView,
      @NonNull TagFlowLayout tfReturnOrder, @NonNull TextView tvAddress,
      @NonNull NumberTextView tvArrears, @NonNull TextView tvBatchRule,
      @NonNull TextView tvChangeCustomer, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDeliveryTask, @NonNull TextView tvEditAddress,
      @NonNull TextView tvExpectTime, @NonNull TextView tvExpress,
      @NonNull TextView tvHandlerPerson, @NonNull TextView tvInboundDeliveryOrder,
      @NonNull NumberTextView tvLowerOrderNumber, @NonNull NumberTextView tvLowerSaleOrder,
      @NonNull TextView tvNamePhone, @NonNull NumberTextView tvOrderNumber,
      @NonNull NumberTextView tvOrderSourceNo, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPrintNumber, @NonNull TextView tvPurchaseBySales,
      @NonNull NumberTextView tvReceivable, @NonNull TextView tvReceive,
      @NonNull TextView tvRecipientAddHeader, @NonNull TextView tvRefreshCost,
      @NonNull TextView tvRemark, @NonNull TextView tvRemarkTitle, @NonNull TextView tvSendTime,
      @NonNull TextView tvShare, @NonNull TextView tvShippingFree, @NonNull TextView tvShippingName,
      @NonNull TextView tvShippingType, @NonNull TextView tvShowMore, @NonNull TextView tvStore,
      @NonNull NumberTextView tvTime, @NonNull TextView tvTotal, @NonNull TextView tvUserName,
      @NonNull TextView tvWarehouse, @NonNull TextView tvWarehouseUp,
      @NonNull ShareOrderView viewShareOrder) {
    // rootView is kept apart from the public fields and is exposed only through getRoot.
    this.rootView = rootView;
    this.flLocationIc = flLocationIc;
    // Stores the nested binding built in bind, not the raw group_express view.
    this.groupExpress = groupExpress;
    this.ivCustomer = ivCustomer;
    this.ivCustomerAddress = ivCustomerAddress;
    this.ivRemark = ivRemark;
    this.ivShowMore = ivShowMore;
    this.ivStore = ivStore;
    this.ivTakeTheir = ivTakeTheir;
    this.ivWarehouse = ivWarehouse;
    this.ivWarehouseUp = ivWarehouseUp;
    this.llAddress = llAddress;
    this.llAddressEdit = llAddressEdit;
    this.llArrears = llArrears;
    this.llBatchRule = llBatchRule;
    this.llBottom = llBottom;
    this.llCreateTime = llCreateTime;
    this.llCustomerInfo = llCustomerInfo;
    this.llDeliveryOrder = llDeliveryOrder;
    this.llDeliveryTask = llDeliveryTask;
    this.llExtendInfo = llExtendInfo;
    this.llHandlerPerson = llHandlerPerson;
    this.llInboundDeliveryOrder = llInboundDeliveryOrder;
    this.llIncomeRecord = llIncomeRecord;
    this.llLowerOrderNumber = llLowerOrderNumber;
    this.llLowerSaleOrder = llLowerSaleOrder;
    this.llOrderNumber = llOrderNumber;
    this.llOrderSourceNo = llOrderSourceNo;
    this.llOrderStatus = llOrderStatus;
    this.llPurchaseBySales = llPurchaseBySales;
    this.llReturnOrder = llReturnOrder;
    this.llSendTime = llSendTime;
    this.llShare = llShare;
    this.llShippingOption = llShippingOption;
    this.llShowMore = llShowMore;
    this.llStore = llStore;
    this.llWarehouse = llWarehouse;
    this.llWarehouseUp = llWarehouseUp;
    this.refreshLayout = refreshLayout;
    this.rlRemark = rlRemark;
    this.rvDeliveryOrder = rvDeliveryOrder;
    this.rvIncomes = rvIncomes;
    this.rvProduct = rvProduct;
    this.rvRemarkImage = rvRemarkImage;
    this.rvReturnOrder = rvReturnOrder;
    this.rvSalesData = rvSalesData;
    this.rvStatistics = rvStatistics;
    this.textView = textView;
    this.tfReturnOrder = tfReturnOrder;
    this.tvAddress = tvAddress;
    this.tvArrears = tvArrears;
    this.tvBatchRule = tvBatchRule;
    this.tvChangeCustomer = tvChangeCustomer;
    this.tvCreateTime = tvCreateTime;
    this.tvDeliveryTask = tvDeliveryTask;
    this.tvEditAddress = tvEditAddress;
    this.tvExpectTime = tvExpectTime;
    this.tvExpress = tvExpress;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvInboundDeliveryOrder = tvInboundDeliveryOrder;
    this.tvLowerOrderNumber = tvLowerOrderNumber;
    this.tvLowerSaleOrder = tvLowerSaleOrder;
    this.tvNamePhone = tvNamePhone;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderSourceNo = tvOrderSourceNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPrintNumber = tvPrintNumber;
    this.tvPurchaseBySales = tvPurchaseBySales;
    this.tvReceivable = tvReceivable;
    this.tvReceive = tvReceive;
    this.tvRecipientAddHeader = tvRecipientAddHeader;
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
    // After this last assignment the object is complete. Nothing later changes any field.
    this.viewShareOrder = viewShareOrder;
  }

  /**
   * Overrides ViewBinding.getRoot, whose declared return type is View, with the narrower
   * FrameLayout. Callers holding this concrete type get the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a view that is not yet going into a parent. Because no parent is passed,
   * the inflater cannot build layout params for the root from its layout_ attributes, so the root
   * has none until it is added to a container.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false keeps the three-argument version from dereferencing the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced on that path. With attachToParent false, parent may be null or non-null and the
   * view is not attached.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type without attaching it yet. Attachment is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    // The view is added before bind runs. If bind then throws because an ID is missing, the view
    // stays attached to parent even though no binding is returned.
    if (attachToParent) {
      // Plain ViewGroup.addView appends the root as the parent's last child, using the layout
      // params built during inflation.
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing a required ID fails the same way whether
    // it was inflated here or passed to bind directly.
    return bind(root);
  }

  /**
   * Usable on a hierarchy inflated elsewhere. Preconditions: rootView must be a FrameLayout, for
   * the cast at the end, and must contain a view of the declared class for every ID looked up
   * below. On success it returns a new binding; it never returns null.
   */
  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its ID.
    int id;
    // The labelled block runs lookups one after another. A successful run leaves through the
    // return at its end, so control reaches the code after the block only by a break. That is why
    // the failure handling needs no flag.
    missingId: {
      // id is overwritten before each lookup, so at any break it holds exactly the ID that failed.
      // For example, if tv_remark is missing, id still holds the tv_remark ID and no later lookup
      // runs.
      id = R.id.fl_location_ic;
      // findChildViewById searches below rootView by ID and yields null when nothing matches. That
      // null is the signal for the break.
      FrameLayout flLocationIc = ViewBindings.findChildViewById(rootView, id);
      if (flLocationIc == null) {
        break missingId;
      }

      id = R.id.group_express;
      // Fetched as a plain View because it is only handed on to the nested binding, not stored
      // directly.
      View groupExpress = ViewBindings.findChildViewById(rootView, id);
      if (groupExpress == null) {
        break missingId;
      }
      // Built right after its own null check, so the nested bind never receives null. Any
      // exception it throws propagates out of this bind unchanged, and the missing-view message
      // below is not produced for it.
      LayoutInputExpressBinding binding_groupExpress = LayoutInputExpressBinding.bind(groupExpress);

      id = R.id.iv_customer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_customer_address;
      ImageView ivCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerAddress == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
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

      // Lookups do not depend on one another. Their order affects only which ID is reported when
      // several are missing: the first missing one in this sequence wins.
      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_address_edit;
      LinearLayout llAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (llAddressEdit == null) {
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

      id = R.id.ll_delivery_order;
      LinearLayout llDeliveryOrder = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryOrder == null) {
        break missingId;
      }

      id = R.id.ll_delivery_task;
      LinearLayout llDeliveryTask = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryTask == null) {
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

      id = R.id.ll_inbound_delivery_order;
      LinearLayout llInboundDeliveryOrder = ViewBindings.findChildViewById(rootView, id);
      if (llInboundDeliveryOrder == null) {
        break missingId;
      }

      id = R.id.ll_income_record;
      LinearLayout llIncomeRecord = ViewBindings.findChildViewById(rootView, id);
      if (llIncomeRecord == null) {
        break missingId;
      }

      id = R.id.ll_lower_order_number;
      LinearLayout llLowerOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llLowerOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_lower_sale_order;
      LinearLayout llLowerSaleOrder = ViewBindings.findChildViewById(rootView, id);
      if (llLowerSaleOrder == null) {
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

      id = R.id.ll_purchase_by_sales;
      LinearLayout llPurchaseBySales = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseBySales == null) {
        break missingId;
      }

      id = R.id.ll_return_order;
      LinearLayout llReturnOrder = ViewBindings.findChildViewById(rootView, id);
      if (llReturnOrder == null) {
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

      // Uses the camelCase ID spelling, matching the field name.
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

      id = R.id.rv_delivery_order;
      ScrollRecyclerView rvDeliveryOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveryOrder == null) {
        break missingId;
      }

      id = R.id.rv_incomes;
      ScrollRecyclerView rvIncomes = ViewBindings.findChildViewById(rootView, id);
      if (rvIncomes == null) {
        break missingId;
      }

      // Declared as RecyclerView here, so a ScrollRecyclerView at this ID would still pass. The
      // reverse, a plain RecyclerView where a ScrollRecyclerView variable is declared, would throw
      // ClassCastException.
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

      id = R.id.rv_return_order;
      ScrollRecyclerView rvReturnOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvReturnOrder == null) {
        break missingId;
      }

      id = R.id.rv_sales_data;
      RecyclerView rvSalesData = ViewBindings.findChildViewById(rootView, id);
      if (rvSalesData == null) {
        break missingId;
      }

      id = R.id.rv_statistics;
      ScrollRecyclerView rvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rvStatistics == null) {
        break missingId;
      }

      // The ID is spelled textView, the same as the variable and field.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tf_return_order;
      TagFlowLayout tfReturnOrder = ViewBindings.findChildViewById(rootView, id);
      if (tfReturnOrder == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The first NumberTextView lookup. Its type check happens on this assignment, as explained
      // at the field.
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

      id = R.id.tv_delivery_task;
      TextView tvDeliveryTask = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTask == null) {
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

      id = R.id.tv_inbound_delivery_order;
      TextView tvInboundDeliveryOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvInboundDeliveryOrder == null) {
        break missingId;
      }

      // Each NumberTextView lookup has the same type requirement. A layout change that turns one
      // of these into a plain TextView breaks bind at that line.
      id = R.id.tv_lower_order_number;
      NumberTextView tvLowerOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLowerOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_lower_sale_order;
      NumberTextView tvLowerSaleOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLowerSaleOrder == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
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

      id = R.id.tv_print_number;
      TextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tv_purchase_by_sales;
      TextView tvPurchaseBySales = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseBySales == null) {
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

      id = R.id.tv_recipient_add_header;
      TextView tvRecipientAddHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientAddHeader == null) {
        break missingId;
      }

      id = R.id.tv_refresh_cost;
      TextView tvRefreshCost = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshCost == null) {
        break missingId;
      }

      // tv_remark and tv_remark_title are separate lookups, and each can fail on its own.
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

      // tv_time is a NumberTextView, unlike tv_create_time and tv_send_time, which are plain
      // TextViews.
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

      // The last lookup. Reaching the return below means every ID above was found with a
      // compatible type.
      id = R.id.view_share_order;
      ShareOrderView viewShareOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewShareOrder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout. Arguments follow the
      // constructor's parameter order one to one, with binding_groupExpress, not the raw view, in
      // the second slot.
      return new FragmentOrderDetailBinding((FrameLayout) rootView, flLocationIc, binding_groupExpress,
          ivCustomer, ivCustomerAddress, ivRemark, ivShowMore, ivStore, ivTakeTheir, ivWarehouse,
          ivWarehouseUp, llAddress, llAddressEdit, llArrears, llBatchRule, llBottom, llCreateTime,
          llCustomerInfo, llDeliveryOrder, llDeliveryTask, llExtendInfo, llHandlerPerson,
          llInboundDeliveryOrder, llIncomeRecord, llLowerOrderNumber, llLowerSaleOrder,
          llOrderNumber, llOrderSourceNo, llOrderStatus, llPurchaseBySales, llReturnOrder,
          llSendTime, llShare, llShippingOption, llShowMore, llStore, llWarehouse, llWarehouseUp,
          refreshLayout, rlRemark, rvDeliveryOrder, rvIncomes, rvProduct, rvRemarkImage,
          rvReturnOrder, rvSalesData, rvStatistics, textView, tfReturnOrder, tvAddress, tvArrears,
          tvBatchRule, tvChangeCustomer, tvCreateTime, tvDeliveryTask, tvEditAddress, tvExpectTime,
          tvExpress, tvHandlerPerson, tvInboundDeliveryOrder, tvLowerOrderNumber,
          tvLowerSaleOrder, tvNamePhone, tvOrderNumber, tvOrderSourceNo, tvOrderStatus,
          tvPrintNumber, tvPurchaseBySales, tvReceivable, tvReceive, tvRecipientAddHeader,
          tvRefreshCost, tvRemark, tvRemarkTitle, tvSendTime, tvShare, tvShippingFree,
          tvShippingName, tvShippingType, tvShowMore, tvStore, tvTime, tvTotal, tvUserName,
          tvWarehouse, tvWarehouseUp, viewShareOrder);
    }
    // Reached only through a break, with id naming the first missing view. getResourceName gives
    // the full package:type/entry form, so a missing tv_remark reads as something like
    // package:id/tv_remark rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind or inflate
    // never receive a partly filled binding. The exception carries the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
