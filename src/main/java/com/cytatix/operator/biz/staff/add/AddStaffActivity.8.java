package com.cytatix.operator.biz.staff.add;

import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.databinding.ActivityAddStaffBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddStaffActivity extends AddStaffBaseActivity implements View.OnClickListener {

    @Inject
    BasicDataManager userManager;


    private Staff staff;

    protected boolean canSave = true;

    private boolean addMode = true;

    private long staffId;

    private boolean hasStockAuthority = false;


    private List<Warehouse> selectedWarehouses;
    private List<Store> selectedStores;

    private boolean crmEnabled = false;

    private List<ProductSetting.PriceType> priceTypes = new ArrayList<>();

    private boolean isCountryEnabled = false;

    /**
     * selectedWarehouses and selectedStores are created in onPreInit, so this must run after it. A
     * null staff closes the page instead of filling anything.
     */
    public void fillStaff(Staff staff) {
        if (staff == null) {
            exitPage();
            return;
        }

        List<Warehouse> ports = userManager.getPorts();
        List<Store> stores = userManager.getStoreList();
        this.staff = staff;

        // In add mode at most one warehouse and one store are preselected, and the staff's id and
        // name fields are overwritten with that single entry rather than appended.
        if (addMode) {
            if (!userManager.hasDepartmentFlag()) {
                // 默认选中第一个可用的仓库
                for (Warehouse warehouse : ports) {
                    // Only a warehouse with both bit 2 and bit 4 clear in warehouseStatus can be
                    // preselected. If none qualifies, nothing is selected and the staff fields are
                    // left unchanged.
                    if ((warehouse.warehouseStatus & 2) == 0 && (warehouse.warehouseStatus & 4) == 0) {
                        selectedWarehouses.add(warehouse);
                        this.staff.warehourseIds = String.valueOf(warehouse.warehouseId);
                        this.staff.warehourseNames = warehouse.warehouseName;
                        break;
                    }
                }
            }
            // This checks isDepartmentFlagSet, which is a different call from hasDepartmentFlag
            // above. When it is true, add mode ends here, no store is preselected and
            // staff.storeIds stays as it came in.
            if (userManager.isDepartmentFlagSet()) {
                return;
            }
            for (Store store : stores) {
                // Only stores with status 0 or 1 can be the default.
                if (store.storeStatus == 0 || store.storeStatus == 1) {
                    selectedStores.add(store);
                    this.staff.storeIds = String.valueOf(store.storeId);
                    this.staff.storeNames = store.storeName;
                    break;
                }
            }
        } else {
            if (!TextUtils.isEmpty(this.staff.warehourseIds)) {
                for (String s : this.staff.warehourseIds.split(",")) {
                    // Each comma-separated entry must be a decimal id, so "3,7" selects warehouses
                    // 3 and 7. An empty or non-numeric entry makes Long.parseLong throw
                    // NumberFormatException. An id with no matching port is skipped, and a
                    // repeated id adds the same warehouse twice.
                    long warehouseId = Long.parseLong(s);
                    for (Warehouse warehouse : ports) {
                        if (warehouseId == warehouse.warehouseId) {
                            selectedWarehouses.add(warehouse);
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(this.staff.storeIds)) {
                for (String s : this.staff.storeIds.split(",")) {
                    // Same parsing rule as the warehouse ids: every entry must parse as a long or
                    // this throws, and an id with no matching store is skipped.
                    long storeId = Long.parseLong(s);
                    for (Store store : stores) {
                        if (storeId == store.storeId) {
                            selectedStores.add(store);
                        }
                    }
                }
            }
            // The signature image is only loaded for an existing staff, never in add mode.
            loadSignatureImage();
        }
    }

    @Override
    protected ActivityAddStaffBinding createBinding() {
        return ActivityAddStaffBinding.inflate(getLayoutInflater());
    }

    public void setCorporation(Corporation corporation) {
        this.corporation = corporation;
    }

    private Corporation corporation;

    public void showCorporation(Corporation corporation) {
        this.corporation = corporation;
        // This repeats the PC import/export visibility rule from initData, but uses the
        // corporation passed in instead of the cached corporation info.
        if (corporation.corpVersion1 == 1 && (corporation.pcStatus == 1 || corporation.pcStatus == 2)) {
            binding.llPcImportAndExport.setVisibility(View.VISIBLE);
        } else {
            binding.llPcImportAndExport.setVisibility(View.GONE);
        }
        bindStaffInfo();
        updateRoleViews();
        // A new staff gets default permission views. An existing staff has its stored authority
        // applied instead.
        if (addMode) {
            updatePermissionViews();
        } else {
            applyStaffAuthority();
        }
        updateCreateOrderViews();
    }

    private boolean hasPriceTypes = false;
    private boolean accountEnabled = false;

    @Override
    protected void onPreInit() {
        selectedStores = new ArrayList<>();
        selectedWarehouses = new ArrayList<>();
        // A missing extra means add mode, and a missing staff_id becomes -1, which is still passed
        // to loadStaff in initData.
        addMode = getIntent().getBooleanExtra("addStaff", true);
        staffId = getIntent().getLongExtra("staff_id", -1);
        // Bit 1 of moduleFlag enables stock authority and bit 2 enables the account/pay-flow
        // views.
        hasStockAuthority = (userManager.getCorporationSetting3().moduleFlag & 1) != 0;
        accountEnabled = (userManager.getCorporationSetting3().moduleFlag & 2) != 0;
        //扫码付款
        hasPriceTypes = userManager.getCorporationConfig().isOpenScanPay();
        // 0x00080000 is bit 19 of the department flag. It gates both the CRM and field-route rows.
        crmEnabled = (userManager.getCorporationConfig().getDepartmentFlag() & 0x00080000) != 0;
        // isCountryEnabled is only switched on for a new staff. In edit mode it keeps its false
        // default.
        if (addMode) {
            isCountryEnabled = true;
        }

        List<ProductSetting.PriceType> priceTypeRealList = StoreDataUtils.getProductSettingRead().getPriceTypeRealList();
        // Only price types whose priceTypeStatus is true are kept. Their selection is reset to
        // false on the objects taken from the product setting, before any staff authority is
        // applied.
        for (int i = 0; i < priceTypeRealList.size(); i++) {
            ProductSetting.PriceType priceType = priceTypeRealList.get(i);
            if (priceType.priceTypeStatus) {
                priceType.setSelected(false);
                priceTypes.add(priceType);
            }
        }
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this,
                binding.setPhone.getCountryView(),
                binding.rlSignature,
                binding.sjRole,
                binding.llAddProduct,
                binding.llEditProduct,
                binding.llDelProduct,
                binding.llEditOrder,
                binding.llViewOrder,
                binding.llOrderReceive,
                binding.llViewCustomer,
                binding.llPrintSetting,
                binding.llCreateOrder,
                binding.ivNotice,
                binding.llCloudShow,
                binding.llConfirmStock,
                binding.llEditStock,
                binding.llCost,
                binding.ivCostHint,
                binding.llPayMoney,
                binding.llStaffWarehouse,
                binding.llUpdatePrice,
                binding.llMinusStock,
                binding.llTransfer,
                binding.ivStaffWarehouse,
                binding.ivStaffStore,
                binding.llStaffStore,
                binding.llEditCustomer,
                binding.llPayFlow,
                binding.llIncomeFlow,
                binding.llOrderStatistics,
                binding.llPrice,
                binding.llPcImportAndExport,
                binding.llProfit,
                binding.llSmallReceiveAuthority,
                binding.llAllFlow,
                binding.llEditFlow,
                binding.llInvalidFlow,
                binding.llInvalidOrder,
                binding.llDeleteCustomer,
                binding.ivRemarkHint,
                binding.llRemark,
                binding.llSalesCommissions,
                binding.llReturnOrderConfirm,
                binding.llReturnOrderCancel,
                binding.llOrderType,
                binding.llViewCustomerPhone,
                binding.llSum,
                binding.llFlow,
                binding.llRank,
                binding.llRankStore,
                binding.llRankProduct,
                binding.llRankCustomer,
                binding.llRankAchievement,
                binding.llMonitor,
                binding.llMonitorCustomerRemind,
                binding.llInventoryProfitAndLoss,
                binding.llOrderLoss,
                binding.llOrderDiscount,
                binding.llProductOutOfStock,
                binding.llProductBacklog,
                binding.llProductExpire,
                binding.llFieldRoute,
                binding.llJointMall,
                binding.llReimbursementToRemind,
                binding.llInventory,
                binding.llDelInventoryOrder,
                binding.llRefund,
                binding.llVisitorsPrice,
                binding.ivIgnoreLimitPrice,
                binding.llIgnoreLimitPrice,
                binding.ivIgnoreLimitPrice2,
                binding.llIgnoreLimitPrice2,
                binding.llDeleteDraft,
                binding.llUpdateOrderTime,
                binding.llMinimumOrderAmount,
                binding.llCrm,
                binding.llSwitchUpdatePriceType,
                binding.llStockIn,
                binding.llStockInDetailInvalid,
                binding.llStockInDetailDirect,
                binding.llStockOut,
                binding.llStockOutDetailDirect,
                binding.llStockDelivery,
                binding.llStockDeliveryDetailReview,
                binding.llTransferEdit,
                binding.llTransferInvalid,
                binding.llPriceType
        );
        // The right action-bar text is set to "save" in initData, but tapping it goes to
        // onRefreshRequest.
        binding.simpleTextActionBar.setRightOnClickListener(this::onRefreshRequest);

        binding.scSale.setOnCheckedChangeListener(this::onSaleSwitchChanged);
        binding.scReturn.setOnCheckedChangeListener(this::onReturnOrderChanged);
        binding.scStock.setOnCheckedChangeListener(this::onStockSwitchChanged);
        binding.scStatistics.setOnCheckedChangeListener(this::onStatisticsSwitchChanged);
        binding.scFund.setOnCheckedChangeListener(this::onFundSwitchChanged);
        binding.cbInventoryProfitAndLoss.setOnCheckedChangeListener(this::onInventoryProfitLossChanged);
        binding.cbOrderLoss.setOnCheckedChangeListener(this::onOrderLossChanged);
        binding.cbCost.setOnCheckedChangeListener(this::onCostChanged);
        binding.cbInventory.setOnCheckedChangeListener(this::onDelInventoryOrderChanged);
        binding.cbStockIn.setOnCheckedChangeListener(this::onStockInDetailChanged);
        binding.cbStockOut.setOnCheckedChangeListener(this::onStockOutDetailChanged);
        binding.cbStockDelivery.setOnCheckedChangeListener(this::onStockDeliveryDetailChanged);
        binding.cbPrice.setOnCheckedChangeListener(this::onPriceTypeAllChanged);
    }


    private boolean hasStatisticsAuthority = false;

    @Override
    protected void initData() {
        immersionBar.keyboardEnable(true).init();

        binding.simpleTextActionBar.setTitle(addMode ? R.string.add_staff : R.string.edit_staff);
        binding.simpleTextActionBar.setRightText(R.string.save, R.color.black);
        binding.tvViewOrderHint.setVisibility(userManager.isDepartmentFlagSet() ? View.VISIBLE : View.GONE);
        binding.tvStockDeliveryDetailReview.setVisibility(userManager.hasDepartmentFlag() ? View.VISIBLE : View.GONE);

        if (userManager.getCorporationInfo().getCorpVersion1() == 1 && (userManager.getCorporationInfo().getPcStatus() == 1
                || userManager.getCorporationInfo().getPcStatus() == 2)) {
            binding.llPcImportAndExport.setVisibility(View.VISIBLE);
        } else {
            binding.llPcImportAndExport.setVisibility(View.GONE);
        }

        // Name, email, phone and account input are each capped at 40 characters.
        EditTextUtils.limitInputLength(binding.etName, 40);
        EditTextUtils.limitInputLength(binding.setEmail.getEditText(), 40);
        EditTextUtils.limitInputLength(binding.setPhone.getEditText(), 40);
        EditTextUtils.limitInputLength(binding.setAccount.getEditText(), 40);

        // The role defaults to 4 when the extra is missing. Only role 1 refreshes the role views
        // here, and showCorporation refreshes them again later.
        int role = getIntent().getIntExtra("staff_role", 4);
        if (role == 1) {
            updateRoleViews();
        }

        binding.llPayFlow.setVisibility(accountEnabled ? View.VISIBLE : View.GONE);

        //门店排名
        binding.llRankStore.setVisibility(userManager.isDepartmentFlagSet() ? View.VISIBLE : View.GONE);
        binding.llIgnoreLimitPrice.setVisibility(BasicDataManager.getOrderSetting().limitedPrice ? View.VISIBLE : View.GONE);
        //销售提成
        boolean hasProductList = (userManager.getProductConfig().getProductFlag() & (1 << 19)) != 0;
        binding.llSalesCommissions.setVisibility(hasProductList ? View.VISIBLE : View.GONE);

        //没有云端时不显示访客价
        if (!userManager.getCorporation3().isHasCloud()) {
            binding.llVisitorsPrice.setVisibility(View.GONE);
        }
        // The transfer row is shown only when the department flag is present and there are
        // multiple staff members.
        if (!userManager.hasDepartmentFlag() || !userManager.hasMultipleStaffs()) {
            binding.llTransfer.setVisibility(View.GONE);
        }
        // The joint-mall row is always hidden, whatever the settings.
        binding.llJointMall.setVisibility(View.GONE);

        // CRM
        binding.llCrm.setVisibility(crmEnabled ? View.VISIBLE : View.GONE);
        binding.llFieldRoute.setVisibility(crmEnabled ? View.VISIBLE : View.GONE);

        adjustHintSize();
        initBossPermissionList();
        presenter.loadStaff(staffId);
    }


    /**
     * 已经确认退出了的
     */
    private boolean exitConfirmed = false;

    @Override
    public void onBackPressed() {
        // Back works in two steps. The first press only opens the confirm dialog. The right button
        // sets exitConfirmed and calls onBackPressed again, which then takes the else branch. The
        // left button leaves the flag false, so the page stays open.
        if (!exitConfirmed) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(getString(addMode ? R.string.cancel_add_staff : R.string.exit_hint))
                    .create(this);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick(View v) {

                }

                @Override
                public void onRightClick(View v) {
                    AddStaffActivity.this.exitConfirmed = true;
                    AddStaffActivity.this.onBackPressed();
                }
            });
            dialog.show();
        } else {
            // The stock store cache is cleared only on a confirmed exit, before the activity
            // finishes.
            DIProvider.getStockManager().getStockStore().clearCache();
            super.onBackPressed();
        }
    }

}
