/*
 * Screen that shows one product's specification grid so the operator can enter label quantities
 * per SKU, then either returns the edited label to the caller or sends it to printing. Intent
 * extras read in onPreInit set the mode, the product id and an optional serialized ProductLabel.
 * initData asks the presenter to load the product, and showProduct binds it into the spec view.
 * The spec view reports running totals through onTotalChanged, and submitLabels combines that
 * total with the selected unit index. printLabels, part of the view contract, starts
 * LabelPrintService with the label list stored in PrintJobCache.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.biz.print.label.LabelPrintService;
import com.cytatix.operator.biz.print.label.PrintJobCache;
import com.cytatix.operator.databinding.ActivityBatchPrintLabelBinding;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.ElementSetUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.orderPlacingSpecView.SpecListenerUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.floatwindow.FloatWindowManager;
import image.ImageLoader2;
import app.keyboard.NumberKeyboardHelper;

public class BatchPrintLabelActivity extends HiltBatchPrintLabelActivity
        implements PrintLabelView, OrderPlacingSpecView.OrderPlacingSpecListener {

    @Inject
    BatchPrintLabelPresenter presenter;

    /**
     * Defaults to 0 when the caller passes no "product_id" extra, and is handed to loadProduct
     * unchanged.
     */
    private long productId;
    /**
     * Null until showProduct runs; onUnitSelected and submitLabels dereference it, so they need
     * the product to have loaded first.
     */
    private Product product;
    /**
     * Label being edited: taken from the caller's serialized extra, or created in showProduct when
     * none was passed; submitLabels reads its details list for per-SKU quantities.
     */
    private ProductLabel productLabel;
    /**
     * Index into product.unitList, seeded from productLabel.unitIndex and updated by the unit
     * selector.
     */
    private int selectedUnitIndex;
    /**
     * Last total reported by the spec view; it is truncated to int both in totalQty and in the
     * count sent to the presenter, so 3.7 becomes 3.
     */
    private double totalValue;
    /**
     * True when opened from the batch list to edit a label; submitLabels then returns the label
     * instead of printing.
     */
    private boolean backOnly;
    /**
     * Stays null on known POS devices, and bindProduct receives it either way.
     */
    private NumberKeyboardHelper keyboardUtil;
    /**
     * Set by submitLabels so onBackPressed does not overwrite the result that carries the edited
     * label.
     */
    private boolean resultSet;

    @Override
    protected PrintLabelPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onPreInit() {
        backOnly = getIntent().getBooleanExtra("back", false);
        productId = getIntent().getLongExtra("product_id", 0);
        // When this yields null, showProduct builds a fresh label for the product.
        productLabel = (ProductLabel) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_label_data"));
    }

    @Override
    protected void onPostInit() {
        binding.specView.setOnOrderPlacingSpecClickListener(this);
        binding.selectUnitView.setOnUnitSelectListener(this::onUnitSelected);
        binding.tvClearQty.setOnClickListener(this::onClearQtyClicked);
        binding.tvSave.setOnClickListener(this::onSaveClicked);
    }

    @Override
    protected void initData() {
        // On devices that are not known POS terminals, an on-screen number keyboard helper is
        // created and set to reset its text each time it shows.
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            keyboardUtil = new NumberKeyboardHelper(this);
            keyboardUtil.setResetTextOnShow(true);
        }
        presenter.loadProduct(productId);
    }

    /**
     * Records the chosen index and switches the spec view to that unit, looking the unit up again
     * by index in product.unitList.
     */
    private void onUnitSelected(Product.Unit unit, int unitIndex) {
        this.selectedUnitIndex = unitIndex;
        binding.specView.setUnit(product.unitList.get(unitIndex), false);
    }

    private void onClearQtyClicked(View view) {
        clearAllSpecQty();
    }

    private void onSaveClicked(View view) {
        submitLabels();
    }

    @Override
    public void onSpecClosed() {
        SpecListenerUtils.notifyFourth(this);
    }

    private void clearAllSpecQty() {
        // Only opens the spec view's clear dialog with the clear-all prompt; no quantities change
        // here.
        binding.specView.showClearDialog(R.string.clear_all_spec_qty);
    }

    @Override
    public void onSpecCleared() {
        SpecListenerUtils.notifySixth(this);
    }

    /**
     * Copies the unit index and truncated total into productLabel, then either hands the whole
     * label back to the caller or expands it into one print label per matched SKU with a non-zero
     * quantity.
     */
    private void submitLabels() {
        // Set before either branch so the onBackPressed call below keeps this result.
        resultSet = true;
        productLabel.unitIndex = selectedUnitIndex;
        productLabel.totalQty = (int) totalValue;

        if (backOnly) {
            Intent intent = new Intent();
            intent.putExtra("product_label_data", SerializeUtils.serialize(productLabel));
            setResult(RESULT_OK, intent);
            // Because resultSet is already true, onBackPressed leaves the RESULT_OK intent
            // carrying the label in place.
            onBackPressed();
        } else {
            List<ProductLabel> labels = new ArrayList<>();
            // Details with quantity 0 are skipped; the rest are matched to a product SKU by
            // element ids and the match's skuId is written back into the detail. A detail that
            // matches no SKU yields no label. Example: matched details with quantities 2, 0 and 5
            // give two labels with times 2 and 5.
            for (OrderDetailSku sku : productLabel.details) {
                if (sku.quantity == 0) {
                    continue;
                }

                ProductSkuModel matchedSku = null;
                for (ProductSkuModel productSku : product.productSkuModels) {
                    if (ElementSetUtils.haveSameElementIds(productSku.elements, sku.elements)) {
                        matchedSku = productSku;
                        sku.skuId = productSku.skuId;
                        break;
                    }
                }

                if (!backOnly && matchedSku != null) {
                    ProductLabel l = ProductLabel.createProductLabel(product, matchedSku.skuId);
                    l.unitIndex = selectedUnitIndex;
                    // Quantity is truncated to int, so 2.9 gives times 2.
                    l.times = (int) sku.quantity;

                    labels.add(l);
                }
            }
            // The count sent is the spec view total, not a sum of the times collected above.
            presenter.printLabels(labels, (int) totalValue);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving without a submit still reports RESULT_OK but with no data, which the fragment's
        // onActivityResult skips because data is null.
        if (!resultSet) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void showEmpty() {
        // Ignore
    }

    @Override
    public void showProduct(Product productDetail) {
        this.product = productDetail;
        ImageLoader2.getInstance().displayImage("product_img_small", productDetail.getFirstImage(), binding.ivImage);
        binding.tvProductAttr.setText(ProductUtils.getAttrText(productDetail));
        binding.tvTitle.setText(productDetail.productName);
        // A caller that sent no label gets a new one created for sku id 0.
        if (productLabel == null) {
            productLabel = ProductLabel.createProductLabel(productDetail, 0);
        }

        selectedUnitIndex = productLabel.unitIndex;
        // The unit selector only appears when the list is non-empty and its first unit has a name.
        if (productDetail.unitList.size() > 0 && !TextUtils.isEmpty(productDetail.unitList.get(0).unitName)) {
            binding.selectUnitView.setVisibility(View.VISIBLE);
            binding.selectUnitView.refreshUnits(productDetail.unitList, selectedUnitIndex);
        }

        ProductExtend extend = new ProductExtend();
        extend.product = productDetail;
        extend.productLabel = productLabel;
        // The spec view gets the label through the ProductExtend wrapper together with the
        // keyboard helper, which is null on POS devices.
        binding.specView.bindProduct(extend, 0, 0, null, null, keyboardUtil, 5);
        // Skipped when unitList has no entries.
        if (productDetail.unitList.size() > 0) {
            // selectedUnitIndex comes straight from the label, so it must be a valid index into
            // unitList.
            binding.specView.setUnit(productDetail.unitList.get(selectedUnitIndex), false);
        }
    }

    @Override
    public void close() {
        // Goes through onBackPressed so the same result handling applies as for the back key.
        onBackPressed();
    }

    @Override
    public void onSpecDetailClick() {
        SpecListenerUtils.notifyFirst(this);
    }

    @Override
    public void onUnitSwitch() {
        SpecListenerUtils.notifyThird(this);
    }

    @Override
    public void onSpecReset() {
        SpecListenerUtils.notifySecond(this);
    }

    @Override
    public void onExpandChanged(boolean expanded) {
        SpecListenerUtils.notifyFifth(this, expanded);
    }

    @Override
    public void onTotalChanged(double total) {
        // Stored for submitLabels and shown with 0 decimal places after the print-total caption.
        this.totalValue = total;
        binding.tvTotal.setText(String.format("%s %s", getString(R.string.print_total), NumberFormatUtils.formatDecimal(total, 0)));
    }

    @Override
    public void printLabels(List labels, boolean batchPrint) {
        boolean needPermission = batchPrint;
        boolean hasPermission = !needPermission || FloatWindowManager.getInstance().checkAndRequestPermission(this, BatchPrintLabelActivity::ignoreResult);
        if (hasPermission) {
            Intent intent = new Intent(this, LabelPrintService.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("customType", batchPrint);
            bundle.putInt("handle_type", 1);
            bundle.putLong("print_info_key", PrintJobCache.getInstance().cacheList(labels));
            intent.putExtras(bundle);
            startService(intent);
        }
    }

    @Override
    protected ActivityBatchPrintLabelBinding createBinding() {
        return ActivityBatchPrintLabelBinding.inflate(getLayoutInflater());
    }

    /**
     * Permission callback that ignores its outcome.
     */
    private static void ignoreResult(boolean result) {
        ;
    }
}
