/*
 * Turns the activity_cloud_setting layout into one object that holds its RelativeLayout root and
 * typed references to 48 child views, so callers can reach those views without looking them up by
 * ID themselves. Control runs from either inflate overload into bind, or straight into bind when a
 * view tree already exists. bind resolves every ID in a fixed order and hands the results to the
 * private constructor, which only stores them. If any ID has no match, no binding object is built
 * and bind throws an exception naming that ID, so every instance a caller holds has all of its
 * fields filled.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingItemView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.ShapeTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Implements ViewBinding, whose contract is the getRoot method; every other member is a field
 * reference or a factory that leads into bind.
 */
public final class ActivityCloudSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloudCustomArrow;

  @NonNull
  public final ImageView ivDomainCopy;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llBase;

  @NonNull
  public final LinearLayout llDefaultQty;

  @NonNull
  public final LinearLayout llDomain;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llPurchase;

  @NonNull
  public final LinearLayout llShowStock;

  @NonNull
  public final LinearLayout llStockType;

  @NonNull
  public final RelativeLayout rlMustPay;

  @NonNull
  public final SwitchCompat scAutoShelves;

  @NonNull
  public final SwitchCompat scAutoSoldOut;

  @NonNull
  public final SwitchCompat scBuyNumberLimit;

  @NonNull
  public final SwitchCompat scBuyPermissions;

  @NonNull
  public final SwitchCompat scDownloadImg;

  @NonNull
  public final SwitchCompat scMustHaveProduct;

  @NonNull
  public final SwitchCompat scShowStock;

  @NonNull
  public final SwitchCompat scStoreEntrance;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final SettingJumpItem sjAnnouncement;

  @NonNull
  public final SettingJumpItem sjCloudWarehouse;

  @NonNull
  public final SettingJumpItem sjJointMall;

  @NonNull
  public final SettingItemView sjLinkman;

  @NonNull
  public final SettingJumpItem sjLowestOrderplacingAmount;

  @NonNull
  public final SettingJumpItem sjShopShowAttr;

  @NonNull
  public final SettingJumpItem sjShopShowOrderCount;

  @NonNull
  public final SettingJumpItem sjShopShowPrice;

  @NonNull
  public final SettingJumpItem sjSortType;

  @NonNull
  public final SettingJumpItem sjWatermark;

  @NonNull
  public final LinearLayout sjiCloudCustom;

  @NonNull
  public final SettingJumpItem sjiCloudDecoration;

  @NonNull
  public final SettingJumpItem sjiStockTitle;

  @NonNull
  public final SwitchCompat switchTourist;

  @NonNull
  public final SwitchCompat switchUseLastPrice;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final TextView tvBuyNumberLimit;

  @NonNull
  public final TextView tvCloudStatus;

  @NonNull
  public final ShapeTextView tvContactSalesman;

  @NonNull
  public final TextView tvDefaultQty;

  @NonNull
  public final TextView tvDomain;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvJointMallTitle;

  @NonNull
  public final TextView tvMustPay;

  @NonNull
  public final TextView tvMustPayHint;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvStockType;

  /**
   * Private, so bind is the only way to obtain an instance; it trusts its arguments and does no
   * checks of its own, which keeps the null and type checks in one place.
   */
  private ActivityCloudSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloudCustomArrow, @NonNull ImageView ivDomainCopy,
      @NonNull ImageView ivNext, @NonNull LinearLayout llBase, @NonNull LinearLayout llDefaultQty,
      @NonNull LinearLayout llDomain, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llPurchase, @NonNull LinearLayout llShowStock,
      @NonNull LinearLayout llStockType, @NonNull RelativeLayout rlMustPay,
      @NonNull SwitchCompat scAutoShelves, @NonNull SwitchCompat scAutoSoldOut,
      @NonNull SwitchCompat scBuyNumberLimit, @NonNull SwitchCompat scBuyPermissions,
      @NonNull SwitchCompat scDownloadImg, @NonNull SwitchCompat scMustHaveProduct,
      @NonNull SwitchCompat scShowStock, @NonNull SwitchCompat scStoreEntrance,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull SettingJumpItem sjAnnouncement,
      @NonNull SettingJumpItem sjCloudWarehouse, @NonNull SettingJumpItem sjJointMall,
      @NonNull SettingItemView sjLinkman, @NonNull SettingJumpItem sjLowestOrderplacingAmount,
      @NonNull SettingJumpItem sjShopShowAttr, @NonNull SettingJumpItem sjShopShowOrderCount,
      @NonNull SettingJumpItem sjShopShowPrice, @NonNull SettingJumpItem sjSortType,
      @NonNull SettingJumpItem sjWatermark, @NonNull LinearLayout sjiCloudCustom,
      @NonNull SettingJumpItem sjiCloudDecoration, @NonNull SettingJumpItem sjiStockTitle,
      @NonNull SwitchCompat switchTourist, @NonNull SwitchCompat switchUseLastPrice,
      @NonNull TextView tvBase, @NonNull TextView tvBuyNumberLimit, @NonNull TextView tvCloudStatus,
      @NonNull ShapeTextView tvContactSalesman, @NonNull TextView tvDefaultQty,
      @NonNull TextView tvDomain, @NonNull TextView tvDownload,
      @NonNull TextView tvJointMallTitle, @NonNull TextView tvMustPay,
      @NonNull TextView tvMustPayHint, @NonNull TextView tvOther, @NonNull TextView tvPurchase,
      @NonNull TextView tvStockType) {
    this.rootView = rootView;
    this.ivCloudCustomArrow = ivCloudCustomArrow;
    this.ivDomainCopy = ivDomainCopy;
    this.ivNext = ivNext;
    this.llBase = llBase;
    this.llDefaultQty = llDefaultQty;
    this.llDomain = llDomain;
    this.llOther = llOther;
    this.llPurchase = llPurchase;
    this.llShowStock = llShowStock;
    this.llStockType = llStockType;
    this.rlMustPay = rlMustPay;
    this.scAutoShelves = scAutoShelves;
    this.scAutoSoldOut = scAutoSoldOut;
    this.scBuyNumberLimit = scBuyNumberLimit;
    this.scBuyPermissions = scBuyPermissions;
    this.scDownloadImg = scDownloadImg;
    this.scMustHaveProduct = scMustHaveProduct;
    this.scShowStock = scShowStock;
    this.scStoreEntrance = scStoreEntrance;
    this.simpleTextActionBar = simpleTextActionBar;
    this.sjAnnouncement = sjAnnouncement;
    this.sjCloudWarehouse = sjCloudWarehouse;
    this.sjJointMall = sjJointMall;
    this.sjLinkman = sjLinkman;
    this.sjLowestOrderplacingAmount = sjLowestOrderplacingAmount;
    this.sjShopShowAttr = sjShopShowAttr;
    this.sjShopShowOrderCount = sjShopShowOrderCount;
    this.sjShopShowPrice = sjShopShowPrice;
    this.sjSortType = sjSortType;
    this.sjWatermark = sjWatermark;
    this.sjiCloudCustom = sjiCloudCustom;
    this.sjiCloudDecoration = sjiCloudDecoration;
    this.sjiStockTitle = sjiStockTitle;
    this.switchTourist = switchTourist;
    this.switchUseLastPrice = switchUseLastPrice;
    this.tvBase = tvBase;
    this.tvBuyNumberLimit = tvBuyNumberLimit;
    this.tvCloudStatus = tvCloudStatus;
    this.tvContactSalesman = tvContactSalesman;
    this.tvDefaultQty = tvDefaultQty;
    this.tvDomain = tvDomain;
    this.tvDownload = tvDownload;
    this.tvJointMallTitle = tvJointMallTitle;
    this.tvMustPay = tvMustPay;
    this.tvMustPayHint = tvMustPayHint;
    this.tvOther = tvOther;
    this.tvPurchase = tvPurchase;
    this.tvStockType = tvStockType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the parent only supplies
    // layout parameters here; adding the view is a separate step below.
    View root = inflater.inflate(R.layout.activity_cloud_setting, parent, false);
    if (attachToParent) {
      // Attaching here, not inside inflater.inflate, keeps root pointing at the inflated layout's
      // own top view, which bind needs as its search root.
      parent.addView(root);
    }
    // Any view-resolution failure from bind comes out of this call, and if attachToParent was true
    // the view has already been added to the parent by then.
    return bind(root);
  }

  @NonNull
  public static ActivityCloudSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // and id still holds the ID of the lookup that failed.
    missingId: {
      // id is set before each lookup, never after, so when a lookup comes back null the error path
      // reports exactly that ID and not the previous one.
      id = R.id.iv_cloud_custom_arrow;
      // findChildViewById returns null when no descendant has the ID, and that null is the only
      // signal the break below acts on.
      ImageView ivCloudCustomArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudCustomArrow == null) {
        break missingId;
      }

      // Each step repeats the same pattern, so one that is left out or reordered changes only
      // which missing ID is reported first.
      id = R.id.iv_domain_copy;
      ImageView ivDomainCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivDomainCopy == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ll_base;
      LinearLayout llBase = ViewBindings.findChildViewById(rootView, id);
      if (llBase == null) {
        break missingId;
      }

      id = R.id.ll_default_qty;
      LinearLayout llDefaultQty = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultQty == null) {
        break missingId;
      }

      id = R.id.ll_domain;
      LinearLayout llDomain = ViewBindings.findChildViewById(rootView, id);
      if (llDomain == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_purchase;
      LinearLayout llPurchase = ViewBindings.findChildViewById(rootView, id);
      if (llPurchase == null) {
        break missingId;
      }

      id = R.id.ll_show_stock;
      LinearLayout llShowStock = ViewBindings.findChildViewById(rootView, id);
      if (llShowStock == null) {
        break missingId;
      }

      id = R.id.ll_stock_type;
      LinearLayout llStockType = ViewBindings.findChildViewById(rootView, id);
      if (llStockType == null) {
        break missingId;
      }

      id = R.id.rl_must_pay;
      RelativeLayout rlMustPay = ViewBindings.findChildViewById(rootView, id);
      if (rlMustPay == null) {
        break missingId;
      }

      id = R.id.sc_auto_shelves;
      SwitchCompat scAutoShelves = ViewBindings.findChildViewById(rootView, id);
      if (scAutoShelves == null) {
        break missingId;
      }

      id = R.id.sc_auto_sold_out;
      SwitchCompat scAutoSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (scAutoSoldOut == null) {
        break missingId;
      }

      id = R.id.sc_buy_number_limit;
      SwitchCompat scBuyNumberLimit = ViewBindings.findChildViewById(rootView, id);
      if (scBuyNumberLimit == null) {
        break missingId;
      }

      id = R.id.sc_buy_permissions;
      SwitchCompat scBuyPermissions = ViewBindings.findChildViewById(rootView, id);
      if (scBuyPermissions == null) {
        break missingId;
      }

      id = R.id.sc_download_img;
      SwitchCompat scDownloadImg = ViewBindings.findChildViewById(rootView, id);
      if (scDownloadImg == null) {
        break missingId;
      }

      id = R.id.sc_must_have_product;
      SwitchCompat scMustHaveProduct = ViewBindings.findChildViewById(rootView, id);
      if (scMustHaveProduct == null) {
        break missingId;
      }

      id = R.id.sc_show_stock;
      SwitchCompat scShowStock = ViewBindings.findChildViewById(rootView, id);
      if (scShowStock == null) {
        break missingId;
      }

      id = R.id.sc_store_entrance;
      SwitchCompat scStoreEntrance = ViewBindings.findChildViewById(rootView, id);
      if (scStoreEntrance == null) {
        break missingId;
      }

      // Resolves the action bar by the same camelCase ID its field copies; renaming that ID in the
      // layout makes this lookup come back null and bind throw.
      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.sj_announcement;
      SettingJumpItem sjAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (sjAnnouncement == null) {
        break missingId;
      }

      id = R.id.sj_cloud_warehouse;
      SettingJumpItem sjCloudWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (sjCloudWarehouse == null) {
        break missingId;
      }

      id = R.id.sj_joint_mall;
      SettingJumpItem sjJointMall = ViewBindings.findChildViewById(rootView, id);
      if (sjJointMall == null) {
        break missingId;
      }

      // The generic return is cast to the declared type at this assignment, so a view with this ID
      // but another class throws ClassCastException instead of taking the missing-ID path.
      id = R.id.sj_linkman;
      SettingItemView sjLinkman = ViewBindings.findChildViewById(rootView, id);
      if (sjLinkman == null) {
        break missingId;
      }

      id = R.id.sj_lowest_orderplacing_amount;
      SettingJumpItem sjLowestOrderplacingAmount = ViewBindings.findChildViewById(rootView, id);
      if (sjLowestOrderplacingAmount == null) {
        break missingId;
      }

      id = R.id.sj_shop_show_attr;
      SettingJumpItem sjShopShowAttr = ViewBindings.findChildViewById(rootView, id);
      if (sjShopShowAttr == null) {
        break missingId;
      }

      id = R.id.sj_shop_show_order_count;
      SettingJumpItem sjShopShowOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (sjShopShowOrderCount == null) {
        break missingId;
      }

      id = R.id.sj_shop_show_price;
      SettingJumpItem sjShopShowPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjShopShowPrice == null) {
        break missingId;
      }

      id = R.id.sj_sort_type;
      SettingJumpItem sjSortType = ViewBindings.findChildViewById(rootView, id);
      if (sjSortType == null) {
        break missingId;
      }

      id = R.id.sj_watermark;
      SettingJumpItem sjWatermark = ViewBindings.findChildViewById(rootView, id);
      if (sjWatermark == null) {
        break missingId;
      }

      // Declared as LinearLayout, so the layout must give this ID to a LinearLayout or a subclass,
      // or this assignment fails with a ClassCastException.
      id = R.id.sji_cloud_custom;
      LinearLayout sjiCloudCustom = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudCustom == null) {
        break missingId;
      }

      id = R.id.sji_cloud_decoration;
      SettingJumpItem sjiCloudDecoration = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudDecoration == null) {
        break missingId;
      }

      id = R.id.sji_stock_title;
      SettingJumpItem sjiStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (sjiStockTitle == null) {
        break missingId;
      }

      id = R.id.switch_tourist;
      SwitchCompat switchTourist = ViewBindings.findChildViewById(rootView, id);
      if (switchTourist == null) {
        break missingId;
      }

      id = R.id.switch_use_last_price;
      SwitchCompat switchUseLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (switchUseLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_base;
      TextView tvBase = ViewBindings.findChildViewById(rootView, id);
      if (tvBase == null) {
        break missingId;
      }

      id = R.id.tv_buy_number_limit;
      TextView tvBuyNumberLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNumberLimit == null) {
        break missingId;
      }

      id = R.id.tv_cloud_status;
      TextView tvCloudStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudStatus == null) {
        break missingId;
      }

      // Resolved as ShapeTextView; a plain TextView under this ID would fail the cast at this
      // assignment rather than reach the error message below.
      id = R.id.tv_contact_salesman;
      ShapeTextView tvContactSalesman = ViewBindings.findChildViewById(rootView, id);
      if (tvContactSalesman == null) {
        break missingId;
      }

      id = R.id.tv_default_qty;
      TextView tvDefaultQty = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultQty == null) {
        break missingId;
      }

      id = R.id.tv_domain;
      TextView tvDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvDomain == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_joint_mall_title;
      TextView tvJointMallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJointMallTitle == null) {
        break missingId;
      }

      id = R.id.tv_must_pay;
      TextView tvMustPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMustPay == null) {
        break missingId;
      }

      id = R.id.tv_must_pay_hint;
      TextView tvMustPayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMustPayHint == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      // Last lookup in the chain; reaching the line after it means all 48 views were found with
      // the expected types.
      id = R.id.tv_stock_type;
      TextView tvStockType = ViewBindings.findChildViewById(rootView, id);
      if (tvStockType == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have passed, so a root that is not a
      // RelativeLayout throws ClassCastException and not the missing-view exception.
      return new ActivityCloudSettingBinding((RelativeLayout) rootView, ivCloudCustomArrow,
          ivDomainCopy, ivNext, llBase, llDefaultQty, llDomain, llOther, llPurchase, llShowStock,
          llStockType, rlMustPay, scAutoShelves, scAutoSoldOut, scBuyNumberLimit, scBuyPermissions,
          scDownloadImg, scMustHaveProduct, scShowStock, scStoreEntrance, simpleTextActionBar,
          sjAnnouncement, sjCloudWarehouse, sjJointMall, sjLinkman, sjLowestOrderplacingAmount,
          sjShopShowAttr, sjShopShowOrderCount, sjShopShowPrice, sjSortType, sjWatermark,
          sjiCloudCustom, sjiCloudDecoration, sjiStockTitle, switchTourist, switchUseLastPrice,
          tvBase, tvBuyNumberLimit, tvCloudStatus, tvContactSalesman, tvDefaultQty, tvDomain,
          tvDownload, tvJointMallTitle, tvMustPay, tvMustPayHint, tvOther, tvPurchase, tvStockType);
    }
    // Reached only through a break, and it turns the numeric id into its resource name, which has
    // the form package:id/entry, so the message names the failed view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type also catch a missing view;
    // only the first missing ID is reported, even if others would fail too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
