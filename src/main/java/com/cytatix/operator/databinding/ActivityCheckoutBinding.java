/*
 * Holds typed references to the views of the checkout layout, so callers can use fields instead of
 * repeated id lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated view straight to bind. bind looks up each
 * required id beneath the root in a fixed order and stops at the first one that is absent, turning
 * that id's resource name into a NullPointerException message. The private constructor runs only
 * when every lookup succeeds, so a built binding never holds a null view in any field.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Implementing ViewBinding lets code that knows only the interface still reach the root through
 * getRoot. The class is final and its constructor private, so bind is the only path that creates
 * instances, and each field stays fixed for the life of the object.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, kept private and handed out only through getRoot; bind
   * casts it to LinearLayout before building the object, and it is never one of the looked-up
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier draws nothing itself; its position follows the edge of the views it
   * references, so it is held here as a view like the others.
   */
  @NonNull
  public final Barrier barrierTitle;

  /**
   * Typed as SwitchCompat although the name starts with cb, as with cbCustomerBalance and cbVat;
   * both SwitchCompat and CheckBox extend CompoundButton, so checked state and change listeners
   * work the same way on every cb field.
   */
  @NonNull
  public final SwitchCompat cbCollected;

  @NonNull
  public final SwitchCompat cbCustomerBalance;

  @NonNull
  public final CheckBox cbDeliverSurfaceOrderPrint;

  @NonNull
  public final CheckBox cbLocalPrint;

  @NonNull
  public final CheckBox cbPrintType;

  @NonNull
  public final SwitchCompat cbVat;

  /**
   * Held as a plain View, as lineLogistic is, so only View methods such as setVisibility are
   * available on it without a cast.
   */
  @NonNull
  public final View deliverLine;

  /**
   * The four et fields share the NumberEditTextView type; bind requests exactly that type, so a
   * view of another class under the same id fails with ClassCastException.
   */
  @NonNull
  public final NumberEditTextView etCodServiceFee;

  @NonNull
  public final NumberEditTextView etFreight;

  @NonNull
  public final NumberEditTextView etReceipts;

  @NonNull
  public final NumberEditTextView etReceivable;

  @NonNull
  public final FrameLayout flLocationIc;

  @NonNull
  public final FrameLayout flShippingLine;

  /**
   * A ConstraintLayout Group draws nothing; the visibility and elevation set on it are applied to
   * every view it references, which makes it one switch for a set of views. groupVat works the
   * same way.
   */
  @NonNull
  public final Group groupFreight;

  @NonNull
  public final Group groupVat;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivMorePrintType;

  @NonNull
  public final ImageView ivOrderDateIcon;

  @NonNull
  public final ImageView ivTax;

  @NonNull
  public final View lineLogistic;

  @NonNull
  public final LinearLayout llBatchDeliverWay;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomPrint;

  @NonNull
  public final LinearLayout llCustomerBalance;

  @NonNull
  public final LinearLayout llDeliverSurfaceOrderPrint;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llDiscounted;

  @NonNull
  public final LinearLayout llEtCod;

  @NonNull
  public final LinearLayout llEtFreight;

  /**
   * Unlike the other ll fields this one is a ConstraintLayout, so LinearLayout-only calls such as
   * setOrientation are not available on it.
   */
  @NonNull
  public final ConstraintLayout llFreight;

  @NonNull
  public final LinearLayout llInputReceivable;

  @NonNull
  public final LinearLayout llLastDebt;

  @NonNull
  public final LinearLayout llLocalPrint;

  @NonNull
  public final LinearLayout llLogistic;

  @NonNull
  public final LinearLayout llNewVat;

  @NonNull
  public final LinearLayout llOrderDate;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llPrintType;

  @NonNull
  public final LinearLayout llReceipt;

  @NonNull
  public final LinearLayout llReceivable;

  @NonNull
  public final LinearLayout llRecipientAdd;

  @NonNull
  public final LinearLayout llScrollRootView;

  @NonNull
  public final LinearLayout llShippingAddress;

  @NonNull
  public final LinearLayout llShippingOption;

  @NonNull
  public final LinearLayout llTax;

  @NonNull
  public final SwitchCompat scTaxIncluded;

  /**
   * A NestedScrollView takes a single direct child; scroll position is read or set through this
   * field, for example with scrollTo or smoothScrollTo.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Its id is written in camel case while the other ids use underscores; the field name is the
   * same either way, but bind looks it up by that exact spelling.
   */
  @NonNull
  public final SimpleActionBar selectCustomerActionBar;

  /**
   * The six sj fields share the SettingJumpItem type and are found in the order sjDeliveryDate,
   * sjHandler, sjInputExpress, sjRemark, sjStore, sjWarehouse.
   */
  @NonNull
  public final SettingJumpItem sjDeliveryDate;

  @NonNull
  public final SettingJumpItem sjHandler;

  @NonNull
  public final SettingJumpItem sjInputExpress;

  @NonNull
  public final SettingJumpItem sjRemark;

  @NonNull
  public final SettingJumpItem sjStore;

  @NonNull
  public final SettingJumpItem sjWarehouse;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvBatchDeliverWay;

  @NonNull
  public final TextView tvBatchDeliverWayHint;

  @NonNull
  public final TextView tvChooseLogistic;

  @NonNull
  public final TextView tvCodTitle;

  @NonNull
  public final TextView tvCollected;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDeliverSurfaceOrder;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscounted;

  /**
   * Several tv fields, this one among them, are NumberTextView rather than TextView; each field's
   * type decides the cast applied in bind, so changing a view's class in the layout means changing
   * its field type here too.
   */
  @NonNull
  public final NumberTextView tvDiscountedValue;

  @NonNull
  public final TextView tvExpectTime;

  @NonNull
  public final TextView tvFreightTitle;

  @NonNull
  public final TextView tvInt;

  @NonNull
  public final NumberTextView tvLastDebt;

  @NonNull
  public final TextView tvLastDebtTitle;

  @NonNull
  public final TextView tvNewVatHeader;

  @NonNull
  public final NumberTextView tvNewVatValue;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderDateHint;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPaymentGoods;

  @NonNull
  public final TextView tvPrintType;

  @NonNull
  public final TextView tvReceivable;

  @NonNull
  public final NumberTextView tvReceivableCopy;

  @NonNull
  public final TextView tvRecipientAdd;

  @NonNull
  public final TextView tvRecipientAddHeader;

  @NonNull
  public final TextView tvRecipientAddress;

  @NonNull
  public final TextView tvRecipientNamePhone;

  @NonNull
  public final TextView tvResidueCustomerBalance;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveDraft;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShippingFree;

  @NonNull
  public final TextView tvShippingName;

  @NonNull
  public final TextView tvShippingType;

  @NonNull
  public final NumberTextView tvTotalMoney;

  @NonNull
  public final NumberTextView tvUseCustomerBalanceValue;

  @NonNull
  public final TextView tvVatTitle;

  @NonNull
  public final NumberTextView tvVatValue;

  /**
   * Last field; the fields, the constructor parameters and the lookups in bind all follow the same
   * sequence, and the lookup order is what decides which id a failure reports.
   */
  @NonNull
  public final TextView tvVolumeWeight;

  /**
   * Takes every view already resolved by bind. The NonNull annotations are not checked at runtime,
   * so the guarantee that no argument is null rests on the null checks in bind. The parameter
   * order must match the argument list in bind exactly, because many parameters share a type and a
   * swap would compile yet store views in the wrong fields.
   */
  private ActivityCheckoutBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrierTitle,
      @NonNull SwitchCompat cbCollected, @NonNull SwitchCompat cbCustomerBalance,
      @NonNull CheckBox cbDeliverSurfaceOrderPrint, @NonNull CheckBox cbLocalPrint,
      @NonNull CheckBox cbPrintType, @NonNull SwitchCompat cbVat, @NonNull View deliverLine,
      @NonNull NumberEditTextView etCodServiceFee, @NonNull NumberEditTextView etFreight,
      @NonNull NumberEditTextView etReceipts, @NonNull NumberEditTextView etReceivable,
      @NonNull FrameLayout flLocationIc, @NonNull FrameLayout flShippingLine,
      @NonNull Group groupFreight, @NonNull Group groupVat, @NonNull ImageView ivDiscount,
      @NonNull ImageView ivMorePrintType, @NonNull ImageView ivOrderDateIcon,
      @NonNull ImageView ivTax, @NonNull View lineLogistic,
      @NonNull LinearLayout llBatchDeliverWay, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomPrint, @NonNull LinearLayout llCustomerBalance,
      @NonNull LinearLayout llDeliverSurfaceOrderPrint, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llDiscounted, @NonNull LinearLayout llEtCod,
      @NonNull LinearLayout llEtFreight, @NonNull ConstraintLayout llFreight,
      @NonNull LinearLayout llInputReceivable, @NonNull LinearLayout llLastDebt,
      @NonNull LinearLayout llLocalPrint, @NonNull LinearLayout llLogistic,
      @NonNull LinearLayout llNewVat, @NonNull LinearLayout llOrderDate,
      @NonNull LinearLayout llPayType, @NonNull LinearLayout llPrintType,
      @NonNull LinearLayout llReceipt, @NonNull LinearLayout llReceivable,
      @NonNull LinearLayout llRecipientAdd, @NonNull LinearLayout llScrollRootView,
      @NonNull LinearLayout llShippingAddress, @NonNull LinearLayout llShippingOption,
      @NonNull LinearLayout llTax, @NonNull SwitchCompat scTaxIncluded,
      @NonNull NestedScrollView scrollView, @NonNull SimpleActionBar selectCustomerActionBar,
      @NonNull SettingJumpItem sjDeliveryDate, @NonNull SettingJumpItem sjHandler,
      @NonNull SettingJumpItem sjInputExpress, @NonNull SettingJumpItem sjRemark,
      @NonNull SettingJumpItem sjStore, @NonNull SettingJumpItem sjWarehouse,
      @NonNull TextView tvAvailableBalance, @NonNull TextView tvBatchDeliverWay,
      @NonNull TextView tvBatchDeliverWayHint, @NonNull TextView tvChooseLogistic,
      @NonNull TextView tvCodTitle, @NonNull TextView tvCollected,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDeliverSurfaceOrder,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscounted,
      @NonNull NumberTextView tvDiscountedValue, @NonNull TextView tvExpectTime,
      @NonNull TextView tvFreightTitle, @NonNull TextView tvInt,
      @NonNull NumberTextView tvLastDebt, @NonNull TextView tvLastDebtTitle,
      @NonNull TextView tvNewVatHeader, @NonNull NumberTextView tvNewVatValue,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderDateHint,
      @NonNull TextView tvPayType, @NonNull TextView tvPaymentGoods,
      @NonNull TextView tvPrintType, @NonNull TextView tvReceivable,
      @NonNull NumberTextView tvReceivableCopy, @NonNull TextView tvRecipientAdd,
      @NonNull TextView tvRecipientAddHeader, @NonNull TextView tvRecipientAddress,
      @NonNull TextView tvRecipientNamePhone, @NonNull TextView tvResidueCustomerBalance,
      @NonNull TextView tvSave, @NonNull TextView tvSaveDraft, @NonNull TextView tvSetting,
      @NonNull TextView tvShippingFree, @NonNull TextView tvShippingName,
      @NonNull TextView tvShippingType, @NonNull NumberTextView tvTotalMoney,
      @NonNull NumberTextView tvUseCustomerBalanceValue, @NonNull TextView tvVatTitle,
      @NonNull NumberTextView tvVatValue, @NonNull TextView tvVolumeWeight) {
    // One plain assignment per parameter, in declaration order; no view is touched, inflated or
    // configured here.
    this.rootView = rootView;
    this.barrierTitle = barrierTitle;
    this.cbCollected = cbCollected;
    this.cbCustomerBalance = cbCustomerBalance;
    this.cbDeliverSurfaceOrderPrint = cbDeliverSurfaceOrderPrint;
    this.cbLocalPrint = cbLocalPrint;
    this.cbPrintType = cbPrintType;
    this.cbVat = cbVat;
    this.deliverLine = deliverLine;
    this.etCodServiceFee = etCodServiceFee;
    this.etFreight = etFreight;
    this.etReceipts = etReceipts;
    this.etReceivable = etReceivable;
    this.flLocationIc = flLocationIc;
    this.flShippingLine = flShippingLine;
    this.groupFreight = groupFreight;
    this.groupVat = groupVat;
    this.ivDiscount = ivDiscount;
    this.ivMorePrintType = ivMorePrintType;
    this.ivOrderDateIcon = ivOrderDateIcon;
    this.ivTax = ivTax;
    this.lineLogistic = lineLogistic;
    this.llBatchDeliverWay = llBatchDeliverWay;
    this.llBottom = llBottom;
    this.llBottomPrint = llBottomPrint;
    this.llCustomerBalance = llCustomerBalance;
    this.llDeliverSurfaceOrderPrint = llDeliverSurfaceOrderPrint;
    this.llDiscount = llDiscount;
    this.llDiscounted = llDiscounted;
    this.llEtCod = llEtCod;
    this.llEtFreight = llEtFreight;
    this.llFreight = llFreight;
    this.llInputReceivable = llInputReceivable;
    this.llLastDebt = llLastDebt;
    this.llLocalPrint = llLocalPrint;
    this.llLogistic = llLogistic;
    this.llNewVat = llNewVat;
    this.llOrderDate = llOrderDate;
    this.llPayType = llPayType;
    this.llPrintType = llPrintType;
    this.llReceipt = llReceipt;
    this.llReceivable = llReceivable;
    this.llRecipientAdd = llRecipientAdd;
    this.llScrollRootView = llScrollRootView;
    this.llShippingAddress = llShippingAddress;
    this.llShippingOption = llShippingOption;
    this.llTax = llTax;
    this.scTaxIncluded = scTaxIncluded;
    this.scrollView = scrollView;
    this.selectCustomerActionBar = selectCustomerActionBar;
    this.sjDeliveryDate = sjDeliveryDate;
    this.sjHandler = sjHandler;
    this.sjInputExpress = sjInputExpress;
    this.sjRemark = sjRemark;
    this.sjStore = sjStore;
    this.sjWarehouse = sjWarehouse;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvBatchDeliverWay = tvBatchDeliverWay;
    this.tvBatchDeliverWayHint = tvBatchDeliverWayHint;
    this.tvChooseLogistic = tvChooseLogistic;
    this.tvCodTitle = tvCodTitle;
    this.tvCollected = tvCollected;
    this.tvCustomerName = tvCustomerName;
    this.tvDeliverSurfaceOrder = tvDeliverSurfaceOrder;
    this.tvDiscount = tvDiscount;
    this.tvDiscounted = tvDiscounted;
    this.tvDiscountedValue = tvDiscountedValue;
    this.tvExpectTime = tvExpectTime;
    this.tvFreightTitle = tvFreightTitle;
    this.tvInt = tvInt;
    this.tvLastDebt = tvLastDebt;
    this.tvLastDebtTitle = tvLastDebtTitle;
    this.tvNewVatHeader = tvNewVatHeader;
    this.tvNewVatValue = tvNewVatValue;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderDateHint = tvOrderDateHint;
    this.tvPayType = tvPayType;
    this.tvPaymentGoods = tvPaymentGoods;
    this.tvPrintType = tvPrintType;
    this.tvReceivable = tvReceivable;
    this.tvReceivableCopy = tvReceivableCopy;
    this.tvRecipientAdd = tvRecipientAdd;
    this.tvRecipientAddHeader = tvRecipientAddHeader;
    this.tvRecipientAddress = tvRecipientAddress;
    this.tvRecipientNamePhone = tvRecipientNamePhone;
    this.tvResidueCustomerBalance = tvResidueCustomerBalance;
    this.tvSave = tvSave;
    this.tvSaveDraft = tvSaveDraft;
    this.tvSetting = tvSetting;
    this.tvShippingFree = tvShippingFree;
    this.tvShippingName = tvShippingName;
    this.tvShippingType = tvShippingType;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUseCustomerBalanceValue = tvUseCustomerBalanceValue;
    this.tvVatTitle = tvVatTitle;
    this.tvVatValue = tvVatValue;
    this.tvVolumeWeight = tvVolumeWeight;
  }

  /**
   * Returns the stored root with its concrete LinearLayout type, a narrower return type than the
   * View the interface declares, which Java allows for an override.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no parent to
   * produce LayoutParams from, and the caller must place the root itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout_ attributes become LayoutParams of that parent's
   * type, then adds the root to parent as a separate step only when asked.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; with true the inflater would
    // return parent instead, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with false, parent may be null and only affects the layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so inflating and binding an existing view fail in the same way
    // when a required id is missing.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView by id and builds the binding, or throws
   * NullPointerException naming the first id that cannot be found. rootView itself must be a
   * LinearLayout, because it is cast before the constructor call; any other type gives
   * ClassCastException even when all children are found.
   */
  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each missing view leave with break instead of throwing on the spot,
    // so a single throw after the block handles every failure. Leaving the block skips the return,
    // and that is the only way control reaches the code after it.
    missingId: {
      // id is set before each lookup, not after, so when a check breaks out it still holds the id
      // that failed. Example: if barrier_title and cb_collected are both absent, the first break
      // fires here and the message names barrier_title; cb_collected is never looked up.
      id = R.id.barrier_title;
      // findChildViewById returns a generic type inferred from the variable, so the cast to
      // Barrier happens on this assignment; a view with this id but another class throws
      // ClassCastException instead of taking the missing-id path.
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = R.id.cb_collected;
      // Each check compares only against null; a view that exists but is hidden or has zero size
      // still counts as found.
      SwitchCompat cbCollected = ViewBindings.findChildViewById(rootView, id);
      if (cbCollected == null) {
        break missingId;
      }

      id = R.id.cb_customer_balance;
      SwitchCompat cbCustomerBalance = ViewBindings.findChildViewById(rootView, id);
      if (cbCustomerBalance == null) {
        break missingId;
      }

      id = R.id.cb_deliver_surface_order_print;
      CheckBox cbDeliverSurfaceOrderPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbDeliverSurfaceOrderPrint == null) {
        break missingId;
      }

      id = R.id.cb_local_print;
      CheckBox cbLocalPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbLocalPrint == null) {
        break missingId;
      }

      id = R.id.cb_print_type;
      CheckBox cbPrintType = ViewBindings.findChildViewById(rootView, id);
      if (cbPrintType == null) {
        break missingId;
      }

      id = R.id.cb_vat;
      SwitchCompat cbVat = ViewBindings.findChildViewById(rootView, id);
      if (cbVat == null) {
        break missingId;
      }

      id = R.id.deliver_line;
      // Requested as plain View, so a view of any class with this id passes; only absence fails
      // here.
      View deliverLine = ViewBindings.findChildViewById(rootView, id);
      if (deliverLine == null) {
        break missingId;
      }

      id = R.id.et_cod_service_fee;
      // The first NumberEditTextView lookup; the type check on assignment applies to the app's own
      // widget classes just as it does to platform ones.
      NumberEditTextView etCodServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (etCodServiceFee == null) {
        break missingId;
      }

      id = R.id.et_freight;
      NumberEditTextView etFreight = ViewBindings.findChildViewById(rootView, id);
      if (etFreight == null) {
        break missingId;
      }

      id = R.id.et_receipts;
      NumberEditTextView etReceipts = ViewBindings.findChildViewById(rootView, id);
      if (etReceipts == null) {
        break missingId;
      }

      id = R.id.et_receivable;
      NumberEditTextView etReceivable = ViewBindings.findChildViewById(rootView, id);
      if (etReceivable == null) {
        break missingId;
      }

      id = R.id.fl_location_ic;
      FrameLayout flLocationIc = ViewBindings.findChildViewById(rootView, id);
      if (flLocationIc == null) {
        break missingId;
      }

      id = R.id.fl_shipping_line;
      FrameLayout flShippingLine = ViewBindings.findChildViewById(rootView, id);
      if (flShippingLine == null) {
        break missingId;
      }

      id = R.id.group_freight;
      // A Group is a View, so it is found by id like any other child even though it draws nothing.
      Group groupFreight = ViewBindings.findChildViewById(rootView, id);
      if (groupFreight == null) {
        break missingId;
      }

      id = R.id.group_vat;
      Group groupVat = ViewBindings.findChildViewById(rootView, id);
      if (groupVat == null) {
        break missingId;
      }

      id = R.id.iv_discount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.iv_more_print_type;
      ImageView ivMorePrintType = ViewBindings.findChildViewById(rootView, id);
      if (ivMorePrintType == null) {
        break missingId;
      }

      id = R.id.iv_order_date_icon;
      ImageView ivOrderDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDateIcon == null) {
        break missingId;
      }

      id = R.id.iv_tax;
      ImageView ivTax = ViewBindings.findChildViewById(rootView, id);
      if (ivTax == null) {
        break missingId;
      }

      id = R.id.line_logistic;
      View lineLogistic = ViewBindings.findChildViewById(rootView, id);
      if (lineLogistic == null) {
        break missingId;
      }

      id = R.id.ll_batch_deliver_way;
      LinearLayout llBatchDeliverWay = ViewBindings.findChildViewById(rootView, id);
      if (llBatchDeliverWay == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_print;
      LinearLayout llBottomPrint = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPrint == null) {
        break missingId;
      }

      id = R.id.ll_customer_balance;
      LinearLayout llCustomerBalance = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerBalance == null) {
        break missingId;
      }

      id = R.id.ll_deliver_surface_order_print;
      LinearLayout llDeliverSurfaceOrderPrint = ViewBindings.findChildViewById(rootView, id);
      if (llDeliverSurfaceOrderPrint == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.ll_discounted;
      LinearLayout llDiscounted = ViewBindings.findChildViewById(rootView, id);
      if (llDiscounted == null) {
        break missingId;
      }

      id = R.id.ll_et_cod;
      LinearLayout llEtCod = ViewBindings.findChildViewById(rootView, id);
      if (llEtCod == null) {
        break missingId;
      }

      id = R.id.ll_et_freight;
      LinearLayout llEtFreight = ViewBindings.findChildViewById(rootView, id);
      if (llEtFreight == null) {
        break missingId;
      }

      id = R.id.ll_freight;
      // Requested as ConstraintLayout to match the field type; a LinearLayout under ll_freight
      // would fail here with ClassCastException, not with the missing-view message.
      ConstraintLayout llFreight = ViewBindings.findChildViewById(rootView, id);
      if (llFreight == null) {
        break missingId;
      }

      id = R.id.ll_input_receivable;
      LinearLayout llInputReceivable = ViewBindings.findChildViewById(rootView, id);
      if (llInputReceivable == null) {
        break missingId;
      }

      id = R.id.ll_last_debt;
      LinearLayout llLastDebt = ViewBindings.findChildViewById(rootView, id);
      if (llLastDebt == null) {
        break missingId;
      }

      id = R.id.ll_local_print;
      LinearLayout llLocalPrint = ViewBindings.findChildViewById(rootView, id);
      if (llLocalPrint == null) {
        break missingId;
      }

      id = R.id.ll_logistic;
      LinearLayout llLogistic = ViewBindings.findChildViewById(rootView, id);
      if (llLogistic == null) {
        break missingId;
      }

      id = R.id.ll_new_vat;
      LinearLayout llNewVat = ViewBindings.findChildViewById(rootView, id);
      if (llNewVat == null) {
        break missingId;
      }

      id = R.id.ll_order_date;
      LinearLayout llOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDate == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_print_type;
      LinearLayout llPrintType = ViewBindings.findChildViewById(rootView, id);
      if (llPrintType == null) {
        break missingId;
      }

      id = R.id.ll_receipt;
      LinearLayout llReceipt = ViewBindings.findChildViewById(rootView, id);
      if (llReceipt == null) {
        break missingId;
      }

      id = R.id.ll_receivable;
      LinearLayout llReceivable = ViewBindings.findChildViewById(rootView, id);
      if (llReceivable == null) {
        break missingId;
      }

      id = R.id.ll_recipient_add;
      LinearLayout llRecipientAdd = ViewBindings.findChildViewById(rootView, id);
      if (llRecipientAdd == null) {
        break missingId;
      }

      id = R.id.ll_scroll_root_view;
      // Lookups reach views at any depth below rootView, not only its direct children, so moving a
      // view deeper into the layout does not affect this check.
      LinearLayout llScrollRootView = ViewBindings.findChildViewById(rootView, id);
      if (llScrollRootView == null) {
        break missingId;
      }

      id = R.id.ll_shipping_address;
      LinearLayout llShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (llShippingAddress == null) {
        break missingId;
      }

      id = R.id.ll_shipping_option;
      LinearLayout llShippingOption = ViewBindings.findChildViewById(rootView, id);
      if (llShippingOption == null) {
        break missingId;
      }

      id = R.id.ll_tax;
      LinearLayout llTax = ViewBindings.findChildViewById(rootView, id);
      if (llTax == null) {
        break missingId;
      }

      id = R.id.sc_tax_included;
      SwitchCompat scTaxIncluded = ViewBindings.findChildViewById(rootView, id);
      if (scTaxIncluded == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectCustomerActionBar;
      // The search returns the first view with this id in tree order, so a second view with the
      // same id elsewhere in the layout could not be reached through this field.
      SimpleActionBar selectCustomerActionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomerActionBar == null) {
        break missingId;
      }

      id = R.id.sj_delivery_date;
      // The six SettingJumpItem lookups run back to back; if several of them are absent, only the
      // first in this order is reported.
      SettingJumpItem sjDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (sjDeliveryDate == null) {
        break missingId;
      }

      id = R.id.sj_handler;
      SettingJumpItem sjHandler = ViewBindings.findChildViewById(rootView, id);
      if (sjHandler == null) {
        break missingId;
      }

      id = R.id.sj_input_express;
      SettingJumpItem sjInputExpress = ViewBindings.findChildViewById(rootView, id);
      if (sjInputExpress == null) {
        break missingId;
      }

      id = R.id.sj_remark;
      SettingJumpItem sjRemark = ViewBindings.findChildViewById(rootView, id);
      if (sjRemark == null) {
        break missingId;
      }

      id = R.id.sj_store;
      SettingJumpItem sjStore = ViewBindings.findChildViewById(rootView, id);
      if (sjStore == null) {
        break missingId;
      }

      id = R.id.sj_warehouse;
      SettingJumpItem sjWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (sjWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_batch_deliver_way;
      TextView tvBatchDeliverWay = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDeliverWay == null) {
        break missingId;
      }

      id = R.id.tv_batch_deliver_way_hint;
      TextView tvBatchDeliverWayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDeliverWayHint == null) {
        break missingId;
      }

      id = R.id.tv_choose_logistic;
      TextView tvChooseLogistic = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLogistic == null) {
        break missingId;
      }

      id = R.id.tv_cod_title;
      TextView tvCodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodTitle == null) {
        break missingId;
      }

      id = R.id.tv_collected;
      TextView tvCollected = ViewBindings.findChildViewById(rootView, id);
      if (tvCollected == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_deliver_surface_order;
      TextView tvDeliverSurfaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverSurfaceOrder == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discounted;
      TextView tvDiscounted = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscounted == null) {
        break missingId;
      }

      id = R.id.tv_discounted_value;
      NumberTextView tvDiscountedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedValue == null) {
        break missingId;
      }

      id = R.id.tv_expect_time;
      TextView tvExpectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectTime == null) {
        break missingId;
      }

      id = R.id.tv_freight_title;
      TextView tvFreightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightTitle == null) {
        break missingId;
      }

      id = R.id.tv_int;
      TextView tvInt = ViewBindings.findChildViewById(rootView, id);
      if (tvInt == null) {
        break missingId;
      }

      id = R.id.tv_last_debt;
      NumberTextView tvLastDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDebt == null) {
        break missingId;
      }

      id = R.id.tv_last_debt_title;
      TextView tvLastDebtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDebtTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_vat_header;
      TextView tvNewVatHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVatHeader == null) {
        break missingId;
      }

      id = R.id.tv_new_vat_value;
      NumberTextView tvNewVatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVatValue == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_date_hint;
      TextView tvOrderDateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDateHint == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_payment_goods;
      TextView tvPaymentGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentGoods == null) {
        break missingId;
      }

      id = R.id.tv_print_type;
      TextView tvPrintType = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintType == null) {
        break missingId;
      }

      id = R.id.tv_receivable;
      TextView tvReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivable == null) {
        break missingId;
      }

      id = R.id.tv_receivable_copy;
      // tv_receivable_copy is requested as NumberTextView while tv_receivable above is a plain
      // TextView; each lookup asks for its own type, so the two views cannot trade classes in the
      // layout without matching changes here.
      NumberTextView tvReceivableCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivableCopy == null) {
        break missingId;
      }

      id = R.id.tv_recipient_add;
      TextView tvRecipientAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientAdd == null) {
        break missingId;
      }

      id = R.id.tv_recipient_add_header;
      TextView tvRecipientAddHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientAddHeader == null) {
        break missingId;
      }

      id = R.id.tv_recipient_address;
      TextView tvRecipientAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientAddress == null) {
        break missingId;
      }

      id = R.id.tv_recipient_name_phone;
      TextView tvRecipientNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_residue_customer_balance;
      TextView tvResidueCustomerBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueCustomerBalance == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_draft;
      TextView tvSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDraft == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_shipping_free;
      TextView tvShippingFree = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFree == null) {
        break missingId;
      }

      id = R.id.tv_shipping_name;
      TextView tvShippingName = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingName == null) {
        break missingId;
      }

      id = R.id.tv_shipping_type;
      TextView tvShippingType = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingType == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      NumberTextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_use_customer_balance_value;
      NumberTextView tvUseCustomerBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCustomerBalanceValue == null) {
        break missingId;
      }

      id = R.id.tv_vat_title;
      TextView tvVatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVatTitle == null) {
        break missingId;
      }

      id = R.id.tv_vat_value;
      NumberTextView tvVatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVatValue == null) {
        break missingId;
      }

      id = R.id.tv_volume_weight;
      // The last lookup; once it succeeds nothing else can break out of the block, and control
      // goes straight to the return.
      TextView tvVolumeWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeWeight == null) {
        break missingId;
      }

      // The argument order mirrors the constructor parameters one for one. rootView is cast to
      // LinearLayout only here, after all children are found, so a root of another type fails with
      // ClassCastException rather than with a missing-view message.
      return new ActivityCheckoutBinding((LinearLayout) rootView, barrierTitle, cbCollected,
          cbCustomerBalance, cbDeliverSurfaceOrderPrint, cbLocalPrint, cbPrintType, cbVat,
          deliverLine, etCodServiceFee, etFreight, etReceipts, etReceivable, flLocationIc,
          flShippingLine, groupFreight, groupVat, ivDiscount, ivMorePrintType, ivOrderDateIcon,
          ivTax, lineLogistic, llBatchDeliverWay, llBottom, llBottomPrint, llCustomerBalance,
          llDeliverSurfaceOrderPrint, llDiscount, llDiscounted, llEtCod, llEtFreight, llFreight,
          llInputReceivable, llLastDebt, llLocalPrint, llLogistic, llNewVat, llOrderDate, llPayType,
          llPrintType, llReceipt, llReceivable, llRecipientAdd, llScrollRootView, llShippingAddress,
          llShippingOption, llTax, scTaxIncluded, scrollView, selectCustomerActionBar,
          sjDeliveryDate, sjHandler, sjInputExpress, sjRemark, sjStore, sjWarehouse,
          tvAvailableBalance, tvBatchDeliverWay, tvBatchDeliverWayHint, tvChooseLogistic,
          tvCodTitle, tvCollected, tvCustomerName, tvDeliverSurfaceOrder, tvDiscount, tvDiscounted,
          tvDiscountedValue, tvExpectTime, tvFreightTitle, tvInt, tvLastDebt, tvLastDebtTitle,
          tvNewVatHeader, tvNewVatValue, tvOrderDate, tvOrderDateHint, tvPayType, tvPaymentGoods,
          tvPrintType, tvReceivable, tvReceivableCopy, tvRecipientAdd, tvRecipientAddHeader,
          tvRecipientAddress, tvRecipientNamePhone, tvResidueCustomerBalance, tvSave, tvSaveDraft,
          tvSetting, tvShippingFree, tvShippingName, tvShippingType, tvTotalMoney,
          tvUseCustomerBalanceValue, tvVatTitle, tvVatValue, tvVolumeWeight);
    }
    // Reached only through a break, with id holding the failing lookup. getResourceName gives the
    // full name in package:type/entry form, for example <package>:id/tv_save when tv_save is the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carries the missing view's resource name in its message; no binding
    // object is produced, and the lookups after the failing one were never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
