/*
 * Binds the adapter_stock_count layout, rooted at a SwipeMenuLayout, to typed fields for its
 * image, container layouts and text views, ten of which are NumberTextViews. Either inflate
 * overload produces the root and forwards it to bind. bind resolves twenty-three children by id in
 * a fixed order and takes the swipe layout from the root itself. Only then does it call the
 * private constructor, so a returned binding has every field set, and a missing child ends in a
 * NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public final class AdapterStockCountBinding implements ViewBinding {
  /**
   * The view that getRoot returns; swipeLayout refers to the same instance.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final LinearLayout llPrint;

  /**
   * Typed as ConstraintLayout, unlike the other ll-prefixed containers, which are LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout llProductInfo;

  @NonNull
  public final LinearLayout llServicePrint;

  @NonNull
  public final LinearLayout llWarehouseInfo;

  @NonNull
  public final LinearLayout lyProfitLoss;

  /**
   * An inner LinearLayout found under the id root; it is a child of rootView, not the view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvInventoryNow;

  @NonNull
  public final TextView tvInventoryPending;

  /**
   * From here on, the loss, order, profit, species and total views and their titles are
   * NumberTextView instances; the other text views are plain TextView.
   */
  @NonNull
  public final NumberTextView tvLoss;

  @NonNull
  public final NumberTextView tvLossTitle;

  @NonNull
  public final NumberTextView tvOrderNumber;

  @NonNull
  public final NumberTextView tvOrderTime;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final NumberTextView tvProfit;

  @NonNull
  public final NumberTextView tvProfitTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final NumberTextView tvSpecies;

  @NonNull
  public final NumberTextView tvSpeciesTitle;

  @NonNull
  public final NumberTextView tvTotal;

  @NonNull
  public final NumberTextView tvTotalTitle;

  @NonNull
  public final TextView tvWarehouseName;

  /**
   * Only bind calls this, after every lookup has succeeded; the arguments map one-to-one onto the
   * fields in declaration order.
   */
  private AdapterStockCountBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ImageView ivCompleted, @NonNull LinearLayout llPrint,
      @NonNull ConstraintLayout llProductInfo, @NonNull LinearLayout llServicePrint,
      @NonNull LinearLayout llWarehouseInfo, @NonNull LinearLayout lyProfitLoss,
      @NonNull LinearLayout root, @NonNull SwipeMenuLayout swipeLayout,
      @NonNull TextView tvInventoryNow, @NonNull TextView tvInventoryPending,
      @NonNull NumberTextView tvLoss, @NonNull NumberTextView tvLossTitle,
      @NonNull NumberTextView tvOrderNumber, @NonNull NumberTextView tvOrderTime,
      @NonNull TextView tvPrint, @NonNull TextView tvPrintNumber, @NonNull NumberTextView tvProfit,
      @NonNull NumberTextView tvProfitTitle, @NonNull TextView tvRemark,
      @NonNull NumberTextView tvSpecies, @NonNull NumberTextView tvSpeciesTitle,
      @NonNull NumberTextView tvTotal, @NonNull NumberTextView tvTotalTitle,
      @NonNull TextView tvWarehouseName) {
    this.rootView = rootView;
    this.ivCompleted = ivCompleted;
    this.llPrint = llPrint;
    this.llProductInfo = llProductInfo;
    this.llServicePrint = llServicePrint;
    this.llWarehouseInfo = llWarehouseInfo;
    this.lyProfitLoss = lyProfitLoss;
    this.root = root;
    this.swipeLayout = swipeLayout;
    this.tvInventoryNow = tvInventoryNow;
    this.tvInventoryPending = tvInventoryPending;
    this.tvLoss = tvLoss;
    this.tvLossTitle = tvLossTitle;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvPrint = tvPrint;
    this.tvPrintNumber = tvPrintNumber;
    this.tvProfit = tvProfit;
    this.tvProfitTitle = tvProfitTitle;
    this.tvRemark = tvRemark;
    this.tvSpecies = tvSpecies;
    this.tvSpeciesTitle = tvSpeciesTitle;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
    this.tvWarehouseName = tvWarehouseName;
  }

  /**
   * Returns the SwipeMenuLayout itself, not the inner root field.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent to size the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root, which bind needs;
    // with true it would return parent instead. Attachment is therefore done by hand and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_stock_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockCountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookup order fixes which id is reported. If both tv_print and tv_remark are absent, tv_print
    // is checked first, the break fires with id = R.id.tv_print, and tv_remark is never looked up.
    missingId: {
      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      ConstraintLayout llProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProductInfo == null) {
        break missingId;
      }

      id = R.id.ll_service_print;
      LinearLayout llServicePrint = ViewBindings.findChildViewById(rootView, id);
      if (llServicePrint == null) {
        break missingId;
      }

      id = R.id.ll_warehouse_info;
      LinearLayout llWarehouseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouseInfo == null) {
        break missingId;
      }

      id = R.id.ly_profit_loss;
      LinearLayout lyProfitLoss = ViewBindings.findChildViewById(rootView, id);
      if (lyProfitLoss == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The swipe layout is the root view itself, so it needs no lookup and cannot be missing. A
      // root of another type throws ClassCastException here, after seven lookups have already run.
      SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_inventory_now;
      TextView tvInventoryNow = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryNow == null) {
        break missingId;
      }

      id = R.id.tv_inventory_pending;
      TextView tvInventoryPending = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryPending == null) {
        break missingId;
      }

      id = R.id.tv_loss;
      // findChildViewById returns the view typed to the declared variable, so a tv_loss that is a
      // plain TextView fails with a ClassCastException rather than the missing-id error.
      NumberTextView tvLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvLoss == null) {
        break missingId;
      }

      id = R.id.tv_loss_title;
      NumberTextView tvLossTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLossTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      NumberTextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      NumberTextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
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

      id = R.id.tv_profit;
      NumberTextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_title;
      NumberTextView tvProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_species;
      NumberTextView tvSpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecies == null) {
        break missingId;
      }

      id = R.id.tv_species_title;
      NumberTextView tvSpeciesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciesTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      NumberTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_title;
      NumberTextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_name;
      TextView tvWarehouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseName == null) {
        break missingId;
      }

      // rootView and swipeLayout both receive the same object. The argument order must match the
      // constructor's parameter list exactly, because many of the arguments share a type.
      return new AdapterStockCountBinding((SwipeMenuLayout) rootView, ivCompleted, llPrint,
          llProductInfo, llServicePrint, llWarehouseInfo, lyProfitLoss, root, swipeLayout, tvInventoryNow,
          tvInventoryPending, tvLoss, tvLossTitle, tvOrderNumber, tvOrderTime, tvPrint, tvPrintNumber,
          tvProfit, tvProfitTitle, tvRemark, tvSpecies, tvSpeciesTitle, tvTotal, tvTotalTitle, tvWarehouseName
          );
    }
    // Only a break reaches here; id then holds the first missing view's id, which getResourceName
    // turns into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, the same exception type the other
    // bindings throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
