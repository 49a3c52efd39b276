/*
 * Binds the product detail screen's inflated layout to typed references, so callers reach each
 * child view through a field instead of searching by id. A caller either passes a LayoutInflater
 * to one of the inflate methods, which inflate the layout and hand its root to bind, or passes an
 * already inflated root straight to bind. bind looks up the required children one by one in a
 * fixed order and stops at the first it cannot find, throwing an exception that names that id.
 * Only when every lookup succeeds does it call the private constructor. The resulting object holds
 * only final references, so nothing in it changes after creation and getRoot returns the same root
 * on every call.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.KpSmartTable;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.specTable.SpecTableView;
import com.paifa.operator.R;

/**
 * Holds one final reference for each required view of the product detail layout, plus the root.
 * Instances come only from bind because the constructor is private, so each looked-up field has
 * passed a null check before any instance exists.
 */
public final class FragmentProductDetailBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the view it receives to NestedScrollView, so a root of any other
   * class fails with a ClassCastException. This is the same object that scrollView refers to.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etEmpty;

  @NonNull
  public final FrameLayout frameStock;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivSalesStatusTitle;

  @NonNull
  public final LinearLayout llBaseInfo;

  @NonNull
  public final LinearLayout llPaifaInfo;

  @NonNull
  public final LinearLayout llSaleInfo;

  @NonNull
  public final LinearLayout llSmartTable;

  @NonNull
  public final LinearLayout llSpec;

  @NonNull
  public final LinearLayout llStockInfo;

  @NonNull
  public final LinearLayout llSupplySpec;

  @NonNull
  public final ConstraintLayout rlSalesStatus;

  @NonNull
  public final ScrollRecyclerView rvCustom;

  @NonNull
  public final ScrollRecyclerView rvSpec;

  @NonNull
  public final RecyclerView rvSuppliers;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final SwitchCompat scSalesStatus;

  /**
   * Not looked up by id: bind assigns the root itself here. This field and rootView therefore
   * always refer to one object, and state such as scroll position set through either one applies
   * to both.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SettingJumpItem sjiAllowSync;

  @NonNull
  public final SettingJumpItem sjiBarcode;

  @NonNull
  public final SettingJumpItem sjiBatch;

  @NonNull
  public final SettingJumpItem sjiBrand;

  @NonNull
  public final SettingJumpItem sjiCategory;

  @NonNull
  public final SettingJumpItem sjiCloudBuyPermission;

  @NonNull
  public final SettingJumpItem sjiCloudRecommend;

  @NonNull
  public final SettingJumpItem sjiCost;

  @NonNull
  public final SettingJumpItem sjiExpiration;

  @NonNull
  public final SettingJumpItem sjiFactory;

  @NonNull
  public final SettingJumpItem sjiFreightCost;

  @NonNull
  public final SettingJumpItem sjiFreightPrice;

  @NonNull
  public final SettingJumpItem sjiGraphicDetails;

  @NonNull
  public final SettingJumpItem sjiIntlExpress;

  @NonNull
  public final SettingJumpItem sjiLimitPrice;

  @NonNull
  public final SettingJumpItem sjiMinPurchaseMultiple;

  @NonNull
  public final SettingJumpItem sjiOpenCloudSale;

  @NonNull
  public final SettingJumpItem sjiOrderQuantityThreshold;

  @NonNull
  public final SettingJumpItem sjiPaifaCategory;

  @NonNull
  public final SettingJumpItem sjiPaifaSellingPoint;

  @NonNull
  public final SettingJumpItem sjiPaifaSupplyPrice;

  @NonNull
  public final SettingJumpItem sjiPaifaUnit;

  @NonNull
  public final SettingJumpItem sjiPaifaVolume;

  @NonNull
  public final SettingJumpItem sjiPaifaWeight;

  @NonNull
  public final SettingJumpItem sjiPurchasePrice;

  @NonNull
  public final SettingJumpItem sjiSalesCommissions;

  @NonNull
  public final SettingJumpItem sjiSellingPoint;

  @NonNull
  public final SettingJumpItem sjiSpecialPrice;

  @NonNull
  public final SettingJumpItem sjiSpecification;

  @NonNull
  public final SettingJumpItem sjiStandardPrice;

  @NonNull
  public final SettingJumpItem sjiStock;

  @NonNull
  public final SettingJumpItem sjiStockFlow;

  @NonNull
  public final SettingJumpItem sjiStockWarning;

  @NonNull
  public final SettingJumpItem sjiSupplyOtherStore;

  @NonNull
  public final SettingJumpItem sjiTax;

  @NonNull
  public final SettingJumpItem sjiVolume;

  @NonNull
  public final SettingJumpItem sjiWeight;

  @NonNull
  public final KpSmartTable smartTable;

  @NonNull
  public final SpecTableView specTableView;

  @NonNull
  public final TextView tvBaseInfo;

  @NonNull
  public final TextView tvLookChange;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvPaifaInfo;

  @NonNull
  public final TextView tvSaleInfo;

  @NonNull
  public final TextView tvSalesStatus;

  @NonNull
  public final TextView tvSalesStatusTitle;

  @NonNull
  public final TextView tvStockInfo;

  @NonNull
  public final TextView tvSupplierInfos;

  /**
   * Only stores its arguments and does no lookups or checks, so code outside bind cannot build a
   * partly bound instance. Many parameters share a type, so a swapped pair in bind's call would
   * still compile. The argument order there must match this parameter list exactly.
   */
  private FragmentProductDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etEmpty, @NonNull FrameLayout frameStock, @NonNull ImageView ivFull,
      @NonNull ImageView ivSalesStatusTitle, @NonNull LinearLayout llBaseInfo,
      @NonNull LinearLayout llPaifaInfo, @NonNull LinearLayout llSaleInfo,
      @NonNull LinearLayout llSmartTable, @NonNull LinearLayout llSpec,
      @NonNull LinearLayout llStockInfo, @NonNull LinearLayout llSupplySpec,
      @NonNull ConstraintLayout rlSalesStatus, @NonNull ScrollRecyclerView rvCustom,
      @NonNull ScrollRecyclerView rvSpec, @NonNull RecyclerView rvSuppliers,
      @NonNull RecyclerView rvUnit, @NonNull SwitchCompat scSalesStatus,
      @NonNull NestedScrollView scrollView, @NonNull SettingJumpItem sjiAllowSync,
      @NonNull SettingJumpItem sjiBarcode, @NonNull SettingJumpItem sjiBatch,
      @NonNull SettingJumpItem sjiBrand, @NonNull SettingJumpItem sjiCategory,
      @NonNull SettingJumpItem sjiCloudBuyPermission, @NonNull SettingJumpItem sjiCloudRecommend,
      @NonNull SettingJumpItem sjiCost, @NonNull SettingJumpItem sjiExpiration,
      @NonNull SettingJumpItem sjiFactory, @NonNull SettingJumpItem sjiFreightCost,
      @NonNull SettingJumpItem sjiFreightPrice, @NonNull SettingJumpItem sjiGraphicDetails,
      @NonNull SettingJumpItem sjiIntlExpress, @NonNull SettingJumpItem sjiLimitPrice,
      @NonNull SettingJumpItem sjiMinPurchaseMultiple, @NonNull SettingJumpItem sjiOpenCloudSale,
      @NonNull SettingJumpItem sjiOrderQuantityThreshold,
      @NonNull SettingJumpItem sjiPaifaCategory, @NonNull SettingJumpItem sjiPaifaSellingPoint,
      @NonNull SettingJumpItem sjiPaifaSupplyPrice, @NonNull SettingJumpItem sjiPaifaUnit,
      @NonNull SettingJumpItem sjiPaifaVolume, @NonNull SettingJumpItem sjiPaifaWeight,
      @NonNull SettingJumpItem sjiPurchasePrice,
      @NonNull SettingJumpItem sjiSalesCommissions, @NonNull SettingJumpItem sjiSellingPoint,
      @NonNull SettingJumpItem sjiSpecialPrice, @NonNull SettingJumpItem sjiSpecification,
      @NonNull SettingJumpItem sjiStandardPrice, @NonNull SettingJumpItem sjiStock,
      @NonNull SettingJumpItem sjiStockFlow, @NonNull SettingJumpItem sjiStockWarning,
      @NonNull SettingJumpItem sjiSupplyOtherStore, @NonNull SettingJumpItem sjiTax,
      @NonNull SettingJumpItem sjiVolume, @NonNull SettingJumpItem sjiWeight,
      @NonNull KpSmartTable smartTable, @NonNull SpecTableView specTableView,
      @NonNull TextView tvBaseInfo, @NonNull TextView tvLookChange, @NonNull TextView tvOtherInfo,
      @NonNull TextView tvPaifaInfo, @NonNull TextView tvSaleInfo, @NonNull TextView tvSalesStatus,
      @NonNull TextView tvSalesStatusTitle, @NonNull TextView tvStockInfo,
      @NonNull TextView tvSupplierInfos) {
    // Plain assignments with no checks. The @NonNull annotations state a contract that bind
    // fulfils by its null checks; the constructor does not enforce it itself.
    this.rootView = rootView;
    this.etEmpty = etEmpty;
    this.frameStock = frameStock;
    this.ivFull = ivFull;
    this.ivSalesStatusTitle = ivSalesStatusTitle;
    this.llBaseInfo = llBaseInfo;
    this.llPaifaInfo = llPaifaInfo;
    this.llSaleInfo = llSaleInfo;
    this.llSmartTable = llSmartTable;
    this.llSpec = llSpec;
    this.llStockInfo = llStockInfo;
    this.llSupplySpec = llSupplySpec;
    this.rlSalesStatus = rlSalesStatus;
    this.rvCustom = rvCustom;
    this.rvSpec = rvSpec;
    this.rvSuppliers = rvSuppliers;
    this.rvUnit = rvUnit;
    this.scSalesStatus = scSalesStatus;
    this.scrollView = scrollView;
    this.sjiAllowSync = sjiAllowSync;
    this.sjiBarcode = sjiBarcode;
    this.sjiBatch = sjiBatch;
    this.sjiBrand = sjiBrand;
    this.sjiCategory = sjiCategory;
    this.sjiCloudBuyPermission = sjiCloudBuyPermission;
    this.sjiCloudRecommend = sjiCloudRecommend;
    this.sjiCost = sjiCost;
    this.sjiExpiration = sjiExpiration;
    this.sjiFactory = sjiFactory;
    this.sjiFreightCost = sjiFreightCost;
    this.sjiFreightPrice = sjiFreightPrice;
    this.sjiGraphicDetails = sjiGraphicDetails;
    this.sjiIntlExpress = sjiIntlExpress;
    this.sjiLimitPrice = sjiLimitPrice;
    this.sjiMinPurchaseMultiple = sjiMinPurchaseMultiple;
    this.sjiOpenCloudSale = sjiOpenCloudSale;
    this.sjiOrderQuantityThreshold = sjiOrderQuantityThreshold;
    this.sjiPaifaCategory = sjiPaifaCategory;
    this.sjiPaifaSellingPoint = sjiPaifaSellingPoint;
    this.sjiPaifaSupplyPrice = sjiPaifaSupplyPrice;
    this.sjiPaifaUnit = sjiPaifaUnit;
    this.sjiPaifaVolume = sjiPaifaVolume;
    this.sjiPaifaWeight = sjiPaifaWeight;
    this.sjiPurchasePrice = sjiPurchasePrice;
    this.sjiSalesCommissions = sjiSalesCommissions;
    this.sjiSellingPoint = sjiSellingPoint;
    this.sjiSpecialPrice = sjiSpecialPrice;
    this.sjiSpecification = sjiSpecification;
    this.sjiStandardPrice = sjiStandardPrice;
    this.sjiStock = sjiStock;
    this.sjiStockFlow = sjiStockFlow;
    this.sjiStockWarning = sjiStockWarning;
    this.sjiSupplyOtherStore = sjiSupplyOtherStore;
    this.sjiTax = sjiTax;
    this.sjiVolume = sjiVolume;
    this.sjiWeight = sjiWeight;
    this.smartTable = smartTable;
    this.specTableView = specTableView;
    this.tvBaseInfo = tvBaseInfo;
    this.tvLookChange = tvLookChange;
    this.tvOtherInfo = tvOtherInfo;
    this.tvPaifaInfo = tvPaifaInfo;
    this.tvSaleInfo = tvSaleInfo;
    this.tvSalesStatus = tvSalesStatus;
    this.tvSalesStatusTitle = tvSalesStatusTitle;
    this.tvStockInfo = tvStockInfo;
    this.tvSupplierInfos = tvSupplierInfos;
  }

  /**
   * Returns the root given to bind, which is the same object as scrollView. The ViewBinding
   * interface requires this method. The narrower NestedScrollView return type lets callers use
   * scrolling methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the layout is inflated without a parent and is not attached. With a null
   * parent, LayoutInflater ignores the layout parameters declared on the root element.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. Passing a parent lets the inflater build the root's
   * LayoutParams from that parent even when the view is not attached. attachToParent set to true
   * requires a non-null parent, because the method then calls addView on it directly.
   */
  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. Attaching is done by hand below, which keeps root pointing at the NestedScrollView
    // that bind expects.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    // The view is added to parent before bind runs, so an exception thrown by bind leaves the
    // inflated view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an existing root. Each required child is found by id, checked for null
   * and kept in a local variable. The labeled block lets any failed check skip the constructor
   * call and jump straight to the error code that follows the block.
   */
  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still holds the id of the view that
    // was not found, and the error message is built from it.
    int id;
    // Labeled block used as an early exit. Any check below can leave it with break missingId,
    // while the normal path ends in a return inside the block, so the code after the block runs
    // only after a failed lookup.
    missingId: {
      id = R.id.et_empty;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. The result is cast to the declared local type, so a view with
      // this id but of an unrelated class fails with a ClassCastException instead of reaching the
      // null check.
      EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
      if (etEmpty == null) {
        // Later ids are not checked after a break. A layout that lacks several of these views
        // reports only the earliest one in this order.
        break missingId;
      }

      id = R.id.frame_stock;
      FrameLayout frameStock = ViewBindings.findChildViewById(rootView, id);
      if (frameStock == null) {
        break missingId;
      }

      id = R.id.iv_full;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.iv_sales_status_title;
      ImageView ivSalesStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSalesStatusTitle == null) {
        break missingId;
      }

      id = R.id.ll_base_info;
      LinearLayout llBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfo == null) {
        break missingId;
      }

      id = R.id.ll_paifa_info;
      LinearLayout llPaifaInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPaifaInfo == null) {
        break missingId;
      }

      id = R.id.ll_sale_info;
      LinearLayout llSaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSaleInfo == null) {
        break missingId;
      }

      id = R.id.ll_smartTable;
      LinearLayout llSmartTable = ViewBindings.findChildViewById(rootView, id);
      if (llSmartTable == null) {
        break missingId;
      }

      id = R.id.ll_spec;
      LinearLayout llSpec = ViewBindings.findChildViewById(rootView, id);
      if (llSpec == null) {
        break missingId;
      }

      id = R.id.ll_stock_info;
      LinearLayout llStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStockInfo == null) {
        break missingId;
      }

      id = R.id.ll_supply_spec;
      LinearLayout llSupplySpec = ViewBindings.findChildViewById(rootView, id);
      if (llSupplySpec == null) {
        break missingId;
      }

      id = R.id.rl_sales_status;
      ConstraintLayout rlSalesStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlSalesStatus == null) {
        break missingId;
      }

      // rvCustom and rvSpec are typed as ScrollRecyclerView while rvSuppliers and rvUnit are plain
      // RecyclerView. The layout must declare matching classes for these casts to hold.
      id = R.id.rv_custom;
      ScrollRecyclerView rvCustom = ViewBindings.findChildViewById(rootView, id);
      if (rvCustom == null) {
        break missingId;
      }

      id = R.id.rv_spec;
      ScrollRecyclerView rvSpec = ViewBindings.findChildViewById(rootView, id);
      if (rvSpec == null) {
        break missingId;
      }

      id = R.id.rv_suppliers;
      RecyclerView rvSuppliers = ViewBindings.findChildViewById(rootView, id);
      if (rvSuppliers == null) {
        break missingId;
      }

      id = R.id.rv_unit;
      RecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      // Must be a SwitchCompat or a subclass. A framework Switch with this id would not pass the
      // cast, because neither class extends the other.
      id = R.id.sc_sales_status;
      SwitchCompat scSalesStatus = ViewBindings.findChildViewById(rootView, id);
      if (scSalesStatus == null) {
        break missingId;
      }

      // No lookup here: the root is the scroll view, so it is cast rather than searched for, since
      // findChildViewById never matches the root itself. A root of another class throws here, but
      // only if all the lookups before this line have already passed.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The SettingJumpItem lookups follow in field order and each one is required. Removing any
      // of these items from the layout makes bind throw; the field is never left null.
      id = R.id.sji_allow_sync;
      SettingJumpItem sjiAllowSync = ViewBindings.findChildViewById(rootView, id);
      if (sjiAllowSync == null) {
        break missingId;
      }

      id = R.id.sji_barcode;
      SettingJumpItem sjiBarcode = ViewBindings.findChildViewById(rootView, id);
      if (sjiBarcode == null) {
        break missingId;
      }

      id = R.id.sji_batch;
      SettingJumpItem sjiBatch = ViewBindings.findChildViewById(rootView, id);
      if (sjiBatch == null) {
        break missingId;
      }

      id = R.id.sji_brand;
      SettingJumpItem sjiBrand = ViewBindings.findChildViewById(rootView, id);
      if (sjiBrand == null) {
        break missingId;
      }

      id = R.id.sji_category;
      SettingJumpItem sjiCategory = ViewBindings.findChildViewById(rootView, id);
      if (sjiCategory == null) {
        break missingId;
      }

      id = R.id.sji_cloud_buy_permission;
      SettingJumpItem sjiCloudBuyPermission = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudBuyPermission == null) {
        break missingId;
      }

      id = R.id.sji_cloud_recommend;
      SettingJumpItem sjiCloudRecommend = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudRecommend == null) {
        break missingId;
      }

      id = R.id.sji_cost;
      SettingJumpItem sjiCost = ViewBindings.findChildViewById(rootView, id);
      if (sjiCost == null) {
        break missingId;
      }

      id = R.id.sji_expiration;
      SettingJumpItem sjiExpiration = ViewBindings.findChildViewById(rootView, id);
      if (sjiExpiration == null) {
        break missingId;
      }

      id = R.id.sji_factory;
      SettingJumpItem sjiFactory = ViewBindings.findChildViewById(rootView, id);
      if (sjiFactory == null) {
        break missingId;
      }

      id = R.id.sji_freight_cost;
      SettingJumpItem sjiFreightCost = ViewBindings.findChildViewById(rootView, id);
      if (sjiFreightCost == null) {
        break missingId;
      }

      id = R.id.sji_freight_price;
      SettingJumpItem sjiFreightPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiFreightPrice == null) {
        break missingId;
      }

      id = R.id.sji_graphic_details;
      SettingJumpItem sjiGraphicDetails = ViewBindings.findChildViewById(rootView, id);
      if (sjiGraphicDetails == null) {
        break missingId;
      }

      id = R.id.sji_intl_express;
      SettingJumpItem sjiIntlExpress = ViewBindings.findChildViewById(rootView, id);
      if (sjiIntlExpress == null) {
        break missingId;
      }

      id = R.id.sji_limit_price;
      SettingJumpItem sjiLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiLimitPrice == null) {
        break missingId;
      }

      id = R.id.sji_min_purchase_multiple;
      SettingJumpItem sjiMinPurchaseMultiple = ViewBindings.findChildViewById(rootView, id);
      if (sjiMinPurchaseMultiple == null) {
        break missingId;
      }

      id = R.id.sji_open_cloud_sale;
      SettingJumpItem sjiOpenCloudSale = ViewBindings.findChildViewById(rootView, id);
      if (sjiOpenCloudSale == null) {
        break missingId;
      }

      id = R.id.sji_order_quantity_threshold;
      SettingJumpItem sjiOrderQuantityThreshold = ViewBindings.findChildViewById(rootView, id);
      if (sjiOrderQuantityThreshold == null) {
        break missingId;
      }

      id = R.id.sji_paifa_category;
      SettingJumpItem sjiPaifaCategory = ViewBindings.findChildViewById(rootView, id);
      if (sjiPaifaCategory == null) {
        break missingId;
      }

      id = R.id.sji_paifa_selling_point;
      SettingJumpItem sjiPaifaSellingPoint = ViewBindings.findChildViewById(rootView, id);
      if (sjiPaifaSellingPoint == null) {
        break missingId;
      }

      id = R.id.sji_paifa_supply_price;
      SettingJumpItem sjiPaifaSupplyPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiPaifaSupplyPrice == null) {
        break missingId;
      }

      id = R.id.sji_paifa_unit;
      SettingJumpItem sjiPaifaUnit = ViewBindings.findChildViewById(rootView, id);
      if (sjiPaifaUnit == null) {
        break missingId;
      }

      id = R.id.sji_paifa_volume;
      SettingJumpItem sjiPaifaVolume = ViewBindings.findChildViewById(rootView, id);
      if (sjiPaifaVolume == null) {
        break missingId;
      }

      id = R.id.sji_paifa_weight;
      SettingJumpItem sjiPaifaWeight = ViewBindings.findChildViewById(rootView, id);
      if (sjiPaifaWeight == null) {
        break missingId;
      }

      id = R.id.sji_purchase_price;
      SettingJumpItem sjiPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiPurchasePrice == null) {
        break missingId;
      }

      id = R.id.sji_sales_commissions;
      SettingJumpItem sjiSalesCommissions = ViewBindings.findChildViewById(rootView, id);
      if (sjiSalesCommissions == null) {
        break missingId;
      }

      id = R.id.sji_selling_point;
      SettingJumpItem sjiSellingPoint = ViewBindings.findChildViewById(rootView, id);
      if (sjiSellingPoint == null) {
        break missingId;
      }

      id = R.id.sji_special_price;
      SettingJumpItem sjiSpecialPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiSpecialPrice == null) {
        break missingId;
      }

      id = R.id.sji_specification;
      SettingJumpItem sjiSpecification = ViewBindings.findChildViewById(rootView, id);
      if (sjiSpecification == null) {
        break missingId;
      }

      id = R.id.sji_standard_price;
      SettingJumpItem sjiStandardPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiStandardPrice == null) {
        break missingId;
      }

      id = R.id.sji_stock;
      SettingJumpItem sjiStock = ViewBindings.findChildViewById(rootView, id);
      if (sjiStock == null) {
        break missingId;
      }

      id = R.id.sji_stock_flow;
      SettingJumpItem sjiStockFlow = ViewBindings.findChildViewById(rootView, id);
      if (sjiStockFlow == null) {
        break missingId;
      }

      id = R.id.sji_stock_warning;
      SettingJumpItem sjiStockWarning = ViewBindings.findChildViewById(rootView, id);
      if (sjiStockWarning == null) {
        break missingId;
      }

      id = R.id.sji_supply_other_store;
      SettingJumpItem sjiSupplyOtherStore = ViewBindings.findChildViewById(rootView, id);
      if (sjiSupplyOtherStore == null) {
        break missingId;
      }

      id = R.id.sji_tax;
      SettingJumpItem sjiTax = ViewBindings.findChildViewById(rootView, id);
      if (sjiTax == null) {
        break missingId;
      }

      id = R.id.sji_volume;
      SettingJumpItem sjiVolume = ViewBindings.findChildViewById(rootView, id);
      if (sjiVolume == null) {
        break missingId;
      }

      id = R.id.sji_weight;
      SettingJumpItem sjiWeight = ViewBindings.findChildViewById(rootView, id);
      if (sjiWeight == null) {
        break missingId;
      }

      // The table views follow the same rule: the view with this id must be a KpSmartTable or a
      // subclass of it, or the assignment fails before the null check.
      id = R.id.smartTable;
      KpSmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
        break missingId;
      }

      id = R.id.spec_table_view;
      SpecTableView specTableView = ViewBindings.findChildViewById(rootView, id);
      if (specTableView == null) {
        break missingId;
      }

      // The TextView lookups accept any subclass of TextView, such as EditText, because the check
      // is a cast and not an exact class match.
      id = R.id.tv_base_info;
      TextView tvBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseInfo == null) {
        break missingId;
      }

      id = R.id.tv_look_change;
      TextView tvLookChange = ViewBindings.findChildViewById(rootView, id);
      if (tvLookChange == null) {
        break missingId;
      }

      id = R.id.tv_other_info;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      id = R.id.tv_paifa_info;
      TextView tvPaifaInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaifaInfo == null) {
        break missingId;
      }

      id = R.id.tv_sale_info;
      TextView tvSaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleInfo == null) {
        break missingId;
      }

      id = R.id.tv_sales_status;
      TextView tvSalesStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesStatus == null) {
        break missingId;
      }

      id = R.id.tv_sales_status_title;
      TextView tvSalesStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_stock_info;
      TextView tvStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfo == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every required child was found.
      id = R.id.tv_supplier_infos;
      TextView tvSupplierInfos = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierInfos == null) {
        break missingId;
      }

      // Arguments are passed by position in the constructor's parameter order. The root is cast
      // again for the rootView parameter and is also passed as scrollView, so both fields get the
      // same object.
      return new FragmentProductDetailBinding((NestedScrollView) rootView, etEmpty, frameStock,
          ivFull, ivSalesStatusTitle, llBaseInfo, llPaifaInfo, llSaleInfo, llSmartTable, llSpec,
          llStockInfo, llSupplySpec, rlSalesStatus, rvCustom, rvSpec, rvSuppliers, rvUnit,
          scSalesStatus, scrollView, sjiAllowSync, sjiBarcode, sjiBatch, sjiBrand, sjiCategory,
          sjiCloudBuyPermission, sjiCloudRecommend, sjiCost, sjiExpiration, sjiFactory,
          sjiFreightCost, sjiFreightPrice, sjiGraphicDetails, sjiIntlExpress, sjiLimitPrice,
          sjiMinPurchaseMultiple, sjiOpenCloudSale, sjiOrderQuantityThreshold, sjiPaifaCategory,
          sjiPaifaSellingPoint, sjiPaifaSupplyPrice, sjiPaifaUnit, sjiPaifaVolume, sjiPaifaWeight,
          sjiPurchasePrice, sjiSalesCommissions, sjiSellingPoint, sjiSpecialPrice, sjiSpecification,
          sjiStandardPrice, sjiStock, sjiStockFlow, sjiStockWarning, sjiSupplyOtherStore, sjiTax,
          sjiVolume, sjiWeight, smartTable, specTableView, tvBaseInfo, tvLookChange, tvOtherInfo,
          tvPaifaInfo, tvSaleInfo, tvSalesStatus, tvSalesStatusTitle, tvStockInfo, tvSupplierInfos);
    }
    // Reached only through a break, with id still holding the id of the failed lookup.
    // getResourceName returns the full package:type/entry form. For example, if et_empty is
    // absent, the message ends with the package name followed by id/et_empty.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with an unset field.
    // The message names only the first missing view found in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
