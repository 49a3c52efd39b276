/*
 * Lets the user view and edit the prices of a product's SKUs, filtered by up to three spec
 * selectors and shown for one unit at a time. onPreInit reads units, specs, freight cost and a
 * flag set from the intent and puts an "all" element at the front of each spec. initData builds
 * the views, then loads the price ratio setting, and only that result starts the SKU load. skuList
 * is the master list; filteredSkus holds what the adapter shows, built from it with
 * SerializeUtils.copyObject. Every edit path writes into both lists and then rebuilds the editable
 * rows with ProductUtils.fillCanInputPriceList, and saving checks skuList before handing it to the
 * product manager.
 */
package com.cytatix.operator.biz.product.create.price;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.databinding.ActivitySkuPriceEditBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ElementSetUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.PriceTypeUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.VolumeSetPriceDialog;
import com.cytatix.operator.widget.SalesCommissionsDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import app.base.ResultCallback;
import app.base.ThreadManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class SkuPriceEditActivity extends HiltSkuPriceEditActivity implements View.OnClickListener {
    /**
     * Set to this in onPreInit and used as the context for dialogs, popups and adapters, and as
     * the target of finish() in callbacks.
     */
    private Activity hostActivity4;
    /**
     * Label of each spec selector, at the same index as specs; filled in initData only for one to
     * three specs.
     */
    private List<TextView> specLabels;
    /**
     * Arrow icon of each spec selector, at the same index as specs; stored raw and cast to
     * ImageView when toggled.
     */
    private List specIcons;
    /**
     * Spec list from the intent; after onPreInit each spec's specElements has the "all" element at
     * index 0, so a popup position is also an index into specElements.
     */
    private List<Spec> specs;
    /**
     * The element chosen for each spec, one entry per spec. When filtering, an entry whose
     * elementId is -1 matches every SKU at that position.
     */
    private List<SpecElement> selectedSpecs;
    /**
     * Master SKU models as loaded; saving always sends this list or a copy of it, so edits must
     * reach it and not only filteredSkus.
     */
    private List<ProductSkuModel> skuList;
    /**
     * SKUs that match the current spec selection. The instance is given to SkuPriceAdapter in
     * initData and after that is only cleared and refilled, never reassigned.
     */
    private List<ProductSkuModel> filteredSkus;
    /**
     * Units from the intent; unitRatio scales a price between units, and index 0 is the one the
     * bulk and per-cell edit paths treat as the base unit.
     */
    private List<Product.Unit> units;
    /**
     * Read from the corporation setting when SKUs load; when true, a purchase price edit also sets
     * cost to purchasePrice plus freightCost.
     */
    private boolean costTypeOpen = false;
    private int selectedUnitIndex = 0;
    /**
     * Read from the "freight_cost" extra with a default of 0; newIntent does not put this extra,
     * so a caller that wants a value must add it.
     */
    private double freightCost;
    /**
     * Taken from bit 0x800 of the flag set in the intent and passed through to the ProductUtils
     * row builders.
     */
    private boolean priceLocked = false;
    /**
     * Commission value shown in the commission dialog; for type 1 the SKUs themselves get 0, while
     * this field keeps the entered value.
     */
    private double salesCommissions = 0;
    /**
     * 1 shows the fixed_amount text; 2 and 3 show fixed_proportion.
     */
    private int salesCommissionsType = 0;
    private UnitAdapter unitAdapter;
    private SkuPriceAdapter skuPriceAdapter;

    /**
     * Null until loadPriceRatioSetting succeeds; loadSkuModels only starts after it is assigned,
     * so SKU rows, and the recalculations that read it, only exist once it is set.
     */
    private PriceRatioSettingResp priceRatioSetting;

    /**
     * Supplies the price ratio setting, the corporation setting and the product setting; SKU
     * loading and saving go through DIProvider instead.
     */
    @Inject
    BasicDataManager productManager;

    /**
     * Builds the launch intent; flagSet is stored under the "product" key and read back with
     * getLongExtra in onPreInit.
     */
    public static Intent newIntent(Context context, byte[] unitListSerializable, byte[] specDetailListSerializable, int
            fromType, long flagSet) {
        Intent intent = new Intent(context, SkuPriceEditActivity.class);
        intent.putExtra("product_unit_list", unitListSerializable);
        intent.putExtra("spec_detail_list", specDetailListSerializable);
        intent.putExtra("from_type", fromType);
        intent.putExtra("product", flagSet);
        return intent;
    }

    /**
     * First step of the load chain: on success it stores the setting and starts loadSkuModels,
     * which shows and dismisses its own loading dialog. On error the screen closes, so it is never
     * shown without a ratio setting.
     */
    private void loadPriceRatioSetting() {
        showLoadingDialog("");
        addSubscription(productManager.getPriceRatioSetting(new ResultCallback<PriceRatioSettingResp>() {
            @Override
            public void onResult(PriceRatioSettingResp priceRatioSettingResp) {
                priceRatioSetting = priceRatioSettingResp;
                loadSkuModels();
            }

            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
                hostActivity4.finish();
            }
        }));
    }

    /**
     * Loads the SKU models under a fixed key. A null or empty result closes the screen, because
     * every later step reads skuList.get(0) and units by index.
     */
    private void loadSkuModels() {
        showLoadingDialog("");
        addSubscription(DIProvider.getStockManager().getProductManager().loadSkuModelsAsync(
                "local.big_data.sku_model.to_sku_price_edit", new
                ResultCallback<List<ProductSkuModel>>() {
                    @Override
                    public void onResult(List<ProductSkuModel> list) {
                        dismissDialog();
                        skuList = list;
                        if (skuList == null || skuList.isEmpty()) {
                            finish();
                            return;
                        }

                        // The commission mode is taken from the first SKU only; 2 and 3 are kept
                        // as they are, and any other value becomes 1.
                        switch (skuList.get(0).salesCommissionsType) {
                            case 2:
                                salesCommissionsType = 2;
                                salesCommissions = skuList.get(0).salesCommissions;
                                binding.sjiSalesCommissions.setSettingText(R.string.fixed_proportion);
                                break;
                            case 3:
                                salesCommissionsType = 3;
                                salesCommissions = skuList.get(0).salesCommissions;
                                binding.sjiSalesCommissions.setSettingText(R.string.fixed_proportion);
                                break;
                            default:
                                salesCommissionsType = 1;
                                salesCommissions = skuList.get(0).salesCommissions;
                                binding.sjiSalesCommissions.setSettingText(R.string.fixed_amount);
                                break;
                        }

                        for (ProductSkuModel skuModel : skuList) {
                            // Runs before the copy below, so the filtered objects are built from
                            // models whose unit price map is already set up.
                            skuModel.initSkuUnitPriceMap();
                        }
                        filteredSkus.clear();
                        // All selectors start at "all", so the first filtered list holds every
                        // SKU.
                        filteredSkus.addAll((Collection) SerializeUtils.copyObject(skuList));

                        // Read here rather than in onPreInit, so it is set before the first fill
                        // of editable rows just below.
                        costTypeOpen = productManager.getCorporationSetting().checkOpenCostType(4);

                        // Builds the editable rows of each shown SKU for the selected unit,
                        // passing that unit's ratio.
                        ProductUtils.fillCanInputPriceList(hostActivity4, filteredSkus, selectedUnitIndex, units
                                .get(selectedUnitIndex).unitRatio, priceLocked, costTypeOpen, freightCost);
                        skuPriceAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                        hostActivity4.finish();
                    }
                }));
    }

    private String resolveQueryKey() {
        int fromType = getIntent().getIntExtra("from_type", 0);
        switch (fromType) {
            case 66:
            case 68:
                return "local.big_data.sku_model.to_add_product";
            case 67:
                return "local.big_data.sku_model.to_table_full";
            default:
                return "";
        }
    }

    /**
     * Only a click on the tv_unit child counts. The selected flags are reset so exactly one unit
     * is marked, then the editable rows are rebuilt for that unit's ratio, for example 12 for a
     * dozen-sized unit.
     */
    private void onUnitSelected(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_unit) {
            selectedUnitIndex = position;
            for (int i = 0; i < units.size(); i++) {
                units.get(i).setSelected(i == selectedUnitIndex);
            }
            unitAdapter.notifyDataSetChanged();

            ProductUtils.fillCanInputPriceList(hostActivity4, filteredSkus, selectedUnitIndex,
                    units.get(selectedUnitIndex).unitRatio, priceLocked, costTypeOpen, freightCost);
            skuPriceAdapter.notifyDataSetChanged();
        }
    }

    private void applySalesCommissions(int type, double value) {
        // Nothing changes when the type is the same and NumberUtils.isNearZero reports the value
        // difference as zero at 2 decimals.
        if (salesCommissionsType == type && NumberUtils.isNearZero(salesCommissions - value, 2)) {
            return;
        }
        salesCommissions = value;
        salesCommissionsType = type;
        binding.sjiSalesCommissions.setSettingText(salesCommissionsType == 1 ? R.string.fixed_amount : R.string.fixed_proportion);
        // Type 1 writes 0 into each SKU's salesCommissions; types 2 and 3 write the entered value.
        for (ProductSkuModel skuModel : filteredSkus) {
            skuModel.salesCommissionsType = salesCommissionsType;
            skuModel.salesCommissions = salesCommissionsType == 1 ? 0 : salesCommissions;
        }
        ProductUtils.fillCanInputPriceList(hostActivity4, filteredSkus, selectedUnitIndex,
                units.get(selectedUnitIndex).unitRatio, priceLocked, costTypeOpen, freightCost);
        skuPriceAdapter.notifyDataSetChanged();

        // The same values go into skuList so they survive the next filter rebuild and are saved.
        for (ProductSkuModel skuModel : skuList) {
            skuModel.salesCommissionsType = salesCommissionsType;
            skuModel.salesCommissions = salesCommissionsType == 1 ? 0 : salesCommissions;
        }
    }

    /**
     * Swaps in the chosen element for one spec and rebuilds filteredSkus from skuList. Because the
     * rebuild starts again from skuList, every edit path also writes there; values held only by
     * the old filtered objects would be lost here.
     */
    private void onSpecElementChosen(int specIndex, int elementIndex, SpecElement selectedElement) {
        // Picking the element that is already selected does nothing.
        if (selectedSpecs.get(specIndex).elementId == specs.get(specIndex).specElements.get(elementIndex)
                .elementId) {
            return;
        }

        selectedSpecs.set(specIndex, specs.get(specIndex).specElements.get(elementIndex));
        // Index 0 is the "all" element added in onPreInit, so the label goes back to the spec
        // name.
        if (elementIndex == 0) {
            specLabels.get(specIndex).setText(specs.get(specIndex).specName);
        } else {
            specLabels.get(specIndex).setText(selectedSpecs.get(specIndex).elementName);
        }

        filteredSkus.clear();
        // Each SKU is matched position by position, and -1 matches anything. For example,
        // selections [-1, 7] match elements [3, 7] but not [3, 8]. SKUs with a number of elements
        // other than 1 to 3 are never added.
        for (ProductSkuModel skuModel : skuList) {
            int specCount = skuModel.elements.size();
            if (specCount == 1) {
                if (selectedSpecs.get(0).elementId == -1 || selectedSpecs.get(0).elementId == skuModel.elements
                        .get(0).elementId) {
                    filteredSkus.add((ProductSkuModel) SerializeUtils.copyObject(skuModel));
                }
            } else if (specCount == 2) {
                if ((selectedSpecs.get(0).elementId == -1 || selectedSpecs.get(0).elementId == skuModel.elements
                        .get(0).elementId) && (selectedSpecs.get(1).elementId == -1 || selectedSpecs.get(1)
                        .elementId == skuModel.elements.get(1).elementId)) {
                    filteredSkus.add((ProductSkuModel) SerializeUtils.copyObject(skuModel));
                }
            } else if (specCount == 3) {
                if ((selectedSpecs.get(0).elementId == -1 || selectedSpecs.get(0).elementId == skuModel.elements
                        .get(0).elementId) && (selectedSpecs.get(1).elementId == -1 || selectedSpecs.get(1)
                        .elementId == skuModel.elements.get(1).elementId) && (selectedSpecs.get(2).elementId == -1
                        || selectedSpecs.get(2).elementId == skuModel.elements.get(2).elementId)) {
                    filteredSkus.add((ProductSkuModel) SerializeUtils.copyObject(skuModel));
                }
            }
        }
        // Editable rows are rebuilt because the new filtered objects do not carry the previous
        // rows.
        ProductUtils.fillCanInputPriceList(hostActivity4, filteredSkus, selectedUnitIndex,
                units.get(selectedUnitIndex).unitRatio, priceLocked, costTypeOpen, freightCost);
        skuPriceAdapter.notifyDataSetChanged();
    }

    /**
     * Called when a spec popup closes, so the arrow icon goes back to its unselected state.
     */
    private void clearSpecIconSelection(int specIndex) {
        ((ImageView) specIcons.get(specIndex)).setSelected(false);
    }

    /**
     * Final step of a bulk price set; it dismisses the saving dialog opened in saveAllPrices.
     */
    private void refreshAfterSave() {
        skuPriceAdapter.notifyDataSetChanged();
        dismissDialog();
    }

    /**
     * Applies the rows confirmed in the bulk price dialog to every shown SKU, then writes the
     * results back to the matching master SKUs.
     */
    private void applyPriceChanges(List changedPrices) {
        for (ProductSkuModel.PriceList changed : (List<ProductSkuModel.PriceList>) changedPrices) {
            for (ProductSkuModel skuModel : filteredSkus) {
                // Which branch runs depends on the selected unit, while the scaling in the second
                // branch uses each change's own unitIndex.
                if (selectedUnitIndex == 0) {
                    switch (changed.priceTypeCode) {
                        case -5:
                            // Codes -5, -1, 0 and -2 go into the SKU's purchasePrice, limitPrice,
                            // cost and salesCommissions fields rather than into priceList.
                            skuModel.purchasePrice = changed.price;
                            if (costTypeOpen) {
                                // Cost follows the purchase price plus freight only while the cost
                                // type is open; otherwise cost keeps its previous value.
                                skuModel.cost = skuModel.purchasePrice + freightCost;
                            }
                            break;
                        case -1:
                            skuModel.limitPrice = changed.price;
                            break;
                        case 0:
                            skuModel.cost = changed.price;
                            break;
                        case -2:
                            skuModel.salesCommissions = changed.price;
                            break;
                        case -4:
                        case -3:
                            break;
                        default:
                            // A price entered for the base unit is scaled to every unit of that
                            // type: 2.0 with a unit ratio of 12 gives 24.0.
                            for (ProductSkuModel.PriceList skuPriceList : skuModel.priceList) {
                                if (changed.priceTypeCode == skuPriceList.priceTypeCode) {
                                    skuPriceList.price = changed.price * units.get(skuPriceList.unitIndex).unitRatio;
                                }
                            }
                            break;
                    }
                } else {
                    // Only entries of the same type at or after the changed unit are rescaled by
                    // ratio[i] / ratio[changed] * price. With ratios [1, 6, 12] and 30 entered at
                    // unit 1, unit 1 becomes 30, unit 2 becomes 60 and unit 0 is left as it is.
                    for (ProductSkuModel.PriceList skuPriceList : skuModel.priceList) {
                        if (changed.priceTypeCode == skuPriceList.priceTypeCode && skuPriceList.unitIndex >=
                                changed.unitIndex) {
                            skuPriceList.price = units.get(skuPriceList.unitIndex).unitRatio /
                                    units.get(changed.unitIndex).unitRatio * changed.price;
                        }
                    }
                }
            }
        }

        // The editable rows are rebuilt before the copy back, and they are not copied into skuList
        // themselves.
        ProductUtils.fillCanInputPriceList(hostActivity4, filteredSkus, selectedUnitIndex,
                units.get(selectedUnitIndex).unitRatio, priceLocked, costTypeOpen, freightCost);

        for (ProductSkuModel changedSku : filteredSkus) {
            for (ProductSkuModel targetSku : skuList) {
                // Master and shown SKUs are paired by their element ids, not by position, because
                // filteredSkus is a filtered subset.
                if (ElementSetUtils.haveSameElementIds(changedSku.elements, targetSku.elements)) {
                    targetSku.cost = changedSku.cost;
                    targetSku.limitPrice = changedSku.limitPrice;
                    targetSku.purchasePrice = changedSku.purchasePrice;
                    targetSku.salesCommissions = changedSku.salesCommissions;
                    targetSku.salesCommissionsType = changedSku.salesCommissionsType;
                    targetSku.priceList.clear();
                    // addAll puts the same PriceList objects into the master list, so after this
                    // both SKUs share those entries.
                    targetSku.priceList.addAll(changedSku.priceList);
                    // The unit price map is rebuilt because the priceList it is derived from was
                    // just replaced.
                    targetSku.initSkuUnitPriceMap();
                }
            }
        }
        // The adapter refresh and dialog dismissal are posted to the main thread.
        ThreadManager.getInstance().runOnMain(() -> refreshAfterSave());
    }

    /**
     * Nothing happens for an empty change list. Otherwise the changes are applied on the main
     * thread.
     */
    private void saveAllPrices(final List changedPrices) {
        if (changedPrices.isEmpty()) {
            return;
        }

        // Stays open until refreshAfterSave dismisses it at the end of applyPriceChanges.
        showLoadingDialog(R.string.saving);
        ThreadManager.getInstance().runOnMain(() -> applyPriceChanges(changedPrices));
    }

    /**
     * Used after a base price edit: when the type -1 row is editable and a sale price ratio is
     * set, the row shows the limitPrice just recomputed.
     */
    private void applyLimitPriceForBasePrice(ProductSkuModel skuModel, ProductSkuModel.PriceList
            skuPriceList) {
        if (skuPriceList.priceTypeCode == -1 && priceRatioSetting.salePriceRatio != 0) {
            skuPriceList.price = skuModel.limitPrice;
        }
    }

    /**
     * Same rule as applyLimitPriceForBasePrice, used after a cost edit when cost is the base.
     */
    private void applyLimitPriceForBaseCost(ProductSkuModel skuModel, ProductSkuModel.PriceList
            skuPriceList) {
        if (skuPriceList.priceTypeCode == -1 && priceRatioSetting.salePriceRatio != 0) {
            skuPriceList.price = skuModel.limitPrice;
        }
    }

    /**
     * Keeps the type 0 editable row showing the SKU's cost after it is recomputed from purchase
     * price plus freight.
     */
    private static void applyCostToPriceList(ProductSkuModel skuModel, ProductSkuModel.PriceList skuPriceList) {
        if (skuPriceList.priceTypeCode == 0) {
            skuPriceList.price = skuModel.cost;
        }
    }

    /**
     * Same rule as the two limit price helpers above, used after a purchase price edit when cost
     * is the base.
     */
    private void applyLimitPriceForSaleRatio(ProductSkuModel skuModel, ProductSkuModel.PriceList
            skuPriceList) {
        if (skuPriceList.priceTypeCode == -1 && priceRatioSetting.salePriceRatio != 0) {
            skuPriceList.price = skuModel.limitPrice;
        }
    }

    /**
     * On success it sets result code 10016 and closes the screen. On error only the dialog is
     * dismissed, so the screen stays open with the edits still in place.
     */
    private void saveSkuPrices(String fromType, List skuModels) {
        showLoadingDialog("");
        addSubscription(DIProvider.getStockManager().getProductManager().saveListAsync(fromType, skuModels,
                new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidResp) {
                dismissDialog();
                setResult(10016);
                finish();
            }

            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
            }
        }));
    }

    /**
     * The dialog opens with the current mode and value; confirming routes through
     * applySalesCommissions, which skips input that is unchanged.
     */
    private void showSalesCommissionPopup() {
        SalesCommissionsDialog dialog = new SalesCommissionsDialog(hostActivity4, salesCommissionsType,
                salesCommissions);
        dialog.setCommissionListener((type, value) -> applySalesCommissions(type, value));
        dialog.showDialog();
    }

    /**
     * The popup lists the spec's elements with "all" first, so the position it reports indexes
     * straight into specElements. The icon is marked selected while the popup is open and cleared
     * on dismiss.
     */
    private void showSpecElementPopup(final int specIndex) {
        SimpleListPopupWindow filterPopup = new SimpleListPopupWindow(hostActivity4, specs
                .get(specIndex).specElements);
        filterPopup.setOnItemSelectListener((position, item)
                -> onSpecElementChosen(specIndex, position, (SpecElement) item));
        filterPopup.setOnDismissListener(() -> clearSpecIconSelection(specIndex));
        filterPopup.show(hostActivity4, binding.llFilter);
        ((ImageView) specIcons.get(specIndex)).setSelected(true);
    }

    private void showVolumeSetPopup() {
        // Template rows built from the current unit, commission and lock state; the rows the
        // dialog confirms go to saveAllPrices.
        List volumeList = ProductUtils.buildPriceListForSku(hostActivity4, salesCommissionsType, salesCommissions
                , selectedUnitIndex, priceLocked, costTypeOpen);
        VolumeSetPriceDialog setPriceDialog = new VolumeSetPriceDialog(hostActivity4, volumeList, getPriceDecimals());
        setPriceDialog.setConfirmListener(changedPrices -> saveAllPrices(changedPrices));
        setPriceDialog.showDialog();
    }

    /**
     * Derives the ratio-linked prices, types 1 to 6, from one base price. Each entry's value is
     * round(priceNRatio * basePrice * unitRatio[i] / unitRatio[base], numPrecision). The base's
     * own type is skipped, and so is any type whose ratio is 0. For example, base 10 at a unit
     * with ratio 1, price2Ratio 1.2 and an entry unit with ratio 6 gives 72.
     */
    private void recalculatePriceLists(List targetList, double basePrice, int baseUnitIndex, int
            baseTypeCode) {
        for (ProductSkuModel.PriceList skuPriceList : (List<ProductSkuModel.PriceList>) targetList) {
            // Entries whose unit index is below baseUnitIndex are skipped; later entries are still
            // recalculated.
            if (skuPriceList.unitIndex < baseUnitIndex) {
                continue;
            }
            // Relative size of this entry's unit to the base unit, computed with
            // DoubleUtils.divide2.
            double ratio = DoubleUtils.divide2(units.get(skuPriceList.unitIndex).unitRatio,
                    units.get(baseUnitIndex).unitRatio);
            switch (skuPriceList.priceTypeCode) {
                case 1:
                    if (priceRatioSetting.price1Ratio != 0 && baseTypeCode != 1) {
                        skuPriceList.price = DoubleUtils.round(priceRatioSetting.price1Ratio * basePrice *
                                ratio, priceRatioSetting.numPrecision);
                    }
                    break;
                case 2:
                    if (priceRatioSetting.price2Ratio != 0 && baseTypeCode != 2) {
                        skuPriceList.price = DoubleUtils.round(priceRatioSetting.price2Ratio * basePrice *
                                ratio, priceRatioSetting.numPrecision);
                    }
                    break;
                case 3:
                    if (priceRatioSetting.price3Ratio != 0 && baseTypeCode != 3) {
                        skuPriceList.price = DoubleUtils.round(priceRatioSetting.price3Ratio * basePrice *
                                ratio, priceRatioSetting.numPrecision);
                    }
                    break;
                case 4:
                    if (priceRatioSetting.price4Ratio != 0 && baseTypeCode != 4) {
                        skuPriceList.price = DoubleUtils.round(priceRatioSetting.price4Ratio * basePrice *
                                ratio, priceRatioSetting.numPrecision);
                    }
                    break;
                case 5:
                    if (priceRatioSetting.price5Ratio != 0 && baseTypeCode != 5) {
                        skuPriceList.price = DoubleUtils.round(priceRatioSetting.price5Ratio * basePrice *
                                ratio, priceRatioSetting.numPrecision);
                    }
                    break;
                case 6:
                    if (priceRatioSetting.price6Ratio != 0 && baseTypeCode != 6) {
                        skuPriceList.price = DoubleUtils.round(priceRatioSetting.price6Ratio * basePrice *
                                ratio, priceRatioSetting.numPrecision);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Applies one edited cell to a SKU and returns true when other rows may have changed and need
     * redrawing. It is called once for the shown SKU and once for its master SKU; editedSku is
     * always the shown one, so the editable-row helpers update the rows on screen.
     */
    private boolean applyPriceEdit(ProductSkuModel filteredSku, ProductSkuModel.PriceList changedPrice,
                                   ProductSkuModel editedSku) {
        boolean updateOthers = false;
        if (changedPrice.unitIndex == 0) {
            switch (changedPrice.priceTypeCode) {
                // A purchase price edit only matters when the cost type is open; otherwise just
                // purchasePrice is stored and false is returned.
                case -5:
                    filteredSku.purchasePrice = changedPrice.price;
                    if (costTypeOpen) {
                        filteredSku.cost = filteredSku.purchasePrice + freightCost;
                        editedSku.canInputPriceList.stream().forEach(skuPriceList -> applyCostToPriceList
                                (filteredSku, skuPriceList));
                        // When cost is the base price, the limit price becomes cost times
                        // salePriceRatio, and the type 1 to 6 prices are derived again from cost
                        // at unit 0.
                        if (priceRatioSetting.basePriceCode == 0) {
                            if (priceRatioSetting.salePriceRatio != 0) {
                                filteredSku.limitPrice = DoubleUtils.round(filteredSku.cost *
                                        priceRatioSetting.salePriceRatio, priceRatioSetting.numPrecision);
                            }
                            // cost changed, update others
                            recalculatePriceLists(filteredSku.priceList, filteredSku.cost, 0, 0);
                            editedSku.canInputPriceList.stream().forEach(skuPriceList -> applyLimitPriceForSaleRatio
                                    (filteredSku, skuPriceList));
                        }
                        updateOthers = true;
                    } else {
                        return false;
                    }
                    break;
                case -4:
                case -3:
                case -2:
                    // Codes -4, -3 and -2 all store the entered value as salesCommissions.
                    filteredSku.salesCommissions = changedPrice.price;
                    return false;
                case -1:
                    filteredSku.limitPrice = changedPrice.price;
                    return false;
                case 0:
                    filteredSku.cost = changedPrice.price;
                    // A cost edit changes the other prices only when cost is the configured base
                    // price.
                    if (changedPrice.priceTypeCode == priceRatioSetting.basePriceCode) {
                        if (priceRatioSetting.salePriceRatio != 0) {
                            filteredSku.limitPrice = DoubleUtils.round(filteredSku.cost * priceRatioSetting
                                    .salePriceRatio, priceRatioSetting.numPrecision);
                        }
                        // cost changed, update others
                        recalculatePriceLists(filteredSku.priceList, filteredSku.cost, 0, 0);
                        editedSku.canInputPriceList.stream().forEach(skuPriceList -> applyLimitPriceForBaseCost
                                (filteredSku, skuPriceList));
                        updateOthers = true;
                    } else {
                        return false;
                    }
                    break;
                default:
                    // The base-unit input is scaled to each unit of its type. If this type is the
                    // base, the others are derived again from each scaled entry: with ratios [1,
                    // 10] and 5 entered, the unit 0 entry is 5 and the unit 1 entry is 50, each
                    // driving the entries at or after its unit.
                    for (ProductSkuModel.PriceList skuPriceList : filteredSku.priceList) {
                        if (skuPriceList.priceTypeCode == changedPrice.priceTypeCode) {
                            skuPriceList.price = changedPrice.price * units.get(skuPriceList.unitIndex).unitRatio;
                            if (changedPrice.priceTypeCode == priceRatioSetting.basePriceCode) {
                                recalculatePriceLists(filteredSku.priceList, skuPriceList.price, skuPriceList
                                        .unitIndex, changedPrice.priceTypeCode);
                                updateOthers = true;
                            }
                        }
                    }
                    if (changedPrice.priceTypeCode == priceRatioSetting.basePriceCode) {
                        if (priceRatioSetting.salePriceRatio != 0) {
                            // The limit price follows the base-unit input times salePriceRatio,
                            // not the scaled per-unit values.
                            filteredSku.limitPrice = DoubleUtils.round(changedPrice.price * priceRatioSetting
                                    .salePriceRatio, priceRatioSetting.numPrecision);
                        }
                        // base price is changed, update limit price
                        editedSku.canInputPriceList.stream().forEach(skuPriceList -> applyLimitPriceForBasePrice
                                (filteredSku, skuPriceList));
                        updateOthers = true;
                    }
                    break;
            }
        } else {
            // Input for a non-base unit only rescales entries of that type at or after that unit,
            // so smaller units keep their prices.
            for (ProductSkuModel.PriceList skuPriceList : filteredSku.priceList) {
                if (skuPriceList.priceTypeCode == changedPrice.priceTypeCode && skuPriceList.unitIndex >=
                        changedPrice.unitIndex) {
                    skuPriceList.price = units.get(skuPriceList.unitIndex).unitRatio /
                            units.get(changedPrice.unitIndex).unitRatio * changedPrice.price;
                    if (changedPrice.priceTypeCode == priceRatioSetting.basePriceCode) {
                        recalculatePriceLists(filteredSku.priceList, skuPriceList.price, skuPriceList.unitIndex,
                                changedPrice.priceTypeCode);
                        updateOthers = true;
                    }
                }
            }
        }
        return updateOthers;
    }

    @Override
    protected ActivitySkuPriceEditBinding createBinding() {
        return ActivitySkuPriceEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        // Stored before anything else because callbacks and dialogs use it as their context.
        hostActivity4 = this;

        specIcons = new ArrayList<>();
        specLabels = new ArrayList<>();
        selectedSpecs = new ArrayList<>();
        skuList = new ArrayList<>();
        filteredSkus = new ArrayList<>();

        // All lists are created first so later steps never meet null lists.
        long flagSet = getIntent().getLongExtra("product", 0);
        freightCost = getIntent().getDoubleExtra("freight_cost", 0);
        priceLocked = (flagSet & 0x800L) != 0;

        units = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_unit_list"));

        specs = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec_detail_list"));
        // Without units or specs nothing can be shown or filtered, so the screen closes.
        if (units == null || units.isEmpty() || specs == null || specs.isEmpty()) {
            finish();
            return;
        }

        // Unit 0 starts as the selected one, matching the initial selectedUnitIndex.
        for (int i = 0; i < units.size(); i++) {
            units.get(i).setSelected(i == selectedUnitIndex);
        }

        for (Spec spec : specs) {
            for (SpecElement element : spec.specElements) {
                element.choose = false;
            }
            // The inserted "all" element shifts every real element up by one and becomes each
            // spec's first selection.
            spec.specElements.add(0, new SpecElement(getString(R.string.all), true));
            selectedSpecs.add(spec.specElements.get(0));
        }
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.llSpec1, binding.llSpec2, binding.llSpec3, binding.tvVolumeSet, binding
                .tvSave, binding.sjiSalesCommissions);

        // unitAdapter is created in initData only when there is more than one unit; the null check
        // skips the listener otherwise.
        if (unitAdapter != null) {
            unitAdapter.setOnItemChildClickListener((adapter, view, position) ->
                    onUnitSelected(adapter, view, position));
        }
    }

    @Override
    protected void initData() {

        // The commission row is visible only when authority 1024 is held and bit 0x80000 of the
        // product flag is set.
        binding.sjiSalesCommissions.setVisibility(AuthorityChecker.hasProductAuthority(1024L)
                && (productManager.getProductSettingCopy()
                .productFlag & 0x80000L) != 0 ? View.VISIBLE : View.GONE);

        // The first specs.size() selectors are shown and their labels and icons are collected in
        // spec order; with one spec the others stay INVISIBLE and the filter dividers are turned
        // off.
        switch (specs.size()) {
            case 1:
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.INVISIBLE);
                binding.llSpec3.setVisibility(View.INVISIBLE);

                specIcons.add(binding.ivSpec1);
                specLabels.add(binding.tvSpec1);
                specLabels.get(0).setText(specs.get(0).specName);

                binding.llFilter.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
                break;
            case 2:
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.VISIBLE);
                binding.llSpec3.setVisibility(View.GONE);

                specIcons.add(binding.ivSpec1);
                specIcons.add(binding.ivSpec2);

                specLabels.add(binding.tvSpec1);
                specLabels.add(binding.tvSpec2);

                specLabels.get(0).setText(specs.get(0).specName);
                specLabels.get(1).setText(specs.get(1).specName);
                break;
            case 3:
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.VISIBLE);
                binding.llSpec3.setVisibility(View.VISIBLE);

                specIcons.add(binding.ivSpec1);
                specIcons.add(binding.ivSpec2);
                specIcons.add(binding.ivSpec3);

                specLabels.add(binding.tvSpec1);
                specLabels.add(binding.tvSpec2);
                specLabels.add(binding.tvSpec3);

                specLabels.get(0).setText(specs.get(0).specName);
                specLabels.get(1).setText(specs.get(1).specName);
                specLabels.get(2).setText(specs.get(2).specName);
                break;
            default:
                break;
        }

        // With a single unit there is nothing to choose, so the unit grid is hidden and
        // unitAdapter stays null.
        if (units.size() == 1) {
            binding.rvUnit.setVisibility(View.GONE);
        } else {
            binding.rvUnit.setVisibility(View.VISIBLE);
            unitAdapter = new UnitAdapter(R.layout.item_of_product_sku_price_unit, units);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity4, 3);
            binding.rvUnit.setLayoutManager(gridLayoutManager);
            binding.rvUnit.setHasFixedSize(true);
            binding.rvUnit.setItemAnimator(new DefaultItemAnimator());
            binding.rvUnit.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R
                    .dimen.dp_15), 0, 3));
            binding.rvUnit.setAdapter(unitAdapter);
        }

        // The adapter gets the filteredSkus instance that every later refresh fills in place.
        skuPriceAdapter = new SkuPriceAdapter(R.layout.item_of_sku_price, hostActivity4, filteredSkus,
                getPriceDecimals());
        binding.rvSkuPrice.setLayoutManager(new LinearLayoutManager(hostActivity4));
        binding.rvSkuPrice.setItemAnimator(new DefaultItemAnimator());
        binding.rvSkuPrice.setHasFixedSize(true);
        binding.rvSkuPrice.setAdapter(skuPriceAdapter);

        // Started last, so the adapters its callbacks notify already exist.
        loadPriceRatioSetting();
    }

    /**
     * Handles one edited cell of a shown SKU: it stores the new value, applies it to the shown SKU
     * and then to the first master SKU with the same element ids.
     */
    public void onPriceEdited(int skuIndex, int priceIndex, double newPrice, SkuPriceEditAdapter adapter) {
        ProductSkuModel filteredSku = filteredSkus.get(skuIndex);
        ProductSkuModel.PriceList changedPrice = filteredSku.canInputPriceList.get(priceIndex);
        changedPrice.price = newPrice;

        boolean needUpdate = applyPriceEdit(filteredSku, changedPrice, filteredSku);
        for (ProductSkuModel skuModel : skuList) {
            if (ElementSetUtils.haveSameElementIds(skuModel.elements, filteredSku.elements)) {
                applyPriceEdit(skuModel, changedPrice, filteredSku);
                break;
            }
        }

        // Every row except the edited one is refreshed with payload "kp". With 5 rows and
        // priceIndex 2 the ranges are (0, 2) and (3, 2); index 0 gives (1, 4), and index 4 gives
        // (0, 4).
        if (needUpdate) {
            if (priceIndex == 0) {
                adapter.notifyItemRangeChanged(1, filteredSku.canInputPriceList.size() - 1, "kp");
            } else if (priceIndex == filteredSku.canInputPriceList.size() - 1) {
                adapter.notifyItemRangeChanged(0, priceIndex, "kp");
            } else {
                adapter.notifyItemRangeChanged(0, priceIndex, "kp");
                adapter.notifyItemRangeChanged(priceIndex + 1, filteredSku.canInputPriceList.size() - priceIndex -
                        1, "kp");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation; only the right button closes the screen, and the left button
        // leaves the edits open.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.sku_price_exit_hint))
                .setRightText(getString(R.string.confirm_exit1))
                .create(hostActivity4);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                hostActivity4.finish();
            }

            @Override
            public void onLeftClick(View v) {

            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_spec1:
                showSpecElementPopup(0);
                break;
            case R.id.ll_spec2:
                showSpecElementPopup(1);
                break;
            case R.id.ll_spec3:
                showSpecElementPopup(2);
                break;
            case R.id.tv_volume_set:
                showVolumeSetPopup();
                break;
            case R.id.sji_sales_commissions:
                showSalesCommissionPopup();
                break;
            case R.id.tv_save:
                // Save is blocked when any enabled price type is below limitPrice scaled to its
                // unit: a limit of 2 with ratio 12 needs at least 24, so 20 blocks it.
                for (ProductSkuModel sku : skuList) {
                    for (ProductSkuModel.PriceList priceList : sku.priceList) {
                        if (sku.limitPrice * units.get(priceList.unitIndex).unitRatio > priceList.price &&
                                PriceTypeUtils.isPriceTypeEnabled(priceList.priceTypeId)) {
                            OneButtonDialog dialog = new OneButtonDialog.Builder()
                                    .setTitle(getString(R.string.limited_price_hint))
                                    .create(hostActivity4);
                            dialog.show();
                            return;
                        }
                    }
                }

                // A price that is near zero for an enabled type asks before saving; continuing
                // sends a copy of skuList.
                for (ProductSkuModel sku : skuList) {
                    for (ProductSkuModel.PriceList priceList : sku.priceList) {
                        if (NumberUtils.isNearZero(priceList.price, getPriceDecimals()) && PriceTypeUtils
                                .isPriceTypeEnabled(priceList.priceTypeId)) {
                            TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                                    .setTitle(getString(R.string.sku_price_no_input))
                                    .setRightText(getString(R.string.continue_save))
                                    .create(hostActivity4);
                            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                                @Override
                                public void onRightClick(View v) {
                                    saveSkuPrices(resolveQueryKey(), (List) SerializeUtils.copyObject(skuList));
                                }

                                @Override
                                public void onLeftClick(View v) {

                                }
                            });
                            dialog.show();
                            return;
                        }
                    }
                }

                // Reached only when both checks pass; the list is sent as it is.
                saveSkuPrices(resolveQueryKey(), skuList);
                break;
            default:
                break;
        }
    }
}
