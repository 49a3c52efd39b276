package com.cytatix.operator.biz.staff.add;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddStaffActivity extends AddStaffBaseActivity implements View.OnClickListener {
    @Inject
    BasicDataManager userManager;

    private Corporation corporation;
    private List selectedWarehouses;
    private List selectedStores;

    private boolean isEnabled = true;

    private boolean hasStockAuthority = false; //是否有库存权限

    private Staff staff;
    private boolean hasPriceTypes = false;
    private List<ProductSetting.PriceType> priceTypes = new ArrayList<>();

    private void updateOrderTypeView(boolean isDraft) {
        // The selected state follows isDraft, while the text shows the normal type when isDraft is
        // true.
        binding.tvOrderType.setSelected(isDraft);
        binding.tvOrderType.setText(isDraft ? R.string.order_type_normal : R.string.order_type_draft);
    }

    private void onRefreshRequest(Object o) {
        // The event payload is ignored. Any refresh request triggers a save.
        saveStaff();
    }

    /**
     * Every price type gets the same flag, then the summary text is rebuilt.
     */
    private void setAllPriceTypes(boolean isSelected) {
        for (ProductSetting.PriceType priceType : priceTypes) {
            priceType.setSelected(isSelected);
        }
        updatePriceTypeText();
    }

    private void onDelInventoryOrderChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking hides the detail row and clears its checkbox, so no hidden option stays set.
        if (!isChecked) {
            binding.cbDelInventoryOrder.setChecked(false);
            binding.llDelInventoryOrder.setVisibility(View.GONE);
        } else {
            binding.llDelInventoryOrder.setVisibility(View.VISIBLE);
        }
    }

    private void updatePriceTypeText() {
        // The text reads "all" when no type is unselected, which includes an empty list. Otherwise
        // the selected types are appended in list order.
        if (priceTypes.stream().anyMatch(priceType -> isUnselected(priceType))) {
            StringBuilder sb = new StringBuilder();
            priceTypes.stream().forEach(priceType -> appendSelectedPriceType(sb, priceType));
            binding.tvPriceType.setText(sb);
        } else {
            binding.tvPriceType.setText(R.string.all);
        }
    }

    private void onStockInDetailChanged(CompoundButton buttonView, boolean isChecked) {
        binding.llStockInDetail.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private void onStockOutDetailChanged(CompoundButton buttonView, boolean isChecked) {
        binding.llStockOutDetail.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private void onStockDeliveryDetailChanged(CompoundButton buttonView, boolean isChecked) {
        binding.llStockDeliveryDetail.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private void onPriceTypeAllChanged(CompoundButton buttonView, boolean isChecked) {
        setAllPriceTypes(isChecked);
    }

    private void onSaleSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // At least one of sales, stock and statistics must stay on. Turning the last one off is
        // undone, with a hint, only while the sales switch is shown. The early return leaves the
        // sales layout untouched.
        if (!binding.scStatistics.isChecked() && !binding.scStock.isChecked() && !isChecked) {
            if (binding.scSale.getVisibility() == View.VISIBLE) {
                showToastResId(R.string.must_open_a_big_model_hint1);
                binding.scSale.setChecked(true);
            }
            return;
        }

        if (isChecked) {
            // The create-order row is shown only for the standard version. Turning sales on also
            // ticks the price checkbox.
            binding.llCreateOrder.setVisibility(corporation.isStandardVersion() ? View.VISIBLE : View.GONE);
            binding.llSale.setVisibility(View.VISIBLE);
            binding.cbPrice.setChecked(true);
        } else {
            binding.llCreateOrder.setVisibility(View.GONE);
            binding.llSale.setVisibility(View.GONE);
        }
    }

    private void onReturnOrderChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.llReturnOrder.setVisibility(View.VISIBLE);
        } else {
            binding.llReturnOrder.setVisibility(View.GONE);
        }
    }

    private void onStockSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Same rule as the sales switch. The revert here depends on the statistics switch being
        // visible, and that switch is hidden when no store is open.
        if (!binding.scSale.isChecked() && !binding.scStatistics.isChecked() && !isChecked) {
            if (binding.scStatistics.getVisibility() == View.VISIBLE) {
                showToastResId(R.string.must_open_a_big_model_hint1);
                binding.scStock.setChecked(true);
            }
            return;
        }

        if (isChecked) {
            binding.llStockDetail.setVisibility(View.VISIBLE);
        } else {
            binding.llStockDetail.setVisibility(View.GONE);
        }
        updateStockVisibility();
    }

    private void onStatisticsSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Unlike the other two switches there is no early return. The detail row below still
        // follows the isChecked value passed in.
        if (!binding.scSale.isChecked() && !binding.scStock.isChecked() && !isChecked) {
            if (binding.scStatistics.getVisibility() == View.VISIBLE) {
                showToastResId(R.string.must_open_a_big_model_hint1);
                binding.scStatistics.setChecked(true);
            }
        }

        if (isChecked) {
            binding.llStatisticsDetail.setVisibility(View.VISIBLE);
        } else {
            binding.llStatisticsDetail.setVisibility(View.GONE);
        }
    }

    private void onFundSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.llFundDetail.setVisibility(View.VISIBLE);
        } else {
            binding.llFundDetail.setVisibility(View.GONE);
        }
    }

    private void onInventoryProfitLossChanged(CompoundButton buttonView, boolean isChecked) {
        // Inventory profit and loss needs the cost permission. Ticking it without cost is undone
        // with a hint.
        if (isChecked && !binding.cbCost.isChecked()) {
            binding.cbInventoryProfitAndLoss.setChecked(false);
            showToastResId(R.string.inventory_profit_and_loss_hint);
        }
    }

    private void onOrderLossChanged(CompoundButton buttonView, boolean isChecked) {
        // Order loss also needs the cost permission.
        if (isChecked && !binding.cbCost.isChecked()) {
            binding.cbOrderLoss.setChecked(false);
            showToastResId(R.string.order_loss_hint);
        }
    }

    private void onCostChanged(CompoundButton buttonView, boolean isChecked) {
        // Cost cannot be unticked while order loss or inventory profit and loss is still ticked.
        // The hint names whichever dependents block it.
        if (!isChecked) {
            if (binding.cbOrderLoss.isChecked() && binding.cbInventoryProfitAndLoss.isChecked()) {
                binding.cbCost.setChecked(true);
                showToastResId(R.string.chose_cost_hint);
            } else if (binding.cbOrderLoss.isChecked()) {
                binding.cbCost.setChecked(true);
                showToastResId(R.string.chose_cost_hint1);
            } else if (binding.cbInventoryProfitAndLoss.isChecked()) {
                binding.cbCost.setChecked(true);
                showToastResId(R.string.chose_cost_hint2);
            }
        }
    }

    public static void forwardPhoneSelection(final AddStaffActivity theActivity, final int requestCode, final SimpleSelectBean data) {
        theActivity.updateViewCustomerPhone(requestCode, data);
    }

    private void onSignImageResult(int resultCode, Intent data) {
        // Only a successful result with data updates the signature. The path is stored on staff
        // before the image is reloaded.
        if (resultCode == RESULT_OK && data != null) {
            String filePath = data.getStringExtra("signImage");
            staff.signImage = filePath;
            loadSignatureImage();
        }
    }

    public static void forwardPriceTypes(final AddStaffActivity theActivity, final List<ProductSetting.PriceType> data) {
        theActivity.setPriceTypes(data);
    }

    private void onRoleResult(int resultCode, Intent data) {
        // Only result code 10006 with data is handled. A missing position extra counts as role 4.
        if (resultCode == 10006 && data != null) {
            int role = data.getIntExtra("selected_position", 4);
            // Role 6 disables the page and unticks create order. It is not written to staff.role.
            if (role == 6) {
                isEnabled = false;
                binding.cbCreateOrder.setChecked(false);
            } else {
                isEnabled = true;
                staff.role = role;

                //未选仓库或店铺时，默认选中第一个可用的
                if (role == 2 || role == 3) {
                    if (selectedWarehouses.size() == 0) {
                        for (Object item : userManager.getWarehouseList3()) {
                            Warehouse warehouse = (Warehouse) item;
                            if ((warehouse.warehouseStatus & 1L) != 0L) {
                                staff.warehourseNames = warehouse.warehouseName;
                                staff.warehourseIds = String.valueOf(warehouse.warehouseId);
                                selectedWarehouses.add(warehouse);
                                binding.tvStaffWarehouse.setText(warehouse.warehouseName);
                                break;
                            }
                        }
                    }

                    if (selectedStores.size() == 0) {
                        for (Object item : userManager.getStoreList()) {
                            Store store = (Store) item;
                            if (store.storeStatus == 1) {
                                staff.storeNames = store.storeName;
                                staff.storeIds = String.valueOf(store.storeId);
                                selectedStores.add(store);
                                binding.tvStaffStore.setText(store.storeName);
                                break;
                            }
                        }
                    }
                }
                updatePermissionViews();
            }
            // The role and create-order views refresh for every handled role, including 6.
            updateRoleViews();
            updateCreateOrderViews();
        }
    }

    private void onWarehouseResult(String eventId, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {

            // Only RESULT_OK is handled. The serialized list replaces the previous selection
            // completely.
            List list = (List) SerializeUtils.deserialize(data.getByteArrayExtra("warehouseList"));
            selectedWarehouses.clear();
            selectedWarehouses.addAll(list);

            StringBuilder nameBuilder = new StringBuilder();
            StringBuilder idsBuilder = new StringBuilder();
            // Names and ids are joined in the same order, comma-separated with no trailing comma.
            // Warehouses 3 and 7 give ids "3,7".
            for (int i = 0; i < selectedWarehouses.size(); i++) {
                Warehouse warehouse = (Warehouse) selectedWarehouses.get(i);
                nameBuilder.append(warehouse.warehouseName);
                idsBuilder.append(warehouse.warehouseId);
                if (i != selectedWarehouses.size() - 1) {
                    nameBuilder.append(",");
                    idsBuilder.append(",");
                }
            }
            staff.warehourseIds = idsBuilder.toString();
            staff.warehourseNames = nameBuilder.toString();
            binding.tvStaffWarehouse.setText(staff.warehourseNames);

            //仓库去除后没有可用的时候，隐藏掉库存权限。有仓库的时候，如果有库存权限，则需要展示
            if (!hasAvailableWarehouse()) {
                binding.llStock.setVisibility(View.GONE);
                binding.llEditStock.setVisibility(View.GONE);

                binding.scStock.setChecked(false);
                binding.cbConfirmStock.setChecked(false);
                binding.cbPayMoney.setChecked(false);
                binding.cbTransfer.setChecked(false);
                binding.cbInventory.setChecked(false);

                binding.cbEditStock.setChecked(false);
                binding.cbStockIn.setChecked(false);
                binding.cbStockOut.setChecked(false);
                binding.cbStockDelivery.setChecked(false);
            } else {
                binding.llStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);
                binding.llEditStock.setVisibility(hasStockAuthority ? View.VISIBLE : View.GONE);

                //没有事件标识且已选仓库时，重新设置权限
                if (TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(staff.warehourseIds)) {
                    updatePermissionViews();
                }
            }

            // With the offline product flag enabled, the fast-stock row stays hidden whatever was
            // chosen.
            if (DIProvider.getStockManager().getSyncManager().isProductFlagEnabled()) {
                binding.llFastStock.setVisibility(View.GONE);
            }
        }
    }

    private void onStoreResult(String eventId, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            List list = (List) SerializeUtils.deserialize(data.getByteArrayExtra("storeList"));
            selectedStores.clear();
            selectedStores.addAll(list);

            StringBuilder nameBuilder = new StringBuilder();
            // This is never changed, so statistics starts checked only for roles 2 and 3.
            boolean defaultChecked = false;
            for (int i = 0; i < selectedStores.size(); i++) {
                Store store = (Store) selectedStores.get(i);
                nameBuilder.append(store.storeName);
                if (i != selectedStores.size() - 1) {
                    nameBuilder.append(",");
                }
            }

            staff.storeNames = nameBuilder.toString();
            // The ids come from joining each Store's string form with commas, not from storeId.
            staff.storeIds = TextUtils.join(",", selectedStores);
            binding.tvStaffStore.setText(staff.storeNames);

            //店铺去除后没有可用的时候，隐藏掉销售权限。有店铺的时候，显示销售权限
            if (!hasOpenStore()) {
                binding.scSale.setVisibility(View.GONE);
                binding.llCreateOrder.setVisibility(View.GONE);
                binding.llSale.setVisibility(View.GONE);

                binding.scStatistics.setVisibility(View.GONE);
                binding.llStatisticsDetail.setVisibility(View.GONE);

                binding.scSale.setChecked(false);
                binding.scStatistics.setChecked(false);
                binding.cbCreateOrder.setChecked(false);
                binding.cbLookOtherOrder.setChecked(false);
                binding.cbViewCustomer.setChecked(false);
                binding.cbEditCustomer.setChecked(false);
                binding.cbDeleteCustomer.setChecked(false);
                binding.cbDeleteDraft.setChecked(false);
                binding.cbEditOrder.setChecked(false);
                binding.cbOrderReceive.setChecked(false);
                binding.cbInvalidOrder.setChecked(false);

                binding.cbDelInventoryOrder.setChecked(false);

                binding.ivSmallReceiveAuthority.setSelected(false);
                binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);

                binding.cbProfit.setChecked(false);
                binding.cbUpdatePrice.setChecked(false);
                binding.cbIgnoreLimitPrice.setChecked(false);
                binding.cbMinusStock.setChecked(false);
                binding.cbUpdateOrderTime.setChecked(false);
                binding.cbMinimumOrderAmount.setChecked(false);
            } else {
                binding.scSale.setVisibility(View.VISIBLE);
                binding.llSale.setVisibility(View.VISIBLE);

                binding.scStatistics.setVisibility(View.VISIBLE);
                binding.scStatistics.setChecked(staff.role == 2 || staff.role == 3 ? true : defaultChecked);

                //没有事件标识且已选店铺时，重新设置权限
                if (TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(staff.storeIds)) {
                    updatePermissionViews();
                    updateCreateOrderViews();
                }
            }
        }
    }

    /**
     * 标记可直接退出并返回
     */
    public void exitPage() {
        // Set before onBackPressed so the back handling sees that exit is already confirmed.
        exitConfirmed = true;
        onBackPressed();
    }

    public void onCancelPressed() {
        dismissDialog();
    }

    public void onSaveSucceed() {
        dismissDialog();
        showToastResId(com.paifa.operator.R.string.save_succeed);
        // The result is set before leaving, so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        exitConfirmed = true;
        onBackPressed();
    }

    private boolean exitConfirmed = false;

    @Override
    protected AddStaffPresenter createPresenter() {
        return new AddStaffPresenter();
    }
}
