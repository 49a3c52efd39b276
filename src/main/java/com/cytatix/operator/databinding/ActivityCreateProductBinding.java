/*
 * Exposes the views of the activity_create_product layout as typed final fields. Callers either
 * use one of the two inflate methods, which inflate the layout and hand its root to bind, or call
 * bind directly on a root they already hold. bind looks up each required id beneath the root in a
 * fixed sequence and wraps the product_volume subtree in its own ProductVolumeBinding. Only after
 * every lookup succeeds does it call the private constructor, which copies the results into
 * fields. A lookup that finds nothing stops the sequence and ends in a NullPointerException naming
 * the missing resource, so no half-filled instance is ever built.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.widget.AddImageView;
import com.cytatix.operator.widget.AddProductEditStockView;
import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.KpSlidingTabLayout;
import com.cytatix.operator.widget.KpSmartTable;
import com.cytatix.operator.widget.KpSpinner;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.paifa.operator.R;

/**
 * Holds one reference per bound view plus the root. The constructor is private, so the static
 * inflate and bind methods are the only way to get an instance, and getRoot meets the ViewBinding
 * contract by returning the root. The binding keeps no other state and never queries the hierarchy
 * again after construction, so views added or replaced later under the same ids are not reflected
 * in these fields.
 */
public final class ActivityCreateProductBinding implements ViewBinding {
  /**
   * Root of the hierarchy, kept private and exposed only through getRoot. bind casts the View it
   * was given to LinearLayout once all lookups have passed, so a root of any other class fails
   * with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddImageView addImageView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The two Barrier fields are ConstraintLayout helpers. They are bound like any other view and
   * must likewise be present beneath the root for bind to succeed.
   */
  @NonNull
  public final Barrier barrieBottom;

  @NonNull
  public final Barrier barrieBottom2;

  /**
   * Seven CheckBox fields follow. Each is looked up by its own id, and this class only stores the
   * reference, leaving checked state and listeners to the code that holds the binding.
   */
  @NonNull
  public final CheckBox cbBatchDate;

  @NonNull
  public final CheckBox cbBatchNumber;

  @NonNull
  public final CheckBox cbFixedAmount;

  @NonNull
  public final CheckBox cbFixedProportion;

  @NonNull
  public final CheckBox cbHotProduct;

  @NonNull
  public final CheckBox cbNewProduct;

  @NonNull
  public final CheckBox cbPromotionProduct;

  @NonNull
  public final ConstraintLayout clAboutAi;

  @NonNull
  public final ImageView delAiCopyHint;

  /**
   * EditText fields are stored exactly as found. This class reads no text from them, so any
   * parsing, validation or handling of empty input belongs to the code using the binding.
   */
  @NonNull
  public final EditText etCost;

  @NonNull
  public final EditText etExpiration;

  @NonNull
  public final EditText etFixedAmount;

  @NonNull
  public final EditText etFixedProportion;

  /**
   * Typed as NumberEditTextView rather than EditText. The view under R.id.et_intl_express must be
   * an instance of that class or a subclass; otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NumberEditTextView etIntlExpress;

  /**
   * Typed TextView, not EditText, so bind accepts any TextView or subclass under
   * R.id.et_intl_shipping_unit.
   */
  @NonNull
  public final TextView etIntlShippingUnit;

  @NonNull
  public final EditText etLimitedPrice;

  @NonNull
  public final EditText etMinPurchaseMultiple;

  @NonNull
  public final EditText etOrderQuantityThreshold;

  @NonNull
  public final EditText etProductName;

  @NonNull
  public final EditText etProductNumber;

  @NonNull
  public final EditText etProductWeight;

  @NonNull
  public final EditText etPurchasePrice;

  @NonNull
  public final EditText etRemark;

  /**
   * Typed as AddProductEditStockView. As with every custom type here, a view of another class
   * under R.id.et_stock_number makes bind throw ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final AddProductEditStockView etStockNumber;

  @NonNull
  public final EditText etStockWarning;

  @NonNull
  public final EditText etSubUnitStock;

  @NonNull
  public final EditText etVolumeFreight;

  /**
   * ibAlbum, ibCamera and ibScan are all held as TextView, so the layout's views for these ids
   * must be TextView or a subclass of it.
   */
  @NonNull
  public final TextView ibAlbum;

  @NonNull
  public final TextView ibCamera;

  @NonNull
  public final TextView ibScan;

  /**
   * The ImageView fields carry no state in this class. Any click handling or image loading is
   * attached by the code holding the binding.
   */
  @NonNull
  public final ImageView ivAddChildProduct;

  @NonNull
  public final ImageView ivDeductionHint;

  @NonNull
  public final ImageView ivExpirationUnit;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivHistoryProductRemark;

  @NonNull
  public final ImageView ivInventoryDeduction;

  @NonNull
  public final ImageView ivPriceType;

  @NonNull
  public final ImageView ivSalesStatusTitle;

  @NonNull
  public final ImageView ivScanChildProduct;

  @NonNull
  public final ImageView ivSmartHint;

  @NonNull
  public final ImageView ivSpecialPrice;

  @NonNull
  public final ImageView ivSubjectsCancel;

  @NonNull
  public final ImageView ivVolumeUnit;

  @NonNull
  public final ImageView ivWeightUnit;

  /**
   * Bound from R.id.kp_sliding_tabLayout. That id entry mixes underscores and a capital letter,
   * and the lookup uses it exactly as written.
   */
  @NonNull
  public final KpSlidingTabLayout kpSlidingTabLayout;

  /**
   * Typed ConstraintLayout, so the view under R.id.ll_ai_add must be a ConstraintLayout or one of
   * its subclasses.
   */
  @NonNull
  public final ConstraintLayout llAiAdd;

  /**
   * Declared as plain View, so any view class under R.id.ll_ai_add_line satisfies bind. Callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View llAiAddLine;

  @NonNull
  public final LinearLayout llAiCopyHint;

  /**
   * The long run of LinearLayout fields are containers. Holding them lets a caller act on a whole
   * group through one reference, for instance with setVisibility.
   */
  @NonNull
  public final LinearLayout llBaseInfo;

  @NonNull
  public final LinearLayout llBatch;

  @NonNull
  public final LinearLayout llBatchDate;

  @NonNull
  public final LinearLayout llBatchNumber;

  @NonNull
  public final LinearLayout llBatchType;

  @NonNull
  public final LinearLayout llCombo;

  @NonNull
  public final LinearLayout llCost;

  @NonNull
  public final LinearLayout llDeduction;

  @NonNull
  public final LinearLayout llExpiration;

  @NonNull
  public final LinearLayout llFixedProportion;

  @NonNull
  public final LinearLayout llFreightCost;

  @NonNull
  public final LinearLayout llHotProduct;

  @NonNull
  public final LinearLayout llIntlExpress;

  @NonNull
  public final LinearLayout llLimitedPrice;

  @NonNull
  public final LinearLayout llMinPurchaseMultiple;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNewProduct;

  @NonNull
  public final LinearLayout llOrderQuantityThreshold;

  @NonNull
  public final LinearLayout llProductNumber;

  @NonNull
  public final LinearLayout llProductVolume;

  @NonNull
  public final LinearLayout llProductWeight;

  @NonNull
  public final LinearLayout llPromotionProduct;

  @NonNull
  public final LinearLayout llPurchasePrice;

  @NonNull
  public final LinearLayout llRecommendProduct;

  @NonNull
  public final LinearLayout llRecommendProductType;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSaleInfo;

  @NonNull
  public final LinearLayout llSalesCommissions;

  @NonNull
  public final LinearLayout llSpec;

  @NonNull
  public final LinearLayout llSpecialPrice;

  @NonNull
  public final LinearLayout llStockInfo;

  @NonNull
  public final LinearLayout llStockWarning;

  @NonNull
  public final LinearLayout llSubUnitStock;

  @NonNull
  public final LinearLayout llSupplySpec;

  @NonNull
  public final LinearLayout llTable;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final LinearLayout llVolumeFreight;

  /**
   * Custom MultiplePriceView bound from R.id.multiple_price_view. A view of the wrong class under
   * that id surfaces as ClassCastException during bind.
   */
  @NonNull
  public final MultiplePriceView multiplePriceView;

  /**
   * nameSpinner and numberSpinner are KpSpinner instances under ids written in camel case,
   * R.id.nameSpinner and R.id.numberSpinner.
   */
  @NonNull
  public final KpSpinner nameSpinner;

  @NonNull
  public final KpSpinner numberSpinner;

  /**
   * Not a view but a nested ProductVolumeBinding, which bind builds from the view under
   * R.id.product_volume. The views inside that subtree are reached through this object's own
   * fields.
   */
  @NonNull
  public final ProductVolumeBinding productVolume;

  @NonNull
  public final RelativeLayout rlAiSubjects;

  @NonNull
  public final ConstraintLayout rlSalesStatus;

  /**
   * There are two plain RecyclerView fields and four ScrollRecyclerView fields. This class sets no
   * adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView rvAiProducts;

  @NonNull
  public final ScrollRecyclerView rvComboChildProduct;

  @NonNull
  public final ScrollRecyclerView rvCustom;

  @NonNull
  public final ScrollRecyclerView rvPrice;

  @NonNull
  public final ScrollRecyclerView rvSpec;

  @NonNull
  public final RecyclerView rvSuppliers;

  /**
   * SwitchCompat fields come from androidx.appcompat. The binding stores them without reading or
   * setting their checked state.
   */
  @NonNull
  public final SwitchCompat scAllowSync;

  @NonNull
  public final SwitchCompat scBatch;

  @NonNull
  public final SwitchCompat scRecommendProduct;

  @NonNull
  public final SwitchCompat scSalesStatus;

  @NonNull
  public final SwitchCompat scSpecialPrice;

  /**
   * NestedScrollView under R.id.scroll_view. bind searches the whole subtree beneath the root, so
   * views inside this scroll container are found by the same kind of lookup as those outside it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * seiSubUnit and seiUnit are SettingEditItem instances. The views under their ids must be that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final SettingEditItem seiSubUnit;

  @NonNull
  public final SettingEditItem seiUnit;

  /**
   * SimpleActionBar under R.id.simple_text_actionBar. The entry name, including its capital
   * letter, is matched as written.
   */
  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  /**
   * Twelve SettingJumpItem fields follow: four with ids prefixed sj_ and eight prefixed sji_. The
   * binding treats all of them alike.
   */
  @NonNull
  public final SettingJumpItem sjBrand;

  @NonNull
  public final SettingJumpItem sjCategory;

  @NonNull
  public final SettingJumpItem sjFactory;

  @NonNull
  public final SettingJumpItem sjSellingPoint;

  @NonNull
  public final SettingJumpItem sjiBarcode;

  @NonNull
  public final SettingJumpItem sjiCloudBuyPermission;

  @NonNull
  public final SettingJumpItem sjiGraphicDetails;

  @NonNull
  public final SettingJumpItem sjiMouUnit;

  @NonNull
  public final SettingJumpItem sjiPriceType;

  @NonNull
  public final SettingJumpItem sjiSpecification;

  @NonNull
  public final SettingJumpItem sjiSupplyOtherStore;

  @NonNull
  public final SettingJumpItem sjiTax;

  /**
   * KpSmartTable under R.id.smartTable, another id entry written in camel case.
   */
  @NonNull
  public final KpSmartTable smartTable;

  /**
   * Space from androidx.legacy, bound from R.id.space_1. It is required like every other field, so
   * removing it from the layout makes bind fail.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final SwitchCompat switchStoreOnline;

  /**
   * TagFlowLayout from the project's searchTagView package, bound from R.id.tfl_subjects.
   */
  @NonNull
  public final TagFlowLayout tflSubjects;

  @NonNull
  public final TextView tvAiProducts;

  /**
   * tvConfirm, tvSaveAndCopy and tvSaveAndPlacing are BoldTextView, while tvSaveAndPlacingTop is a
   * plain TextView. Each lookup enforces its own declared type.
   */
  @NonNull
  public final BoldTextView tvConfirm;

  @NonNull
  public final TextView tvCostUnit;

  @NonNull
  public final TextView tvExpirationUnit;

  @NonNull
  public final TextView tvFixedAmountUnit;

  @NonNull
  public final TextView tvFreightCost;

  @NonNull
  public final TextView tvFreightCostUnit;

  @NonNull
  public final TextView tvIntlExpress;

  @NonNull
  public final TextView tvInventoryDeduction;

  @NonNull
  public final TextView tvLimitedPriceUnit;

  @NonNull
  public final TextView tvLookChange;

  @NonNull
  public final TextView tvMinPurchaseMultipleUnit;

  @NonNull
  public final TextView tvOrderQuantityThresholdUnit;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPurchasePriceUnit;

  @NonNull
  public final TextView tvSaleInfo;

  @NonNull
  public final TextView tvSalesStatus;

  @NonNull
  public final TextView tvSalesStatusTitle;

  @NonNull
  public final BoldTextView tvSaveAndCopy;

  @NonNull
  public final BoldTextView tvSaveAndPlacing;

  @NonNull
  public final TextView tvSaveAndPlacingTop;

  @NonNull
  public final TextView tvSmartTitle;

  @NonNull
  public final TextView tvStockInfo;

  @NonNull
  public final TextView tvStockWarningUnit;

  @NonNull
  public final TextView tvSubUnit;

  @NonNull
  public final TextView tvSubjectsTitle;

  @NonNull
  public final TextView tvSupplierInfo;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeUnit;

  @NonNull
  public final TextView tvWeightUnit;

  /**
   * Last field, a plain View under R.id.view_cost_up. Like llAiAddLine, it accepts any view class.
   */
  @NonNull
  public final View viewCostUp;

  /**
   * Takes the root plus one argument per field, in the same order as the declarations, and
   * performs no checks of its own. Being private, it is reachable only from bind, which supplies
   * values already checked against null. Adding a view means keeping the parameter list, the field
   * list and the argument list in bind in matching order. Many parameters share a type, so a swap
   * would still compile but bind the wrong view.
   */
  private ActivityCreateProductBinding(@NonNull LinearLayout rootView,
      @NonNull AddImageView addImageView, @NonNull AppBarLayout appBarLayout,
      @NonNull Barrier barrieBottom, @NonNull Barrier barrieBottom2, @NonNull CheckBox cbBatchDate,
      @NonNull CheckBox cbBatchNumber, @NonNull CheckBox cbFixedAmount,
      @NonNull CheckBox cbFixedProportion, @NonNull CheckBox cbHotProduct,
      @NonNull CheckBox cbNewProduct, @NonNull CheckBox cbPromotionProduct,
      @NonNull ConstraintLayout clAboutAi, @NonNull ImageView delAiCopyHint, @NonNull EditText etCost,
      @NonNull EditText etExpiration, @NonNull EditText etFixedAmount,
      @NonNull EditText etFixedProportion, @NonNull NumberEditTextView etIntlExpress,
      @NonNull TextView etIntlShippingUnit, @NonNull EditText etLimitedPrice,
      @NonNull EditText etMinPurchaseMultiple, @NonNull EditText etOrderQuantityThreshold,
      @NonNull EditText etProductName, @NonNull EditText etProductNumber,
      @NonNull EditText etProductWeight, @NonNull EditText etPurchasePrice,
      @NonNull EditText etRemark, @NonNull AddProductEditStockView etStockNumber,
      @NonNull EditText etStockWarning, @NonNull EditText etSubUnitStock,
      @NonNull EditText etVolumeFreight, @NonNull TextView ibAlbum, @NonNull TextView ibCamera,
      @NonNull TextView ibScan, @NonNull ImageView ivAddChildProduct,
      @NonNull ImageView ivDeductionHint, @NonNull ImageView ivExpirationUnit,
      @NonNull ImageView ivFull, @NonNull ImageView ivHistoryProductRemark,
      @NonNull ImageView ivInventoryDeduction, @NonNull ImageView ivPriceType,
      @NonNull ImageView ivSalesStatusTitle, @NonNull ImageView ivScanChildProduct,
      @NonNull ImageView ivSmartHint, @NonNull ImageView ivSpecialPrice,
      @NonNull ImageView ivSubjectsCancel, @NonNull ImageView ivVolumeUnit,
      @NonNull ImageView ivWeightUnit, @NonNull KpSlidingTabLayout kpSlidingTabLayout,
      @NonNull ConstraintLayout llAiAdd, @NonNull View llAiAddLine,
      @NonNull LinearLayout llAiCopyHint, @NonNull LinearLayout llBaseInfo,
      @NonNull LinearLayout llBatch, @NonNull LinearLayout llBatchDate,
      @NonNull LinearLayout llBatchNumber, @NonNull LinearLayout llBatchType,
      @NonNull LinearLayout llCombo, @NonNull LinearLayout llCost, @NonNull LinearLayout llDeduction,
      @NonNull LinearLayout llExpiration, @NonNull LinearLayout llFixedProportion,
      @NonNull LinearLayout llFreightCost, @NonNull LinearLayout llHotProduct,
      @NonNull LinearLayout llIntlExpress, @NonNull LinearLayout llLimitedPrice,
      @NonNull LinearLayout llMinPurchaseMultiple, @NonNull LinearLayout llName,
      @NonNull LinearLayout llNewProduct, @NonNull LinearLayout llOrderQuantityThreshold,
      @NonNull LinearLayout llProductNumber, @NonNull LinearLayout llProductVolume,
      @NonNull LinearLayout llProductWeight, @NonNull LinearLayout llPromotionProduct,
      @NonNull LinearLayout llPurchasePrice, @NonNull LinearLayout llRecommendProduct,
      @NonNull LinearLayout llRecommendProductType, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llSaleInfo, @NonNull LinearLayout llSalesCommissions,
      @NonNull LinearLayout llSpec, @NonNull LinearLayout llSpecialPrice,
      @NonNull LinearLayout llStockInfo, @NonNull LinearLayout llStockWarning,
      @NonNull LinearLayout llSubUnitStock, @NonNull LinearLayout llSupplySpec,
      @NonNull LinearLayout llTable, @NonNull LinearLayout llVolume,
      @NonNull LinearLayout llVolumeFreight, @NonNull MultiplePriceView multiplePriceView,
      @NonNull KpSpinner nameSpinner, @NonNull KpSpinner numberSpinner,
      @NonNull ProductVolumeBinding productVolume, @NonNull RelativeLayout rlAiSubjects,
      @NonNull ConstraintLayout rlSalesStatus, @NonNull RecyclerView rvAiProducts,
      @NonNull ScrollRecyclerView rvComboChildProduct, @NonNull ScrollRecyclerView rvCustom,
      @NonNull ScrollRecyclerView rvPrice, @NonNull ScrollRecyclerView rvSpec,
      @NonNull RecyclerView rvSuppliers, @NonNull SwitchCompat scAllowSync,
      @NonNull SwitchCompat scBatch, @NonNull SwitchCompat scRecommendProduct,
      @NonNull SwitchCompat scSalesStatus, @NonNull SwitchCompat scSpecialPrice,
      @NonNull NestedScrollView scrollView, @NonNull SettingEditItem seiSubUnit,
      @NonNull SettingEditItem seiUnit, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull SettingJumpItem sjBrand, @NonNull SettingJumpItem sjCategory,
      @NonNull SettingJumpItem sjFactory, @NonNull SettingJumpItem sjSellingPoint,
      @NonNull SettingJumpItem sjiBarcode, @NonNull SettingJumpItem sjiCloudBuyPermission,
      @NonNull SettingJumpItem sjiGraphicDetails, @NonNull SettingJumpItem sjiMouUnit,
      @NonNull SettingJumpItem sjiPriceType, @NonNull SettingJumpItem sjiSpecification,
      @NonNull SettingJumpItem sjiSupplyOtherStore, @NonNull SettingJumpItem sjiTax,
      @NonNull KpSmartTable smartTable, @NonNull Space space1,
      @NonNull SwitchCompat switchStoreOnline, @NonNull TagFlowLayout tflSubjects,
      @NonNull TextView tvAiProducts, @NonNull BoldTextView tvConfirm, @NonNull TextView tvCostUnit,
      @NonNull TextView tvExpirationUnit, @NonNull TextView tvFixedAmountUnit,
      @NonNull TextView tvFreightCost, @NonNull TextView tvFreightCostUnit,
      @NonNull TextView tvIntlExpress, @NonNull TextView tvInventoryDeduction,
      @NonNull TextView tvLimitedPriceUnit, @NonNull TextView tvLookChange,
      @NonNull TextView tvMinPurchaseMultipleUnit, @NonNull TextView tvOrderQuantityThresholdUnit,
      @NonNull TextView tvOtherInfo, @NonNull TextView tvPriceType, @NonNull TextView tvProductName,
      @NonNull TextView tvPurchasePriceUnit, @NonNull TextView tvSaleInfo,
      @NonNull TextView tvSalesStatus, @NonNull TextView tvSalesStatusTitle,
      @NonNull BoldTextView tvSaveAndCopy, @NonNull BoldTextView tvSaveAndPlacing,
      @NonNull TextView tvSaveAndPlacingTop, @NonNull TextView tvSmartTitle,
      @NonNull TextView tvStockInfo, @NonNull TextView tvStockWarningUnit,
      @NonNull TextView tvSubUnit, @NonNull TextView tvSubjectsTitle,
      @NonNull TextView tvSupplierInfo, @NonNull TextView tvVolume, @NonNull TextView tvVolumeUnit,
      @NonNull TextView tvWeightUnit, @NonNull View viewCostUp) {
    // Plain assignments: nothing is copied or wrapped, so each field refers to the very view
    // object that lives in the hierarchy.
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.appBarLayout = appBarLayout;
    this.barrieBottom = barrieBottom;
    this.barrieBottom2 = barrieBottom2;
    this.cbBatchDate = cbBatchDate;
    this.cbBatchNumber = cbBatchNumber;
    this.cbFixedAmount = cbFixedAmount;
    this.cbFixedProportion = cbFixedProportion;
    this.cbHotProduct = cbHotProduct;
    this.cbNewProduct = cbNewProduct;
    this.cbPromotionProduct = cbPromotionProduct;
    this.clAboutAi = clAboutAi;
    this.delAiCopyHint = delAiCopyHint;
    this.etCost = etCost;
    this.etExpiration = etExpiration;
    this.etFixedAmount = etFixedAmount;
    this.etFixedProportion = etFixedProportion;
    this.etIntlExpress = etIntlExpress;
    this.etIntlShippingUnit = etIntlShippingUnit;
    this.etLimitedPrice = etLimitedPrice;
    this.etMinPurchaseMultiple = etMinPurchaseMultiple;
    this.etOrderQuantityThreshold = etOrderQuantityThreshold;
    this.etProductName = etProductName;
    this.etProductNumber = etProductNumber;
    this.etProductWeight = etProductWeight;
    this.etPurchasePrice = etPurchasePrice;
    this.etRemark = etRemark;
    this.etStockNumber = etStockNumber;
    this.etStockWarning = etStockWarning;
    this.etSubUnitStock = etSubUnitStock;
    this.etVolumeFreight = etVolumeFreight;
    this.ibAlbum = ibAlbum;
    this.ibCamera = ibCamera;
    this.ibScan = ibScan;
    this.ivAddChildProduct = ivAddChildProduct;
    this.ivDeductionHint = ivDeductionHint;
    this.ivExpirationUnit = ivExpirationUnit;
    this.ivFull = ivFull;
    this.ivHistoryProductRemark = ivHistoryProductRemark;
    this.ivInventoryDeduction = ivInventoryDeduction;
    this.ivPriceType = ivPriceType;
    this.ivSalesStatusTitle = ivSalesStatusTitle;
    this.ivScanChildProduct = ivScanChildProduct;
    this.ivSmartHint = ivSmartHint;
    this.ivSpecialPrice = ivSpecialPrice;
    this.ivSubjectsCancel = ivSubjectsCancel;
    this.ivVolumeUnit = ivVolumeUnit;
    this.ivWeightUnit = ivWeightUnit;
    this.kpSlidingTabLayout = kpSlidingTabLayout;
    this.llAiAdd = llAiAdd;
    this.llAiAddLine = llAiAddLine;
    this.llAiCopyHint = llAiCopyHint;
    this.llBaseInfo = llBaseInfo;
    this.llBatch = llBatch;
    this.llBatchDate = llBatchDate;
    this.llBatchNumber = llBatchNumber;
    this.llBatchType = llBatchType;
    this.llCombo = llCombo;
    this.llCost = llCost;
    this.llDeduction = llDeduction;
    this.llExpiration = llExpiration;
    this.llFixedProportion = llFixedProportion;
    this.llFreightCost = llFreightCost;
    this.llHotProduct = llHotProduct;
    this.llIntlExpress = llIntlExpress;
    this.llLimitedPrice = llLimitedPrice;
    this.llMinPurchaseMultiple = llMinPurchaseMultiple;
    this.llName = llName;
    this.llNewProduct = llNewProduct;
    this.llOrderQuantityThreshold = llOrderQuantityThreshold;
    this.llProductNumber = llProductNumber;
    this.llProductVolume = llProductVolume;
    this.llProductWeight = llProductWeight;
    this.llPromotionProduct = llPromotionProduct;
    this.llPurchasePrice = llPurchasePrice;
    this.llRecommendProduct = llRecommendProduct;
    this.llRecommendProductType = llRecommendProductType;
    this.llRemark = llRemark;
    this.llSaleInfo = llSaleInfo;
    this.llSalesCommissions = llSalesCommissions;
    this.llSpec = llSpec;
    this.llSpecialPrice = llSpecialPrice;
    this.llStockInfo = llStockInfo;
    this.llStockWarning = llStockWarning;
    this.llSubUnitStock = llSubUnitStock;
    this.llSupplySpec = llSupplySpec;
    this.llTable = llTable;
    this.llVolume = llVolume;
    this.llVolumeFreight = llVolumeFreight;
    this.multiplePriceView = multiplePriceView;
    this.nameSpinner = nameSpinner;
    this.numberSpinner = numberSpinner;
    // The nested binding is stored as given. bind built it from the product_volume view before
    // this constructor ran.
    this.productVolume = productVolume;
    this.rlAiSubjects = rlAiSubjects;
    this.rlSalesStatus = rlSalesStatus;
    this.rvAiProducts = rvAiProducts;
    this.rvComboChildProduct = rvComboChildProduct;
    this.rvCustom = rvCustom;
    this.rvPrice = rvPrice;
    this.rvSpec = rvSpec;
    this.rvSuppliers = rvSuppliers;
    this.scAllowSync = scAllowSync;
    this.scBatch = scBatch;
    this.scRecommendProduct = scRecommendProduct;
    this.scSalesStatus = scSalesStatus;
    this.scSpecialPrice = scSpecialPrice;
    this.scrollView = scrollView;
    this.seiSubUnit = seiSubUnit;
    this.seiUnit = seiUnit;
    this.simpleTextActionBar = simpleTextActionBar;
    this.sjBrand = sjBrand;
    this.sjCategory = sjCategory;
    this.sjFactory = sjFactory;
    this.sjSellingPoint = sjSellingPoint;
    this.sjiBarcode = sjiBarcode;
    this.sjiCloudBuyPermission = sjiCloudBuyPermission;
    this.sjiGraphicDetails = sjiGraphicDetails;
    this.sjiMouUnit = sjiMouUnit;
    this.sjiPriceType = sjiPriceType;
    this.sjiSpecification = sjiSpecification;
    this.sjiSupplyOtherStore = sjiSupplyOtherStore;
    this.sjiTax = sjiTax;
    this.smartTable = smartTable;
    this.space1 = space1;
    this.switchStoreOnline = switchStoreOnline;
    this.tflSubjects = tflSubjects;
    this.tvAiProducts = tvAiProducts;
    this.tvConfirm = tvConfirm;
    this.tvCostUnit = tvCostUnit;
    this.tvExpirationUnit = tvExpirationUnit;
    this.tvFixedAmountUnit = tvFixedAmountUnit;
    this.tvFreightCost = tvFreightCost;
    this.tvFreightCostUnit = tvFreightCostUnit;
    this.tvIntlExpress = tvIntlExpress;
    this.tvInventoryDeduction = tvInventoryDeduction;
    this.tvLimitedPriceUnit = tvLimitedPriceUnit;
    this.tvLookChange = tvLookChange;
    this.tvMinPurchaseMultipleUnit = tvMinPurchaseMultipleUnit;
    this.tvOrderQuantityThresholdUnit = tvOrderQuantityThresholdUnit;
    this.tvOtherInfo = tvOtherInfo;
    this.tvPriceType = tvPriceType;
    this.tvProductName = tvProductName;
    this.tvPurchasePriceUnit = tvPurchasePriceUnit;
    this.tvSaleInfo = tvSaleInfo;
    this.tvSalesStatus = tvSalesStatus;
    this.tvSalesStatusTitle = tvSalesStatusTitle;
    this.tvSaveAndCopy = tvSaveAndCopy;
    this.tvSaveAndPlacing = tvSaveAndPlacing;
    this.tvSaveAndPlacingTop = tvSaveAndPlacingTop;
    this.tvSmartTitle = tvSmartTitle;
    this.tvStockInfo = tvStockInfo;
    this.tvStockWarningUnit = tvStockWarningUnit;
    this.tvSubUnit = tvSubUnit;
    this.tvSubjectsTitle = tvSubjectsTitle;
    this.tvSupplierInfo = tvSupplierInfo;
    this.tvVolume = tvVolume;
    this.tvVolumeUnit = tvVolumeUnit;
    this.tvWeightUnit = tvWeightUnit;
    this.viewCostUp = viewCostUp;
  }

  /**
   * Returns the root supplied to bind, the same object on every call. This is the view to place on
   * screen or into a parent, and every field refers to a view inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for when no parent is available. It delegates with a null parent and attachToParent
   * false, so the root is neither attached nor given LayoutParams by a parent.
   */
  @NonNull
  public static ActivityCreateProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot turn the root element's layout_ attributes into
    // LayoutParams. The returned root therefore has none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_create_product and binds it. parent may be null only when
   * attachToParent is false. With a null parent and true, the addView call below throws
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static ActivityCreateProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when the caller asked to attach, so that
    // LayoutInflater returns the layout's own root rather than parent. A non-null parent is still
    // used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_create_product, parent, false);
    // Attachment, if requested, happens here as a separate step after inflation. The binding still
    // wraps the inflated root, not parent.
    if (attachToParent) {
      // addView keeps the LayoutParams generated from parent during inflation, so the root retains
      // its declared size attributes.
      parent.addView(root);
    }
    // If any id is missing from the inflated layout, bind throws. When attachToParent was true,
    // the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Builds a binding from an existing root without inflating. Lookups run in a fixed sequence, one
   * per field, and the first that returns null ends the sequence. The exception names only that
   * first missing id, even if later ids are absent too. A view present under an id but of an
   * unexpected class fails differently: findChildViewById is generic, so the cast happens at the
   * assignment and throws ClassCastException there. Calling bind twice on the same root builds two
   * separate bindings that refer to the same views.
   */
  @NonNull
  public static ActivityCreateProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Labeled block used for early exit: every break missingId jumps past the block with id still
    // holding the id that failed. The block's only normal exit is the return at its end, so
    // reaching the code after it means some lookup returned null.
    missingId: {
      // id is set before the lookup, not after, so the value is already in place for the message
      // if this lookup fails. Moving the assignment below the null check would report the previous
      // id instead.
      id = R.id.add_image_view;
      // findChildViewById searches the children of rootView and their descendants, so it never
      // matches rootView itself. If rootView is not a ViewGroup, every lookup returns null and
      // this first one fails.
      AddImageView addImageView = ViewBindings.findChildViewById(rootView, id);
      // Null here means no descendant carries R.id.add_image_view. Because this is the first
      // lookup, a root whose layout lacks every id also reports this one.
      if (addImageView == null) {
        break missingId;
      }

      // Worked case: if add_image_view exists but app_bar_layout does not, id has just been
      // overwritten with R.id.app_bar_layout. The null check then breaks, and the message names
      // app_bar_layout rather than the earlier, successful id.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrie_bottom;
      Barrier barrieBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrieBottom == null) {
        break missingId;
      }

      // Barrier views are ConstraintLayout helpers, but they still carry ids in the hierarchy and
      // are found by the same lookup as visible views.
      id = R.id.barrie_bottom_2;
      Barrier barrieBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (barrieBottom2 == null) {
        break missingId;
      }

      // The CheckBox lookups from here on follow the same pattern. Each variable is local to the
      // block and becomes a field only through the constructor call at its end.
      id = R.id.cb_batch_date;
      CheckBox cbBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (cbBatchDate == null) {
        break missingId;
      }

      id = R.id.cb_batch_number;
      CheckBox cbBatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (cbBatchNumber == null) {
        break missingId;
      }

      id = R.id.cb_fixed_amount;
      CheckBox cbFixedAmount = ViewBindings.findChildViewById(rootView, id);
      if (cbFixedAmount == null) {
        break missingId;
      }

      id = R.id.cb_fixed_proportion;
      CheckBox cbFixedProportion = ViewBindings.findChildViewById(rootView, id);
      if (cbFixedProportion == null) {
        break missingId;
      }

      id = R.id.cb_hot_product;
      CheckBox cbHotProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbHotProduct == null) {
        break missingId;
      }

      id = R.id.cb_new_product;
      CheckBox cbNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbNewProduct == null) {
        break missingId;
      }

      id = R.id.cb_promotion_product;
      CheckBox cbPromotionProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbPromotionProduct == null) {
        break missingId;
      }

      id = R.id.cl_about_ai;
      ConstraintLayout clAboutAi = ViewBindings.findChildViewById(rootView, id);
      if (clAboutAi == null) {
        break missingId;
      }

      id = R.id.del_ai_copy_hint;
      ImageView delAiCopyHint = ViewBindings.findChildViewById(rootView, id);
      if (delAiCopyHint == null) {
        break missingId;
      }

      id = R.id.et_cost;
      EditText etCost = ViewBindings.findChildViewById(rootView, id);
      if (etCost == null) {
        break missingId;
      }

      id = R.id.et_expiration;
      EditText etExpiration = ViewBindings.findChildViewById(rootView, id);
      if (etExpiration == null) {
        break missingId;
      }

      id = R.id.et_fixed_amount;
      EditText etFixedAmount = ViewBindings.findChildViewById(rootView, id);
      if (etFixedAmount == null) {
        break missingId;
      }

      id = R.id.et_fixed_proportion;
      EditText etFixedProportion = ViewBindings.findChildViewById(rootView, id);
      if (etFixedProportion == null) {
        break missingId;
      }

      id = R.id.et_intl_express;
      // The inferred target type here is NumberEditTextView. A plain EditText under this id would
      // pass the null check only to fail with ClassCastException on this assignment.
      NumberEditTextView etIntlExpress = ViewBindings.findChildViewById(rootView, id);
      if (etIntlExpress == null) {
        break missingId;
      }

      id = R.id.et_intl_shipping_unit;
      // Typed TextView, so an EditText under R.id.et_intl_shipping_unit would also be accepted,
      // since EditText is a TextView subclass.
      TextView etIntlShippingUnit = ViewBindings.findChildViewById(rootView, id);
      if (etIntlShippingUnit == null) {
        break missingId;
      }

      id = R.id.et_limited_price;
      EditText etLimitedPrice = ViewBindings.findChildViewById(rootView, id);
      if (etLimitedPrice == null) {
        break missingId;
      }

      id = R.id.et_min_purchase_multiple;
      EditText etMinPurchaseMultiple = ViewBindings.findChildViewById(rootView, id);
      if (etMinPurchaseMultiple == null) {
        break missingId;
      }

      id = R.id.et_order_quantity_threshold;
      EditText etOrderQuantityThreshold = ViewBindings.findChildViewById(rootView, id);
      if (etOrderQuantityThreshold == null) {
        break missingId;
      }

      id = R.id.et_product_name;
      EditText etProductName = ViewBindings.findChildViewById(rootView, id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.et_product_number;
      EditText etProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (etProductNumber == null) {
        break missingId;
      }

      id = R.id.et_product_weight;
      EditText etProductWeight = ViewBindings.findChildViewById(rootView, id);
      if (etProductWeight == null) {
        break missingId;
      }

      id = R.id.et_purchase_price;
      EditText etPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (etPurchasePrice == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_stock_number;
      // AddProductEditStockView is required exactly or as a subclass. Any other view class under
      // R.id.et_stock_number fails this assignment, even though the id is present.
      AddProductEditStockView etStockNumber = ViewBindings.findChildViewById(rootView, id);
      if (etStockNumber == null) {
        break missingId;
      }

      id = R.id.et_stock_warning;
      EditText etStockWarning = ViewBindings.findChildViewById(rootView, id);
      if (etStockWarning == null) {
        break missingId;
      }

      id = R.id.et_sub_unit_stock;
      EditText etSubUnitStock = ViewBindings.findChildViewById(rootView, id);
      if (etSubUnitStock == null) {
        break missingId;
      }

      id = R.id.et_volume_freight;
      EditText etVolumeFreight = ViewBindings.findChildViewById(rootView, id);
      if (etVolumeFreight == null) {
        break missingId;
      }

      id = R.id.ib_album;
      // A TextView type also accepts Button, since Button extends TextView. Any view that is not a
      // TextView fails this assignment.
      TextView ibAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ibAlbum == null) {
        break missingId;
      }

      id = R.id.ib_camera;
      TextView ibCamera = ViewBindings.findChildViewById(rootView, id);
      if (ibCamera == null) {
        break missingId;
      }

      id = R.id.ib_scan;
      TextView ibScan = ViewBindings.findChildViewById(rootView, id);
      if (ibScan == null) {
        break missingId;
      }

      id = R.id.iv_add_child_product;
      ImageView ivAddChildProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivAddChildProduct == null) {
        break missingId;
      }

      // An ImageView type also accepts subclasses such as ImageButton, so the layout can use
      // either under these ids.
      id = R.id.iv_deduction_hint;
      ImageView ivDeductionHint = ViewBindings.findChildViewById(rootView, id);
      if (ivDeductionHint == null) {
        break missingId;
      }

      id = R.id.iv_expiration_unit;
      ImageView ivExpirationUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivExpirationUnit == null) {
        break missingId;
      }

      id = R.id.iv_full;
      ImageView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.iv_history_product_remark;
      ImageView ivHistoryProductRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryProductRemark == null) {
        break missingId;
      }

      id = R.id.iv_inventory_deduction;
      ImageView ivInventoryDeduction = ViewBindings.findChildViewById(rootView, id);
      if (ivInventoryDeduction == null) {
        break missingId;
      }

      id = R.id.iv_price_type;
      ImageView ivPriceType = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceType == null) {
        break missingId;
      }

      id = R.id.iv_sales_status_title;
      ImageView ivSalesStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSalesStatusTitle == null) {
        break missingId;
      }

      id = R.id.iv_scan_child_product;
      ImageView ivScanChildProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivScanChildProduct == null) {
        break missingId;
      }

      id = R.id.iv_smart_hint;
      ImageView ivSmartHint = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartHint == null) {
        break missingId;
      }

      id = R.id.iv_special_price;
      ImageView ivSpecialPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialPrice == null) {
        break missingId;
      }

      id = R.id.iv_subjects_cancel;
      ImageView ivSubjectsCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSubjectsCancel == null) {
        break missingId;
      }

      id = R.id.iv_volume_unit;
      ImageView ivVolumeUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeUnit == null) {
        break missingId;
      }

      id = R.id.iv_weight_unit;
      ImageView ivWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightUnit == null) {
        break missingId;
      }

      // The id entry kp_sliding_tabLayout is referenced exactly as declared in resources. If it is
      // renamed in the layout without changing this line, compilation fails, because R.id would no
      // longer have the field.
      id = R.id.kp_sliding_tabLayout;
      KpSlidingTabLayout kpSlidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpSlidingTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_ai_add;
      // ConstraintLayout is expected here, though neighbouring lookups expect LinearLayout. The
      // declared type of each local decides what is accepted.
      ConstraintLayout llAiAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAiAdd == null) {
        break missingId;
      }

      id = R.id.ll_ai_add_line;
      // Typed as View, so this lookup can fail only because the id is absent, never because of the
      // view's class.
      View llAiAddLine = ViewBindings.findChildViewById(rootView, id);
      if (llAiAddLine == null) {
        break missingId;
      }

      id = R.id.ll_ai_copy_hint;
      LinearLayout llAiCopyHint = ViewBindings.findChildViewById(rootView, id);
      if (llAiCopyHint == null) {
        break missingId;
      }

      id = R.id.ll_base_info;
      LinearLayout llBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfo == null) {
        break missingId;
      }

      id = R.id.ll_batch;
      LinearLayout llBatch = ViewBindings.findChildViewById(rootView, id);
      if (llBatch == null) {
        break missingId;
      }

      // LinearLayout lookups check only presence and class. Visibility is not considered, so a
      // view set to GONE in the layout is still found.
      id = R.id.ll_batch_date;
      LinearLayout llBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (llBatchDate == null) {
        break missingId;
      }

      id = R.id.ll_batch_number;
      LinearLayout llBatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (llBatchNumber == null) {
        break missingId;
      }

      id = R.id.ll_batch_type;
      LinearLayout llBatchType = ViewBindings.findChildViewById(rootView, id);
      if (llBatchType == null) {
        break missingId;
      }

      id = R.id.ll_combo;
      LinearLayout llCombo = ViewBindings.findChildViewById(rootView, id);
      if (llCombo == null) {
        break missingId;
      }

      id = R.id.ll_cost;
      LinearLayout llCost = ViewBindings.findChildViewById(rootView, id);
      if (llCost == null) {
        break missingId;
      }

      id = R.id.ll_deduction;
      LinearLayout llDeduction = ViewBindings.findChildViewById(rootView, id);
      if (llDeduction == null) {
        break missingId;
      }

      id = R.id.ll_expiration;
      LinearLayout llExpiration = ViewBindings.findChildViewById(rootView, id);
      if (llExpiration == null) {
        break missingId;
      }

      id = R.id.ll_fixed_proportion;
      LinearLayout llFixedProportion = ViewBindings.findChildViewById(rootView, id);
      if (llFixedProportion == null) {
        break missingId;
      }

      id = R.id.ll_freight_cost;
      LinearLayout llFreightCost = ViewBindings.findChildViewById(rootView, id);
      if (llFreightCost == null) {
        break missingId;
      }

      id = R.id.ll_hot_product;
      LinearLayout llHotProduct = ViewBindings.findChildViewById(rootView, id);
      if (llHotProduct == null) {
        break missingId;
      }

      id = R.id.ll_intl_express;
      LinearLayout llIntlExpress = ViewBindings.findChildViewById(rootView, id);
      if (llIntlExpress == null) {
        break missingId;
      }

      id = R.id.ll_limited_price;
      LinearLayout llLimitedPrice = ViewBindings.findChildViewById(rootView, id);
      if (llLimitedPrice == null) {
        break missingId;
      }

      id = R.id.ll_min_purchase_multiple;
      LinearLayout llMinPurchaseMultiple = ViewBindings.findChildViewById(rootView, id);
      if (llMinPurchaseMultiple == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_new_product;
      LinearLayout llNewProduct = ViewBindings.findChildViewById(rootView, id);
      if (llNewProduct == null) {
        break missingId;
      }

      id = R.id.ll_order_quantity_threshold;
      LinearLayout llOrderQuantityThreshold = ViewBindings.findChildViewById(rootView, id);
      if (llOrderQuantityThreshold == null) {
        break missingId;
      }

      id = R.id.ll_product_number;
      LinearLayout llProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (llProductNumber == null) {
        break missingId;
      }

      id = R.id.ll_product_volume;
      LinearLayout llProductVolume = ViewBindings.findChildViewById(rootView, id);
      if (llProductVolume == null) {
        break missingId;
      }

      id = R.id.ll_product_weight;
      LinearLayout llProductWeight = ViewBindings.findChildViewById(rootView, id);
      if (llProductWeight == null) {
        break missingId;
      }

      id = R.id.ll_promotion_product;
      LinearLayout llPromotionProduct = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionProduct == null) {
        break missingId;
      }

      id = R.id.ll_purchase_price;
      LinearLayout llPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (llPurchasePrice == null) {
        break missingId;
      }

      id = R.id.ll_recommend_product;
      LinearLayout llRecommendProduct = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendProduct == null) {
        break missingId;
      }

      id = R.id.ll_recommend_product_type;
      LinearLayout llRecommendProductType = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendProductType == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      // Worked case: if both ll_sale_info and ll_spec were absent, the break on ll_sale_info comes
      // first, and only that name appears in the exception.
      id = R.id.ll_sale_info;
      LinearLayout llSaleInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSaleInfo == null) {
        break missingId;
      }

      id = R.id.ll_sales_commissions;
      LinearLayout llSalesCommissions = ViewBindings.findChildViewById(rootView, id);
      if (llSalesCommissions == null) {
        break missingId;
      }

      id = R.id.ll_spec;
      LinearLayout llSpec = ViewBindings.findChildViewById(rootView, id);
      if (llSpec == null) {
        break missingId;
      }

      id = R.id.ll_special_price;
      LinearLayout llSpecialPrice = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialPrice == null) {
        break missingId;
      }

      id = R.id.ll_stock_info;
      LinearLayout llStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStockInfo == null) {
        break missingId;
      }

      id = R.id.ll_stock_warning;
      LinearLayout llStockWarning = ViewBindings.findChildViewById(rootView, id);
      if (llStockWarning == null) {
        break missingId;
      }

      id = R.id.ll_sub_unit_stock;
      LinearLayout llSubUnitStock = ViewBindings.findChildViewById(rootView, id);
      if (llSubUnitStock == null) {
        break missingId;
      }

      id = R.id.ll_supply_spec;
      LinearLayout llSupplySpec = ViewBindings.findChildViewById(rootView, id);
      if (llSupplySpec == null) {
        break missingId;
      }

      id = R.id.ll_table;
      LinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.ll_volume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

      id = R.id.ll_volume_freight;
      LinearLayout llVolumeFreight = ViewBindings.findChildViewById(rootView, id);
      if (llVolumeFreight == null) {
        break missingId;
      }

      id = R.id.multiple_price_view;
      MultiplePriceView multiplePriceView = ViewBindings.findChildViewById(rootView, id);
      if (multiplePriceView == null) {
        break missingId;
      }

      // The id entries nameSpinner and numberSpinner are written in camel case in resources and
      // used as written.
      id = R.id.nameSpinner;
      KpSpinner nameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (nameSpinner == null) {
        break missingId;
      }

      id = R.id.numberSpinner;
      KpSpinner numberSpinner = ViewBindings.findChildViewById(rootView, id);
      if (numberSpinner == null) {
        break missingId;
      }

      id = R.id.product_volume;
      // product_volume is looked up as a plain View because it is handed to
      // ProductVolumeBinding.bind rather than stored directly. Being untyped, it can fail only by
      // being absent.
      View productVolume = ViewBindings.findChildViewById(rootView, id);
      if (productVolume == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the remaining lookups. If it throws, the
      // exception leaves this method directly, skipping both the later lookups and the missingId
      // message.
      ProductVolumeBinding binding_productVolume = ProductVolumeBinding.bind(productVolume);

      // From here the lookups resume on rootView, not on the product_volume subtree.
      id = R.id.rl_ai_subjects;
      RelativeLayout rlAiSubjects = ViewBindings.findChildViewById(rootView, id);
      if (rlAiSubjects == null) {
        break missingId;
      }

      id = R.id.rl_sales_status;
      ConstraintLayout rlSalesStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlSalesStatus == null) {
        break missingId;
      }

      id = R.id.rv_ai_products;
      RecyclerView rvAiProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvAiProducts == null) {
        break missingId;
      }

      id = R.id.rv_combo_child_product;
      // RecyclerView and ScrollRecyclerView lookups are typed separately. A plain RecyclerView
      // under one of the ScrollRecyclerView ids would fail the assignment with ClassCastException.
      ScrollRecyclerView rvComboChildProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvComboChildProduct == null) {
        break missingId;
      }

      id = R.id.rv_custom;
      ScrollRecyclerView rvCustom = ViewBindings.findChildViewById(rootView, id);
      if (rvCustom == null) {
        break missingId;
      }

      id = R.id.rv_price;
      ScrollRecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvPrice == null) {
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

      id = R.id.sc_allow_sync;
      // SwitchCompat is the androidx.appcompat widget. A framework android.widget.Switch under
      // this id is not a SwitchCompat and would fail the assignment.
      SwitchCompat scAllowSync = ViewBindings.findChildViewById(rootView, id);
      if (scAllowSync == null) {
        break missingId;
      }

      id = R.id.sc_batch;
      SwitchCompat scBatch = ViewBindings.findChildViewById(rootView, id);
      if (scBatch == null) {
        break missingId;
      }

      id = R.id.sc_recommend_product;
      SwitchCompat scRecommendProduct = ViewBindings.findChildViewById(rootView, id);
      if (scRecommendProduct == null) {
        break missingId;
      }

      id = R.id.sc_sales_status;
      SwitchCompat scSalesStatus = ViewBindings.findChildViewById(rootView, id);
      if (scSalesStatus == null) {
        break missingId;
      }

      id = R.id.sc_special_price;
      SwitchCompat scSpecialPrice = ViewBindings.findChildViewById(rootView, id);
      if (scSpecialPrice == null) {
        break missingId;
      }

      // Views inside this NestedScrollView were already found by earlier lookups, because the
      // search covers the whole subtree regardless of which container holds a view.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sei_sub_unit;
      SettingEditItem seiSubUnit = ViewBindings.findChildViewById(rootView, id);
      if (seiSubUnit == null) {
        break missingId;
      }

      id = R.id.sei_unit;
      SettingEditItem seiUnit = ViewBindings.findChildViewById(rootView, id);
      if (seiUnit == null) {
        break missingId;
      }

      // simple_text_actionBar, with its capital B, is matched exactly, because resource names are
      // case-sensitive.
      id = R.id.simple_text_actionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      // The twelve SettingJumpItem lookups that follow differ only in id and variable name.
      id = R.id.sj_brand;
      SettingJumpItem sjBrand = ViewBindings.findChildViewById(rootView, id);
      if (sjBrand == null) {
        break missingId;
      }

      id = R.id.sj_category;
      SettingJumpItem sjCategory = ViewBindings.findChildViewById(rootView, id);
      if (sjCategory == null) {
        break missingId;
      }

      id = R.id.sj_factory;
      SettingJumpItem sjFactory = ViewBindings.findChildViewById(rootView, id);
      if (sjFactory == null) {
        break missingId;
      }

      id = R.id.sj_selling_point;
      SettingJumpItem sjSellingPoint = ViewBindings.findChildViewById(rootView, id);
      if (sjSellingPoint == null) {
        break missingId;
      }

      id = R.id.sji_barcode;
      SettingJumpItem sjiBarcode = ViewBindings.findChildViewById(rootView, id);
      if (sjiBarcode == null) {
        break missingId;
      }

      id = R.id.sji_cloud_buy_permission;
      SettingJumpItem sjiCloudBuyPermission = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudBuyPermission == null) {
        break missingId;
      }

      id = R.id.sji_graphic_details;
      SettingJumpItem sjiGraphicDetails = ViewBindings.findChildViewById(rootView, id);
      if (sjiGraphicDetails == null) {
        break missingId;
      }

      id = R.id.sji_mou_unit;
      SettingJumpItem sjiMouUnit = ViewBindings.findChildViewById(rootView, id);
      if (sjiMouUnit == null) {
        break missingId;
      }

      id = R.id.sji_price_type;
      SettingJumpItem sjiPriceType = ViewBindings.findChildViewById(rootView, id);
      if (sjiPriceType == null) {
        break missingId;
      }

      id = R.id.sji_specification;
      SettingJumpItem sjiSpecification = ViewBindings.findChildViewById(rootView, id);
      if (sjiSpecification == null) {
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

      // smartTable is another id entry written in camel case and referenced as written.
      id = R.id.smartTable;
      KpSmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
        break missingId;
      }

      id = R.id.space_1;
      // This is androidx.legacy.widget.Space, a different class from android.widget.Space. A
      // framework Space under R.id.space_1 would fail this assignment.
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      // switch_store_online comes after space_1 in the sequence, so it is checked only if space_1
      // was found.
      id = R.id.switch_store_online;
      SwitchCompat switchStoreOnline = ViewBindings.findChildViewById(rootView, id);
      if (switchStoreOnline == null) {
        break missingId;
      }

      id = R.id.tfl_subjects;
      TagFlowLayout tflSubjects = ViewBindings.findChildViewById(rootView, id);
      if (tflSubjects == null) {
        break missingId;
      }

      id = R.id.tv_ai_products;
      TextView tvAiProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvAiProducts == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // BoldTextView is required here, so a plain TextView under R.id.tv_confirm fails the
      // assignment. The tvSaveAndPlacingTop lookup further down accepts any TextView.
      BoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cost_unit;
      TextView tvCostUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCostUnit == null) {
        break missingId;
      }

      id = R.id.tv_expiration_unit;
      TextView tvExpirationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationUnit == null) {
        break missingId;
      }

      id = R.id.tv_fixed_amount_unit;
      TextView tvFixedAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_freight_cost;
      TextView tvFreightCost = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightCost == null) {
        break missingId;
      }

      id = R.id.tv_freight_cost_unit;
      TextView tvFreightCostUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightCostUnit == null) {
        break missingId;
      }

      id = R.id.tv_intl_express;
      TextView tvIntlExpress = ViewBindings.findChildViewById(rootView, id);
      if (tvIntlExpress == null) {
        break missingId;
      }

      id = R.id.tv_inventory_deduction;
      TextView tvInventoryDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryDeduction == null) {
        break missingId;
      }

      id = R.id.tv_limited_price_unit;
      TextView tvLimitedPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_look_change;
      TextView tvLookChange = ViewBindings.findChildViewById(rootView, id);
      if (tvLookChange == null) {
        break missingId;
      }

      id = R.id.tv_min_purchase_multiple_unit;
      TextView tvMinPurchaseMultipleUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPurchaseMultipleUnit == null) {
        break missingId;
      }

      id = R.id.tv_order_quantity_threshold_unit;
      TextView tvOrderQuantityThresholdUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderQuantityThresholdUnit == null) {
        break missingId;
      }

      id = R.id.tv_other_info;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_purchase_price_unit;
      TextView tvPurchasePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePriceUnit == null) {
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

      id = R.id.tv_save_and_copy;
      BoldTextView tvSaveAndCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAndCopy == null) {
        break missingId;
      }

      id = R.id.tv_save_and_placing;
      BoldTextView tvSaveAndPlacing = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAndPlacing == null) {
        break missingId;
      }

      id = R.id.tv_save_and_placing_top;
      // Typed TextView, unlike the two BoldTextView lookups just before it.
      TextView tvSaveAndPlacingTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAndPlacingTop == null) {
        break missingId;
      }

      id = R.id.tv_smart_title;
      TextView tvSmartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTitle == null) {
        break missingId;
      }

      id = R.id.tv_stock_info;
      TextView tvStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStockInfo == null) {
        break missingId;
      }

      id = R.id.tv_stock_warning_unit;
      TextView tvStockWarningUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStockWarningUnit == null) {
        break missingId;
      }

      id = R.id.tv_sub_unit;
      TextView tvSubUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubUnit == null) {
        break missingId;
      }

      id = R.id.tv_subjects_title;
      TextView tvSubjectsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectsTitle == null) {
        break missingId;
      }

      id = R.id.tv_supplier_info;
      TextView tvSupplierInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierInfo == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume_unit;
      TextView tvVolumeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_unit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.id.view_cost_up;
      // Last lookup, typed View. Once it passes, every local used in the constructor call below is
      // non-null.
      View viewCostUp = ViewBindings.findChildViewById(rootView, id);
      if (viewCostUp == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The root is cast to LinearLayout here,
      // after the lookups, so a root of another class is detected only once all ids have been
      // found, and the cast then throws ClassCastException. The argument order must match the
      // constructor's parameter order exactly.
      return new ActivityCreateProductBinding((LinearLayout) rootView, addImageView, appBarLayout,
          barrieBottom, barrieBottom2, cbBatchDate, cbBatchNumber, cbFixedAmount,
          cbFixedProportion, cbHotProduct, cbNewProduct, cbPromotionProduct, clAboutAi,
          delAiCopyHint, etCost, etExpiration, etFixedAmount, etFixedProportion, etIntlExpress,
          etIntlShippingUnit, etLimitedPrice, etMinPurchaseMultiple, etOrderQuantityThreshold,
          etProductName, etProductNumber, etProductWeight, etPurchasePrice, etRemark,
          etStockNumber, etStockWarning, etSubUnitStock, etVolumeFreight, ibAlbum, ibCamera,
          ibScan, ivAddChildProduct, ivDeductionHint, ivExpirationUnit, ivFull,
          ivHistoryProductRemark, ivInventoryDeduction, ivPriceType, ivSalesStatusTitle,
          ivScanChildProduct, ivSmartHint, ivSpecialPrice, ivSubjectsCancel, ivVolumeUnit,
          ivWeightUnit, kpSlidingTabLayout, llAiAdd, llAiAddLine, llAiCopyHint, llBaseInfo,
          llBatch, llBatchDate, llBatchNumber, llBatchType, llCombo, llCost, llDeduction,
          llExpiration, llFixedProportion, llFreightCost, llHotProduct, llIntlExpress,
          llLimitedPrice, llMinPurchaseMultiple, llName, llNewProduct, llOrderQuantityThreshold,
          llProductNumber, llProductVolume, llProductWeight, llPromotionProduct, llPurchasePrice,
          llRecommendProduct, llRecommendProductType, llRemark, llSaleInfo, llSalesCommissions,
          llSpec, llSpecialPrice, llStockInfo, llStockWarning, llSubUnitStock, llSupplySpec,
          llTable, llVolume, llVolumeFreight, multiplePriceView, nameSpinner, numberSpinner,
          binding_productVolume, rlAiSubjects, rlSalesStatus, rvAiProducts, rvComboChildProduct,
          rvCustom, rvPrice, rvSpec, rvSuppliers, scAllowSync, scBatch, scRecommendProduct,
          scSalesStatus, scSpecialPrice, scrollView, seiSubUnit, seiUnit, simpleTextActionBar,
          sjBrand, sjCategory, sjFactory, sjSellingPoint, sjiBarcode, sjiCloudBuyPermission,
          sjiGraphicDetails, sjiMouUnit, sjiPriceType, sjiSpecification, sjiSupplyOtherStore,
          sjiTax, smartTable, space1, switchStoreOnline, tflSubjects, tvAiProducts, tvConfirm,
          tvCostUnit, tvExpirationUnit, tvFixedAmountUnit, tvFreightCost, tvFreightCostUnit,
          tvIntlExpress, tvInventoryDeduction, tvLimitedPriceUnit, tvLookChange,
          tvMinPurchaseMultipleUnit, tvOrderQuantityThresholdUnit, tvOtherInfo, tvPriceType,
          tvProductName, tvPurchasePriceUnit, tvSaleInfo, tvSalesStatus, tvSalesStatusTitle,
          tvSaveAndCopy, tvSaveAndPlacing, tvSaveAndPlacingTop, tvSmartTitle, tvStockInfo,
          tvStockWarningUnit, tvSubUnit, tvSubjectsTitle, tvSupplierInfo, tvVolume, tvVolumeUnit,
          tvWeightUnit, viewCostUp);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    // getResourceName turns the integer into the resource's full name in package:type/entry form,
    // so the message ends in id/ followed by the entry name rather than a bare number. An id
    // unknown to these Resources would instead throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null. A missing view always ends in this NullPointerException, which also
    // reaches callers of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
