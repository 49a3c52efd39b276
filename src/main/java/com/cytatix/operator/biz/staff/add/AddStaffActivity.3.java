package com.cytatix.operator.biz.staff.add;

import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.databinding.ActivityAddStaffBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Authority;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.utils.NumberUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * 员工添加/编辑
 */

public class AddStaffActivity extends AddStaffBaseActivity<AddStaffContract.AddStaffPresenter> implements View.OnClickListener {
    private boolean addMode = true;
    private Staff staff;
    private boolean isCountryEnabled = false;
    private boolean isEnabled = true;
    private boolean crmEnabled = false;
    private Corporation corporation;
    @Inject
    BasicDataManager userManager;
    private List priceTypes = new ArrayList();

    /**
     * Validates the form, copies it into staff and rebuilds every authority mask. Each failed
     * check shows a toast and returns before any presenter call. staff must be non-null here.
     * corporation must be non-null once staff has a group 3 or group 5 authority.
     */
    private void saveStaff() {
        String name = binding.etName.getText().toString().trim();
        String phone = binding.setPhone.getText();
        String email = binding.setEmail.getText();
        String account = binding.setAccount.getText();

        if (TextUtils.isEmpty(name)) {
            showToastResId(R.string.input_name_hint);
            return;
        }
        // With country support, a valid phone takes precedence and email is not looked at. Email
        // is checked only when phone is empty. If both are empty, the stored phone and email are
        // left unchanged.
        if (isCountryEnabled) {
            if (!TextUtils.isEmpty(phone) && !NumberUtils.isValidAccountNumber(phone)) {
                showToastResId(R.string.please_input_right_phone);
                return;
            } else if (!TextUtils.isEmpty(phone) && NumberUtils.isValidAccountNumber(phone)) {
                staff.staffPhone = phone;
                staff.phoneCountry = binding.setPhone.getCountryView().getText().toString();
            } else if (!TextUtils.isEmpty(email) && !email.contains("@")) {
                showToastResId(R.string.please_input_right_account);
                return;
            } else if (!TextUtils.isEmpty(email) && email.contains("@")) {
                staff.staffEmail = email;
            }
        } else {
            // When status bit 2 or 4 is set, phone and email are copied as typed, empty values
            // included, without any check, and the account field is ignored.
            if ((staff.staffStatus & 2) != 0 || (staff.staffStatus & 4) != 0) {
                staff.staffPhone = phone;
                staff.staffEmail = email;
            } else if (!TextUtils.isEmpty(account) && !NumberUtils.isValidAccountNumber(account)) {
                showToastResId(R.string.please_input_right_phone);
                return;
            } else if (!TextUtils.isEmpty(account) && NumberUtils.isValidAccountNumber(account)) {
                staff.staffPhone = account;
                staff.phoneCountry = binding.setAccount.getCountryView().getText().toString();
            } else if (!TextUtils.isEmpty(account) && !account.contains("@")) {
                showToastResId(R.string.please_input_right_account);
                return;
            } else if (!TextUtils.isEmpty(account) && account.contains("@")) {
                staff.staffEmail = account;
            }
        }
        staff.staffName = name;
        // Bit 1 of staffStatus is cleared when enabled and set otherwise. This value, the name and
        // the contact fields above are written before the checks below, so a later return still
        // leaves them changed on staff.
        staff.staffStatus = isEnabled ? staff.staffStatus & ~1L : staff.staffStatus | 1L;
        // Role 1 skips this check. Any other role needs at least one of sale, statistics or stock
        // switched on.
        if (staff.role != 1 && !binding.scSale.isChecked() && !binding.scStatistics.isChecked() && !binding.scStock.isChecked()) {
            showToastResId(R.string.must_open_a_big_model_hint1);
            return;
        }
        // With fund on, at least one of the pay, income or all flow boxes must be checked.
        if (binding.scFund.isChecked() && !binding.cbPayFlow.isChecked() && !binding.cbIncomeFlow.isChecked() && !binding.cbAllFlow.isChecked()) {
            showToastResId(R.string.fund_open_hint);
            return;
        }
        // This applies only when both department flags hold. At least a store or a warehouse must
        // then be available.
        if (userManager.isDepartmentFlagSet() && userManager.hasDepartmentFlag() && !hasOpenStore() && !hasAvailableWarehouse()) {
            showToastResId(R.string.warehouse_and_store_open_hint);
            return;
        }
        // The rank and monitor sub-options are checked only while statistics is on. An unchecked
        // parent box needs no child.
        if (binding.scStatistics.isChecked()) {
            if (binding.cbRank.isChecked() && !binding.cbRankStore.isChecked() && !binding.cbRankProduct.isChecked()
                    && !binding.cbRankCustomer.isChecked() && !binding.cbRankAchievement.isChecked()) {
                showToastResId(R.string.rank_open_hint);
                return;
            }
            if (binding.cbMonitor.isChecked() && !binding.cbMonitorCustomerRemind.isChecked() && !binding.cbInventoryProfitAndLoss.isChecked()
                    && !binding.cbOrderLoss.isChecked() && !binding.cbOrderDiscount.isChecked() && !binding.cbReimbursementToRemind.isChecked()
                    && !binding.cbProductOutOfStock.isChecked() && !binding.cbProductBacklog.isChecked()
                    && !binding.cbProductExpire.isChecked() && !binding.cbFieldRoute.isChecked()) {
                showToastResId(R.string.monitor_open_hint);
                return;
            }
        }

        // This check is skipped when the price label reads the localized "all" string. Otherwise
        // at least one entry of priceTypes must be selected, so an empty list always fails.
        if (binding.cbPrice.isChecked() && !binding.tvPriceType.getText().equals(getString(R.string.all))) {
            boolean isSelect = false;
            for (Object obj : priceTypes) {
                // A raw list is cast on read, so every element must be a ProductSetting.PriceType.
                ProductSetting.PriceType setting = (ProductSetting.PriceType) obj;
                if (setting.getSelected()) {
                    isSelect = true;
                }
            }
            if (!isSelect) {
                showToastResId(R.string.set_price_permission_hint);
                // The scroll is posted to the view's queue, so it runs after this method has
                // returned.
                binding.scrollView.post(this::scrollToBottom);
                return;
            }
        }

        // Rebuild each authority group's bit mask from the current switches and check boxes
        for (Authority authority : staff.authorities) {
            // key holds the mask as loaded, before this rebuild.
            long key = authority.authorityValue;
            // Every group starts again from 0, so only the bits set below are saved, and a group
            // code with no case here is saved as 0. The old value is kept only in key, which is
            // read back only by role 1 in group 7.
            authority.authorityValue = 0;
            switch (authority.authorityGroupCode) {
                case 3:
                    if (staff.role == 1) {
                        // 491471 is 0x77FCF, so bits 16, 32 and 32768 are clear. Bit 32 is then
                        // set or cleared by the create-order step below. A non-standard
                        // corporation also loses 64 and 256, which leaves 0x77E8F.
                        authority.authorityValue = 491471L;
                    } else {
                        authority.authorityValue = updateBitFlag(binding.cbLookOtherOrder.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 1L);
                        authority.authorityValue = updateBitFlag(binding.cbViewCustomer.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 2L);
                        authority.authorityValue = updateBitFlag(binding.cbEditCustomer.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 2048L);
                        authority.authorityValue = updateBitFlag(binding.cbEditOrder.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 4L);
                        // tvPriceAuthority splits the price-update right. Selected gives bit 512
                        // here, and unselected gives bit 65536 in group 7.
                        authority.authorityValue = updateBitFlag(binding.cbUpdatePrice.isChecked() && binding.scSale.isChecked() && binding.tvPriceAuthority.isSelected(),
                                authority.authorityValue, 512L);
                        authority.authorityValue = updateBitFlag(binding.cbMinusStock.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 1024L);
                        if (binding.cbOrderReceive.isChecked()) {
                            // The small-receive selection decides which of bit 8 and bit 32768 is
                            // set, so the two are never both on. The refund bit 32 in group 7 also
                            // needs small receive to be unselected.
                            if (binding.ivSmallReceiveAuthority.isSelected()) {
                                authority.authorityValue = updateBitFlag(false, authority.authorityValue, 8L);
                                authority.authorityValue = updateBitFlag(binding.scSale.isChecked(),
                                        authority.authorityValue, 32768L);
                            } else {
                                authority.authorityValue = updateBitFlag(binding.scSale.isChecked(),
                                        authority.authorityValue, 8L);
                                authority.authorityValue = updateBitFlag(false,
                                        authority.authorityValue, 32768L);
                            }
                        } else {
                            authority.authorityValue = updateBitFlag(false,
                                    authority.authorityValue, 8L);
                            authority.authorityValue = updateBitFlag(false,
                                    authority.authorityValue, 32768L);
                        }
                        authority.authorityValue = updateBitFlag(binding.cbConfirmStock.isChecked() && binding.scStock.isChecked() && binding.cbStockIn.isChecked(),
                                authority.authorityValue, 64L);
                        authority.authorityValue = updateBitFlag(binding.cbPayMoney.isChecked() && binding.scStock.isChecked() && binding.cbStockIn.isChecked(),
                                authority.authorityValue, 256L);
                        authority.authorityValue = updateBitFlag(binding.cbPayFlow.isChecked() && binding.scFund.isChecked(),
                                authority.authorityValue, 4096L);
                        authority.authorityValue = updateBitFlag(binding.cbIncomeFlow.isChecked() && binding.scFund.isChecked(),
                                authority.authorityValue, 8192L);
                        authority.authorityValue = updateBitFlag(binding.cbProfit.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 16384L);
                        authority.authorityValue = updateBitFlag(binding.cbAllFlow.isChecked() && binding.scFund.isChecked(),
                                authority.authorityValue, 65536L);
                        authority.authorityValue = updateBitFlag(binding.cbEditFlow.isChecked() && binding.scFund.isChecked() && binding.cbAllFlow.isChecked(),
                                authority.authorityValue, 131072L);
                        authority.authorityValue = updateBitFlag(binding.cbInvalidFlow.isChecked() && binding.scFund.isChecked() && binding.cbAllFlow.isChecked(),
                                authority.authorityValue, 262144L);
                    }

                    if (isEnabled) {
                        // When create order is allowed, tvOrderType picks the group. Selected sets
                        // bit 32 here, and unselected sets bit 32768 in group 7, so at most one of
                        // the two is on. A disabled staff gets neither.
                        authority.authorityValue = updateBitFlag(staff.role == 1 ? binding.cbCreateOrder.isChecked() && binding.tvOrderType.isSelected() :
                                binding.cbCreateOrder.isChecked() && binding.scSale.isChecked() && binding.tvOrderType.isSelected(), authority.authorityValue,
                                32L);
                    } else {
                        authority.authorityValue &= ~0x20L;
                    }
                    // This runs after the role branch, so role 1 also loses bits 64 and 256 on a
                    // non-standard corporation.
                    if (!corporation.isStandardVersion()) {
                        authority.authorityValue &= ~0x40L;
                        authority.authorityValue &= ~0x100L;
                    }
                    break;
                case 5:
                    if (staff.role == 1) {
                        // 1687490 is 0x19BFC2, which lacks 0x4000 (16384) and 131072. Role 1 gets
                        // 0x4000 only when departmentFlag has bit 0x20.
                        authority.authorityValue = 1687490L;
                        if ((userManager.getCorporationSetting3().departmentFlag & 0x20L) != 0) {
                            authority.authorityValue = authority.authorityValue | 0x4000L;
                        }
                    } else {
                        authority.authorityValue = updateBitFlag(binding.cbPrintSetting.isChecked(),
                                authority.authorityValue, 2L);
                        authority.authorityValue = updateBitFlag(binding.scStatistics.isChecked(),
                                authority.authorityValue, 64L);
                        authority.authorityValue = updateBitFlag(binding.cbStockIn.isChecked() && binding.scStock.isChecked(),
                                authority.authorityValue, 128L);
                        authority.authorityValue = updateBitFlag(binding.scSale.isChecked(),
                                authority.authorityValue, 256L);
                        authority.authorityValue = updateBitFlag(binding.cbStockDelivery.isChecked() && binding.scStock.isChecked(),
                                authority.authorityValue, 512L);
                        authority.authorityValue = updateBitFlag(binding.cbTransfer.isChecked() && binding.scStock.isChecked(),
                                authority.authorityValue, 1024L);
                        authority.authorityValue = updateBitFlag(binding.cbInventory.isChecked() && binding.scStock.isChecked(),
                                authority.authorityValue, 131072L);
                        authority.authorityValue = updateBitFlag(binding.scStock.isChecked(),
                                authority.authorityValue, 2048L);
                        authority.authorityValue = updateBitFlag(binding.scPurchase.isChecked(),
                                authority.authorityValue, 524288L);
                        authority.authorityValue = updateBitFlag(binding.cbStockOut.isChecked(),
                                authority.authorityValue, 1048576L);
                        authority.authorityValue = updateBitFlag(binding.scFund.isChecked(),
                                authority.authorityValue, 4096L);
                        authority.authorityValue = updateBitFlag(binding.cbOrderStatistics.isChecked(),
                                authority.authorityValue, 8192L);
                        authority.authorityValue = updateBitFlag(binding.scRebate.isChecked(),
                                authority.authorityValue, 16384L);
                        authority.authorityValue = updateBitFlag(binding.cbPcImportAndExport.isChecked(),
                                authority.authorityValue, 32768L);
                        authority.authorityValue = updateBitFlag(binding.scLive.isChecked(),
                                authority.authorityValue, 65536L);
                    }
                    // This runs for every role. It drops the purchase, stock, transfer, delivery
                    // and stock-in bits (0x80000, 0x800, 0x400, 0x200, 0x80) on a non-standard
                    // corporation.
                    if (!corporation.isStandardVersion()) {
                        authority.authorityValue &= ~0x80000L;
                        authority.authorityValue &= ~0x800L;
                        authority.authorityValue &= ~0x400L;
                        authority.authorityValue &= ~0x200L;
                        authority.authorityValue &= ~0x80L;
                    }
                    // A liveFlag of 0 drops the live bit 65536 even for role 1, whose constant
                    // includes it.
                    if (userManager.getCorporationSetting3().liveFlag == 0) {
                        authority.authorityValue &= ~0x10000L;
                    }
                    break;
                case 4:
                    if (staff.role == 1) {
                        // 1663 is 0x67F, which is bits 1 to 64 plus 512 and 1024. For role 1, bit
                        // 2048 and the price-type bits 4096 to 131072 stay clear.
                        authority.authorityValue = 1663L;
                    } else {
                        authority.authorityValue = updateBitFlag(binding.cbAddProduct.isChecked(),
                                authority.authorityValue, 1L);
                        authority.authorityValue = updateBitFlag(binding.cbEditProduct.isChecked(),
                                authority.authorityValue, 2L);
                        authority.authorityValue = updateBitFlag(binding.cbDelProduct.isChecked(),
                                authority.authorityValue, 4L);
                        authority.authorityValue = updateBitFlag(binding.cbJointMall.isChecked(),
                                authority.authorityValue, 2048L);
                        authority.authorityValue = updateBitFlag(binding.cbCloudShow.isChecked(),
                                authority.authorityValue, 8L);
                        authority.authorityValue = updateBitFlag(binding.cbEditStock.isChecked(),
                                authority.authorityValue, 16L);
                        authority.authorityValue = updateBitFlag(binding.cbCost.isChecked(),
                                authority.authorityValue, 32L);
                        authority.authorityValue = updateBitFlag(binding.cbPrice.isChecked(),
                                authority.authorityValue, 64L);
                        authority.authorityValue = updateBitFlag(binding.cbRemark.isChecked(),
                                authority.authorityValue, 512L);
                        authority.authorityValue = updateBitFlag(binding.cbSalesCommissions.isChecked(),
                                authority.authorityValue, 1024L);

                        // A label reading the localized "all" sets all six price bits, 4096 to
                        // 131072, without looking at priceTypes.
                        if (binding.tvPriceType.getText().equals(getString(R.string.all))) {
                            authority.authorityValue = updateBitFlag(true,
                                    authority.authorityValue, 4096L);
                            authority.authorityValue = updateBitFlag(true,
                                    authority.authorityValue, 8192L);
                            authority.authorityValue = updateBitFlag(true,
                                    authority.authorityValue, 16384L);
                            authority.authorityValue = updateBitFlag(true,
                                    authority.authorityValue, 32768L);
                            authority.authorityValue = updateBitFlag(true,
                                    authority.authorityValue, 65536L);
                            authority.authorityValue = updateBitFlag(true,
                                    authority.authorityValue, 131072L);
                        } else {
                            for (Object obj : priceTypes) {
                                ProductSetting.PriceType setting = (ProductSetting.PriceType) obj;
                                // Code n maps to 4096 << (n - 1), so code 3 gives 16384. Codes
                                // outside 1 to 6 set nothing, and unselected entries clear their
                                // bit.
                                switch (setting.priceTypeCode) {
                                    case 1:
                                        authority.authorityValue = updateBitFlag(setting.getSelected(), authority.authorityValue, 4096L);
                                        break;
                                    case 2:
                                        authority.authorityValue = updateBitFlag(setting.getSelected(), authority.authorityValue, 8192L);
                                        break;
                                    case 3:
                                        authority.authorityValue = updateBitFlag(setting.getSelected(), authority.authorityValue, 16384L);
                                        break;
                                    case 4:
                                        authority.authorityValue = updateBitFlag(setting.getSelected(), authority.authorityValue, 32768L);
                                        break;
                                    case 5:
                                        authority.authorityValue = updateBitFlag(setting.getSelected(), authority.authorityValue, 65536L);
                                        break;
                                    case 6:
                                        authority.authorityValue = updateBitFlag(setting.getSelected(), authority.authorityValue, 131072L);
                                        break;
                                }
                            }
                        }
                    }
                    break;
                case 8:
                    if (staff.role == 1) {
                        // 163839 is 0x27FFF, which is bits 1 to 16384 plus 131072. For role 1,
                        // bits 32768 and 65536 stay clear.
                        authority.authorityValue = 163839L;
                    } else {
                        // The statistics switch gates every bit in this group. Each rank or
                        // monitor sub-bit also needs its parent box checked.
                        boolean status = binding.scStatistics.isChecked();
                        authority.authorityValue = updateBitFlag(status && binding.cbSum.isChecked(),
                                authority.authorityValue, 1L);
                        authority.authorityValue = updateBitFlag(status && binding.cbFlow.isChecked(),
                                authority.authorityValue, 2L);
                        authority.authorityValue = updateBitFlag(status && binding.cbRank.isChecked(),
                                authority.authorityValue, 4L);
                        authority.authorityValue = updateBitFlag(status && binding.cbRank.isChecked() && binding.cbRankStore.isChecked(),
                                authority.authorityValue, 8L);
                        authority.authorityValue = updateBitFlag(status && binding.cbRank.isChecked() && binding.cbRankProduct.isChecked(),
                                authority.authorityValue, 16L);
                        authority.authorityValue = updateBitFlag(status && binding.cbRank.isChecked() && binding.cbRankCustomer.isChecked(),
                                authority.authorityValue, 32L);
                        authority.authorityValue = updateBitFlag(status && binding.cbRank.isChecked() && binding.cbRankAchievement.isChecked(),
                                authority.authorityValue, 64L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked(),
                                authority.authorityValue, 128L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked() && binding.cbMonitorCustomerRemind.isChecked(),
                                authority.authorityValue, 256L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked() && binding.cbInventoryProfitAndLoss.isChecked(),
                                authority.authorityValue, 512L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked() && binding.cbOrderLoss.isChecked(),
                                authority.authorityValue, 1024L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked() && binding.cbOrderDiscount.isChecked(),
                                authority.authorityValue, 2048L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked() && binding.cbReimbursementToRemind.isChecked(),
                                authority.authorityValue, 32768L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked() && binding.cbProductOutOfStock.isChecked(),
                                authority.authorityValue, 4096L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked() && binding.cbProductBacklog.isChecked(),
                                authority.authorityValue, 8192L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked() && binding.cbProductExpire.isChecked(),
                                authority.authorityValue, 16384L);
                        authority.authorityValue = updateBitFlag(status && binding.cbMonitor.isChecked() && binding.cbFieldRoute.isChecked(),
                                authority.authorityValue, 131072L);
                        // The CRM bit needs crmEnabled as well as the check box.
                        authority.authorityValue = updateBitFlag(status && crmEnabled && binding.cbCrm.isChecked(),
                                authority.authorityValue, 65536L);
                    }
                    break;
                case 7:
                    if (staff.role == 1) {
                        // Keeps the previously stored bits of this group
                        authority.authorityValue = 0xb77L | key;
                        authority.authorityValue = updateBitFlag(binding.cbIgnoreLimitPrice2.isChecked(), authority.authorityValue, 128L);
                    } else {
                        authority.authorityValue = updateBitFlag(binding.cbDeleteCustomer.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 1L);
                        authority.authorityValue = updateBitFlag(binding.cbDeleteDraft.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 256L);
                        authority.authorityValue = updateBitFlag(binding.cbInvalidOrder.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 2L);
                        authority.authorityValue = updateBitFlag(binding.ivViewCustomerPhone.isSelected(),
                                authority.authorityValue, 8L);
                        authority.authorityValue = updateBitFlag(binding.cbDelInventoryOrder.isChecked() && binding.cbInventory.isChecked(),
                                authority.authorityValue, 16L);
                        authority.authorityValue = updateBitFlag(binding.cbRefund.isChecked() && binding.scSale.isChecked() && binding.cbOrderReceive.isChecked() && !binding.ivSmallReceiveAuthority.isSelected(),
                                authority.authorityValue, 32L);
                        authority.authorityValue = updateBitFlag(binding.cbVisitorsPrice.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 64L);
                        authority.authorityValue = updateBitFlag(binding.cbIgnoreLimitPrice.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 128L);
                        authority.authorityValue = updateBitFlag(binding.cbUpdateOrderTime.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 512L);
                        authority.authorityValue = updateBitFlag(binding.cbMinimumOrderAmount.isChecked() && binding.scSale.isChecked(),
                                authority.authorityValue, 2048L);
                        authority.authorityValue = updateBitFlag(binding.cbUpdatePrice.isChecked() && binding.scSale.isChecked() && !binding.tvPriceAuthority.isSelected(),
                                authority.authorityValue, 65536L);
                        authority.authorityValue = updateBitFlag(binding.cbStockInDetailInvalid.isChecked() && binding.scStock.isChecked() && binding.cbStockIn.isChecked(),
                                authority.authorityValue, 131072L);
                        authority.authorityValue = updateBitFlag(binding.cbStockInDetailDirect.isChecked() && binding.scStock.isChecked() && binding.cbStockIn.isChecked(),
                                authority.authorityValue, 262144L);
                        authority.authorityValue = updateBitFlag(binding.cbStockOutDetailDirect.isChecked() && binding.scStock.isChecked() && binding.cbStockOutDetailDirect.isChecked(),
                                authority.authorityValue, 524288L);
                        authority.authorityValue = updateBitFlag(binding.cbStockDeliveryDetailReview.isChecked() && binding.scStock.isChecked() && binding.cbStockDelivery.isChecked(),
                                authority.authorityValue, 4L);
                    }

                    if (isEnabled) {
                        // This is the counterpart of bit 32 in group 3, taken when tvOrderType is
                        // not selected.
                        authority.authorityValue = updateBitFlag(staff.role == 1 ? binding.cbCreateOrder.isChecked() && !binding.tvOrderType.isSelected() :
                                binding.cbCreateOrder.isChecked() && binding.scSale.isChecked() && !binding.tvOrderType.isSelected(), authority.authorityValue, 32768L);
                    } else {
                        authority.authorityValue &= ~0x8000L;
                    }
                    break;
                case 10:
                    if (staff.role == 1) {
                        // 7 sets all three bits of this group.
                        authority.authorityValue = 7L;
                    } else {
                        authority.authorityValue = updateBitFlag(binding.cbReturnOrderConfirm.isChecked() && binding.scReturn.isChecked(),
                                authority.authorityValue, 1L);
                        authority.authorityValue = updateBitFlag(binding.cbReturnOrderCancel.isChecked() && binding.scReturn.isChecked(),
                                authority.authorityValue, 2L);
                        authority.authorityValue = updateBitFlag(binding.scReturn.isChecked(),
                                authority.authorityValue, 4L);
                    }
                    break;
                case 11:
                    if (staff.role == 1) {
                        // 0x0C sets both bits of this group, 4 and 8.
                        authority.authorityValue = 0x0c;
                    } else {
                        authority.authorityValue = updateBitFlag(binding.cbTransferEdit.isChecked() && binding.cbTransfer.isChecked() && binding.scStock.isChecked(),
                                authority.authorityValue, 4L);
                        authority.authorityValue = updateBitFlag(binding.cbTransferInvalid.isChecked() && binding.cbTransfer.isChecked() && binding.scStock.isChecked(),
                                authority.authorityValue, 8L);
                    }
                    break;
                // Other group codes keep the 0 set above.
                default:
                    break;
            }
        }

        showErrorCode(R.string.saving);
        if (addMode) {
            presenter.saveStaff(staff);
        } else {
            presenter.submitStaffDeletion(staff);
        }
    }


}
