/*
 * Gives typed access to the fifteen required views of the activity_input_logistics layout. Either
 * inflate overload inflates the layout and passes its root to bind, and a caller may also call
 * bind directly. bind checks each required child in a fixed order and throws with the resource
 * name of the first one missing. Otherwise it builds an instance whose final fields refer to the
 * found views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * bind alone calls the private constructor, so every public field of an instance is non-null.
 */
public final class ActivityInputLogisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTrackingNumber;

  /**
   * A ConstraintLayout Group is itself a view in the hierarchy, so bind finds it by id like any
   * other child.
   */
  @NonNull
  public final Group groupDeliveryman;

  @NonNull
  public final ImageView ivCourier;

  @NonNull
  public final ImageView ivDeliveryman;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCourierName;

  @NonNull
  public final TextView tvDeliveryman;

  @NonNull
  public final TextView tvDeliverymanText;

  @NonNull
  public final TextView tvSwitchCourier;

  @NonNull
  public final View viewCourier;

  @NonNull
  public final View viewDeliveryman;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  /**
   * Copies each reference as given with no checks; bind has already rejected every null before
   * this point.
   */
  private ActivityInputLogisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etTrackingNumber, @NonNull Group groupDeliveryman,
      @NonNull ImageView ivCourier, @NonNull ImageView ivDeliveryman, @NonNull ImageView ivScan,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvComplete, @NonNull TextView tvCourierName,
      @NonNull TextView tvDeliveryman, @NonNull TextView tvDeliverymanText,
      @NonNull TextView tvSwitchCourier, @NonNull View viewCourier, @NonNull View viewDeliveryman,
      @NonNull View viewLine, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.etTrackingNumber = etTrackingNumber;
    this.groupDeliveryman = groupDeliveryman;
    this.ivCourier = ivCourier;
    this.ivDeliveryman = ivDeliveryman;
    this.ivScan = ivScan;
    this.topBar = topBar;
    this.tvComplete = tvComplete;
    this.tvCourierName = tvCourierName;
    this.tvDeliveryman = tvDeliveryman;
    this.tvDeliverymanText = tvDeliverymanText;
    this.tvSwitchCourier = tvSwitchCourier;
    this.viewCourier = viewCourier;
    this.viewDeliveryman = viewDeliveryman;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's declared layout params are dropped and the caller must
    // attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always returns the layout's own root here, because attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.activity_input_logistics, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException. When the
    // parent is valid, the root stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and its descendants must carry all fifteen ids checked
   * below.
   */
  @NonNull
  public static ActivityInputLogisticsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    // id is declared before the block, so after a break it still holds the id that was just found
    // missing.
    missingId: {
      id = R.id.et_tracking_number;
      // The lookup covers the root's descendants only, not the root. The assignment casts the
      // result, so a view with this id that is not an EditText throws a ClassCastException.
      EditText etTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTrackingNumber == null) {
        break missingId;
      }

      id = R.id.group_deliveryman;
      Group groupDeliveryman = ViewBindings.findChildViewById(rootView, id);
      if (groupDeliveryman == null) {
        break missingId;
      }

      id = R.id.iv_courier;
      ImageView ivCourier = ViewBindings.findChildViewById(rootView, id);
      if (ivCourier == null) {
        break missingId;
      }

      id = R.id.iv_deliveryman;
      ImageView ivDeliveryman = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryman == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_courier_name;
      TextView tvCourierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierName == null) {
        break missingId;
      }

      id = R.id.tv_deliveryman;
      TextView tvDeliveryman = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryman == null) {
        break missingId;
      }

      id = R.id.tv_deliveryman_text;
      TextView tvDeliverymanText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverymanText == null) {
        break missingId;
      }

      id = R.id.tv_switch_courier;
      TextView tvSwitchCourier = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCourier == null) {
        break missingId;
      }

      id = R.id.view_courier;
      // Requested as a plain View, so a view of any class with this id is accepted.
      View viewCourier = ViewBindings.findChildViewById(rootView, id);
      if (viewCourier == null) {
        break missingId;
      }

      id = R.id.view_deliveryman;
      View viewDeliveryman = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliveryman == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast fails if the root is not a
      // ConstraintLayout.
      return new ActivityInputLogisticsBinding((ConstraintLayout) rootView, etTrackingNumber,
          groupDeliveryman, ivCourier, ivDeliveryman, ivScan, topBar, tvComplete, tvCourierName,
          tvDeliveryman, tvDeliverymanText, tvSwitchCourier, viewCourier, viewDeliveryman, viewLine,
          viewLine1);
    }
    // getResourceName gives the package:type/entry form of the failing id, so a missing
    // tv_complete is reported with a name ending in id/tv_complete.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception takes the place of a null return, so bind never hands back a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
