package com.cytatix.operator.biz.product.create;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.cytatix.operator.inject.DIProvider;
import com.bin.david.form.data.table.TableData;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.TaxRate;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.utils.BarcodeChecker;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.TaxRateHelper;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddBarcodeDialog;
import com.cytatix.operator.widget.AddUnitDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.paifa.operator.R;

import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import logging.Logger;

import com.cytatix.operator.widget.multiplePrice.MultiplePriceItemModel;

import app.scanner.KeyLifecycleListener;


public class AddProductActivity extends InjectableMvpActivity
        implements KeyLifecycleListener.ScanCallback, MultiplePriceView.OnMultiplePriceListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    @Inject
    BasicDataManager productManager;
    @Inject
    ModuleFlagChecker permissionChecker;

    private TaxRate selectedTaxRate = null;
    private boolean extraFlag = false;
    private long productId2;
    private boolean isCombo;
    private int batchMode;

    private List aiSubjects = new ArrayList<>();
    private AiProduct aiProduct;
    private boolean aiProductLoaded = false;
    private CustomAttrAdapter attrAdapter;
    private PriceRatioSettingResp priceRatioSetting;
    private Product product;
    private ProductSetting productSetting;

    private void showAddUnitDialog(int unitIndex, boolean isAdd) {
        AddUnitDialog dialog = new AddUnitDialog(activity, isAdd);
        dialog.setUnit(product, unitIndex, isAdd);
        dialog.setUnitListener(new AddUnitDialog.UnitActionListener() {
            @Override
            public void onUnitSaved(boolean isVolumeUnit) {

                setPriceChanged(true);
                refreshUnitTable(AddProductActivity.this);
                if (isAdd) {
                    refreshPriceRows(AddProductActivity.this);
                    binding.multiplePriceView.addPriceItemsForUnit(unitIndex);

                    if (product.checkProductStatus(128)) {
                        for (ProductSkuModel sku : product.productSkuModels) {
                            List<ProductSkuModel.PriceList> priceLists = sku.skuUnitPriceMaps.get(unitIndex);

                            List<ProductSettingRead.PriceTypeRead> allPricesReads = DIProvider.getStockManager().getOfflineManager().getProductSettingRead().getPriceTypeReadList();
                            for (ProductSettingRead.PriceTypeRead priceTypeRead : allPricesReads) {
                                ProductSkuModel.PriceList defaultPriceList = new ProductSkuModel.PriceList();
                                defaultPriceList.name = priceTypeRead.getPriceTypeName();
                                defaultPriceList.sysVersion = 0L;
                                // Price entries use the index of the newly added unit, which is
                                // one past the unit the dialog was opened on.
                                defaultPriceList.unitIndex = unitIndex + 1;
                                defaultPriceList.priceTypeCode = priceTypeRead.getPriceTypeCode();
                                defaultPriceList.priceTypeId = priceTypeRead.getPriceTypeId();
                                if (null != priceLists)
                                    for (ProductSkuModel.PriceList priceList : priceLists) {
                                        if (priceList.priceTypeCode == priceTypeRead.getPriceTypeCode())
                                            defaultPriceList.price = priceList.price * product.unitList.get(unitIndex + 1).unitRatio / product.unitList.get(unitIndex).unitRatio;
                                    }
                                sku.priceList.add(defaultPriceList);
                            }
                        }
                        // The unit price map is rebuilt only after every SKU's priceList has been
                        // extended, so it reflects the new entries.
                        product.initSkuUnitPriceMap();
                    }
                }

                refreshSpecState(AddProductActivity.this);
                dialog.dismiss();
                // The cost table is refreshed only when the saved unit is the volume unit.
                if (isVolumeUnit) {
                    refreshCostTable(AddProductActivity.this);
                }
                updateAfterUnitChange(AddProductActivity.this);
            }

            @Override
            public void onUnitDeleted(long unitId) {

                setPriceChanged(true);
                // After a unit is deleted, the volume unit falls back to the last remaining unit
                // when auto calculation is on, otherwise to the first.
                product.volumeUnit = isAutoCalcEnabled(AddProductActivity.this) ? product.unitList.size() - 1 : 0;
                refreshPriceRows(AddProductActivity.this);
                refreshUnitTable(AddProductActivity.this);
                binding.multiplePriceView.removePriceItemsByUnit(unitId);

                if (product.checkProductStatus(128)) {
                    for (ProductSkuModel sku : product.productSkuModels) {
                        // Prices and barcodes are removed by the index the dialog was opened on,
                        // and the price map is rebuilt afterwards.
                        sku.priceList.removeIf(price -> price.unitIndex == unitIndex);
                    }
                    product.initSkuUnitPriceMap();
                }

                if (product.checkProductStatus(256)) {
                    for (ProductSkuModel sku : product.productSkuModels) {
                        sku.skuBarcodes.removeIf(barcode -> barcode.unitIndex == unitIndex);
                    }
                }

                refreshSpecState(AddProductActivity.this);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void onBarcodeAdded(AddBarcodeDialog dialog, String barcodeStr, Product.Unit unit, int unitIndex) {
        dialog.dismiss();
        if (BarcodeChecker.addBarcodeToUnit(unitIndex, product.unitList, barcodeStr)) {
            refreshBarcodeDisplay();
        }
    }

    private void setBatchEnabled(boolean isBatchEnabled) {
        // Batch checkboxes and the batch type row are driven only in batchMode 1; other modes
        // leave them unchanged.
        if (batchMode == 1) {
            binding.cbBatchNumber.setChecked(isBatchEnabled);
            binding.cbBatchDate.setChecked(isBatchEnabled);
            binding.llBatchType.setVisibility(isBatchEnabled ? View.VISIBLE : View.GONE);

        }
    }


    /**
     * Every keystroke in these fields triggers a full spec state refresh.
     */
    private void watchRecalcFields(EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    refreshSpecState(AddProductActivity.this);
                }
            });
        }
    }


    private void onDisabledOption(Object option) {
        reloadProduct(false);
    }

    private boolean hasExtendFlag = false;

    private void updateVolumeAndFreight() {
        double length = NumberUtils.parseDouble(binding.productVolume.etProductLength.getText().toString());
        double width = NumberUtils.parseDouble(binding.productVolume.etProductWidth.getText().toString());
        double height = NumberUtils.parseDouble(binding.productVolume.etProductHeight.getText().toString());
        // Volume is length * width * height divided by 1,000,000. For example, 100, 50 and 20 give
        // 100000 / 1000000 = 0.1, shown with 6 decimals. Empty or unparsable fields feed whatever
        // NumberUtils.parseDouble returns.
        double equalVolume = DoubleUtils.divide2(DoubleUtils.multiply2(length, DoubleUtils.multiply2(width, height)), 1000000);
        binding.tvVolume.setText(getString(R.string.equal_volume_unit, NumberFormatUtils.formatDecimal(equalVolume, 6)));

        if (productManager.getCorporationSetting().checkOpenCostType(4) && !isCombo) {
            double freightTotal = equalVolume * NumberUtils.parseDouble(binding.etVolumeFreight.getText().toString());
            // Total freight is volume * freight rate, spread over the unitRatio of
            // product.volumeUnit. For example, 0.1 * 50 = 5 with a ratio of 10 gives 0.5.
            double freight = freightTotal / product.unitList.get(product.volumeUnit).unitRatio;
            freight = DoubleUtils.round(freight, 6);
            binding.tvFreightCost.setText(NumberUtils.isNearZero(freight, getScreenWidth()) ? "0" : NumberFormatUtils.formatDecimal(freight, getScreenWidth()));

            // Where the freight lands depends on what is visible. With the SKU table it goes to
            // every SKU's cost. With the multiple price view and status 2048 it is added to the
            // first unit's price at index 6. Otherwise it is added to the purchase price.
            if (binding.llTable.getVisibility() == View.VISIBLE) {
                double finalFreight = freight;
                product.productSkuModels.stream().forEach(skuModel -> updateSkuCost(finalFreight, skuModel));
                // SKU prices are only recomputed when basePriceCode is 0, the same condition the
                // cost watcher uses.
                if (priceRatioSetting.basePriceCode == 0) {
                    updateAllSkus();
                }
                showSkuTable();
            } else if (binding.multiplePriceView.getVisibility() == View.VISIBLE && product.checkProductStatus(2048)) {
                double costPrice = freight + product.unitList.get(0).priceList.get(6).price;
                costPrice = DoubleUtils.round(costPrice, getScreenWidth());
                binding.etCost.setText(NumberUtils.isNearZero(costPrice, getScreenWidth()) ? "0" : NumberFormatUtils.formatDecimal(costPrice, getScreenWidth()));
            } else {
                double costPrice = freight + NumberUtils.parseDouble(binding.etPurchasePrice.getText().toString());
                binding.etCost.setText(NumberUtils.isNearZero(costPrice, getScreenWidth()) ? "0" : NumberFormatUtils.formatDecimal(costPrice, getScreenWidth()));
            }
        }
    }

    /**
     * 去掉开头为0的字符
     *
     * @param editTexts 待过滤的输入框
     */
    private void stripLeadingZeros(EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // setText re-enters this watcher, so "005" becomes "05" and then "5". A lone
                    // "0" is kept because the length must exceed 1.
                    if (s.length() > 1 && s.toString().startsWith("0")) {
                        editText.setText(s.subSequence(1, s.length()));
                        // Replacing the text resets the cursor, so it is moved back to the end for
                        // continued typing.
                        EditTextUtils.moveCursorToEnd(editText);
                    }
                }
            });
        }
    }

    private void performNameSpinnerClick() {
        binding.nameSpinner.performClick();
    }

    private void updateMinPurchaseUnitText() {
        // The minimum purchase unit label is only maintained when hasExtendFlag is set; it shows
        // the product's default unit name.
        if (!hasExtendFlag) {
            return;
        }
        Product.Unit unit = product.unitList.get(product.getProductDefaultUnitIndex());
        binding.tvMinPurchaseMultipleUnit.setText(unit.unitName);
    }

    private void bindPriceWatchers() {
        // 监听产品信息输入
        watchRecalcFields(binding.productVolume.etProductLength, binding.productVolume.etProductWidth, binding.productVolume.etProductHeight, binding.etVolumeFreight, binding.etPurchasePrice);
        binding.etCost.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Any basePriceCode other than 0 leaves all prices alone when the cost changes.
                if (priceRatioSetting.basePriceCode != 0) {
                    return;
                }

                double price = NumberUtils.parseDouble(s.toString());
                if (binding.rvPrice.getVisibility() == View.VISIBLE) {
                    updatePriceCells(AddProductActivity.this, price, -1);
                }


                // Ratio pricing applies only when productFlag bit 4 is set, the screen is not in
                // spec mode and status 128 is off.
                if ((productSetting.productFlag & 4L) != 0 && !isSpecMode(AddProductActivity.this) && !product.checkProductStatus(128)) {
                    product.unitList.forEach(unit -> {
                        unit.priceList.forEach(price1 -> {
                            MultiplePriceItemModel priceItemModel = binding.multiplePriceView.getMultiplePriceItemModels().stream()
                                    .filter(multipleItem -> unit.getUnitId() == multipleItem.getUnitId() && price1.priceTypeId == multipleItem.getPriceTypeId())
                                    .findFirst().orElse(null);
                            // Units or price types with no matching row in the multiple price view
                            // are skipped.
                            if(priceItemModel == null) return;
                            switch (price1.priceTypeCode) {
                                case 1:
                                    if (priceRatioSetting.price1Ratio != 0) {
                                        // A derived price is cost * type ratio * unitRatio,
                                        // rounded to numPrecision. For example, cost 10, ratio 1.2
                                        // and unitRatio 12 give 144. A ratio of 0 leaves the
                                        // existing price untouched.
                                        priceItemModel.setPrice(NumberFormatUtils.formatDecimal(price * priceRatioSetting.price1Ratio * unit.unitRatio, priceRatioSetting.numPrecision));
                                    }
                                    break;
                                case 2:
                                    if (priceRatioSetting.price2Ratio != 0) {
                                        priceItemModel.setPrice(NumberFormatUtils.formatDecimal(price * priceRatioSetting.price2Ratio * unit.unitRatio, priceRatioSetting.numPrecision));
                                    }
                                    break;
                                case 3:
                                    if (priceRatioSetting.price3Ratio != 0) {
                                        priceItemModel.setPrice(NumberFormatUtils.formatDecimal(price * priceRatioSetting.price3Ratio * unit.unitRatio, priceRatioSetting.numPrecision));
                                    }
                                    break;
                                case 4:
                                    if (priceRatioSetting.price4Ratio != 0) {
                                        priceItemModel.setPrice(NumberFormatUtils.formatDecimal(price * priceRatioSetting.price4Ratio * unit.unitRatio, priceRatioSetting.numPrecision));
                                    }
                                    break;
                                case 5:
                                    if (priceRatioSetting.price5Ratio != 0) {
                                        priceItemModel.setPrice(NumberFormatUtils.formatDecimal(price * priceRatioSetting.price5Ratio * unit.unitRatio, priceRatioSetting.numPrecision));
                                    }
                                    break;
                                case 6:
                                    if (priceRatioSetting.price6Ratio != 0) {
                                        priceItemModel.setPrice(NumberFormatUtils.formatDecimal(price * priceRatioSetting.price6Ratio * unit.unitRatio, priceRatioSetting.numPrecision));
                                    }
                                    break;
                            }
                        });

                    });
                    binding.multiplePriceView.refreshAdapter();
                }

                if (priceRatioSetting.salePriceRatio != 0) {
                    // The limited price uses salePriceRatio alone, with no unit ratio. For
                    // example, cost 10 at 0.9 gives 9.
                    binding.etLimitedPrice.setText(NumberFormatUtils.formatDecimal(price * priceRatioSetting.salePriceRatio, priceRatioSetting.numPrecision));
                }
            }
        });
    }

    private void setupNameSpinner(ProductSpinnerAdapter adapter) {
        binding.scrollView.scrollTo(0, binding.llName.getTop());
        binding.nameSpinner.setOnItemSelectedListener(new ProductNameSelectListener(this, adapter));
        if (TextUtils.isEmpty(binding.etProductName.getText().toString()) && adapter.getCount() > 0) {
            // Opening the spinner is delayed 50ms and happens only when the name is empty and
            // there are suggestions.
            addSubscription(ThreadManager.getInstance().scheduleDelayed(this::performNameSpinnerClick, 50));
        }
    }

    private void showSkuTable() {
        // If any SKU lacks a base unit price, the table cannot be built; the screen shows an error
        // and closes.
        if (!ProductUtils.hasUnitPriceForAllSkus(product.productSkuModels, 0)) {
            ToastUtils.showShortRes(R.string.error_of_unit);
            activity.onBackPressed();
            return;
        }
        List rows = ProductUtils.buildPriceTableRows(product.productSkuModels, getScreenWidth(), 0, product.unitList.get(0).unitRatio,
                product.checkProductStatus(2048), productManager.getCorporationSetting().checkOpenCostType(4));
        List columns = ProductUtils.buildColumnList(this, product.specDetailList, true, product.checkProductStatus(2048),
                productManager.getCorporationSetting().checkOpenCostType(4));
        TableData tableData = new TableData(getString(R.string.diff_spec_diff_price), rows, columns);

        ViewGroup.LayoutParams layoutParams = binding.smartTable.getLayoutParams();
        // Each row is 39.5dp plus one header row. Five or more rows are capped at 237dp, which is
        // 6 * 39.5, so the table scrolls past that.
        if (rows.size() < 5) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = EditTextUtils.dpToPx(this, 39.5f * (rows.size() + 1));
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = EditTextUtils.dpToPx(this, 237f);
        }

        binding.smartTable.setLayoutParams(layoutParams);
        binding.smartTable.setTableData(tableData);
        // The table contents are refreshed 500ms after the data is set.
        addSubscription(ThreadManager.getInstance().scheduleDelayed(this::refreshSkuTable, 500L));
    }

    private void updateTaxView() {
        if (selectedTaxRate != null) {
            binding.sjiTax.setSettingText(selectedTaxRate.getTitle());
            if (product != null) {
                TaxRateHelper.INSTANCE.setProductTaxRate(product, selectedTaxRate);
            }
        }
    }

    private void callHotline() {
        // Starting the dial intent can throw when no dialer is available; a toast is shown instead
        // of crashing.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            String uri = "tel:4000000000";
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShortRes(R.string.make_call_error);
        }
    }

    private void onNameFocusChanged(ProductSpinnerAdapter adapter, View v, boolean hasFocus) {
        // On gaining focus the spinner is set up after a 100ms delay. On losing focus the trimmed
        // name is checked for duplicates, but only when productFlag bit 0x200 is set.
        if (hasFocus && !isSkuStockValid()) {
            addSubscription(ThreadManager.getInstance().scheduleDelayed(() -> setupNameSpinner(adapter), 100));
        } else if (!hasFocus) {
            if ((productSetting.productFlag & 0x200L) != 0) {
                presenter.checkProductDuplicate(productId2, binding.etProductName.getText().toString().trim(), null);
            }
        }
    }

    private void resetAiProducts(String tag) {
        // The tag only labels the log entry; the reset always clears the name field, the loaded AI
        // product and the subject list.
        Logger.info("pfdev-AddProduct", "重置AI货品中（" + tag + ")");
        aiProduct = null;
        aiProductLoaded = false;
        binding.etProductName.setText("");
        binding.tvAiProducts.setVisibility(View.GONE);
        aiSubjects.clear();
        binding.rlAiSubjects.setVisibility(View.GONE);
    }

}
