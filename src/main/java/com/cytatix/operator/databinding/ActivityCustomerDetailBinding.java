/*
 * Binds the activity_customer_detail layout to typed, final references for its child views, so
 * screen code can reach each child without doing its own lookups. Callers either use one of the
 * two inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up every required child id in a fixed order inside a labeled block, and the
 * first lookup that returns null jumps out to a NullPointerException naming that id. Only when
 * every lookup succeeds does bind call the private constructor, which stores each view once.
 * getRoot then returns the LinearLayout root so it can be set as content or added to a parent.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.BoldTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ActivityCustomerDetailBinding implements ViewBinding {
  /**
   * Holds the layout's top-level view, which bind casts to LinearLayout. It stays private, and
   * callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so without a cast callers get only the View API here, such as
   * visibility and layout parameters.
   */
  @NonNull
  public final View bottomLine;

  /**
   * The only FrameLayout child held here, so FrameLayout-specific methods are available on it
   * directly.
   */
  @NonNull
  public final FrameLayout flBottom;

  /**
   * The first of eleven child views held as plain ImageView, up to ivRightIcon. Each can take
   * drawables and click listeners through the standard ImageView API.
   */
  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivClosingCost;

  @NonNull
  public final ImageView ivCloudChecked;

  @NonNull
  public final ImageView ivEmailCopy;

  @NonNull
  public final ImageView ivNearDeal;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivOrderDebt;

  @NonNull
  public final ImageView ivProducts;

  @NonNull
  public final ImageView ivQuotePrice;

  @NonNull
  public final ImageView ivRightIcon;

  /**
   * Uses RoundedImageView from the makeramen library instead of ImageView. Code written against
   * this field may rely on that library's rounding setters, so changing the view class in the
   * layout means changing this type and the matching lookup in bind.
   */
  @NonNull
  public final RoundedImageView ivUserHead;

  /**
   * Starts the block of LinearLayout containers, from llAddress to llVisitNum. Each is held as a
   * LinearLayout, so a layout that changes one of these ids to another view class fails in bind at
   * the cast, not at the null check.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llCustomerCategory;

  @NonNull
  public final LinearLayout llCustomerDetail;

  @NonNull
  public final LinearLayout llCustomerInfo;

  @NonNull
  public final LinearLayout llCustomerMoney;

  @NonNull
  public final LinearLayout llCustomerRecord;

  @NonNull
  public final LinearLayout llCustomerTrade;

  /**
   * Like every container here, it is held separately from the text views it may contain, so hiding
   * the container and changing its text are separate operations on separate fields.
   */
  @NonNull
  public final LinearLayout llDefaultCustomer;

  @NonNull
  public final LinearLayout llHandlerPerson;

  @NonNull
  public final LinearLayout llInvalidBind;

  @NonNull
  public final LinearLayout llPhoneAndNo;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llSimpleOrderDebt;

  @NonNull
  public final LinearLayout llSimpleTotalDebt;

  @NonNull
  public final LinearLayout llUserEmail;

  @NonNull
  public final LinearLayout llVisitCustomer;

  @NonNull
  public final LinearLayout llVisitNum;

  /**
   * Starts the RelativeLayout block, from rlBalance to rlUserHead. These are kept apart from the
   * ImageView and TextView fields that share similar names, and each one is looked up on its own.
   */
  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final RelativeLayout rlClosingCost;

  @NonNull
  public final RelativeLayout rlNearDeal;

  @NonNull
  public final RelativeLayout rlOrderDebt;

  @NonNull
  public final RelativeLayout rlProducts;

  @NonNull
  public final RelativeLayout rlQuotePrice;

  @NonNull
  public final RelativeLayout rlTotalDebt;

  @NonNull
  public final RelativeLayout rlUserHead;

  /**
   * Held as the androidx SwitchCompat, so callers get checked-state methods such as setChecked and
   * setOnCheckedChangeListener.
   */
  @NonNull
  public final SwitchCompat scCloudOpen;

  /**
   * First of the fields typed as the project's SettingJumpItem widget. Methods specific to that
   * widget are defined outside this class.
   */
  @NonNull
  public final SettingJumpItem sjiCloudOrderAddress;

  @NonNull
  public final SettingJumpItem sjiDefaultPrice;

  /**
   * Typed as RelativeLayout even though its name starts with sji like the SettingJumpItem fields.
   * Callers get only the RelativeLayout API from it, and the lookup in bind uses the same type.
   */
  @NonNull
  public final RelativeLayout sjiHistoryOrder;

  @NonNull
  public final SettingJumpItem sjiReceiveAddress;

  @NonNull
  public final SettingJumpItem sjiRemind;

  /**
   * Held as the project's SimpleActionBar, a custom view class. Its API is defined outside this
   * class.
   */
  @NonNull
  public final SimpleActionBar topBar;

  /**
   * Starts the text views. Plain TextView, NumberTextView and BoldTextView fields are mixed in
   * alphabetical order, so check the declared type before calling widget-specific methods.
   */
  @NonNull
  public final TextView tvAddress;

  /**
   * Typed as the project's NumberTextView. The same type is used for the other number-style
   * fields, including tvUserEmail and tvUserPhone.
   */
  @NonNull
  public final NumberTextView tvBalance;

  @NonNull
  public final TextView tvBalanceTitle;

  /**
   * Typed as the project's BoldTextView, like tvDefaultCustomer, tvFinanceFlow, tvUserName and
   * tvVisitorToCustomer.
   */
  @NonNull
  public final BoldTextView tvClearDebt;

  @NonNull
  public final TextView tvClosingCost;

  @NonNull
  public final TextView tvClosingCostTime;

  @NonNull
  public final TextView tvCompanyMembers;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyNameTitle;

  @NonNull
  public final TextView tvCustomerCategory;

  @NonNull
  public final BoldTextView tvDefaultCustomer;

  @NonNull
  public final BoldTextView tvFinanceFlow;

  @NonNull
  public final TextView tvHandlerPerson;

  @NonNull
  public final TextView tvNearDeal;

  @NonNull
  public final TextView tvNearDealTime;

  @NonNull
  public final NumberTextView tvOrderCount;

  @NonNull
  public final NumberTextView tvOrderDebt;

  @NonNull
  public final TextView tvOrderDebtTitle;

  @NonNull
  public final TextView tvProducts;

  @NonNull
  public final TextView tvProductsTitle;

  @NonNull
  public final TextView tvQuotePrice;

  @NonNull
  public final TextView tvQuotePriceTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final NumberTextView tvSimpleOrderDebt;

  @NonNull
  public final TextView tvSimpleOrderDebtTitle;

  @NonNull
  public final NumberTextView tvSimpleTotalDebt;

  @NonNull
  public final NumberTextView tvTotalDebt;

  @NonNull
  public final TextView tvTotalDebtTitle;

  @NonNull
  public final NumberTextView tvTurnover;

  /**
   * Declared as NumberTextView, not TextView. The lookup in bind must use the same type, or the
   * generic return from findChildViewById is cast to the wrong class.
   */
  @NonNull
  public final NumberTextView tvUserEmail;

  @NonNull
  public final BoldTextView tvUserName;

  @NonNull
  public final NumberTextView tvUserNo;

  @NonNull
  public final NumberTextView tvUserPhone;

  @NonNull
  public final TextView tvVisitNum;

  /**
   * The last field, and it matches the last lookup in bind and the last constructor argument. New
   * views are added in the same alphabetical position in all three places.
   */
  @NonNull
  public final BoldTextView tvVisitorToCustomer;

  /**
   * Private, so instances come only from bind, and within this class only bind calls it. The
   * parameter list is long and many parameters share a type. Swapping two TextView arguments in
   * the call in bind would still compile but would wire each field to the wrong view, so the
   * argument order must match this list exactly.
   */
  private ActivityCustomerDetailBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivBalance,
      @NonNull ImageView ivClosingCost, @NonNull ImageView ivCloudChecked,
      @NonNull ImageView ivEmailCopy, @NonNull ImageView ivNearDeal, @NonNull ImageView ivNext,
      @NonNull ImageView ivOrderDebt, @NonNull ImageView ivProducts,
      @NonNull ImageView ivQuotePrice, @NonNull ImageView ivRightIcon,
      @NonNull RoundedImageView ivUserHead, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llBottomMenu, @NonNull LinearLayout llCompany,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llCustomerCategory,
      @NonNull LinearLayout llCustomerDetail, @NonNull LinearLayout llCustomerInfo,
      @NonNull LinearLayout llCustomerMoney, @NonNull LinearLayout llCustomerRecord,
      @NonNull LinearLayout llCustomerTrade, @NonNull LinearLayout llDefaultCustomer,
      @NonNull LinearLayout llHandlerPerson, @NonNull LinearLayout llInvalidBind,
      @NonNull LinearLayout llPhoneAndNo, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llSimpleOrderDebt, @NonNull LinearLayout llSimpleTotalDebt,
      @NonNull LinearLayout llUserEmail, @NonNull LinearLayout llVisitCustomer,
      @NonNull LinearLayout llVisitNum, @NonNull RelativeLayout rlBalance,
      @NonNull RelativeLayout rlClosingCost, @NonNull RelativeLayout rlNearDeal,
      @NonNull RelativeLayout rlOrderDebt, @NonNull RelativeLayout rlProducts,
      @NonNull RelativeLayout rlQuotePrice, @NonNull RelativeLayout rlTotalDebt,
      @NonNull RelativeLayout rlUserHead, @NonNull SwitchCompat scCloudOpen,
      @NonNull SettingJumpItem sjiCloudOrderAddress, @NonNull SettingJumpItem sjiDefaultPrice,
      @NonNull RelativeLayout sjiHistoryOrder, @NonNull SettingJumpItem sjiReceiveAddress,
      @NonNull SettingJumpItem sjiRemind, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvAddress, @NonNull NumberTextView tvBalance,
      @NonNull TextView tvBalanceTitle, @NonNull BoldTextView tvClearDebt,
      @NonNull TextView tvClosingCost, @NonNull TextView tvClosingCostTime,
      @NonNull TextView tvCompanyMembers, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCompanyNameTitle, @NonNull TextView tvCustomerCategory,
      @NonNull BoldTextView tvDefaultCustomer, @NonNull BoldTextView tvFinanceFlow,
      @NonNull TextView tvHandlerPerson, @NonNull TextView tvNearDeal,
      @NonNull TextView tvNearDealTime, @NonNull NumberTextView tvOrderCount,
      @NonNull NumberTextView tvOrderDebt, @NonNull TextView tvOrderDebtTitle,
      @NonNull TextView tvProducts, @NonNull TextView tvProductsTitle,
      @NonNull TextView tvQuotePrice, @NonNull TextView tvQuotePriceTitle,
      @NonNull TextView tvRemark, @NonNull NumberTextView tvSimpleOrderDebt,
      @NonNull TextView tvSimpleOrderDebtTitle, @NonNull NumberTextView tvSimpleTotalDebt,
      @NonNull NumberTextView tvTotalDebt, @NonNull TextView tvTotalDebtTitle,
      @NonNull NumberTextView tvTurnover, @NonNull NumberTextView tvUserEmail,
      @NonNull BoldTextView tvUserName, @NonNull NumberTextView tvUserNo,
      @NonNull NumberTextView tvUserPhone, @NonNull TextView tvVisitNum,
      @NonNull BoldTextView tvVisitorToCustomer) {
    // These assignments do no null checks of their own. Non-null values depend on bind having
    // already rejected every missing view before it calls the constructor.
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.flBottom = flBottom;
    this.ivBalance = ivBalance;
    this.ivClosingCost = ivClosingCost;
    this.ivCloudChecked = ivCloudChecked;
    this.ivEmailCopy = ivEmailCopy;
    this.ivNearDeal = ivNearDeal;
    this.ivNext = ivNext;
    this.ivOrderDebt = ivOrderDebt;
    this.ivProducts = ivProducts;
    this.ivQuotePrice = ivQuotePrice;
    this.ivRightIcon = ivRightIcon;
    this.ivUserHead = ivUserHead;
    this.llAddress = llAddress;
    this.llBottomMenu = llBottomMenu;
    this.llCompany = llCompany;
    this.llCustomer = llCustomer;
    this.llCustomerCategory = llCustomerCategory;
    this.llCustomerDetail = llCustomerDetail;
    this.llCustomerInfo = llCustomerInfo;
    this.llCustomerMoney = llCustomerMoney;
    this.llCustomerRecord = llCustomerRecord;
    this.llCustomerTrade = llCustomerTrade;
    this.llDefaultCustomer = llDefaultCustomer;
    this.llHandlerPerson = llHandlerPerson;
    this.llInvalidBind = llInvalidBind;
    this.llPhoneAndNo = llPhoneAndNo;
    this.llRemark = llRemark;
    this.llSimpleOrderDebt = llSimpleOrderDebt;
    this.llSimpleTotalDebt = llSimpleTotalDebt;
    this.llUserEmail = llUserEmail;
    this.llVisitCustomer = llVisitCustomer;
    this.llVisitNum = llVisitNum;
    this.rlBalance = rlBalance;
    this.rlClosingCost = rlClosingCost;
    this.rlNearDeal = rlNearDeal;
    this.rlOrderDebt = rlOrderDebt;
    this.rlProducts = rlProducts;
    this.rlQuotePrice = rlQuotePrice;
    this.rlTotalDebt = rlTotalDebt;
    this.rlUserHead = rlUserHead;
    this.scCloudOpen = scCloudOpen;
    this.sjiCloudOrderAddress = sjiCloudOrderAddress;
    this.sjiDefaultPrice = sjiDefaultPrice;
    // Stores the RelativeLayout-typed sji field, whose type matches its parameter and the lookup
    // in bind.
    this.sjiHistoryOrder = sjiHistoryOrder;
    this.sjiReceiveAddress = sjiReceiveAddress;
    this.sjiRemind = sjiRemind;
    this.topBar = topBar;
    this.tvAddress = tvAddress;
    this.tvBalance = tvBalance;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvClearDebt = tvClearDebt;
    this.tvClosingCost = tvClosingCost;
    this.tvClosingCostTime = tvClosingCostTime;
    this.tvCompanyMembers = tvCompanyMembers;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyNameTitle = tvCompanyNameTitle;
    this.tvCustomerCategory = tvCustomerCategory;
    this.tvDefaultCustomer = tvDefaultCustomer;
    this.tvFinanceFlow = tvFinanceFlow;
    this.tvHandlerPerson = tvHandlerPerson;
    this.tvNearDeal = tvNearDeal;
    this.tvNearDealTime = tvNearDealTime;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderDebt = tvOrderDebt;
    this.tvOrderDebtTitle = tvOrderDebtTitle;
    this.tvProducts = tvProducts;
    this.tvProductsTitle = tvProductsTitle;
    this.tvQuotePrice = tvQuotePrice;
    this.tvQuotePriceTitle = tvQuotePriceTitle;
    this.tvRemark = tvRemark;
    this.tvSimpleOrderDebt = tvSimpleOrderDebt;
    this.tvSimpleOrderDebtTitle = tvSimpleOrderDebtTitle;
    this.tvSimpleTotalDebt = tvSimpleTotalDebt;
    this.tvTotalDebt = tvTotalDebt;
    this.tvTotalDebtTitle = tvTotalDebtTitle;
    this.tvTurnover = tvTurnover;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.tvUserNo = tvUserNo;
    this.tvUserPhone = tvUserPhone;
    this.tvVisitNum = tvVisitNum;
    // The last assignment. After it the instance is fully built and never changes, because every
    // field is final.
    this.tvVisitorToCustomer = tvVisitorToCustomer;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower LinearLayout return type. Java allows this
   * covariant return, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call. Nothing else here inflates or replaces views after
    // construction.
    return rootView;
  }

  /**
   * Convenience overload for activities that pass the root to setContentView themselves. It
   * inflates with no parent and no attach step.
   */
  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container, and
    // attachToParent false keeps the null parent from being touched.
    return inflate(inflater, null, false);
  }

  /**
   * Used when a parent container should supply layout parameters, and optionally should receive
   * the root as a child. If attachToParent is true, parent must be non-null or the addView call
   * below throws.
   */
  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. With true, LayoutInflater returns the parent instead
    // of the layout root, and bind would then search, and cast to LinearLayout, the wrong view.
    // Passing parent still lets the inflater build layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.activity_customer_detail, parent, false);
    // The attach step happens here by hand, so the returned root is always the layout's own
    // LinearLayout, whether it was attached or not.
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout parameters the inflater
      // derived from that same parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing any required id fails the same way no
    // matter how it was inflated.
    return bind(root);
  }

  /**
   * Also usable on its own for a view already inflated elsewhere, for example one included in
   * another layout. rootView must be the LinearLayout root of this layout, and the method either
   * returns a complete binding or throws. It never returns null.
   */
  @NonNull
  public static ActivityCustomerDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource id.
    int id;
    // The labeled block lets any failed lookup leave with a single break. The break skips the
    // return and lands at the exception code after the block. id holds the last id tried, so it
    // names the view that was not found.
    missingId: {
      // id is assigned before each lookup, so the value is still correct when the matching break
      // fires.
      id = R.id.bottom_line;
      // ViewBindings.findChildViewById searches the children of rootView and returns a generic
      // type inferred from this assignment. A missing id gives null, but a view with this id and
      // the wrong class throws ClassCastException here instead.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        // For example, if bottom_line is absent, id is still R.id.bottom_line when the break runs,
        // and the exception message names bottom_line. None of the later lookups run.
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_closing_cost;
      ImageView ivClosingCost = ViewBindings.findChildViewById(rootView, id);
      if (ivClosingCost == null) {
        break missingId;
      }

      id = R.id.iv_cloud_checked;
      ImageView ivCloudChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudChecked == null) {
        break missingId;
      }

      id = R.id.iv_email_copy;
      ImageView ivEmailCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailCopy == null) {
        break missingId;
      }

      id = R.id.iv_near_deal;
      ImageView ivNearDeal = ViewBindings.findChildViewById(rootView, id);
      if (ivNearDeal == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_order_debt;
      ImageView ivOrderDebt = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDebt == null) {
        break missingId;
      }

      id = R.id.iv_products;
      ImageView ivProducts = ViewBindings.findChildViewById(rootView, id);
      if (ivProducts == null) {
        break missingId;
      }

      id = R.id.iv_quote_price;
      ImageView ivQuotePrice = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotePrice == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      // Needs RoundedImageView in the layout. An ImageView with this id passes the null check but
      // fails the implicit cast.
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_customer;
      LinearLayout llCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.ll_customer_category;
      LinearLayout llCustomerCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerCategory == null) {
        break missingId;
      }

      id = R.id.ll_customer_detail;
      LinearLayout llCustomerDetail = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerDetail == null) {
        break missingId;
      }

      id = R.id.ll_customer_info;
      LinearLayout llCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerInfo == null) {
        break missingId;
      }

      id = R.id.ll_customer_money;
      LinearLayout llCustomerMoney = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerMoney == null) {
        break missingId;
      }

      id = R.id.ll_customer_record;
      LinearLayout llCustomerRecord = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerRecord == null) {
        break missingId;
      }

      id = R.id.ll_customer_trade;
      LinearLayout llCustomerTrade = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerTrade == null) {
        break missingId;
      }

      id = R.id.ll_default_customer;
      LinearLayout llDefaultCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultCustomer == null) {
        break missingId;
      }

      id = R.id.ll_handler_person;
      LinearLayout llHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (llHandlerPerson == null) {
        break missingId;
      }

      id = R.id.ll_invalid_bind;
      LinearLayout llInvalidBind = ViewBindings.findChildViewById(rootView, id);
      if (llInvalidBind == null) {
        break missingId;
      }

      id = R.id.ll_phone_and_no;
      LinearLayout llPhoneAndNo = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneAndNo == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_simple_order_debt;
      LinearLayout llSimpleOrderDebt = ViewBindings.findChildViewById(rootView, id);
      if (llSimpleOrderDebt == null) {
        break missingId;
      }

      id = R.id.ll_simple_total_debt;
      LinearLayout llSimpleTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (llSimpleTotalDebt == null) {
        break missingId;
      }

      id = R.id.ll_user_email;
      LinearLayout llUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (llUserEmail == null) {
        break missingId;
      }

      id = R.id.ll_visit_customer;
      LinearLayout llVisitCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llVisitCustomer == null) {
        break missingId;
      }

      id = R.id.ll_visit_num;
      LinearLayout llVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (llVisitNum == null) {
        break missingId;
      }

      id = R.id.rl_balance;
      RelativeLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rl_closing_cost;
      RelativeLayout rlClosingCost = ViewBindings.findChildViewById(rootView, id);
      if (rlClosingCost == null) {
        break missingId;
      }

      id = R.id.rl_near_deal;
      RelativeLayout rlNearDeal = ViewBindings.findChildViewById(rootView, id);
      if (rlNearDeal == null) {
        break missingId;
      }

      id = R.id.rl_order_debt;
      RelativeLayout rlOrderDebt = ViewBindings.findChildViewById(rootView, id);
      if (rlOrderDebt == null) {
        break missingId;
      }

      id = R.id.rl_products;
      RelativeLayout rlProducts = ViewBindings.findChildViewById(rootView, id);
      if (rlProducts == null) {
        break missingId;
      }

      id = R.id.rl_quote_price;
      RelativeLayout rlQuotePrice = ViewBindings.findChildViewById(rootView, id);
      if (rlQuotePrice == null) {
        break missingId;
      }

      id = R.id.rl_total_debt;
      RelativeLayout rlTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalDebt == null) {
        break missingId;
      }

      id = R.id.rl_user_head;
      RelativeLayout rlUserHead = ViewBindings.findChildViewById(rootView, id);
      if (rlUserHead == null) {
        break missingId;
      }

      id = R.id.sc_cloud_open;
      // The layout view with this id must be a SwitchCompat or a subclass. A different switch
      // class fails on the cast, not on the null check.
      SwitchCompat scCloudOpen = ViewBindings.findChildViewById(rootView, id);
      if (scCloudOpen == null) {
        break missingId;
      }

      id = R.id.sji_cloud_order_address;
      SettingJumpItem sjiCloudOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (sjiCloudOrderAddress == null) {
        break missingId;
      }

      id = R.id.sji_default_price;
      SettingJumpItem sjiDefaultPrice = ViewBindings.findChildViewById(rootView, id);
      if (sjiDefaultPrice == null) {
        break missingId;
      }

      id = R.id.sji_history_order;
      // Looked up as a RelativeLayout, matching the field type. A SettingJumpItem with this id
      // would pass only if that widget extends RelativeLayout.
      RelativeLayout sjiHistoryOrder = ViewBindings.findChildViewById(rootView, id);
      if (sjiHistoryOrder == null) {
        break missingId;
      }

      id = R.id.sji_receive_address;
      SettingJumpItem sjiReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (sjiReceiveAddress == null) {
        break missingId;
      }

      id = R.id.sji_remind;
      SettingJumpItem sjiRemind = ViewBindings.findChildViewById(rootView, id);
      if (sjiRemind == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Requires the layout's top bar to be a SimpleActionBar or a subclass of it.
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      NumberTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_clear_debt;
      BoldTextView tvClearDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvClearDebt == null) {
        break missingId;
      }

      id = R.id.tv_closing_cost;
      TextView tvClosingCost = ViewBindings.findChildViewById(rootView, id);
      if (tvClosingCost == null) {
        break missingId;
      }

      id = R.id.tv_closing_cost_time;
      TextView tvClosingCostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClosingCostTime == null) {
        break missingId;
      }

      id = R.id.tv_company_members;
      TextView tvCompanyMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyMembers == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_name_title;
      TextView tvCompanyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_customer_category;
      TextView tvCustomerCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCategory == null) {
        break missingId;
      }

      id = R.id.tv_default_customer;
      BoldTextView tvDefaultCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultCustomer == null) {
        break missingId;
      }

      id = R.id.tv_finance_flow;
      BoldTextView tvFinanceFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanceFlow == null) {
        break missingId;
      }

      id = R.id.tv_handler_person;
      TextView tvHandlerPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvHandlerPerson == null) {
        break missingId;
      }

      id = R.id.tv_near_deal;
      TextView tvNearDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvNearDeal == null) {
        break missingId;
      }

      id = R.id.tv_near_deal_time;
      TextView tvNearDealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNearDealTime == null) {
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

      id = R.id.tv_products;
      TextView tvProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvProducts == null) {
        break missingId;
      }

      id = R.id.tv_products_title;
      TextView tvProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsTitle == null) {
        break missingId;
      }

      id = R.id.tv_quote_price;
      TextView tvQuotePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotePrice == null) {
        break missingId;
      }

      id = R.id.tv_quote_price_title;
      TextView tvQuotePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotePriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_simple_order_debt;
      NumberTextView tvSimpleOrderDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleOrderDebt == null) {
        break missingId;
      }

      id = R.id.tv_simple_order_debt_title;
      TextView tvSimpleOrderDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleOrderDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_simple_total_debt;
      NumberTextView tvSimpleTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvSimpleTotalDebt == null) {
        break missingId;
      }

      id = R.id.tv_total_debt;
      NumberTextView tvTotalDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebt == null) {
        break missingId;
      }

      id = R.id.tv_total_debt_title;
      TextView tvTotalDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_turnover;
      NumberTextView tvTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnover == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      // Looked up as NumberTextView to match its field. If the layout uses a plain TextView here,
      // the cast fails even though the view exists.
      NumberTextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      BoldTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_no;
      NumberTextView tvUserNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNo == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      NumberTextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_visit_num;
      TextView tvVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitNum == null) {
        break missingId;
      }

      id = R.id.tv_visitor_to_customer;
      // The last lookup. Lookups run in alphabetical order of id, so when several views are
      // missing, only the earliest one is reported. With both ll_address and tv_remark absent, for
      // example, the message names ll_address.
      BoldTextView tvVisitorToCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorToCustomer == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast of rootView to LinearLayout throws
      // ClassCastException if a root of another class was passed, and the argument order must
      // track the constructor's parameter list.
      return new ActivityCustomerDetailBinding((LinearLayout) rootView, bottomLine, flBottom,
          ivBalance, ivClosingCost, ivCloudChecked, ivEmailCopy, ivNearDeal, ivNext, ivOrderDebt,
          ivProducts, ivQuotePrice, ivRightIcon, ivUserHead, llAddress, llBottomMenu, llCompany,
          llCustomer, llCustomerCategory, llCustomerDetail, llCustomerInfo, llCustomerMoney,
          llCustomerRecord, llCustomerTrade, llDefaultCustomer, llHandlerPerson, llInvalidBind,
          llPhoneAndNo, llRemark, llSimpleOrderDebt, llSimpleTotalDebt, llUserEmail, llVisitCustomer,
          llVisitNum, rlBalance, rlClosingCost, rlNearDeal, rlOrderDebt, rlProducts, rlQuotePrice,
          rlTotalDebt, rlUserHead, scCloudOpen, sjiCloudOrderAddress, sjiDefaultPrice,
          sjiHistoryOrder, sjiReceiveAddress, sjiRemind, topBar, tvAddress, tvBalance,
          tvBalanceTitle, tvClearDebt, tvClosingCost, tvClosingCostTime, tvCompanyMembers,
          tvCompanyName, tvCompanyNameTitle, tvCustomerCategory, tvDefaultCustomer, tvFinanceFlow,
          tvHandlerPerson, tvNearDeal, tvNearDealTime, tvOrderCount, tvOrderDebt, tvOrderDebtTitle,
          tvProducts, tvProductsTitle, tvQuotePrice, tvQuotePriceTitle, tvRemark, tvSimpleOrderDebt,
          tvSimpleOrderDebtTitle, tvSimpleTotalDebt, tvTotalDebt, tvTotalDebtTitle, tvTurnover,
          tvUserEmail, tvUserName, tvUserNo, tvUserPhone, tvVisitNum, tvVisitorToCustomer);
    }
    // Runs only after a break. getResourceName turns the saved id into a full name of the form
    // package:id/entry, such as one ending in id/tv_remark, which is easier to trace than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not a checked exception, so a layout missing a required id
    // fails when the binding is created, before any field could be used as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
