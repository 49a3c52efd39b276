/*
 * Wraps the activity_warehouse_setting layout so callers reach its views through typed final
 * fields instead of repeated id lookups. Either inflate overload inflates the layout and hands the
 * resulting root to bind. bind looks up every listed id below that root in a fixed order, then
 * either builds the object or throws an error naming the first id it could not find. The private
 * constructor only stores what bind found, so every instance holds a full, non-null set of views
 * from the one tree returned by getRoot.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityWarehouseSettingBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root to this type, so the
   * layout's top-level element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLockDraft;

  @NonNull
  public final CheckBox cbLockUnShipped;

  @NonNull
  public final ConstraintLayout clDistribution;

  /**
   * Declared as plain View, so any element carrying the line id is accepted. The other fields
   * narrow to a concrete widget type, and bind fails with a ClassCastException if the element
   * under that id is of another type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFreebie;

  @NonNull
  public final LinearLayout llLockDraft;

  @NonNull
  public final LinearLayout llLockUnShipped;

  @NonNull
  public final LinearLayout llMaster;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llOutWarehouseWay;

  @NonNull
  public final LinearLayout llRemindReplenishment;

  @NonNull
  public final LinearLayout llReplenishmentReference;

  @NonNull
  public final SwitchCompat scAvailableStock;

  @NonNull
  public final SwitchCompat scCannotSend;

  @NonNull
  public final SwitchCompat scDistribution;

  @NonNull
  public final SwitchCompat scEnteringLogistics;

  @NonNull
  public final SwitchCompat scExcludeStock;

  @NonNull
  public final SwitchCompat scFastInStock;

  @NonNull
  public final SwitchCompat scFreebie;

  @NonNull
  public final SwitchCompat scMaster;

  @NonNull
  public final SwitchCompat scRemindReplenishment;

  @NonNull
  public final SwitchCompat scReplenishmentReference;

  @NonNull
  public final SwitchCompat scSupplierManagement;

  @NonNull
  public final SettingJumpItem sjInventoryScanType;

  @NonNull
  public final SettingJumpItem sjScanType;

  @NonNull
  public final SettingJumpItem sjiCalculateCostWay;

  @NonNull
  public final SettingJumpItem sjiOutWarehouseWay;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvDistributionTitle;

  @NonNull
  public final TextView tvOutWarehouseWay;

  @NonNull
  public final TextView tvStockHint;

  @NonNull
  public final TextView tvSupplierManagementHint;

  /**
   * Private, so bind is the only way to create an instance. Arguments arrive in field order, and
   * swapping two parameters of the same type would still compile but wire the wrong views.
   */
  private ActivityWarehouseSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbLockDraft, @NonNull CheckBox cbLockUnShipped,
      @NonNull ConstraintLayout clDistribution, @NonNull View line, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFreebie, @NonNull LinearLayout llLockDraft,
      @NonNull LinearLayout llLockUnShipped, @NonNull LinearLayout llMaster,
      @NonNull LinearLayout llOther, @NonNull LinearLayout llOutWarehouseWay,
      @NonNull LinearLayout llRemindReplenishment, @NonNull LinearLayout llReplenishmentReference,
      @NonNull SwitchCompat scAvailableStock, @NonNull SwitchCompat scCannotSend,
      @NonNull SwitchCompat scDistribution, @NonNull SwitchCompat scEnteringLogistics,
      @NonNull SwitchCompat scExcludeStock, @NonNull SwitchCompat scFastInStock,
      @NonNull SwitchCompat scFreebie, @NonNull SwitchCompat scMaster,
      @NonNull SwitchCompat scRemindReplenishment, @NonNull SwitchCompat scReplenishmentReference,
      @NonNull SwitchCompat scSupplierManagement, @NonNull SettingJumpItem sjInventoryScanType,
      @NonNull SettingJumpItem sjScanType, @NonNull SettingJumpItem sjiCalculateCostWay,
      @NonNull SettingJumpItem sjiOutWarehouseWay, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvDistributionTitle, @NonNull TextView tvOutWarehouseWay,
      @NonNull TextView tvStockHint, @NonNull TextView tvSupplierManagementHint) {
    // Each field is assigned once here and is final. A binding therefore keeps pointing at this
    // tree, and a freshly inflated tree needs a new bind call.
    this.rootView = rootView;
    this.cbLockDraft = cbLockDraft;
    this.cbLockUnShipped = cbLockUnShipped;
    this.clDistribution = clDistribution;
    this.line = line;
    this.llContent = llContent;
    this.llFreebie = llFreebie;
    this.llLockDraft = llLockDraft;
    this.llLockUnShipped = llLockUnShipped;
    this.llMaster = llMaster;
    this.llOther = llOther;
    this.llOutWarehouseWay = llOutWarehouseWay;
    this.llRemindReplenishment = llRemindReplenishment;
    this.llReplenishmentReference = llReplenishmentReference;
    this.scAvailableStock = scAvailableStock;
    this.scCannotSend = scCannotSend;
    this.scDistribution = scDistribution;
    this.scEnteringLogistics = scEnteringLogistics;
    this.scExcludeStock = scExcludeStock;
    this.scFastInStock = scFastInStock;
    this.scFreebie = scFreebie;
    this.scMaster = scMaster;
    this.scRemindReplenishment = scRemindReplenishment;
    this.scReplenishmentReference = scReplenishmentReference;
    this.scSupplierManagement = scSupplierManagement;
    this.sjInventoryScanType = sjInventoryScanType;
    this.sjScanType = sjScanType;
    this.sjiCalculateCostWay = sjiCalculateCostWay;
    this.sjiOutWarehouseWay = sjiOutWarehouseWay;
    this.topBar = topBar;
    this.tvDistributionTitle = tvDistributionTitle;
    this.tvOutWarehouseWay = tvOutWarehouseWay;
    this.tvStockHint = tvStockHint;
    this.tvSupplierManagementHint = tvSupplierManagementHint;
  }

  /**
   * Returns the same root that bind received, already typed as LinearLayout, so callers can hand
   * it to setContentView or a container without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so there is nothing to build layout params from, and the root's
   * layout_ attributes are not applied at this point.
   */
  @NonNull
  public static ActivityWarehouseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested, so the parent only
    // shapes the root's layout params. Passing true would make inflate return the parent instead
    // of the inflated root, which bind would then search and cast.
    View root = inflater.inflate(R.layout.activity_warehouse_setting, parent, false);
    // A true attachToParent requires a non-null parent, because the add below dereferences it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The add runs before bind, so if a required view is missing the root is already inside parent
    // when bind throws.
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of an inflated activity_warehouse_setting tree.
   * ViewBindings.findChildViewById searches the views below rootView and returns null when none
   * matches. Its generic result is cast to the declared local type at each assignment.
   */
  @NonNull
  public static ActivityWarehouseSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id is written before each lookup and left unchanged after a miss. After the break it
    // therefore still holds the id that was not found.
    missingId: {
      // Setting id before the lookup lets the error path name this exact view. Writing it
      // afterwards would report the previous, already-found id.
      id = R.id.cb_lock_draft;
      CheckBox cbLockDraft = ViewBindings.findChildViewById(rootView, id);
      if (cbLockDraft == null) {
        break missingId;
      }

      id = R.id.cb_lock_un_shipped;
      CheckBox cbLockUnShipped = ViewBindings.findChildViewById(rootView, id);
      if (cbLockUnShipped == null) {
        // Stops at the first miss. With cb_lock_draft present but cb_lock_un_shipped absent, id
        // ends as R.id.cb_lock_un_shipped and none of the later views are looked up.
        break missingId;
      }

      id = R.id.cl_distribution;
      ConstraintLayout clDistribution = ViewBindings.findChildViewById(rootView, id);
      if (clDistribution == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_freebie;
      LinearLayout llFreebie = ViewBindings.findChildViewById(rootView, id);
      if (llFreebie == null) {
        break missingId;
      }

      id = R.id.ll_lock_draft;
      LinearLayout llLockDraft = ViewBindings.findChildViewById(rootView, id);
      if (llLockDraft == null) {
        break missingId;
      }

      id = R.id.ll_lock_un_shipped;
      LinearLayout llLockUnShipped = ViewBindings.findChildViewById(rootView, id);
      if (llLockUnShipped == null) {
        break missingId;
      }

      id = R.id.ll_master;
      LinearLayout llMaster = ViewBindings.findChildViewById(rootView, id);
      if (llMaster == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_out_warehouse_way;
      LinearLayout llOutWarehouseWay = ViewBindings.findChildViewById(rootView, id);
      if (llOutWarehouseWay == null) {
        break missingId;
      }

      id = R.id.ll_remind_replenishment;
      LinearLayout llRemindReplenishment = ViewBindings.findChildViewById(rootView, id);
      if (llRemindReplenishment == null) {
        break missingId;
      }

      id = R.id.ll_replenishment_reference;
      LinearLayout llReplenishmentReference = ViewBindings.findChildViewById(rootView, id);
      if (llReplenishmentReference == null) {
        break missingId;
      }

      id = R.id.sc_available_stock;
      SwitchCompat scAvailableStock = ViewBindings.findChildViewById(rootView, id);
      if (scAvailableStock == null) {
        break missingId;
      }

      id = R.id.sc_cannot_send;
      SwitchCompat scCannotSend = ViewBindings.findChildViewById(rootView, id);
      if (scCannotSend == null) {
        break missingId;
      }

      id = R.id.sc_distribution;
      SwitchCompat scDistribution = ViewBindings.findChildViewById(rootView, id);
      if (scDistribution == null) {
        break missingId;
      }

      id = R.id.sc_entering_logistics;
      SwitchCompat scEnteringLogistics = ViewBindings.findChildViewById(rootView, id);
      if (scEnteringLogistics == null) {
        break missingId;
      }

      id = R.id.sc_exclude_stock;
      SwitchCompat scExcludeStock = ViewBindings.findChildViewById(rootView, id);
      if (scExcludeStock == null) {
        break missingId;
      }

      id = R.id.sc_fast_in_stock;
      SwitchCompat scFastInStock = ViewBindings.findChildViewById(rootView, id);
      if (scFastInStock == null) {
        break missingId;
      }

      id = R.id.sc_freebie;
      SwitchCompat scFreebie = ViewBindings.findChildViewById(rootView, id);
      if (scFreebie == null) {
        break missingId;
      }

      id = R.id.sc_master;
      SwitchCompat scMaster = ViewBindings.findChildViewById(rootView, id);
      if (scMaster == null) {
        break missingId;
      }

      id = R.id.sc_remind_replenishment;
      SwitchCompat scRemindReplenishment = ViewBindings.findChildViewById(rootView, id);
      if (scRemindReplenishment == null) {
        break missingId;
      }

      id = R.id.sc_replenishment_reference;
      SwitchCompat scReplenishmentReference = ViewBindings.findChildViewById(rootView, id);
      if (scReplenishmentReference == null) {
        break missingId;
      }

      id = R.id.sc_supplier_management;
      SwitchCompat scSupplierManagement = ViewBindings.findChildViewById(rootView, id);
      if (scSupplierManagement == null) {
        break missingId;
      }

      id = R.id.sj_inventory_scan_type;
      SettingJumpItem sjInventoryScanType = ViewBindings.findChildViewById(rootView, id);
      if (sjInventoryScanType == null) {
        break missingId;
      }

      id = R.id.sj_scan_type;
      SettingJumpItem sjScanType = ViewBindings.findChildViewById(rootView, id);
      if (sjScanType == null) {
        break missingId;
      }

      id = R.id.sji_calculate_cost_way;
      SettingJumpItem sjiCalculateCostWay = ViewBindings.findChildViewById(rootView, id);
      if (sjiCalculateCostWay == null) {
        break missingId;
      }

      id = R.id.sji_out_warehouse_way;
      SettingJumpItem sjiOutWarehouseWay = ViewBindings.findChildViewById(rootView, id);
      if (sjiOutWarehouseWay == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_distribution_title;
      TextView tvDistributionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionTitle == null) {
        break missingId;
      }

      id = R.id.tv_out_warehouse_way;
      TextView tvOutWarehouseWay = ViewBindings.findChildViewById(rootView, id);
      if (tvOutWarehouseWay == null) {
        break missingId;
      }

      id = R.id.tv_stock_hint;
      TextView tvStockHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStockHint == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every listed id was found, so no
      // field of the new binding is null.
      id = R.id.tv_supplier_management_hint;
      TextView tvSupplierManagementHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierManagementHint == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups succeed. A root of another type passes
      // every lookup and then fails here with ClassCastException rather than the missing-view
      // error.
      return new ActivityWarehouseSettingBinding((LinearLayout) rootView, cbLockDraft,
          cbLockUnShipped, clDistribution, line, llContent, llFreebie, llLockDraft,
          llLockUnShipped, llMaster, llOther, llOutWarehouseWay, llRemindReplenishment,
          llReplenishmentReference, scAvailableStock, scCannotSend, scDistribution,
          scEnteringLogistics, scExcludeStock, scFastInStock, scFreebie, scMaster,
          scRemindReplenishment, scReplenishmentReference, scSupplierManagement, sjInventoryScanType,
          sjScanType, sjiCalculateCostWay, sjiOutWarehouseWay, topBar, tvDistributionTitle,
          tvOutWarehouseWay, tvStockHint, tvSupplierManagementHint);
    }
    // getResourceName turns the numeric id back into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure carries the resource name of the element to add or rename, and no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
