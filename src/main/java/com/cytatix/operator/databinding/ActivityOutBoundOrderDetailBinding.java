/*
 * Binds the views of the layout R.layout.activity_out_bound_order_detail to typed, final fields,
 * so screen code can reach each view without doing its own lookups. A caller gets an instance in
 * one of two ways: through an inflate method, which inflates that layout and hands the root to
 * bind, or by calling bind on a root inflated elsewhere. bind looks up every required id beneath
 * the root in a fixed order. It stops at the first absent id and throws with that id's resource
 * name; otherwise it passes all found views to the private constructor. The object holds
 * references only; callers set all text, visibility, listeners and adapters.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once by the private constructor, so a binding never points at
 * different views later. Views from a new inflation need a new binding made through bind.
 */
public final class ActivityOutBoundOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is LinearLayout only because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared class must match the class of the view with that id in the layout. bind
   * assigns each lookup result straight to a variable of this type, so a mismatch throws a
   * ClassCastException during bind.
   */
  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivShowMore;

  /**
   * The line fields are typed as plain View, so bind only checks that a view with each id exists,
   * not what class it is. Any View subclass in the layout satisfies them.
   */
  @NonNull
  public final View lineAddress;

  @NonNull
  public final View lineBoundOrder;

  @NonNull
  public final View lineCreateTime;

  @NonNull
  public final View lineCreator;

  @NonNull
  public final View lineDeliveryTime;

  @NonNull
  public final View lineDeliveryType;

  @NonNull
  public final View linePhone;

  @NonNull
  public final View lineRecipients;

  /**
   * The ll fields are LinearLayout containers. Nothing here links a container to the label, value
   * and line views whose names share its suffix, so callers do any showing or hiding of a whole
   * row.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBoundOrder;

  @NonNull
  public final LinearLayout llCreateTime;

  @NonNull
  public final LinearLayout llCreator;

  @NonNull
  public final LinearLayout llDeliveryTime;

  @NonNull
  public final LinearLayout llDeliveryType;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llRecipients;

  @NonNull
  public final LinearLayout llRecipientsInfo;

  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final LinearLayout llWarehouse;

  /**
   * Looked up by R.id.refreshLayout, the one id here written in camel case rather than with
   * underscores, so the layout must use that exact spelling.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only the RecyclerView itself is held here. The caller must attach a layout manager and an
   * adapter before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvCloudPrint;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeValue;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvCreatorValue;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDeliveryTimeValue;

  @NonNull
  public final TextView tvDeliveryType;

  @NonNull
  public final TextView tvDeliveryTypeValue;

  @NonNull
  public final TextView tvInvalid;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberValue;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvOrderTypeValue;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneValue;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvRecipients;

  @NonNull
  public final TextView tvRecipientsCompany;

  /**
   * Although its name shares the tv prefix of the TextView fields, this field is declared and
   * looked up as an ImageView. Calls such as setText will not compile against it.
   */
  @NonNull
  public final ImageView tvRecipientsNext;

  @NonNull
  public final TextView tvRecipientsValue;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvStockOut;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWarehouse;

  @NonNull
  public final TextView tvWarehouseValue;

  /**
   * Takes every view as a positional argument in field order. Many neighbouring arguments share a
   * type, so swapping two TextView arguments here or in bind's call compiles without error and
   * wires the wrong views. Keep this parameter order aligned with the return statement in bind.
   */
  private ActivityOutBoundOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView ivShowMore, @NonNull View lineAddress, @NonNull View lineBoundOrder,
      @NonNull View lineCreateTime, @NonNull View lineCreator, @NonNull View lineDeliveryTime,
      @NonNull View lineDeliveryType, @NonNull View linePhone, @NonNull View lineRecipients,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBoundOrder, @NonNull LinearLayout llCreateTime,
      @NonNull LinearLayout llCreator, @NonNull LinearLayout llDeliveryTime,
      @NonNull LinearLayout llDeliveryType, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llRecipients, @NonNull LinearLayout llRecipientsInfo,
      @NonNull LinearLayout llShowMore, @NonNull LinearLayout llWarehouse,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvProducts,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressValue,
      @NonNull TextView tvCloudPrint, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTimeValue, @NonNull TextView tvCreator,
      @NonNull TextView tvCreatorValue, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvDeliveryTimeValue, @NonNull TextView tvDeliveryType,
      @NonNull TextView tvDeliveryTypeValue, @NonNull TextView tvInvalid,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderNumberValue, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderType, @NonNull TextView tvOrderTypeValue,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneValue, @NonNull TextView tvPrint,
      @NonNull TextView tvRecipients, @NonNull TextView tvRecipientsCompany,
      @NonNull ImageView tvRecipientsNext, @NonNull TextView tvRecipientsValue,
      @NonNull TextView tvRemark, @NonNull TextView tvShowMore, @NonNull TextView tvStockOut,
      @NonNull TextView tvTotal, @NonNull TextView tvWarehouse,
      @NonNull TextView tvWarehouseValue) {
    // Plain reference stores: no view is touched or checked again here, because bind has already
    // rejected every null lookup.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.ivShowMore = ivShowMore;
    this.lineAddress = lineAddress;
    this.lineBoundOrder = lineBoundOrder;
    this.lineCreateTime = lineCreateTime;
    this.lineCreator = lineCreator;
    this.lineDeliveryTime = lineDeliveryTime;
    this.lineDeliveryType = lineDeliveryType;
    this.linePhone = linePhone;
    this.lineRecipients = lineRecipients;
    this.llAddress = llAddress;
    this.llBottom = llBottom;
    this.llBoundOrder = llBoundOrder;
    this.llCreateTime = llCreateTime;
    this.llCreator = llCreator;
    this.llDeliveryTime = llDeliveryTime;
    this.llDeliveryType = llDeliveryType;
    this.llPhone = llPhone;
    this.llRecipients = llRecipients;
    this.llRecipientsInfo = llRecipientsInfo;
    this.llShowMore = llShowMore;
    this.llWarehouse = llWarehouse;
    this.refreshLayout = refreshLayout;
    this.rvProducts = rvProducts;
    this.tvAddress = tvAddress;
    this.tvAddressValue = tvAddressValue;
    this.tvCloudPrint = tvCloudPrint;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeValue = tvCreateTimeValue;
    this.tvCreator = tvCreator;
    this.tvCreatorValue = tvCreatorValue;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDeliveryTimeValue = tvDeliveryTimeValue;
    this.tvDeliveryType = tvDeliveryType;
    this.tvDeliveryTypeValue = tvDeliveryTypeValue;
    this.tvInvalid = tvInvalid;
    this.tvOrderId = tvOrderId;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberValue = tvOrderNumberValue;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderType = tvOrderType;
    this.tvOrderTypeValue = tvOrderTypeValue;
    this.tvPhone = tvPhone;
    this.tvPhoneValue = tvPhoneValue;
    this.tvPrint = tvPrint;
    this.tvRecipients = tvRecipients;
    this.tvRecipientsCompany = tvRecipientsCompany;
    this.tvRecipientsNext = tvRecipientsNext;
    this.tvRecipientsValue = tvRecipientsValue;
    this.tvRemark = tvRemark;
    this.tvShowMore = tvShowMore;
    this.tvStockOut = tvStockOut;
    this.tvTotal = tvTotal;
    this.tvWarehouse = tvWarehouse;
    this.tvWarehouseValue = tvWarehouseValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutBoundOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root's layout_ attributes then have no
    // parent to resolve against, which suits a root that a later setContentView or addView places.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutBoundOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // kind for the root while still returning the root itself. With true it would return the
    // parent, which bind could not use as the root.
    View root = inflater.inflate(R.layout.activity_out_bound_order_detail, parent, false);
    // Attaching is done here by hand instead, so attachToParent true requires a non-null parent.
    // With a null parent, parent.addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single place where lookups and the missing-view check happen, so both inflate
    // paths share the same failure behaviour.
    return bind(root);
  }

  @NonNull
  public static ActivityOutBoundOrderDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // The labeled block lets each failed lookup jump past the return to the throw below; the code
    // after the block runs only through a break. id has no initial value, but every break follows
    // an assignment to it, so the compiler accepts its later use.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the earliest missing
      // id is reported and later ids are never searched. Example: if both tv_print and tv_total
      // were absent, the break at tv_print fires with id set to R.id.tv_print, and tv_total is
      // never reached.
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_show_more;
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.line_address;
      View lineAddress = ViewBindings.findChildViewById(rootView, id);
      if (lineAddress == null) {
        break missingId;
      }

      id = R.id.line_bound_order;
      View lineBoundOrder = ViewBindings.findChildViewById(rootView, id);
      if (lineBoundOrder == null) {
        break missingId;
      }

      id = R.id.line_create_time;
      View lineCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (lineCreateTime == null) {
        break missingId;
      }

      id = R.id.line_creator;
      View lineCreator = ViewBindings.findChildViewById(rootView, id);
      if (lineCreator == null) {
        break missingId;
      }

      id = R.id.line_delivery_time;
      View lineDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (lineDeliveryTime == null) {
        break missingId;
      }

      id = R.id.line_delivery_type;
      View lineDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (lineDeliveryType == null) {
        break missingId;
      }

      id = R.id.line_phone;
      View linePhone = ViewBindings.findChildViewById(rootView, id);
      if (linePhone == null) {
        break missingId;
      }

      id = R.id.line_recipients;
      View lineRecipients = ViewBindings.findChildViewById(rootView, id);
      if (lineRecipients == null) {
        break missingId;
      }

      // From here the LinearLayout containers are checked. Each result is assigned to its declared
      // type, so a view with the right id but a different class fails with a ClassCastException
      // rather than the missing-view error.
      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bound_order;
      LinearLayout llBoundOrder = ViewBindings.findChildViewById(rootView, id);
      if (llBoundOrder == null) {
        break missingId;
      }

      id = R.id.ll_create_time;
      LinearLayout llCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (llCreateTime == null) {
        break missingId;
      }

      id = R.id.ll_creator;
      LinearLayout llCreator = ViewBindings.findChildViewById(rootView, id);
      if (llCreator == null) {
        break missingId;
      }

      id = R.id.ll_delivery_time;
      LinearLayout llDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryTime == null) {
        break missingId;
      }

      id = R.id.ll_delivery_type;
      LinearLayout llDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryType == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_recipients;
      LinearLayout llRecipients = ViewBindings.findChildViewById(rootView, id);
      if (llRecipients == null) {
        break missingId;
      }

      id = R.id.ll_recipients_info;
      LinearLayout llRecipientsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRecipientsInfo == null) {
        break missingId;
      }

      id = R.id.ll_show_more;
      LinearLayout llShowMore = ViewBindings.findChildViewById(rootView, id);
      if (llShowMore == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Only presence is checked. An empty RecyclerView passes, since nothing here inspects its
      // contents or state.
      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_value;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_cloud_print;
      TextView tvCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudPrint == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time_value;
      TextView tvCreateTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_creator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_creator_value;
      TextView tvCreatorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorValue == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time_value;
      TextView tvDeliveryTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_delivery_type;
      TextView tvDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryType == null) {
        break missingId;
      }

      id = R.id.tv_delivery_type_value;
      TextView tvDeliveryTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_invalid;
      TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalid == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_number_value;
      TextView tvOrderNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_order_type_value;
      TextView tvOrderTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_value;
      TextView tvPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneValue == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_recipients;
      TextView tvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipients == null) {
        break missingId;
      }

      id = R.id.tv_recipients_company;
      TextView tvRecipientsCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientsCompany == null) {
        break missingId;
      }

      // This id is checked against ImageView, matching the field's type, not against TextView as
      // its neighbours are.
      id = R.id.tv_recipients_next;
      ImageView tvRecipientsNext = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientsNext == null) {
        break missingId;
      }

      id = R.id.tv_recipients_value;
      TextView tvRecipientsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientsValue == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tv_stock_out;
      TextView tvStockOut = ViewBindings.findChildViewById(rootView, id);
      if (tvStockOut == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // The last required id. Once it is found, every local is non-null, which keeps the @NonNull
      // promise on all fields.
      id = R.id.tv_warehouse_value;
      TextView tvWarehouseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseValue == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after every id has been found. A root of
      // another class with all ids present therefore throws a ClassCastException here, not the
      // missing-view exception.
      return new ActivityOutBoundOrderDetailBinding((LinearLayout) rootView, actionBar,
          appBarLayout, ivShowMore, lineAddress, lineBoundOrder, lineCreateTime, lineCreator,
          lineDeliveryTime, lineDeliveryType, linePhone, lineRecipients, llAddress, llBottom,
          llBoundOrder, llCreateTime, llCreator, llDeliveryTime, llDeliveryType, llPhone,
          llRecipients, llRecipientsInfo, llShowMore, llWarehouse, refreshLayout, rvProducts,
          tvAddress, tvAddressValue, tvCloudPrint, tvCreateTime, tvCreateTimeValue, tvCreator,
          tvCreatorValue, tvDeliveryTime, tvDeliveryTimeValue, tvDeliveryType, tvDeliveryTypeValue,
          tvInvalid, tvOrderId, tvOrderNumber, tvOrderNumberValue, tvOrderStatus, tvOrderType,
          tvOrderTypeValue, tvPhone, tvPhoneValue, tvPrint, tvRecipients, tvRecipientsCompany,
          tvRecipientsNext, tvRecipientsValue, tvRemark, tvShowMore, tvStockOut, tvTotal,
          tvWarehouse, tvWarehouseValue);
    }
    // Reached only by a break, with id holding the lookup that returned null. getResourceName
    // returns the full package:type/entry form, so a missing tv_total yields a name ending in
    // :id/tv_total. This local shares its name with the block label, which Java allows because
    // labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding and need no null check of their own.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
