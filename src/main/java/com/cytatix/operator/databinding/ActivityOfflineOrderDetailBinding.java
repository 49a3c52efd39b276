/*
 * Binds the views of the offline order detail layout to typed, final fields, so screen code can
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated root to bind. Both routes end in bind, which
 * looks up each required view by id under the root and hands them all to the private constructor.
 * If any required view is absent, bind throws before an instance exists, so a returned binding
 * holds a non-null reference in every field. The fields are set once and never reassigned.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Implementing ViewBinding requires getRoot. Here getRoot narrows its return type to FrameLayout,
 * because bind casts the root to that type.
 */
public final class ActivityOfflineOrderDetailBinding implements ViewBinding {
  /**
   * Holds the layout root passed to bind. It stays private and is exposed only through getRoot,
   * unlike the child views, which are public fields.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds a descendant of the root, found by its resource id in bind. Each
   * is final and non-null once construction finishes, so callers need no null checks. The views
   * stay tied to this one inflated hierarchy.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clBody;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final ImageView ivWarehouse;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llArrears;

  @NonNull
  public final LinearLayout llBatchRule;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCustomerInfo;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llExtendInfo;

  @NonNull
  public final LinearLayout llHandlerPerson;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final LinearLayout llOrderStatus;

  @NonNull
  public final LinearLayout llProfit;

  @NonNull
  public final LinearLayout llSendTime;

  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final RelativeLayout rlRemark;

  /**
   * Holds only the list view itself. Nothing in this class sets its adapter or layout manager, so
   * the code that uses the binding must attach those.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceView;

  /**
   * Typed as SimpleActionBar, so the view with id top_bar in the layout must be that class or a
   * subclass. Otherwise bind fails with a ClassCastException at the assignment, not with the
   * missing-view exception.
   */
  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAddress;

  /**
   * Several amount fields use NumberTextView instead of TextView. Changing the widget in the
   * layout without changing the type here breaks bind the same way, with a ClassCastException.
   */
  @NonNull
  public final NumberTextView tvArrears;

  @NonNull
  public final TextView tvBatchRule;

  @NonNull
  public final TextView tvCopyOrder;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final NumberTextView tvDiscount;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditAddress;

  @NonNull
  public final NumberTextView tvFreight;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final NumberTextView tvProductMoney;

  @NonNull
  public final NumberTextView tvProfit;

  @NonNull
  public final NumberTextView tvReceivable;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Private, so the only way to get an instance is through bind, which has already looked up every
   * argument and checked it for null. Arguments are positional and many share the TextView type,
   * so reordering the parameters or the call in bind still compiles but wires fields to the wrong
   * views. Keep this parameter list, the assignments and the call in bind in the same order.
   */
  private ActivityOfflineOrderDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clBody,
      @NonNull ImageView ivCustomer, @NonNull ImageView ivMore, @NonNull ImageView ivRemark,
      @NonNull ImageView ivShowMore, @NonNull ImageView ivWarehouse,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llArrears,
      @NonNull LinearLayout llBatchRule, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCustomerInfo, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llExtendInfo, @NonNull LinearLayout llHandlerPerson,
      @NonNull LinearLayout llOrderNumber, @NonNull LinearLayout llOrderStatus,
      @NonNull LinearLayout llProfit, @NonNull LinearLayout llSendTime,
      @NonNull LinearLayout llShowMore, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llWarehouse, @NonNull RelativeLayout rlRemark,
      @NonNull RecyclerView rvProduct, @NonNull Space space, @NonNull Space spaceView,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvAddress, @NonNull NumberTextView tvArrears,
      @NonNull TextView tvBatchRule, @NonNull TextView tvCopyOrder, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDelete, @NonNull NumberTextView tvDiscount, @NonNull TextView tvEdit,
      @NonNull TextView tvEditAddress, @NonNull NumberTextView tvFreight,
      @NonNull TextView tvHandlerPerson, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPhone, @NonNull TextView tvPrint,
      @NonNull TextView tvPrintNumber, @NonNull NumberTextView tvProductMoney,
      @NonNull NumberTextView tvProfit, @NonNull NumberTextView tvReceivable,
      @NonNull TextView tvReceive, @NonNull TextView tvRefund, @NonNull TextView tvRemark,
      @NonNull TextView tvRemarkTitle, @NonNull TextView tvReturn, @NonNull TextView tvSendTime,
      @NonNull TextView tvShowMore, @NonNull TextView tvStore, @NonNull TextView tvTime,
      @NonNull TextView tvTotal, @NonNull TextView tvUserName, @NonNull TextView tvWarehouse) {
    // rootView is the cast root from bind, not a separately searched view.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clBody = clBody;
    this.ivCustomer = ivCustomer;
    this.ivMore = ivMore;
    this.ivRemark = ivRemark;
    this.ivShowMore = ivShowMore;
    this.ivWarehouse = ivWarehouse;
    this.llAddress = llAddress;
    this.llArrears = llArrears;
    this.llBatchRule = llBatchRule;
    this.llBottom = llBottom;
    this.llCustomerInfo = llCustomerInfo;
    this.llDiscount = llDiscount;
    this.llExtendInfo = llExtendInfo;
    this.llHandlerPerson = llHandlerPerson;
    this.llOrderNumber = llOrderNumber;
    this.llOrderStatus = llOrderStatus;
    this.llProfit = llProfit;
    this.llSendTime = llSendTime;
    this.llShowMore = llShowMore;
    this.llStore = llStore;
    this.llWarehouse = llWarehouse;
    this.rlRemark = rlRemark;
    this.rvProduct = rvProduct;
    this.space = space;
    this.spaceView = spaceView;
    this.topBar = topBar;
    this.tvAddress = tvAddress;
    this.tvArrears = tvArrears;
    this.tvBatchRule = tvBatchRule;
    this.tvCopyOrder = tvCopyOrder;
    this.tvCreateTime = tvCreateTime;
    this.tvDelete = tvDelete;
    this.tvDiscount = tvDiscount;
    this.tvEdit = tvEdit;
    this.tvEditAddress = tvEditAddress;
    this.tvFreight = tvFreight;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPhone = tvPhone;
    this.tvPrint = tvPrint;
    this.tvPrintNumber = tvPrintNumber;
    this.tvProductMoney = tvProductMoney;
    this.tvProfit = tvProfit;
    this.tvReceivable = tvReceivable;
    this.tvReceive = tvReceive;
    this.tvRefund = tvRefund;
    this.tvRemark = tvRemark;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvReturn = tvReturn;
    this.tvSendTime = tvSendTime;
    this.tvShowMore = tvShowMore;
    this.tvStore = tvStore;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.tvUserName = tvUserName;
    // The constructor looks up and changes nothing in the view hierarchy. It only stores the
    // references bind found, so creating a binding has no side effect on the views.
    this.tvWarehouse = tvWarehouse;
  }

  /**
   * Returns the same object that was passed to bind, not a copy or a new inflation.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the layout's root element is inflated without a parent
   * to resolve its layout parameters against. The caller must place the returned root itself.
   */
  @NonNull
  public static ActivityOfflineOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater.inflate returns the parent instead of the inflated root, and bind needs the
    // layout's own root. Passing parent still lets the inflater build layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.activity_offline_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is public as well, so a root inflated by other code passes through the same lookups and
    // checks as one inflated here.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and stops at the first one that is
   * missing. findChildViewById searches the children of rootView and their descendants, not
   * rootView itself. If two descendants share an id, the first one found is used. rootView must be
   * the root of this layout, and a root from another layout fails at the first id it lacks.
   */
  @NonNull
  public static ActivityOfflineOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // break missingId leaves the labeled block and skips the return, so control reaches the throw
    // only after a failed lookup, with id still holding that lookup's id. Example: if
    // app_bar_layout, cl_body and iv_customer are found but iv_more is not, id equals R.id.iv_more
    // when the block is left, and the exception names iv_more.
    missingId: {
      // The lookups run in the same order as the fields. With several views missing, only the
      // earliest in this sequence appears in the exception, so fixing one may reveal the next.
      id = R.id.app_bar_layout;
      // The generic return type lets the result be assigned to any View subtype, and the cast is
      // checked at this assignment. A view with this id that is not an AppBarLayout therefore
      // throws ClassCastException here and never reaches the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_body;
      CoordinatorLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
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

      id = R.id.iv_warehouse;
      ImageView ivWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (ivWarehouse == null) {
        break missingId;
      }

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

      id = R.id.ll_customer_info;
      LinearLayout llCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerInfo == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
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

      id = R.id.ll_order_number;
      LinearLayout llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_order_status;
      LinearLayout llOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_profit;
      LinearLayout llProfit = ViewBindings.findChildViewById(rootView, id);
      if (llProfit == null) {
        break missingId;
      }

      id = R.id.ll_send_time;
      LinearLayout llSendTime = ViewBindings.findChildViewById(rootView, id);
      if (llSendTime == null) {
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

      id = R.id.rl_remark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      // A missing list view is treated like any other required view. There is no fallback, and the
      // screen cannot be bound without it.
      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      // space and spaceView are separate ids, and both must exist in the layout even though Space
      // views draw nothing.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      // The first NumberTextView lookup, under the same cast rule as the other typed lookups. The
      // layout must declare this id with NumberTextView or a subclass.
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

      id = R.id.tv_copy_order;
      TextView tvCopyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyOrder == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      NumberTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit_address;
      TextView tvEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddress == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      NumberTextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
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

      id = R.id.tv_product_money;
      NumberTextView tvProductMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvProductMoney == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      NumberTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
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

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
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

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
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

      // tv_time is its own id, separate from tv_create_time and tv_send_time. Each id maps to its
      // own field, and each fails independently when absent.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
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

      // Last lookup. Once it succeeds every local value is non-null, and the block ends in the
      // return below without falling through.
      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after all lookups pass. A root of another type that
      // still contains every id fails here with a ClassCastException, not with the missing-view
      // message.
      return new ActivityOfflineOrderDetailBinding((FrameLayout) rootView, appBarLayout, clBody,
          ivCustomer, ivMore, ivRemark, ivShowMore, ivWarehouse, llAddress, llArrears, llBatchRule,
          llBottom, llCustomerInfo, llDiscount, llExtendInfo, llHandlerPerson, llOrderNumber,
          llOrderStatus, llProfit, llSendTime, llShowMore, llStore, llWarehouse, rlRemark,
          rvProduct, space, spaceView, topBar, tvAddress, tvArrears, tvBatchRule, tvCopyOrder,
          tvCreateTime, tvDelete, tvDiscount, tvEdit, tvEditAddress, tvFreight, tvHandlerPerson,
          tvOrderNumber, tvOrderStatus, tvPhone, tvPrint, tvPrintNumber, tvProductMoney, tvProfit,
          tvReceivable, tvReceive, tvRefund, tvRemark, tvRemarkTitle, tvReturn, tvSendTime,
          tvShowMore, tvStore, tvTime, tvTotal, tvUserName, tvWarehouse);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending in id/iv_more
    // in the example above, which reads better in a crash log than the raw integer. It throws
    // Resources.NotFoundException if the id is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a required view was null. The caller gets no binding and
    // no partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
