/*
 * Binds the views of the item_of_order_detail_supplier layout to typed fields, so callers can use
 * them without repeated lookups. Callers either call inflate, which builds the view tree from the
 * layout and hands it to bind, or call bind on a tree they already have. bind looks up seven
 * required child views in a fixed order and passes them with the root to the private constructor.
 * The first view that is not found stops the lookup and raises a NullPointerException that names
 * its resource.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfOrderDetailSupplierBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts whatever view it receives to
   * ConstraintLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout lyMask;

  /**
   * This is the child LinearLayout whose ID is root. It sits below rootView and is not the object
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatics;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvSelfSupportFlag;

  @NonNull
  public final TextView tvSupplierName;

  private ItemOfOrderDetailSupplierBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout lyMask, @NonNull LinearLayout root, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderStatics, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvSelfSupportFlag, @NonNull TextView tvSupplierName) {
    this.rootView = rootView;
    this.lyMask = lyMask;
    this.root = root;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatics = tvOrderStatics;
    this.tvOrderStatus = tvOrderStatus;
    this.tvSelfSupportFlag = tvSelfSupportFlag;
    this.tvSupplierName = tvSupplierName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, and the new tree is
   * attached nowhere.
   */
  @NonNull
  public static ItemOfOrderDetailSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfOrderDetailSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false. This lets the inflater build layout
    // params from the parent while still returning the layout's own root, which bind needs; with
    // true it would return the parent. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_of_order_detail_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfOrderDetailSupplierBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed. For
    // example, if ly_mask and root are found but tv_order_no is not, the message names tv_order_no
    // and the last four views are never looked up.
    missingId: {
      id = R.id.ly_mask;
      FrameLayout lyMask = ViewBindings.findChildViewById(rootView, id);
      if (lyMask == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_statics;
      TextView tvOrderStatics = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatics == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_self_support_flag;
      TextView tvSelfSupportFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfSupportFlag == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      return new ItemOfOrderDetailSupplierBinding((ConstraintLayout) rootView, lyMask, root,
          tvOrderNo, tvOrderStatics, tvOrderStatus, tvSelfSupportFlag, tvSupplierName);
    }
    // Reached only through a break. getResourceName turns the failing numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
