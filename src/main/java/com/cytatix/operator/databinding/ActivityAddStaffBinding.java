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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Holds the views of the activity_add_staff layout. Every public field is non-null once bind returns.
 */
public final class ActivityAddStaffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAddProduct;

  @NonNull
  public final CheckBox cbAllFlow;

  @NonNull
  public final CheckBox cbCloudShow;

  @NonNull
  public final CheckBox cbConfirmStock;

  @NonNull
  public final CheckBox cbCost;

  @NonNull
  public final CheckBox cbCreateOrder;

  @NonNull
  public final CheckBox cbCrm;

  @NonNull
  public final CheckBox cbDelInventoryOrder;

  @NonNull
  public final CheckBox cbDelProduct;

  @NonNull
  public final CheckBox cbDeleteCustomer;

  @NonNull
  public final CheckBox cbDeleteDraft;

  @NonNull
  public final CheckBox cbEditCustomer;

  @NonNull
  public final CheckBox cbEditFlow;

  @NonNull
  public final CheckBox cbEditOrder;

  @NonNull
  public final CheckBox cbEditProduct;

  @NonNull
  public final CheckBox cbEditStock;

  @NonNull
  public final CheckBox cbFieldRoute;

  @NonNull
  public final CheckBox cbFlow;

  @NonNull
  public final CheckBox cbIgnoreLimitPrice;

  @NonNull
  public final CheckBox cbIgnoreLimitPrice2;

  @NonNull
  public final CheckBox cbIncomeFlow;

  @NonNull
  public final CheckBox cbInvalidFlow;

  @NonNull
  public final CheckBox cbInvalidOrder;

  @NonNull
  public final CheckBox cbInventory;

  @NonNull
  public final CheckBox cbInventoryProfitAndLoss;

  @NonNull
  public final CheckBox cbJointMall;

  @NonNull
  public final CheckBox cbLookOtherOrder;

  @NonNull
  public final CheckBox cbMinimumOrderAmount;

  @NonNull
  public final CheckBox cbMinusStock;

  @NonNull
  public final CheckBox cbMonitor;

  @NonNull
  public final CheckBox cbMonitorCustomerRemind;

  @NonNull
  public final CheckBox cbOrderDiscount;

  @NonNull
  public final CheckBox cbOrderLoss;

  @NonNull
  public final CheckBox cbOrderReceive;

  @NonNull
  public final CheckBox cbOrderStatistics;

  @NonNull
  public final CheckBox cbPayFlow;

  @NonNull
  public final CheckBox cbPayMoney;

  @NonNull
  public final CheckBox cbPcImportAndExport;

  @NonNull
  public final CheckBox cbPrice;

  @NonNull
  public final CheckBox cbPrintSetting;

  @NonNull
  public final CheckBox cbProductBacklog;

  @NonNull
  public final CheckBox cbProductExpire;

  @NonNull
  public final CheckBox cbProductOutOfStock;

  @NonNull
  public final CheckBox cbProfit;

  @NonNull
  public final CheckBox cbRank;

  @NonNull
  public final CheckBox cbRankAchievement;

  @NonNull
  public final CheckBox cbRankCustomer;

  @NonNull
  public final CheckBox cbRankProduct;

  @NonNull
  public final CheckBox cbRankStore;

  @NonNull
  public final CheckBox cbRefund;

  @NonNull
  public final CheckBox cbReimbursementToRemind;

  @NonNull
  public final CheckBox cbRemark;

  @NonNull
  public final CheckBox cbReturnOrderCancel;

  @NonNull
  public final CheckBox cbReturnOrderConfirm;

  @NonNull
  public final CheckBox cbSalesCommissions;

  @NonNull
  public final CheckBox cbStockDelivery;

  @NonNull
  public final CheckBox cbStockDeliveryDetailReview;

  @NonNull
  public final CheckBox cbStockIn;

  @NonNull
  public final CheckBox cbStockInDetailDirect;

  @NonNull
  public final CheckBox cbStockInDetailInvalid;

  @NonNull
  public final CheckBox cbStockOut;

  @NonNull
  public final CheckBox cbStockOutDetailDirect;

  @NonNull
  public final CheckBox cbSum;

  @NonNull
  public final CheckBox cbTransfer;

  @NonNull
  public final CheckBox cbTransferEdit;

  @NonNull
  public final CheckBox cbTransferInvalid;

  @NonNull
  public final CheckBox cbUpdateOrderTime;

  @NonNull
  public final CheckBox cbUpdatePrice;

  @NonNull
  public final CheckBox cbViewCustomer;

  @NonNull
  public final CheckBox cbVisitorsPrice;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivCostHint;

  @NonNull
  public final ImageView ivIgnoreLimitPrice;

  @NonNull
  public final ImageView ivIgnoreLimitPrice2;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivRemarkHint;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final ImageView ivSmallReceiveAuthority;

  @NonNull
  public final ImageView ivStaffStore;

  @NonNull
  public final ImageView ivStaffWarehouse;

  @NonNull
  public final ImageView ivViewCustomerPhone;

  @NonNull
  public final LinearLayout llAddProduct;

  @NonNull
  public final LinearLayout llAllFlow;

  @NonNull
  public final LinearLayout llAllFlowDetail;

  @NonNull
  public final LayoutOfBossPermissionBinding llBossPermission;

  @NonNull
  public final LinearLayout llCloudShow;

  @NonNull
  public final LinearLayout llConfirmStock;

  @NonNull
  public final LinearLayout llCost;

  @NonNull
  public final LinearLayout llCreateOrder;

  @NonNull
  public final LinearLayout llCrm;

  @NonNull
  public final LinearLayout llDelInventoryOrder;

  @NonNull
  public final LinearLayout llDelProduct;

  @NonNull
  public final LinearLayout llDeleteCustomer;

  @NonNull
  public final LinearLayout llDeleteDraft;

  @NonNull
  public final LinearLayout llEditCustomer;

  @NonNull
  public final LinearLayout llEditFlow;

  @NonNull
  public final LinearLayout llEditOrder;

  @NonNull
  public final LinearLayout llEditProduct;

  @NonNull
  public final LinearLayout llEditStock;

  @NonNull
  public final LinearLayout llFastStock;

  @NonNull
  public final LinearLayout llFieldRoute;

  @NonNull
  public final LinearLayout llFlow;

  @NonNull
  public final LinearLayout llFund;

  @NonNull
  public final LinearLayout llFundDetail;

  @NonNull
  public final LinearLayout llIgnoreLimitPrice;

  @NonNull
  public final LinearLayout llIgnoreLimitPrice2;

  @NonNull
  public final LinearLayout llIncomeFlow;

  @NonNull
  public final LinearLayout llInvalidFlow;

  @NonNull
  public final LinearLayout llInvalidOrder;

  @NonNull
  public final LinearLayout llInventory;

  @NonNull
  public final LinearLayout llInventoryProfitAndLoss;

  @NonNull
  public final LinearLayout llJointMall;

  @NonNull
  public final LinearLayout llMinimumOrderAmount;

  @NonNull
  public final LinearLayout llMinusStock;

  @NonNull
  public final LinearLayout llMonitor;

  @NonNull
  public final LinearLayout llMonitorCustomerRemind;

  @NonNull
  public final LinearLayout llMonitorDetail;

  @NonNull
  public final LinearLayout llOrderDiscount;

  @NonNull
  public final LinearLayout llOrderLoss;

  @NonNull
  public final LinearLayout llOrderReceive;

  @NonNull
  public final LinearLayout llOrderStatistics;

  @NonNull
  public final LinearLayout llOrderType;

  @NonNull
  public final LinearLayout llPayFlow;

  @NonNull
  public final LinearLayout llPayMoney;

  @NonNull
  public final LinearLayout llPcImportAndExport;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPriceType;

  @NonNull
  public final LinearLayout llPrintSetting;

  @NonNull
  public final LinearLayout llProductAndComm;

  @NonNull
  public final LinearLayout llProductBacklog;

  @NonNull
  public final LinearLayout llProductExpire;

  @NonNull
  public final LinearLayout llProductOutOfStock;

  @NonNull
  public final LinearLayout llProfit;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final LinearLayout llRankAchievement;

  @NonNull
  public final LinearLayout llRankCustomer;

  @NonNull
  public final LinearLayout llRankDetail;

  @NonNull
  public final LinearLayout llRankProduct;

  @NonNull
  public final LinearLayout llRankStore;

  @NonNull
  public final LinearLayout llRefund;

  @NonNull
  public final LinearLayout llReimbursementToRemind;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llReturnOrder;

  @NonNull
  public final LinearLayout llReturnOrderCancel;

  @NonNull
  public final LinearLayout llReturnOrderConfirm;

  @NonNull
  public final LinearLayout llSale;

  @NonNull
  public final LinearLayout llSalesCommissions;

  @NonNull
  public final LinearLayout llSmallReceiveAuthority;

  @NonNull
  public final LinearLayout llStaffStore;

  @NonNull
  public final LinearLayout llStaffWarehouse;

  @NonNull
  public final LinearLayout llStatisticsDetail;

  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final LinearLayout llStockDelivery;

  @NonNull
  public final LinearLayout llStockDeliveryDetail;

  @NonNull
  public final LinearLayout llStockDeliveryDetailReview;

  @NonNull
  public final LinearLayout llStockDetail;

  @NonNull
  public final LinearLayout llStockIn;

  @NonNull
  public final LinearLayout llStockInDetail;

  @NonNull
  public final LinearLayout llStockInDetailDirect;

  @NonNull
  public final LinearLayout llStockInDetailInvalid;

  @NonNull
  public final LinearLayout llStockOut;

  @NonNull
  public final LinearLayout llStockOutDetail;

  @NonNull
  public final LinearLayout llStockOutDetailDirect;

  @NonNull
  public final LinearLayout llStoreAndWarehouse;

  @NonNull
  public final LinearLayout llSum;

  @NonNull
  public final LinearLayout llSwitchUpdatePriceType;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final LinearLayout llTransferDetail;

  @NonNull
  public final LinearLayout llTransferEdit;

  @NonNull
  public final LinearLayout llTransferInvalid;

  @NonNull
  public final LinearLayout llUpdateOrderTime;

  @NonNull
  public final LinearLayout llUpdatePrice;

  @NonNull
  public final LinearLayout llViewCustomer;

  @NonNull
  public final LinearLayout llViewCustomerPhone;

  @NonNull
  public final LinearLayout llViewOrder;

  @NonNull
  public final LinearLayout llVisitorsPrice;

  @NonNull
  public final RelativeLayout rlSignature;

  @NonNull
  public final SwitchCompat scFund;

  @NonNull
  public final SwitchCompat scLive;

  @NonNull
  public final SwitchCompat scPurchase;

  @NonNull
  public final SwitchCompat scRebate;

  @NonNull
  public final SwitchCompat scReturn;

  @NonNull
  public final SwitchCompat scSale;

  @NonNull
  public final SwitchCompat scStatistics;

  @NonNull
  public final SwitchCompat scStock;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SettingEditItem setAccount;

  @NonNull
  public final SettingEditItem setEmail;

  @NonNull
  public final SettingEditItem setPhone;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final SettingJumpItem sjRole;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPriceAuthority;

  @NonNull
  public final TextView tvPriceType;

  @NonNull
  public final TextView tvSmallReceiveAuthority;

  @NonNull
  public final TextView tvStaffStore;

  @NonNull
  public final TextView tvStaffWarehouse;

  @NonNull
  public final TextView tvStockDeliveryDetailReview;

  @NonNull
  public final TextView tvVerified;

  @NonNull
  public final TextView tvViewCustomerPhone;

  @NonNull
  public final TextView tvViewOrderHint;

  private ActivityAddStaffBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAddProduct,
      @NonNull CheckBox cbAllFlow, @NonNull CheckBox cbCloudShow, @NonNull CheckBox cbConfirmStock,
      @NonNull CheckBox cbCost, @NonNull CheckBox cbCreateOrder, @NonNull CheckBox cbCrm,
      @NonNull CheckBox cbDelInventoryOrder, @NonNull CheckBox cbDelProduct,
      @NonNull CheckBox cbDeleteCustomer, @NonNull CheckBox cbDeleteDraft,
      @NonNull CheckBox cbEditCustomer, @NonNull CheckBox cbEditFlow, @NonNull CheckBox cbEditOrder,
      @NonNull CheckBox cbEditProduct, @NonNull CheckBox cbEditStock,
      @NonNull CheckBox cbFieldRoute, @NonNull CheckBox cbFlow,
      @NonNull CheckBox cbIgnoreLimitPrice, @NonNull CheckBox cbIgnoreLimitPrice2,
      @NonNull CheckBox cbIncomeFlow, @NonNull CheckBox cbInvalidFlow,
      @NonNull CheckBox cbInvalidOrder, @NonNull CheckBox cbInventory,
      @NonNull CheckBox cbInventoryProfitAndLoss, @NonNull CheckBox cbJointMall,
      @NonNull CheckBox cbLookOtherOrder, @NonNull CheckBox cbMinimumOrderAmount,
      @NonNull CheckBox cbMinusStock, @NonNull CheckBox cbMonitor,
      @NonNull CheckBox cbMonitorCustomerRemind, @NonNull CheckBox cbOrderDiscount,
      @NonNull CheckBox cbOrderLoss, @NonNull CheckBox cbOrderReceive,
      @NonNull CheckBox cbOrderStatistics, @NonNull CheckBox cbPayFlow,
      @NonNull CheckBox cbPayMoney, @NonNull CheckBox cbPcImportAndExport,
      @NonNull CheckBox cbPrice, @NonNull CheckBox cbPrintSetting,
      @NonNull CheckBox cbProductBacklog, @NonNull CheckBox cbProductExpire,
      @NonNull CheckBox cbProductOutOfStock, @NonNull CheckBox cbProfit, @NonNull CheckBox cbRank,
      @NonNull CheckBox cbRankAchievement, @NonNull CheckBox cbRankCustomer,
      @NonNull CheckBox cbRankProduct, @NonNull CheckBox cbRankStore, @NonNull CheckBox cbRefund,
      @NonNull CheckBox cbReimbursementToRemind, @NonNull CheckBox cbRemark,
      @NonNull CheckBox cbReturnOrderCancel, @NonNull CheckBox cbReturnOrderConfirm,
      @NonNull CheckBox cbSalesCommissions, @NonNull CheckBox cbStockDelivery,
      @NonNull CheckBox cbStockDeliveryDetailReview, @NonNull CheckBox cbStockIn,
      @NonNull CheckBox cbStockInDetailDirect, @NonNull CheckBox cbStockInDetailInvalid,
      @NonNull CheckBox cbStockOut, @NonNull CheckBox cbStockOutDetailDirect,
      @NonNull CheckBox cbSum, @NonNull CheckBox cbTransfer, @NonNull CheckBox cbTransferEdit,
      @NonNull CheckBox cbTransferInvalid, @NonNull CheckBox cbUpdateOrderTime,
      @NonNull CheckBox cbUpdatePrice, @NonNull CheckBox cbViewCustomer,
      @NonNull CheckBox cbVisitorsPrice, @NonNull EditText etName, @NonNull ImageView ivCostHint,
      @NonNull ImageView ivIgnoreLimitPrice, @NonNull ImageView ivIgnoreLimitPrice2,
      @NonNull ImageView ivNotice, @NonNull ImageView ivRemarkHint, @NonNull ImageView ivSignature,
      @NonNull ImageView ivSmallReceiveAuthority, @NonNull ImageView ivStaffStore,
      @NonNull ImageView ivStaffWarehouse, @NonNull ImageView ivViewCustomerPhone,
      @NonNull LinearLayout llAddProduct, @NonNull LinearLayout llAllFlow,
      @NonNull LinearLayout llAllFlowDetail,
      @NonNull LayoutOfBossPermissionBinding llBossPermission, @NonNull LinearLayout llCloudShow,
      @NonNull LinearLayout llConfirmStock, @NonNull LinearLayout llCost,
      @NonNull LinearLayout llCreateOrder, @NonNull LinearLayout llCrm,
      @NonNull LinearLayout llDelInventoryOrder, @NonNull LinearLayout llDelProduct,
      @NonNull LinearLayout llDeleteCustomer, @NonNull LinearLayout llDeleteDraft,
      @NonNull LinearLayout llEditCustomer, @NonNull LinearLayout llEditFlow,
      @NonNull LinearLayout llEditOrder, @NonNull LinearLayout llEditProduct,
      @NonNull LinearLayout llEditStock, @NonNull LinearLayout llFastStock,
      @NonNull LinearLayout llFieldRoute, @NonNull LinearLayout llFlow,
      @NonNull LinearLayout llFund, @NonNull LinearLayout llFundDetail,
      @NonNull LinearLayout llIgnoreLimitPrice, @NonNull LinearLayout llIgnoreLimitPrice2,
      @NonNull LinearLayout llIncomeFlow, @NonNull LinearLayout llInvalidFlow,
      @NonNull LinearLayout llInvalidOrder, @NonNull LinearLayout llInventory,
      @NonNull LinearLayout llInventoryProfitAndLoss, @NonNull LinearLayout llJointMall,
      @NonNull LinearLayout llMinimumOrderAmount, @NonNull LinearLayout llMinusStock,
      @NonNull LinearLayout llMonitor, @NonNull LinearLayout llMonitorCustomerRemind,
      @NonNull LinearLayout llMonitorDetail, @NonNull LinearLayout llOrderDiscount,
      @NonNull LinearLayout llOrderLoss, @NonNull LinearLayout llOrderReceive,
      @NonNull LinearLayout llOrderStatistics, @NonNull LinearLayout llOrderType,
      @NonNull LinearLayout llPayFlow, @NonNull LinearLayout llPayMoney,
      @NonNull LinearLayout llPcImportAndExport, @NonNull LinearLayout llPrice,
      @NonNull LinearLayout llPriceType, @NonNull LinearLayout llPrintSetting,
      @NonNull LinearLayout llProductAndComm, @NonNull LinearLayout llProductBacklog,
      @NonNull LinearLayout llProductExpire, @NonNull LinearLayout llProductOutOfStock,
      @NonNull LinearLayout llProfit, @NonNull LinearLayout llRank,
      @NonNull LinearLayout llRankAchievement, @NonNull LinearLayout llRankCustomer,
      @NonNull LinearLayout llRankDetail, @NonNull LinearLayout llRankProduct,
      @NonNull LinearLayout llRankStore, @NonNull LinearLayout llRefund,
      @NonNull LinearLayout llReimbursementToRemind, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llReturnOrder, @NonNull LinearLayout llReturnOrderCancel,
      @NonNull LinearLayout llReturnOrderConfirm, @NonNull LinearLayout llSale,
      @NonNull LinearLayout llSalesCommissions, @NonNull LinearLayout llSmallReceiveAuthority,
      @NonNull LinearLayout llStaffStore, @NonNull LinearLayout llStaffWarehouse,
      @NonNull LinearLayout llStatisticsDetail, @NonNull LinearLayout llStock,
      @NonNull LinearLayout llStockDelivery, @NonNull LinearLayout llStockDeliveryDetail,
      @NonNull LinearLayout llStockDeliveryDetailReview, @NonNull LinearLayout llStockDetail,
      @NonNull LinearLayout llStockIn, @NonNull LinearLayout llStockInDetail,
      @NonNull LinearLayout llStockInDetailDirect, @NonNull LinearLayout llStockInDetailInvalid,
      @NonNull LinearLayout llStockOut, @NonNull LinearLayout llStockOutDetail,
      @NonNull LinearLayout llStockOutDetailDirect, @NonNull LinearLayout llStoreAndWarehouse,
      @NonNull LinearLayout llSum, @NonNull LinearLayout llSwitchUpdatePriceType,
      @NonNull LinearLayout llTransfer, @NonNull LinearLayout llTransferDetail,
      @NonNull LinearLayout llTransferEdit, @NonNull LinearLayout llTransferInvalid,
      @NonNull LinearLayout llUpdateOrderTime, @NonNull LinearLayout llUpdatePrice,
      @NonNull LinearLayout llViewCustomer, @NonNull LinearLayout llViewCustomerPhone,
      @NonNull LinearLayout llViewOrder, @NonNull LinearLayout llVisitorsPrice,
      @NonNull RelativeLayout rlSignature, @NonNull SwitchCompat scFund,
      @NonNull SwitchCompat scLive, @NonNull SwitchCompat scPurchase,
      @NonNull SwitchCompat scRebate, @NonNull SwitchCompat scReturn, @NonNull SwitchCompat scSale,
      @NonNull SwitchCompat scStatistics, @NonNull SwitchCompat scStock,
      @NonNull NestedScrollView scrollView, @NonNull SettingEditItem setAccount,
      @NonNull SettingEditItem setEmail, @NonNull SettingEditItem setPhone,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull SettingJumpItem sjRole,
      @NonNull TextView tvHint, @NonNull TextView tvOrderType, @NonNull TextView tvPriceAuthority,
      @NonNull TextView tvPriceType, @NonNull TextView tvSmallReceiveAuthority,
      @NonNull TextView tvStaffStore, @NonNull TextView tvStaffWarehouse,
      @NonNull TextView tvStockDeliveryDetailReview, @NonNull TextView tvVerified,
      @NonNull TextView tvViewCustomerPhone, @NonNull TextView tvViewOrderHint) {
    this.rootView = rootView;
    this.cbAddProduct = cbAddProduct;
    this.cbAllFlow = cbAllFlow;
    this.cbCloudShow = cbCloudShow;
    this.cbConfirmStock = cbConfirmStock;
    this.cbCost = cbCost;
    this.cbCreateOrder = cbCreateOrder;
    this.cbCrm = cbCrm;
    this.cbDelInventoryOrder = cbDelInventoryOrder;
    this.cbDelProduct = cbDelProduct;
    this.cbDeleteCustomer = cbDeleteCustomer;
    this.cbDeleteDraft = cbDeleteDraft;
    this.cbEditCustomer = cbEditCustomer;
    this.cbEditFlow = cbEditFlow;
    this.cbEditOrder = cbEditOrder;
    this.cbEditProduct = cbEditProduct;
    this.cbEditStock = cbEditStock;
    this.cbFieldRoute = cbFieldRoute;
    this.cbFlow = cbFlow;
    this.cbIgnoreLimitPrice = cbIgnoreLimitPrice;
    this.cbIgnoreLimitPrice2 = cbIgnoreLimitPrice2;
    this.cbIncomeFlow = cbIncomeFlow;
    this.cbInvalidFlow = cbInvalidFlow;
    this.cbInvalidOrder = cbInvalidOrder;
    this.cbInventory = cbInventory;
    this.cbInventoryProfitAndLoss = cbInventoryProfitAndLoss;
    this.cbJointMall = cbJointMall;
    this.cbLookOtherOrder = cbLookOtherOrder;
    this.cbMinimumOrderAmount = cbMinimumOrderAmount;
    this.cbMinusStock = cbMinusStock;
    this.cbMonitor = cbMonitor;
    this.cbMonitorCustomerRemind = cbMonitorCustomerRemind;
    this.cbOrderDiscount = cbOrderDiscount;
    this.cbOrderLoss = cbOrderLoss;
    this.cbOrderReceive = cbOrderReceive;
    this.cbOrderStatistics = cbOrderStatistics;
    this.cbPayFlow = cbPayFlow;
    this.cbPayMoney = cbPayMoney;
    this.cbPcImportAndExport = cbPcImportAndExport;
    this.cbPrice = cbPrice;
    this.cbPrintSetting = cbPrintSetting;
    this.cbProductBacklog = cbProductBacklog;
    this.cbProductExpire = cbProductExpire;
    this.cbProductOutOfStock = cbProductOutOfStock;
    this.cbProfit = cbProfit;
    this.cbRank = cbRank;
    this.cbRankAchievement = cbRankAchievement;
    this.cbRankCustomer = cbRankCustomer;
    this.cbRankProduct = cbRankProduct;
    this.cbRankStore = cbRankStore;
    this.cbRefund = cbRefund;
    this.cbReimbursementToRemind = cbReimbursementToRemind;
    this.cbRemark = cbRemark;
    this.cbReturnOrderCancel = cbReturnOrderCancel;
    this.cbReturnOrderConfirm = cbReturnOrderConfirm;
    this.cbSalesCommissions = cbSalesCommissions;
    this.cbStockDelivery = cbStockDelivery;
    this.cbStockDeliveryDetailReview = cbStockDeliveryDetailReview;
    this.cbStockIn = cbStockIn;
    this.cbStockInDetailDirect = cbStockInDetailDirect;
    this.cbStockInDetailInvalid = cbStockInDetailInvalid;
    this.cbStockOut = cbStockOut;
    this.cbStockOutDetailDirect = cbStockOutDetailDirect;
    this.cbSum = cbSum;
    this.cbTransfer = cbTransfer;
    this.cbTransferEdit = cbTransferEdit;
    this.cbTransferInvalid = cbTransferInvalid;
    this.cbUpdateOrderTime = cbUpdateOrderTime;
    this.cbUpdatePrice = cbUpdatePrice;
    this.cbViewCustomer = cbViewCustomer;
    this.cbVisitorsPrice = cbVisitorsPrice;
    this.etName = etName;
    this.ivCostHint = ivCostHint;
    this.ivIgnoreLimitPrice = ivIgnoreLimitPrice;
    this.ivIgnoreLimitPrice2 = ivIgnoreLimitPrice2;
    this.ivNotice = ivNotice;
    this.ivRemarkHint = ivRemarkHint;
    this.ivSignature = ivSignature;
    this.ivSmallReceiveAuthority = ivSmallReceiveAuthority;
    this.ivStaffStore = ivStaffStore;
    this.ivStaffWarehouse = ivStaffWarehouse;
    this.ivViewCustomerPhone = ivViewCustomerPhone;
    this.llAddProduct = llAddProduct;
    this.llAllFlow = llAllFlow;
    this.llAllFlowDetail = llAllFlowDetail;
    this.llBossPermission = llBossPermission;
    this.llCloudShow = llCloudShow;
    this.llConfirmStock = llConfirmStock;
    this.llCost = llCost;
    this.llCreateOrder = llCreateOrder;
    this.llCrm = llCrm;
    this.llDelInventoryOrder = llDelInventoryOrder;
    this.llDelProduct = llDelProduct;
    this.llDeleteCustomer = llDeleteCustomer;
    this.llDeleteDraft = llDeleteDraft;
    this.llEditCustomer = llEditCustomer;
    this.llEditFlow = llEditFlow;
    this.llEditOrder = llEditOrder;
    this.llEditProduct = llEditProduct;
    this.llEditStock = llEditStock;
    this.llFastStock = llFastStock;
    this.llFieldRoute = llFieldRoute;
    this.llFlow = llFlow;
    this.llFund = llFund;
    this.llFundDetail = llFundDetail;
    this.llIgnoreLimitPrice = llIgnoreLimitPrice;
    this.llIgnoreLimitPrice2 = llIgnoreLimitPrice2;
    this.llIncomeFlow = llIncomeFlow;
    this.llInvalidFlow = llInvalidFlow;
    this.llInvalidOrder = llInvalidOrder;
    this.llInventory = llInventory;
    this.llInventoryProfitAndLoss = llInventoryProfitAndLoss;
    this.llJointMall = llJointMall;
    this.llMinimumOrderAmount = llMinimumOrderAmount;
    this.llMinusStock = llMinusStock;
    this.llMonitor = llMonitor;
    this.llMonitorCustomerRemind = llMonitorCustomerRemind;
    this.llMonitorDetail = llMonitorDetail;
    this.llOrderDiscount = llOrderDiscount;
    this.llOrderLoss = llOrderLoss;
    this.llOrderReceive = llOrderReceive;
    this.llOrderStatistics = llOrderStatistics;
    this.llOrderType = llOrderType;
    this.llPayFlow = llPayFlow;
    this.llPayMoney = llPayMoney;
    this.llPcImportAndExport = llPcImportAndExport;
    this.llPrice = llPrice;
    this.llPriceType = llPriceType;
    this.llPrintSetting = llPrintSetting;
    this.llProductAndComm = llProductAndComm;
    this.llProductBacklog = llProductBacklog;
    this.llProductExpire = llProductExpire;
    this.llProductOutOfStock = llProductOutOfStock;
    this.llProfit = llProfit;
    this.llRank = llRank;
    this.llRankAchievement = llRankAchievement;
    this.llRankCustomer = llRankCustomer;
    this.llRankDetail = llRankDetail;
    this.llRankProduct = llRankProduct;
    this.llRankStore = llRankStore;
    this.llRefund = llRefund;
    this.llReimbursementToRemind = llReimbursementToRemind;
    this.llRemark = llRemark;
    this.llReturnOrder = llReturnOrder;
    this.llReturnOrderCancel = llReturnOrderCancel;
    this.llReturnOrderConfirm = llReturnOrderConfirm;
    this.llSale = llSale;
    this.llSalesCommissions = llSalesCommissions;
    this.llSmallReceiveAuthority = llSmallReceiveAuthority;
    this.llStaffStore = llStaffStore;
    this.llStaffWarehouse = llStaffWarehouse;
    this.llStatisticsDetail = llStatisticsDetail;
    this.llStock = llStock;
    this.llStockDelivery = llStockDelivery;
    this.llStockDeliveryDetail = llStockDeliveryDetail;
    this.llStockDeliveryDetailReview = llStockDeliveryDetailReview;
    this.llStockDetail = llStockDetail;
    this.llStockIn = llStockIn;
    this.llStockInDetail = llStockInDetail;
    this.llStockInDetailDirect = llStockInDetailDirect;
    this.llStockInDetailInvalid = llStockInDetailInvalid;
    this.llStockOut = llStockOut;
    this.llStockOutDetail = llStockOutDetail;
    this.llStockOutDetailDirect = llStockOutDetailDirect;
    this.llStoreAndWarehouse = llStoreAndWarehouse;
    this.llSum = llSum;
    this.llSwitchUpdatePriceType = llSwitchUpdatePriceType;
    this.llTransfer = llTransfer;
    this.llTransferDetail = llTransferDetail;
    this.llTransferEdit = llTransferEdit;
    this.llTransferInvalid = llTransferInvalid;
    this.llUpdateOrderTime = llUpdateOrderTime;
    this.llUpdatePrice = llUpdatePrice;
    this.llViewCustomer = llViewCustomer;
    this.llViewCustomerPhone = llViewCustomerPhone;
    this.llViewOrder = llViewOrder;
    this.llVisitorsPrice = llVisitorsPrice;
    this.rlSignature = rlSignature;
    this.scFund = scFund;
    this.scLive = scLive;
    this.scPurchase = scPurchase;
    this.scRebate = scRebate;
    this.scReturn = scReturn;
    this.scSale = scSale;
    this.scStatistics = scStatistics;
    this.scStock = scStock;
    this.scrollView = scrollView;
    this.setAccount = setAccount;
    this.setEmail = setEmail;
    this.setPhone = setPhone;
    this.simpleTextActionBar = simpleTextActionBar;
    this.sjRole = sjRole;
    this.tvHint = tvHint;
    this.tvOrderType = tvOrderType;
    this.tvPriceAuthority = tvPriceAuthority;
    this.tvPriceType = tvPriceType;
    this.tvSmallReceiveAuthority = tvSmallReceiveAuthority;
    this.tvStaffStore = tvStaffStore;
    this.tvStaffWarehouse = tvStaffWarehouse;
    this.tvStockDeliveryDetailReview = tvStockDeliveryDetailReview;
    this.tvVerified = tvVerified;
    this.tvViewCustomerPhone = tvViewCustomerPhone;
    this.tvViewOrderHint = tvViewOrderHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id that the layout lacks.
   */
  @NonNull
  public static ActivityAddStaffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_add_product;
      CheckBox cbAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbAddProduct == null) {
        break missingId;
      }

      id = R.id.cb_all_flow;
      CheckBox cbAllFlow = ViewBindings.findChildViewById(rootView, id);
      if (cbAllFlow == null) {
        break missingId;
      }

      id = R.id.cb_cloud_show;
      CheckBox cbCloudShow = ViewBindings.findChildViewById(rootView, id);
      if (cbCloudShow == null) {
        break missingId;
      }

      id = R.id.cb_confirm_stock;
      CheckBox cbConfirmStock = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirmStock == null) {
        break missingId;
      }

      id = R.id.cb_cost;
      CheckBox cbCost = ViewBindings.findChildViewById(rootView, id);
      if (cbCost == null) {
        break missingId;
      }

      id = R.id.cb_create_order;
      CheckBox cbCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbCreateOrder == null) {
        break missingId;
      }

      id = R.id.cb_crm;
      CheckBox cbCrm = ViewBindings.findChildViewById(rootView, id);
      if (cbCrm == null) {
        break missingId;
      }

      id = R.id.cb_del_inventory_order;
      CheckBox cbDelInventoryOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbDelInventoryOrder == null) {
        break missingId;
      }

      id = R.id.cb_del_product;
      CheckBox cbDelProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbDelProduct == null) {
        break missingId;
      }

      id = R.id.cb_delete_customer;
      CheckBox cbDeleteCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cbDeleteCustomer == null) {
        break missingId;
      }

      id = R.id.cb_delete_draft;
      CheckBox cbDeleteDraft = ViewBindings.findChildViewById(rootView, id);
      if (cbDeleteDraft == null) {
        break missingId;
      }

      id = R.id.cb_edit_customer;
      CheckBox cbEditCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cbEditCustomer == null) {
        break missingId;
      }

      id = R.id.cb_edit_flow;
      CheckBox cbEditFlow = ViewBindings.findChildViewById(rootView, id);
      if (cbEditFlow == null) {
        break missingId;
      }

      id = R.id.cb_edit_order;
      CheckBox cbEditOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbEditOrder == null) {
        break missingId;
      }

      id = R.id.cb_edit_product;
      CheckBox cbEditProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbEditProduct == null) {
        break missingId;
      }

      id = R.id.cb_edit_stock;
      CheckBox cbEditStock = ViewBindings.findChildViewById(rootView, id);
      if (cbEditStock == null) {
        break missingId;
      }

      id = R.id.cb_field_route;
      CheckBox cbFieldRoute = ViewBindings.findChildViewById(rootView, id);
      if (cbFieldRoute == null) {
        break missingId;
      }

      id = R.id.cb_flow;
      CheckBox cbFlow = ViewBindings.findChildViewById(rootView, id);
      if (cbFlow == null) {
        break missingId;
      }

      id = R.id.cb_ignore_limit_price;
      CheckBox cbIgnoreLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbIgnoreLimitPrice == null) {
        break missingId;
      }

      id = R.id.cb_ignore_limit_price2;
      CheckBox cbIgnoreLimitPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (cbIgnoreLimitPrice2 == null) {
        break missingId;
      }

      id = R.id.cb_income_flow;
      CheckBox cbIncomeFlow = ViewBindings.findChildViewById(rootView, id);
      if (cbIncomeFlow == null) {
        break missingId;
      }

      id = R.id.cb_invalid_flow;
      CheckBox cbInvalidFlow = ViewBindings.findChildViewById(rootView, id);
      if (cbInvalidFlow == null) {
        break missingId;
      }

      id = R.id.cb_invalid_order;
      CheckBox cbInvalidOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbInvalidOrder == null) {
        break missingId;
      }

      id = R.id.cb_inventory;
      CheckBox cbInventory = ViewBindings.findChildViewById(rootView, id);
      if (cbInventory == null) {
        break missingId;
      }

      id = R.id.cb_inventory_profit_and_loss;
      CheckBox cbInventoryProfitAndLoss = ViewBindings.findChildViewById(rootView, id);
      if (cbInventoryProfitAndLoss == null) {
        break missingId;
      }

      id = R.id.cb_joint_mall;
      CheckBox cbJointMall = ViewBindings.findChildViewById(rootView, id);
      if (cbJointMall == null) {
        break missingId;
      }

      id = R.id.cb_look_other_order;
      CheckBox cbLookOtherOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbLookOtherOrder == null) {
        break missingId;
      }

      id = R.id.cb_minimum_order_amount;
      CheckBox cbMinimumOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (cbMinimumOrderAmount == null) {
        break missingId;
      }

      id = R.id.cb_minus_stock;
      CheckBox cbMinusStock = ViewBindings.findChildViewById(rootView, id);
      if (cbMinusStock == null) {
        break missingId;
      }

      id = R.id.cb_monitor;
      CheckBox cbMonitor = ViewBindings.findChildViewById(rootView, id);
      if (cbMonitor == null) {
        break missingId;
      }

      id = R.id.cb_monitor_customer_remind;
      CheckBox cbMonitorCustomerRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbMonitorCustomerRemind == null) {
        break missingId;
      }

      id = R.id.cb_order_discount;
      CheckBox cbOrderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderDiscount == null) {
        break missingId;
      }

      id = R.id.cb_order_loss;
      CheckBox cbOrderLoss = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderLoss == null) {
        break missingId;
      }

      id = R.id.cb_order_receive;
      CheckBox cbOrderReceive = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderReceive == null) {
        break missingId;
      }

      id = R.id.cb_order_statistics;
      CheckBox cbOrderStatistics = ViewBindings.findChildViewById(rootView, id);
      if (cbOrderStatistics == null) {
        break missingId;
      }

      id = R.id.cb_pay_flow;
      CheckBox cbPayFlow = ViewBindings.findChildViewById(rootView, id);
      if (cbPayFlow == null) {
        break missingId;
      }

      id = R.id.cb_pay_money;
      CheckBox cbPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (cbPayMoney == null) {
        break missingId;
      }

      id = R.id.cb_pc_import_and_export;
      CheckBox cbPcImportAndExport = ViewBindings.findChildViewById(rootView, id);
      if (cbPcImportAndExport == null) {
        break missingId;
      }

      id = R.id.cb_price;
      CheckBox cbPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbPrice == null) {
        break missingId;
      }

      id = R.id.cb_print_setting;
      CheckBox cbPrintSetting = ViewBindings.findChildViewById(rootView, id);
      if (cbPrintSetting == null) {
        break missingId;
      }

      id = R.id.cb_product_backlog;
      CheckBox cbProductBacklog = ViewBindings.findChildViewById(rootView, id);
      if (cbProductBacklog == null) {
        break missingId;
      }

      id = R.id.cb_product_expire;
      CheckBox cbProductExpire = ViewBindings.findChildViewById(rootView, id);
      if (cbProductExpire == null) {
        break missingId;
      }

      id = R.id.cb_product_out_of_stock;
      CheckBox cbProductOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (cbProductOutOfStock == null) {
        break missingId;
      }

      id = R.id.cb_profit;
      CheckBox cbProfit = ViewBindings.findChildViewById(rootView, id);
      if (cbProfit == null) {
        break missingId;
      }

      id = R.id.cb_rank;
      CheckBox cbRank = ViewBindings.findChildViewById(rootView, id);
      if (cbRank == null) {
        break missingId;
      }

      id = R.id.cb_rank_achievement;
      CheckBox cbRankAchievement = ViewBindings.findChildViewById(rootView, id);
      if (cbRankAchievement == null) {
        break missingId;
      }

      id = R.id.cb_rank_customer;
      CheckBox cbRankCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cbRankCustomer == null) {
        break missingId;
      }

      id = R.id.cb_rank_product;
      CheckBox cbRankProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbRankProduct == null) {
        break missingId;
      }

      id = R.id.cb_rank_store;
      CheckBox cbRankStore = ViewBindings.findChildViewById(rootView, id);
      if (cbRankStore == null) {
        break missingId;
      }

      id = R.id.cb_refund;
      CheckBox cbRefund = ViewBindings.findChildViewById(rootView, id);
      if (cbRefund == null) {
        break missingId;
      }

      id = R.id.cb_reimbursement_to_remind;
      CheckBox cbReimbursementToRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbReimbursementToRemind == null) {
        break missingId;
      }

      id = R.id.cb_remark;
      CheckBox cbRemark = ViewBindings.findChildViewById(rootView, id);
      if (cbRemark == null) {
        break missingId;
      }

      id = R.id.cb_return_order_cancel;
      CheckBox cbReturnOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (cbReturnOrderCancel == null) {
        break missingId;
      }

      id = R.id.cb_return_order_confirm;
      CheckBox cbReturnOrderConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbReturnOrderConfirm == null) {
        break missingId;
      }

      id = R.id.cb_sales_commissions;
      CheckBox cbSalesCommissions = ViewBindings.findChildViewById(rootView, id);
      if (cbSalesCommissions == null) {
        break missingId;
      }

      id = R.id.cb_stock_delivery;
      CheckBox cbStockDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cbStockDelivery == null) {
        break missingId;
      }

      id = R.id.cb_stock_delivery_detail_review;
      CheckBox cbStockDeliveryDetailReview = ViewBindings.findChildViewById(rootView, id);
      if (cbStockDeliveryDetailReview == null) {
        break missingId;
      }

      id = R.id.cb_stock_in;
      CheckBox cbStockIn = ViewBindings.findChildViewById(rootView, id);
      if (cbStockIn == null) {
        break missingId;
      }

      id = R.id.cb_stock_in_detail_direct;
      CheckBox cbStockInDetailDirect = ViewBindings.findChildViewById(rootView, id);
      if (cbStockInDetailDirect == null) {
        break missingId;
      }

      id = R.id.cb_stock_in_detail_invalid;
      CheckBox cbStockInDetailInvalid = ViewBindings.findChildViewById(rootView, id);
      if (cbStockInDetailInvalid == null) {
        break missingId;
      }

      id = R.id.cb_stock_out;
      CheckBox cbStockOut = ViewBindings.findChildViewById(rootView, id);
      if (cbStockOut == null) {
        break missingId;
      }

      id = R.id.cb_stock_out_detail_direct;
      CheckBox cbStockOutDetailDirect = ViewBindings.findChildViewById(rootView, id);
      if (cbStockOutDetailDirect == null) {
        break missingId;
      }

      id = R.id.cb_sum;
      CheckBox cbSum = ViewBindings.findChildViewById(rootView, id);
      if (cbSum == null) {
        break missingId;
      }

      id = R.id.cb_transfer;
      CheckBox cbTransfer = ViewBindings.findChildViewById(rootView, id);
      if (cbTransfer == null) {
        break missingId;
      }

      id = R.id.cb_transfer_edit;
      CheckBox cbTransferEdit = ViewBindings.findChildViewById(rootView, id);
      if (cbTransferEdit == null) {
        break missingId;
      }

      id = R.id.cb_transfer_invalid;
      CheckBox cbTransferInvalid = ViewBindings.findChildViewById(rootView, id);
      if (cbTransferInvalid == null) {
        break missingId;
      }

      id = R.id.cb_update_order_time;
      CheckBox cbUpdateOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (cbUpdateOrderTime == null) {
        break missingId;
      }

      id = R.id.cb_update_price;
      CheckBox cbUpdatePrice = ViewBindings.findChildViewById(rootView, id);
      if (cbUpdatePrice == null) {
        break missingId;
      }

      id = R.id.cb_view_customer;
      CheckBox cbViewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cbViewCustomer == null) {
        break missingId;
      }

      id = R.id.cb_visitors_price;
      CheckBox cbVisitorsPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbVisitorsPrice == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_cost_hint;
      ImageView ivCostHint = ViewBindings.findChildViewById(rootView, id);
      if (ivCostHint == null) {
        break missingId;
      }

      id = R.id.iv_ignore_limit_price;
      ImageView ivIgnoreLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivIgnoreLimitPrice == null) {
        break missingId;
      }

      id = R.id.iv_ignore_limit_price2;
      ImageView ivIgnoreLimitPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIgnoreLimitPrice2 == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_remark_hint;
      ImageView ivRemarkHint = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarkHint == null) {
        break missingId;
      }

      id = R.id.iv_signature;
      ImageView ivSignature = ViewBindings.findChildViewById(rootView, id);
      if (ivSignature == null) {
        break missingId;
      }

      id = R.id.iv_small_receive_authority;
      ImageView ivSmallReceiveAuthority = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallReceiveAuthority == null) {
        break missingId;
      }

      id = R.id.iv_staff_store;
      ImageView ivStaffStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffStore == null) {
        break missingId;
      }

      id = R.id.iv_staff_warehouse;
      ImageView ivStaffWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (ivStaffWarehouse == null) {
        break missingId;
      }

      id = R.id.iv_view_customer_phone;
      ImageView ivViewCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivViewCustomerPhone == null) {
        break missingId;
      }

      id = R.id.ll_add_product;
      LinearLayout llAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (llAddProduct == null) {
        break missingId;
      }

      id = R.id.ll_all_flow;
      LinearLayout llAllFlow = ViewBindings.findChildViewById(rootView, id);
      if (llAllFlow == null) {
        break missingId;
      }

      id = R.id.ll_all_flow_detail;
      LinearLayout llAllFlowDetail = ViewBindings.findChildViewById(rootView, id);
      if (llAllFlowDetail == null) {
        break missingId;
      }

      id = R.id.ll_boss_permission;
      View llBossPermission = ViewBindings.findChildViewById(rootView, id);
      if (llBossPermission == null) {
        break missingId;
      }
      LayoutOfBossPermissionBinding binding_llBossPermission = LayoutOfBossPermissionBinding.bind(llBossPermission);

      id = R.id.ll_cloud_show;
      LinearLayout llCloudShow = ViewBindings.findChildViewById(rootView, id);
      if (llCloudShow == null) {
        break missingId;
      }

      id = R.id.ll_confirm_stock;
      LinearLayout llConfirmStock = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmStock == null) {
        break missingId;
      }

      id = R.id.ll_cost;
      LinearLayout llCost = ViewBindings.findChildViewById(rootView, id);
      if (llCost == null) {
        break missingId;
      }

      id = R.id.ll_create_order;
      LinearLayout llCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (llCreateOrder == null) {
        break missingId;
      }

      id = R.id.ll_crm;
      LinearLayout llCrm = ViewBindings.findChildViewById(rootView, id);
      if (llCrm == null) {
        break missingId;
      }

      id = R.id.ll_del_inventory_order;
      LinearLayout llDelInventoryOrder = ViewBindings.findChildViewById(rootView, id);
      if (llDelInventoryOrder == null) {
        break missingId;
      }

      id = R.id.ll_del_product;
      LinearLayout llDelProduct = ViewBindings.findChildViewById(rootView, id);
      if (llDelProduct == null) {
        break missingId;
      }

      id = R.id.ll_delete_customer;
      LinearLayout llDeleteCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteCustomer == null) {
        break missingId;
      }

      id = R.id.ll_delete_draft;
      LinearLayout llDeleteDraft = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteDraft == null) {
        break missingId;
      }

      id = R.id.ll_edit_customer;
      LinearLayout llEditCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llEditCustomer == null) {
        break missingId;
      }

      id = R.id.ll_edit_flow;
      LinearLayout llEditFlow = ViewBindings.findChildViewById(rootView, id);
      if (llEditFlow == null) {
        break missingId;
      }

      id = R.id.ll_edit_order;
      LinearLayout llEditOrder = ViewBindings.findChildViewById(rootView, id);
      if (llEditOrder == null) {
        break missingId;
      }

      id = R.id.ll_edit_product;
      LinearLayout llEditProduct = ViewBindings.findChildViewById(rootView, id);
      if (llEditProduct == null) {
        break missingId;
      }

      id = R.id.ll_edit_stock;
      LinearLayout llEditStock = ViewBindings.findChildViewById(rootView, id);
      if (llEditStock == null) {
        break missingId;
      }

      id = R.id.ll_fast_stock;
      LinearLayout llFastStock = ViewBindings.findChildViewById(rootView, id);
      if (llFastStock == null) {
        break missingId;
      }

      id = R.id.ll_field_route;
      LinearLayout llFieldRoute = ViewBindings.findChildViewById(rootView, id);
      if (llFieldRoute == null) {
        break missingId;
      }

      id = R.id.ll_flow;
      LinearLayout llFlow = ViewBindings.findChildViewById(rootView, id);
      if (llFlow == null) {
        break missingId;
      }

      id = R.id.ll_fund;
      LinearLayout llFund = ViewBindings.findChildViewById(rootView, id);
      if (llFund == null) {
        break missingId;
      }

      id = R.id.ll_fund_detail;
      LinearLayout llFundDetail = ViewBindings.findChildViewById(rootView, id);
      if (llFundDetail == null) {
        break missingId;
      }

      id = R.id.ll_ignore_limit_price;
      LinearLayout llIgnoreLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (llIgnoreLimitPrice == null) {
        break missingId;
      }

      id = R.id.ll_ignore_limit_price2;
      LinearLayout llIgnoreLimitPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (llIgnoreLimitPrice2 == null) {
        break missingId;
      }

      id = R.id.ll_income_flow;
      LinearLayout llIncomeFlow = ViewBindings.findChildViewById(rootView, id);
      if (llIncomeFlow == null) {
        break missingId;
      }

      id = R.id.ll_invalid_flow;
      LinearLayout llInvalidFlow = ViewBindings.findChildViewById(rootView, id);
      if (llInvalidFlow == null) {
        break missingId;
      }

      id = R.id.ll_invalid_order;
      LinearLayout llInvalidOrder = ViewBindings.findChildViewById(rootView, id);
      if (llInvalidOrder == null) {
        break missingId;
      }

      id = R.id.ll_inventory;
      LinearLayout llInventory = ViewBindings.findChildViewById(rootView, id);
      if (llInventory == null) {
        break missingId;
      }

      id = R.id.ll_inventory_profit_and_loss;
      LinearLayout llInventoryProfitAndLoss = ViewBindings.findChildViewById(rootView, id);
      if (llInventoryProfitAndLoss == null) {
        break missingId;
      }

      id = R.id.ll_joint_mall;
      LinearLayout llJointMall = ViewBindings.findChildViewById(rootView, id);
      if (llJointMall == null) {
        break missingId;
      }

      id = R.id.ll_minimum_order_amount;
      LinearLayout llMinimumOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (llMinimumOrderAmount == null) {
        break missingId;
      }

      id = R.id.ll_minus_stock;
      LinearLayout llMinusStock = ViewBindings.findChildViewById(rootView, id);
      if (llMinusStock == null) {
        break missingId;
      }

      id = R.id.ll_monitor;
      LinearLayout llMonitor = ViewBindings.findChildViewById(rootView, id);
      if (llMonitor == null) {
        break missingId;
      }

      id = R.id.ll_monitor_customer_remind;
      LinearLayout llMonitorCustomerRemind = ViewBindings.findChildViewById(rootView, id);
      if (llMonitorCustomerRemind == null) {
        break missingId;
      }

      id = R.id.ll_monitor_detail;
      LinearLayout llMonitorDetail = ViewBindings.findChildViewById(rootView, id);
      if (llMonitorDetail == null) {
        break missingId;
      }

      id = R.id.ll_order_discount;
      LinearLayout llOrderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDiscount == null) {
        break missingId;
      }

      id = R.id.ll_order_loss;
      LinearLayout llOrderLoss = ViewBindings.findChildViewById(rootView, id);
      if (llOrderLoss == null) {
        break missingId;
      }

      id = R.id.ll_order_receive;
      LinearLayout llOrderReceive = ViewBindings.findChildViewById(rootView, id);
      if (llOrderReceive == null) {
        break missingId;
      }

      id = R.id.ll_order_statistics;
      LinearLayout llOrderStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llOrderStatistics == null) {
        break missingId;
      }

      id = R.id.ll_order_type;
      LinearLayout llOrderType = ViewBindings.findChildViewById(rootView, id);
      if (llOrderType == null) {
        break missingId;
      }

      id = R.id.ll_pay_flow;
      LinearLayout llPayFlow = ViewBindings.findChildViewById(rootView, id);
      if (llPayFlow == null) {
        break missingId;
      }

      id = R.id.ll_pay_money;
      LinearLayout llPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (llPayMoney == null) {
        break missingId;
      }

      id = R.id.ll_pc_import_and_export;
      LinearLayout llPcImportAndExport = ViewBindings.findChildViewById(rootView, id);
      if (llPcImportAndExport == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_price_type;
      LinearLayout llPriceType = ViewBindings.findChildViewById(rootView, id);
      if (llPriceType == null) {
        break missingId;
      }

      id = R.id.ll_print_setting;
      LinearLayout llPrintSetting = ViewBindings.findChildViewById(rootView, id);
      if (llPrintSetting == null) {
        break missingId;
      }

      id = R.id.ll_product_and_comm;
      LinearLayout llProductAndComm = ViewBindings.findChildViewById(rootView, id);
      if (llProductAndComm == null) {
        break missingId;
      }

      id = R.id.ll_product_backlog;
      LinearLayout llProductBacklog = ViewBindings.findChildViewById(rootView, id);
      if (llProductBacklog == null) {
        break missingId;
      }

      id = R.id.ll_product_expire;
      LinearLayout llProductExpire = ViewBindings.findChildViewById(rootView, id);
      if (llProductExpire == null) {
        break missingId;
      }

      id = R.id.ll_product_out_of_stock;
      LinearLayout llProductOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (llProductOutOfStock == null) {
        break missingId;
      }

      id = R.id.ll_profit;
      LinearLayout llProfit = ViewBindings.findChildViewById(rootView, id);
      if (llProfit == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.ll_rank_achievement;
      LinearLayout llRankAchievement = ViewBindings.findChildViewById(rootView, id);
      if (llRankAchievement == null) {
        break missingId;
      }

      id = R.id.ll_rank_customer;
      LinearLayout llRankCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llRankCustomer == null) {
        break missingId;
      }

      id = R.id.ll_rank_detail;
      LinearLayout llRankDetail = ViewBindings.findChildViewById(rootView, id);
      if (llRankDetail == null) {
        break missingId;
      }

      id = R.id.ll_rank_product;
      LinearLayout llRankProduct = ViewBindings.findChildViewById(rootView, id);
      if (llRankProduct == null) {
        break missingId;
      }

      id = R.id.ll_rank_store;
      LinearLayout llRankStore = ViewBindings.findChildViewById(rootView, id);
      if (llRankStore == null) {
        break missingId;
      }

      id = R.id.ll_refund;
      LinearLayout llRefund = ViewBindings.findChildViewById(rootView, id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.ll_reimbursement_to_remind;
      LinearLayout llReimbursementToRemind = ViewBindings.findChildViewById(rootView, id);
      if (llReimbursementToRemind == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_return_order;
      LinearLayout llReturnOrder = ViewBindings.findChildViewById(rootView, id);
      if (llReturnOrder == null) {
        break missingId;
      }

      id = R.id.ll_return_order_cancel;
      LinearLayout llReturnOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (llReturnOrderCancel == null) {
        break missingId;
      }

      id = R.id.ll_return_order_confirm;
      LinearLayout llReturnOrderConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llReturnOrderConfirm == null) {
        break missingId;
      }

      id = R.id.ll_sale;
      LinearLayout llSale = ViewBindings.findChildViewById(rootView, id);
      if (llSale == null) {
        break missingId;
      }

      id = R.id.ll_sales_commissions;
      LinearLayout llSalesCommissions = ViewBindings.findChildViewById(rootView, id);
      if (llSalesCommissions == null) {
        break missingId;
      }

      id = R.id.ll_small_receive_authority;
      LinearLayout llSmallReceiveAuthority = ViewBindings.findChildViewById(rootView, id);
      if (llSmallReceiveAuthority == null) {
        break missingId;
      }

      id = R.id.ll_staff_store;
      LinearLayout llStaffStore = ViewBindings.findChildViewById(rootView, id);
      if (llStaffStore == null) {
        break missingId;
      }

      id = R.id.ll_staff_warehouse;
      LinearLayout llStaffWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llStaffWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_statistics_detail;
      LinearLayout llStatisticsDetail = ViewBindings.findChildViewById(rootView, id);
      if (llStatisticsDetail == null) {
        break missingId;
      }

      id = R.id.ll_stock;
      LinearLayout llStock = ViewBindings.findChildViewById(rootView, id);
      if (llStock == null) {
        break missingId;
      }

      id = R.id.ll_stock_delivery;
      LinearLayout llStockDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llStockDelivery == null) {
        break missingId;
      }

      id = R.id.ll_stock_delivery_detail;
      LinearLayout llStockDeliveryDetail = ViewBindings.findChildViewById(rootView, id);
      if (llStockDeliveryDetail == null) {
        break missingId;
      }

      id = R.id.ll_stock_delivery_detail_review;
      LinearLayout llStockDeliveryDetailReview = ViewBindings.findChildViewById(rootView, id);
      if (llStockDeliveryDetailReview == null) {
        break missingId;
      }

      id = R.id.ll_stock_detail;
      LinearLayout llStockDetail = ViewBindings.findChildViewById(rootView, id);
      if (llStockDetail == null) {
        break missingId;
      }

      id = R.id.ll_stock_in;
      LinearLayout llStockIn = ViewBindings.findChildViewById(rootView, id);
      if (llStockIn == null) {
        break missingId;
      }

      id = R.id.ll_stock_in_detail;
      LinearLayout llStockInDetail = ViewBindings.findChildViewById(rootView, id);
      if (llStockInDetail == null) {
        break missingId;
      }

      id = R.id.ll_stock_in_detail_direct;
      LinearLayout llStockInDetailDirect = ViewBindings.findChildViewById(rootView, id);
      if (llStockInDetailDirect == null) {
        break missingId;
      }

      id = R.id.ll_stock_in_detail_invalid;
      LinearLayout llStockInDetailInvalid = ViewBindings.findChildViewById(rootView, id);
      if (llStockInDetailInvalid == null) {
        break missingId;
      }

      id = R.id.ll_stock_out;
      LinearLayout llStockOut = ViewBindings.findChildViewById(rootView, id);
      if (llStockOut == null) {
        break missingId;
      }

      id = R.id.ll_stock_out_detail;
      LinearLayout llStockOutDetail = ViewBindings.findChildViewById(rootView, id);
      if (llStockOutDetail == null) {
        break missingId;
      }

      id = R.id.ll_stock_out_detail_direct;
      LinearLayout llStockOutDetailDirect = ViewBindings.findChildViewById(rootView, id);
      if (llStockOutDetailDirect == null) {
        break missingId;
      }

      id = R.id.ll_store_and_warehouse;
      LinearLayout llStoreAndWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llStoreAndWarehouse == null) {
        break missingId;
      }

      id = R.id.ll_sum;
      LinearLayout llSum = ViewBindings.findChildViewById(rootView, id);
      if (llSum == null) {
        break missingId;
      }

      id = R.id.ll_switch_update_price_type;
      LinearLayout llSwitchUpdatePriceType = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchUpdatePriceType == null) {
        break missingId;
      }

      id = R.id.ll_transfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.ll_transfer_detail;
      LinearLayout llTransferDetail = ViewBindings.findChildViewById(rootView, id);
      if (llTransferDetail == null) {
        break missingId;
      }

      id = R.id.ll_transfer_edit;
      LinearLayout llTransferEdit = ViewBindings.findChildViewById(rootView, id);
      if (llTransferEdit == null) {
        break missingId;
      }

      id = R.id.ll_transfer_invalid;
      LinearLayout llTransferInvalid = ViewBindings.findChildViewById(rootView, id);
      if (llTransferInvalid == null) {
        break missingId;
      }

      id = R.id.ll_update_order_time;
      LinearLayout llUpdateOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateOrderTime == null) {
        break missingId;
      }

      id = R.id.ll_update_price;
      LinearLayout llUpdatePrice = ViewBindings.findChildViewById(rootView, id);
      if (llUpdatePrice == null) {
        break missingId;
      }

      id = R.id.ll_view_customer;
      LinearLayout llViewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llViewCustomer == null) {
        break missingId;
      }

      id = R.id.ll_view_customer_phone;
      LinearLayout llViewCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (llViewCustomerPhone == null) {
        break missingId;
      }

      id = R.id.ll_view_order;
      LinearLayout llViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (llViewOrder == null) {
        break missingId;
      }

      id = R.id.ll_visitors_price;
      LinearLayout llVisitorsPrice = ViewBindings.findChildViewById(rootView, id);
      if (llVisitorsPrice == null) {
        break missingId;
      }

      id = R.id.rl_signature;
      RelativeLayout rlSignature = ViewBindings.findChildViewById(rootView, id);
      if (rlSignature == null) {
        break missingId;
      }

      id = R.id.sc_fund;
      SwitchCompat scFund = ViewBindings.findChildViewById(rootView, id);
      if (scFund == null) {
        break missingId;
      }

      id = R.id.sc_live;
      SwitchCompat scLive = ViewBindings.findChildViewById(rootView, id);
      if (scLive == null) {
        break missingId;
      }

      id = R.id.sc_purchase;
      SwitchCompat scPurchase = ViewBindings.findChildViewById(rootView, id);
      if (scPurchase == null) {
        break missingId;
      }

      id = R.id.sc_rebate;
      SwitchCompat scRebate = ViewBindings.findChildViewById(rootView, id);
      if (scRebate == null) {
        break missingId;
      }

      id = R.id.sc_return;
      SwitchCompat scReturn = ViewBindings.findChildViewById(rootView, id);
      if (scReturn == null) {
        break missingId;
      }

      id = R.id.sc_sale;
      SwitchCompat scSale = ViewBindings.findChildViewById(rootView, id);
      if (scSale == null) {
        break missingId;
      }

      id = R.id.sc_statistics;
      SwitchCompat scStatistics = ViewBindings.findChildViewById(rootView, id);
      if (scStatistics == null) {
        break missingId;
      }

      id = R.id.sc_stock;
      SwitchCompat scStock = ViewBindings.findChildViewById(rootView, id);
      if (scStock == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.set_account;
      SettingEditItem setAccount = ViewBindings.findChildViewById(rootView, id);
      if (setAccount == null) {
        break missingId;
      }

      id = R.id.set_email;
      SettingEditItem setEmail = ViewBindings.findChildViewById(rootView, id);
      if (setEmail == null) {
        break missingId;
      }

      id = R.id.set_phone;
      SettingEditItem setPhone = ViewBindings.findChildViewById(rootView, id);
      if (setPhone == null) {
        break missingId;
      }

      id = R.id.simple_text_action_bar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.sj_role;
      SettingJumpItem sjRole = ViewBindings.findChildViewById(rootView, id);
      if (sjRole == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_price_authority;
      TextView tvPriceAuthority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAuthority == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      TextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_small_receive_authority;
      TextView tvSmallReceiveAuthority = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallReceiveAuthority == null) {
        break missingId;
      }

      id = R.id.tv_staff_store;
      TextView tvStaffStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffStore == null) {
        break missingId;
      }

      id = R.id.tv_staff_warehouse;
      TextView tvStaffWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffWarehouse == null) {
        break missingId;
      }

      id = R.id.tv_stock_delivery_detail_review;
      TextView tvStockDeliveryDetailReview = ViewBindings.findChildViewById(rootView, id);
      if (tvStockDeliveryDetailReview == null) {
        break missingId;
      }

      id = R.id.tv_verified;
      TextView tvVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }

      id = R.id.tv_view_customer_phone;
      TextView tvViewCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_view_order_hint;
      TextView tvViewOrderHint = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOrderHint == null) {
        break missingId;
      }

      return new ActivityAddStaffBinding((LinearLayout) rootView, cbAddProduct, cbAllFlow,
          cbCloudShow, cbConfirmStock, cbCost, cbCreateOrder, cbCrm, cbDelInventoryOrder,
          cbDelProduct, cbDeleteCustomer, cbDeleteDraft, cbEditCustomer, cbEditFlow, cbEditOrder,
          cbEditProduct, cbEditStock, cbFieldRoute, cbFlow, cbIgnoreLimitPrice, cbIgnoreLimitPrice2,
          cbIncomeFlow, cbInvalidFlow, cbInvalidOrder, cbInventory, cbInventoryProfitAndLoss,
          cbJointMall, cbLookOtherOrder, cbMinimumOrderAmount, cbMinusStock, cbMonitor,
          cbMonitorCustomerRemind, cbOrderDiscount, cbOrderLoss, cbOrderReceive, cbOrderStatistics,
          cbPayFlow, cbPayMoney, cbPcImportAndExport, cbPrice, cbPrintSetting, cbProductBacklog,
          cbProductExpire, cbProductOutOfStock, cbProfit, cbRank, cbRankAchievement, cbRankCustomer,
          cbRankProduct, cbRankStore, cbRefund, cbReimbursementToRemind, cbRemark,
          cbReturnOrderCancel, cbReturnOrderConfirm, cbSalesCommissions, cbStockDelivery,
          cbStockDeliveryDetailReview, cbStockIn, cbStockInDetailDirect, cbStockInDetailInvalid,
          cbStockOut, cbStockOutDetailDirect, cbSum, cbTransfer, cbTransferEdit, cbTransferInvalid,
          cbUpdateOrderTime, cbUpdatePrice, cbViewCustomer, cbVisitorsPrice, etName, ivCostHint,
          ivIgnoreLimitPrice, ivIgnoreLimitPrice2, ivNotice, ivRemarkHint, ivSignature,
          ivSmallReceiveAuthority, ivStaffStore, ivStaffWarehouse, ivViewCustomerPhone,
          llAddProduct, llAllFlow, llAllFlowDetail, binding_llBossPermission, llCloudShow,
          llConfirmStock, llCost, llCreateOrder, llCrm, llDelInventoryOrder, llDelProduct,
          llDeleteCustomer, llDeleteDraft, llEditCustomer, llEditFlow, llEditOrder, llEditProduct,
          llEditStock, llFastStock, llFieldRoute, llFlow, llFund, llFundDetail, llIgnoreLimitPrice,
          llIgnoreLimitPrice2, llIncomeFlow, llInvalidFlow, llInvalidOrder, llInventory,
          llInventoryProfitAndLoss, llJointMall, llMinimumOrderAmount, llMinusStock, llMonitor,
          llMonitorCustomerRemind, llMonitorDetail, llOrderDiscount, llOrderLoss, llOrderReceive,
          llOrderStatistics, llOrderType, llPayFlow, llPayMoney, llPcImportAndExport, llPrice,
          llPriceType, llPrintSetting, llProductAndComm, llProductBacklog, llProductExpire,
          llProductOutOfStock, llProfit, llRank, llRankAchievement, llRankCustomer, llRankDetail,
          llRankProduct, llRankStore, llRefund, llReimbursementToRemind, llRemark, llReturnOrder,
          llReturnOrderCancel, llReturnOrderConfirm, llSale, llSalesCommissions,
          llSmallReceiveAuthority, llStaffStore, llStaffWarehouse, llStatisticsDetail, llStock,
          llStockDelivery, llStockDeliveryDetail, llStockDeliveryDetailReview, llStockDetail,
          llStockIn, llStockInDetail, llStockInDetailDirect, llStockInDetailInvalid, llStockOut,
          llStockOutDetail, llStockOutDetailDirect, llStoreAndWarehouse, llSum,
          llSwitchUpdatePriceType, llTransfer, llTransferDetail, llTransferEdit, llTransferInvalid,
          llUpdateOrderTime, llUpdatePrice, llViewCustomer, llViewCustomerPhone, llViewOrder,
          llVisitorsPrice, rlSignature, scFund, scLive, scPurchase, scRebate, scReturn, scSale,
          scStatistics, scStock, scrollView, setAccount, setEmail, setPhone, simpleTextActionBar,
          sjRole, tvHint, tvOrderType, tvPriceAuthority, tvPriceType, tvSmallReceiveAuthority,
          tvStaffStore, tvStaffWarehouse, tvStockDeliveryDetailReview, tvVerified,
          tvViewCustomerPhone, tvViewOrderHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
