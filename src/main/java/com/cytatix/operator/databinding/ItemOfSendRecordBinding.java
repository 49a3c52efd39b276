/*
 * Binds the item_of_send_record layout, rooted in a LinearLayout, to an ImageView, a LinearLayout,
 * four TextViews and four NumberTextViews. Both inflate overloads build the tree and defer to
 * bind, the only place children are resolved. bind checks ten IDs in alphabetical field order and
 * returns a fully populated holder when all exist; otherwise it throws with the resource name of
 * the first absent one. Fields are final and assigned once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public final class ItemOfSendRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final LinearLayout llCustomerName;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final NumberTextView tvOrderNumber;

  @NonNull
  public final NumberTextView tvQty;

  @NonNull
  public final TextView tvRecordType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final NumberTextView tvSpecies;

  @NonNull
  public final NumberTextView tvTime;

  @NonNull
  public final TextView tvWarehouseName;

  private ItemOfSendRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCompleted,
      @NonNull LinearLayout llCustomerName, @NonNull TextView tvCustomerName,
      @NonNull NumberTextView tvOrderNumber, @NonNull NumberTextView tvQty,
      @NonNull TextView tvRecordType, @NonNull TextView tvRemark, @NonNull NumberTextView tvSpecies,
      @NonNull NumberTextView tvTime, @NonNull TextView tvWarehouseName) {
    this.rootView = rootView;
    this.ivCompleted = ivCompleted;
    this.llCustomerName = llCustomerName;
    this.tvCustomerName = tvCustomerName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvQty = tvQty;
    this.tvRecordType = tvRecordType;
    this.tvRemark = tvRemark;
    this.tvSpecies = tvSpecies;
    this.tvTime = tvTime;
    this.tvWarehouseName = tvWarehouseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfSendRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfSendRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that addView below can do the attaching. The parent still
    // shapes the root's layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_of_send_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSendRecordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, R.id.iv_completed);
      if (ivCompleted == null) {
        id = R.id.iv_completed;
        break missingId;
      }

      LinearLayout llCustomerName = ViewBindings.findChildViewById(rootView, R.id.ll_customer_name);
      if (llCustomerName == null) {
        id = R.id.ll_customer_name;
        break missingId;
      }

      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, R.id.tv_customer_name);
      if (tvCustomerName == null) {
        id = R.id.tv_customer_name;
        break missingId;
      }

      // The lookup is generic, so its result is cast to NumberTextView on assignment. A layout
      // that puts a plain TextView under tv_order_number fails with ClassCastException rather than
      // with the missing-view error.
      NumberTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, R.id.tv_order_number);
      if (tvOrderNumber == null) {
        id = R.id.tv_order_number;
        break missingId;
      }

      NumberTextView tvQty = ViewBindings.findChildViewById(rootView, R.id.tv_qty);
      if (tvQty == null) {
        id = R.id.tv_qty;
        break missingId;
      }

      TextView tvRecordType = ViewBindings.findChildViewById(rootView, R.id.tv_record_type);
      if (tvRecordType == null) {
        id = R.id.tv_record_type;
        break missingId;
      }

      TextView tvRemark = ViewBindings.findChildViewById(rootView, R.id.tv_remark);
      if (tvRemark == null) {
        id = R.id.tv_remark;
        break missingId;
      }

      NumberTextView tvSpecies = ViewBindings.findChildViewById(rootView, R.id.tv_species);
      if (tvSpecies == null) {
        id = R.id.tv_species;
        break missingId;
      }

      // The tv_time ID is also bound as a NumberTextView in the sale summary content item; the
      // search stays within rootView, so each item gets only its own child.
      NumberTextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, R.id.tv_warehouse_name);
      if (tvWarehouseName == null) {
        id = R.id.tv_warehouse_name;
        break missingId;
      }

      // The root must be a LinearLayout; even if all ten children are found, any other root type
      // still fails at this cast.
      return new ItemOfSendRecordBinding((LinearLayout) rootView, ivCompleted, llCustomerName,
          tvCustomerName, tvOrderNumber, tvQty, tvRecordType, tvRemark, tvSpecies, tvTime,
          tvWarehouseName);
    }
    // With tv_qty and tv_remark both absent, the checks stop at tv_qty, so the message names only
    // that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
