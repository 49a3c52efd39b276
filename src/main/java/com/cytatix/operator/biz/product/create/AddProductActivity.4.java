package com.cytatix.operator.biz.product.create;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import androidx.fragment.app.FragmentActivity;

import app.model.ContentItem;
import app.model.Selectable;

import app.base.ThreadManager;

import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivityCreateProductBinding;
import com.cytatix.operator.entity.AttrCustomBean;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.BaseConst;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductSupplierEntity;
import com.cytatix.operator.pojo.SupplierName;
import com.cytatix.operator.pojo.TaxRate;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.PriceTypeUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.lzy.imagepicker.bean.MediaItem;
import com.paifa.operator.R;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.scanner.KeyLifecycleListener;


public class AddProductActivity extends InjectableMvpActivity implements KeyLifecycleListener.ScanCallback, MultiplePriceView.OnMultiplePriceListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @Inject
    AppManager dataManager;

    @Inject
    ProductManager loadingManager;

    /**
     * This field holds the BasicDataManager, which supplies the corp and product settings read
     * below.
     */
    @Inject
    BasicDataManager productManager;

    private boolean hasSpecs = false;
    private boolean changed;
    private boolean isAddMode;
    private boolean isCombo;
    private String specKey1;
    private String specKey2;
    private String specKey3;
    private TaxRate selectedTaxRate = null;
    private boolean saved;
    private long defaultSupplierId = 0L;
    private Product product;
    private ProductSetting productSetting;
    private CustomAttrAdapter customAttrAdapter;
    private AiProduct aiProduct;

    private boolean isSaving = false;
    private List suppliers = new ArrayList();
    private boolean supplierAttrEnabled = false;

    private boolean recordEnabled = true;

    /**
     * Validation runs before any upload, so an invalid product never uploads media. Submission
     * happens only in the callback, once the presenter has the media URLs.
     */
    private void uploadMediaThenSubmit(Product product, int status) {
        if (!isProductValid(product)) {
            return;
        }

        List<MediaItem> localSelectedImages = new ArrayList<>();
        for (MediaBean mediaBean : ((ActivityCreateProductBinding) binding).addImageView.getWebPhotos()) {
            // Entries flagged add are left out; only real photos and videos go to the presenter.
            if (!mediaBean.add) {
                MediaItem mediaItem = new MediaItem();
                mediaItem.c = mediaBean.path;
                if (mediaBean.video) {
                    mediaItem.g = "video/";
                }
                localSelectedImages.add(mediaItem);
            }
        }

        ((AddProductPresenter) presenter).processMediaFiles(localSelectedImages, false, mediaUrls ->
                submitProduct(product, status, mediaUrls)
        );
    }

    /**
     * Only ever sets selected and never clears it. uniCorpId must be non-null because it is
     * unboxed.
     */
    private static void markSelectedCorp(CustomerUnionCorpRes res, Long uniCorpId) {
        if (res.uniCorpId == uniCorpId.longValue()) {
            res.selected = true;
        }
    }

    private void resetSavingFlag() {
        isSaving = false;
    }

    /**
     * Handles the supplier picker result for the row at position. The list keeps at most one add
     * entry, always last, and only while its size is below BaseConst.MAX_SUPPLIERS. A null
     * supplier in the result means the tapped row is being cleared.
     */
    private void onSupplierResult(SupplierName selectedSupplier, int position, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            SupplierName supplier2 = (SupplierName) SerializeUtils.deserialize(data.getByteArrayExtra("supplier_lite"));
            int tempIndex = -1;
            if (supplier2 == null) {
                // 供应商为空
                if (selectedSupplier.isAdd) {
                    return;
                } else {
                    suppliers.remove(position);
                    refreshSupplierList();
                }

                // Removing the default supplier hands the default id to whatever is now first, or
                // 0 when the list is empty. Only the id changes here.
                if (selectedSupplier.isDefault) {
                    if (suppliers.size() > 0) {
                        defaultSupplierId = ((SupplierName) suppliers.get(0)).supplierId;
                    } else {
                        defaultSupplierId = 0;
                    }
                }

                // 补回添加按钮
                SupplierName addSupplier = null;
                for (SupplierName supplier : (List<SupplierName>) suppliers) {
                    if (supplier.isAdd) {
                        addSupplier = supplier;
                    }
                }
                if (addSupplier == null && suppliers.size() < BaseConst.MAX_SUPPLIERS) {
                    addSupplier = new SupplierName();
                    addSupplier.isAdd = true;
                    suppliers.add(addSupplier);
                }

            } else {
                if (suppliers != null && !suppliers.isEmpty()) {
                    for (int i = 0; i < suppliers.size(); i++) {
                        SupplierName oldSupplier = (SupplierName) suppliers.get(i);
                        if (oldSupplier.supplierId == supplier2.supplierId) {
                            tempIndex = i;
                            break;
                        }
                    }
                }

                // Picking from the add entry a supplier that is already listed changes nothing.
                if (selectedSupplier.isAdd && tempIndex != -1) {
                    return;
                }

                // A supplier already in the list replaces the row with the same supplierId, not
                // necessarily the tapped row, so no id appears twice.
                if (tempIndex != -1) {
                    suppliers.set(tempIndex, supplier2);
                } else {
                    supplier2.groundingStatus = 1;
                    SupplierName addObject = null;
                    // 去掉添加按钮
                    for (SupplierName supplier : (List<SupplierName>) suppliers) {
                        if (supplier.isAdd) {
                            addObject = supplier;
                        }
                    }
                    // The add entry is taken out first so the new supplier lands before it; it is
                    // appended again below if there is still room. For example, with [A, add] and
                    // a new B picked from add, the list becomes [A, B, add] when 2 is below
                    // MAX_SUPPLIERS.
                    if (addObject != null) {
                        suppliers.remove(addObject);
                    }

                    // 还未选中供应商
                    if (suppliers.isEmpty()) {
                        supplier2.isDefault = true;
                        suppliers.add(supplier2);
                    } else if (selectedSupplier.isAdd) {
                        suppliers.add(supplier2);
                    } else {
                        // Removing the trailing add entry never shifts earlier rows, so position
                        // still points at the row that was tapped.
                        suppliers.set(position, supplier2);
                    }

                    if (suppliers.size() < BaseConst.MAX_SUPPLIERS) {
                        suppliers.add(addObject);
                    }
                }
                // A default result becomes the only entry flagged isDefault, and defaultSupplierId
                // follows it.
                if (supplier2.isDefault) {
                    defaultSupplierId = supplier2.supplierId;
                    for (SupplierName supplierItem : (List<SupplierName>) suppliers) {
                        supplierItem.isDefault = supplierItem.supplierId == defaultSupplierId;
                    }
                }

                refreshSupplierList();
            }
        }
    }

    /**
     * Updates every unit except the last. With 3 units, indices 0 and 1 are updated. With a single
     * unit nothing happens, not even the adapter refresh.
     */
    private void refreshUnitPrices(Dialog dialog) {
        if (product.unitList.size() > 1) {
            for (int i = 0; i < product.unitList.size() - 1; i++) {
                ((ActivityCreateProductBinding) binding).multiplePriceView.updatePricesForUnit(i);
            }
            ((ActivityCreateProductBinding) binding).multiplePriceView.refreshAdapter();
        }
    }

    /**
     * Turns one custom attribute into a single-entry map keyed by its local key. Null, hidden or
     * blank-content attributes are skipped. The stored content is not trimmed; trimming is only
     * used for the blank check.
     */
    private static void addCustomAttr(List list, ContentItem contentItem) {
        AttrCustomBean attrBean = (AttrCustomBean) contentItem;
        if (attrBean != null && attrBean.isVisible()
                && attrBean.getAttr() != null
                && attrBean.getContent() != null
                && !TextUtils.isEmpty(attrBean.getContent().trim())) {
            String localKey = "";
            switch (attrBean.getAttr().attrKey) {
                case "productAttr1":
                // Any key not listed falls through to the attr1 local key.
                default:
                    localKey = "local.product.attr1";
                    break;
                case "productAttr2":
                    localKey = "local.product.attr2";
                    break;
                case "productAttr3":
                    localKey = "local.product.attr3";
                    break;
                case "productAttr4":
                    localKey = "local.product.attr4";
                    break;
                case "productAttr5":
                    localKey = "local.product.attr5";
                    break;
                case "productAttr6":
                    localKey = "local.product.attr6";
                    break;
                case "productAttr7":
                    localKey = "local.product.attr7";
                    break;
                case "productAttr8":
                    localKey = "local.product.attr8";
                    break;
            }
            Map<String, String> attrMap = new HashMap<>();
            attrMap.put(localKey, attrBean.getContent());
            list.add(attrMap);
        }
    }

    /**
     * Switches the screen between one price for all specs and per-spec prices, based on status bit
     * 128. Without the bit, every SKU's priceList is emptied and the product-level price rows are
     * shown under their permissions. With it, those rows are hidden and the SKU table takes over.
     */
    private void updateSpecPriceMode() {
        if (!product.checkProductStatus(128)) {
            Iterator<ProductSkuModel> iterator = product.productSkuModels.iterator();
            while (iterator.hasNext()) {
                iterator.next().priceList = new ArrayList<>();
            }
            ((ActivityCreateProductBinding) binding).sjiPriceType.setSettingText(R.string.diff_spec_default_price);
            ((ActivityCreateProductBinding) binding).multiplePriceView.setPriceAuthority(AuthorityChecker.hasProductAuthority2(64L));
            ((ActivityCreateProductBinding) binding).llPurchasePrice.setVisibility(AuthorityChecker.hasProductAuthority2(32L)
                    && !product.checkProductStatus(2048)
                    && productManager.getCorpSetting().checkOpenCostType(4) ? View.VISIBLE : View.GONE);
            AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE, 32L, ((ActivityCreateProductBinding) binding).llCost);
            ((ActivityCreateProductBinding) binding).llLimitedPrice.setVisibility(BasicDataManager.getOrderSetting().limitedPrice
                    && AuthorityChecker.hasProductAuthority2(64L) ? View.VISIBLE : View.GONE);
            // rvPrice is gated on authority 64 only when setting flag 4 is clear and there is a
            // single unit. Otherwise its visibility is left as it was.
            if ((productSetting.productFlag & 4L) == 0L && product.unitList.size() < 2) {
                AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE, 64L, ((ActivityCreateProductBinding) binding).rvPrice);
            }
            if (!product.checkProductStatus(128)
                    && (productManager.getProductSetting().getProductFlag() & 0x80000L) != 0L
                    && AuthorityChecker.hasProductAuthority2(1024L)) {
                ((ActivityCreateProductBinding) binding).llSalesCommissions.setVisibility(View.VISIBLE);
            } else {
                ((ActivityCreateProductBinding) binding).llSalesCommissions.setVisibility(View.GONE);
            }
            ((ActivityCreateProductBinding) binding).llTable.setVisibility(View.GONE);
        } else {
            // In add mode every SKU is reset to zero costs and a fresh price list per unit. In
            // edit mode only SKUs with an empty priceList are reset, so prices already saved per
            // spec are kept.
            if (isAddMode) {
                for (ProductSkuModel productSkuModel : product.productSkuModels) {
                    productSkuModel.cost = 0.0;
                    productSkuModel.limitPrice = 0.0;
                    productSkuModel.salesCommissions = 0.0;
                    productSkuModel.purchasePrice = 0.0;
                    productSkuModel.salesCommissionsType = 1;
                    productSkuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                }
            } else {
                for (ProductSkuModel productSkuModel : product.productSkuModels) {
                    if (productSkuModel.priceList.isEmpty()) {
                        productSkuModel.cost = 0.0;
                        productSkuModel.limitPrice = 0.0;
                        productSkuModel.purchasePrice = 0.0;
                        productSkuModel.salesCommissions = 0.0;
                        productSkuModel.salesCommissionsType = 1;
                        productSkuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                    }
                }
            }
            // Runs after every SKU has a priceList, because the map is built from those lists.
            product.initSkuUnitPriceMap();
            ((ActivityCreateProductBinding) binding).sjiPriceType.setSettingText(R.string.diff_spec_diff_price);
            ((ActivityCreateProductBinding) binding).multiplePriceView.setPriceAuthority(false);
            ((ActivityCreateProductBinding) binding).llCost.setVisibility(View.GONE);
            ((ActivityCreateProductBinding) binding).llPurchasePrice.setVisibility(View.GONE);
            ((ActivityCreateProductBinding) binding).llLimitedPrice.setVisibility(View.GONE);
            ((ActivityCreateProductBinding) binding).rvPrice.setVisibility(View.GONE);
            ((ActivityCreateProductBinding) binding).llSalesCommissions.setVisibility(View.GONE);
            // The SKU table is shown when either cost authority (32) or price authority (64) is
            // held.
            if (!AuthorityChecker.hasProductAuthority2(32L) && !AuthorityChecker.hasProductAuthority2(64L)) {
                ((ActivityCreateProductBinding) binding).llTable.setVisibility(View.GONE);
            } else {
                ((ActivityCreateProductBinding) binding).llTable.setVisibility(View.VISIBLE);
                showSkuTable();
            }
        }
        ((ActivityCreateProductBinding) binding).multiplePriceView.refreshPriceView(false);
        // Re-lays out after 1000 ms. The task is registered through addSubscription, so it is tied
        // to this screen's subscriptions.
        addSubscription(ThreadManager.getInstance().postDelayed(this::refreshLayout, 1000L));
    }

    /**
     * Collects up to three spec levels from the AI SKUs. Each level name is taken from the first
     * SKU that has that level. Values are keyed by their text, so the same value seen in several
     * SKUs or levels ends up as one entry, the last one seen.
     */
    private void parseAiSkus() {
        if (aiProduct.getProductSkuInfos() == null || aiProduct.getProductSkuInfos().isEmpty()) {
            return;
        }
        specKey1 = "";
        specKey2 = "";
        specKey3 = "";
        Map<String, AiProduct.ProductSkuInfosBean.SkuAttributesBean> populations = new HashMap<>();
        for (AiProduct.ProductSkuInfosBean productSkuInfosBean : aiProduct.getProductSkuInfos()) {
            if (productSkuInfosBean.getSkuAttributes().size() > 0) {//取第一级
                if (TextUtils.isEmpty(specKey1)) {
                    specKey1 = productSkuInfosBean.getSkuAttributes().get(0).getAttributeName();
                }
                AiProduct.ProductSkuInfosBean.SkuAttributesBean skuAttributesBean = productSkuInfosBean.getSkuAttributes().get(0);
                populations.put(skuAttributesBean.getValue(), skuAttributesBean);
            }

            if (productSkuInfosBean.getSkuAttributes().size() > 1) {//取第二级
                if (TextUtils.isEmpty(specKey2)) {
                    specKey2 = productSkuInfosBean.getSkuAttributes().get(1).getAttributeName();
                }
                AiProduct.ProductSkuInfosBean.SkuAttributesBean skuAttributesBean = productSkuInfosBean.getSkuAttributes().get(1);
                populations.put(skuAttributesBean.getValue(), skuAttributesBean);
            }

            if (productSkuInfosBean.getSkuAttributes().size() > 2) {//取第三级
                if (TextUtils.isEmpty(specKey3)) {
                    specKey3 = productSkuInfosBean.getSkuAttributes().get(2).getAttributeName();
                }
                AiProduct.ProductSkuInfosBean.SkuAttributesBean skuAttributesBean = productSkuInfosBean.getSkuAttributes().get(2);
                populations.put(skuAttributesBean.getValue(), skuAttributesBean);
            }
        }
        // Translation runs after the spec names were read, so specKey1 to specKey3 keep the
        // untranslated names. An empty translation falls back to the original text.
        if (!LocaleUtils.isChinese() && !UserSession.getInstance().hasSuperFlag()) {
            for (AiProduct.ProductSkuInfosBean.SkuAttributesBean skuAttributesBean : populations.values()) {
                skuAttributesBean.setAttributeName(TextUtils.isEmpty(skuAttributesBean.getAttributeNameTrans())
                        ? skuAttributesBean.getAttributeName()
                        : skuAttributesBean.getAttributeNameTrans());
                skuAttributesBean.setValue(TextUtils.isEmpty(skuAttributesBean.getValueTrans())
                        ? skuAttributesBean.getValue()
                        : skuAttributesBean.getValueTrans());
            }
        }
        List<AiProduct.ProductSkuInfosBean.SkuAttributesBean> skuKeyValueName = new ArrayList<>(populations.values());
        ((AddProductPresenter) presenter).matchSpecs(skuKeyValueName);
    }

    private void openSellingPointRemark() {
        Intent intent = new Intent(context, AddRemarkActivity.class);
        // Request type 77 opens the remark screen for the selling point, prefilled with the
        // current text.
        intent.putExtra("add_remark_type", 77);
        intent.putExtra("productRemark", product.sellingPoint);
        ActivityLauncher.with(this).startForResult(intent, (resultCode, data) -> onSellingPointResult(resultCode, data));
    }

    static void setHasSpecs(AddProductActivity that, boolean hasSpecs) {
        that.hasSpecs = hasSpecs;
    }

    static void setChanged(AddProductActivity that, boolean changed) {
        that.changed = changed;
    }

    /**
     * Rebuilds uniCorpIds from the selected corps and keeps status bit 0x1000 in step with it: the
     * bit is set when at least one corp is selected and cleared when none is.
     */
    private void updateSupplyStores(List<CustomerUnionCorpRes> unionCorpList) {
        product.uniCorpIds.clear();
        unionCorpList.stream().forEach(this::collectSelectedCorp);
        ((ActivityCreateProductBinding) binding).sjiSupplyOtherStore.setSettingText(String.valueOf(product.uniCorpIds.size()));

        if (product.uniCorpIds.isEmpty()) {
            product.productStatus &= ~0x1000L;
        } else {
            product.productStatus |= 0x1000L;
        }
    }

    public static void dispatchItemSelected(AddProductActivity objectOnClick, int flag, int tag, Selectable data) {
        objectOnClick.onItemSelected(flag, tag, data);
    }

    static void setSelectedTaxRate(AddProductActivity activity, TaxRate taxRate) {
        activity.selectedTaxRate = taxRate;
    }

    private void collectSelectedCorp(CustomerUnionCorpRes corpRes) {
        if (corpRes.selected) {
            product.uniCorpIds.add(Long.valueOf(corpRes.uniCorpId));
        }
    }

    static void submitProductFrom(AddProductActivity activity, Product product, int status) {
        activity.uploadMediaThenSubmit(product, status);
    }

    static void callHotlineFrom(AddProductActivity activity) {
        activity.callHotline();
    }

    private void bindProductInfo() {
        ((ActivityCreateProductBinding) binding).tvProductName
                .setText(isCombo ? R.string.combo_product_name : R.string.product_name);
        ((ActivityCreateProductBinding) binding).etProductName
                .setHint(isCombo ? R.string.input_combo_product_name : R.string.input_product_name);
        ((ActivityCreateProductBinding) binding).etProductName.setText(product.productName);
        ((ActivityCreateProductBinding) binding).etProductName.setSelectAllOnFocus(true);
        ((ActivityCreateProductBinding) binding).sjCategory.setSettingText(TextUtils.join(",", product.categoryList));
        List list = new ArrayList<>();
        for (int i = 0; i < productSetting.attrList.size(); i++) {
            ProductSetting.Attr attr = productSetting.attrList.get(i);
            AttrCustomBean attrBean = new AttrCustomBean(attr);
            switch (attr.attrKey) {
                case "productManufacturer":
                    ((ActivityCreateProductBinding) binding).sjFactory.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    // In add mode a switched-off attribute stays blank. In edit mode the stored
                    // value is bound even when hidden, so it is not lost on save.
                    if (isAddMode && !attr.attrStatus) {
                        break;
                    }
                    ((ActivityCreateProductBinding) binding).sjFactory.setSettingText(product.productManufacturer);
                    break;
                case "productNo":
                    ((ActivityCreateProductBinding) binding).llProductNumber.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    if (!isAddMode || attr.attrStatus) {
                        ((ActivityCreateProductBinding) binding).etProductNumber.setText(product.productNo);
                    }
                    ((ActivityCreateProductBinding) binding).etProductNumber.setSelectAllOnFocus(true);
                    break;
                case "sellingPoint":
                    ((ActivityCreateProductBinding) binding).sjSellingPoint.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    if (isAddMode && !attr.attrStatus) {
                        break;
                    }
                    ((ActivityCreateProductBinding) binding).sjSellingPoint.setSettingText(product.sellingPoint);
                    break;
                case "saleStatus":
                    ((ActivityCreateProductBinding) binding).rlSalesStatus.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    setupSaleStatus(attr);
                    break;
                case "productAttr1":
                    // Same rule as the fixed fields: the stored value is loaded in edit mode, or
                    // in add mode when the attribute is enabled.
                    if (!isAddMode || attr.attrStatus) {
                        attrBean.setContent(product.productAttr1);
                    }
                    if (attrBean.isVisible()) {
                        list.add(attrBean);
                    }
                    break;
                case "productAttr2":
                    if (!isAddMode || attr.attrStatus) {
                        attrBean.setContent(product.productAttr2);
                    }
                    if (attrBean.isVisible()) {
                        list.add(attrBean);
                    }
                    break;
                case "productAttr3":
                    if (!isAddMode || attr.attrStatus) {
                        attrBean.setContent(product.productAttr3);
                    }
                    if (attrBean.isVisible()) {
                        list.add(attrBean);
                    }
                    break;
                case "productAttr4":
                    if (!isAddMode || attr.attrStatus) {
                        attrBean.setContent(product.productAttr4);
                    }
                    if (attrBean.isVisible()) {
                        list.add(attrBean);
                    }
                    break;
                case "productAttr5":
                    if (!isAddMode || attr.attrStatus) {
                        attrBean.setContent(product.productAttr5);
                    }
                    if (attrBean.isVisible()) {
                        list.add(attrBean);
                    }
                    break;
                case "productAttr6":
                    if (!isAddMode || attr.attrStatus) {
                        attrBean.setContent(product.productAttr6);
                    }
                    if (attrBean.isVisible()) {
                        list.add(attrBean);
                    }
                    break;
                case "productAttr7":
                    if (!isAddMode || attr.attrStatus) {
                        attrBean.setContent(product.productAttr7);
                    }
                    if (attrBean.isVisible()) {
                        list.add(attrBean);
                    }
                    break;
                case "productAttr8":
                    if (!isAddMode || attr.attrStatus) {
                        attrBean.setContent(product.productAttr8);
                    }
                    if (attrBean.isVisible()) {
                        list.add(attrBean);
                    }
                    break;
                case "productBrand":
                    ((ActivityCreateProductBinding) binding).sjBrand.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    if (isAddMode && !attr.attrStatus) {
                        break;
                    }
                    ((ActivityCreateProductBinding) binding).sjBrand.setSettingText(product.productBrand);
                    break;
                case "supplierName": {
                    ((ActivityCreateProductBinding) binding).tvSupplierInfo.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    ((ActivityCreateProductBinding) binding).rvSuppliers.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    setupSupplierAttr(attr);
                    boolean attrStatus = attr.attrStatus;
                    // 供应商开关变化时刷新供应商区域
                    if (attrStatus != supplierAttrEnabled) {
                        supplierAttrEnabled = attrStatus;
                        updateSupplierViews();
                        updateSupplierLayout();
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // Custom fields always come after the productAttr entries.
        list.addAll(getCustomFieldItems());
        customAttrAdapter.setData(list);
        ((ActivityCreateProductBinding) binding).rvCustom.setVisibility(View.GONE);
        for (ContentItem contentItem : (List<ContentItem>) list) {
            if (contentItem.isVisible()) {
                ((ActivityCreateProductBinding) binding).rvCustom.setVisibility(View.VISIBLE);
                break;
            }
        }
        // In edit mode the supplier ids are rebuilt from the saved entities. When there are none,
        // product.suppliers is left untouched.
        if (!isAddMode) {
            List<ProductSupplierEntity> productSupplierEntities = product.productSupplierEntities;
            if (productSupplierEntities != null && !productSupplierEntities.isEmpty()) {
                product.suppliers = new ArrayList<>();
                for (ProductSupplierEntity entity : product.productSupplierEntities) {
                    product.suppliers.add(Long.valueOf(entity.supplierId));
                }
            }
        }
    }

    public static void dispatchOptionSelected(AddProductActivity objectOnClick, int flag, int tag, Selectable data) {
        objectOnClick.onOptionSelected(flag, tag, data);
    }

    static void updateProductViewsFrom(AddProductActivity activity) {
        activity.updateProductViews();
    }

    private void requestMediaPermission(boolean recordVideo) {
        boolean permissionGranted = PermissionUtils.hasPermissions(context, PermissionConfig.storagePermissions());

        // Camera permission is checked only for video, and only once the media permissions are
        // already granted.
        if (recordVideo && permissionGranted) {
            permissionGranted = PermissionUtils.hasPermissions(context, new String[]{"android.permission.CAMERA"});
        }

        if (permissionGranted) {//已有所需权限
            requestVideoRecord(recordVideo);
        } else {
            // Missing permissions are explained in a dialog first; the request itself starts from
            // the confirm handler.
            ChooseDialog.createBuilder(context).setTitle(R.string.apply_for_permission).setContent(R.string.media_permission_hint).setConfirmListener(dialog ->
                    onDialogConfirm(recordVideo, dialog)
            ).setCancelListener(dialog ->
                    ignoreDialog(dialog)
            ).show();
        }
    }

    /**
     * When recordEnabled is false, only the AI limit dialog is shown and nothing is recorded.
     */
    private void requestVideoRecord(boolean recordVideo) {
        if (!recordEnabled) {
            showAiOutOfLimitDialog();
            return;
        }

        changeCustomAttrVisibility(recordVideo ? 0 : 1);

        // The request is made from the bottom activity in KpActivityManager's stack, which must be
        // a FragmentActivity for this cast.
        PermissionX.init((FragmentActivity) KpActivityManager.getInstance().getBottomActivity()).permissions(PermissionConfig.storagePermissions()).request((granted, images, videos) ->
                startVideoRecord(recordVideo, granted, images, videos)
        );
    }

    private void scheduleDataSync() {
        loadingManager.scheduleMergePending();
        dataManager.getDjManager().refreshData();
    }

    static void setSaved(AddProductActivity that, boolean saved) {
        that.saved = saved;
    }

    /**
     * Clears the flag first, then sets it again only if the corp's id is still in
     * product.uniCorpIds.
     */
    private void resetCorpSelection(CustomerUnionCorpRes corpRes) {
        corpRes.selected = false;
        product.uniCorpIds.stream().forEach(uniCorpId -> markSelectedCorp(corpRes, uniCorpId));
    }
}
