/*
 * Shows and edits the corporation's warehouse settings: module switches, stock-order and
 * available-stock flags, scan modes, and links to sub-screens. The presenter loads a
 * CorporationSetting and passes it to showCorpSetting, which caches it in corpSetting and redraws
 * every control while the listeners are detached. Each user change builds a ModuleSettingReq from
 * that cached copy by setting or clearing one bit, then hands it to the presenter. Sub-screens are
 * opened for a result, and RESULT_OK triggers a reload. productSetting must be set by
 * updateOutWarehouseWay before showCorpSetting runs, which initData ensures by calling it before
 * loadSettings.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.more.setting.outwarehouseway.OutWarehouseWayActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity;
import com.cytatix.operator.databinding.ActivityWarehouseSettingBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.utils.RoleUtil;
import com.paifa.operator.R;

import app.model.Selectable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WarehouseSettingActivity extends HiltWarehouseSettingActivity implements View.OnClickListener {
    /**
     * Read once in onPreInit; when false, initData hides the content and showCorpSetting hides the
     * rows reserved for ultimate accounts.
     */
    private boolean isUltimate;
    private ProductSetting productSetting;
    @Inject
    WarehouseSettingPresenter warehousePresenter;
    private Activity activity;

    /**
     * Refilled with four cost options on each showCorpSetting; costCalculationType minus one
     * indexes into it.
     */
    private List<Selectable> costWayOptions;
    @Inject
    UserSession shopManager;

    /**
     * Last setting passed to showCorpSetting; every request builder starts from its flags, so it
     * must be non-null before any listener fires.
     */
    private CorporationSetting corpSetting;

    @Inject
    AppManager accountManager;

    @Inject
    ModuleFlagChecker flagHelper;

    @Override
    protected ActivityWarehouseSettingBinding createBinding() {
        return ActivityWarehouseSettingBinding.inflate(getLayoutInflater());
    }

    /**
     * Bit 0x40 of productFlag picks the label; when it is set, the distribution row is hidden,
     * otherwise the row follows the entering-logistics switch.
     */
    public void updateOutWarehouseWay(ProductSetting productSetting) {
        this.productSetting = productSetting;
        if ((productSetting.productFlag & 0x40L) != 0) {
            binding.sjiOutWarehouseWay.setSettingText(R.string.fast_manger_stock);
            binding.tvOutWarehouseWay.setText(R.string.fast_manger_stock);
            binding.clDistribution.setVisibility(View.GONE);

        } else {
            binding.sjiOutWarehouseWay.setSettingText(R.string.detail_manger_stock);
            binding.tvOutWarehouseWay.setText(R.string.detail_manger_stock);
            binding.clDistribution.setVisibility(binding.scEnteringLogistics.isChecked() ? View.VISIBLE : View.GONE);
        }

    }

    //region UI事件绑定
    private void bindCheckListeners(boolean isRemove) {
        // 快捷入库
        binding.scFastInStock.setOnCheckedChangeListener(isRemove ? null : this::onStockOrderFlagChanged);

        // 可用库存
        binding.scAvailableStock.setOnCheckedChangeListener(isRemove ? null : this::onAvailableStockChanged);

        // 模式
        bindModuleSwitch(binding.scMaster, 1, 1, isRemove);
        // 供应商管理
        bindModuleSwitch(binding.scSupplierManagement, 2, 2, isRemove);

        // 入仓物流
        bindModuleSwitch(binding.scEnteringLogistics, 4, 5, isRemove);

        // 配货
        bindModuleSwitch(binding.scDistribution, 512, 11, isRemove);

        // 不可发货
        bindModuleSwitch(binding.scCannotSend, 8, 6, isRemove);

        // 不参与分仓异动
        bindModuleSwitch(binding.scExcludeStock, 16, 7, isRemove);

        // 补货参考
        bindModuleSwitch(binding.scReplenishmentReference, 256, 8, isRemove);

        // Each call passes the module bit first and a small identifier second; for example,
        // scRemindReplenishment toggles bit 64 and reports 9 to the presenter.
        bindModuleSwitch(binding.scRemindReplenishment, 64, 9, isRemove);
        bindModuleSwitch(binding.scFreebie, 128, 10, isRemove);
    }

    /**
     * Right button of showMessageDialog: reloads so the switches match the stored settings again.
     */
    private void reloadOnConfirm(Dialog dialog) {
        presenter.loadSettings();
    }

    /**
     * Right button of showCloseWarehouseDialog: sends the prepared request, with true as the
     * second argument.
     */
    private void saveModuleAndConfirm(ModuleSettingReq moduleReq, Dialog dialog) {
        presenter.saveModuleSetting(moduleReq, true);
    }

    /**
     * Left button of showCloseWarehouseDialog: reloads the settings instead of saving the request.
     */
    private void reloadOnCancel(Dialog dialog) {
        presenter.loadSettings();
    }

    private void onReturnClicked(View v) {
        StatisticsUtils.onEvent("Set_Warehouse_Return");
        // Uses the activity field, which onPreInit sets to this.
        activity.finish();
    }

    private void onLockDraftClicked(View v) {
        // The row receives the click, not the checkbox, so the new value is the negation of the
        // checkbox's state. With availableStockFlag 5 and the box checked, bit 4 is cleared and
        // the request carries 1.
        ModuleSettingReq req = buildAvailableStockReq(4, !binding.cbLockDraft.isChecked());
        presenter.updateAvailableStockFlag(req, 4);
    }

    private void onLockUnShippedClicked(View v) {
        // Same as the draft row but for bit 2; with flag 3 and the box checked, the request
        // carries 1.
        ModuleSettingReq req = buildAvailableStockReq(2, !binding.cbLockUnShipped.isChecked());
        presenter.updateAvailableStockFlag(req, 4);
    }

    private void onStockOrderFlagChanged(CompoundButton buttonView, boolean isChecked) {
        // Works on a serialized copy, so the compound |= and &= below leave the cached corpSetting
        // untouched.
        CorporationSetting cloneSetting = (CorporationSetting) SerializeUtils.copyObject(corpSetting);
        // True only when the switch disagrees with stored bit 0x40 (checked while clear, or
        // unchecked while set), so a state that already matches sends nothing.
        if (isChecked == ((cloneSetting.stockOrderFlag & 0x40L) == 0)) {
            ModuleSettingReq req = new ModuleSettingReq();
            if (isChecked) {
                req.stockOrderFlag = cloneSetting.stockOrderFlag |= 0x40L;
            } else {
                req.stockOrderFlag = cloneSetting.stockOrderFlag &= ~0x40L;
            }
            presenter.saveModuleSetting(req, false);
        }
    }

    private void onAvailableStockChanged(CompoundButton buttonView, boolean isChecked) {
        // Sets or clears bit 1 of availableStockFlag and passes 3 with it to the presenter.
        ModuleSettingReq req = buildAvailableStockReq(1, isChecked);
        presenter.updateAvailableStockFlag(req, 3);
    }

    private void onScanEffectSelected(int position, ListSelectBean item) {
        // The list position is passed to the presenter with the cached setting; positions 0, 1 and
        // 2 match the stockOrderScan values tested in showCorpSetting.
        presenter.saveStockOrderScan(corpSetting, position);
    }

    private void onInventoryScanResult(int code, Intent data) {
        // Only RESULT_OK, which InventoryScanTypeActivity sets after a successful save, triggers a
        // reload; leaving that screen unchanged sets no result.
        if (code == RESULT_OK) {
            presenter.loadSettings();
        }
    }

    private void onOutWarehouseWayResult(int code, Intent data) {
        // Reloads the product setting, because the out-warehouse label depends on productFlag
        // rather than on the corporation setting.
        if (code == RESULT_OK) {
            presenter.loadProductSetting();
        }
    }

    private void onCostSettingResult(int code, Intent data) {
        if (code == RESULT_OK) {
            presenter.loadSettings();
        }
    }
    //endregion

    //region UI事件绑定-拆分
    private void onModuleSwitchChanged(int modelFlag, int cmd, CompoundButton buttonView, boolean isChecked) {
        // 关闭配货前先确认
        if (modelFlag == 11 && !isChecked) {
            // bindModuleSwitch hands the ints over swapped, so here modelFlag holds the identifier
            // (11 for distribution) and cmd holds the bit (512). Turning distribution off returns
            // without saving and leaves the choice to the dialog.
            showCloseHintDialog(R.string.close_hint_title, R.string.close_distribution_hint, cmd, isChecked, modelFlag);
            return;
        }
        // Every other switch, and distribution being turned on, saves at once.
        saveModuleFlag(cmd, isChecked, modelFlag);
    }

    /**
     * Left button of the distribution dialog: redraws from the unchanged cached setting, which
     * turns the switch back on.
     */
    private void refreshSettingOnConfirm(Dialog dialog) {
        showCorpSetting(this.corpSetting);
    }

    /**
     * Right (affirm) button of the distribution dialog: saves the switch-off after all.
     */
    private void applyModuleFlagOnCancel(int cmd, boolean isChecked, int modelFlag, Dialog dialog) {
        saveModuleFlag(cmd, isChecked, modelFlag);
    }

    private void saveModuleFlag(int cmd, boolean isChecked, int modelFlag) {
        // The request starts from corpSetting's loaded bits, so only the given bit differs from
        // what was loaded.
        ModuleSettingReq moduleReq = buildModuleReq(cmd, isChecked);
        presenter.updateModuleFlag(moduleReq, this.corpSetting, modelFlag);

    }
    //endregion

    //region 辅助方法
    private ModuleSettingReq buildModuleReq(int cmd, boolean isChecked) {
        int currentModuleFlag = this.corpSetting.moduleFlag;
        // Example: moduleFlag 5 with cmd 512 checked gives 517; unchecked from 517 gives 5. All
        // other bits stay as loaded.
        int newModuleFlag = isChecked ? (currentModuleFlag | cmd) : (currentModuleFlag & ~cmd);

        ModuleSettingReq req = new ModuleSettingReq();
        req.moduleFlag = newModuleFlag;
        return req;

    }

    private ModuleSettingReq buildAvailableStockReq(int cmd, boolean isChecked) {
        int currentAvailableStockFlag = corpSetting.availableStockFlag;
        // Example: flag 1 with cmd 2 checked gives 3; cmd 1 unchecked from 3 gives 2.
        int newAvailableStockFlag = isChecked ? (currentAvailableStockFlag | cmd) : (currentAvailableStockFlag & ~cmd);

        ModuleSettingReq req = new ModuleSettingReq();
        req.availableStockFlag = newAvailableStockFlag;
        return req;
    }

    /**
     * The lambda passes cmd before modelFlag into onModuleSwitchChanged, whose parameters run in
     * the opposite order, so the two names trade roles there.
     */
    private void bindModuleSwitch(CompoundButton compoundButton, int modelFlag, int cmd, boolean isRemove) {
        if (isRemove) {
            compoundButton.setOnCheckedChangeListener(null);
        } else {
            compoundButton.setOnCheckedChangeListener((buttonView, isChecked) ->
                    WarehouseSettingActivity.this.onModuleSwitchChanged(cmd, modelFlag, buttonView, isChecked));
        }
    }

    /**
     * The left button redraws from corpSetting and undoes the switch; the right one, labeled
     * affirm, saves it.
     */
    private void showCloseHintDialog(int titleResId, int messageResId, int cmd, boolean isChecked, int modelFlag) {
        ChooseDialog.createBuilder(this)
                .setTitleRes(titleResId)
                .setMessageRes(messageResId)
                .setRightText(getString(R.string.affirm))
                .setLeftListener(this::refreshSettingOnConfirm)
                .setRightListener(dismissDialog -> WarehouseSettingActivity.this.applyModuleFlagOnCancel(cmd, isChecked, modelFlag, dismissDialog))
                .buildAndShow();
    }
    //endregion

    public void showMessageDialog(String message) {
        // Single-button notice that cannot be cancelled; dismissing it reloads the settings.
        ChooseDialog.createBuilder(this)
                .setTitle(message)
                .hideLeftButton()
                .setRightListener(this::reloadOnConfirm)
                .setRightText(getString(R.string.iknow))
                .setCancelable(false)
                .buildAndShow();
    }

    /**
     * For the title, cmd 2 picks the supplier-management hint, and any other cmd picks the
     * warehouse or cloud-warehouse hint depending on isUltimate. The request is sent only from the
     * right button.
     */
    public void showCloseWarehouseDialog(ModuleSettingReq req, int cmd) {
        ChooseDialog.createBuilder(this)
                .setTitleRes(cmd == 2 ?
                        R.string.supplier_management_close_hint :
                        isUltimate ?
                                R.string.warehouse_close_hint : R.string.cloud_warehouse_close_hint)
                .setRightListener(dismissDialog -> WarehouseSettingActivity.this.saveModuleAndConfirm(req, dismissDialog))
                .setLeftListener(this::reloadOnCancel)
                .setCancelable(false)
                .buildAndShow();


    }

    public void showCorpSetting(CorporationSetting corporationSetting) {
        // corpSetting is assigned before the null check, so a null load also clears the cached
        // copy before the screen closes with an error toast.
        this.corpSetting = corporationSetting;
        if (corporationSetting == null) {
            onBackPressed();
            showToastResId(R.string.corp_setting_load_error);
            return;
        }
        binding.llContent.setVisibility(View.VISIBLE);

        //显示设置前解绑监听
        bindCheckListeners(true);

        // The listeners are detached just above, so the setChecked calls below never loop back
        // into save requests.
        boolean onWarehouse = flagHelper.isModule1EnabledFor(this.corpSetting);
        boolean isSupplierManagement = flagHelper.isModule2EnabledFor(this.corpSetting);
        binding.scMaster.setChecked(onWarehouse);
        binding.llMaster.setVisibility(onWarehouse ? View.VISIBLE : View.GONE);
        binding.scSupplierManagement.setChecked(isSupplierManagement);
        binding.scEnteringLogistics.setChecked(flagHelper.isModule4EnabledFor(this.corpSetting));
        // Reads productSetting, which must already be set: distribution shows only with entering
        // logistics on and productFlag bit 0x40 clear.
        binding.clDistribution.setVisibility(binding.scEnteringLogistics.isChecked() && (productSetting.productFlag & 0x40L) == 0 ? View.VISIBLE : View.GONE);
        binding.scDistribution.setChecked(flagHelper.isModule512EnabledFor(this.corpSetting));

        // The cost row follows supplier management here but is hidden again below for non-ultimate
        // accounts and common users.
        binding.sjiCalculateCostWay.setVisibility(isSupplierManagement ? View.VISIBLE : View.GONE);

        // 快捷入库
        binding.scFastInStock.setChecked(flagHelper.isStockOrderEnabled(this.corpSetting));

        // 可用库存
        boolean availableStock1 = flagHelper.isAvailableStock1Enabled();
        binding.scAvailableStock.setChecked(availableStock1);
        // The two lock rows and the divider are shown only while the available-stock switch is on.
        binding.llLockUnShipped.setVisibility(availableStock1 ? View.VISIBLE : View.GONE);
        binding.llLockDraft.setVisibility(availableStock1 ? View.VISIBLE : View.GONE);
        binding.line.setVisibility(availableStock1 ? View.VISIBLE : View.GONE);
        binding.cbLockUnShipped.setChecked(flagHelper.isAvailableStock2Enabled());
        binding.cbLockDraft.setChecked(flagHelper.isAvailableStock4Enabled());

        // Cleared because showCorpSetting runs on every reload; without the clear the list would
        // grow by four each time.
        costWayOptions.clear();
        costWayOptions.add(new ListSelectBean(getString(R.string.cost_product_fixed), false));
        costWayOptions.add(new ListSelectBean(getString(R.string.cost_moving_weighted_average), false));
        costWayOptions.add(new ListSelectBean(getString(R.string.cost_new_put_in_storage), false));
        costWayOptions.add(new ListSelectBean(getString(R.string.cost_volume), false));
        // costCalculationType is expected to be 1 to 4; for example, 2 selects the second entry,
        // cost_moving_weighted_average.
        binding.sjiCalculateCostWay.setSettingText(costWayOptions.get(corporationSetting.costCalculationType - 1).getTitle());

        boolean unSale = flagHelper.isModule8EnabledFor(this.corpSetting);
        binding.scCannotSend.setVisibility(onWarehouse ? View.VISIBLE : View.GONE);
        binding.scCannotSend.setChecked(unSale);

        binding.scExcludeStock.setChecked(flagHelper.isModule16EnabledFor(this.corpSetting));
        binding.scExcludeStock.setVisibility(onWarehouse ? View.VISIBLE : View.GONE);

        // stockOrderScan values 0 and 1 get their own labels; any other value shows add_up.
        binding.sjScanType.setSettingText(corpSetting.stockOrderScan == 0 ?
                R.string.add_to_stock_cart : corpSetting.stockOrderScan == 1 ? R.string.open_order_placing : R.string.add_up);

        // Shown only when module 1 is on, departmentFlag bit 0x20000 is set and the common
        // authority check passes.
        binding.sjInventoryScanType.setVisibility(onWarehouse && (corpSetting.departmentFlag & 0x20000L) != 0
                && AuthorityChecker.hasCommonAuthority(131072L) ? View.VISIBLE : View.GONE);
        // Any inventoryScan other than 0 shows open_inventory_detail.
        binding.sjInventoryScanType.setSettingText(getString(corpSetting.inventoryScan == 0 ? R.string.direct_add : R.string.open_inventory_detail));

        binding.scRemindReplenishment.setChecked(flagHelper.isModule64Enabled());
        binding.scFreebie.setChecked(flagHelper.isModule128EnabledFor(this.corpSetting));
        binding.scReplenishmentReference.setChecked(flagHelper.isModule256EnabledFor(this.corpSetting));


        // Runs before the listeners are reattached; like the common-user block below, it only
        // hides rows and never shows them.
        if (!isUltimate) {
            binding.scFastInStock.setVisibility(View.GONE);
            binding.sjiOutWarehouseWay.setVisibility(View.GONE);
            binding.scSupplierManagement.setVisibility(View.GONE);
            binding.llOther.setVisibility(View.GONE);
            binding.tvSupplierManagementHint.setVisibility(View.GONE);
            binding.sjiCalculateCostWay.setVisibility(View.GONE);
        }

        //显示完毕绑定监听
        bindCheckListeners(false);

        // Applied last, so it overrides visibility set earlier, including the inventory scan row.
        if (RoleUtil.isCommonUser()) {
            binding.scMaster.setVisibility(View.GONE);
            binding.tvStockHint.setVisibility(View.GONE);
            binding.scFastInStock.setVisibility(View.GONE);
            binding.scSupplierManagement.setVisibility(View.GONE);
            binding.tvSupplierManagementHint.setVisibility(View.GONE);
            binding.sjiCalculateCostWay.setVisibility(View.GONE);
            binding.sjInventoryScanType.setVisibility(View.GONE);
            binding.scEnteringLogistics.setVisibility(View.GONE);
        }
    }

    public void goBack() {
        this.onBackPressed();
    }

    /**
     * Shows the toast, then moves on through DataLoadingActivity's main-activity start.
     */
    public void onSaveSucceeded() {
        showToastResId(R.string.save_succeed);

        DataLoadingActivity.startMainActivity(this);
    }

    //region 生命周期
    @Override
    public void onPreInit() {
        // Must run before initData and showCorpSetting, which read isUltimate and costWayOptions.
        activity = this;
        costWayOptions = new ArrayList<>();
        isUltimate = accountManager.getSyncManager().getCorpRead().isUltimate();
    }

    @Override
    public void onPostInit() {
        // Clicks on these four rows go to onClick.
        setClickListeners(this, binding.sjiOutWarehouseWay, binding.sjiCalculateCostWay, binding.sjScanType,
                binding.sjInventoryScanType);

        binding.topBar.setOnClickListener(this::onReturnClicked);
        binding.llLockDraft.setOnClickListener(this::onLockDraftClicked);
        binding.llLockUnShipped.setOnClickListener(this::onLockUnShippedClicked);
    }

    @Override
    protected WarehouseSettingPresenter createPresenter() {
        return warehousePresenter;
    }

    @Override
    public void initData() {
        // Non-ultimate accounts see the hint text and no content; showCorpSetting makes llContent
        // visible again once a setting loads.
        if (!isUltimate) {
            binding.sjiCalculateCostWay.setVisibility(View.GONE);
            binding.sjiOutWarehouseWay.setVisibility(View.GONE);
            binding.tvStockHint.setText(getString(R.string.cloud_warehouse_master_switch_tip));
            binding.llContent.setVisibility(View.GONE);
        } else {
            binding.sjiCalculateCostWay.setVisibility(View.VISIBLE);
            // The out-warehouse row also needs departmentFlag bit 8.
            if ((accountManager.getSyncManager().getCorporationSetting().departmentFlag & 8L) != 0) {
                binding.sjiOutWarehouseWay.setVisibility(View.VISIBLE);
            } else {
                binding.sjiOutWarehouseWay.setVisibility(View.GONE);
            }
        }
        // Called before loadSettings so productSetting is ready when showCorpSetting reads
        // productFlag.
        updateOutWarehouseWay(accountManager.getSyncManager().getProductSettingCopy());
        presenter.loadSettings();
    }

    //endregion

    public void refreshSetting() {
        // Redraws from the cached setting, undoing any switch change that was not saved.
        showCorpSetting(this.corpSetting);
    }

    public void setOneKeyStorage(boolean result) {
        StatisticsUtils.onEvent("Set_Warehouse_OnekeystorageMod");
        // The boolean is passed straight through to the presenter's corporation-setting load.
        presenter.loadCorporationSetting(result);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sj_scan_type:
                // Built fresh on each click so the check mark follows the current stockOrderScan.
                List<ListSelectBean> scanTypeList = new ArrayList<>();
                scanTypeList.add(new ListSelectBean(getString(R.string.add_to_stock_cart), corpSetting.stockOrderScan == 0));
                scanTypeList.add(new ListSelectBean(getString(R.string.open_order_placing), corpSetting.stockOrderScan == 1));
                scanTypeList.add(new ListSelectBean(getString(R.string.add_up), corpSetting.stockOrderScan == 2));
                BottomListDialog bottomListDialog = new BottomListDialog<>(activity, scanTypeList,
                        getString(R.string.stock_scan_effect), R.style.BottomDialog);
                bottomListDialog.setOnItemSelectedListener((position, item) ->
                        onScanEffectSelected(position, (ListSelectBean) item)
                );
                bottomListDialog.show();
                break;
            case R.id.sji_out_warehouse_way:
                StatisticsUtils.onEvent("Set_Warehouse_OutboundwayClick");
                ActivityLauncher.forActivity(activity).startActivityForResult(
                        new Intent(activity, OutWarehouseWayActivity.class),
                        this::onOutWarehouseWayResult
                );
                break;
            case R.id.sj_inventory_scan_type:
                ActivityLauncher.forSupportActivity(this).startActivityForResult(
                        new Intent(this, InventoryScanTypeActivity.class),
                        this::onInventoryScanResult
                );
                break;
            case R.id.sji_calculate_cost_way:
                StatisticsUtils.onEvent("Set_Warehouse_CostcalClick");
                ActivityLauncher.forSupportActivity(this).startActivityForResult(
                        CostSettingActivity.createIntent(this),
                        this::onCostSettingResult
                );
                break;
        }
    }
}
