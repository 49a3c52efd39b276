package com.cytatix.operator.biz.product.create;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import androidx.core.content.ContextCompat;

import app.scanner.KeyLifecycleListener;

import com.annimon.stream.Stream;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecificationListActivity;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.remote.model.response.AiProductResult;
import com.cytatix.operator.remote.model.response.AiSearchResult;
import com.cytatix.operator.utils.BarcodeChecker;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddBarcodeDialog;
import com.cytatix.operator.widget.NewTwoButtonDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.lzy.imagepicker.bean.MediaItem;
import com.paifa.operator.R;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 添加商品界面
 */
public class AddProductActivity extends InjectableMvpActivity implements
        KeyLifecycleListener.ScanCallback, MultiplePriceView.OnMultiplePriceListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private boolean isAddMode;
    private boolean isCombo;
    private boolean exitDirectly;
    private long productId2;
    private Product product; //传递到整个 Activity 中的 Product 对象
    private CustomPriceAdapter customPriceAdapter;
    private CustomAttrAdapter customAttrAdapter;
    private boolean isSaving = false;

    /**
     * 商品设置，用于初始化商品时的UI显示和默认单位等数据
     */
    private ProductSetting productSetting;
    private String barcode;
    private int entryType;
    @Inject
    AppManager dataManager;
    private PriceRatioSettingResp priceRatioSetting;
    private boolean hasSpecs = false;
    @Inject
    BasicDataManager productManager;
    private boolean autoSaveEnabled = true;
    private String pendingProductName;
    private int batchMode;
    private boolean aiEnabled = false;
    private boolean awaitingPhoto = false;
    private ArrayList aiImages;
    private List<AiProductResult> aiSearchResults;
    private String specKey1, specKey2, specKey3;
    private boolean aiImageMode;

    public void bindProduct(Product product, ProductSetting productSetting, ProductEntityVo vo) {
        dismissDialog();
        // The pending name is applied once, and autoSaveEnabled is cleared so a later rebind keeps
        // whatever name the product then has.
        if (autoSaveEnabled && !TextUtils.isEmpty(pendingProductName)) {
            product.productName = pendingProductName;
            autoSaveEnabled = false;
        }
        this.product = product;
        this.productSetting = productSetting;

        if (!isCombo) {
            // isCombo is only ever turned on here, never off, so a combo flag from the launch
            // survives a rebind whose product lacks status bit 64.
            isCombo = product.checkProductStatus(64);
        }
        // A productId2 other than -1 means the product is a copy, so it is reset for copying
        // instead of getting the new-product sync default.
        if (isAddMode && productId2 != -1) {
            ProductUtils.resetProductForCopy(this.product);
        } else if (isAddMode) {
            // New products only: combos never sync, and others sync only when bit 1 of the
            // setting's showFlag is set.
            this.product.syncStatus = !isCombo && (productSetting.showFlag & 1L) != 0L;
        }
        //设置默认的商品的抽成比例
        if (!product.checkProductStatus(128) && product.salesCommissionsType == 0) {
            product.salesCommissionsType = 1;
        } else if (product.checkProductStatus(128) && !isAddMode && product.productSkuModels.size() > 0) {
            if (product.productSkuModels.get(0).salesCommissionsType == 0) {
                for (ProductSkuModel model : product.productSkuModels) {
                    model.salesCommissionsType = 1;
                }
            }
        }

        if (isCombo) { // 设置标题
            binding.simpleTextActionBar.setTitle(isAddMode ? R.string.add_combo : R.string.edit_combo);
        } else {
            binding.simpleTextActionBar.setTitle(isAddMode ? R.string.add_product : R.string.edit_product);
        }
        // Save-and-copy is hidden only for combos, and only while bit 0x1000 of the corporation's
        // product flag is clear.
        binding.tvSaveAndCopy.setVisibility(isCombo && (productManager.getCorporationSetting().getProductFlag() & 0x1000L) == 0L ? View.GONE : View.VISIBLE);
        bindAiProductView(vo);

        if (binding.tvSaveAndPlacing.getVisibility() == View.GONE && entryType == 2) {
            binding.tvSaveAndPlacing.setVisibility(View.VISIBLE);
        }
        // For entryType 1, the button shows only if the shopping cart is shown in a MainActivity
        // at stack position 2, or at position 3 when a QRCodeActivity sits at 2.
        if (binding.tvSaveAndPlacing.getVisibility() == View.GONE && entryType == 1) {
            Activity mainActivity = KpActivityManager.getInstance().getActivityAt(2, MainActivity.class);
            Activity scanActivity = KpActivityManager.getInstance().getActivityAt(2, QRCodeActivity.class);
            Activity topActivity = KpActivityManager.getInstance().getActivityAt(3, MainActivity.class);
            if (mainActivity != null) {
                if (((MainActivity) mainActivity).isShoppingCartShown()) {
                    binding.tvSaveAndPlacing.setVisibility(View.VISIBLE);
                }
            } else if (scanActivity != null && topActivity != null) {
                if (((MainActivity) topActivity).isShoppingCartShown()) {
                    binding.tvSaveAndPlacing.setVisibility(View.VISIBLE);
                }
            }
        }
        // When save-and-place is offered, the confirm button is restyled to the outlined look.
        if (binding.tvSaveAndPlacing.getVisibility() == View.VISIBLE) {
            binding.tvConfirm.setTextColor(ContextCompat.getColor(activity, R.color.black));
            binding.tvConfirm.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_round_4dp_stroke_a3a3a3));
        }
        if (this.product == null) {
            //商品或者组合不存在，则退出界面
            exitWithoutSaving();
            return;
        }
        if (isCombo) {
            dataManager.getDjManager().setSubProducts(this.product.subProducts);
        }
        // With productFlag bit 4 in add mode, an unnamed first unit becomes unit 0 with the
        // default name; unitList must not be empty here.
        if (isAddMode && (productSetting.productFlag & 4L) != 0L) {
            Product.Unit unit = this.product.unitList.get(0);
            if (TextUtils.isEmpty(unit.unitName)) {
                unit.unitIndex = 0;
                unit.unitName = defaultUnitName();
            }
        }
        // A single unit with no prices gets one zero price per configured price type, in
        // priceTypeList order. onPriceChanged relies on this order matching the price adapter's
        // indices.
        if (this.product.unitList.size() == 1 && this.product.unitList.get(0).priceList.isEmpty()) {
            for (ProductSetting.PriceType priceType : productSetting.priceTypeList) {
                Product.Unit.Price price = DataManager.getInstance()
                        .newPrice(0, priceType.priceTypeName, 0, priceType.priceTypeId, priceType.priceTypeCode);
                this.product.unitList.get(0).priceList.add(price);
            }
        }
        // The barcode passed in is added to unit 0 only if no unit already holds it. The break
        // leaves only the inner loop, which does not change the result.
        if (!TextUtils.isEmpty(barcode)) {
            boolean existBarcode = false;
            for (Product.Unit unit : this.product.unitList) {
                for (Barcode b : unit.barcodeList) {
                    if (b.barcodeValue.equals(barcode)) {
                        existBarcode = true;
                        break;
                    }
                }
            }
            if (!existBarcode) {
                Barcode b = new Barcode();
                b.unitIndex = 0;
                b.barcodeValue = barcode;
                this.product.unitList.get(0).barcodeList.add(b);
            }
        }
        // The batch setting is read before the view refreshes below.
        batchMode = productSetting.getBatchSettingStatus(); //获取批次管理状态
        // The image list is cleared first so that binding again does not append the same images
        // twice.
        binding.addImageView.getImageBeanList().clear();
        binding.addImageView.setProductImages(this.product, null, false);
        refreshSkuViews();
        bindProductView(vo);
        refreshBatchViews();
        bindProductToViews();
        bindPriceWatchers();
        refreshProductViews();
        if (aiImageMode) {
            // The flag is cleared before recognition starts, so a later bind does not run it
            // again.
            aiImageMode = false;
            presenter.aiRecognize();
        }
    }

    /**
     * With several units the user picks the target unit; with one, the barcode goes to unit 0, and
     * the display refreshes only if it was added.
     */
    public void checkBarcodeInput(String barcode) {
        if (product.unitList.size() > 1) {
            AddBarcodeDialog addBarcodeDialog = new AddBarcodeDialog(activity);
            addBarcodeDialog.setUnitSelectListener((unit, position) -> onBarcodeAdded(addBarcodeDialog, barcode, unit, position));
            addBarcodeDialog.setUnitList(product.unitList);
            addBarcodeDialog.show();
        } else {
            // 只有一个单位时直接添加到主单位
            if (BarcodeChecker.addBarcodeToUnit(0, product.unitList, barcode)) {
                refreshBarcodeDisplay();
            }
        }
    }

    /**
     * The batchMode parameter shadows the field of the same name.
     */
    public void onBatchSwitchChanged(boolean batchMode, boolean isChecked) {
        if (isChecked) {
            if (batchMode) {
                new OneButtonDialog.Builder().setTitle(getString(R.string.have_in_combo_hint))
                        .create(activity).show();
            } else {
                confirmSpecChange();
            }
        } else {
            if (batchMode) {
                binding.scBatch.setChecked(false);
                showMessage(getString(R.string.product_in_combo_batch_open_failed));
            } else {
                setBatchEnabled(true);
            }
        }
    }

    public void refreshAiAddVisibility() {
        if (isAddMode && !isCombo) {
            binding.llAiAdd.setVisibility(aiEnabled ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isSkuStockValid() {
        return isSaving;
    }

    public void showAiOutOfLimitDialog() {
        NewTwoButtonDialog dialog = new NewTwoButtonDialog.Builder()
                .setRightText(getString(R.string.ai_search_out_of_limit)).setCloseVisible(true)
                .setContent(getString(R.string.ai_search_out_of_limit_desc))
                .setTitle(getString(R.string.contact_customer_service))
                .setIconRes(R.mipmap.ic_call).create(activity);
        dialog.setListener(new NewTwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                openCustomerService(AddProductActivity.this);
            }

            @Override
            public void onLeftClick(View v) {
            }
        });
        dialog.show();
    }

    @Override
    public void onUnitSelected(int unitIndex, boolean canEdit) {
        showAddUnitDialog(unitIndex, canEdit);
    }


    @Override
    public void onUnitNameChanged(Product.Unit unit, String name) {
        // The unit argument is not used: the name always goes to unit 0, and every label tied to
        // the main unit is refreshed.
        product.unitList.get(0).unitName = name;
        updateMoqUnit(product.productMoqUnitIndex);
        updateWeightUnit(product.weightUnit);
        binding.tvStockWarningUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : product.unitList.get(0).unitName);
        binding.tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvFixedAmountUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvFreightCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvPurchasePriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.etStockNumber.setProduct(product);
        // volumeUnit can point past a shortened unit list, so it falls back to 0 before it is used
        // as an index.
        if (product.volumeUnit >= product.unitList.size()) {
            product.volumeUnit = 0;
        }
        binding.tvVolumeUnit.setText(TextUtils.isEmpty(product.unitList.get(product.volumeUnit).unitName) ? "" : product.unitList.get(product.volumeUnit).unitName);
        // The minimum purchase unit text follows the main unit only while the default unit is
        // index 0.
        if (product.productDefaultUnitIndex == 0) {
            updateMinPurchaseUnitText();
        }
    }

    public void exitWithoutSaving() {
        dismissDialog();
        exitDirectly = true;
        onBackPressed();
    }

    public void setBrandText(String brandName) {
        binding.sjBrand.setSettingText(brandName);
    }

    public void setSpecDetailList(List names) {
        product.specDetailList = ProductUtils.buildSpecsFromSkuAttrs(names, specKey1, specKey2, specKey3);
        binding.sjiSpecification.setSettingText(TextUtils.join(",", product.specDetailList));
    }


    public void showImageError(int errorMessageResId) {
        showToastResId(errorMessageResId);
        if (binding != null) {
            binding.addImageView.setLoading(false);
        }
        dismissDialog();
    }

    public void onImagesLoaded(List images, boolean clear) {
        if (binding != null) {
            binding.addImageView.setProductImages(product, images, clear);
        }
        dismissDialog();
    }

    public void showToast3(String msg) {
        ToastUtils.showShort(msg);
    }


    public void onPriceChanged(String priceStr, int index) {
        // Prices are edited here only for single-unit products; multi-unit products return without
        // change.
        if (product.unitList == null || product.unitList.size() != 1) {
            return;
        }
        //更新主单位对应位置的价格
        Product.Unit.Price price = product.unitList.get(0).priceList.get(index);
        price.price = NumberUtils.parseDouble(priceStr);
        // Non-base price types are stored and stop here; only the base price drives dependent
        // prices.
        if (customPriceAdapter.getItem(index).priceType.priceTypeCode != priceRatioSetting.basePriceCode) {
            return;
        }
        updateDependentPrices(price.price, index);
        // The limited price is the base price times salePriceRatio, rounded to numPrecision; e.g.
        // 10 × 0.8 gives 8 at any precision. A ratio of 0 leaves it untouched.
        if (priceRatioSetting.salePriceRatio != 0) {
            binding.etLimitedPrice.setText(NumberFormatUtils.formatDecimal(price.price * priceRatioSetting.salePriceRatio, priceRatioSetting.numPrecision));
        }
    }

    public void onAiSearchClick() {
        showAiOutOfLimitDialog();
    }

    public void onAiSearchResult(AiSearchResult result) {
        reloadProduct(false);
        aiSearchResults = result.getSearchResult();
        // The first result is pre-selected. A detail already in the response is used directly;
        // otherwise it is fetched. Step 3 is set even when there are no results.
        if (aiSearchResults != null && !aiSearchResults.isEmpty()) {
            binding.tvAiProducts.setVisibility(View.VISIBLE);
            AiProductResult first = aiSearchResults.get(0);
            first.setChecked(true);
            if (result.getFirstDetail() != null) {
                fillAiProduct(result.getFirstDetail());
            } else {
                presenter.loadAiProductDetail(first);
            }
        }
        setAiStep(3);
    }

    @Override
    public KeyLifecycleListener.ScanCallback getDefaultScanCallback() {
        return this;
    }

    public void onCategoryChosen(Category category) {
        List<Category> list = new ArrayList<>();
        list.add(category);
        addCategories(list);
    }

    public void resetBatchSwitch() {
        binding.scBatch.setChecked(false);
    }

    public void onSkuListChanged(List<ProductSkuModel> list, boolean isSkuProduct) {
        product.productSkuModels = list;
        if (isSkuProduct) {
            product.initSkuUnitPriceMap();
            showSkuTable();
        } else {
            refreshBarcodeDisplay();
        }
    }

    @Override
    public void onScanned(String barcode) {
        // The checks run in order: empty code, no product bound yet, then status bit 256, which
        // ignores all scans.
        if (TextUtils.isEmpty(barcode)) {
            showToastResId(R.string.code_is_empty);
            return;
        }
        if (product == null) {
            return;
        }
        if (product.checkProductStatus(256)) {
            return;
        }
        // A code no unit holds yet is added locally; otherwise the presenter checks it against
        // this productId.
        if (BarcodeChecker.checkUnitBarcodeUnique(product.unitList, barcode)) {
            checkBarcodeInput(barcode);
        } else {
            presenter.checkBarcode(product.productId, barcode);
        }
    }

    public void refreshAllSkuModels() {
        product.productSkuModels.stream().forEach(model -> refreshSkuModel(model));
    }

    // 检查库存有效性
    public boolean checkSkuStock() {
        // Any main or auxiliary stock not near zero makes the product valid without looking at
        // SKUs.
        if (!NumberUtils.isNearZero(product.productStock, getScreenHeight()) || !NumberUtils.isNearZero(product.auxiliaryStock, getScreenHeight())) {
            return true;
        }
        return Stream.of(product.productSkuModels).anyMatch((ProductSkuModel p) -> isSkuValidForStock(this, p));
    }

    public void showSpecInUseDialog(String message) {
        dismissDialog();
        // An empty message shows nothing. The dialog cannot be cancelled, so the user must press a
        // button.
        if (!TextUtils.isEmpty(message)) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(message)
                    .setRightText(getString(R.string.go_clear))
                    .setLeftText(getString(R.string.cancel)).create(activity);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick(View v) {
                }

                @Override
                public void onRightClick(View v) {
                    startActivity(new Intent(activity, SpecificationListActivity.class));
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (product == null) {
            return;
        }
        if (data != null) {
            // A pending photo pick takes the first result that has data, whatever its code. It
            // returns before the switch, so those images never reach the upload branch.
            if (awaitingPhoto) {
                awaitingPhoto = false;
                if (resultCode == 1004) {
                    resetAiProducts("选择完图片");
                    ArrayList<MediaItem> result = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
                    if (result != null && result.size() > 0) {
                        aiImages = result;
                        presenter.processMediaFiles(result, true, null);
                    }
                }
                return;
            }
            switch (resultCode) {
                case 1004: {
                    if (requestCode == 1) {
                        ArrayList items = (ArrayList) data.getSerializableExtra("extra_result_items");
                        if (items != null && items.size() > 0) {
                            // The first item's type decides the path for the whole batch: video
                            // compression or image upload.
                            if (!((MediaItem) items.get(0)).g.contains("video/")) {
                                binding.addImageView.setLoading(true);
                                presenter.uploadImages(items);
                            } else {
                                showLoading(getString(R.string.compress));
                                presenter.compressVideo(items);
                            }
                        } else {
                            showImageError(R.string.add_product_image_error3);
                        }
                    }
                    break;
                }
                case 20006: {
                    // The returned product replaces the current one, so every unit label is
                    // rebuilt from it.
                    product = (Product) SerializeUtils.deserialize(data.getByteArrayExtra("product"));
                    refreshBarcodeDisplay();
                    selectUnit(-1);

                    updateMoqUnit(product.productDefaultUnitIndex);
                    updateWeightUnit(product.productDefaultUnitIndex);
                    binding.tvStockWarningUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : product.unitList.get(0).unitName);
                    binding.tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    binding.tvFixedAmountUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    binding.tvVolumeUnit.setText(TextUtils.isEmpty(product.unitList.get(product.volumeUnit).unitName) ? "" : product.unitList.get(product.volumeUnit).unitName);
                    binding.tvFreightCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    binding.tvPurchasePriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    binding.tvCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    binding.etStockNumber.setProduct(product);
                    break;
                }
                case 2008: {
                    // 添加品类
                    addCategories((List<Category>) SerializeUtils.deserialize(data.getByteArrayExtra("choose_category")));
                    break;
                }
                case 20003:
                    binding.addImageView.setImageBeanList((List) data.getSerializableExtra("imagePath"));
                    break;
                case 20005: {
                    // 单位管理
                    List<Product.Unit> units = (List<Product.Unit>) SerializeUtils.deserialize(data.getByteArrayExtra("product_unit_list"));
                    product.unitList = units;
                    // -1 is passed when the result has no selected position.
                    selectUnit(data.getIntExtra("selected_position", -1));
                    break;
                }
                case 20004:
                    product.productStatus = data.getLongExtra("product_status", product.productStatus);
                    // Status bit 256 reloads SKU data from local storage instead of taking the
                    // returned unit list.
                    if (product.checkProductStatus(256)) {
                        presenter.loadProductsByName("local.big_data.sku_model.to_add_product", false);
                    } else {
                        try {
                            // If deserialization throws, the error is logged and the old unit list
                            // stays.
                            List<Product.Unit> list = (List<Product.Unit>) SerializeUtils.deserialize(data.getByteArrayExtra("product_unit_list"));
                            product.unitList = list;
                            refreshBarcodeDisplay();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.logThrowable(e);
                        }
                    }
                    break;
                case 10011: {
                    // 填写规格
                    rebuildSkuModels((List) SerializeUtils.deserialize(data.getByteArrayExtra("spec")));
                    break;
                }
                case 20009: {
                    Product b = (Product) SerializeUtils.deserialize(data.getByteArrayExtra("product"));
                    if (b != null) {
                        // The returned product keeps this screen's SKU models, since only the
                        // remaining fields come back.
                        b.productSkuModels = this.product.productSkuModels;
                        product = b;
                    }
                    binding.etStockNumber.setProduct(product);
                    break;
                }
                case 20007:
                    product.detailImageList = (List) SerializeUtils.deserialize(data.getByteArrayExtra("product_image_list"));
                    break;
            }
            return;
        }
        // This code needs no data: it reloads the locally stored SKU models.
        if (resultCode == 10016) {
            presenter.loadProductsByName("local.big_data.sku_model.to_add_product", true);
            return;
        }
        // A result without data, such as a cancelled pick, still ends the wait for a photo.
        if (awaitingPhoto) awaitingPhoto = false;
    }

}
