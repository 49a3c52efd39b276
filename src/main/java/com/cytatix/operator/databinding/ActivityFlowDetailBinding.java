/*
 * Binds the activity_flow_detail layout to typed fields so callers can reach its views without
 * their own lookups. The inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind looks up each of the 41 child views by resource id, in a fixed order, and
 * hands them with the root LinearLayout to the private constructor. Lookups stop at the first id
 * that is not found, and bind then throws naming that id. A caller therefore gets either an
 * instance with every field set or no instance at all.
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

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Holds the bound views; its only state is these final references, set once in the constructor and
 * never changed. Instances come only from bind, directly or through inflate, because the
 * constructor is private.
 */
public final class ActivityFlowDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding interface and callers see the
   * same root object that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderArrow;

  @NonNull
  public final ImageView ivOrderArrow2;

  @NonNull
  public final ImageView ivPayType;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final LinearLayout llConfirmTime;

  @NonNull
  public final LinearLayout llConfirmor;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llInvalid;

  /**
   * Typed by the class the layout declares for this id, not by its prefix. If the layout's view
   * class and this field's type drift apart, bind fails with a ClassCastException at the matching
   * lookup.
   */
  @NonNull
  public final ConstraintLayout llOrderNumber;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llRelevanceOrder;

  @NonNull
  public final LinearLayout llVat;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final ScrollRecyclerView rvOrderNumber;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvCloudPrint;

  @NonNull
  public final TextView tvCollectionConfirmation;

  @NonNull
  public final TextView tvConfirmTime;

  @NonNull
  public final TextView tvConfirmor;

  @NonNull
  public final TextView tvCopyOrder;

  @NonNull
  public final TextView tvCopyOrder2;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerOrSupplierName;

  @NonNull
  public final TextView tvHandlerPerson;

  /**
   * NumberTextView is a project widget, so a layout change that swaps it for a plain TextView
   * would break the lookup's implicit cast in bind.
   */
  @NonNull
  public final NumberTextView tvMoney;

  @NonNull
  public final TextView tvOrderNumText;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvRelevanceOrder;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final NumberTextView tvVat;

  @NonNull
  public final TextView tvVatTitle;

  /**
   * Takes one argument per field in the same order as the field declarations; bind is the only
   * caller and passes views it has already checked for null.
   */
  private ActivityFlowDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderArrow,
      @NonNull ImageView ivOrderArrow2, @NonNull ImageView ivPayType, @NonNull ImageView ivRemark,
      @NonNull LinearLayout llConfirmTime, @NonNull LinearLayout llConfirmor,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llInvalid, @NonNull ConstraintLayout llOrderNumber,
      @NonNull LinearLayout llPayType, @NonNull LinearLayout llPrint,
      @NonNull LinearLayout llRelevanceOrder, @NonNull LinearLayout llVat,
      @NonNull RelativeLayout rlRemark, @NonNull ScrollRecyclerView rvOrderNumber,
      @NonNull ScrollRecyclerView rvRemarkImage, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvCloudPrint, @NonNull TextView tvCollectionConfirmation,
      @NonNull TextView tvConfirmTime, @NonNull TextView tvConfirmor,
      @NonNull TextView tvCopyOrder, @NonNull TextView tvCopyOrder2,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerOrSupplierName,
      @NonNull TextView tvHandlerPerson, @NonNull NumberTextView tvMoney,
      @NonNull TextView tvOrderNumText, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPayType, @NonNull TextView tvPrint, @NonNull TextView tvRelevanceOrder,
      @NonNull TextView tvRemark, @NonNull TextView tvRemarkTitle, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTimeText, @NonNull TextView tvType,
      @NonNull NumberTextView tvVat, @NonNull TextView tvVatTitle) {
    this.rootView = rootView;
    this.ivOrderArrow = ivOrderArrow;
    this.ivOrderArrow2 = ivOrderArrow2;
    this.ivPayType = ivPayType;
    this.ivRemark = ivRemark;
    this.llConfirmTime = llConfirmTime;
    this.llConfirmor = llConfirmor;
    this.llCustomer = llCustomer;
    this.llDetail = llDetail;
    this.llInvalid = llInvalid;
    this.llOrderNumber = llOrderNumber;
    this.llPayType = llPayType;
    this.llPrint = llPrint;
    this.llRelevanceOrder = llRelevanceOrder;
    this.llVat = llVat;
    this.rlRemark = rlRemark;
    this.rvOrderNumber = rvOrderNumber;
    this.rvRemarkImage = rvRemarkImage;
    this.topBar = topBar;
    this.tvCloudPrint = tvCloudPrint;
    this.tvCollectionConfirmation = tvCollectionConfirmation;
    this.tvConfirmTime = tvConfirmTime;
    this.tvConfirmor = tvConfirmor;
    this.tvCopyOrder = tvCopyOrder;
    this.tvCopyOrder2 = tvCopyOrder2;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerOrSupplierName = tvCustomerOrSupplierName;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvMoney = tvMoney;
    this.tvOrderNumText = tvOrderNumText;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPayType = tvPayType;
    this.tvPrint = tvPrint;
    this.tvRelevanceOrder = tvRelevanceOrder;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
    this.tvType = tvType;
    this.tvVat = tvVat;
    this.tvVatTitle = tvVatTitle;
  }

  /**
   * Returns the same LinearLayout that bind received, so a caller can pass it to setContentView or
   * add it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container;
   * suited to an activity that hands getRoot to setContentView.
   */
  @NonNull
  public static ActivityFlowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, is used only to build layout params for the root. If attachToParent is
   * true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityFlowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than the parent, which bind needs, since it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.activity_flow_detail, parent, false);
    // Attaching after inflation, not inside inflate, keeps the returned root the layout's own view
    // while still adding it when the caller asks.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view still throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any root view, but it must be the layout's LinearLayout root and must contain all 41
   * ids. A different root class throws ClassCastException at the final cast. A missing id throws
   * NullPointerException before that.
   */
  @NonNull
  public static ActivityFlowDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A labelled block stands in for a chain of nested ifs: any null lookup breaks out to the
    // error path below, and only a full pass reaches the return inside. Java accepts id after the
    // block because every break follows an assignment to it.
    missingId: {
      // Lookups run in declaration order, which is alphabetical by field name. When several views
      // are missing, only the first in this order is reported. Later ids are never looked up.
      id = R.id.iv_order_arrow;
      // findChildViewById is generic, so the cast to ImageView happens on assignment. A view of
      // another class under this id throws ClassCastException here, not a NullPointerException.
      ImageView ivOrderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderArrow == null) {
        break missingId;
      }

      id = R.id.iv_order_arrow2;
      ImageView ivOrderArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_pay_type;
      ImageView ivPayType = ViewBindings.findChildViewById(rootView, id);
      if (ivPayType == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.ll_confirm_time;
      LinearLayout llConfirmTime = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmTime == null) {
        break missingId;
      }

      id = R.id.ll_confirmor;
      LinearLayout llConfirmor = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmor == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_invalid;
      LinearLayout llInvalid = ViewBindings.findChildViewById(rootView, id);
      if (llInvalid == null) {
        break missingId;
      }

      id = R.id.ll_order_number;
      // Same pattern as the LinearLayout lookups, but the assignment casts to ConstraintLayout,
      // matching the field's type.
      ConstraintLayout llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_relevance_order;
      LinearLayout llRelevanceOrder = ViewBindings.findChildViewById(rootView, id);
      if (llRelevanceOrder == null) {
        break missingId;
      }

      id = R.id.ll_vat;
      LinearLayout llVat = ViewBindings.findChildViewById(rootView, id);
      if (llVat == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.rv_order_number;
      ScrollRecyclerView rvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderNumber == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      // R.id values are shared across the app's layouts, so top_bar is the same id that other
      // bindings use. Only this layout's tree is searched here.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_cloud_print;
      TextView tvCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudPrint == null) {
        break missingId;
      }

      id = R.id.tv_collection_confirmation;
      TextView tvCollectionConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionConfirmation == null) {
        break missingId;
      }

      id = R.id.tv_confirm_time;
      TextView tvConfirmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTime == null) {
        break missingId;
      }

      id = R.id.tv_confirmor;
      TextView tvConfirmor = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmor == null) {
        break missingId;
      }

      id = R.id.tv_copy_order;
      TextView tvCopyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrder == null) {
        break missingId;
      }

      id = R.id.tv_copy_order2;
      TextView tvCopyOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrder2 == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_or_supplier_name;
      TextView tvCustomerOrSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerOrSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // The implicit cast targets NumberTextView, so a plain TextView under tv_money would fail
      // here even though the id is present.
      NumberTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_num_text;
      TextView tvOrderNumText = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumText == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_relevance_order;
      TextView tvRelevanceOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvRelevanceOrder == null) {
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

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_vat;
      NumberTextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      // The last of the 41 checks; once it passes, every local is non-null and the constructor can
      // run.
      id = R.id.tv_vat_title;
      TextView tvVatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVatTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast assumes the inflated root is a
      // LinearLayout, as getRoot's return type requires.
      return new ActivityFlowDetailBinding((LinearLayout) rootView, ivOrderArrow, ivOrderArrow2,
          ivPayType, ivRemark, llConfirmTime, llConfirmor, llCustomer, llDetail, llInvalid,
          llOrderNumber, llPayType, llPrint, llRelevanceOrder, llVat, rlRemark, rvOrderNumber,
          rvRemarkImage, topBar, tvCloudPrint, tvCollectionConfirmation, tvConfirmTime, tvConfirmor,
          tvCopyOrder, tvCopyOrder2, tvCustomerName, tvCustomerOrSupplierName, tvHandlerPerson,
          tvMoney, tvOrderNumText, tvOrderNumber, tvPayType, tvPrint, tvRelevanceOrder, tvRemark,
          tvRemarkTitle, tvSubTitle, tvTime, tvTimeText, tvType, tvVat, tvVatTitle);
    }
    // Turns the integer id into its resource name. For example, if iv_order_arrow and
    // iv_order_arrow2 are found but iv_pay_type is not, id still holds R.id.iv_pay_type, and the
    // name ends in id/iv_pay_type.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name rather than returning null, so
    // the @NonNull return of bind and inflate always holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
