package com.cytatix.operator.biz.product.create;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.Selectable;

import com.cytatix.operator.biz.product.productDetail.SpecAdapter;
import com.cytatix.operator.databinding.ActivityCreateProductBinding;
import com.cytatix.operator.entity.PriceCustomBean;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PriceTypeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.paifa.operator.R;

import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.scanner.KeyLifecycleListener;

/**
 * description： 商品增改界面
 */
public class AddProductActivity extends InjectableMvpActivity<AddProductPresenter> implements
        KeyLifecycleListener.ScanCallback, MultiplePriceView.OnMultiplePriceListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @Inject
    BasicDataManager productManager;

    private long productId2;// 商品号
    private boolean isCombo;
    private boolean isAddMode;
    private boolean comboChildLocked;

    private ProductSetting productSetting;
    private PriceRatioSettingResp priceRatioSetting;
    private Product product;
    private ComboChildProductListAdapter comboChildAdapter;
    private CustomPriceAdapter customPriceAdapter;
    private CustomAttrAdapter customAttrAdapter;
    private SimpleTextWatcher fixedProportionWatcher;
    private List<? extends Selectable> attrList, deductionOptions;
    private boolean priceTypeEditable = true;
    private boolean hasExtendFlag = false;

    /**
     * Fills every field from product, productSetting and priceRatioSetting. product.unitList must
     * be non-empty because index 0 is read throughout. customPriceAdapter, attrList,
     * deductionOptions and fixedProportionWatcher must already be set.
     */
    private void bindProductView(ProductEntityVo productEntityVo) {
        // 供货其他门店
        binding.sjiSupplyOtherStore.setVisibility(!isCombo && AuthorityChecker.hasProductAuthority2(2048L)
                && !product.checkProductStatus(2048)
                && (productSetting.showFlag & 4L) != 0 ? View
                .VISIBLE : View.GONE);
        binding.sjiSupplyOtherStore.setSettingText(String.valueOf(product.uniCorpIds.size()));

        // 商品规格
        if (isCombo || ((productSetting.productFlag & 8L) == 0 || (productManager
                .getCorporationSetting3().departmentFlag & 4L) == 0) || (!isAddMode && product
                .checkProductStatus(2048) && product.specDetailList.isEmpty())) {
            // 组合品不显示规格
            binding.llSpec.setVisibility(View.GONE);
        } else if (!isAddMode && product.checkProductStatus(2048) && !product
                .specDetailList.isEmpty()) {
            // 跨店商品，显示可供货的规格
            binding.llSpec.setVisibility(View.VISIBLE);
            // For a status 2048 product with specs, the editable spec item is replaced by a
            // read-only list of the specs it can supply.
            binding.sjiSpecification.setVisibility(View.GONE);
            binding.llSupplySpec.setVisibility(View.VISIBLE);
            binding.rvSpec.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvSpec.setAdapter(new SpecAdapter(R.layout.item_of_product_detail_spec, product.specDetailList));
        } else {
            binding.llSpec.setVisibility(View.VISIBLE);
            binding.sjiSpecification.setVisibility(View.VISIBLE);
            binding.llSupplySpec.setVisibility(View.GONE);
            // The specs are shown as one comma-joined line built from each element's string form.
            binding.sjiSpecification.setSettingText(TextUtils.join(",", product.specDetailList));
        }

        if (isCombo) {
            if (isAddMode) {
                // 组合商品默认单位为“组”
                product.unitList.get(0).unitName = getString(R.string.combo_unit);
                binding.seiUnit.setText(R.string.combo_unit);
            } else {
                binding.seiUnit.setText(product.unitList.get(0).unitName);
            }
            binding.llCombo.setVisibility(View.VISIBLE);
            binding.llDeduction.setVisibility(productManager.getMerchantInfo().isUltimate() ? View.VISIBLE : View.GONE);
            //库存抵消选项在创建组合品的时候才能修改
            binding.ivInventoryDeduction.setVisibility(isAddMode ? View.VISIBLE : View.GONE);
            // A combineStock of 0 means stock is deducted when the combo is created. Any other
            // value means it is deducted on sale, and the stock field is retitled to match.
            // deductionOptions needs at least two entries.
            if (product.combineStock == 0) {
                binding.tvInventoryDeduction.setText(R.string.combine_deduction_by_create);
                deductionOptions.get(0).setSelected(true);
                deductionOptions.get(1).setSelected(false);
                binding.etStockNumber.setTitle(getString(R.string.stock));
            } else {
                binding.tvInventoryDeduction.setText(R.string.combine_deduction_by_sale);
                deductionOptions.get(0).setSelected(false);
                deductionOptions.get(1).setSelected(true);
                binding.etStockNumber.setTitle(getString(R.string.can_combine_stock));
            }

            // 初始化组合商品子商品列表
            comboChildAdapter = new ComboChildProductListAdapter(getScreenHeight(), ComboChildProductListAdapter.Type
                    .product.ordinal());
            // comboChildLocked is passed on to the child list adapter before the adapter is
            // attached.
            comboChildAdapter.setHasAddOrder(comboChildLocked);
            binding.rvComboChildProduct.setLayoutManager(new LinearLayoutManager(this));
            binding.rvComboChildProduct.setHasFixedSize(true);
            binding.rvComboChildProduct.addItemDecoration(new ListDividerDecoration(R.drawable
                    .h_line_d4d4d4_left_15dp, true));
            binding.rvComboChildProduct.setAdapter(comboChildAdapter);
        } else {
            binding.llCombo.setVisibility(View.GONE);
        }

        // 多价格设置
        // 有自定义规格时显示价格模式选择
        if (product.specDetailList != null && !product.specDetailList.isEmpty() && ((productManager.getCorporation()
                .getDepartmentFlag() & 0x10000L) != 0)) {
            binding.sjiPriceType.setVisibility(View.VISIBLE);
        } else {
            binding.sjiPriceType.setVisibility(View.GONE);
        }
        // Price type is locked for an existing non-combo product with status 128, or for any
        // product with status 2048. Nothing in this method sets priceTypeEditable back to true, so
        // a later bind cannot unlock it.
        if ((!isCombo && !isAddMode && product.checkProductStatus(128)) ||
                product.checkProductStatus(2048)) {
            priceTypeEditable = false;
            binding.sjiPriceType.getRightIcon().setVisibility(View.GONE);
        }

        // 多价格
        binding.multiplePriceView.getMultiplePriceItemModels().clear();
        // The models are cleared first so a repeated bind does not stack prices. In add mode
        // without a productEntityVo they stay empty and the view starts with no prices.
        if (!isAddMode || productEntityVo != null) {
            binding.multiplePriceView.setMultiplePriceItemModels(PriceTypeUtils.buildProductPrices(product,
                    getScreenWidth()));
        }
        binding.multiplePriceView.setupPriceView(
                product.checkProductStatus(2048),
                productManager.getCorporation().checkOpenCostType(4),
                priceRatioSetting);
        binding.multiplePriceView.setProduct(product, false);
        // Shown for a non-combo product when flag 4 is set or it has at least two units.
        binding.multiplePriceView.setVisibility(!isCombo && ((productSetting.productFlag &
                4L) != 0 || product.unitList.size()
                >= 2) ? View.VISIBLE : View.GONE);

        // 副单位
        binding.seiSubUnit.setVisibility(!isCombo && (productSetting.productFlag & 0x2000L) != 0
                ? View.VISIBLE : View.GONE);
        binding.seiSubUnit.setText(TextUtils.isEmpty(product.auxiliaryUnitName) ? "" : product.auxiliaryUnitName);
        hasExtendFlag = (productSetting.productFlagExtend & 4L) != 0;
        // 最小采购量
        Product.Unit productDefaultUnit = product.unitList.get(product.getProductDefaultUnitIndex());
        binding.etMinPurchaseMultiple.setSelectAllOnFocus(true);
        // A new product starts with a minimum purchase multiple of "1".
        binding.etMinPurchaseMultiple.setText(isAddMode ? "1" : NumberFormatUtils.formatDecimal(product
                .miniMultiple, getScreenHeight()));
        binding.tvMinPurchaseMultipleUnit.setText(productDefaultUnit.unitName);
        // A status 2048 product cannot edit its sub-unit, because the field can no longer take
        // focus.
        if (product.checkProductStatus(2048)) {
            binding.seiSubUnit.getEditText().setFocusableInTouchMode(false);
            binding.seiSubUnit.getEditText().setFocusable(false);
        }
        binding.seiSubUnit.getEditText().setSelectAllOnFocus(true);

        // 销售价格
        List<PriceCustomBean> priceCustomBeans = new ArrayList<>();
        for (ProductSetting.PriceType priceType :
                productSetting.priceTypeAuthorityList()) {
            priceCustomBeans.add(new PriceCustomBean(priceType));
        }
        // 跨店商品可设置采购价
        if (product.checkProductStatus(2048) &&
                AuthorityChecker.hasProductAuthority2(32L)) {
            // A purchase-price entry with type id 999 is added only for status 2048 products when
            // authority 32 is held.
            priceCustomBeans.add(new PriceCustomBean(new ProductSetting.PriceType(999L, getString(R.string
                    .purchase_price), true)));
        }

        customPriceAdapter.setData(priceCustomBeans);
        // This must run after setData so the selection applies to the list just built.
        refreshPriceTypeSelection(-1);
        // && binds tighter than ||, so this hides the price list when the multi-price view at line
        // 155 is shown or when authority 64 is missing. It is the mirror of that view. A non-combo
        // product with two units hides this list, while a combo with authority 64 always shows it.
        binding.rvPrice.setVisibility(!isCombo && ((productSetting.productFlag & 4L) != 0
                || product.unitList.size() >= 2) || !AuthorityChecker
                .hasProductAuthority2(64L)
                ? View.GONE : View.VISIBLE);

        // 体积运费
        if (productManager.getCorporation().checkOpenCostType(4) && !isCombo) {
            binding.llVolumeFreight.setVisibility(View.VISIBLE);
            if (isAddMode) {
                // 新增商品的时候，优先取默认的体积运费，体积运费默认为0，则不带出
                binding.etVolumeFreight.setText(productManager.getCorporation().getFreightRate() == 0 ? "" :
                        NumberFormatUtils.formatDecimal(productManager.getCorporation().getFreightRate(),
                                getScreenWidth()));
            } else {
                binding.etVolumeFreight.setText(product.volumeFreight == 0 ? "" : NumberFormatUtils.formatDecimal
                        (product.volumeFreight, getScreenWidth()));
            }
        } else {
            binding.llVolumeFreight.setVisibility(View.GONE);
            binding.etVolumeFreight.setText("");
        }

        // 商品属性
        for (int i = 0; i < productSetting.attrList.size(); i++) {
            ProductSetting.Attr attr = productSetting.attrList.get(i);
            switch (attr.attrKey) {
                case "productVolume": {
                    // 商品体积
                    binding.llProductVolume.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    // In add mode the values are filled only when the attribute is enabled. In
                    // edit mode they are always filled, even while the row is hidden. Zero shows
                    // as empty.
                    if (!isAddMode || attr.attrStatus) {
                        binding.productVolume.etProductLength.setText(product.productLength == 0 ? "" :
                                NumberFormatUtils.formatDecimal(product.productLength, 2));
                        binding.productVolume.etProductWidth.setText(product.productWidth == 0 ? "" :
                                NumberFormatUtils.formatDecimal(product.productWidth, 2));
                        binding.productVolume.etProductHeight.setText(product.productHigh == 0 ? "" :
                                NumberFormatUtils.formatDecimal(product.productHigh, 2));

                    }
                    binding.productVolume.etProductLength.setSelectAllOnFocus(true);
                    binding.productVolume.etProductWidth.setSelectAllOnFocus(true);
                    binding.productVolume.etProductHeight.setSelectAllOnFocus(true);
                    binding.tvVolume.setText(getString(R.string.equal_volume_unit, NumberFormatUtils.formatDecimal
                            (product.getTotalVolume(), 6)));
                    // The unit label comes from the unit at getRealVolumeUnit(), and an empty name
                    // shows as "".
                    binding.tvVolumeUnit.setText(TextUtils.isEmpty(product.unitList.get(product.getRealVolumeUnit())
                            .unitName) ? "" : product.unitList.get(product.getRealVolumeUnit()).unitName);
                }
                break;
                case "productWeight": {
                    // 商品毛重
                    binding.llProductWeight.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    if (!isAddMode || attr.attrStatus) {
                        binding.etProductWeight.setText(product.productWeight == 0 ? "" : NumberFormatUtils
                                .formatDecimal(product.productWeight, 3));
                    }
                    binding.etProductWeight.setSelectAllOnFocus(true);
                    updateWeightUnit(product.weightUnit);
                }
                break;
                default:
                    break;
            }
        }

        // 运费成本
        binding.llFreightCost.setVisibility(productManager.getCorporation().checkOpenCostType(4)
                && !isCombo ? View.VISIBLE : View.GONE);
        binding.tvFreightCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R
                .string.unit_format, product.unitList.get(0).unitName));
        double freightCost = product.getFreightCost(getScreenWidth());
        // A cost near zero, at the same precision used for formatting, is shown as empty.
        binding.tvFreightCost.setText(NumberUtils.isNearZero(freightCost, getScreenWidth()) ? "" : NumberFormatUtils
                .formatDecimal(freightCost, getScreenWidth()));

        // 价格 采购价
        binding.llPurchasePrice.setVisibility(!isCombo && AuthorityChecker.hasProductAuthority2(32L)
                && !product.checkProductStatus(2048) &&
                productManager.getCorporation().checkOpenCostType(4) ? View.VISIBLE :
                View.GONE);
        binding.tvPurchasePriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R
                .string.unit_format, product.unitList.get(0).unitName));
        binding.etPurchasePrice.setText(product
                .unitList.get(0).purchasePrice == 0 ? "" : NumberFormatUtils.formatDecimal(product.unitList.get(0)
                .purchasePrice, getScreenWidth()));
        binding.etPurchasePrice.setSelectAllOnFocus(true);

        // 价格 成本价
        if (productManager.getCorporation().checkOpenCostType(4) && !isCombo) {
            binding.viewCostUp.setVisibility(View.VISIBLE);
            // With cost type 4 open on a non-combo product, the cost is shown but cannot be typed,
            // and the hint is cleared.
            binding.etCost.setEnabled(false);
            binding.etCost.setHint("");
        } else {
            binding.viewCostUp.setVisibility(View.GONE);
            binding.etCost.setEnabled(true);
            binding.etCost.setSelectAllOnFocus(true);
        }

        binding.etCost.setText(product
                .productCostPrice == 0 ? "" : NumberFormatUtils.formatDecimal(product
                .productCostPrice, getScreenWidth()));
        binding.tvCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string
                .unit_format, product.unitList.get(0).unitName));
        binding.llCost.setVisibility(AuthorityChecker.hasProductAuthority2(32L) &&
                !isCombo ? View.VISIBLE : View.GONE);

        binding.llLimitedPrice.setVisibility(BasicDataManager.getOrderSetting().limitedPrice && AuthorityChecker
                .hasProductAuthority2(64L) ? View.VISIBLE : View.GONE);
        binding.tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R
                .string.unit_format, product.unitList.get(0).unitName));
        binding.etLimitedPrice.setText(product.productLimitPrice == 0 ? "" : NumberFormatUtils.formatDecimal(product
                .productLimitPrice, getScreenWidth()));
        binding.etLimitedPrice.setSelectAllOnFocus(true);

        // 销售提成
        if (!isCombo && (isCombo || product.checkProductStatus(128)) || (productSetting
                .productFlag & 0x80000L) == 0 || !AuthorityChecker
                .hasProductAuthority2(1024L)) {
            binding.llSalesCommissions.setVisibility(View.GONE);
        } else {
            binding.llSalesCommissions.setVisibility(View.VISIBLE);
        }
        binding.tvFixedAmountUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R
                .string.unit_format, product.unitList.get(0).unitName));

        // 销售提成
        switch (product.salesCommissionsType) {
            case 1: {
                // 固定金额
                binding.cbFixedAmount.setChecked(true);
                binding.cbFixedProportion.setChecked(false);
                // attrList must hold at least two entries, and index 0 or 1 is the selected price
                // type.
                attrList.get(0).setSelected(true);
                attrList.get(1).setSelected(false);
                binding.tvPriceType.setText(attrList.get(0).getTitle());
                binding.etFixedAmount.setText(product
                        .salesCommissions == 0 ? "" : NumberFormatUtils.formatDecimal(product
                        .salesCommissions, 2));
                binding.etFixedProportion.setEnabled(false);
            }
            break;
            case 2: {
                // 比例，第一种价格类型
                binding.cbFixedAmount.setChecked(false);
                binding.cbFixedProportion.setChecked(true);
                attrList.get(0).setSelected(true);
                attrList.get(1).setSelected(false);
                binding.tvPriceType.setText(attrList.get(0).getTitle());
                // The watcher is detached so filling the field from the product does not fire it.
                // Line 358 reattaches it after the switch for every case.
                binding.etFixedProportion.removeTextChangedListener(fixedProportionWatcher);
                binding.etFixedProportion.setText(product
                        .salesCommissions == 0 ? "" : NumberFormatUtils.formatDecimal(product
                        .salesCommissions, 2));
                binding.etFixedAmount.setEnabled(false);
            }
            break;
            case 3: {
                // 比例，第二种价格类型
                binding.cbFixedAmount.setChecked(false);
                binding.cbFixedProportion.setChecked(true);
                attrList.get(0).setSelected(false);
                attrList.get(1).setSelected(true);
                binding.tvPriceType.setText(attrList.get(1).getTitle());
                binding.etFixedProportion.removeTextChangedListener(fixedProportionWatcher);
                binding.etFixedProportion.setText(product
                        .salesCommissions == 0 ? "" : NumberFormatUtils.formatDecimal(product
                        .salesCommissions, 2));
                binding.etFixedAmount.setEnabled(false);
            }
            break;
        }
        binding.etFixedAmount.setSelectAllOnFocus(true);
        binding.etFixedProportion.addTextChangedListener(fixedProportionWatcher);
        binding.etFixedProportion.setSelectAllOnFocus(true);

        if (!isCombo) {
            refreshSalesCommissionFields();
        }

        // 特价
        if ((productSetting.productFlag & 0x100000L) != 0 && AuthorityChecker
                .hasProductAuthority2(64L)) {
            binding.llSpecialPrice.setVisibility(View.VISIBLE);
        } else {
            binding.llSpecialPrice.setVisibility(View.GONE);
        }
        // The switch mirrors status bit 1024 of the product.
        binding.scSpecialPrice.setChecked(product.checkProductStatus(1024));

        // The refresh calls run last so they see every field set above.
        refreshPriceFields();

        // 条形码
        refreshBarcodeDisplay();

        // 最小采购量单位
        selectMinPurchaseUnit(product.productMoqUnitIndex);

        refreshExtraFields();
    }

    /**
     * Static entry point that forwards to the private instance method.
     */
    static void callUpdateMinPurchaseUnitText(AddProductActivity addProductActivity) {
        addProductActivity.updateMinPurchaseUnitText();
    }

    /**
     * 展示商品创建时价格为0的提示
     */
    private void showNullPriceDialog(Product createProduct, int saveMode) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.price_is_null_hint))
                .setRightText(getString(R.string.continue_save)).setLeftText(getString(R.string.return_input)).create
                        (activity);
        // The dialog cannot be dismissed by back or outside touch, so the user must pick a button.
        // Left only closes it and returns to input.
        dialog.setCancelable(false);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                showErrorCode(R.string.saving);
                // The right button saves despite the zero price, with the saving message shown
                // first.
                saveProductDirectly(AddProductActivity.this, createProduct, saveMode);
            }

            @Override
            public void onLeftClick(View v) {

            }
        });
        dialog.show();
    }


    private void onProductNumberFocusChanged(ProductSpinnerAdapter productSpinnerAdapter, View v, boolean hasFocus) {
        if (hasFocus) {
            // 获得焦点，延迟设置编码下拉列表
            if (!isSkuStockValid()) {
                // On focus gain, the number dropdown is set up 100 ms later, and only when
                // isSkuStockValid() is false. The task is registered through addSubscription.
                addSubscription(ThreadManager.getInstance().scheduleDelayed(() -> setupNumberSpinner
                        (productSpinnerAdapter), 100L));
            }
        } else //处理商品编码
        if ((productSetting.productFlag & 0x40000L) != 0) {
            ((AddProductPresenter) presenter).checkProductDuplicate(productId2, null,
                    binding.etProductNumber.getText().toString().trim());
        }
    }
}
