/*
 * Shows the product settings screen. Each switch or check box stands for one bit of the setting's
 * productFlag or productFlagExtend, or for the status of its first attribute. initData first shows
 * the local setting from accountManager, then asks the presenter to load a fresh one. Every public
 * entry point (updateSetting, refresh, checkRequiredFlag, onErrorCode) ends in bindSetting, which
 * stores the setting and sets each control from it. User changes go through updateFlagIfChanged,
 * which returns a changed copy or null. The copy goes to a presenter method, and the held
 * productSetting is replaced only when a later bindSetting call arrives.
 */
package com.cytatix.operator.biz.more.setting.productsetting;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.more.setting.category.ProductCategoryActivity;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecificationListActivity;
import com.cytatix.operator.databinding.ActivityGoodsConfigBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.FlagUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductSettingActivity extends HiltProductSettingActivityBase implements View.OnClickListener {

    /**
     * The setting last bound to the screen and the state every hasFlag and hasFlagExtend check
     * reads. Only bindSetting assigns it, so a toggle the presenter never confirms leaves it
     * unchanged.
     */
    private ProductSetting productSetting;

    @Inject
    ProductSettingPresenter injectedPresenter;

    @Inject
    BasicDataManager accountManager;

    @Override
    protected ActivityGoodsConfigBinding createBinding() {
        return ActivityGoodsConfigBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPostInit() {
        // The two batch row containers are registered here so that tapping anywhere on a row flips
        // its check box in onClick.
        setClickListeners(this, binding.sjiUserDefinedAttribute, binding.sjiProductCategory, binding.sjiProductSpec, binding.sjiDefaultUnitRule, binding.ivQuestion,
            binding.llBatchDate, binding.llBatchNumber, binding.ivSpecialOfferQuestion, binding.sjiSameBarcodeProduct);

        // Checked-change listeners also fire when bindSetting calls setChecked. Each handler
        // therefore compares the new state with productSetting and does nothing when they already
        // match.
        binding.scGoodsNumber.setOnCheckedChangeListener((buttonView, isChecked) -> onAttrStatusChanged(buttonView, isChecked));
        binding.topBar.setOnClickListener(v -> onBackClicked(v));
        binding.scMultipleUnit.setOnCheckedChangeListener((buttonView, isChecked) -> onMultipleUnitChanged(buttonView, isChecked));
        binding.scCheckProductName.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckProductNameChanged(buttonView, isChecked));
        // Auto sync uses a click listener, so only a user tap triggers a save. It reads the switch
        // state after the tap has toggled it.
        binding.scAutoSync.setOnClickListener(v -> onAutoSyncClick(v));
        binding.scCombo.setOnCheckedChangeListener((buttonView, isChecked) -> onComboChanged(buttonView, isChecked));
        binding.scAuxiliaryUnit.setOnCheckedChangeListener((buttonView, isChecked) -> onAuxiliaryUnitChanged(buttonView, isChecked));
        binding.scSpecialOffer.setOnCheckedChangeListener((buttonView, isChecked) -> onSpecialOfferChanged(buttonView, isChecked));
        binding.scExpirationDate.setOnCheckedChangeListener((buttonView, isChecked) -> onExpirationDateChanged(buttonView, isChecked));
        binding.scBatchManagement.setOnCheckedChangeListener((buttonView, isChecked) -> onBatchManagementChanged(buttonView, isChecked));
        binding.scSameNo.setOnCheckedChangeListener((buttonView, isChecked) -> onSameNoChanged(buttonView, isChecked));
        binding.scSameBarcode.setOnCheckedChangeListener((buttonView, isChecked) -> onSameBarcodeChanged(buttonView, isChecked));
        binding.scSalesCommissions.setOnCheckedChangeListener((buttonView, isChecked) -> onSalesCommissionsChanged(buttonView, isChecked));
        binding.scMinPurchaseMultiple.setOnCheckedChangeListener((buttonView, isChecked) -> onMinPurchaseChanged(buttonView, isChecked));
        binding.cbBatchNumber.setOnCheckedChangeListener((buttonView, isChecked) -> onBatchNumberChanged(buttonView, isChecked));
        binding.cbBatchDate.setOnCheckedChangeListener((buttonView, isChecked) -> onBatchDateChanged(buttonView, isChecked));
    }

    @Override
    protected void initData() {
        // The category entry is made invisible, not removed, when product authority 2L is missing.
        AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE, 2L, binding.sjiProductCategory);
        // 判断有商品权限及部门标记
        if (AuthorityChecker.hasProductAuthority(2L) && (0L != (accountManager.getCorporationSetting().departmentFlag & 0x0000000000000004L))) {
            binding.sjiProductSpec.setVisibility(View.VISIBLE);
        } else {
            binding.sjiProductSpec.setVisibility(View.GONE);
        }
        // The combo switch appears only when bit 0x4000 of the department flag is set.
        binding.scCombo.setVisibility((accountManager.getCorpSettingRead().getDepartmentFlag() & 0x0000000000004000L) != 0L ? View.VISIBLE : View.GONE);
        binding.llAutoSync.setVisibility(accountManager.getCorporation().corpTag == 2 ? View.VISIBLE : View.GONE);
        // Each row below is shown only when FlagUtils.isProductSettingSet reports the given bit.
        // Hidden rows are still bound in bindSetting.
        binding.llBatchManager.setVisibility(FlagUtils.isProductSettingSet(524288) ? View.VISIBLE : View.GONE);
        binding.llSalesCommissions.setVisibility(FlagUtils.isProductSettingSet(8388608) ? View.VISIBLE : View.GONE);
        binding.scExpirationDate.setVisibility(FlagUtils.isProductSettingSet(262144) ? View.VISIBLE : View.GONE);
        binding.llAuxiliaryUnit.setVisibility(FlagUtils.isProductSettingSet(8) ? View.VISIBLE : View.GONE);

        // Binding the local setting first fills the screen before the load finishes. If that
        // setting is null or has no attributes, bindSetting shows a toast and leaves the screen
        // instead.
        bindSetting(accountManager.getProductSettingCopy());
        presenter.loadProductSetting();
    }

    @Override
    protected ProductSettingPresenter createPresenter() {
        return injectedPresenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sji_product_category: //商品分类
                StatisticsUtils.onEvent("Set_ProductManagement_ClassifyClick");
                startActivity(new Intent(this, ProductCategoryActivity.class));
                break;
            case R.id.sji_product_spec: //多规格设置
                StatisticsUtils.onEvent("Set_ProductManagement_MultiSpeClick");
                startActivity(new Intent(this, SpecificationListActivity.class)
                    .putExtra("spec", 30));
                break;
            case R.id.sji_default_unit_rule: // 默认单位换算规则
                UnitRuleActivity.start(this);
                break;
            case R.id.iv_question:
                showAuxiliaryUnitTip(); // 显示辅助单位说明
                break;
            case R.id.iv_special_offer_question:
                showSpecialOfferTip(); // 显示特价说明
                break;
            case R.id.sji_user_defined_attribute:
                // The result callback ignores the result code, so the setting is reloaded however
                // the attribute screen closes.
                ActivityLauncher.forSupportActivity(this).startActivityForResult(ProductAttrSettingActivity.getStartIntent(this),
                    (resultCode, data) -> ProductSettingActivity.this.onAttrResult(resultCode, data)
                );
                break;
            case R.id.ll_batch_number:
                binding.cbBatchNumber.setChecked(!binding.cbBatchNumber.isChecked());
                break;
            case R.id.ll_batch_date:
                binding.cbBatchDate.setChecked(!binding.cbBatchDate.isChecked());
                break;
            case R.id.sji_same_barcode_product: {
                List<ListSelectBean> selectBeans = new ArrayList<>();

                // Three options are derived from two extend bits, and bit 2 takes precedence over
                // bit 1. With extend 3 both flags are true, but the second item is unmarked
                // because of && !toRemind3, so only the third is marked. With extend 0 only the
                // first is marked.
                boolean toRemind3 = hasFlagExtend(2);
                boolean toRemind2 = hasFlagExtend(1);
                boolean toRemind1 = !toRemind2 && !toRemind3;
                selectBeans.add(new ListSelectBean(getString(R.string.save_same_barcode_to_remind1), toRemind1));
                selectBeans.add(new ListSelectBean(getString(R.string.save_same_barcode_to_remind2), toRemind2 && !toRemind3));
                selectBeans.add(new ListSelectBean(getString(R.string.save_same_barcode_to_remind3), toRemind3));

                BottomListDialog<ListSelectBean> dialog = new BottomListDialog<>(hostActivity, selectBeans, getString(R.string.same_barcode_product), R.style.BottomDialog);
                // The listener passes the item untyped, so it is cast back to ListSelectBean.
                dialog.setOnItemSelectedListener((index, selectedItem) -> onSelectedProductTypesClick(index, (ListSelectBean) selectedItem));
                dialog.show();
                break;
            }
            default:
                break;
        }
    }

    private void onAttrStatusChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the first attribute is tied to this switch. Equal states mean the call came from
        // bindSetting, so nothing is saved.
        if (isChecked != productSetting.attrList.get(0).attrStatus) {
            // The change is made on the object returned by SerializeUtils.copyObject, and that
            // object is what gets saved.
            ProductSetting newSetting = SerializeUtils.copyObject(productSetting);
            newSetting.attrList.get(0).attrStatus = isChecked;
            presenter.saveAttrsAndReload(newSetting, "Set_ProductManagement_ID");
        }
    }

    /**
     * Rebinding the held setting puts every control back to the last confirmed state.
     */
    public void refresh() {
        bindSetting(productSetting);
    }

    public void updateSetting(ProductSetting productSetting) {
        bindSetting(productSetting);
    }

    public void goBack() {
        onBackPressed();
    }

    /**
     * 检查开启商品标记
     */
    public void checkRequiredFlag(int resultCode, ProductSetting productSetting) {
        // Result code 1 checks the batch management bit (32768) and code 2 checks the auxiliary
        // unit bit (8192). If the saved setting has that bit cleared, a non-cancelable dialog asks
        // the user to open the data loading screen. The setting is bound in every case, including
        // unknown codes.
        switch (resultCode) {
            case 1:
                if (!FlagUtils.hasFlag(productSetting.productFlag, 32768)) {
                    showDataLoadingDialog(getString(R.string.close_batch_hint));
                }
                break;
            case 2:
                if (!FlagUtils.hasFlag(productSetting.productFlag, 8192)) {
                    showDataLoadingDialog(getString(R.string.close_assist_hint));
                }
                break;
            default:
                break;
        }

        bindSetting(productSetting);
    }

    public void onErrorCode(int errorCode, int code, String message) {
        // Rebinding the held setting undoes the switch the user just moved, because the rejected
        // copy was never stored.
        bindSetting(this.productSetting);

        //如果关闭批次管理/用到了保质期
        if (code == 160039) {
            showTipDialog(getString(R.string.have_batch_date_product_hint));
        } else if (code == 160038) {
            showTipDialog(getString(R.string.have_batch_product_hint));
        }

        // For these two codes the server message is shown as given, after another rebind.
        switch (code) {
            case 160041:
            case 160042:
                refreshAndShowTip(message);
                break;
        }
    }

    /**
     * 刷新数据并展示提示
     */
    private void refreshAndShowTip(String message) {
        bindSetting(this.productSetting);
        showTipDialog(message);
    }

    /**
     * 绑定数据
     */
    private void bindSetting(ProductSetting productSetting) {
        // Every later line reads attrList.get(0), so an empty list is treated like a failed load.
        if (null == productSetting || productSetting.attrList.size() == 0) {
            showToastResId(R.string.product_config_loid_failed);
            goBack();
            return;
        }
        // The field is stored before any setChecked call. The listeners fired by those calls then
        // compare against the new state and find nothing to save.
        this.productSetting = productSetting;

        binding.scGoodsNumber.setChecked(productSetting.attrList.get(0).attrStatus);
        binding.scMultipleUnit.setChecked(hasFlag(4));
        binding.scCheckProductName.setChecked(hasFlag(512));  // 是否检查商品重名
        binding.scAutoSync.setChecked(hasFlag(1024));
        binding.scCombo.setChecked(hasFlag(4096));  // 组合
        binding.scAuxiliaryUnit.setChecked(hasFlag(8192));  // 辅助单位
        binding.scExpirationDate.setChecked(hasFlag(16384));  // 保质期
        binding.scBatchManagement.setChecked(hasFlag(32768));  // 批次管理
        binding.scSameNo.setChecked(hasFlag(262144));  // 商品同款型号
        binding.cbBatchNumber.setChecked(hasFlag(65536));  // 批次号
        binding.cbBatchDate.setChecked(hasFlag(131072));  // 批次日期

        binding.scSameBarcode.setChecked(hasFlagExtend(1)); // 商品同款条码
        binding.scMinPurchaseMultiple.setChecked(hasFlagExtend(4)); // 最小采购倍数

        // The batch detail block follows this setting's batch management bit. The number and date
        // rows inside it follow global product setting flags instead.
        binding.llBatchDetail.setVisibility(hasFlag(32768) ? View.VISIBLE : View.GONE);
        binding.llBatchNumber.setVisibility(FlagUtils.isProductSettingSet(1048576) ? View.VISIBLE : View.GONE);//显示批次号
        binding.llBatchDate.setVisibility(FlagUtils.isProductSettingSet(2097152) ? View.VISIBLE : View.GONE);   //显示批次日期


        binding.scSalesCommissions.setChecked(hasFlag(524288));
        binding.scSpecialOffer.setChecked(hasFlag(1048576));  // 特价

        // The text shown uses the same precedence as the dialog options: bit 2, then bit 1, then
        // neither.
        binding.sjiSameBarcodeProduct.setSettingText(getSameBarcodeRemindText());

    }

    /**
     * 获取商品同款条码，保存弹窗控制
     */
    private String getSameBarcodeRemindText() {
        if (hasFlagExtend(2)) {
            return getString(R.string.save_same_barcode_to_remind3);
        } else if (hasFlagExtend(1)) {
            return getString(R.string.save_same_barcode_to_remind2);
        }
        return getString(R.string.save_same_barcode_to_remind1);
    }

    /**
     * 根据开启关闭标记检查是否保留了数据
     */
    public void checkCloseFlag(ProductSetting setting, int type) {
        // Types 1 (batch, bit 32768) and 2 (auxiliary unit, bit 8192) ask whether to keep data
        // when the setting turns their bit off, and save directly otherwise. Types 3 and 4 always
        // save directly. Other types are ignored.
        switch (type) {
            case 1:
                if (!FlagUtils.hasFlag(setting.productFlag, 32768)) {
                    showCloseFlagDialog(1, setting);
                } else {
                    presenter.saveSettingAndNavigate(setting, null, type);
                }
                break;
            case 2:
                if (!FlagUtils.hasFlag(setting.productFlag, 8192)) {
                    showCloseFlagDialog(2, setting);
                } else {
                    presenter.saveSettingAndNavigate(setting, null, type);
                }
                break;
            case 3:
            case 4:
                presenter.saveSettingAndNavigate(setting, null, type);
                break;
            default:
                break;
        }
    }

    /**
     * Package-private so SpecialOfferDialogListener can call it. eventId may be null when no
     * statistics event is tied to the switch.
     */
    void updateProductFlag(boolean isChecked, int flagCode, String eventId) {
        ProductSetting setting = updateFlagIfChanged(flagCode, isChecked, false);
        if (setting != null) {
            presenter.saveSetting(setting, eventId);
        }
    }

    /**
     * Extend-bit changes send only the new productFlagExtend value to presenter.deleteAttr, not
     * the whole setting.
     */
    private void updateProductFlagExtend(boolean isChecked, int flagCode) {
        ProductSetting setting = updateFlagIfChanged(flagCode, isChecked, true);
        if (setting != null) {
            presenter.deleteAttr(setting.productFlagExtend);
        }
    }

    private boolean hasFlag(int flag) {
        return FlagUtils.hasFlag(productSetting.productFlag, flag);
    }

    private boolean hasFlagExtend(int flag) {
        return FlagUtils.hasFlag(productSetting.productFlagExtend, flag);
    }

    /**
     * 关闭商品标记提示弹窗，是否保留数据
     */
    private void showCloseFlagDialog(int type, ProductSetting setting) {
        // The dialog cannot be dismissed by cancelling, so one of its two buttons decides. The
        // right button saves and the left button rebinds, which puts the switch back on.
        ChooseDialog.createBuilder(this).setTitle(String.format(getString(R.string.close_product_flag_hint_format),
                getString(type == 1 ? R.string.batch_info : R.string.auxiliary_unit_info)))
                .setCancelable(false).setMessage(getString(type == 1
                        ? R.string.close_batch_info_hint_content : R.string.close_auxiliary_unit_info_hint_content))
                .setRightListener((dialog) -> onCloseFlagConfirmed(setting, type, dialog))
                .setLeftListener((dialog) -> onCloseFlagCancelled(dialog)).buildAndShow();
    }

    /**
     * Sets or clears one bit on the object returned by SerializeUtils.copyObject. For example,
     * with productFlag 4 and flagCode 8192 checked, the result is 4 | 8192 = 8196. Unchecking from
     * 8196 gives 8196 & ~8192 = 4. It returns null when the switch already matches the held bit,
     * which is what stops rebinds from saving.
     */
    private ProductSetting updateFlagIfChanged(int flagCode, boolean isChecked, boolean isExtend) {
        if (isExtend) {
            if (isChecked != hasFlagExtend(flagCode)) {
                ProductSetting setting = SerializeUtils.copyObject(productSetting);
                if (isChecked) {
                    setting.productFlagExtend = setting.productFlagExtend | flagCode;
                } else {
                    setting.productFlagExtend = setting.productFlagExtend & ~flagCode;
                }
                return setting;
            }
        } else {
            if (isChecked != hasFlag(flagCode)) {
                ProductSetting setting = SerializeUtils.copyObject(productSetting);
                if (isChecked) {
                    setting.productFlag = setting.productFlag | flagCode;
                } else {
                    setting.productFlag = setting.productFlag & ~flagCode;
                }
                return setting;
            }
        }

        return null;
    }

    /**
     * 显示辅助单位说明。
     */
    private void showAuxiliaryUnitTip() {
        ChooseDialog.createBuilder(this).hideLeftButton().setTitleRes(R.string.auxiliary_unit_tip_title)
                .setMessageRes(R.string.auxiliary_unit_tip_content).buildAndShow();
    }

    /**
     * 显示特价说明。
     */
    private void showSpecialOfferTip() {
        ChooseDialog.createBuilder(this).hideLeftButton().setTitleRes(R.string.special_offer_tip_title).buildAndShow();
    }

    private void showTipDialog(String string) {
        ChooseDialog.createBuilder(this).setTitle(string).hideLeftButton().buildAndShow();
    }

    /**
     * 点击返回。
     */
    private void onBackClicked(View v) {
        // The screen is closed first, and then the return event is recorded.
        finish();
        StatisticsUtils.onEvent("Set_ProductManagement_Return");
    }

    /**
     * 商品同款型号开关状态变化。
     */
    private void onSameNoChanged(CompoundButton buttonView, boolean isChecked) {
        updateProductFlag(isChecked, 262144, null);
    }

    /**
     * 商品同款条码，保存商品是否弹窗提醒
     */
    private void onSameBarcodeChanged(CompoundButton buttonView, boolean isChecked) {
        updateProductFlagExtend(isChecked, 1);
    }

    /**
     * 店员业绩
     */
    private void onSalesCommissionsChanged(CompoundButton buttonView, boolean isChecked) {
        updateProductFlag(isChecked, 524288, null);
    }

    /**
     * 最小采购倍数 开启、关闭
     */
    private void onMinPurchaseChanged(CompoundButton buttonView, boolean isChecked) {
        updateProductFlagExtend(isChecked, 4);
    }

    /**
     * 批次号
     */

    private void onBatchNumberChanged(CompoundButton buttonView, boolean isChecked) {
        // The batch number switch sends type 3 to updatePriceSetting, batch date sends 4 and batch
        // management sends 1. These are the codes checkCloseFlag switches on.
        ProductSetting setting = updateFlagIfChanged(65536, isChecked, false);
        if (setting != null) {
            presenter.updatePriceSetting(setting, 3, isChecked);
        }
    }

    /**
     * 批次日期
     */
    private void onBatchDateChanged(CompoundButton buttonView, boolean isChecked) {
        ProductSetting setting = updateFlagIfChanged(131072, isChecked, false);
        if (setting != null) {
            presenter.updatePriceSetting(setting, 4, isChecked);
        }
    }

    /**
     * 多单位开关状态变化。
     */
    private void onMultipleUnitChanged(CompoundButton buttonView, boolean isChecked) {
        updateProductFlag(isChecked, 4, "Set_ProductManagement_UnitSubmit");
    }

    /**
     * 检查商品重名开关状态变化。
     */
    private void onCheckProductNameChanged(CompoundButton buttonView, boolean isChecked) {
        updateProductFlag(isChecked, 512, "Set_ProductManagement_UnitSubmit");
    }

    /**
     * 自动同步开关点击。
     */
    private void onAutoSyncClick(View v) {
        updateProductFlag(binding.scAutoSync.isChecked(), 1024, null);
    }

    /**
     * 组合商品开关状态变化。
     */
    private void onComboChanged(CompoundButton buttonView, boolean isChecked) {
        updateProductFlag(isChecked, 4096, null);
    }

    /**
     * 辅助单位开关状态变化。
     */
    private void onAuxiliaryUnitChanged(CompoundButton buttonView, boolean isChecked) {
        // The auxiliary unit switch goes through updateAttrSetting with type 2 rather than a plain
        // save.
        ProductSetting setting = updateFlagIfChanged(8192, isChecked, false);
        if (setting != null) {
            presenter.updateAttrSetting(setting, 2);
        }
    }

    /**
     * 特价开关状态变化。
     */
    private void onSpecialOfferChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning off special offer while the held flag is set asks for confirmation first. The
        // switch already shows unchecked, and the dialog listener either saves or rechecks it.
        // Turning it on, or a change made by a rebind, goes straight to updateProductFlag, which
        // ignores changes that alter nothing.
        if (!isChecked && hasFlag(1048576)) {
            TwoButtonDialog dialog =
                    new TwoButtonDialog.Builder().setTitle(getString(R.string.special_offer_close_tips)).setLeftText(getString(R.string.cancel))
                            .setRightText(getString(R.string.confirm)).create(ProductSettingActivity.this);
            dialog.setListener(new SpecialOfferDialogListener(ProductSettingActivity.this));
            dialog.show();
        } else {
            updateProductFlag(isChecked, 1048576, null);
        }
    }

    /**
     * 保质期开关状态变化。
     */
    private void onExpirationDateChanged(CompoundButton buttonView, boolean isChecked) {
        updateProductFlag(isChecked, 16384, null);
    }

    /**
     * 批次管理开关状态变化。
     */
    private void onBatchManagementChanged(CompoundButton buttonView, boolean isChecked) {
        ProductSetting setting = updateFlagIfChanged(32768, isChecked, false);
        if (setting != null) {
            presenter.updatePriceSetting(setting, 1, isChecked);
        }
    }

    /**
     * 属性修改后。
     */
    private void onAttrResult(int resultCode, Intent data) {
        // The result code and intent are ignored. A reload is always requested, and its result
        // arrives through the presenter.
        presenter.loadProductSetting();
    }

    /**
     * 选择商品同款条码 点击
     */
    private void onSelectedProductTypesClick(int index, ListSelectBean selectedItem) {
        ProductSetting newProductSetting = SerializeUtils.copyObject(this.productSetting);
        // Index 0 clears both bits, index 1 sets only bit 1, and index 2 sets only bit 2. Other
        // extend bits are kept. For example, extend 6 with index 1 becomes 6 | 1 = 7, then 7 & ~2
        // = 5, so bit 4 (minimum purchase) survives.
        if (index == 1) {
            newProductSetting.productFlagExtend = newProductSetting.productFlagExtend | 1L;
        } else {
            newProductSetting.productFlagExtend = newProductSetting.productFlagExtend & ~1L;
        }

        if (index == 2) {
            newProductSetting.productFlagExtend = newProductSetting.productFlagExtend | 2L;
        } else {
            newProductSetting.productFlagExtend = newProductSetting.productFlagExtend & ~2L;
        }

        presenter.deleteAttr(newProductSetting.productFlagExtend);

    }

    /**
     * 确认是否保留数据。
     */
    private void onCloseFlagConfirmed(ProductSetting setting, int type, Dialog dialog) {
        // Every type other than 1 is sent as 2, matching the only two types showCloseFlagDialog is
        // used with.
        presenter.saveSettingAndNavigate(setting, null, type != 1 ? 2 : 1);
    }

    /**
     * 取消关闭，恢复开关状态。
     */
    private void onCloseFlagCancelled(Dialog dialog) {
        // Rebinding the unchanged setting sets the switch the user turned off back on.
        bindSetting(productSetting);
    }

    /**
     * 打开数据加载页面。
     */
    private void openDataLoading(Dialog dialog) {
        DataLoadingActivity.startMainActivity(this);
    }

    /**
     * 展示提示弹窗，确认后打开数据加载页面。
     */
    private void showDataLoadingDialog(String message) {
        // The only action is the right button, and the dialog cannot be cancelled, so it is closed
        // only by opening the data loading screen.
        ChooseDialog.createBuilder(this).setCancelable(false).hideLeftButton()
                .setRightListener((dialog -> openDataLoading(dialog))).setTitle(message).buildAndShow();
    }

}
