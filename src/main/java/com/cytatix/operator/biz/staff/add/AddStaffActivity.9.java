package com.cytatix.operator.biz.staff.add;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.common.HttpServerManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Click handler for the staff permission form. Parent checkboxes cascade to their children:
 * unchecking a parent clears and hides its detail rows, while checking it only reveals them and
 * leaves the children unchecked.
 */
public class AddStaffActivity extends AddStaffBaseActivity implements View.OnClickListener {
    private List selectedStores;

    private List selectedWarehouses;

    @Inject
    KpOperatorApiManager apiManager;

    protected boolean canSave = true;

    /**
     * One-shot flag read and reset in onStart, so each time it is set it triggers at most one
     * corporation reload.
     */
    private boolean fullAuthority = false;


    /**
     * When false, the role picker opens at fixed position 6 instead of staff.role, and the
     * create-order row ignores clicks.
     */
    private boolean isEnabled = true;


    private Corporation corporation;

    private Staff staff;


    /**
     * Gates the country dialog; clicks on tv_country do nothing while this is false.
     */
    private boolean isCountryEnabled = false;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_stock_delivery_detail_review:
                binding.cbStockDeliveryDetailReview.setChecked(!binding.cbStockDeliveryDetailReview.isChecked());
                break;
            case R.id.ll_stock_delivery:
                // Unchecking also clears the detail-review child, so a hidden child can never stay
                // granted. Checking only shows the child row.
                if (binding.cbStockDelivery.isChecked()) {
                    binding.cbStockDelivery.setChecked(false);
                    binding.cbStockDeliveryDetailReview.setChecked(false);
                    binding.llStockDeliveryDetailReview.setVisibility(View.GONE);
                } else {
                    binding.cbStockDelivery.setChecked(true);
                    binding.llStockDeliveryDetailReview.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_stock_in_detail_direct:
                binding.cbStockInDetailDirect.setChecked(!binding.cbStockInDetailDirect.isChecked());
                break;
            case R.id.ll_stock_in_detail_invalid:
                binding.cbStockInDetailInvalid.setChecked(!binding.cbStockInDetailInvalid.isChecked());
                break;
            case R.id.ll_stock_in:
                // Unchecking stock-in also clears pay money and confirm stock, which live outside
                // the stock-in detail row. Pay money is cleared even when cost is still checked.
                if (binding.cbStockIn.isChecked()) {
                    binding.cbStockIn.setChecked(false);
                    binding.llStockInDetail.setVisibility(View.GONE);
                    binding.cbPayMoney.setChecked(false);
                    binding.cbConfirmStock.setChecked(false);
                    binding.cbStockInDetailInvalid.setChecked(false);
                    binding.cbStockInDetailDirect.setChecked(false);
                } else {
                    binding.cbStockIn.setChecked(true);
                    binding.llStockInDetail.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_stock_out_detail_direct:
                binding.cbStockOutDetailDirect.setChecked(!binding.cbStockOutDetailDirect.isChecked());
                break;
            case R.id.ll_stock_out:
                if (binding.cbStockOut.isChecked()) {
                    binding.cbStockOut.setChecked(false);
                    binding.cbStockOutDetailDirect.setChecked(false);
                    binding.llStockOutDetailDirect.setVisibility(View.GONE);
                } else {
                    binding.cbStockOut.setChecked(true);
                    binding.llStockOutDetailDirect.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_monitor:
                // Visibility is computed from the state before the toggle on the next line.
                // Swapping these two lines would invert the detail row. The detail child boxes
                // keep their checked state when hidden.
                binding.llMonitorDetail.setVisibility(!binding.cbMonitor.isChecked() ? View.VISIBLE : View.GONE);
                binding.cbMonitor.setChecked(!binding.cbMonitor.isChecked());
                break;
            case R.id.ll_monitor_customer_remind:
                binding.cbMonitorCustomerRemind.setChecked(!binding.cbMonitorCustomerRemind.isChecked());
                break;
            case R.id.sj_role:
                Intent roleIntent = new Intent(hostActivity, SelectStaffTypeActivity.class);
                // staff.role is read only when isEnabled is true, so staff must be non-null in
                // that case.
                roleIntent.putExtra("selected_position", isEnabled ? staff.role : 6);
                roleIntent.putExtra("corporation", SerializeUtils.serialize(corporation));
                // The role is applied in onRoleResult after the picker returns, not here.
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(roleIntent, this::onRoleResult);
                break;
            case R.id.ll_view_customer:
                binding.cbViewCustomer.setChecked(!binding.cbViewCustomer.isChecked());
                break;
            case R.id.ll_edit_customer:
                binding.cbEditCustomer.setChecked(!binding.cbEditCustomer.isChecked());
                break;
            case R.id.ll_delete_customer:
                binding.cbDeleteCustomer.setChecked(!binding.cbDeleteCustomer.isChecked());
                break;
            case R.id.ll_view_customer_phone:
                showCustomerPhoneDialog();
                break;
            case R.id.ll_create_order:
                // Ignored while isEnabled is false, so the box keeps whatever state was set
                // elsewhere.
                if (isEnabled) {
                    binding.cbCreateOrder.setChecked(!binding.cbCreateOrder.isChecked());
                }
                break;
            case R.id.ll_view_order:
                binding.cbLookOtherOrder.setChecked(!binding.cbLookOtherOrder.isChecked());
                break;
            case R.id.ll_edit_order:
                binding.cbEditOrder.setChecked(!binding.cbEditOrder.isChecked());
                break;
            case R.id.ll_invalid_order:
                binding.cbInvalidOrder.setChecked(!binding.cbInvalidOrder.isChecked());
                break;
            case R.id.ll_return_order_confirm:
                binding.cbReturnOrderConfirm.setChecked(!binding.cbReturnOrderConfirm.isChecked());
                break;
            case R.id.ll_return_order_cancel:
                binding.cbReturnOrderCancel.setChecked(!binding.cbReturnOrderCancel.isChecked());
                break;
            case R.id.ll_product_expire:
                binding.cbProductExpire.setChecked(!binding.cbProductExpire.isChecked());
                break;
            case R.id.ll_product_out_of_stock:
                binding.cbProductOutOfStock.setChecked(!binding.cbProductOutOfStock.isChecked());
                break;
            case R.id.ll_product_backlog:
                binding.cbProductBacklog.setChecked(!binding.cbProductBacklog.isChecked());
                break;
            case R.id.ll_add_product:
                binding.cbAddProduct.setChecked(!binding.cbAddProduct.isChecked());
                break;
            case R.id.ll_edit_product:
                binding.cbEditProduct.setChecked(!binding.cbEditProduct.isChecked());
                break;
            case R.id.ll_minus_stock:
                binding.cbMinusStock.setChecked(!binding.cbMinusStock.isChecked());
                break;
            case R.id.ll_del_product:
                binding.cbDelProduct.setChecked(!binding.cbDelProduct.isChecked());
                break;
            case R.id.ll_pc_import_and_export:
                binding.cbPcImportAndExport.setChecked(!binding.cbPcImportAndExport.isChecked());
                break;
            case R.id.ll_transfer:
                binding.cbTransfer.setChecked(!binding.cbTransfer.isChecked());
                // Read after the toggle, so isChecked is the new state. When it is false, both
                // child permissions are cleared before the row is hidden.
                boolean isChecked = binding.cbTransfer.isChecked();
                if (!isChecked) {
                    binding.cbTransferEdit.setChecked(false);
                    binding.cbTransferInvalid.setChecked(false);
                }
                binding.llTransferDetail.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.ll_transfer_edit:
                binding.cbTransferEdit.setChecked(!binding.cbTransferEdit.isChecked());
                break;
            case R.id.ll_transfer_invalid:
                binding.cbTransferInvalid.setChecked(!binding.cbTransferInvalid.isChecked());
                break;
            case R.id.ll_inventory:
                binding.cbInventory.setChecked(!binding.cbInventory.isChecked());
                break;
            case R.id.ll_del_inventory_order:
                binding.cbDelInventoryOrder.setChecked(!binding.cbDelInventoryOrder.isChecked());
                break;
            case R.id.ll_order_discount:
                binding.cbOrderDiscount.setChecked(!binding.cbOrderDiscount.isChecked());
                break;
            case R.id.ll_cloud_show:
                binding.cbCloudShow.setChecked(!binding.cbCloudShow.isChecked());
                break;
            case R.id.ll_cost:
                // Pay money depends on cost. Unchecking cost clears pay money, but checking cost
                // does not grant it.
                if (binding.cbCost.isChecked()) {
                    binding.cbCost.setChecked(false);
                    binding.cbPayMoney.setChecked(false);
                } else {
                    binding.cbCost.setChecked(true);
                }
                break;
            case R.id.ll_pay_money:
                // With cost unchecked, pay money cannot change in either direction; the user only
                // sees a hint toast.
                if (binding.cbCost.isChecked()) {
                    binding.cbPayMoney.setChecked(!binding.cbPayMoney.isChecked());
                } else {
                    showToastResId(R.string.pay_permission_need_cost_permission_hint);
                }
                break;
            case R.id.ll_sum:
                binding.cbSum.setChecked(!binding.cbSum.isChecked());
                break;
            case R.id.ll_update_order_time:
                binding.cbUpdateOrderTime.setChecked(!binding.cbUpdateOrderTime.isChecked());
                break;
            case R.id.ll_visitors_price:
                binding.cbVisitorsPrice.setChecked(!binding.cbVisitorsPrice.isChecked());
                break;
            case R.id.ll_flow:
                binding.cbFlow.setChecked(!binding.cbFlow.isChecked());
                break;
            case R.id.ll_edit_flow:
                binding.cbEditFlow.setChecked(!binding.cbEditFlow.isChecked());
                break;
            case R.id.ll_invalid_flow:
                binding.cbInvalidFlow.setChecked(!binding.cbInvalidFlow.isChecked());
                break;
            case R.id.ll_income_flow:
                binding.cbIncomeFlow.setChecked(!binding.cbIncomeFlow.isChecked());
                break;
            case R.id.ll_pay_flow:
                binding.cbPayFlow.setChecked(!binding.cbPayFlow.isChecked());
                break;
            case R.id.ll_all_flow:
                binding.cbAllFlow.setChecked(!binding.cbAllFlow.isChecked());
                // Visibility follows the new state because the toggle ran on the previous line.
                // Hiding the row also clears edit and invalid flow.
                binding.llAllFlowDetail.setVisibility(binding.cbAllFlow.isChecked() ? View.VISIBLE : View.GONE);
                if (!binding.cbAllFlow.isChecked()) {
                    binding.cbEditFlow.setChecked(false);
                    binding.cbInvalidFlow.setChecked(false);
                }
                break;
            case R.id.ll_profit:
                binding.cbProfit.setChecked(!binding.cbProfit.isChecked());
                break;
            case R.id.ll_crm:
                binding.cbCrm.setChecked(!binding.cbCrm.isChecked());
                break;
            case R.id.iv_cost_hint:
                new OneButtonDialog.Builder().setTitle(getString(R.string.cost_hint)).create(hostActivity).show();
                break;
            case R.id.rl_signature:
                Intent signatureIntent = new Intent(this, KpWebViewActivity.class);
                // A null sign image is sent as an empty string, so the parameter is always
                // present. The edited signature comes back through onSignImageResult.
                signatureIntent.putExtra("url", HttpServerManager.INSTANCE.getUrl("staff/signature", "?signatureUrl=" + apiManager.encodeString(staff.signImage == null ? "" : staff.signImage)));
                signatureIntent.putExtra("needWXAppJS", true);
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(signatureIntent, this::onSignImageResult);
                break;
            case R.id.iv_notice:
                new OneButtonDialog.Builder().setTitle(getString(R.string.create_order_auth_hint)).setContentGravity(Gravity.START).create(hostActivity).show();
                break;
            case R.id.iv_remark_hint:
                new OneButtonDialog.Builder().setTitle(getString(R.string.product_remark_authority_hint)).create(hostActivity).show();
                break;
            case R.id.tv_country:
                if (isCountryEnabled) {
                    showCountryDialog();
                }
                break;
            case R.id.ll_small_receive_authority:
                showReceiveAuthorityDialog();
                break;
            case R.id.ll_sales_commissions:
                binding.cbSalesCommissions.setChecked(!binding.cbSalesCommissions.isChecked());
                break;
            case R.id.ll_order_statistics:
                binding.cbOrderStatistics.setChecked(!binding.cbOrderStatistics.isChecked());
                break;
            case R.id.ll_inventory_profit_and_loss:
                binding.cbInventoryProfitAndLoss.setChecked(!binding.cbInventoryProfitAndLoss.isChecked());
                break;
            case R.id.ll_field_route:
                binding.cbFieldRoute.setChecked(!binding.cbFieldRoute.isChecked());
                break;
            case R.id.ll_joint_mall:
                binding.cbJointMall.setChecked(!binding.cbJointMall.isChecked());
                break;
            case R.id.ll_edit_stock:
                binding.cbEditStock.setChecked(!binding.cbEditStock.isChecked());
                break;
            case R.id.ll_confirm_stock:
                binding.cbConfirmStock.setChecked(!binding.cbConfirmStock.isChecked());
                break;
            case R.id.iv_staff_warehouse:
                new OneButtonDialog.Builder().setTitle(getString(R.string.staff_warehouse_hint)).create(hostActivity).show();
                break;
            case R.id.ll_staff_warehouse:
                // The ids are captured at click time and passed to the callback. The result
                // handler therefore sees the values as they were when the picker opened, even if
                // staff.warehourseIds changes before it returns.
                String warehourseIds = staff.warehourseIds;
                Intent chooseIntent = new Intent(hostActivity, ChooseWarehouseActivity.class);
                // The current selection is serialized so the picker opens with it preselected.
                chooseIntent.putExtra("warehouseList", SerializeUtils.serialize(selectedWarehouses));
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(chooseIntent, (resultCode, data) -> onWarehouseResult(warehourseIds, resultCode, data));
                break;
            case R.id.iv_staff_store:
                new OneButtonDialog.Builder().setTitle(getString(R.string.staff_store_hint)).create(hostActivity).show();
                break;
            case R.id.ll_staff_store:
                // Same capture as the warehouse picker: onStoreResult gets the store ids from when
                // the picker was opened.
                String storeIds = staff.storeIds;
                Intent storeIntent = new Intent(hostActivity, ChooseStoreActivity.class);
                storeIntent.putExtra("storeList", SerializeUtils.serialize(selectedStores));
                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(storeIntent, (resultCode, data) -> onStoreResult(storeIds, resultCode, data));
                break;
            case R.id.ll_rank:
                // Like the monitor row, visibility is derived from the state before the toggle, so
                // the two lines must stay in this order.
                binding.llRankDetail.setVisibility(!binding.cbRank.isChecked() ? View.VISIBLE : View.GONE);
                binding.cbRank.setChecked(!binding.cbRank.isChecked());
                break;
            case R.id.ll_rank_achievement:
                binding.cbRankAchievement.setChecked(!binding.cbRankAchievement.isChecked());
                break;
            case R.id.ll_rank_product:
                binding.cbRankProduct.setChecked(!binding.cbRankProduct.isChecked());
                break;
            case R.id.ll_rank_customer:
                binding.cbRankCustomer.setChecked(!binding.cbRankCustomer.isChecked());
                break;
            case R.id.ll_rank_store:
                binding.cbRankStore.setChecked(!binding.cbRankStore.isChecked());
                break;
            case R.id.ll_remark:
                binding.cbRemark.setChecked(!binding.cbRemark.isChecked());
                break;
            case R.id.ll_delete_draft:
                binding.cbDeleteDraft.setChecked(!binding.cbDeleteDraft.isChecked());
                break;
            case R.id.iv_ignore_limit_price:
            case R.id.iv_ignore_limit_price2:
                ChooseDialog.createBuilder(this).setSingleButton().setContent(R.string.ignore_limit_price_hint).setConfirmText(getString(R.string.iknow)).show();
                break;
            case R.id.ll_order_receive:
                binding.cbOrderReceive.setChecked(!binding.cbOrderReceive.isChecked());
                // Runs after the toggle, so it observes the new order-receive state.
                updateRefundVisibility();
                break;

            case R.id.ll_order_loss:
                binding.cbOrderLoss.setChecked(!binding.cbOrderLoss.isChecked());
                break;

            case R.id.ll_refund:
                binding.cbRefund.setChecked(!binding.cbRefund.isChecked());
                break;

            case R.id.ll_ignore_limit_price:
                binding.cbIgnoreLimitPrice.setChecked(!binding.cbIgnoreLimitPrice.isChecked());
                break;

            case R.id.ll_ignore_limit_price2:
                binding.cbIgnoreLimitPrice2.setChecked(!binding.cbIgnoreLimitPrice2.isChecked());
                break;

            case R.id.ll_print_setting:
                binding.cbPrintSetting.setChecked(!binding.cbPrintSetting.isChecked());
                break;

            case R.id.ll_reimbursement_to_remind:
                binding.cbReimbursementToRemind.setChecked(!binding.cbReimbursementToRemind.isChecked());
                break;

            case R.id.ll_price:
                // Price cannot be switched in either direction while sale is on. The return leaves
                // onClick immediately and has the same effect as break here.
                if (binding.scSale.isChecked()) {
                    showToastResId(R.string.please_close_sale_before_close_price);
                    return;
                }
                binding.cbPrice.setChecked(!binding.cbPrice.isChecked());
                break;

            case R.id.ll_update_price:
                binding.cbUpdatePrice.setChecked(!binding.cbUpdatePrice.isChecked());
                break;

            case R.id.ll_switch_update_price_type:
                showUpdatePriceDialog();
                break;

            case R.id.ll_order_type:
                showOrderTypeDialog();
                break;
            case R.id.ll_price_type:
                // The price-type dialog opens only while the price permission is granted;
                // otherwise the click is ignored.
                if (binding.cbPrice.isChecked()) {
                    showPricePermissionDialog();
                }
                break;
            case R.id.ll_minimum_order_amount:
                binding.cbMinimumOrderAmount.setChecked(!binding.cbMinimumOrderAmount.isChecked());
                break;

            default:
                break;

        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The corporation is reloaded on start only when saving is blocked and fullAuthority was
        // set. The flag is cleared on every start, so a later start without it being set again
        // does not reload.
        if (!canSave && fullAuthority) {
            presenter.loadCorporation();
        }
        fullAuthority = false;
    }

}
