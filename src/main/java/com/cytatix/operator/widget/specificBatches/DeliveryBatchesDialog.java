/*
 * Shows a bottom dialog where the user spreads the delivery quantity of one SKU across the stock
 * batches of one warehouse. The constructor resolves the display unit, wires the list adapter and
 * starts a batch-stock request. Each result goes to bindBatches, which builds the working
 * selection list and an index of it by batch id, and hands both to the adapter. The adapter
 * reports totals through onQtyChanged, which refreshes the remaining-quantity text. Save passes
 * the selection and totals to the listener, and dismissal detaches the loader callback.
 */
package com.cytatix.operator.widget.specificBatches;

import app.base.PageViewOption;
import app.base.PagedLoader;
import com.cytatix.operator.remote.model.ApiRespPageList;
import app.base.ResultCallback;
import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.databinding.DialogDeliveryBatchesBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.BottomViewBindingDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @describe 配货单指定批次对话框
 */

public class DeliveryBatchesDialog extends BottomViewBindingDialog<DialogDeliveryBatchesBinding> implements View.OnClickListener {
    private final Activity activity;
    private final DvyProductExtend dvyProduct;
    private final long skuId;
    private final long warehouseId;

    /**
     * Totals in the chosen unit and the auxiliary unit, as last reported by the adapter; they feed
     * the surplus text and the save callback.
     */
    private double totalQty = 0.00;
    private double totalAuxQty = 0.00;
    /**
     * Stays 1 when unitIndex is 0; otherwise it is taken from the matching unit's ratio and handed
     * to the adapter.
     */
    private double unitRatio = 1;
    private String unitName = "";

    /**
     * Set in bindBatches to the detail whose skuId matches; updateSurplusText reads it, so totals
     * are meaningful only after the first load.
     */
    private DvyProductExtend.DvyProduct.Detail selectedDetail = null;
    /**
     * The working selection list; the sparse array below indexes the same objects by batchId, and
     * the adapter holds both references, so they are changed in place rather than replaced.
     */
    private List<DvyProductExtend.DvyProduct.SkuBatchs> skuBatchs;
    private LongSparseArray<DvyProductExtend.DvyProduct.SkuBatchs> batchDetailSparseArray;

    /**
     * Loader, the view option registered on it, and the filter page; all three are created lazily
     * in requestBatchStock.
     */
    private PagedLoader<ProductBatchStockPage, ProBatchStockEntity, ApiRespPageList<ProBatchStockEntity>> batchStockApi;
    private PageViewOption<ProBatchStockEntity> batchStockCall;
    private ProductBatchStockPage batchStockPage;

    private DeliveryBatchesAdapter adapter;
    private OnBatchesSelectedListener selectedListener;

    /**
     * Whether the product has an auxiliary unit; it decides whether the surplus text gets an
     * auxiliary part.
     */
    private boolean openAux;

    public DeliveryBatchesDialog(Activity activity, long skuId, DvyProductExtend dvyProduct, long warehouseId) {
        super(activity);
        this.skuId = skuId;
        this.activity = activity;
        this.warehouseId = warehouseId;
        this.dvyProduct = dvyProduct;
        this.openAux = StoreDataUtils.hasAuxiliaryUnit(dvyProduct.productDetail);
        // Building the views and issuing the first batch-stock request both happen as part of
        // construction.
        initView();
    }

    @Override
    protected DialogDeliveryBatchesBinding inflateBinding(LayoutInflater inflater) {
        return DialogDeliveryBatchesBinding.inflate(inflater);
    }

    private void initView() {
        DvyProductExtend.DvyProduct dvyPro = dvyProduct.dvyProduct;
        // Indexes 1 to 4 pick the unit2 to unit5 name and ratio, index 0 keeps ratio 1, and any
        // other index leaves the name empty and the ratio 1. For example, unitIndex 2 with
        // unit3Ratio 12 gives the adapter a ratio of 12.
        switch (dvyPro.unitIndex) {
            case 0:
                unitName = dvyPro.unit1Name;
                break;
            case 1:
                unitName = dvyPro.unit2Name;
                unitRatio = dvyPro.unit2Ratio;
                break;
            case 2:
                unitName = dvyPro.unit3Name;
                unitRatio = dvyPro.unit3Ratio;
                break;
            case 3:
                unitName = dvyPro.unit4Name;
                unitRatio = dvyPro.unit4Ratio;
                break;
            case 4:
                unitName = dvyPro.unit5Name;
                unitRatio = dvyPro.unit5Ratio;
                break;
        }

        // Tapping the empty area outside the panel and tapping the cancel icon both dismiss the
        // dialog.
        binding.empty.setOnClickListener(this);
        binding.ivCancel.setOnClickListener(this);

        adapter = new DeliveryBatchesAdapter(dvyProduct.productDetail, unitRatio);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.recyclerView.setAdapter(adapter);

        // Only devices that are not known POS terminals get the on-screen number keyboard, hidden
        // at first and closed on focus loss; on POS devices the adapter receives no helper.
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            NumberKeyboardHelper keyboardUtil = new NumberKeyboardHelper(activity, binding.getRoot());
            keyboardUtil.setHideOnFocusLoss(true);
            keyboardUtil.hideKeyboard();
            adapter.setKeyboardUtil(keyboardUtil);
        }

        binding.tvSave.setOnClickListener(this);
        binding.tvClear.setOnClickListener(this);
        // Listeners are wired before requestBatchStock so that the first totals and the dismiss
        // cleanup are in place.
        adapter.setOnQtyChangedListener(this::onQtyChanged);
        setOnDismissListener(this::onDialogDismiss);
        requestBatchStock();
    }

    private void onQtyChanged(double totalQty, double totalAuxQty) {
        this.totalQty = totalQty;
        this.totalAuxQty = totalAuxQty;
        updateSurplusText();
    }

    /**
     * Removes this dialog's view option so the loader stops delivering results into a dismissed
     * dialog's views.
     */
    private void onDialogDismiss(DialogInterface dialog) {
        if (batchStockApi != null && batchStockCall != null) {
            batchStockApi.removeViewOption(batchStockCall);
        }
    }

    /**
     * Orders batches by selected quantity, largest first, and counts unselected batches as 0. For
     * example, with batch A selected at 5 and batch B unselected, Double.compare(0, 5) is -1, so A
     * comes first.
     */
    private int compareBySelectedQty(ProBatchStockEntity o1, ProBatchStockEntity o2) {
        DvyProductExtend.DvyProduct.SkuBatchs skuBatch = batchDetailSparseArray.get(o1.batchId);
        DvyProductExtend.DvyProduct.SkuBatchs skuBatch2 = batchDetailSparseArray.get(o2.batchId);
        double qty1 = skuBatch != null ? skuBatch.selectDeliverQuantity : 0;
        double qty2 = skuBatch2 != null ? skuBatch2.selectDeliverQuantity : 0;
        return Double.compare(qty2, qty1);
    }

    /**
     * Creates the loader and page on the first call, removing any stale view option first. It
     * rewrites the filter fields on every call and then reloads the first page.
     */
    private void requestBatchStock() {
        if (batchStockApi == null || batchStockPage == null) {
            if (batchStockApi != null && batchStockCall != null) batchStockApi.removeViewOption(batchStockCall);
            batchStockApi = DIProvider.getStockManager().getProductManager().createStockBatchLoader();
            batchStockPage = new ProductBatchStockPage();
            batchStockCall = batchStockApi.addViewOption(batchStockPage, new ResultCallback<PageViewOption<ProBatchStockEntity>>() {
                @Override
                public void onResult(PageViewOption<ProBatchStockEntity> response) {
                    // Each delivered page replaces the list contents through bindBatches.
                    bindBatches(response.items, response.hasMore());
                }

                @Override
                public void onError(Throwable error) {
                    // On a failed load, shows the same hint view that an empty result shows.
                    binding.hint.setVisibility(View.VISIBLE);
                }
            });
        }
        // A single page of up to 1000 batches is requested, filtered by this SKU, warehouse and
        // product.
        batchStockPage.pageSize = 1000;
        batchStockPage.neqStock = 0;
        batchStockPage.skuId = skuId;
        batchStockPage.warehouseId = warehouseId;
        batchStockPage.productId = dvyProduct.productDetail.productId;
        // products with batch dates (flag 4) are ordered by strategy 2, others by 0
        if ((dvyProduct.productDetail.batchStatus & 4L) != 0) {
            batchStockPage.orderStrategy = 2;
        } else {
            batchStockPage.orderStrategy = 0;
        }
        batchStockApi.reloadFirstPage(batchStockCall);
    }

    @Override
    public void onClick(View v) {
        // The empty area and the cancel icon both close the dialog without reporting anything to
        // the listener.
        switch (v.getId()) {
            case R.id.empty:
            case R.id.iv_cancel:    //取消
                dismissDialog();
                break;
            case R.id.tv_save:      //保存
                onSave();
                break;
            case R.id.tv_clear:    //清空
                clearSelection();
                break;
        }
    }

    /**
     * Does nothing before the first load. Clearing in place keeps the adapter's shared references
     * valid, and countTotalQty(null) recomputes the totals, which updates the surplus text through
     * onQtyChanged.
     */
    private void clearSelection() {
        if (skuBatchs == null || batchDetailSparseArray == null) {
            return;
        }
        skuBatchs.clear();
        batchDetailSparseArray.clear();
        adapter.notifyDataSetChanged();
        adapter.countTotalQty(null);
    }

    public void setOnBatchesSelectedListener(OnBatchesSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    /**
     * skuBatchs is still null if no load has completed. The dialog is dismissed whether or not a
     * listener is set.
     */
    private void onSave() {
        if (selectedListener != null) {
            selectedListener.onBatchesSelected(skuBatchs, totalQty, totalAuxQty);
        }
        dismissDialog();
    }

    private void bindBatches(List<ProBatchStockEntity> response, boolean hasMore) {
        List<ProBatchStockEntity> list = response;
        // A null result is treated as an empty list, so the hint is shown.
        if (list == null) {
            list = new ArrayList<>();
        }
        binding.hint.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);

        // Takes the first detail whose skuId equals this dialog's SKU.
        for (DvyProductExtend.DvyProduct.Detail detail : dvyProduct.dvyProduct.details) {
            if (detail.skuId == skuId) {
                selectedDetail = detail;
                break;
            }
        }
        // A previously saved batch selection for the detail takes priority. Otherwise the
        // selection is seeded from the sale-order batch details.
        if (selectedDetail.skuBatchs != null) {
            skuBatchs = SerializeUtils.copyObject(selectedDetail.skuBatchs);
        } else {
            skuBatchs = new ArrayList<>();
            // Seeding happens only when batch details exist and the first one belongs to the
            // current warehouse; only the first entry's warehouse is checked.
            if (selectedDetail.batchDetails != null && !selectedDetail.batchDetails.isEmpty()
                    && selectedDetail.batchDetails.get(0).warehouseId == warehouseId) {
                for (SaleOrderData.SaleProductBatchDetailEntity batchDetail : selectedDetail.batchDetails) {
                    // Only batches that appear in the loaded stock list are seeded, using the
                    // first entity with a matching batchId.
                    for (ProBatchStockEntity entity : list) {
                        if (entity.batchId == batchDetail.batchId) {
                            DvyProductExtend.DvyProduct.SkuBatchs sku = new DvyProductExtend.DvyProduct.SkuBatchs();
                            sku.skuId = batchDetail.skuId;
                            sku.batchId = batchDetail.batchId;
                            sku.saleBatchDetailId = batchDetail.saleBatchDetailId;
                            sku.batchNo = batchDetail.batchNo;
                            sku.failureTime = batchDetail.failureTime;
                            sku.manufactureTime = batchDetail.manufactureTime;
                            // Preselects the outstanding amount. For example, should-deliver 10
                            // and already-delivered 4 gives 6.
                            sku.selectDeliverQuantity = batchDetail.shouldDeliverQuantity - batchDetail.realDeliverQuantity;
                            sku.selectDeliverAuxiliaryQuantity = batchDetail.shouldDeliverAuxiliaryQuantity - batchDetail.realDeliverAuxiliaryQuantity;
                            skuBatchs.add(sku);
                            break;
                        }
                    }
                }
            }
        }

        // The index is rebuilt on every load. If two entries share a batchId, the later one wins
        // in the index.
        batchDetailSparseArray = new LongSparseArray<>();
        for (DvyProductExtend.DvyProduct.SkuBatchs skuBatch : skuBatchs) {
            batchDetailSparseArray.put(skuBatch.batchId, skuBatch);
        }

        // Sorting only when something is selected brings the selected batches to the top, largest
        // amount first.
        if (!skuBatchs.isEmpty()) {
            Collections.sort(list, this::compareBySelectedQty);
        }

        // The adapter must get the detail and the selection before the data. The final
        // countTotalQty refreshes the surplus text through onQtyChanged.
        adapter.setSelectDetail(selectedDetail);
        adapter.setSkuBatchs(skuBatchs, batchDetailSparseArray);
        adapter.setNewData(list);
        adapter.countTotalQty(null);
    }

    /**
     * Computes the surplus as should-deliver minus (entered total plus already delivered), using
     * subtract2. For example, should 10, delivered 4 and entered 6 gives 0.
     */
    private void updateSurplusText() {
        int productConfigValue = StoreDataUtils.getProductConfigValue();

        String auxSurplusStr = "";
        if (openAux) {
            double auxRealQuantity = totalAuxQty + selectedDetail.realDeliverAuxiliaryQuantity;
            double auxSurplusQuantity = DoubleUtils.subtract2(selectedDetail.shouldDeliverAuxiliaryQuantity, auxRealQuantity);
            // The auxiliary surplus is wrapped in parentheses with the auxiliary unit name.
            auxSurplusStr = String.format("(%s%s)",
                    NumberFormatUtils.formatDecimal(auxSurplusQuantity, productConfigValue),
                    dvyProduct.productDetail.auxiliaryUnitName);
        }

        double realQuantity = totalQty + selectedDetail.realDeliverQuantity;
        double surplusQuantity = DoubleUtils.subtract2(selectedDetail.shouldDeliverQuantity, realQuantity);
        // The number and unit name come first, followed by the optional auxiliary part in
        // parentheses.
        String surplusStr = String.format("%s%s%s",
                NumberFormatUtils.formatDecimal(surplusQuantity, productConfigValue),
                unitName, auxSurplusStr);

        binding.tvSurplusQty.setText(surplusStr);
    }

    /**
     * Receives the selection list and the two totals when the user saves.
     */
    public interface OnBatchesSelectedListener {
        void onBatchesSelected(List<DvyProductExtend.DvyProduct.SkuBatchs> skuBatchs, double totalQty, double totalAuxQty);
    }
}
