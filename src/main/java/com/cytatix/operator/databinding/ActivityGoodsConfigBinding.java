/*
 * Binds the views of the activity_goods_config layout to typed fields, so callers can reach each
 * check box, switch, container and settings row without doing their own lookups. Callers either
 * inflate the layout through one of the inflate methods or pass an already inflated tree to bind.
 * Both paths end in bind, which looks up 31 child views by id in a fixed order and passes them,
 * with the root, to the private constructor. If any lookup returns null, bind stops at that view
 * and throws with its resource name, so a binding object exists only when every field is non-null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Each instance wraps one inflated view tree. The fields are final and set once in the
 * constructor, so a fresh tree needs a new binding from bind.
 */
public final class ActivityGoodsConfigBinding implements ViewBinding {
  /**
   * This is the top of the bound tree, kept private and handed out through getRoot. bind casts the
   * view it receives to this type, so a root of any other class ends in a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two CheckBox fields are the first views bind looks up, so a layout missing cb_batch_date
   * is reported before any other gap.
   */
  @NonNull
  public final CheckBox cbBatchDate;

  @NonNull
  public final CheckBox cbBatchNumber;

  /**
   * Bound from iv_question. Nothing in this class sets an image or a listener on it, so any
   * behaviour is attached by whoever holds the binding.
   */
  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivSpecialOfferQuestion;

  /**
   * The eight LinearLayout fields come from ll_ ids. bind checks them after the image views, in
   * alphabetical order of those ids.
   */
  @NonNull
  public final LinearLayout llAutoSync;

  @NonNull
  public final LinearLayout llAuxiliaryUnit;

  @NonNull
  public final LinearLayout llBatchDate;

  @NonNull
  public final LinearLayout llBatchDetail;

  @NonNull
  public final LinearLayout llBatchManager;

  @NonNull
  public final LinearLayout llBatchNumber;

  @NonNull
  public final LinearLayout llSalesCommissions;

  @NonNull
  public final LinearLayout llSpecialOffer;

  /**
   * The 13 SwitchCompat fields expose the switches directly. bind reads and sets no checked state,
   * so each switch starts as the layout defines it.
   */
  @NonNull
  public final SwitchCompat scAutoSync;

  @NonNull
  public final SwitchCompat scAuxiliaryUnit;

  @NonNull
  public final SwitchCompat scBatchManagement;

  @NonNull
  public final SwitchCompat scCheckProductName;

  @NonNull
  public final SwitchCompat scCombo;

  @NonNull
  public final SwitchCompat scExpirationDate;

  @NonNull
  public final SwitchCompat scGoodsNumber;

  @NonNull
  public final SwitchCompat scMinPurchaseMultiple;

  @NonNull
  public final SwitchCompat scMultipleUnit;

  @NonNull
  public final SwitchCompat scSalesCommissions;

  @NonNull
  public final SwitchCompat scSameBarcode;

  @NonNull
  public final SwitchCompat scSameNo;

  @NonNull
  public final SwitchCompat scSpecialOffer;

  /**
   * The five SettingJumpItem fields use a custom widget type. Because the generic lookup result is
   * assigned to this type, a view of another class under one of these ids fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SettingJumpItem sjiDefaultUnitRule;

  @NonNull
  public final SettingJumpItem sjiProductCategory;

  @NonNull
  public final SettingJumpItem sjiProductSpec;

  @NonNull
  public final SettingJumpItem sjiSameBarcodeProduct;

  @NonNull
  public final SettingJumpItem sjiUserDefinedAttribute;

  /**
   * This is the last view bind checks, so a missing top_bar is only reported once every other id
   * has been found.
   */
  @NonNull
  public final SimpleActionBar topBar;

  /**
   * The constructor is private so that only bind creates instances, which means every argument
   * came from a successful non-null lookup. Parameter order must match the argument list in bind:
   * many parameters share a type, so a swap would still compile but bind the wrong views.
   */
  private ActivityGoodsConfigBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBatchDate,
      @NonNull CheckBox cbBatchNumber, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivSpecialOfferQuestion, @NonNull LinearLayout llAutoSync,
      @NonNull LinearLayout llAuxiliaryUnit, @NonNull LinearLayout llBatchDate,
      @NonNull LinearLayout llBatchDetail, @NonNull LinearLayout llBatchManager,
      @NonNull LinearLayout llBatchNumber, @NonNull LinearLayout llSalesCommissions,
      @NonNull LinearLayout llSpecialOffer, @NonNull SwitchCompat scAutoSync,
      @NonNull SwitchCompat scAuxiliaryUnit, @NonNull SwitchCompat scBatchManagement,
      @NonNull SwitchCompat scCheckProductName, @NonNull SwitchCompat scCombo,
      @NonNull SwitchCompat scExpirationDate, @NonNull SwitchCompat scGoodsNumber,
      @NonNull SwitchCompat scMinPurchaseMultiple, @NonNull SwitchCompat scMultipleUnit,
      @NonNull SwitchCompat scSalesCommissions, @NonNull SwitchCompat scSameBarcode,
      @NonNull SwitchCompat scSameNo, @NonNull SwitchCompat scSpecialOffer,
      @NonNull SettingJumpItem sjiDefaultUnitRule, @NonNull SettingJumpItem sjiProductCategory,
      @NonNull SettingJumpItem sjiProductSpec, @NonNull SettingJumpItem sjiSameBarcodeProduct,
      @NonNull SettingJumpItem sjiUserDefinedAttribute, @NonNull SimpleActionBar topBar) {
    this.rootView = rootView;
    this.cbBatchDate = cbBatchDate;
    this.cbBatchNumber = cbBatchNumber;
    this.ivQuestion = ivQuestion;
    this.ivSpecialOfferQuestion = ivSpecialOfferQuestion;
    this.llAutoSync = llAutoSync;
    this.llAuxiliaryUnit = llAuxiliaryUnit;
    this.llBatchDate = llBatchDate;
    this.llBatchDetail = llBatchDetail;
    this.llBatchManager = llBatchManager;
    this.llBatchNumber = llBatchNumber;
    this.llSalesCommissions = llSalesCommissions;
    this.llSpecialOffer = llSpecialOffer;
    this.scAutoSync = scAutoSync;
    this.scAuxiliaryUnit = scAuxiliaryUnit;
    this.scBatchManagement = scBatchManagement;
    this.scCheckProductName = scCheckProductName;
    this.scCombo = scCombo;
    this.scExpirationDate = scExpirationDate;
    this.scGoodsNumber = scGoodsNumber;
    this.scMinPurchaseMultiple = scMinPurchaseMultiple;
    this.scMultipleUnit = scMultipleUnit;
    this.scSalesCommissions = scSalesCommissions;
    this.scSameBarcode = scSameBarcode;
    this.scSameNo = scSameNo;
    this.scSpecialOffer = scSpecialOffer;
    this.sjiDefaultUnitRule = sjiDefaultUnitRule;
    this.sjiProductCategory = sjiProductCategory;
    this.sjiProductSpec = sjiProductSpec;
    this.sjiSameBarcodeProduct = sjiSameBarcodeProduct;
    this.sjiUserDefinedAttribute = sjiUserDefinedAttribute;
    this.topBar = topBar;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view to display for this
   * layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML are not turned into
   * layout params until it is added to a container.
   */
  @NonNull
  public static ActivityGoodsConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the attach branch never runs on this
    // path.
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so the inflater returns the layout's own root rather than
   * parent, which is what bind needs. parent still supplies layout params, and the explicit
   * addView attaches only when asked.
   */
  @NonNull
  public static ActivityGoodsConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods_config, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the tree is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Walks the child ids in alphabetical order (cb_, iv_, ll_, sc_, sji_, then top_bar), keeping
   * each found view in a local. The first null jumps out to the throw, so later ids are not looked
   * up. Example: if ll_auto_sync and sc_combo are both absent, the walk stops at ll_auto_sync and
   * the message names only that id.
   */
  @NonNull
  public static ActivityGoodsConfigBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // In this labeled block a normal finish returns from inside the block, so the code after it
    // runs only after a break.
    missingId: {
      id = R.id.cb_batch_date;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing has that id.
      CheckBox cbBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (cbBatchDate == null) {
        break missingId;
      }

      id = R.id.cb_batch_number;
      CheckBox cbBatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (cbBatchNumber == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_special_offer_question;
      ImageView ivSpecialOfferQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialOfferQuestion == null) {
        break missingId;
      }

      id = R.id.ll_auto_sync;
      LinearLayout llAutoSync = ViewBindings.findChildViewById(rootView, id);
      if (llAutoSync == null) {
        break missingId;
      }

      id = R.id.ll_auxiliary_unit;
      LinearLayout llAuxiliaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (llAuxiliaryUnit == null) {
        break missingId;
      }

      id = R.id.ll_batch_date;
      LinearLayout llBatchDate = ViewBindings.findChildViewById(rootView, id);
      if (llBatchDate == null) {
        break missingId;
      }

      id = R.id.ll_batch_detail;
      LinearLayout llBatchDetail = ViewBindings.findChildViewById(rootView, id);
      if (llBatchDetail == null) {
        break missingId;
      }

      id = R.id.ll_batch_manager;
      LinearLayout llBatchManager = ViewBindings.findChildViewById(rootView, id);
      if (llBatchManager == null) {
        break missingId;
      }

      id = R.id.ll_batch_number;
      LinearLayout llBatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (llBatchNumber == null) {
        break missingId;
      }

      id = R.id.ll_sales_commissions;
      LinearLayout llSalesCommissions = ViewBindings.findChildViewById(rootView, id);
      if (llSalesCommissions == null) {
        break missingId;
      }

      id = R.id.ll_special_offer;
      LinearLayout llSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialOffer == null) {
        break missingId;
      }

      id = R.id.sc_auto_sync;
      SwitchCompat scAutoSync = ViewBindings.findChildViewById(rootView, id);
      if (scAutoSync == null) {
        break missingId;
      }

      id = R.id.sc_auxiliary_unit;
      SwitchCompat scAuxiliaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (scAuxiliaryUnit == null) {
        break missingId;
      }

      id = R.id.sc_batch_management;
      SwitchCompat scBatchManagement = ViewBindings.findChildViewById(rootView, id);
      if (scBatchManagement == null) {
        break missingId;
      }

      id = R.id.sc_check_product_name;
      SwitchCompat scCheckProductName = ViewBindings.findChildViewById(rootView, id);
      if (scCheckProductName == null) {
        break missingId;
      }

      id = R.id.sc_combo;
      SwitchCompat scCombo = ViewBindings.findChildViewById(rootView, id);
      if (scCombo == null) {
        break missingId;
      }

      id = R.id.sc_expiration_date;
      SwitchCompat scExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (scExpirationDate == null) {
        break missingId;
      }

      id = R.id.sc_goods_number;
      SwitchCompat scGoodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (scGoodsNumber == null) {
        break missingId;
      }

      id = R.id.sc_min_purchase_multiple;
      SwitchCompat scMinPurchaseMultiple = ViewBindings.findChildViewById(rootView, id);
      if (scMinPurchaseMultiple == null) {
        break missingId;
      }

      id = R.id.sc_multiple_unit;
      SwitchCompat scMultipleUnit = ViewBindings.findChildViewById(rootView, id);
      if (scMultipleUnit == null) {
        break missingId;
      }

      id = R.id.sc_sales_commissions;
      SwitchCompat scSalesCommissions = ViewBindings.findChildViewById(rootView, id);
      if (scSalesCommissions == null) {
        break missingId;
      }

      id = R.id.sc_same_barcode;
      SwitchCompat scSameBarcode = ViewBindings.findChildViewById(rootView, id);
      if (scSameBarcode == null) {
        break missingId;
      }

      id = R.id.sc_same_no;
      SwitchCompat scSameNo = ViewBindings.findChildViewById(rootView, id);
      if (scSameNo == null) {
        break missingId;
      }

      id = R.id.sc_special_offer;
      SwitchCompat scSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (scSpecialOffer == null) {
        break missingId;
      }

      id = R.id.sji_default_unit_rule;
      SettingJumpItem sjiDefaultUnitRule = ViewBindings.findChildViewById(rootView, id);
      if (sjiDefaultUnitRule == null) {
        break missingId;
      }

      id = R.id.sji_product_category;
      SettingJumpItem sjiProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (sjiProductCategory == null) {
        break missingId;
      }

      id = R.id.sji_product_spec;
      SettingJumpItem sjiProductSpec = ViewBindings.findChildViewById(rootView, id);
      if (sjiProductSpec == null) {
        break missingId;
      }

      id = R.id.sji_same_barcode_product;
      SettingJumpItem sjiSameBarcodeProduct = ViewBindings.findChildViewById(rootView, id);
      if (sjiSameBarcodeProduct == null) {
        break missingId;
      }

      id = R.id.sji_user_defined_attribute;
      SettingJumpItem sjiUserDefinedAttribute = ViewBindings.findChildViewById(rootView, id);
      if (sjiUserDefinedAttribute == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // All 31 lookups have succeeded at this point. The root is cast only here, so a wrong root
      // type surfaces after every child has been found.
      return new ActivityGoodsConfigBinding((LinearLayout) rootView, cbBatchDate, cbBatchNumber,
          ivQuestion, ivSpecialOfferQuestion, llAutoSync, llAuxiliaryUnit, llBatchDate, llBatchDetail,
          llBatchManager, llBatchNumber, llSalesCommissions, llSpecialOffer, scAutoSync,
          scAuxiliaryUnit, scBatchManagement, scCheckProductName, scCombo, scExpirationDate,
          scGoodsNumber, scMinPurchaseMultiple, scMultipleUnit, scSalesCommissions, scSameBarcode,
          scSameNo, scSpecialOffer, sjiDefaultUnitRule, sjiProductCategory, sjiProductSpec,
          sjiSameBarcodeProduct, sjiUserDefinedAttribute, topBar);
    }
    // id still holds the lookup that failed. getResourceName turns it into a string of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the absent view at bind time, instead of letting a null field fail later
    // at some unrelated use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
