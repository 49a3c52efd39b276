package com.cytatix.operator.biz.staff.add;

import android.view.View;

import com.cytatix.operator.databinding.ActivityAddStaffBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Authority;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Staff;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for adding a staff member. Some checkboxes depend on the feature flags below as well as
 * on the staff's authority bits.
 */
public class AddStaffActivity extends AddStaffBaseActivity implements View.OnClickListener {

    private Staff staff;
    private Corporation corporation;
    private boolean isEnabled = true;
    private boolean isInventoryEnabled = false;
    private boolean isRefundEnabled = false;
    private List<ProductSetting.PriceType> priceTypes = new ArrayList<>();

    /**
     * 选择性初始化权限
     */
    private void applyStaffAuthority() {
        // The base binding must be an ActivityAddStaffBinding, otherwise this cast throws
        // ClassCastException. The method also needs staff, its authorities and corporation to be
        // non-null.
        ActivityAddStaffBinding binding = (ActivityAddStaffBinding) this.binding;
        // Role 1 reads only bit 0x8000 of the first group 7 entry. Roles not listed here set no
        // checkboxes at all.
        if (staff.role == 1) {
            for (Authority authority : staff.authorities) {
                if (authority.authorityGroupCode == 7) {
                    updateOrderTypeView((authority.authorityValue & 0x8000L) == 0);
                    break;
                }
            }
        } else if (staff.role == 3 || staff.role == 4 || staff.role == 5 || staff.role == 2 || staff.role == 7) {
            // 设置权限
            for (Authority authority : staff.authorities) {
                // Each group is its own bit mask, so the same bit means different things in
                // different groups. For example, 0x8000 is small receive in group 3 and order type
                // in group 7. Groups not listed are ignored, and a repeated group overwrites the
                // earlier one.
                switch (authority.authorityGroupCode) {
                    case 3:
                        binding.cbLookOtherOrder.setChecked((authority.authorityValue & 1L) != 0);
                        binding.cbViewCustomer.setChecked((authority.authorityValue & 2L) != 0);
                        binding.cbEditCustomer.setChecked((authority.authorityValue & 0x800L) != 0);
                        binding.cbEditOrder.setChecked((authority.authorityValue & 4L) != 0);
                        binding.cbUpdatePrice.setChecked((authority.authorityValue & 0x200L) != 0);
                        // Group 7 bit 0x10000 below also checks this box and calls
                        // updatePriceAuthorityView(false). So whichever group comes later in the
                        // list decides the price view.
                        if (binding.cbUpdatePrice.isChecked()) {
                            updatePriceAuthorityView(true);
                        }
                        binding.cbMinusStock.setChecked((authority.authorityValue & 0x400L) != 0);
                        // Full receive (bit 8) wins over small receive (0x8000). If both bits are
                        // set, the full label is shown.
                        if ((authority.authorityValue & 8L) != 0) {
                            binding.cbOrderReceive.setChecked(true);
                            binding.ivSmallReceiveAuthority.setSelected(false);
                            binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                        } else if ((authority.authorityValue & 0x8000L) != 0) {
                            binding.cbOrderReceive.setChecked(true);
                            binding.ivSmallReceiveAuthority.setSelected(true);
                            binding.tvSmallReceiveAuthority.setText(R.string.small_receive_authority);
                        } else {
                            binding.cbOrderReceive.setChecked(false);
                            binding.ivSmallReceiveAuthority.setSelected(false);
                            binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
                        }
                        // Called only after the receive checkbox and its label have been set.
                        updateRefundVisibility();
                        binding.cbConfirmStock.setChecked((authority.authorityValue & 0x40L) != 0);
                        binding.cbPayMoney.setChecked((authority.authorityValue & 0x100L) != 0);
                        binding.cbPayFlow.setChecked((authority.authorityValue & 0x1000L) != 0);
                        binding.cbIncomeFlow.setChecked((authority.authorityValue & 0x2000L) != 0);
                        binding.cbProfit.setChecked((authority.authorityValue & 0x4000L) != 0);
                        binding.llAllFlowDetail.setVisibility((authority.authorityValue & 0x10000L) != 0 ? View.VISIBLE : View.GONE);
                        binding.cbAllFlow.setChecked((authority.authorityValue & 0x10000L) != 0);
                        binding.cbEditFlow.setChecked((authority.authorityValue & 0x20000L) != 0);
                        binding.cbInvalidFlow.setChecked((authority.authorityValue & 0x40000L) != 0);
                        break;
                    case 4:// 商品
                        binding.cbAddProduct.setChecked((authority.authorityValue & 1L) != 0);
                        binding.cbEditProduct.setChecked((authority.authorityValue & 2L) != 0);
                        binding.cbDelProduct.setChecked((authority.authorityValue & 4L) != 0);
                        binding.cbJointMall.setChecked((authority.authorityValue & 0x800L) != 0);
                        binding.cbCloudShow.setChecked((authority.authorityValue & 8L) != 0);
                        binding.cbEditStock.setChecked((authority.authorityValue & 0x10L) != 0);
                        binding.cbCost.setChecked((authority.authorityValue & 0x20L) != 0);
                        binding.cbPrice.setChecked((authority.authorityValue & 0x40L) != 0);
                        binding.cbRemark.setChecked((authority.authorityValue & 0x200L) != 0);
                        binding.cbSalesCommissions.setChecked((authority.authorityValue & 0x400L) != 0);
                        // Price type codes 1 to 6 map to bits 0x1000 << (code - 1). For example,
                        // code 3 maps to 0x4000 and code 6 to 0x20000. Price types with other
                        // codes keep their current selection.
                        for (ProductSetting.PriceType priceType : priceTypes) {
                            switch (priceType.priceTypeCode) {
                                case 1:
                                    priceType.setSelected((authority.authorityValue & 0x1000L) != 0);
                                    break;
                                case 2:
                                    priceType.setSelected((authority.authorityValue & 0x2000L) != 0);
                                    break;
                                case 3:
                                    priceType.setSelected((authority.authorityValue & 0x4000L) != 0);
                                    break;
                                case 4:
                                    priceType.setSelected((authority.authorityValue & 0x8000L) != 0);
                                    break;
                                case 5:
                                    priceType.setSelected((authority.authorityValue & 0x10000L) != 0);
                                    break;
                                case 6:
                                    priceType.setSelected((authority.authorityValue & 0x20000L) != 0);
                                    break;
                            }
                        }
                        // Runs after every price type has been updated, so the text reflects the
                        // final selection.
                        updatePriceTypeText();
                        break;
                    case 5:
                        binding.cbPrintSetting.setChecked((authority.authorityValue & 2L) != 0);
                        binding.cbOrderStatistics.setChecked((authority.authorityValue & 0x2000L) != 0);
                        binding.scStatistics.setChecked((authority.authorityValue & 0x40L) != 0);
                        binding.llStatisticsDetail.setVisibility(binding.scStatistics.isChecked() ? View.VISIBLE : View.GONE);
                        binding.scPurchase.setChecked((authority.authorityValue & 0x80000L) != 0);
                        binding.cbTransfer.setChecked((authority.authorityValue & 0x400L) != 0);
                        // isInventoryEnabled starts false. Unless it is turned on, this box stays
                        // unchecked and its delete row stays hidden whatever the bit says.
                        binding.cbInventory.setChecked(isInventoryEnabled && (authority.authorityValue & 0x20000L) != 0);
                        binding.llDelInventoryOrder.setVisibility(isInventoryEnabled && binding.cbInventory.isChecked() ? View.VISIBLE : View.GONE);
                        binding.scSale.setChecked((authority.authorityValue & 0x100L) != 0);
                        // The create order row needs three things: the staff is enabled, the
                        // corporation is on the standard version, and sale bit 0x100 is set.
                        if (!isEnabled || !corporation.isStandardVersion() || (authority.authorityValue & 0x100L) == 0) {
                            binding.llCreateOrder.setVisibility(View.GONE);
                        } else {
                            binding.llCreateOrder.setVisibility(View.VISIBLE);
                        }
                        // Same sale bit as above, but this row also needs hasOpenStore(), and the
                        // standard version check does not apply.
                        binding.llSale.setVisibility(hasOpenStore() && isEnabled && (authority.authorityValue & 0x100L) != 0 ? View.VISIBLE : View.GONE);
                        binding.scFund.setChecked((authority.authorityValue & 0x1000L) != 0);
                        binding.llFundDetail.setVisibility((authority.authorityValue & 0x1000L) != 0 ? View.VISIBLE : View.GONE);
                        binding.scRebate.setChecked((authority.authorityValue & 0x4000L) != 0);
                        binding.cbPcImportAndExport.setChecked((authority.authorityValue & 0x8000L) != 0);
                        binding.scLive.setChecked((authority.authorityValue & 0x10000L) != 0);
                        binding.scStock.setChecked((authority.authorityValue & 0x800L) != 0);
                        binding.llStockDetail.setVisibility((authority.authorityValue & 0x800L) != 0 ? View.VISIBLE : View.GONE);

                        binding.cbStockIn.setChecked((authority.authorityValue & 0x80L) != 0);
                        binding.llStockInDetail.setVisibility((authority.authorityValue & 0x80L) != 0 ? View.VISIBLE : View.GONE);

                        binding.cbStockOut.setChecked((authority.authorityValue & 0x100000L) != 0);
                        binding.llStockOutDetail.setVisibility((authority.authorityValue & 0x100000L) != 0 ? View.VISIBLE : View.GONE);

                        binding.cbStockDelivery.setChecked((authority.authorityValue & 0x200L) != 0);
                        binding.llStockDeliveryDetail.setVisibility(binding.cbStockDelivery.isChecked() ? View.VISIBLE : View.GONE);
                        break;
                    case 7:
                        binding.cbDeleteCustomer.setChecked((authority.authorityValue & 1L) != 0);
                        binding.cbDeleteDraft.setChecked((authority.authorityValue & 0x100L) != 0);
                        binding.cbInvalidOrder.setChecked((authority.authorityValue & 2L) != 0);
                        binding.cbDelInventoryOrder.setChecked((authority.authorityValue & 0x10L) != 0);
                        // isRefundEnabled starts false. Until it is turned on, refund stays
                        // unchecked even when bit 0x20 is set.
                        binding.cbRefund.setChecked(isRefundEnabled && (authority.authorityValue & 0x20L) != 0);
                        binding.cbVisitorsPrice.setChecked((authority.authorityValue & 0x40L) != 0);
                        binding.cbIgnoreLimitPrice.setChecked((authority.authorityValue & 0x80L) != 0);
                        binding.cbMinimumOrderAmount.setChecked((authority.authorityValue & 0x800L) != 0);
                        binding.cbUpdateOrderTime.setChecked((authority.authorityValue & 0x200L) != 0);
                        binding.cbStockInDetailInvalid.setChecked((authority.authorityValue & 0x20000L) != 0);
                        binding.cbStockInDetailDirect.setChecked((authority.authorityValue & 0x40000L) != 0);
                        binding.cbStockOutDetailDirect.setChecked((authority.authorityValue & 0x80000L) != 0);
                        binding.cbStockDeliveryDetailReview.setChecked((authority.authorityValue & 4L) != 0);
                        // A set bit 8 selects the encrypted phone option. A clear bit shows the
                        // plain phone label.
                        if ((authority.authorityValue & 8L) == 0) {
                            binding.ivViewCustomerPhone.setSelected(false);
                            binding.tvViewCustomerPhone.setText(R.string.view_other_customer_phone);
                        } else {
                            binding.ivViewCustomerPhone.setSelected(true);
                            binding.tvViewCustomerPhone.setText(R.string.view_other_customer_phone_encryption);
                        }
                        // Only turns price update on, never off. It overrides any
                        // updatePriceAuthorityView(true) from a group 3 entry processed earlier.
                        if ((authority.authorityValue & 0x10000L) != 0) {
                            binding.cbUpdatePrice.setChecked(true);
                            updatePriceAuthorityView(false);
                        }
                        // A clear 0x8000 passes true. Role 1 uses the same rule above.
                        updateOrderTypeView((authority.authorityValue & 0x8000L) == 0);
                        break;
                    case 8:
                        binding.cbSum.setChecked((authority.authorityValue & 1L) != 0);
                        binding.cbFlow.setChecked((authority.authorityValue & 2L) != 0);
                        binding.cbRank.setChecked((authority.authorityValue & 4L) != 0);
                        binding.llRankDetail.setVisibility(binding.cbRank.isChecked() ? View.VISIBLE : View.GONE);
                        binding.cbRankStore.setChecked((authority.authorityValue & 8L) != 0);
                        binding.cbRankProduct.setChecked((authority.authorityValue & 0x10L) != 0);
                        binding.cbRankCustomer.setChecked((authority.authorityValue & 0x20L) != 0);
                        binding.cbRankAchievement.setChecked((authority.authorityValue & 0x40L) != 0);

                        binding.cbMonitor.setChecked((authority.authorityValue & 0x80L) != 0);
                        binding.llMonitorDetail.setVisibility(binding.cbMonitor.isChecked() ? View.VISIBLE : View.GONE);
                        binding.cbMonitorCustomerRemind.setChecked((authority.authorityValue & 0x100L) != 0);
                        binding.cbInventoryProfitAndLoss.setChecked((authority.authorityValue & 0x200L) != 0);
                        binding.cbOrderLoss.setChecked((authority.authorityValue & 0x400L) != 0);
                        binding.cbOrderDiscount.setChecked((authority.authorityValue & 0x800L) != 0);
                        binding.cbReimbursementToRemind.setChecked((authority.authorityValue & 0x8000L) != 0);
                        binding.cbProductOutOfStock.setChecked((authority.authorityValue & 0x1000L) != 0);
                        binding.cbProductBacklog.setChecked((authority.authorityValue & 0x2000L) != 0);
                        binding.cbProductExpire.setChecked((authority.authorityValue & 0x4000L) != 0);
                        binding.cbFieldRoute.setChecked((authority.authorityValue & 0x20000L) != 0);
                        binding.cbCrm.setChecked((authority.authorityValue & 0x10000L) != 0);
                        break;
                    case 10:
                        binding.scReturn.setChecked((authority.authorityValue & 4L) != 0);
                        binding.cbReturnOrderConfirm.setChecked((authority.authorityValue & 1L) != 0);
                        binding.cbReturnOrderCancel.setChecked((authority.authorityValue & 2L) != 0);
                        // 继续设置调拨权限
                    case 11:
                        binding.cbTransferEdit.setChecked((authority.authorityValue & 4L) != 0);
                        binding.cbTransferInvalid.setChecked((authority.authorityValue & 8L) != 0);
                        // Reads cbTransfer as it stands now. The result is right only if the group
                        // 5 entry has already been processed earlier in the list.
                        binding.llTransferDetail.setVisibility(binding.cbTransfer.isChecked() ? View.VISIBLE : View.GONE);
                        break;
                }
            }
        }
        // Applies to every role. It can only hide the fast stock row, never show it.
        if (DIProvider.getStockManager().getSyncManager().isProductFlagEnabled()) {
            binding.llFastStock.setVisibility(View.GONE);
        }
    }
}
