/*
 * Binds the activity_staff_select_item layout, whose root is a LinearLayout, to 13 typed child
 * views. These are six ImageView and LinearLayout pairs whose names share a suffix, plus a
 * SimpleActionBar. inflate builds the view tree and hands it to bind, which checks each id in turn
 * before the private constructor stores the views. A single missing id aborts binding with a
 * NullPointerException naming that id, so no partly filled instance is ever returned.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityStaffSelectItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBoss;

  @NonNull
  public final ImageView ivDeliveryman;

  @NonNull
  public final ImageView ivDisable;

  @NonNull
  public final ImageView ivEmployee;

  @NonNull
  public final ImageView ivManger;

  @NonNull
  public final ImageView ivWarehouse;

  @NonNull
  public final LinearLayout llBoss;

  @NonNull
  public final LinearLayout llDeliveryman;

  @NonNull
  public final LinearLayout llDisable;

  @NonNull
  public final LinearLayout llEmployee;

  @NonNull
  public final LinearLayout llManger;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  /**
   * Reachable only from bind, which guarantees every argument was found and is non-null.
   */
  private ActivityStaffSelectItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBoss,
      @NonNull ImageView ivDeliveryman, @NonNull ImageView ivDisable, @NonNull ImageView ivEmployee,
      @NonNull ImageView ivManger, @NonNull ImageView ivWarehouse, @NonNull LinearLayout llBoss,
      @NonNull LinearLayout llDeliveryman, @NonNull LinearLayout llDisable,
      @NonNull LinearLayout llEmployee, @NonNull LinearLayout llManger,
      @NonNull LinearLayout llWarehouse, @NonNull SimpleActionBar simpleTextActionBar) {
    this.rootView = rootView;
    this.ivBoss = ivBoss;
    this.ivDeliveryman = ivDeliveryman;
    this.ivDisable = ivDisable;
    this.ivEmployee = ivEmployee;
    this.ivManger = ivManger;
    this.ivWarehouse = ivWarehouse;
    this.llBoss = llBoss;
    this.llDeliveryman = llDeliveryman;
    this.llDisable = llDisable;
    this.llEmployee = llEmployee;
    this.llManger = llManger;
    this.llWarehouse = llWarehouse;
    this.simpleTextActionBar = simpleTextActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by the explicit addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_staff_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffSelectItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its resource name.
    int id;
    // The id is stored before each lookup so that, after a break, it identifies the first view in
    // this order that was not found; for example, if iv_boss is found but iv_deliveryman is not,
    // id ends as R.id.iv_deliveryman.
    missingId: {
      id = R.id.iv_boss;
      ImageView ivBoss = ViewBindings.findChildViewById(rootView, id);
      if (ivBoss == null) {
        break missingId;
      }

      id = R.id.iv_deliveryman;
      ImageView ivDeliveryman = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryman == null) {
        break missingId;
      }

      id = R.id.iv_disable;
      ImageView ivDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivDisable == null) {
        break missingId;
      }

      id = R.id.iv_employee;
      ImageView ivEmployee = ViewBindings.findChildViewById(rootView, id);
      if (ivEmployee == null) {
        break missingId;
      }

      id = R.id.iv_manger;
      ImageView ivManger = ViewBindings.findChildViewById(rootView, id);
      if (ivManger == null) {
        break missingId;
      }

      id = R.id.iv_warehouse;
      ImageView ivWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (ivWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_boss;
      LinearLayout llBoss = ViewBindings.findChildViewById(rootView, id);
      if (llBoss == null) {
        break missingId;
      }

      id = R.id.ll_deliveryman;
      LinearLayout llDeliveryman = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryman == null) {
        break missingId;
      }

      id = R.id.ll_disable;
      LinearLayout llDisable = ViewBindings.findChildViewById(rootView, id);
      if (llDisable == null) {
        break missingId;
      }

      id = R.id.ll_employee;
      LinearLayout llEmployee = ViewBindings.findChildViewById(rootView, id);
      if (llEmployee == null) {
        break missingId;
      }

      id = R.id.ll_manger;
      LinearLayout llManger = ViewBindings.findChildViewById(rootView, id);
      if (llManger == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      // The action bar is looked up by its camel-case id simpleTextActionBar, unlike the
      // snake-case ids above, so renaming it in the layout means changing this constant too.
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given view is not a LinearLayout.
      return new ActivityStaffSelectItemBinding((LinearLayout) rootView, ivBoss, ivDeliveryman,
          ivDisable, ivEmployee, ivManger, ivWarehouse, llBoss, llDeliveryman, llDisable, llEmployee,
          llManger, llWarehouse, simpleTextActionBar);
    }
    // The message uses the full resource name in package:id/name form, e.g. ending in
    // ":id/iv_deliveryman".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
