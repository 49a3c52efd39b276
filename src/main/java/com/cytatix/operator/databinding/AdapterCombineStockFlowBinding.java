/*
 * Binds the adapter_combine_stock_flow layout to typed fields under a RelativeLayout root, several
 * of them custom widgets. Callers use the inflate overloads, which inflate the layout and pass the
 * root to bind, or they call bind on a view they already hold. bind performs fifteen lookups in
 * field order and stops at the first null, throwing a NullPointerException that names that id. The
 * root is cast only when building the result, so a missing view is reported before a wrong root
 * type. A returned binding therefore has every field non-null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.TriangleView;
import com.paifa.operator.R;

public final class AdapterCombineStockFlowBinding implements ViewBinding {
  /**
   * This is the view that getRoot returns. bind obtains it by casting the passed root to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TriangleView, not ImageView. The view found under iv_arrow must be that widget or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TriangleView ivArrow;

  @NonNull
  public final LinearLayout llExtendWarehouseInfo;

  @NonNull
  public final LinearLayout llFlowType;

  @NonNull
  public final LinearLayout llFollowName;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final TextView tvExtendWarehouseInfo;

  /**
   * Uses the BoldTextView widget, so the layout must declare this id with that type or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final BoldTextView tvFlowType;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderRemark;

  @NonNull
  public final TextView tvProfitOrLoss;

  /**
   * Also a BoldTextView, with the same type requirement on its id as tvFlowType.
   */
  @NonNull
  public final BoldTextView tvQuantity;

  /**
   * Typed as NumberTextView, so the view under tv_residue_stock must be that widget or a subclass.
   */
  @NonNull
  public final NumberTextView tvResidueStock;

  @NonNull
  public final TextView tvWarehouseInfo;

  /**
   * Receives fifteen child views that bind has already checked. Nothing else in this class calls
   * it.
   */
  private AdapterCombineStockFlowBinding(@NonNull RelativeLayout rootView,
      @NonNull TriangleView ivArrow, @NonNull LinearLayout llExtendWarehouseInfo,
      @NonNull LinearLayout llFlowType, @NonNull LinearLayout llFollowName,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llWarehouse,
      @NonNull TextView tvExtendWarehouseInfo, @NonNull BoldTextView tvFlowType,
      @NonNull TextView tvFollow, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderRemark,
      @NonNull TextView tvProfitOrLoss, @NonNull BoldTextView tvQuantity,
      @NonNull NumberTextView tvResidueStock, @NonNull TextView tvWarehouseInfo) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llExtendWarehouseInfo = llExtendWarehouseInfo;
    this.llFlowType = llFlowType;
    this.llFollowName = llFollowName;
    this.llRemark = llRemark;
    this.llWarehouse = llWarehouse;
    this.tvExtendWarehouseInfo = tvExtendWarehouseInfo;
    this.tvFlowType = tvFlowType;
    this.tvFollow = tvFollow;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderRemark = tvOrderRemark;
    this.tvProfitOrLoss = tvProfitOrLoss;
    this.tvQuantity = tvQuantity;
    this.tvResidueStock = tvResidueStock;
    this.tvWarehouseInfo = tvWarehouseInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCombineStockFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to resolve
    // against until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCombineStockFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so layout params are built from it while the method still
    // returns the item root. Attaching afterwards with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_combine_stock_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCombineStockFlowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, so the break leaves the last tried id behind.
    // For example, if tv_order_remark is missing, the ten lookups before it succeed, id holds
    // R.id.tv_order_remark, and that is the name reported. If two views are missing, only the
    // earlier one in this order appears in the message.
    missingId: {
      id = R.id.iv_arrow;
      TriangleView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_extend_warehouse_info;
      LinearLayout llExtendWarehouseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExtendWarehouseInfo == null) {
        break missingId;
      }

      id = R.id.ll_flow_type;
      LinearLayout llFlowType = ViewBindings.findChildViewById(rootView, id);
      if (llFlowType == null) {
        break missingId;
      }

      id = R.id.ll_follow_name;
      LinearLayout llFollowName = ViewBindings.findChildViewById(rootView, id);
      if (llFollowName == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_extend_warehouse_info;
      TextView tvExtendWarehouseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtendWarehouseInfo == null) {
        break missingId;
      }

      id = R.id.tv_flow_type;
      // The result is assigned to a BoldTextView variable, so a view of a different class under
      // this id fails with ClassCastException at this line rather than with the missing-id
      // exception.
      BoldTextView tvFlowType = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowType == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_remark;
      TextView tvOrderRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRemark == null) {
        break missingId;
      }

      id = R.id.tv_profit_or_loss;
      TextView tvProfitOrLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitOrLoss == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      BoldTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_residue_stock;
      NumberTextView tvResidueStock = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueStock == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_info;
      TextView tvWarehouseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseInfo == null) {
        break missingId;
      }

      // The root cast happens only here, after all fifteen lookups have passed, so a
      // RelativeLayout mismatch surfaces last.
      return new AdapterCombineStockFlowBinding((RelativeLayout) rootView, ivArrow,
          llExtendWarehouseInfo, llFlowType, llFollowName, llRemark, llWarehouse,
          tvExtendWarehouseInfo, tvFlowType, tvFollow, tvOrderNum, tvOrderRemark, tvProfitOrLoss,
          tvQuantity, tvResidueStock, tvWarehouseInfo);
    }
    // The resource name of the first absent id is looked up through the root's Resources and
    // placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
