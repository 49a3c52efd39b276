package com.cytatix.operator.biz.staff.add;

import android.view.View;

import com.cytatix.operator.databinding.ActivityAddStaffBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Staff;
import com.paifa.operator.R;

import javax.inject.Inject;

/**
 * Add-staff screen. updatePermissionViews presets its permission switches and checkboxes from the
 * staff member's role, limited by whether the current user is restricted by warehouse or by store.
 */
public class AddStaffActivity extends BaseBindingActivity implements View.OnClickListener {

    /**
     * Injected, and read on every call to updatePermissionViews (role 2 also calls
     * getCurrentCorp()), so it must be injected before that method first runs.
     */
    @Inject
    BasicDataManager userManager;

    /**
     * The role held here picks which preset updatePermissionViews applies. It must be non-null by
     * then, because staff.role is read without a check.
     */
    private Staff staff;

    /**
     * Together with stockAuthority and a checked cbInventory, this decides whether
     * llDelInventoryOrder is shown for roles 5, 7 and 2. While it stays false, that row stays
     * hidden for those roles.
     */
    private boolean hasPriceTypes = false;

    /**
     * Role 2 turns on cbCrm only when this flag and commerceAuthority are both true. Every other
     * handled role always clears cbCrm.
     */
    private boolean crmEnabled = false;

    /**
     * Sets every permission control to the preset for staff.role. Each branch writes the full set
     * of controls, so the result does not depend on earlier state. Roles other than 2, 3, 4, 5 and
     * 7 match no case and leave all controls as they were. The two calls after the switch still
     * run for them.
     */
    private void updatePermissionViews() {
        // True unless the current user is warehouse-restricted and has no available warehouse.
        // Stock-side boxes (confirm stock, transfer, inventory, edit stock) are capped by this
        // value.
        boolean stockAuthority = !userManager.isWarehouseRestricted() || hasAvailableWarehouse();
        // Same rule for stores: true unless store-restricted with no open store. Sales,
        // statistics, customer and ranking boxes are capped by this value. Example:
        // store-restricted with no open store gives false, so role 2 gets cbSum, cbRank and
        // cbViewCustomer unchecked, and llRankDetail and llMonitorDetail hidden.
        boolean commerceAuthority = !userManager.isStoreRestricted() || hasOpenStore();
        // There is no default branch. An unlisted role keeps whatever checkbox state the screen
        // already had.
        switch (staff.role) {
            // Roles 5 and 7 share this preset. They differ only where staff.role is tested again
            // below: cbConfirmStock, cbInventory and the scStock / stock-in-out block. All three
            // are granted to role 5 only.
            case 5:
            // Example for role 7 with stockAuthority true: cbTransfer, cbEditStock and
            // llTransferDetail come out on. cbConfirmStock and cbInventory are off, so
            // llDelInventoryOrder is hidden even when hasPriceTypes is true.
            case 7:
                ((ActivityAddStaffBinding) this.binding).scStatistics.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).scSale.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).scFund.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).scRebate.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).scLive.setChecked(false);

                ((ActivityAddStaffBinding) this.binding).cbLookOtherOrder.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbViewCustomer.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbEditCustomer.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbDeleteCustomer.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbDeleteDraft.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbEditOrder.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbInvalidOrder.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbUpdatePrice.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbMinusStock.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbOrderReceive.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).ivSmallReceiveAuthority.setSelected(false);
                ((ActivityAddStaffBinding) this.binding).tvSmallReceiveAuthority.setText(R.string.full_receive_authority);

                ((ActivityAddStaffBinding) this.binding).cbProfit.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbConfirmStock.setChecked(staff.role != 7 && stockAuthority);
                ((ActivityAddStaffBinding) this.binding).cbPayMoney.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbTransfer.setChecked(stockAuthority);
                ((ActivityAddStaffBinding) this.binding).cbInventory.setChecked(stockAuthority && staff.role == 5);
                ((ActivityAddStaffBinding) this.binding).cbDelInventoryOrder.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbRefund.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbVisitorsPrice.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbIgnoreLimitPrice.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).llDelInventoryOrder.setVisibility(
                        hasPriceTypes && stockAuthority && ((ActivityAddStaffBinding) this.binding).cbInventory.isChecked() ?
                                View.VISIBLE : View.GONE);

                ((ActivityAddStaffBinding) this.binding).cbAddProduct.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbEditProduct.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbDelProduct.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbJointMall.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbCloudShow.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbEditStock.setChecked(stockAuthority);
                ((ActivityAddStaffBinding) this.binding).cbCost.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbPrice.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbSalesCommissions.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbRemark.setChecked(false);

                ((ActivityAddStaffBinding) this.binding).llFundDetail.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) this.binding).cbPayFlow.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbIncomeFlow.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbAllFlow.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).llAllFlowDetail.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) this.binding).cbEditFlow.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbInvalidFlow.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbPrintSetting.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbOrderStatistics.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbPcImportAndExport.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbUpdateOrderTime.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbMinimumOrderAmount.setChecked(false);

                ((ActivityAddStaffBinding) this.binding).cbSum.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbFlow.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbRank.setChecked(false);

                ((ActivityAddStaffBinding) this.binding).cbRankStore.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbRankProduct.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbRankCustomer.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbRankAchievement.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbMonitor.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbMonitorCustomerRemind.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbInventoryProfitAndLoss.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbOrderLoss.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbOrderDiscount.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbReimbursementToRemind.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbProductOutOfStock.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbProductBacklog.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbProductExpire.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbFieldRoute.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbCrm.setChecked(false);

                ((ActivityAddStaffBinding) this.binding).llRankDetail.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) this.binding).llMonitorDetail.setVisibility(View.GONE);

                ((ActivityAddStaffBinding) this.binding).cbTransferEdit.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbTransferInvalid.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).llTransferDetail.setVisibility(stockAuthority ?
                        View.VISIBLE : View.GONE);

                // Roles 5 and 7 get the reduced price-authority and order-type views, the same as
                // role 4.
                updatePriceAuthorityView(false);
                // Passed false here. Only roles 2 and 3 pass true.
                updateOrderTypeView(false);
                ((ActivityAddStaffBinding) this.binding).scPurchase.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).scReturn.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbReturnOrderConfirm.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbReturnOrderCancel.setChecked(false);

                // The stock switch and its in/out/delivery boxes are granted only to role 5.
                // scStock follows stockAuthority, but its sub-boxes follow commerceAuthority.
                // Example: role 5, warehouse-restricted with no warehouse, store unrestricted:
                // scStock is off while cbStockIn through cbStockDeliveryDetailReview are on.
                if (staff.role == 5) {
                    // 库存权限
                    ((ActivityAddStaffBinding) this.binding).scStock.setChecked(stockAuthority);
                    ((ActivityAddStaffBinding) this.binding).cbStockIn.setChecked(commerceAuthority);
                    ((ActivityAddStaffBinding) this.binding).cbStockInDetailInvalid.setChecked(commerceAuthority);
                    ((ActivityAddStaffBinding) this.binding).cbStockInDetailDirect.setChecked(commerceAuthority);
                    ((ActivityAddStaffBinding) this.binding).cbStockOut.setChecked(commerceAuthority);
                    ((ActivityAddStaffBinding) this.binding).cbStockOutDetailDirect.setChecked(commerceAuthority);
                    ((ActivityAddStaffBinding) this.binding).cbStockDelivery.setChecked(commerceAuthority);
                    ((ActivityAddStaffBinding) this.binding).cbStockDeliveryDetailReview.setChecked(commerceAuthority);
                } else {
                    ((ActivityAddStaffBinding) this.binding).scStock.setChecked(false);
                    ((ActivityAddStaffBinding) this.binding).cbStockIn.setChecked(false);
                    ((ActivityAddStaffBinding) this.binding).cbStockInDetailInvalid.setChecked(false);
                    ((ActivityAddStaffBinding) this.binding).cbStockInDetailDirect.setChecked(false);
                    ((ActivityAddStaffBinding) this.binding).cbStockOut.setChecked(false);
                    ((ActivityAddStaffBinding) this.binding).cbStockOutDetailDirect.setChecked(false);
                    ((ActivityAddStaffBinding) this.binding).cbStockDelivery.setChecked(false);
                    ((ActivityAddStaffBinding) this.binding).cbStockDeliveryDetailReview.setChecked(false);
                }
                // The break is required. Falling into case 2 would overwrite the 5/7 preset with
                // the role-2 grants.
                break;
            // Role 2 gets the widest preset. Most boxes are capped only by commerceAuthority or
            // stockAuthority, and some are always on (scFund, cbRefund, cbCost, cbPrice, the fund
            // flows). scRebate is on only when bit 0x20 of departmentFlag is set. For example,
            // 0x21 gives on and 0x1F gives off. scLive is on for any non-zero liveFlag. Inside
            // this case, llDelInventoryOrder reads cbInventory and llTransferDetail reads
            // cbTransfer, so those boxes must be set before the visibility lines that read them.
            case 2:
                ((ActivityAddStaffBinding) this.binding).scStatistics.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).scSale.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).scStock.setChecked(stockAuthority);
                ((ActivityAddStaffBinding) this.binding).scFund.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).scRebate.setChecked((userManager.getCurrentCorp().departmentFlag &
                        0x20L) != 0L);
                ((ActivityAddStaffBinding) this.binding).scLive.setChecked(userManager.getCurrentCorp().liveFlag != 0);

                ((ActivityAddStaffBinding) this.binding).cbLookOtherOrder.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbViewCustomer.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbEditCustomer.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbDeleteCustomer.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbEditOrder.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbInvalidOrder.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbOrderReceive.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbDeleteDraft.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).ivSmallReceiveAuthority.setSelected(false);
                ((ActivityAddStaffBinding) this.binding).tvSmallReceiveAuthority.setText(R.string.full_receive_authority);

                ((ActivityAddStaffBinding) this.binding).cbProfit.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbUpdatePrice.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbMinusStock.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbConfirmStock.setChecked(stockAuthority);
                ((ActivityAddStaffBinding) this.binding).cbPayMoney.setChecked(stockAuthority);
                ((ActivityAddStaffBinding) this.binding).cbTransfer.setChecked(stockAuthority);
                ((ActivityAddStaffBinding) this.binding).cbInventory.setChecked(stockAuthority);
                ((ActivityAddStaffBinding) this.binding).cbDelInventoryOrder.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).llDelInventoryOrder.setVisibility(
                        hasPriceTypes && stockAuthority && ((ActivityAddStaffBinding) this.binding).cbInventory.isChecked() ?
                                View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) this.binding).cbRefund.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbVisitorsPrice.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbIgnoreLimitPrice.setChecked(false);

                ((ActivityAddStaffBinding) this.binding).cbAddProduct.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbEditProduct.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbDelProduct.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbJointMall.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbCloudShow.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbEditStock.setChecked(stockAuthority);
                ((ActivityAddStaffBinding) this.binding).cbCost.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbPrice.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbSalesCommissions.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbRemark.setChecked(true);

                ((ActivityAddStaffBinding) this.binding).llFundDetail.setVisibility(View.VISIBLE);
                ((ActivityAddStaffBinding) this.binding).cbPayFlow.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbIncomeFlow.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbAllFlow.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).llAllFlowDetail.setVisibility(View.VISIBLE);
                ((ActivityAddStaffBinding) this.binding).cbEditFlow.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbInvalidFlow.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbPrintSetting.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbOrderStatistics.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbPcImportAndExport.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbUpdateOrderTime.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbMinimumOrderAmount.setChecked(true);

                ((ActivityAddStaffBinding) this.binding).cbSum.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbFlow.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbRank.setChecked(commerceAuthority);

                ((ActivityAddStaffBinding) this.binding).cbRankStore.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbRankProduct.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbRankCustomer.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbRankAchievement.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbMonitor.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbMonitorCustomerRemind.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbInventoryProfitAndLoss.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbOrderLoss.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbOrderDiscount.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbReimbursementToRemind.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbProductOutOfStock.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbProductBacklog.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbProductExpire.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbFieldRoute.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbCrm.setChecked(crmEnabled && commerceAuthority);

                ((ActivityAddStaffBinding) this.binding).llRankDetail.setVisibility(
                        commerceAuthority ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) this.binding).llMonitorDetail.setVisibility(
                        commerceAuthority ? View.VISIBLE : View.GONE);

                // Only role 2 passes true here.
                updatePriceAuthorityView(true);
                // Role 2's stock in/out/delivery boxes follow commerceAuthority, as role 5's do.
                // cbReturnOrderCancel stays off even in this widest preset.
                updateOrderTypeView(true);
                ((ActivityAddStaffBinding) this.binding).scPurchase.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).scReturn.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbReturnOrderConfirm.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbReturnOrderCancel.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbStockIn.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbStockInDetailInvalid.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbStockInDetailDirect.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbStockOut.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbStockOutDetailDirect.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbStockDelivery.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbStockDeliveryDetailReview.setChecked(commerceAuthority);

                ((ActivityAddStaffBinding) this.binding).cbTransferEdit.setChecked(stockAuthority);
                ((ActivityAddStaffBinding) this.binding).cbTransferInvalid.setChecked(stockAuthority);
                ((ActivityAddStaffBinding) this.binding).llTransferDetail.setVisibility(stockAuthority &&
                        ((ActivityAddStaffBinding) this.binding).cbTransfer.isChecked() ? View.VISIBLE : View.GONE);
                // Without this break, role 2 would fall into the role 3 preset.
                break;
            // Role 3 keeps sales, customer, statistics and ranking access, capped by
            // commerceAuthority. Every stock control is off regardless of stockAuthority: scStock,
            // transfer, inventory, and the stock in/out/delivery boxes. llDelInventoryOrder and
            // llTransferDetail are hidden outright rather than computed. Fund is on, but only pay
            // and income flows; cbAllFlow and its detail row are off.
            case 3:
                ((ActivityAddStaffBinding) this.binding).scStatistics.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).scSale.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).scStock.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).scFund.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).scRebate.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).scLive.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbLookOtherOrder.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbViewCustomer.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbEditCustomer.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbDeleteCustomer.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbDeleteDraft.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbEditOrder.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbInvalidOrder.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbUpdatePrice.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbMinusStock.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbOrderReceive.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).ivSmallReceiveAuthority.setSelected(false);
                ((ActivityAddStaffBinding) this.binding).tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                ((ActivityAddStaffBinding) this.binding).cbProfit.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbConfirmStock.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbPayMoney.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbTransfer.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbInventory.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbDelInventoryOrder.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).llDelInventoryOrder.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) this.binding).cbRefund.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbVisitorsPrice.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbIgnoreLimitPrice.setChecked(false);

                ((ActivityAddStaffBinding) this.binding).cbAddProduct.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbEditProduct.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbDelProduct.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbJointMall.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbCloudShow.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbEditStock.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbCost.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbPrice.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbSalesCommissions.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbRemark.setChecked(false);

                ((ActivityAddStaffBinding) this.binding).llFundDetail.setVisibility(View.VISIBLE);
                ((ActivityAddStaffBinding) this.binding).cbPayFlow.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbIncomeFlow.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbAllFlow.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).llAllFlowDetail.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) this.binding).cbEditFlow.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbInvalidFlow.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbPrintSetting.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbOrderStatistics.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbPcImportAndExport.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbUpdateOrderTime.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbMinimumOrderAmount.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbCrm.setChecked(false);

                ((ActivityAddStaffBinding) this.binding).cbSum.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbFlow.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbRank.setChecked(commerceAuthority);

                ((ActivityAddStaffBinding) this.binding).cbRankStore.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbRankProduct.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbRankCustomer.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbRankAchievement.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbMonitor.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbMonitorCustomerRemind.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbInventoryProfitAndLoss.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbOrderLoss.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbOrderDiscount.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbReimbursementToRemind.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbProductOutOfStock.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbProductBacklog.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbProductExpire.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbFieldRoute.setChecked(false);

                ((ActivityAddStaffBinding) this.binding).llRankDetail.setVisibility(
                        commerceAuthority ? View.VISIBLE : View.GONE);
                ((ActivityAddStaffBinding) this.binding).llMonitorDetail.setVisibility(
                        commerceAuthority ? View.VISIBLE : View.GONE);

                // Role 3 gets the reduced price-authority view but the full order-type view. It is
                // the only role with this mix.
                updatePriceAuthorityView(false);
                // Purchase stays off while returns and return confirm are on, matching this
                // order-type setting.
                updateOrderTypeView(true);
                ((ActivityAddStaffBinding) this.binding).scPurchase.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).scReturn.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbReturnOrderConfirm.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbReturnOrderCancel.setChecked(false);

                ((ActivityAddStaffBinding) this.binding).cbStockIn.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbStockInDetailInvalid.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbStockInDetailDirect.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbStockOut.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbStockOutDetailDirect.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbStockDelivery.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbStockDeliveryDetailReview.setChecked(false);

                ((ActivityAddStaffBinding) this.binding).cbTransferEdit.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbTransferInvalid.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).llTransferDetail.setVisibility(View.GONE);
                // Without this break, role 3 would fall into the role 4 preset.
                break;
            // Role 4 is the narrowest preset. Only scSale, cbUpdatePrice and cbMinusStock depend
            // on commerceAuthority. cbAddProduct and cbPrice are always on, and every other box is
            // off. stockAuthority is not consulted at all.
            case 4:
                ((ActivityAddStaffBinding) this.binding).scStatistics.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).scSale.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).scStock.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).scFund.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).scRebate.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).scLive.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbLookOtherOrder.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbViewCustomer.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbEditCustomer.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbDeleteCustomer.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbDeleteDraft.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbEditOrder.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbInvalidOrder.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbUpdatePrice.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbMinusStock.setChecked(commerceAuthority);
                ((ActivityAddStaffBinding) this.binding).cbOrderReceive.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).ivSmallReceiveAuthority.setSelected(false);
                ((ActivityAddStaffBinding) this.binding).tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                ((ActivityAddStaffBinding) this.binding).cbProfit.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbConfirmStock.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbPayMoney.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbTransfer.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbInventory.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbDelInventoryOrder.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).llDelInventoryOrder.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) this.binding).cbRefund.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbVisitorsPrice.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbIgnoreLimitPrice.setChecked(false);

                ((ActivityAddStaffBinding) this.binding).cbAddProduct.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbEditProduct.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbDelProduct.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbJointMall.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbCloudShow.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbEditStock.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbCost.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbPrice.setChecked(true);
                ((ActivityAddStaffBinding) this.binding).cbSalesCommissions.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbRemark.setChecked(false);

                ((ActivityAddStaffBinding) this.binding).llFundDetail.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) this.binding).cbPayFlow.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbIncomeFlow.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbAllFlow.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).llAllFlowDetail.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) this.binding).cbEditFlow.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbInvalidFlow.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbPrintSetting.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbOrderStatistics.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbPcImportAndExport.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbUpdateOrderTime.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbMinimumOrderAmount.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbCrm.setChecked(false);

                ((ActivityAddStaffBinding) this.binding).cbSum.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbFlow.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbRank.setChecked(false);

                ((ActivityAddStaffBinding) this.binding).cbRankStore.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbRankProduct.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbRankCustomer.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbRankAchievement.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbMonitor.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbMonitorCustomerRemind.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbInventoryProfitAndLoss.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbOrderLoss.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbOrderDiscount.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbReimbursementToRemind.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbProductOutOfStock.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbProductBacklog.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbProductExpire.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbFieldRoute.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbCrm.setChecked(false);

                ((ActivityAddStaffBinding) this.binding).llRankDetail.setVisibility(View.GONE);
                ((ActivityAddStaffBinding) this.binding).llMonitorDetail.setVisibility(View.GONE);

                // Both views get false, as for roles 5 and 7.
                updatePriceAuthorityView(false);
                updateOrderTypeView(false);
                ((ActivityAddStaffBinding) this.binding).scPurchase.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).scReturn.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbReturnOrderConfirm.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbReturnOrderCancel.setChecked(false);

                ((ActivityAddStaffBinding) this.binding).cbStockIn.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbStockInDetailInvalid.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbStockInDetailDirect.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbStockOut.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbStockOutDetailDirect.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbStockDelivery.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbStockDeliveryDetailReview.setChecked(false);

                ((ActivityAddStaffBinding) this.binding).cbTransferEdit.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).cbTransferInvalid.setChecked(false);
                ((ActivityAddStaffBinding) this.binding).llTransferDetail.setVisibility(View.GONE);
                // This is the last case. Any role not listed above skips straight to the shared
                // calls below.
                break;
        }
        // Runs for every role, including unmatched ones, after all checkboxes are settled.
        updateRefundVisibility();
        // This must stay after the switch, because it reads cbPrice as just set by the role
        // branch. For an unmatched role it uses whatever cbPrice already held.
        setAllPriceTypes(((ActivityAddStaffBinding) this.binding).cbPrice.isChecked());
    }

}
