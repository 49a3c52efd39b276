package com.cytatix.operator.biz.product.create;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.scanner.KeyLifecycleListener;
import com.cytatix.operator.biz.product.create.brand.BrandActivity;
import com.cytatix.operator.biz.product.create.category.ChooseCategoryActivity;
import com.cytatix.operator.biz.product.create.factory.FactoryActivity;
import com.cytatix.operator.biz.product.create.stock.AddMultiWarehouseStockActivity;
import com.cytatix.operator.biz.product.create.stock.AddStockActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.ActivityCreateProductBinding;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.AIAddProductHintDialog;
import com.cytatix.operator.widget.BasePopup;
import com.cytatix.operator.widget.BottomSelectDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 添加商品
 */
public class AddProductActivity extends InjectableMvpActivity implements KeyLifecycleListener.ScanCallback, MultiplePriceView.OnMultiplePriceListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @Inject
    ProductManager loadingManager;
    @Inject
    AppManager dataManager;
    @Inject
    BasicDataManager productManager;
    /**
     * Selects which unit popup showUnitPopup opens: MQU for the sji_mou_unit row, VOLUME and
     * WEIGHT for the volume and weight rows.
     */
    enum UnitType {
        MQU, VOLUME, WEIGHT
    }
    private ProductSetting productSetting;
    private PriceRatioSettingResp priceRatioSetting;

    private long productId2;

    private boolean isCombo;//是否是组合商品

    private boolean comboChildLocked;//组合商品中的子商品不可编辑

    /**
     * Add mode is the only mode that allows the inventory deduction popup. In edit mode, batch and
     * specification changes go through a stock check first.
     */
    private boolean isAddMode; //true:添加商品; false:编辑商品

    /**
     * Once true, back leaves without the discard prompt. It is set by finishSave and by confirming
     * the discard dialog.
     */
    private boolean saved;

    /**
     * Read only when saved is true: if it is still false on exit, onExitUnchanged runs before the
     * activity closes.
     */
    private boolean changed;

    private Product product;

    private List attrList;

    private CustomAttrAdapter attrAdapter;

    private ComboChildProductListAdapter comboChildAdapter;

    private int entryType;

    private String barcode; //扫码时候的条码

    private String pendingTitle;

    private BottomSelectDialog supplyCustomerDialog;
    /**
     * Compared with 1 when toggling batch number or batch date. In that mode, clearing both boxes
     * also switches sc_batch off.
     */
    private int batchMode;
    private BottomSelectDialog cloudBuyDialog;

    /**
     * When false, taps on the price type row are ignored.
     */
    private boolean priceTypeEditable = true;

    private AIAddProductHintDialog aiHintDialog = null;

    private List itemList = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Unsaved screens ask before leaving. The title is one of four strings, chosen by add or
        // edit and by combo or single product.
        if (!saved) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(isAddMode ? isCombo ? R.string.cancel_add_combo: R.string.cancel_add_product
                    : isCombo ? R.string.cancel_edit_combo : R.string.cancel_edit_product)).create(activity);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    // Marking both flags lets the onBackPressed call below take the else branch
                    // and close without running onExitUnchanged.
                    AddProductActivity.setSaved(AddProductActivity.this, true);
                    AddProductActivity.setChanged(AddProductActivity.this, true);
                    loadingManager.clearLocalFiles();
                    // Second pass through this method. With saved now true, it reaches
                    // super.onBackPressed instead of showing the dialog again.
                    onBackPressed();
                }

                // Keeps the user on the screen with the unsaved input intact.
                @Override
                public void onLeftClick(View view) {

                }
            });
            dialog.show();
        } else {
            if (!changed) {
                onExitUnchanged();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton b, boolean checked) {
        // The type row shows only when the corp has cloud and the switch is on. Switching on
        // preselects the new product tag; switching off clears all three tags.
        if (b.getId() == R.id.sc_recommend_product) {
            ((ActivityCreateProductBinding) binding).llRecommendProductType.setVisibility(StoreDataUtils.getCorpRead().isHasCloud() && checked ? View.VISIBLE : View.GONE);
            if (!checked) {
                ((ActivityCreateProductBinding) binding).cbNewProduct.setChecked(false);
                ((ActivityCreateProductBinding) binding).cbHotProduct.setChecked(false);
                ((ActivityCreateProductBinding) binding).cbPromotionProduct.setChecked(false);
            } else {
                ((ActivityCreateProductBinding) binding).cbNewProduct.setChecked(true);
            }
        } else if (b.getId() == R.id.sc_batch) {
            // Visibility is refreshed on every toggle, before the branch below decides how the
            // change is applied.
            updateStockNumberVisibility();
            updateSubUnitVisibility();
            // In edit mode, turning batch on for a product whose batchStatus bit 1 is clear needs
            // a stock check first. Turning it off while bit 1 is set and stock exists goes through
            // showBatchCloseDialog. Every other case is applied directly.
            if (checked && !isAddMode && (product.batchStatus & 1L) == 0) {
                ((AddProductPresenter) presenter).checkProductStock(productId2, false);
            } else if (!checked && !isAddMode && (product.batchStatus & 1L) != 0 && hasStock()) {
                showBatchCloseDialog(true);
            } else {
                setBatchEnabled(checked);
            }
        } else if (b.getId() == R.id.sc_sales_status){
            ((ActivityCreateProductBinding) binding).tvSalesStatus.setText(((ActivityCreateProductBinding) binding).scSalesStatus.isChecked() ? R.string.product_on_sale : R.string.product_sale_off);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_expiration_unit:
            case R.id.tv_expiration_unit: {
                showExpirationPopup();
                break;
            }

            case R.id.iv_price_type:
            case R.id.tv_price_type:{
                showFixedProportionPopup();
                break;
            }
            case R.id.ib_scan: {
                ScanHelper.startScan(AddProductActivity.this);
                // The scan type is set to 2 so the returning scan is handled as a barcode for this
                // product.
                setScanType(2);
                break;
            }

            // The unit list is loaded on the first tap only. Once supplyCustomerDialog exists, it
            // is reopened as it is.
            case R.id.sji_supply_other_store: {// 供应给其他门店
                if (supplyCustomerDialog == null) {
                    ((AddProductPresenter)presenter).loadUnitList();
                } else {
                    supplyCustomerDialog.showDialog();
                }
                break;
            }

            // Same pattern: tags load once, then cloudBuyDialog is reused.
            case R.id.sji_cloud_buy_permission: {// 云购权限
                if (cloudBuyDialog == null) {
                    ((AddProductPresenter)presenter).loadTagList();
                } else {
                    cloudBuyDialog.showDialog();
                }
                break;
            }

            case R.id.sji_price_type: {
                if (!priceTypeEditable) {
                    return;
                }
                showPriceTypePopup();
                break;
            }
            case R.id.sji_specification: {
                if (product == null) {
                    return;
                }
                // Editing an existing product runs a stock check with the flag true instead of
                // opening the specification editor directly.
                if (!isAddMode) {
                    ((AddProductPresenter) presenter).checkProductStock(productId2, true);
                    break;
                }
                editSpecification();
                break;
            }
            case R.id.iv_special_price: {
                new OneButtonDialog.Builder().setTitle(getString(R.string.special_offer))
                        .setContent(getString(R.string.special_price_hint))
                        .setBottomText(getString(R.string.choose_spec_limit_close)).create(activity).show();
                break;
            }
            // The three recommendation boxes act as one choice: checking one unchecks the other
            // two.
            case R.id.ll_new_product:
                ((ActivityCreateProductBinding) binding).cbNewProduct.setChecked(true);
                ((ActivityCreateProductBinding) binding).cbHotProduct.setChecked(false);
                ((ActivityCreateProductBinding) binding).cbPromotionProduct.setChecked(false);
                break;
            case R.id.ll_hot_product:
                ((ActivityCreateProductBinding) binding).cbHotProduct.setChecked(true);
                ((ActivityCreateProductBinding) binding).cbNewProduct.setChecked(false);
                ((ActivityCreateProductBinding) binding).cbPromotionProduct.setChecked(false);
                break;
            case R.id.ll_promotion_product:
                ((ActivityCreateProductBinding) binding).cbPromotionProduct.setChecked(true);
                ((ActivityCreateProductBinding) binding).cbNewProduct.setChecked(false);
                ((ActivityCreateProductBinding) binding).cbHotProduct.setChecked(false);
                break;
            case R.id.tv_look_change:
                // With productFlag bit 4 set and more than one unit, a true result from
                // checkUnitNameEmpty stops here, before the SKU tags are updated.
                if ((productSetting.productFlag & 4L) != 0 && product.unitList.size() > 1
                        && ((ActivityCreateProductBinding) binding).multiplePriceView.checkUnitNameEmpty(R.string.unit_name_hint1)) {
                    return;
                }
                ((AddProductPresenter) presenter).updateProductTags("local.big_data.sku_model.to_sku_price_edit", product.productSkuModels);
                break;
            case R.id.sji_barcode: {// 条码设置
                ((AddProductPresenter) presenter).updateProductTags("local.big_data.sku_model.to_barcode", product.productSkuModels);
                break;
            }

            case R.id.ib_album:// 打开相册
                pickProductImage(false);
                break;
            case R.id.ib_camera:// 使用相机
                pickProductImage(true);
                break;
            case R.id.sj_category: {// 商品分类
                if (product == null) {
                    return;
                }
                // ChooseCategoryActivity receives the serialized list, so a null list is replaced
                // with an empty one first.
                if (product.categoryList == null) product.categoryList = new ArrayList<>();
                Intent value = new Intent(activity, ChooseCategoryActivity.class);
                value.putExtra("changeCategory", false);
                value.putExtra("choose_category", SerializeUtils.serialize(product.categoryList));
                startActivityForResult(value, 0);
                break;
            }

            case R.id.tv_ai_products: {
                showAiProductDialog();
                break;
            }
            case R.id.del_ai_copy_hint: {
                ((ActivityCreateProductBinding) binding).llAiCopyHint.setVisibility(View.GONE);
                break;
            }
            case R.id.iv_sales_status_title:
            case R.id.tv_sales_status_title: {
                BasePopup popup = new BasePopup(this, R.layout.dialog_sales_status, false);
                TextView tvHint = (TextView) popup.getContentView().findViewById(R.id.tv_hint);
                if (tvHint != null) {
                    tvHint.setText(R.string.off_sales_hint);
                }
                LinearLayout.LayoutParams viewDivideLayoutParams = (LinearLayout.LayoutParams)popup.getContentView().findViewById(R.id.view_left).getLayoutParams();
                int iconLocateOnWindow[] = new int[2];
                ((ActivityCreateProductBinding) binding).ivSalesStatusTitle.getLocationOnScreen(iconLocateOnWindow);
                // The left spacer is sized from the icon's screen x minus 24dp. For example, an
                // icon at 300px on a screen where 24dp is 48px gives a 252px spacer.
                viewDivideLayoutParams.width = iconLocateOnWindow[0] - EditTextUtils.dpToPx(this, 24.0F);
                ScreenUtils2.showPopupWindow(this, ((ActivityCreateProductBinding) binding).ivSalesStatusTitle, popup.getPopupWindow());
                break;
            }
            case R.id.iv_inventory_deduction:
            case R.id.tv_inventory_deduction: {
                // Warehouse deduction can only be chosen while adding a product.
                if (!isAddMode) {
                    return;
                }
                showWarehousePopup();
                break;
            }
            case R.id.iv_full: {
                // Same unit name rule as tv_look_change: bit 4 with more than one unit blocks the
                // full table when checkUnitNameEmpty returns true.
                if ((productSetting.productFlag & 4L) != 0 && product.unitList.size() > 1
                        && ((ActivityCreateProductBinding) binding).multiplePriceView.checkUnitNameEmpty(R.string.unit_name_hint1)) {
                    return;
                }
                ((AddProductPresenter) presenter).updateProductTags("local.big_data.sku_model.to_table_full", product.productSkuModels);
                break;
            }

            case R.id.iv_subjects_cancel: {
                ((ActivityCreateProductBinding) binding).rlAiSubjects.setVisibility(View.GONE);
                break;
            }
            case R.id.cl_about_ai: {
                if (aiHintDialog == null) {
                    aiHintDialog = new AIAddProductHintDialog(this);
                }
                aiHintDialog.show();
                break;
            }
            case R.id.sji_graphic_details: {// 图文详情
                pickImages();
                break;
            }
            case R.id.sji_tax: {// 税率
                showTaxRateDialog();
                break;
            }
            case R.id.tv_save_and_copy: {// 保存并复制
                validateAndSave(2);
                break;
            }

            case R.id.tv_save_and_placing: {// 保存并上架
                validateAndSave(3);
                break;
            }
            case R.id.tv_save_and_placing_top: {
                validateAndSave(3);
                break;
            }
            case R.id.tv_confirm: {
                validateAndSave(1);
                break;
            }
            // Fixed amount and fixed proportion are exclusive. Checking one disables the other
            // field and clears its text.
            case R.id.cb_fixed_amount:
                ((ActivityCreateProductBinding) binding).cbFixedAmount.setChecked(true);
                ((ActivityCreateProductBinding) binding).cbFixedProportion.setChecked(false);
                ((ActivityCreateProductBinding) binding).etFixedAmount.setEnabled(true);
                ((ActivityCreateProductBinding) binding).etFixedProportion.setEnabled(false);
                ((ActivityCreateProductBinding) binding).etFixedProportion.setText("");
                break;
            case R.id.cb_fixed_proportion:
                ((ActivityCreateProductBinding) binding).cbFixedAmount.setChecked(false);
                ((ActivityCreateProductBinding) binding).cbFixedProportion.setChecked(true);
                ((ActivityCreateProductBinding) binding).etFixedAmount.setEnabled(false);
                ((ActivityCreateProductBinding) binding).etFixedAmount.setText("");
                ((ActivityCreateProductBinding) binding).etFixedProportion.setEnabled(true);
                break;
            case R.id.tv_volume_unit:
            case R.id.iv_volume_unit: {
                showUnitPopup(((ActivityCreateProductBinding) binding).llProductVolume, UnitType.VOLUME);
                break;
            }
            case R.id.tv_weight_unit:
            case R.id.iv_weight_unit: {
                showUnitPopup(((ActivityCreateProductBinding) binding).llProductWeight, UnitType.WEIGHT);
                break;
            }
            case R.id.sj_factory:// 添加选择厂家
                Intent inputIntent = FactoryActivity.createIntent(activity, ((ActivityCreateProductBinding) binding).sjFactory.getValue());
                ActivityLauncher.forSupportActivity(activity).startActivityForResult(inputIntent, this::onFactoryResult);
                break;
            case R.id.sj_brand:// 添加选择品牌
                inputIntent = BrandActivity.newIntent(activity, ((ActivityCreateProductBinding) binding).sjBrand.getValue());
                ActivityLauncher.forSupportActivity(activity).startActivityForResult(inputIntent, this::onBrandResult);
                break;
            case R.id.sj_selling_point://卖点
                editSellingPoint();
                break;
            case R.id.sji_mou_unit: {//计量单位的popup
                showUnitPopup(((ActivityCreateProductBinding) binding).sjiMouUnit, UnitType.MQU);
                break;
            }
            case R.id.ll_cost:
            case R.id.view_cost_up:
                // The row only explains why cost cannot be edited. It does nothing while etCost is
                // enabled.
                if (!((ActivityCreateProductBinding) binding).etCost.isEnabled()) {
                    showToastResId(R.string.no_edit1);
                }
                break;
            case R.id.ll_freight_cost:
                showToastResId(R.string.no_edit1);
                break;
            case R.id.et_stock_number: {
                // Taps do nothing unless the product has spec details or the department flag is
                // on. The flag selects the multi-warehouse screen over AddStockActivity.
                if (!product.specDetailList.isEmpty() || dataManager.getSyncManager().hasDepartmentFlag()) {
                    Intent intent;
                    if (dataManager.getSyncManager().hasDepartmentFlag()) {
                        // A combo needs at least one child before stock can be entered. Its
                        // current children are copied into product.subProducts so the intent
                        // carries them.
                        if (isCombo && comboChildAdapter.getItemCount() == 0) {
                            ToastUtils.showShortRes(R.string.add_combo_product_error);
                            return;
                        }
                        if (isCombo)
                            product.subProducts = comboChildAdapter.getData();
                        intent = AddMultiWarehouseStockActivity.createIntent(activity, product, isCombo);
                    } else {
                        intent = AddStockActivity.newIntent(activity, product, 0);
                    }
                    // The result comes back under request code 20009.
                    startActivityForResult(intent, 20009);
                }
                break;
            }
            case R.id.ll_batch_number: {
                // The box toggles freely except when it is being unchecked in edit mode for a
                // product with batchStatus bit 2 and existing stock. That case needs a
                // confirmation.
                if (!((ActivityCreateProductBinding) binding).cbBatchNumber.isChecked() || isAddMode || (product.batchStatus & 2L) == 0 || !hasStock()) {
                    ((ActivityCreateProductBinding) binding).cbBatchNumber.setChecked(!((ActivityCreateProductBinding) binding).cbBatchNumber.isChecked());
                    // In batchMode 1, batch tracking needs a number or a date, so clearing the
                    // last one turns sc_batch off.
                    if (batchMode == 1 && !((ActivityCreateProductBinding) binding).cbBatchNumber.isChecked() && !((ActivityCreateProductBinding) binding).cbBatchDate.isChecked()) {
                        ((ActivityCreateProductBinding) binding).scBatch.setChecked(false);
                    }
                } else {
                    // If batch date stays on, confirming drops only the number. If the number was
                    // the last batch field, the full batch close dialog is shown instead.
                    if (((ActivityCreateProductBinding) binding).cbBatchDate.isChecked()) {
                        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.batch_number_close_hint)).create(activity);
                        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                            @Override
                            public void onRightClick(View view) {
                                ((ActivityCreateProductBinding) binding).cbBatchNumber.setChecked(false);
                            }

                            @Override
                            public void onLeftClick(View view) {

                            }
                        });
                        dialog.show();
                    } else {
                        showBatchCloseDialog(false);
                    }
                }
                break;
            }
            case R.id.ll_batch_date: {
                // Mirror of ll_batch_number, using batchStatus bit 4 for the date.
                if (!((ActivityCreateProductBinding) binding).cbBatchDate.isChecked() || isAddMode || (product.batchStatus & 4L) == 0 || !hasStock()) {
                    ((ActivityCreateProductBinding) binding).cbBatchDate.setChecked(!((ActivityCreateProductBinding) binding).cbBatchDate.isChecked());
                    if (batchMode == 1 && !((ActivityCreateProductBinding) binding).cbBatchNumber.isChecked() && !((ActivityCreateProductBinding) binding).cbBatchDate.isChecked()) {
                        ((ActivityCreateProductBinding) binding).scBatch.setChecked(false);
                    }
                } else {
                    // If batch number stays on, confirming drops only the date. Otherwise the full
                    // batch close dialog is shown.
                    if (((ActivityCreateProductBinding) binding).cbBatchNumber.isChecked()) {
                        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.batch_number_date_hint)).create(activity);
                        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                            @Override
                            public void onRightClick(View view) {
                                ((ActivityCreateProductBinding) binding).cbBatchDate.setChecked(false);
                            }

                            @Override
                            public void onLeftClick(View view) {

                            }
                        });
                        dialog.show();
                    } else {
                        showBatchCloseDialog(false);
                    }
                }
                break;
            }
            case R.id.iv_deduction_hint:
                showStockDeductionDialog();
                break;

            case R.id.l_unit_title: {// 属性库 单位设置
                // Unit attributes cannot be chosen while the product has status 2048.
                if (product.checkProductStatus(2048)) {
                    return;
                }
                showAttrDialog(getString(R.string.unit), "local.product.unit");
                break;
            }
            case R.id.iv_history_product_remark: {// 属性库 备注设置
                showAttrDialog(getString(R.string.remark), "local.product.productRemark");
                break;
            }
            case R.id.iv_scan_child_product: {
                // Children of a locked combo cannot be changed, either by scan or by picker.
                if (comboChildLocked) {
                    ToastUtils.showShortRes(R.string.update_combo_child_product_error);
                    return;
                }
                // The scan result returns under request code 61.
                ScanHelper.startScanForResult(AddProductActivity.this, 61);
                break;
            }
            case R.id.iv_add_child_product: {
                if (comboChildLocked) {
                    ToastUtils.showShortRes(R.string.update_combo_child_product_error);
                } else {
                    Intent intent = new Intent(activity, SelectProductActivity.class);
                    intent.putExtra("module", 7);
                    intent.putExtra("combo", true);
                    intent.putExtra("select_Product", true);
                    intent.putExtra("show_add_qty_view", true);
                    startActivity(intent);
                }
                break;
            }

            default:
                break;
        }

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The confirm key saves only on vendor-brand devices. Everywhere else, keys keep their
        // default handling.
        if (!DeviceProperties.DeviceChecks.isVendorBrand()) {
            return super.onKeyDown(keyCode, event);
        }
        if (KeyCodeUtils.isConfirmKey(keyCode)) {
            validateAndSave(1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * finish save product
     *
     * @param product saved product
     */
    public void finishSave(Product product, int saveType) {
        dismissDialog();
        // Set before any onBackPressed call below so the discard prompt is skipped.
        saved = true;
        showToastResId(R.string.save_succeed);
        setResult(RESULT_OK);
        // Only when cost type 4 is on and the product is not a combo, this stores whether a volume
        // unit was used under local.product.volume_max_unit.
        if (productManager.getCostSetting().checkOpenCostType(4) && !isCombo) {
            DataManager.getInstance().putObject("local.product.volume_max_unit", product.volumeUnit != 0);
        }
        // saveType 1 closes the screen. saveType 2 opens a new editor seeded from the saved
        // product and then closes this one. saveType 3 continues into scan matching.
        if (saveType == 2) {
            AddProductActivity.launchProductEditor(activity, product.productId, "", true, isCombo);
            onBackPressed();
        } else if (saveType == 3) {
            ProductExtend extend = new ProductExtend();
            extend.matchStatus = 1;
            // The status, stock and SKU changes below are made on the object returned by
            // copyObject, which is what handleScanMatch receives.
            Product parcelProduct = (Product) SerializeUtils.copyObject(product);
            List<Spec> specDetailList = parcelProduct.specDetailList;
            // Products with spec details are passed with productStatus 4. Stocks and SKU models
            // are always sent empty.
            if (specDetailList != null && !specDetailList.isEmpty()) {
                parcelProduct.productStatus = 4L;
            }
            parcelProduct.stocks = new ArrayList<>();
            parcelProduct.productSkuModels = new ArrayList<>();
            extend.product = parcelProduct;
            ProductUtils.handleScanMatch(activity, extend, barcode, entryType, this::onScanMatchResult);
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBasePriceChanged(double basePrice) {
        // A ratio of 0 leaves the limited price untouched. Otherwise the limited price is base
        // price times ratio, formatted to numPrecision; for example, 10 × 0.8 gives 8.
        if (priceRatioSetting.salePriceRatio != 0) {
            ((ActivityCreateProductBinding) binding).etLimitedPrice.setText(NumberFormatUtils.formatDecimal(basePrice * priceRatioSetting.salePriceRatio, priceRatioSetting.numPrecision));
        }
    }



}
