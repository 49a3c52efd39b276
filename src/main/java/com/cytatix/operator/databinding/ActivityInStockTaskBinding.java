/*
 * Gives typed access to the views of the activity_in_stock_task layout, so callers do not look up
 * ids again and again. A caller can inflate the layout through either inflate overload, and both
 * end in bind. A caller can also pass a root that was already inflated straight to bind. bind
 * looks up thirty-five required children under that root and throws at the first one that is
 * absent. Otherwise it passes every view it found to the private constructor. The resulting object
 * holds only final references, so its fields stay tied to that one view tree for its whole life.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * bind is the only caller of the private constructor, so every public field of an instance is
 * non-null. getRoot satisfies the ViewBinding contract, which lets generic code reach the
 * top-level view without knowing this class.
 */
public final class ActivityInStockTaskBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the root it receives to this type
   * before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivCloudPrint;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final ImageView ivLocalPrint;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchBack;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final ImageView ivTime;

  /**
   * Typed as a plain View, so only generic View operations work on it without a further cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCloudPrint;

  @NonNull
  public final LinearLayout llHandlerPerson;

  @NonNull
  public final LinearLayout llLocalPrint;

  @NonNull
  public final LinearLayout llOrderNumber;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final SwitchCompat scAll;

  @NonNull
  public final BoldTextView tvCorpName;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final BoldTextView tvInStock;

  @NonNull
  public final TextView tvLabelPrinter;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvProductNumber;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvResidueStock;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Stores each reference as given and checks nothing itself; it relies on bind having already
   * rejected every null lookup.
   */
  private ActivityInStockTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull AppBarLayout appBarLayout,
      @NonNull ClearableEditText etSearch, @NonNull ImageView ivCloudPrint,
      @NonNull ImageView ivEmptyImage, @NonNull ImageView ivLocalPrint,
      @NonNull ImageView ivRemark, @NonNull ImageView ivSearch, @NonNull ImageView ivSearchBack,
      @NonNull ImageView ivSort, @NonNull ImageView ivTime, @NonNull View line,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCloudPrint,
      @NonNull LinearLayout llHandlerPerson, @NonNull LinearLayout llLocalPrint,
      @NonNull LinearLayout llOrderNumber, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSort, @NonNull LinearLayout llWarehouse,
      @NonNull RecyclerView rvProduct, @NonNull SwitchCompat scAll, @NonNull BoldTextView tvCorpName,
      @NonNull TextView tvHandlerPerson, @NonNull BoldTextView tvInStock,
      @NonNull TextView tvLabelPrinter, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvProductNumber, @NonNull TextView tvRemark, @NonNull TextView tvResidueStock,
      @NonNull TextView tvSort, @NonNull TextView tvStock, @NonNull TextView tvTime,
      @NonNull TextView tvWarehouse) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.etSearch = etSearch;
    this.ivCloudPrint = ivCloudPrint;
    this.ivEmptyImage = ivEmptyImage;
    this.ivLocalPrint = ivLocalPrint;
    this.ivRemark = ivRemark;
    this.ivSearch = ivSearch;
    this.ivSearchBack = ivSearchBack;
    this.ivSort = ivSort;
    this.ivTime = ivTime;
    this.line = line;
    this.llBottom = llBottom;
    this.llCloudPrint = llCloudPrint;
    this.llHandlerPerson = llHandlerPerson;
    this.llLocalPrint = llLocalPrint;
    this.llOrderNumber = llOrderNumber;
    this.llRemark = llRemark;
    this.llSearch = llSearch;
    this.llSort = llSort;
    this.llWarehouse = llWarehouse;
    this.rvProduct = rvProduct;
    this.scAll = scAll;
    this.tvCorpName = tvCorpName;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvInStock = tvInStock;
    this.tvLabelPrinter = tvLabelPrinter;
    this.tvOrderNumber = tvOrderNumber;
    this.tvProductNumber = tvProductNumber;
    this.tvRemark = tvRemark;
    this.tvResidueStock = tvResidueStock;
    this.tvSort = tvSort;
    this.tvStock = tvStock;
    this.tvTime = tvTime;
    this.tvWarehouse = tvWarehouse;
  }

  /**
   * Returns the same view that bind received, on every call; this is the view to hand to whatever
   * hosts the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the layout params declared on the layout's root element,
   * and nothing is attached; the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityInStockTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInStockTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root and not the parent.
    // When a parent is given, it only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_in_stock_task, parent, false);
    // Attaching is done by hand after inflation. A null parent together with attachToParent true
    // makes addView throw a NullPointerException, so a parent is required whenever attaching is
    // asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a child is missing, the exception is thrown while the root
    // already sits inside the parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated anywhere. Its descendants must carry all thirty-five ids checked
   * below, and the root itself must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityInStockTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its id.
    int id;
    // id is declared before this block, so after any break it still holds the last id assigned.
    // That is always the id whose lookup just returned null.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. For
      // example, if both iv_remark and tv_remark are absent, the break happens at iv_remark and
      // tv_remark is never checked.
      id = R.id.actionBar;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and the first match in child order wins. The result is cast to the declared type at this
      // assignment, so a view with the right id but the wrong class throws a ClassCastException.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_cloud_print;
      ImageView ivCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudPrint == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.iv_local_print;
      ImageView ivLocalPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalPrint == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_back;
      ImageView ivSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBack == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      // Requested as a plain View, so a view of any class with this id passes the assignment.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_cloud_print;
      LinearLayout llCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (llCloudPrint == null) {
        break missingId;
      }

      id = R.id.ll_handler_person;
      LinearLayout llHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      id = R.id.ll_local_print;
      LinearLayout llLocalPrint = ViewBindings.findChildViewById(rootView, id);
      if (llLocalPrint == null) {
        break missingId;
      }

      id = R.id.ll_order_number;
      LinearLayout llOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNumber == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.sc_all;
      SwitchCompat scAll = ViewBindings.findChildViewById(rootView, id);
      if (scAll == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      // BoldTextView is requested here, so this id must resolve to a BoldTextView or a subclass; a
      // plain TextView fails the cast.
      BoldTextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_in_stock;
      BoldTextView tvInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvInStock == null) {
        break missingId;
      }

      id = R.id.tv_label_printer;
      TextView tvLabelPrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPrinter == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_product_number;
      TextView tvProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNumber == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_residue_stock;
      TextView tvResidueStock = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueStock == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast of rootView is the one step that can
      // still fail, with a ClassCastException if the root is not a ConstraintLayout.
      return new ActivityInStockTaskBinding((ConstraintLayout) rootView, actionBar, appBarLayout,
          etSearch, ivCloudPrint, ivEmptyImage, ivLocalPrint, ivRemark, ivSearch, ivSearchBack,
          ivSort, ivTime, line, llBottom, llCloudPrint, llHandlerPerson, llLocalPrint,
          llOrderNumber, llRemark, llSearch, llSort, llWarehouse, rvProduct, scAll, tvCorpName,
          tvHandlerPerson, tvInStock, tvLabelPrinter, tvOrderNumber, tvProductNumber, tvRemark,
          tvResidueStock, tvSort, tvStock, tvTime, tvWarehouse);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing iv_sort is reported with a name ending in id/iv_sort.
    // An id these resources do not know would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, not returning null, keeps the @NonNull promise of bind for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
