package com.cytatix.operator.biz.product.create;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import androidx.core.util.Pair;

import app.base.ThreadManager;
import app.model.ContentItem;
import app.model.Selectable;
import app.scanner.KeyLifecycleListener;

import com.annimon.stream.Stream;
import com.cytatix.operator.biz.product.create.barcode.BarcodeActivity;
import com.cytatix.operator.biz.product.create.price.SkuPriceEditActivity;
import com.cytatix.operator.databinding.ActivityCreateProductBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.entity.PriceCustomBean;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.AttrExpandEntity;
import com.cytatix.operator.pojo.BaseConst;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierName;
import com.cytatix.operator.pojo.TaxRate;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductAttrUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TaxRateHelper;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AIAddProductHintDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.paifa.operator.R;

import logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class AddProductActivity extends InjectableMvpActivity<AddProductPresenter>
        implements KeyLifecycleListener.ScanCallback,
        MultiplePriceView.OnMultiplePriceListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private Product product;
    private ProductSetting productSetting;
    private CustomAttrAdapter attrAdapter;
    private CustomPriceAdapter customPriceAdapter;
    private TaxRate selectedTaxRate = null;

    private int entryType;
    private long productId2;
    private boolean isSaving = false;
    private List cachedItems = new ArrayList<>();
    private boolean nameSpinnerSelected = false;
    private boolean isAddMode;
    private String barcode;
    private String pendingTitle;
    private List suppliers = new ArrayList<>();
    private Supplier supplier;
    private PriceRatioSettingResp priceRatioSetting;
    private long lastSavedTime = 0L;
    private AIAddProductHintDialog aiHintDialog = null;
    @Inject
    AddProductPresenter productPresenter;
    @Inject
    AppManager dataManager;
    @Inject
    BasicDataManager loadingManager;
    @Inject
    UserSession dataManager2;
    @Inject
    ProductManager productManager;

    /**
     * The product is requested only after the ratio settings are stored, so priceRatioSetting is
     * already set when product data arrive; updateCustomPrices reads it without a null check.
     */
    public void onPriceRatioLoaded(PriceRatioSettingResp resp) {
        priceRatioSetting = resp;
        if (!isAddMode) {
            ((AddProductPresenter) presenter).loadProduct(productId2);
        } else {
            ((AddProductPresenter) presenter).loadProductByCode(barcode, productId2);
        }
    }

    /**
     * Recomputes every ratio-based price from basePrice. Adapter row i is paired with priceList
     * entry i of unit 0, so that list must be at least as long as the adapter data.
     */
    private void updateCustomPrices(double basePrice, int startIndex) {
        for (int i = 0; i < customPriceAdapter.getDataList().size(); i++) {
            PriceCustomBean xb = (PriceCustomBean) customPriceAdapter.getDataList().get(i);
            Product.Unit.Price price = product.unitList.get(0).priceList.get(i);
            switch (xb.priceType.priceTypeCode) {
                case 1:
                    // A ratio of 0 means the price is not derived, and the type matching
                    // basePriceCode is the base itself, so neither is overwritten. Example: base
                    // 10 with ratio 1.25 gives 12.5 before rounding to numPrecision.
                    if (priceRatioSetting.price1Ratio != 0 && priceRatioSetting.basePriceCode != 1) {
                        price.price = DoubleUtils.round(basePrice * priceRatioSetting.price1Ratio, priceRatioSetting.numPrecision);
                        xb.setContent(NumberFormatUtils.formatDecimal(price.price, priceRatioSetting.numPrecision));
                    }
                    break;
                case 2:
                    if (priceRatioSetting.price2Ratio != 0 && priceRatioSetting.basePriceCode != 2) {
                        price.price = DoubleUtils.round(basePrice * priceRatioSetting.price2Ratio, priceRatioSetting.numPrecision);
                        xb.setContent(NumberFormatUtils.formatDecimal(price.price, priceRatioSetting.numPrecision));
                    }
                    break;
                case 3:
                    if (priceRatioSetting.price3Ratio != 0 && priceRatioSetting.basePriceCode != 3) {
                        price.price = DoubleUtils.round(basePrice * priceRatioSetting.price3Ratio, priceRatioSetting.numPrecision);
                        xb.setContent(NumberFormatUtils.formatDecimal(price.price, priceRatioSetting.numPrecision));
                    }
                    break;
                case 4:
                    if (priceRatioSetting.price4Ratio != 0 && priceRatioSetting.basePriceCode != 4) {
                        price.price = DoubleUtils.round(basePrice * priceRatioSetting.price4Ratio, priceRatioSetting.numPrecision);
                        xb.setContent(NumberFormatUtils.formatDecimal(price.price, priceRatioSetting.numPrecision));
                    }
                    break;
                case 5:
                    if (priceRatioSetting.price5Ratio != 0 && priceRatioSetting.basePriceCode != 5) {
                        price.price = DoubleUtils.round(basePrice * priceRatioSetting.price5Ratio, priceRatioSetting.numPrecision);
                        xb.setContent(NumberFormatUtils.formatDecimal(price.price, priceRatioSetting.numPrecision));
                    }
                    break;
                case 6:
                    if (priceRatioSetting.price6Ratio != 0 && priceRatioSetting.basePriceCode != 6) {
                        price.price = DoubleUtils.round(basePrice * priceRatioSetting.price6Ratio, priceRatioSetting.numPrecision);
                        xb.setContent(NumberFormatUtils.formatDecimal(price.price, priceRatioSetting.numPrecision));
                    }
                    break;
                default:
                    break;
            }

        }
        // -1 refreshes every row; any other value leaves the row at startIndex unbound and
        // refreshes only the rows around it.
        if (startIndex == -1) {
            customPriceAdapter.notifyDataSetChanged();
        } else if (startIndex == 0) { // 第一个条目为基准，只用更新后面的条目
            customPriceAdapter.notifyItemRangeChanged(1, customPriceAdapter.getDataList().size() - 1);
        } else if (startIndex == customPriceAdapter.getDataList().size() - 1) {
            // Last row edited: rows 0 to startIndex - 1 are refreshed, which is startIndex items.
            customPriceAdapter.notifyItemRangeChanged(0, startIndex);
        } else {
            customPriceAdapter.notifyItemRangeChanged(0, startIndex);
            customPriceAdapter.notifyItemRangeChanged(startIndex + 1,
                    customPriceAdapter.getDataList().size() - startIndex - 1);
        }
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Dismissed on release so the dialog does not outlive the activity's window.
        if (aiHintDialog != null && aiHintDialog.isShowing()) {
            aiHintDialog.dismiss();
        }
    }

    private boolean prepareProductFields(Product target) {
        if (UserSession.getInstance().hasSuperFlag()) {
            // With the super flag a real supplier is required; a list holding only the "add"
            // placeholder counts as empty. Returning false stops the save after scrolling to the
            // supplier section.
            if (suppliers.isEmpty() || (suppliers.size() == 1 && ((SupplierName) suppliers.get(0)).isAdd)) {
                scrollToSupplier();
                dismissDialog();
                ToastUtils.showShortRes(R.string.please_add_supplier_info);
                return false;
            }
        }
        target.suppliers = new ArrayList<>();
        for (SupplierName item : (List<SupplierName>) suppliers) {
            // The placeholder row is only a UI entry and never reaches the product.
            if (!item.isAdd) {
                target.suppliers.add(item.supplierId);
            }
        }
        // lastSavedTime holds the default supplier's id, assigned in addDefaultSupplier.
        target.primarySupplierId = lastSavedTime;
        // Sale status is stored as the string "1" when the switch is checked and "0" otherwise.
        int status = ((ActivityCreateProductBinding) viewBinding).scSalesStatus.isChecked() ? 1 : 0;
        ProductAttrUtils.INSTANCE.setSaleStatus(target, String.valueOf(status));
        // pendingTitle is only set when the international freight field is shown, so the attribute
        // is written only in that case.
        if (!TextUtils.isEmpty(pendingTitle)) {
            String sp = ((ActivityCreateProductBinding) viewBinding).etIntlExpress.getText().toString().trim();
            ProductAttrUtils.INSTANCE.putAttrValue(target, pendingTitle, sp);
        }
        Stream.of(attrAdapter.getAttrs()).forEach(item -> fillProductFromItem(target, (ContentItem) item));
        return true;
    }

    /**
     * shelfLifeType is 1-based: the item at index 0 gives 1. Unselected items leave the field
     * unchanged.
     */
    private static void setShelfLifeType(Product target, int index, Selectable item) {
        if (item.getSelected()) {
            target.shelfLifeType = index + 1;
        }
    }

    private void addDefaultSupplier() {
        SupplierName item = new SupplierName();
        item.isDefault = true;
        item.supplierId = supplier.supplierId;
        item.supplierName = supplier.supplierName;
        item.companyName = supplier.companyName;
        item.groundingStatus = 1;
        // addDefaultSupplier requires supplier to be non-null.
        lastSavedTime = item.supplierId;
        suppliers.add(item);
        // The "add" placeholder is appended only while the list has fewer than MAX_SUPPLIERS
        // entries.
        if (suppliers.size() < BaseConst.MAX_SUPPLIERS) {
            SupplierName add = new SupplierName();
            add.isAdd = true;
            suppliers.add(add);
        }
        refreshSupplierList();
    }

    private void buildTabTitles() {
        cachedItems.clear();
        cachedItems.add(getString(R.string.base_info));
        cachedItems.add(getString(R.string.sale_info));
        // The supplier tab is inserted third only when nameSpinnerSelected is true, so every later
        // tab shifts by one position.
        if (nameSpinnerSelected) {
            cachedItems.add(getString(R.string.supplier_infos2));
        }
        cachedItems.add(getString(R.string.stock_info));
        cachedItems.add(getString(R.string.other_info));
    }

    private void onBrandResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            ((ActivityCreateProductBinding) viewBinding).sjBrand.setSettingText(data.getStringExtra("brand"));
        }
    }

    private void updateUnitIcons() {
        // Conversion icons make sense only when there is more than one unit.
        boolean showUnitConversion = product.unitList.size() > 1;
        ((ActivityCreateProductBinding) viewBinding).ivVolumeUnit.setVisibility(showUnitConversion ? View.VISIBLE : View.GONE);
        ((ActivityCreateProductBinding) viewBinding).ivWeightUnit.setVisibility(showUnitConversion ? View.VISIBLE : View.GONE);
        ((ActivityCreateProductBinding) viewBinding).sjiMouUnit.setRightIconVisibility(showUnitConversion ? View.VISIBLE : View.GONE);
    }

    private void onFactoryResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            ((ActivityCreateProductBinding) viewBinding).sjFactory.setSettingText(data.getStringExtra("factory"));
        }
    }

    private void fillImageList(Product target) {
        // Cleared first so repeated calls do not append the same media twice.
        target.imageList.clear();
        List addImageList = ((ActivityCreateProductBinding) viewBinding).addImageView.getImageBeanList();
        Logger.info("pfdev-AddProduct", "当前图片/视频总数：" + addImageList.size());
        HashMap map = loadingManager.getLocalToRemoteMap();
        if (!addImageList.isEmpty()) {
            for (Iterator it = addImageList.iterator(); it.hasNext(); ) {
                MediaBean mb = (MediaBean) it.next();
                // The "add" tile of the picker is skipped.
                if (!mb.add) {
                    // Paths are normalised by collapsing "//" before the lookup. Media already
                    // uploaded use the remote value; the rest keep the local path.
                    if (!map.isEmpty() && map.containsKey(mb.path.replace("//", "/"))) {
                        String remote = (String) map.get(mb.path.replace("//", "/"));
                        // Only one video is kept; a later video entry overwrites target.video.
                        if (mb.video) {
                            target.video = remote;
                        } else {
                            target.imageList.add(remote);
                        }
                    } else if (mb.video) {
                        target.video = mb.path;
                    } else {
                        target.imageList.add(mb.path);
                    }
                }
            }
        }
    }

    private void showUnitChangeDialog() {
        if (viewBinding != null) {
            if (((ActivityCreateProductBinding) viewBinding).multiplePriceView.getLatestPriceAuthority()) {
                // Not cancelable, so the user must choose between conversion and keeping prices
                // unchanged.
                ChooseDialog.createBuilder(AddProductActivity.this)
                        .setContent(getString(R.string.unit_ratio_change_hint))
                        .setConfirmText(getString(R.string.automatic_conversion))
                        .setCancelText(getString(R.string.remain_unchanged))
                        .setCancelable(false)
                        .setOnConfirmListener(dialog -> chooseAutomaticConversion(dialog))
                        .build().show();
            } else {
                // Without the latest-price authority there is no choice, only a warning.
                new OneButtonDialog.Builder()
                        .setTitle(getString(R.string.spec_price_updated_warnming))
                        .create(activity)
                        .show();
            }
        }
    }

    private List findUnitsByName(String kw) {
        List names = DataManager.getInstance().getStringList(kw, false);
        // A new list is returned, so callers may change it without touching the cached list.
        return new ArrayList<>(Stream.of(names)
                .filterIndexed((index, item) -> matchesUnitName(index, (String) item))
                .toList());
    }

    private void dismissCurrentDialog() {
        dismissDialog();
    }

    private void updateIntlExpress() {
        AttrExpandEntity internationalFreight = ProductAttrUtils.INSTANCE.getInternationalFreightAttr();
        // The field appears only when the international freight attribute exists and its status is
        // 1; otherwise pendingTitle stays unset.
        if (dataManager2.hasPaiFa(32) && internationalFreight != null && internationalFreight.getStatus() == 1) {
            pendingTitle = internationalFreight.getExpandKey();
            ((ActivityCreateProductBinding) viewBinding).llIntlExpress.setVisibility(View.VISIBLE);
            ((ActivityCreateProductBinding) viewBinding).etIntlExpress.setSelectAllOnFocus(true);
            EditTextUtils.setDecimalFilter(((ActivityCreateProductBinding) viewBinding).etIntlExpress, 8, 2);
            ((ActivityCreateProductBinding) viewBinding).tvIntlExpress.setText(internationalFreight.getExpandName());
            // An existing value is loaded only when editing; add mode starts empty.
            if (!isAddMode) {
                double freightValue = ProductAttrUtils.INSTANCE.getAttrDouble(product, pendingTitle);
                ((ActivityCreateProductBinding) viewBinding).etIntlExpress.setText(NumberFormatUtils.formatDecimal(Double.valueOf(freightValue), getScreenWidth()));
            }
        } else {
            ((ActivityCreateProductBinding) viewBinding).llIntlExpress.setVisibility(View.GONE);
        }
    }

    /**
     * Requires a non-empty unitList and a volumeUnit that is a valid index into it.
     */
    private void refreshProductViews() {
        ActivityCreateProductBinding binding = (ActivityCreateProductBinding) viewBinding;
        binding.multiplePriceView.bindProduct(product, true);
        refreshBarcodeDisplay();
        notifyUnitChanged(-1);
        setMoqUnitIndex(product.productDefaultUnitIndex);
        updateWeightUnit(product.productDefaultUnitIndex);
        updateVolumeUnit(product.productDefaultUnitIndex);
        // All unit labels use unit 0's name, or an empty string when it has none.
        binding.tvStockWarningUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : product.unitList.get(0).unitName);
        binding.tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" :
                getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvFixedAmountUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" :
                getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvVolumeUnit.setText(TextUtils.isEmpty(product.unitList.get(product.volumeUnit).unitName) ? "" :
                product.unitList.get(product.volumeUnit).unitName);
        binding.tvFreightCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" :
                getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvPurchasePriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" :
                getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" :
                getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.etStockNumber.bindProduct(product);
        // The selected unit is refreshed after a one-second delay rather than straight away.
        ThreadManager.getInstance().scheduleDelayed(() -> refreshSelectedUnit(), 1000L);
    }

    private String getDefaultUnitName() {
        // Falls back to the dozen string when the cache is empty, holds no units, or fails to
        // parse.
        String unitName = getString(R.string.dozen);
        try {
            List jsonList = DataManager.getInstance().getStringList("local.product.unit", false);
            if (jsonList != null && jsonList.size() > 0) {
                // Only the first cached entry and its first unit are used.
                Product product = (Product) JsonHelper.getInstance().fromJson((String) jsonList.get(0), Product.class);
                if (product.unitList != null && product.unitList.size() > 0) {
                    unitName = product.unitList.get(0).unitName;
                }
            }
        } catch (Exception e) {
            isSaving = false;
            Logger.logThrowable(e);
        }

        return unitName;
    }

    private void onPriceCheckResult(int type, Pair data) {
        // 1 applies the product, 2 rejects the limited price, 3 asks about empty prices. Any other
        // code is ignored and leaves the dialog open.
        switch ((int) data.first) {
            case 1:
                applyProductResult((Product) data.second, type);
                break;
            case 2:
                dismissDialog();
                showInputErrorDialog(getString(R.string.limited_price_hint),
                        ((ActivityCreateProductBinding) viewBinding).etLimitedPrice);
                break;
            case 3:
                dismissDialog();
                showNullPriceDialog(((Product) data.second), type);
                break;
        }
    }

    private void updateTaxVisibility() {
        ((ActivityCreateProductBinding) viewBinding).sjiTax.setVisibility(View.GONE);
        if (productManager.hasTaxEnabled()) {
            ((ActivityCreateProductBinding) viewBinding).sjiTax.setVisibility(View.VISIBLE);
            // -2 means the product carries no tax rate id, so the default rate is used.
            if (TaxRateHelper.instance.getProductTaxRateId(product) != -2) {
                selectedTaxRate = TaxRateHelper.instance.findTaxRateById(TaxRateHelper.instance.getProductTaxRateId(product));
            } else {
                selectedTaxRate = TaxRateHelper.instance.findDefaultTaxRate();
            }
            updateTaxView();
        }

        // Checked last so legacy mode hides the tax row even after the tax branch has shown it.
        if (productManager.isLegacyMode()) {
            ((ActivityCreateProductBinding) viewBinding).sjiTax.setVisibility(View.GONE);
        }
    }

    private void updateDjValue(int djValue) {
        dataManager.getDjManager().setDjValue(djValue);
    }

    @Override
    public void handleLocalAction(String action) {
        Intent intent;
        double freight;
        switch (action) {
            case "local.big_data.sku_model.to_table_full":
                intent = new Intent(this, TableFullActivity.class);
                intent.putExtra("product", product.productStatus);
                intent.putExtra("product_unit_list", SerializeUtils.serialize(product.unitList));
                intent.putExtra("spec_detail_list", SerializeUtils.serialize(product.specDetailList));
                if (StoreDataUtils.getCorpSettingRead().checkOpenCostType(4)) {
                    // Freight is only computed and passed when cost type 4 is open; otherwise the
                    // price screen gets no "freight_cost" extra.
                    freight = NumberUtils.parseLong(((ActivityCreateProductBinding) viewBinding).productVolume.etProductLength.getText().toString().trim())
                            * NumberUtils.parseLong(((ActivityCreateProductBinding) viewBinding).productVolume.etProductWidth.getText().toString().trim())
                            * NumberUtils.parseLong(((ActivityCreateProductBinding) viewBinding).productVolume.etProductHeight.getText().toString().trim()) / 1000000.0
                            * NumberUtils.parseDouble(((ActivityCreateProductBinding) viewBinding).etVolumeFreight.getText().toString());
                    // Worked example: 50 × 40 × 30 = 60000, divided by 1000000.0 gives 0.06, times
                    // a volume freight of 100 gives 6; with a volume unit ratio of 12 the
                    // "freight_cost" extra is 0.5 per base unit.
                    intent.putExtra("freight_cost", freight / product.unitList.get(product.volumeUnit).unitRatio);
                }
                startActivityForResult(intent, 0);
                break;

            case "local.big_data.sku_model.to_sku_price_edit":
                intent = SkuPriceEditActivity.newIntent(this, SerializeUtils.serialize(product.unitList),
                        SerializeUtils.serialize(product.specDetailList), 66, product.productStatus);
                if (StoreDataUtils.getCorpSettingRead().checkOpenCostType(4)) {
                    freight = NumberUtils.parseLong(((ActivityCreateProductBinding) viewBinding).productVolume.etProductLength.getText().toString().trim())
                            * NumberUtils.parseLong(((ActivityCreateProductBinding) viewBinding).productVolume.etProductWidth.getText().toString().trim())
                            * NumberUtils.parseLong(((ActivityCreateProductBinding) viewBinding).productVolume.etProductHeight.getText().toString().trim()) / 1000000.0
                            * NumberUtils.parseDouble(((ActivityCreateProductBinding) viewBinding).etVolumeFreight.getText().toString());
                    intent.putExtra("freight_cost", freight / product.unitList.get(product.volumeUnit).unitRatio);
                }
                startActivityForResult(intent, 0);
                break;
            case "local.big_data.sku_model.to_barcode":
                // With productFlag bit 4 set and more than one unit, the barcode screen opens only
                // if checkUnitNameEmpty reports false.
                if ((productSetting.productFlag & 4L) != 0L && product.unitList.size() > 1
                        && ((ActivityCreateProductBinding) viewBinding).multiplePriceView.checkUnitNameEmpty(R.string.unit_name_hint1)) {
                    return;
                }
                startActivityForResult(BarcodeActivity.createIntent(activity, product.unitList,
                        product.specDetailList, product.productStatus, product.productId), 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected AddProductPresenter createPresenter() {
        return productPresenter;
    }
}
