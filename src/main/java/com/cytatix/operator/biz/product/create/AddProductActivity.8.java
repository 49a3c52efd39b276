package com.cytatix.operator.biz.product.create;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.ContentItem;
import app.model.Selectable;

import com.cytatix.operator.biz.product.create.specification.SpecificationCategoryActivity;
import com.cytatix.operator.biz.supplier.show.SupplierNameShowAdapter;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.ActivityCreateProductBinding;
import com.cytatix.operator.entity.AttrCustomBean;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SupplierName;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ElementSetUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.PriceTypeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.paifa.operator.R;

import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.scanner.KeyLifecycleListener;

/**
 * 添加/编辑 商品
 */
public class AddProductActivity extends InjectableMvpActivity implements KeyLifecycleListener.ScanCallback, MultiplePriceView.OnMultiplePriceListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private boolean hasSpecs = false;

    private ProductSetting productSetting;


    private long productId;
    private Product product;

    @Inject
    ModuleFlagChecker permissionChecker;

    private boolean isCombo;
    private boolean isAddMode;

    private boolean fromCopy;
    @Inject
    UserSession dataManager2;

    private String barcode;
    private List<Selectable> combineSwitchList;//有效期+单位
    // 1 启用批次管理，2启用批次效期,3启用生产批号,4批次不存在
    private int batchMode;

    private List<SupplierName> suppliers = new ArrayList<>();
    private SupplierNameShowAdapter supplierAdapter;

    private long lastSavedTime = 0L;
    private boolean aiProductLoaded = false;

    @Inject
    BasicDataManager productManager;

    private CustomAttrAdapter customAttrAdapter;

    private String searchKeyword = "";


    /**
     * 启用条码扫描
     */
    private void startBarcodeScan(View view) {
        // When barcodes are kept per SKU, scanning is skipped; the row then shows a next arrow
        // instead of the scan icon. Requires product to be non-null.
        if (product.checkProductStatus(256)) {
            return;
        }
        ScanHelper.startScan(this);
    }

    /**
     * With status bit 256, barcodes live on the SKUs; otherwise they live on the units. This
     * matches refreshBarcodeDisplay. A null product skips the clearing, but the field and the row
     * are still reset.
     */
    private void clearBarcodes() {
        if (product != null) {
            if (!product.checkProductStatus(256)) {
                for (Product.Unit unit : product.unitList) {
                    unit.barcodeList.clear();
                }
            } else {
                for (ProductSkuModel skuModel : product.productSkuModels) {
                    skuModel.skuBarcodes.clear();
                }
            }
        }
        barcode = null;

        ((ActivityCreateProductBinding) binding).sjiBarcode.setTitle(getString(R.string.barcode));
        ((ActivityCreateProductBinding) binding).sjiBarcode.setSettingText("");
    }

    private void refreshBarcodeDisplay() {
        ((ActivityCreateProductBinding) binding).sjiBarcode.setRightIcon(product.
                checkProductStatus(256) ? R.mipmap.next : R.mipmap.scan);

        // This local shadows the barcode field, so the field is never changed here.
        String barcode = "";

        int barcodeCount = 0;
        if (!product.checkProductStatus(256)) {
            for (Product.Unit unit : product.unitList) {
                barcodeCount += unit.barcodeList.size();
                if (TextUtils.isEmpty(barcode) && unit.barcodeList.size() > 0) {
                    barcode = unit.barcodeList.get(0).barcodeValue;
                }
            }
        } else {
            for (ProductSkuModel skuModel : product.productSkuModels) {
                barcodeCount += skuModel.skuBarcodes.size();
                if (TextUtils.isEmpty(barcode) && skuModel.skuBarcodes.size() > 0) {
                    barcode = skuModel.skuBarcodes.get(0).barcodeValue;
                }
            }
        }

        ((ActivityCreateProductBinding) binding).sjiBarcode.setTitle(barcodeCount > 0 ?
                String.format("%s (%s)", getString(R.string.barcode), barcodeCount) :
                getString(R.string.barcode));
        ((ActivityCreateProductBinding) binding).sjiBarcode.setSettingText(barcode);
    }

    private void openSpecification() {
        Intent intent = new Intent(activity, SpecificationCategoryActivity.class);
        // Tells the spec screen whether a new product is being added. Its result comes back with
        // request code 0.
        intent.putExtra("add_product", isAddMode);

        // 带入原有 SKU 的规格和库存
        List<ProductSkuModel> existSkus = new ArrayList<>();
        if (existSkus.size() > 0) {
            for (ProductSkuModel model : product.productSkuModels) {
                ProductSkuModel skuModel = new ProductSkuModel();
                skuModel.elements = model.elements;
                skuModel.stocks = model.stocks;
                existSkus.add(skuModel);
            }
        }
        intent.putExtra("product_product_skus", SerializeUtils.serialize(existSkus));
        intent.putExtra("spec", SerializeUtils.serialize(product.specDetailList));
        startActivityForResult(intent, 0);
    }

    /**
     * 根据规格重建 SKU 列表
     */
    private void rebuildSkuModels(List specList) {

        product.specDetailList = specList;

        // The price type row appears only when spec groups exist and department flag 0x10000 is
        // set.
        if (product.specDetailList != null && !product.specDetailList.isEmpty()
                && (productManager.getCorporation().getDepartmentFlag() & 0x10000L) != 0L) {
            ((ActivityCreateProductBinding) binding).sjiPriceType.setVisibility(VISIBLE);
        } else {
            ((ActivityCreateProductBinding) binding).sjiPriceType.setVisibility(GONE);
        }

        final List<ProductSkuModel> productSkuModels = new ArrayList<>();
        // Builds the cartesian product of the spec groups, e.g. 3 colours × 2 sizes gives 6 SKUs.
        // Only 0 to 3 groups are handled; with 4 or more no case matches and the SKU list ends up
        // empty. specList must be non-null, since size() is called on it here.
        switch (product.specDetailList.size()) {
            case 0:
                // 0x180 is 128 | 256, so with no spec groups both status bits tested elsewhere in
                // this class are cleared together.
                product.productStatus &= ~0x180L;
                break;
            case 1:
                for (SpecElement e : product.specDetailList.get(0).specElements) {
                    ProductSkuModel skuModel = DataManager.getInstance().newProductSkuModel();
                    skuModel.elements.add(e);
                    if (product.checkProductStatus(128)) {
                        skuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                    }
                    productSkuModels.add(skuModel);
                }
                break;
            case 2:
                for (SpecElement e1 : product.specDetailList.get(0).specElements) {
                    for (SpecElement e2 : product.specDetailList.get(1).specElements) {
                        ProductSkuModel skuModel = DataManager.getInstance().newProductSkuModel();
                        skuModel.elements.add(e1);
                        skuModel.elements.add(e2);
                        if (product.checkProductStatus(128)) {
                            skuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                        }
                        productSkuModels.add(skuModel);
                    }
                }
                break;
            case 3:
                for (SpecElement e1 : product.specDetailList.get(0).specElements) {
                    for (SpecElement e2 : product.specDetailList.get(1).specElements) {
                        for (SpecElement e3 : product.specDetailList.get(2).specElements) {
                            ProductSkuModel skuModel = DataManager.getInstance().newProductSkuModel();
                            skuModel.elements.add(e1);
                            skuModel.elements.add(e2);
                            skuModel.elements.add(e3);
                            if (product.checkProductStatus(128)) {
                                skuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                            }
                            productSkuModels.add(skuModel);
                        }
                    }
                }
                break;
        }
        // 保持原来的数据
        if (!isAddMode) {
            // Runs before the clear() below because it reads the old SKUs. A new SKU whose element
            // IDs match an old one keeps that SKU's cost, prices, barcodes and commission. The
            // lists are assigned, not copied, so old and new SKUs share them.
            nextSku:
            for (ProductSkuModel newSkuModel : productSkuModels) {
                for (ProductSkuModel old : product.productSkuModels) {
                    if (ElementSetUtils.haveSameElementIds(newSkuModel.elements, old.elements)) {
                        newSkuModel.cost = old.cost;
                        newSkuModel.skuNo = old.skuNo;
                        newSkuModel.purchasePrice = old.purchasePrice;
                        newSkuModel.limitPrice = old.limitPrice;
                        newSkuModel.priceList = old.priceList;
                        newSkuModel.skuBarcodes = old.skuBarcodes;
                        newSkuModel.salesCommissions = old.salesCommissions;
                        newSkuModel.salesCommissionsType = old.salesCommissionsType;
                        continue nextSku;
                    }
                }
                //如果不存在,将第一项的销售佣金赋值到此新增项
                if (!product.productSkuModels.isEmpty()) {
                    if (product.productSkuModels.get(0).salesCommissionsType != 1) {
                        newSkuModel.salesCommissions = product.productSkuModels.get(0).salesCommissions;
                    }
                    newSkuModel.salesCommissionsType = product.productSkuModels.get(0).salesCommissionsType;
                }
            }
        }
        product.productSkuModels.clear();
        product.productSkuModels.addAll(productSkuModels);

        // The unit price map is rebuilt only after the new SKU list is in place, so it reflects
        // the new SKUs.
        if (product.checkProductStatus(128)) {
            product.initSkuUnitPriceMap();
        }
        showToast("");
        refreshSpecViews();
        refreshSkuPriceViews();

        ((ActivityCreateProductBinding) binding).sjiSpecification.setSettingText(TextUtils.join(",", product.specDetailList));

        refreshBarcodeDisplay();

        ((ActivityCreateProductBinding) binding).etStockNumber.setProduct(product);
        updateSubUnitVisibility();
    }

    private void reloadProduct(boolean fromCopy) {
        // Runs first, while the old product is still bound, so its barcode lists are the ones
        // cleared.
        clearBarcodes();
        this.searchKeyword = "";
        this.fromCopy = fromCopy;
        this.customAttrAdapter.setEditable(false);
        this.aiProductLoaded = false;
        if (fromCopy) {
            ProductEntityVo productEntityVo = new ProductEntityVo();
            productEntityVo.productId = this.productId;
            bindProduct(DataManager.getInstance().newProduct(), productSetting, productEntityVo);
        } else if (productSetting != null) {
            bindProduct(DataManager.getInstance().newProduct(), productSetting, null);
        }
        // Scheduled even when neither branch rebinds, which happens when fromCopy is false and
        // productSetting is null.
        ThreadManager.getInstance().scheduleDelayed(() -> onProductReloaded(), 1000L);
    }

    private void scrollToSection(int position) {
        ((ActivityCreateProductBinding) binding).appBarLayout.setExpanded(false);
        switch (position) {
            default:
                return;
            case 0:
                ((ActivityCreateProductBinding) binding).scrollView.scrollTo(0, ((ActivityCreateProductBinding) binding).llBaseInfo.getTop());
                return;
            case 1:
                ((ActivityCreateProductBinding) binding).scrollView.scrollTo(0, ((ActivityCreateProductBinding) binding).tvSaleInfo.getTop());
                return;
            case 2:
                ((ActivityCreateProductBinding) binding).scrollView.scrollTo(0, ((ActivityCreateProductBinding) binding).tvSupplierInfo.getTop());
                return;
            case 3:
                ((ActivityCreateProductBinding) binding).scrollView.scrollTo(0, ((ActivityCreateProductBinding) binding).tvStockInfo.getTop());
                return;
            case 4:
                ((ActivityCreateProductBinding) binding).scrollView.scrollTo(0, ((ActivityCreateProductBinding) binding).tvOtherInfo.getTop());
                return;
        }
    }

    private void scrollToSupplier() {
        ((ActivityCreateProductBinding) binding).appBarLayout.setExpanded(false);
        ((ActivityCreateProductBinding) binding).scrollView.scrollTo(0, ((ActivityCreateProductBinding) binding).tvSupplierInfo.getTop());
    }

    private void refreshSupplierList() {
        if (suppliers != null && !suppliers.isEmpty()) {
            boolean hasDefault = false;
            for (SupplierName supplierName : suppliers) {
                if (supplierName.isDefault) {
                    hasDefault = true;
                    break;
                }
            }
            // 没有默认供应商时，把第一个设为默认
            if (!hasDefault && !suppliers.get(0).isAdd) {
                suppliers.get(0).isDefault = true;
                lastSavedTime = suppliers.get(0).supplierId;
            }
        }
        // The adapter and list setup are created once; later calls only swap in the data.
        if (supplierAdapter == null) {
            supplierAdapter = new SupplierNameShowAdapter(suppliers);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            ((ActivityCreateProductBinding) binding).rvSuppliers.setLayoutManager(linearLayoutManager);
            ((ActivityCreateProductBinding) binding).rvSuppliers.setHasFixedSize(true);
            ((ActivityCreateProductBinding) binding).rvSuppliers.setItemAnimator(new DefaultItemAnimator());
            ((ActivityCreateProductBinding) binding).rvSuppliers.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
            ((ActivityCreateProductBinding) binding).rvSuppliers.setAdapter(supplierAdapter);
            supplierAdapter.setOnItemClickListener((adapter, view, position) -> {
                onSupplierItemClick(adapter, view, position);
            });
        } else {
            supplierAdapter.setNewData(suppliers);
        }
    }

    private void refreshBatchViews() {
        switch (batchMode) {
            case 1:
                ((ActivityCreateProductBinding) binding).llBatch.setVisibility(product.checkProductStatus(2048)
                        || isCombo || !AuthorityChecker.hasProductAuthority2(16L)
                        ? GONE : VISIBLE);
                ((ActivityCreateProductBinding) binding).llBatchType.setVisibility((product.batchStatus & 1L) != 0 ? VISIBLE : GONE);
                ((ActivityCreateProductBinding) binding).scBatch.setOnCheckedChangeListener(null);
                ((ActivityCreateProductBinding) binding).scBatch.setText(R.string.batch_management);
                ((ActivityCreateProductBinding) binding).scBatch.setChecked((product.batchStatus & 1L) != 0);
                ((ActivityCreateProductBinding) binding).cbBatchNumber.setChecked((product.batchStatus & 2L) != 0);
                ((ActivityCreateProductBinding) binding).cbBatchDate.setChecked((product.batchStatus & 4L) != 0);
                ((ActivityCreateProductBinding) binding).scBatch.setOnCheckedChangeListener(this);
                break;
            case 2:
                ((ActivityCreateProductBinding) binding).llBatch.setVisibility(product.checkProductStatus(2048)
                        || isCombo || !AuthorityChecker.hasProductAuthority2(16L)
                        ? GONE : VISIBLE);
                //批次效期
                ((ActivityCreateProductBinding) binding).llBatchType.setVisibility(GONE);
                ((ActivityCreateProductBinding) binding).scBatch.setOnCheckedChangeListener(null);
                ((ActivityCreateProductBinding) binding).scBatch.setText(R.string.batch_date_hint);
                ((ActivityCreateProductBinding) binding).scBatch.setChecked((product.batchStatus & 1L) != 0 && (product.batchStatus & 4L) != 0);
                ((ActivityCreateProductBinding) binding).scBatch.setOnCheckedChangeListener(this);
                break;
            case 3:
                ((ActivityCreateProductBinding) binding).llBatch.setVisibility(product.checkProductStatus(2048)
                        || isCombo || !AuthorityChecker.hasProductAuthority2(16L)
                        ? GONE : VISIBLE);
                //生产批号
                ((ActivityCreateProductBinding) binding).llBatchType.setVisibility(GONE);
                ((ActivityCreateProductBinding) binding).scBatch.setOnCheckedChangeListener(null);
                ((ActivityCreateProductBinding) binding).scBatch.setText(R.string.batch_number_hint);
                ((ActivityCreateProductBinding) binding).scBatch.setChecked((product.batchStatus & 1L) != 0 && (product.batchStatus & 2L) != 0);
                ((ActivityCreateProductBinding) binding).scBatch.setOnCheckedChangeListener(this);
                break;
            case 4:
                ((ActivityCreateProductBinding) binding).llBatch.setVisibility(GONE);
                ((ActivityCreateProductBinding) binding).scBatch.setChecked(false);
                break;
        }

        //效期设置
        ((ActivityCreateProductBinding) binding).llExpiration.setVisibility((isCombo
                || (productSetting.productFlag & 0x4000L) == 0 ? GONE : VISIBLE));

        int expirationValue = product.shelfLife;
        // A shelf life of 0 leaves the field untouched, so any earlier text stays.
        if (expirationValue != 0) {
            ((ActivityCreateProductBinding) binding).etExpiration.setText(String.valueOf(expirationValue));
        }
        //效期单位
        switch (product.shelfLifeType) {
            case 3:
                combineSwitchList.get(0).setSelected(false);
                combineSwitchList.get(1).setSelected(false);
                combineSwitchList.get(2).setSelected(true);
                ((ActivityCreateProductBinding) binding).tvExpirationUnit.setText(combineSwitchList.get(2).getTitle());
                break;
            case 2:
                combineSwitchList.get(0).setSelected(false);
                combineSwitchList.get(1).setSelected(true);
                combineSwitchList.get(2).setSelected(false);
                ((ActivityCreateProductBinding) binding).tvExpirationUnit.setText(combineSwitchList.get(1).getTitle());
                break;
            default:
                combineSwitchList.get(0).setSelected(true);
                combineSwitchList.get(1).setSelected(false);
                combineSwitchList.get(2).setSelected(false);
                ((ActivityCreateProductBinding) binding).tvExpirationUnit.setText(combineSwitchList.get(0).getTitle());
                break;
        }
        ((ActivityCreateProductBinding) binding).etExpiration.setSelectAllOnFocus(true);

        //库存预警
        ((ActivityCreateProductBinding) binding).llStockWarning.setVisibility((productSetting.productFlag & 0x10L) == 0 ? GONE : VISIBLE);
        ((ActivityCreateProductBinding) binding).tvStockWarningUnit.setText(product.unitList.get(0).unitName);
        if (product.alarmStockCount != 0) {
            ((ActivityCreateProductBinding) binding).etStockWarning.setText(NumberFormatUtils.formatDecimal(product.alarmStockCount,
                    getScreenHeight()));
        }
        ((ActivityCreateProductBinding) binding).etStockWarning.setSelectAllOnFocus(true);
        // Both visibility updates read scBatch, so they must come after the switch state is set
        // above.
        updateStockNumberVisibility();
        ((ActivityCreateProductBinding) binding).etStockNumber.setProduct(product);
        updateSubUnitVisibility();
        ((ActivityCreateProductBinding) binding).tvStockInfo.setVisibility(
                ((ActivityCreateProductBinding) binding).llBatch.getVisibility() != GONE || ((ActivityCreateProductBinding) binding).llExpiration.getVisibility() != GONE
                        || ((ActivityCreateProductBinding) binding).llStockWarning.getVisibility() != GONE
                        || ((ActivityCreateProductBinding) binding).etStockNumber.getVisibility() != GONE
                        || ((ActivityCreateProductBinding) binding).llSubUnitStock.getVisibility() != GONE
                        ? VISIBLE : GONE);
    }


    private void updateStockNumberVisibility() {
        // Opening stock is entered only when adding, and only while the batch switch is off.
        boolean isShow = isAddMode && AuthorityChecker.hasProductAuthority2(16L) && permissionChecker.isModule1Enabled() && !((ActivityCreateProductBinding) binding).scBatch.isChecked();
        ((ActivityCreateProductBinding) binding).etStockNumber.setVisibility(isShow ? VISIBLE : GONE);
    }

    private void updateSubUnitVisibility() {
        // Sub-unit stock also needs an auxiliary unit name and a product without spec groups, so
        // it is hidden again once specs are added.
        boolean isShow = (productSetting.productFlag & 0x2000L) != 0
                && !TextUtils.isEmpty(product.auxiliaryUnitName)
                && isAddMode
                && AuthorityChecker.hasProductAuthority2(16L)
                && permissionChecker.isModule1Enabled()
                && product.specDetailList.size() == 0
                && !productManager.hasDepartmentFlag()
                && !((ActivityCreateProductBinding) binding).scBatch.isChecked();
        ((ActivityCreateProductBinding) binding).llSubUnitStock.setVisibility(isShow ? VISIBLE : GONE);
    }

    private static boolean isLocalMedia(MediaBean medias) {
        // The "add" placeholder tile and entries without a path are not counted as local media.
        return !medias.add && !TextUtils.isEmpty(medias.path);
    }

    private static void setPurchasePrice(String str, Product.Unit unit) {
        // The input is taken per base unit and scaled by the unit ratio, e.g. "2.5" with ratio 12
        // gives 30.0.
        unit.purchasePrice = NumberUtils.parseDouble(str) * unit.unitRatio;
    }

    private static void addMedia(Product product, MediaBean medias) {
        // A product holds a single video, so a later video replaces an earlier one, while images
        // are appended.
        if (medias.video) {
            product.video = medias.path;
        } else {
            product.imageList.add(medias.path);
        }
    }

    private static void applyCustomAttr2(Product product, ContentItem itemList) {
        // Throws ClassCastException if the item is not an AttrCustomBean. An item with a null attr
        // is ignored.
        AttrCustomBean product1 = (AttrCustomBean) itemList;
        if (product1.getAttr() != null) {
            switch (product1.attr.attrKey) {
                case "productAttr2":
                    product.productAttr2 = product1.getContent();
                    break;
                case "productAttr3":
                    product.productAttr3 = product1.getContent();
                    break;
                case "productAttr4":
                    product.productAttr4 = product1.getContent();
                    break;
                case "productAttr5":
                    product.productAttr5 = product1.getContent();
                    break;
                case "productAttr6":
                    product.productAttr6 = product1.getContent();
                    break;
                case "productAttr7":
                    product.productAttr7 = product1.getContent();
                    break;
                case "productAttr8":
                    product.productAttr8 = product1.getContent();
                    break;
                // Any key other than productAttr2 to productAttr8 is written to productAttr1.
                default:
                    product.productAttr1 = product1.getContent();
                    break;
            }
        }
    }
}
