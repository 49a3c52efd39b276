/*
 * Binds the settings screen layout to typed fields: a permission container, seventeen
 * SettingJumpItem rows, a SimpleActionBar and two TextViews. Inflate builds
 * R.layout.activity_setting and passes its root to bind, or bind is called directly on an existing
 * root. Bind resolves each id under that root in a fixed order and then calls the private
 * constructor, which stores every view in a public final field. If any lookup fails, bind throws
 * instead of returning, so every field of a returned instance is set and never changes afterwards.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBossPermission;

  @NonNull
  public final SettingJumpItem sjiAbout;

  @NonNull
  public final SettingJumpItem sjiBillsPrinterSetting;

  @NonNull
  public final SettingJumpItem sjiCloudSetting;

  @NonNull
  public final SettingJumpItem sjiCorpManger;

  @NonNull
  public final SettingJumpItem sjiCustomerSetting;

  @NonNull
  public final SettingJumpItem sjiDeliverPrinterSetting;

  @NonNull
  public final SettingJumpItem sjiHelpCenter;

  @NonNull
  public final SettingJumpItem sjiLabelPrinterSetting;

  @NonNull
  public final SettingJumpItem sjiLanguage;

  @NonNull
  public final SettingJumpItem sjiMoreSetting;

  @NonNull
  public final SettingJumpItem sjiProductSetting;

  @NonNull
  public final SettingJumpItem sjiSafe;

  @NonNull
  public final SettingJumpItem sjiSaleOrderSetting;

  @NonNull
  public final SettingJumpItem sjiStaffManager;

  @NonNull
  public final SettingJumpItem sjiTaxSetting;

  @NonNull
  public final SettingJumpItem sjiVoiceBroadcast;

  @NonNull
  public final SettingJumpItem sjiWarehouseSetting;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvSelectCorp;

  /**
   * Private, so bind is the only source of instances, and every argument has already passed its
   * null check there; parameters follow the same order as the fields.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBossPermission, @NonNull SettingJumpItem sjiAbout,
      @NonNull SettingJumpItem sjiBillsPrinterSetting, @NonNull SettingJumpItem sjiCloudSetting,
      @NonNull SettingJumpItem sjiCorpManger, @NonNull SettingJumpItem sjiCustomerSetting,
      @NonNull SettingJumpItem sjiDeliverPrinterSetting, @NonNull SettingJumpItem sjiHelpCenter,
      @NonNull SettingJumpItem sjiLabelPrinterSetting, @NonNull SettingJumpItem sjiLanguage,
      @NonNull SettingJumpItem sjiMoreSetting, @NonNull SettingJumpItem sjiProductSetting,
      @NonNull SettingJumpItem sjiSafe, @NonNull SettingJumpItem sjiSaleOrderSetting,
      @NonNull SettingJumpItem sjiStaffManager, @NonNull SettingJumpItem sjiTaxSetting,
      @NonNull SettingJumpItem sjiVoiceBroadcast, @NonNull SettingJumpItem sjiWarehouseSetting,
      @NonNull SimpleActionBar topBar, @NonNull TextView tvExit, @NonNull TextView tvSelectCorp) {
    this.rootView = rootView;
    this.llBossPermission = llBossPermission;
    this.sjiAbout = sjiAbout;
    this.sjiBillsPrinterSetting = sjiBillsPrinterSetting;
    this.sjiCloudSetting = sjiCloudSetting;
    this.sjiCorpManger = sjiCorpManger;
    this.sjiCustomerSetting = sjiCustomerSetting;
    this.sjiDeliverPrinterSetting = sjiDeliverPrinterSetting;
    this.sjiHelpCenter = sjiHelpCenter;
    this.sjiLabelPrinterSetting = sjiLabelPrinterSetting;
    this.sjiLanguage = sjiLanguage;
    this.sjiMoreSetting = sjiMoreSetting;
    this.sjiProductSetting = sjiProductSetting;
    this.sjiSafe = sjiSafe;
    this.sjiSaleOrderSetting = sjiSaleOrderSetting;
    this.sjiStaffManager = sjiStaffManager;
    this.sjiTaxSetting = sjiTaxSetting;
    this.sjiVoiceBroadcast = sjiVoiceBroadcast;
    this.sjiWarehouseSetting = sjiWarehouseSetting;
    this.topBar = topBar;
    this.tvExit = tvExit;
    this.tvSelectCorp = tvSelectCorp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers can use the root as a
    // LinearLayout without casting.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container and comes back detached,
    // ready to be set as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, but the attach flag stays
    // false so the inflated root itself is returned rather than the parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation; passing true with a null parent throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The ids are checked in alphabetical order of their names, from ll_boss_permission to
      // tv_select_corp, so when several are missing the error names the first in that order:
      // without both sji_safe and tv_exit, the message reports sji_safe.
      id = R.id.ll_boss_permission;
      // The search covers the root's descendants, not the root itself, and returns null when
      // nothing with this id exists, which is what the null checks test for.
      LinearLayout llBossPermission = ViewBindings.findChildViewById(rootView, id);
      if (llBossPermission == null) {
        break missingId;
      }

      id = R.id.sji_about;
      SettingJumpItem sjiAbout = ViewBindings.findChildViewById(rootView, id);
      if (sjiAbout == null) {
        break missingId;
      }

      id = R.id.sji_bills_printer_setting;
      SettingJumpItem sjiBillsPrinterSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiBillsPrinterSetting == null) {
        break missingId;
      }

      id = R.id.sji_cloud_setting;
      SettingJumpItem sjiCloudSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudSetting == null) {
        break missingId;
      }

      id = R.id.sji_corp_manger;
      SettingJumpItem sjiCorpManger = ViewBindings.findChildViewById(rootView, id);
      if (sjiCorpManger == null) {
        break missingId;
      }

      id = R.id.sji_customer_setting;
      SettingJumpItem sjiCustomerSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiCustomerSetting == null) {
        break missingId;
      }

      id = R.id.sji_deliver_printer_setting;
      SettingJumpItem sjiDeliverPrinterSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiDeliverPrinterSetting == null) {
        break missingId;
      }

      id = R.id.sji_help_center;
      SettingJumpItem sjiHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (sjiHelpCenter == null) {
        break missingId;
      }

      id = R.id.sji_label_printer_setting;
      SettingJumpItem sjiLabelPrinterSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiLabelPrinterSetting == null) {
        break missingId;
      }

      id = R.id.sji_language;
      SettingJumpItem sjiLanguage = ViewBindings.findChildViewById(rootView, id);
      if (sjiLanguage == null) {
        break missingId;
      }

      id = R.id.sji_more_setting;
      SettingJumpItem sjiMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiMoreSetting == null) {
        break missingId;
      }

      id = R.id.sji_product_setting;
      SettingJumpItem sjiProductSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiProductSetting == null) {
        break missingId;
      }

      id = R.id.sji_safe;
      SettingJumpItem sjiSafe = ViewBindings.findChildViewById(rootView, id);
      if (sjiSafe == null) {
        break missingId;
      }

      id = R.id.sji_sale_order_setting;
      SettingJumpItem sjiSaleOrderSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiSaleOrderSetting == null) {
        break missingId;
      }

      id = R.id.sji_staff_manager;
      SettingJumpItem sjiStaffManager = ViewBindings.findChildViewById(rootView, id);
      if (sjiStaffManager == null) {
        break missingId;
      }

      id = R.id.sji_tax_setting;
      SettingJumpItem sjiTaxSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiTaxSetting == null) {
        break missingId;
      }

      id = R.id.sji_voice_broadcast;
      SettingJumpItem sjiVoiceBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (sjiVoiceBroadcast == null) {
        break missingId;
      }

      id = R.id.sji_warehouse_setting;
      SettingJumpItem sjiWarehouseSetting = ViewBindings.findChildViewById(rootView, id);
      if (sjiWarehouseSetting == null) {
        break missingId;
      }

      // The last three lookups work exactly like the rows above; a layout variant lacking the
      // action bar or either text view still fails the whole bind.
      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_select_corp;
      TextView tvSelectCorp = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCorp == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; seventeen arguments share
      // the SettingJumpItem type, so swapping two would still compile yet bind rows to the wrong
      // fields. The cast also requires the root element to be a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, llBossPermission, sjiAbout,
          sjiBillsPrinterSetting, sjiCloudSetting, sjiCorpManger, sjiCustomerSetting,
          sjiDeliverPrinterSetting, sjiHelpCenter, sjiLabelPrinterSetting, sjiLanguage,
          sjiMoreSetting, sjiProductSetting, sjiSafe, sjiSaleOrderSetting, sjiStaffManager,
          sjiTaxSetting, sjiVoiceBroadcast, sjiWarehouseSetting, topBar, tvExit, tvSelectCorp);
    }
    // Only reached through a break, so id is the first id whose lookup returned null;
    // getResourceName turns it into a readable package:id/name string, for example ending in
    // id/sji_language when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
