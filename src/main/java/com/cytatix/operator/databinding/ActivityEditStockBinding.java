/*
 * Gives typed access to the activity_edit_stock layout, including a nested save section exposed
 * through its own binding class. inflate builds the tree and passes the root to bind, which
 * resolves each child by id in a fixed order and wraps the save view with
 * CommonSaveKeyboardViewBinding. bind constructs the binding only after every lookup succeeds; a
 * missing view ends bind with an exception naming the first id not found.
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

import com.cytatix.operator.widget.EditStockView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityEditStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditStockView etStock;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Holds the nested binding built from the save view, not the view itself, so callers go through
   * this object to reach that section.
   */
  @NonNull
  public final CommonSaveKeyboardViewBinding save;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvRealQuantity;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * Takes the already-verified views and the nested binding in lookup order and stores them
   * without further checks.
   */
  private ActivityEditStockBinding(@NonNull LinearLayout rootView, @NonNull EditStockView etStock,
      @NonNull ImageView ivEdit, @NonNull ImageView ivHistory, @NonNull View line,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llTop,
      @NonNull CommonSaveKeyboardViewBinding save, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvRealQuantity, @NonNull TextView tvRemark, @NonNull TextView tvSpec,
      @NonNull TextView tvWarehouseName) {
    this.rootView = rootView;
    this.etStock = etStock;
    this.ivEdit = ivEdit;
    this.ivHistory = ivHistory;
    this.line = line;
    this.llRemark = llRemark;
    this.llTop = llTop;
    this.save = save;
    this.topBar = topBar;
    this.tvRealQuantity = tvRealQuantity;
    this.tvRemark = tvRemark;
    this.tvSpec = tvSpec;
    this.tvWarehouseName = tvWarehouseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: parent only supplies layout params, and the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_edit_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditStockBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id holds its resource id.
    int id;
    missingId: {
      id = R.id.et_stock;
      EditStockView etStock = ViewBindings.findChildViewById(rootView, id);
      if (etStock == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      // line is looked up as a plain View, so any view type with that id satisfies the check.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // Only presence is checked here; the nested binding's bind then receives this view as its
      // root.
      id = R.id.save;
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }
      // This runs before top_bar and the later lookups, so anything the nested bind throws
      // surfaces before those views are checked.
      CommonSaveKeyboardViewBinding binding_save = CommonSaveKeyboardViewBinding.bind(save);

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_real_quantity;
      TextView tvRealQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvRealQuantity == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw save view, into the constructor; the root cast to
      // LinearLayout throws if the layout's root has another type.
      return new ActivityEditStockBinding((LinearLayout) rootView, etStock, ivEdit, ivHistory, line,
          llRemark, llTop, binding_save, topBar, tvRealQuantity, tvRemark, tvSpec, tvWarehouseName);
    }
    // Only the null checks in this method lead here; the failing step's id is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
