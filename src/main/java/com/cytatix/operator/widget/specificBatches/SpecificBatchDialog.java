/*
 * A bottom dialog for picking specific stock batches of one SKU in the first warehouse, then
 * reporting the chosen batches and their totals to a listener. The constructor wires the views and
 * starts a paged batch-stock query at once. Each result rebuilds the selection from
 * sku.batchDetails as a list plus a map keyed by batchId, and hands both, with the stock rows, to
 * the adapter. The adapter reports running totals through its quantity listener; these are cached
 * and sent out on save. Dismissing detaches the query from the loader.
 */
package com.cytatix.operator.widget.specificBatches;

import app.base.PageViewOption;
import app.base.PagedLoader;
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
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomViewBindingDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 指定批次进行交易
 */

public class SpecificBatchDialog extends BottomViewBindingDialog<DialogDeliveryBatchesBinding> implements View.OnClickListener {

    /**
     * Created lazily in loadBatchStock; it keeps the view option registered until onDialogDismiss
     * removes it.
     */
    private PagedLoader batchStockService;
    private TransferBatchesAdapter adapter;
    /**
     * warehouseId is read once in the constructor from the sync manager's first warehouse, so only
     * that warehouse's batches are queried.
     */
    private final long skuId, warehouseId;
    private final Activity activity;
    private final ProductExtend productExtend;
    /**
     * Handle returned by addViewOption; reloadFirstPage and removeViewOption both need it.
     */
    private PageViewOption stockRequest;
    /**
     * Query object reused across reloads; loadBatchStock resets its fields before every reload.
     */
    private ProductBatchStockPage stockPageRequest;
    private OnBatchesSelectedListener selectListener;
    /**
     * Last values reported by the adapter's quantity listener; both stay 0 until the adapter
     * reports.
     */
    private double totalQty = 0, totalAmount = 0;
    /**
     * Both collections are null until the first result arrives and are replaced on every
     * bindBatches call; clearSelection relies on that null check.
     */
    private List selectedBatches;
    private LongSparseArray selectedBatchMap;
    private TransferOrderProduct.TransferSku sku;

    public interface OnBatchesSelectedListener {
        void onSelected(List batches, double totalQty, double totalAmount);
    }

    public SpecificBatchDialog(Activity context, long skuId, ProductExtend productExtend, TransferOrderProduct.TransferSku sku) {
        super(context);
        this.skuId = skuId;
        this.activity = context;
        this.sku = sku;
        this.productExtend = productExtend;
        warehouseId = DIProvider.getStockManager().getSyncManager().getFirstWarehouse().warehouseId;
        // Must run last, because initViews reads productExtend and activity, and loadBatchStock
        // reads skuId and warehouseId.
        initViews();
    }

    private void initViews() {
        binding.empty.setOnClickListener(this);
        binding.ivCancel.setOnClickListener(this);
        // INVISIBLE rather than GONE, so the quantity row still takes its layout space.
        binding.rlQty.setVisibility(View.INVISIBLE);
        binding.tvTitle.setText(R.string.batch_detail);

        // The helper stays null on known POS devices, so the adapter gets no custom keyboard
        // there; elsewhere the keyboard starts hidden and hides when focus is lost.
        NumberKeyboardHelper helper = null;
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            helper = new NumberKeyboardHelper(activity, binding.getRoot());
            helper.setHideOnFocusLoss(true);
            helper.hideKeyboard();
        }
        adapter = new TransferBatchesAdapter(productExtend.product, helper);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.recyclerView.setAdapter(adapter);

        binding.tvSave.setOnClickListener(this);
        binding.tvClear.setOnClickListener(this);

        // Caching the totals lets confirmSelection report them without recounting.
        adapter.setOnQtyChangedListener((qty, amount) -> {
            this.totalQty = qty;
            this.totalAmount = amount;
        });

        setOnDismissListener(dialog -> onDialogDismiss(dialog));

        // Loading starts while the dialog is being built, before it is shown.
        loadBatchStock();
    }

    private void onDialogDismiss(DialogInterface dialog) {
        if (batchStockService != null && stockRequest != null) {
            batchStockService.removeViewOption(stockRequest);
        }
    }

    /**
     * The loader and request are created once; the inner removal only runs when a loader exists
     * with a stale option but no request object. Success binds the rows, and an error only reveals
     * the hint view.
     */
    private void loadBatchStock() {
        if (batchStockService == null || stockPageRequest == null) {
            if (batchStockService != null && stockRequest != null) {
                batchStockService.removeViewOption(stockRequest);
            }

            batchStockService = DIProvider.getStockManager().getProductManager().createStockBatchLoader();
            stockPageRequest = new ProductBatchStockPage();
            stockRequest = batchStockService.addViewOption(stockPageRequest, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption result) {
                    bindBatches(result.items, result.hasMore());
                }

                @Override
                public void onError(Throwable e) {
                    binding.hint.setVisibility(View.VISIBLE);
                }
            });
        }
        // 更新参数
        stockPageRequest.gtStock = 0d;
        // A page size of 1000 fetches up to 1000 batches in one request.
        stockPageRequest.pageSize = 1000;
        stockPageRequest.skuId = skuId;
        stockPageRequest.warehouseId = warehouseId;
        stockPageRequest.productId = productExtend.product.productId;
        // Bit 4 of batchStatus selects strategy 2, otherwise 0. For example, 5 & 4 = 4 gives
        // strategy 2, while 3 & 4 = 0 gives strategy 0.
        if ((productExtend.product.batchStatus & 4L) != 0L) {
            stockPageRequest.orderStrategy = 2;
        } else {
            stockPageRequest.orderStrategy = 0;
        }
        batchStockService.reloadFirstPage(stockRequest);
    }

    @Override
    protected DialogDeliveryBatchesBinding inflateBinding(LayoutInflater factory) {
        return DialogDeliveryBatchesBinding.inflate(factory);
    }

    /**
     * selectedBatches is null if no result has arrived yet. The dialog dismisses whether or not a
     * listener is set.
     */
    private void confirmSelection() {
        if (selectListener != null) {
            selectListener.onSelected(selectedBatches, totalQty, totalAmount);
        }
        dismissDialog();
    }

    /**
     * Does nothing before the first load. The collections are cleared in place rather than
     * replaced, then the adapter redraws and recounts its totals.
     */
    private void clearSelection() {
        if (selectedBatches == null || selectedBatchMap == null) return;
        selectedBatches.clear();
        selectedBatchMap.clear();
        adapter.notifyDataSetChanged();
        adapter.countTotalQty();
    }

    /**
     * A null list counts as empty, which shows the hint. Every call rebuilds the selection from
     * sku.batchDetails, so unsaved edits are lost on reload.
     */
    private void bindBatches(List items, boolean hasMore) {
        if (items == null) items = new ArrayList();
        binding.hint.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);

        if (sku.batchDetails != null) {
            selectedBatches = (List) SerializeUtils.copyObject(sku.batchDetails);
        } else {
            selectedBatches = new ArrayList();
        }
        selectedBatchMap = new LongSparseArray();
        // With duplicate batchIds, the map keeps the last entry, while the list keeps them all.
        for (TransferOrderProduct.TransferBatchSku batch : (List<TransferOrderProduct.TransferBatchSku>) selectedBatches) {
            selectedBatchMap.put(batch.batchId, batch);
        }
        // The selection is given to the adapter before the rows, then totals are recounted against
        // both.
        adapter.setSelectDetail(sku);
        adapter.setSkuBatchs(selectedBatches, selectedBatchMap);
        adapter.setNewData(items);
        adapter.countTotalQty();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Tapping the empty area or cancel dismisses without notifying the listener.
            case R.id.empty:
            case R.id.iv_cancel:
                dismissDialog();
                break;
            case R.id.tv_save:
                confirmSelection();
                break;
            case R.id.tv_clear:
                clearSelection();
                break;
        }
    }

    /**
     * Without a listener, save just dismisses.
     */
    public void setSelectListener(OnBatchesSelectedListener selectListener) {
        this.selectListener = selectListener;
    }
}
