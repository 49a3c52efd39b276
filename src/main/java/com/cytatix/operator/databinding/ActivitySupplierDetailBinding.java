/*
 * Holds typed references to the views of the activity_supplier_detail layout, whose root must be a
 * LinearLayout. Both inflate overloads create the tree and pass its root to bind. bind looks up
 * every required id in a fixed order and calls the private constructor only once all of them are
 * found. Every public field is therefore set exactly once and is non-null in any returned binding.
 * The field types also force the layout to declare matching view classes for each id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivitySupplierDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llTurnover;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout lyAddress;

  /**
   * Declared as RelativeLayout, so the view with ly_closing_cost must be a RelativeLayout or a
   * subclass; the same holds for lyMyBalance, lyNearDeal and lyOrderDebt below.
   */
  @NonNull
  public final RelativeLayout lyClosingCost;

  @NonNull
  public final LinearLayout lyMoney;

  @NonNull
  public final RelativeLayout lyMyBalance;

  @NonNull
  public final RelativeLayout lyNearDeal;

  @NonNull
  public final LinearLayout lyNearDealAndClosingCost;

  @NonNull
  public final RelativeLayout lyOrderDebt;

  @NonNull
  public final LinearLayout lyRemark;

  /**
   * Typed as plain View, so record_line may be any view class without failing the typed assignment
   * in bind; viewLine below works the same way.
   */
  @NonNull
  public final View recordLine;

  /**
   * SettingJumpItem fields accept only views of that class or a subclass, since bind assigns each
   * lookup to a local of this type.
   */
  @NonNull
  public final SettingJumpItem sjiSupplierCategorySet;

  @NonNull
  public final SettingJumpItem sjiSupplierOfferSet;

  @NonNull
  public final SettingJumpItem sjiSupplierProduct;

  @NonNull
  public final SettingJumpItem sjiUniProductNum;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClearDebt;

  /**
   * NumberTextView fields are typed as that class, so a plain TextView carrying one of these ids
   * fails in bind with ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final NumberTextView tvClosingCost;

  @NonNull
  public final TextView tvFinanceFlow;

  @NonNull
  public final NumberTextView tvMyBalance;

  @NonNull
  public final NumberTextView tvNearDeal;

  @NonNull
  public final NumberTextView tvOrderCount;

  @NonNull
  public final NumberTextView tvOrderDebt;

  @NonNull
  public final TextView tvOrderDebtTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSupplierFlag;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final NumberTextView tvSupplierPhone;

  @NonNull
  public final TextView tvSupplierStop;

  @NonNull
  public final NumberTextView tvTotalDebt;

  @NonNull
  public final NumberTextView tvTurnover;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned a view. Many parameters share a type, so swapping two LinearLayout or TextView
   * arguments would still compile but wire fields to the wrong views.
   */
  private ActivitySupplierDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llTurnover,
      @NonNull LinearLayout llUserInfo, @NonNull LinearLayout lyAddress,
      @NonNull RelativeLayout lyClosingCost, @NonNull LinearLayout lyMoney,
      @NonNull RelativeLayout lyMyBalance, @NonNull RelativeLayout lyNearDeal,
      @NonNull LinearLayout lyNearDealAndClosingCost, @NonNull RelativeLayout lyOrderDebt,
      @NonNull LinearLayout lyRemark, @NonNull View recordLine,
      @NonNull SettingJumpItem sjiSupplierCategorySet,
      @NonNull SettingJumpItem sjiSupplierOfferSet, @NonNull SettingJumpItem sjiSupplierProduct,
      @NonNull SettingJumpItem sjiUniProductNum, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvAddress, @NonNull TextView tvClearDebt,
      @NonNull NumberTextView tvClosingCost, @NonNull TextView tvFinanceFlow,
      @NonNull NumberTextView tvMyBalance, @NonNull NumberTextView tvNearDeal,
      @NonNull NumberTextView tvOrderCount, @NonNull NumberTextView tvOrderDebt,
      @NonNull TextView tvOrderDebtTitle, @NonNull TextView tvRemark,
      @NonNull TextView tvSupplierFlag, @NonNull TextView tvSupplierName,
      @NonNull NumberTextView tvSupplierPhone, @NonNull TextView tvSupplierStop,
      @NonNull NumberTextView tvTotalDebt, @NonNull NumberTextView tvTurnover,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llTurnover = llTurnover;
    this.llUserInfo = llUserInfo;
    this.lyAddress = lyAddress;
    this.lyClosingCost = lyClosingCost;
    this.lyMoney = lyMoney;
    this.lyMyBalance = lyMyBalance;
    this.lyNearDeal = lyNearDeal;
    this.lyNearDealAndClosingCost = lyNearDealAndClosingCost;
    this.lyOrderDebt = lyOrderDebt;
    this.lyRemark = lyRemark;
    this.recordLine = recordLine;
    this.sjiSupplierCategorySet = sjiSupplierCategorySet;
    this.sjiSupplierOfferSet = sjiSupplierOfferSet;
    this.sjiSupplierProduct = sjiSupplierProduct;
    this.sjiUniProductNum = sjiUniProductNum;
    this.topBar = topBar;
    this.tvAddress = tvAddress;
    this.tvClearDebt = tvClearDebt;
    this.tvClosingCost = tvClosingCost;
    this.tvFinanceFlow = tvFinanceFlow;
    this.tvMyBalance = tvMyBalance;
    this.tvNearDeal = tvNearDeal;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderDebt = tvOrderDebt;
    this.tvOrderDebtTitle = tvOrderDebtTitle;
    this.tvRemark = tvRemark;
    this.tvSupplierFlag = tvSupplierFlag;
    this.tvSupplierName = tvSupplierName;
    this.tvSupplierPhone = tvSupplierPhone;
    this.tvSupplierStop = tvSupplierStop;
    this.tvTotalDebt = tvTotalDebt;
    this.tvTurnover = tvTurnover;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same root that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplierDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container layout params
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplierDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the inflater returns the layout root itself. The parent
    // only supplies layout params, and attachment happens through addView only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_supplier_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already attached to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySupplierDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in the same order as the fields are declared, so when several views are absent
    // the message names the earliest. With both ly_remark and tv_remark missing, the break on
    // ly_remark fires first.
    missingId: {
      id = R.id.ll_bottom;
      // findChildViewById is generic, so the declared local type decides the cast; a view with
      // this id that is not a LinearLayout throws ClassCastException here instead of reaching the
      // missing-view path.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_turnover;
      LinearLayout llTurnover = ViewBindings.findChildViewById(rootView, id);
      if (llTurnover == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.ly_address;
      LinearLayout lyAddress = ViewBindings.findChildViewById(rootView, id);
      if (lyAddress == null) {
        break missingId;
      }

      id = R.id.ly_closing_cost;
      RelativeLayout lyClosingCost = ViewBindings.findChildViewById(rootView, id);
      if (lyClosingCost == null) {
        break missingId;
      }

      id = R.id.ly_money;
      LinearLayout lyMoney = ViewBindings.findChildViewById(rootView, id);
      if (lyMoney == null) {
        break missingId;
      }

      id = R.id.ly_my_balance;
      RelativeLayout lyMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (lyMyBalance == null) {
        break missingId;
      }

      id = R.id.ly_near_deal;
      RelativeLayout lyNearDeal = ViewBindings.findChildViewById(rootView, id);
      if (lyNearDeal == null) {
        break missingId;
      }

      id = R.id.ly_near_deal_and_closing_cost;
      LinearLayout lyNearDealAndClosingCost = ViewBindings.findChildViewById(rootView, id);
      if (lyNearDealAndClosingCost == null) {
        break missingId;
      }

      id = R.id.ly_order_debt;
      RelativeLayout lyOrderDebt = ViewBindings.findChildViewById(rootView, id);
      if (lyOrderDebt == null) {
        break missingId;
      }

      id = R.id.ly_remark;
      LinearLayout lyRemark = ViewBindings.findChildViewById(rootView, id);
      if (lyRemark == null) {
        break missingId;
      }

      id = R.id.record_line;
      // A plain View local takes any view class, so record_line can only fail by being absent.
      View recordLine = ViewBindings.findChildViewById(rootView, id);
      if (recordLine == null) {
        break missingId;
      }

      id = R.id.sji_supplier_category_set;
      SettingJumpItem sjiSupplierCategorySet = ViewBindings.findChildViewById(rootView, id);
      if (sjiSupplierCategorySet == null) {
        break missingId;
      }

      id = R.id.sji_supplier_offer_set;
      SettingJumpItem sjiSupplierOfferSet = ViewBindings.findChildViewById(rootView, id);
      if (sjiSupplierOfferSet == null) {
        break missingId;
      }

      id = R.id.sji_supplier_product;
      SettingJumpItem sjiSupplierProduct = ViewBindings.findChildViewById(rootView, id);
      if (sjiSupplierProduct == null) {
        break missingId;
      }

      id = R.id.sji_uni_product_num;
      SettingJumpItem sjiUniProductNum = ViewBindings.findChildViewById(rootView, id);
      if (sjiUniProductNum == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_clear_debt;
      TextView tvClearDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvClearDebt == null) {
        break missingId;
      }

      id = R.id.tv_closing_cost;
      // A NumberTextView local, so a plain TextView carrying tv_closing_cost fails here with
      // ClassCastException rather than being reported as missing.
      NumberTextView tvClosingCost = ViewBindings.findChildViewById(rootView, id);
      if (tvClosingCost == null) {
        break missingId;
      }

      id = R.id.tv_finance_flow;
      TextView tvFinanceFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanceFlow == null) {
        break missingId;
      }

      id = R.id.tv_my_balance;
      NumberTextView tvMyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBalance == null) {
        break missingId;
      }

      id = R.id.tv_near_deal;
      NumberTextView tvNearDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvNearDeal == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      NumberTextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_debt;
      NumberTextView tvOrderDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDebt == null) {
        break missingId;
      }

      id = R.id.tv_order_debt_title;
      TextView tvOrderDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_supplier_flag;
      TextView tvSupplierFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierFlag == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_supplier_phone;
      NumberTextView tvSupplierPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierPhone == null) {
        break missingId;
      }

      id = R.id.tv_supplier_stop;
      TextView tvSupplierStop = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierStop == null) {
        break missingId;
      }

      id = R.id.tv_total_debt;
      NumberTextView tvTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebt == null) {
        break missingId;
      }

      id = R.id.tv_turnover;
      NumberTextView tvTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnover == null) {
        break missingId;
      }

      id = R.id.view_line;
      // The last lookup; passing it means every required id was found and the binding can be
      // built.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast needs the layout's root itself to be a LinearLayout; a root of another type
      // clears every lookup and fails only here with ClassCastException.
      return new ActivitySupplierDetailBinding((LinearLayout) rootView, llBottom, llTurnover,
          llUserInfo, lyAddress, lyClosingCost, lyMoney, lyMyBalance, lyNearDeal,
          lyNearDealAndClosingCost, lyOrderDebt, lyRemark, recordLine, sjiSupplierCategorySet,
          sjiSupplierOfferSet, sjiSupplierProduct, sjiUniProductNum, topBar, tvAddress, tvClearDebt,
          tvClosingCost, tvFinanceFlow, tvMyBalance, tvNearDeal, tvOrderCount, tvOrderDebt,
          tvOrderDebtTitle, tvRemark, tvSupplierFlag, tvSupplierName, tvSupplierPhone,
          tvSupplierStop, tvTotalDebt, tvTurnover, viewLine);
    }
    // The id left by the failing check becomes its package:type/entry resource name, so the
    // message identifies the view by its layout name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate learn that the layout lacks a required view through this
    // NullPointerException and its message, not through a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
