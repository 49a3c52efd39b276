/*
 * Binds an order list row whose root is a SwipeMenuLayout, exposing thirty-five public view fields
 * for the row's content. inflate creates the view tree from item_of_order and passes it to bind.
 * bind walks thirty-four ID lookups in a fixed order and stops at the first that returns null,
 * then throws with that ID's resource name. The one field with no lookup is swipeLayout, which is
 * the root itself cast to SwipeMenuLayout. Callers reach every child through this one object, and
 * getRoot returns the swipe container that inflate can add to a parent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.KpSpinner;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class ItemOfOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object stored in swipeLayout, so either reference reaches
   * the row's outermost view.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSent;

  @NonNull
  public final View lineRemark;

  @NonNull
  public final LinearLayout llCustomerName;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llInputExpress;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llOutStock;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llSendAll;

  @NonNull
  public final LinearLayout llServicePrint;

  @NonNull
  public final RelativeLayout llSpinner;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * A child LinearLayout found by the ID root. It is a different view from the binding's rootView
   * and from what getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final KpSpinner spinner;

  /**
   * Not found by ID: bind assigns the root view here, so this field and getRoot() always refer to
   * one object.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvCloud;

  @NonNull
  public final TextView tvCustomerCompany;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final NumberTextView tvDebt;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvHandler;

  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final NumberTextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvSubOrderNum;

  @NonNull
  public final TextView tvSupplyFlag;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalText;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already resolved
   * every argument. Arguments are positional, and several share the type TextView, so a swapped
   * order would compile but wire the wrong views.
   */
  private ItemOfOrderBinding(@NonNull SwipeMenuLayout rootView, @NonNull ConstraintLayout body,
      @NonNull ImageView ivMenu, @NonNull ImageView ivSent, @NonNull View lineRemark,
      @NonNull LinearLayout llCustomerName, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llInputExpress, @NonNull LinearLayout llMoney,
      @NonNull LinearLayout llOutStock, @NonNull LinearLayout llPrint,
      @NonNull LinearLayout llSendAll, @NonNull LinearLayout llServicePrint,
      @NonNull RelativeLayout llSpinner, @NonNull LinearLayout llTotal, @NonNull LinearLayout root,
      @NonNull KpSpinner spinner, @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvCloud,
      @NonNull TextView tvCustomerCompany, @NonNull TextView tvCustomerName,
      @NonNull NumberTextView tvDebt, @NonNull TextView tvExpress, @NonNull TextView tvHandler,
      @NonNull NumberTextView tvMoney, @NonNull NumberTextView tvOrderNumber,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOrderType, @NonNull TextView tvPrint,
      @NonNull TextView tvPrintNumber, @NonNull TextView tvRemark, @NonNull TextView tvStore,
      @NonNull TextView tvSubOrderNum, @NonNull TextView tvSupplyFlag, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalText) {
    this.rootView = rootView;
    this.body = body;
    this.ivMenu = ivMenu;
    this.ivSent = ivSent;
    this.lineRemark = lineRemark;
    this.llCustomerName = llCustomerName;
    this.llEdit = llEdit;
    this.llInputExpress = llInputExpress;
    this.llMoney = llMoney;
    this.llOutStock = llOutStock;
    this.llPrint = llPrint;
    this.llSendAll = llSendAll;
    this.llServicePrint = llServicePrint;
    this.llSpinner = llSpinner;
    this.llTotal = llTotal;
    this.root = root;
    this.spinner = spinner;
    this.swipeLayout = swipeLayout;
    this.tvCloud = tvCloud;
    this.tvCustomerCompany = tvCustomerCompany;
    this.tvCustomerName = tvCustomerName;
    this.tvDebt = tvDebt;
    this.tvExpress = tvExpress;
    this.tvHandler = tvHandler;
    this.tvMoney = tvMoney;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.tvPrint = tvPrint;
    this.tvPrintNumber = tvPrintNumber;
    this.tvRemark = tvRemark;
    this.tvStore = tvStore;
    this.tvSubOrderNum = tvSubOrderNum;
    this.tvSupplyFlag = tvSupplyFlag;
    this.tvTotal = tvTotal;
    this.tvTotalText = tvTotalText;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent's layout params apply without adding the
    // view. The explicit addView that follows does the attaching, and it needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.item_of_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up under rootView, and breaks out on null. After a break,
    // id names the first missing view in this order: body, iv_menu, iv_sent, line_remark, and so
    // on to tv_total_text. For example, if ll_print and tv_store were both absent, only ll_print
    // would be reported, because the walk stops there.
    missingId: {
      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_sent;
      ImageView ivSent = ViewBindings.findChildViewById(rootView, id);
      if (ivSent == null) {
        break missingId;
      }

      id = R.id.line_remark;
      View lineRemark = ViewBindings.findChildViewById(rootView, id);
      if (lineRemark == null) {
        break missingId;
      }

      id = R.id.ll_customer_name;
      LinearLayout llCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerName == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_input_express;
      LinearLayout llInputExpress = ViewBindings.findChildViewById(rootView, id);
      if (llInputExpress == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_out_stock;
      LinearLayout llOutStock = ViewBindings.findChildViewById(rootView, id);
      if (llOutStock == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_send_all;
      LinearLayout llSendAll = ViewBindings.findChildViewById(rootView, id);
      if (llSendAll == null) {
        break missingId;
      }

      id = R.id.ll_service_print;
      LinearLayout llServicePrint = ViewBindings.findChildViewById(rootView, id);
      if (llServicePrint == null) {
        break missingId;
      }

      id = R.id.ll_spinner;
      RelativeLayout llSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.spinner;
      KpSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // This step has no lookup and no null check, and id is not updated. A root that is not a
      // SwipeMenuLayout throws ClassCastException here, not the missing-ID exception.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      // Lookups resume after the root cast. A failure from here on reports the IDs tv_cloud
      // through tv_total_text, and id never refers to the swipe layout.
      id = R.id.tv_cloud;
      TextView tvCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvCloud == null) {
        break missingId;
      }

      id = R.id.tv_customer_company;
      TextView tvCustomerCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCompany == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_debt;
      NumberTextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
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

      id = R.id.tv_money;
      NumberTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      NumberTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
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

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_sub_order_num;
      TextView tvSubOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSubOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_supply_flag;
      TextView tvSupplyFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplyFlag == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_text;
      TextView tvTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalText == null) {
        break missingId;
      }

      // Reached only if all thirty-four lookups found a view. The root is passed twice, once as
      // rootView and once as swipeLayout, and the argument order must match the constructor's
      // parameter order exactly.
      return new ItemOfOrderBinding((SwipeMenuLayout) rootView, body, ivMenu, ivSent, lineRemark,
          llCustomerName, llEdit, llInputExpress, llMoney, llOutStock, llPrint, llSendAll,
          llServicePrint, llSpinner, llTotal, root, spinner, swipeLayout, tvCloud,
          tvCustomerCompany, tvCustomerName, tvDebt, tvExpress, tvHandler, tvMoney, tvOrderNumber,
          tvOrderTime, tvOrderType, tvPrint, tvPrintNumber, tvRemark, tvStore, tvSubOrderNum,
          tvSupplyFlag, tvTotal, tvTotalText);
    }
    // id still holds the failing lookup's ID. Its full resource name, in package:type/entry form,
    // is added to the message so the missing view in the item_of_order layout can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
