/*
 * Shows a product's stock per SKU in one warehouse and lets the user edit SKU stock, edit or add
 * batch stock, filter SKUs by up to three spec values, and open a bulk stock update screen.
 * onPreInit reads the intent extras and creates the lists, initData binds the adapter to
 * filteredSkus and asks the presenter to load the product, and the presenter's showProduct and
 * showBatchStocks callbacks fill skuModels and filteredSkus and recompute the warehouse totals.
 * The filter state is chosenElements, one entry per spec, kept parallel with specTextViews and
 * specImageViews. Every edit goes through a dialog into presenter.editStock or
 * presenter.editBatchStock with the current warehouse id.
 */
package com.cytatix.operator.biz.product.productDetail;

import app.base.ResultCallback;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.stock.product.BatchUpdateStockActivity;
import com.cytatix.operator.databinding.ActivityStockDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.EditBatchStockRequest;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.AddBatchDialog;
import com.cytatix.operator.widget.EditBatchAndStockDialog;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class StockDetailActivity extends StockDetailActivityBase implements ProductStockView,
        BatchStockAdapter.BatchEditListener, View.OnClickListener {

    @Inject
    ProductManager dataManager;
    @Inject
    ModuleFlagChecker stockConfig;
    private long productId;
    private StockDetailAdapter adapter;
    @Inject
    StockDetailPresenter stockDetailPresenter;
    /**
     * All SKUs of the loaded product; filteredSkus is the subset the adapter displays, so both
     * lists are changed in place and never replaced.
     */
    private List<ProductSkuModel> skuModels;
    private List<ProductSkuModel> filteredSkus;
    private Warehouse warehouse;
    private Product product;
    /**
     * One entry per spec, in the order of product.specDetailList; each starts as that spec's "all"
     * element.
     */
    private List<SpecElement> chosenElements;
    /**
     * Set on the first load by initSpecViews; on later loads showProduct keeps chosenElements and
     * re-applies them instead of resetting the filter.
     */
    private boolean hasChosenSpec = false;
    private List<ImageView> specImageViews;
    private List<TextView> specTextViews;
    /**
     * Set in showBatchStocks to the first SKU when product status bit 4 is clear, which is also
     * when showProduct shows the top-bar add button that uses it.
     */
    private ProductSkuModel selectedSku;

    // An elementId of -1 is the "all" entry and matches every element of that spec
    private void filterSkus() {
        // Each SKU element is compared with the chosen element at the same index, so SKU element
        // order must follow specDetailList order; SKUs with no elements or more than three are
        // never kept. Example: chosen ids [-1, 7] keep a SKU with [3, 7] and drop one with [3, 8].
        filteredSkus.clear();
        for (ProductSkuModel skuModel : skuModels) {
            switch (skuModel.elements.size()) {
                case 1:
                    if (chosenElements.get(0).elementId == -1
                            || chosenElements.get(0).elementId == skuModel.elements.get(0).elementId) {
                        filteredSkus.add(skuModel);
                    }
                    break;
                case 2:
                    if ((chosenElements.get(0).elementId == -1
                            || chosenElements.get(0).elementId == skuModel.elements.get(0).elementId)
                            && (chosenElements.get(1).elementId == -1
                            || chosenElements.get(1).elementId == skuModel.elements.get(1).elementId)) {
                        filteredSkus.add(skuModel);
                    }
                    break;
                case 3:
                    if (((chosenElements.get(0).elementId == -1
                            || chosenElements.get(0).elementId == skuModel.elements.get(0).elementId)
                            && (chosenElements.get(1).elementId == -1
                            || chosenElements.get(1).elementId == skuModel.elements.get(1).elementId)
                            && (chosenElements.get(2).elementId == -1
                            || chosenElements.get(2).elementId == skuModel.elements.get(2).elementId))) {
                        filteredSkus.add(skuModel);
                    }
                    break;
                default:
            }
        }

    }

    /**
     * Runs on the first load only; it clears the choose flags, puts an "all" element at the head
     * of each spec's element list and makes it the current choice, then binds one header per spec.
     * With more than three specs no header is bound.
     */
    private void initSpecViews() {
        hasChosenSpec = true;
        chosenElements.clear();
        specTextViews.clear();
        specImageViews.clear();
        for (Spec spec : product.specDetailList) {
            for (SpecElement element : spec.specElements) {
                element.choose = false;
            }
            // Inserting at index 0 shifts the real elements by one, so a popup position maps
            // straight to a specElements index and position 0 means "all", as onSpecElementChosen
            // relies on.
            spec.specElements.add(0, new SpecElement(getString(R.string.all), true));
            chosenElements.add(spec.specElements.get(0));
        }
        // With one spec the unused headers are INVISIBLE and the dividers are off; with two the
        // third header is GONE.
        switch (product.specDetailList.size()) {
            case 1:
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.INVISIBLE);
                binding.llSpec3.setVisibility(View.INVISIBLE);
                specImageViews.add(binding.ivSpec1);
                specTextViews.add(binding.tvSpec1);
                specTextViews.get(0).setText(product.specDetailList.get(0).specName);
                binding.llFilter.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
                break;
            case 2:
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.VISIBLE);
                binding.llSpec3.setVisibility(View.GONE);
                specImageViews.add(binding.ivSpec1);
                specImageViews.add(binding.ivSpec2);
                specTextViews.add(binding.tvSpec1);
                specTextViews.add(binding.tvSpec2);
                specTextViews.get(0).setText(product.specDetailList.get(0).specName);
                specTextViews.get(1).setText(product.specDetailList.get(1).specName);
                break;
            case 3:
                binding.llSpec1.setVisibility(View.VISIBLE);
                binding.llSpec2.setVisibility(View.VISIBLE);
                binding.llSpec3.setVisibility(View.VISIBLE);
                specImageViews.add(binding.ivSpec1);
                specImageViews.add(binding.ivSpec2);
                specImageViews.add(binding.ivSpec3);
                specTextViews.add(binding.tvSpec1);
                specTextViews.add(binding.tvSpec2);
                specTextViews.add(binding.tvSpec3);
                specTextViews.get(0).setText(product.specDetailList.get(0).specName);
                specTextViews.get(1).setText(product.specDetailList.get(1).specName);
                specTextViews.get(2).setText(product.specDetailList.get(2).specName);
                break;
            default:
        }

    }

    /**
     * skuPos and batchPos index filteredSkus and its batch list as the adapter shows them; the
     * batch's id, number, dates and sysVersion are copied so the request names that existing
     * batch.
     */
    private void saveBatchStock(int skuPos, int batchPos, String memo, double stock, double auxiliaryStock) {
        EditBatchStockRequest request = new EditBatchStockRequest();
        request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        request.productId = productId;
        request.remark = memo;
        request.skuId = filteredSkus.get(skuPos).skuId;
        request.stock = stock;
        request.auxiliaryStock = auxiliaryStock;
        request.warehouseId = warehouse.warehouseId;
        request.version = filteredSkus.get(skuPos).batchStockList.get(batchPos).sysVersion;
        request.batchNo = filteredSkus.get(skuPos).batchStockList.get(batchPos).batchNo;
        request.batchStockId = filteredSkus.get(skuPos).batchStockList.get(batchPos).batchStockId;
        request.failureTime = filteredSkus.get(skuPos).batchStockList.get(batchPos).failureTime;
        request.manufactureTime = filteredSkus.get(skuPos).batchStockList.get(batchPos).manufactureTime;
        presenter.editBatchStock(request, warehouse.warehouseId);
    }

    /**
     * Used by the top-bar add dialog, so the target is selectedSku rather than a list row.
     */
    private void saveAddedBatch(EditBatchStockRequest request) {
        request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        request.productId = productId;
        request.skuId = selectedSku.skuId;
        request.warehouseId = warehouse.warehouseId;
        presenter.editBatchStock(request, request.warehouseId);
    }

    private void showAddBatchDialog(View v) {
        AddBatchDialog addBatchDialog = new AddBatchDialog(hostActivity, R.style.BottomDialog, product.unitList,
                product.auxiliaryUnitName, product.batchStatus);
        addBatchDialog.setOnSubmitListener(this::saveAddedBatch);
        addBatchDialog.setCancelable(false);
        addBatchDialog.show();
    }

    /**
     * Used by a row's "add batch" action; the new batch goes to the SKU at that filtered position.
     */
    private void saveSkuBatch(int pos, EditBatchStockRequest request) {
        request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        request.productId = productId;
        request.skuId = filteredSkus.get(pos).skuId;
        request.warehouseId = warehouse.warehouseId;
        presenter.editBatchStock(request, request.warehouseId);
    }

    /**
     * stocks.get(0) is this warehouse's entry because updateStockSummary removes the other
     * warehouses' entries from each displayed SKU.
     */
    private void saveSkuStock(int pos, String memo, double stock, double auxiliaryStock) {
        EditStockRequest request = new EditStockRequest();
        request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        request.productId = productId;
        request.remark = memo;
        request.skuId = filteredSkus.get(pos).skuId;
        request.stock = stock;
        request.auxiliaryStock = auxiliaryStock;
        request.version = filteredSkus.get(pos).stocks.get(0).version;
        request.warehouseId = warehouse.warehouseId;
        presenter.editStock(request, request.warehouseId);
    }

    /**
     * The edit icon opens a dialog prefilled with the SKU's current stock and auxiliary stock; the
     * add-batch text opens an add dialog bound to the same row.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        switch (view.getId()) {
            case R.id.iv_edit_stock:
                EditBatchAndStockDialog editStockDialog = new EditBatchAndStockDialog(
                        hostActivity, R.style.BottomDialog, product.unitList, product.auxiliaryUnitName,
                        filteredSkus.get(pos).stocks.get(0).stock,
                        filteredSkus.get(pos).stocks.get(0).auxiliaryStock);
                editStockDialog.setOnConfirmListener((memo, stock, auxiliaryStock) -> saveSkuStock(
                        pos, memo, stock, auxiliaryStock));
                editStockDialog.setCancelable(false);
                editStockDialog.show();
                break;
            case R.id.tv_add_batch:
                AddBatchDialog addBatchDialog = new AddBatchDialog(hostActivity, R.style.BottomDialog,
                        product.unitList, product.auxiliaryUnitName, product.batchStatus);
                addBatchDialog.setOnSubmitListener(request -> saveSkuBatch(pos, request));
                addBatchDialog.setCancelable(false);
                addBatchDialog.show();
                break;
            default:
        }
    }

    private void onBatchUpdateClick(View v) {
        submitBatchUpdate();
    }

    /**
     * Picking the element already chosen (same elementId) does nothing; otherwise the choice is
     * stored, the header shows the spec name for "all" at position 0 or the element name, and the
     * list and totals are recomputed.
     */
    private void onSpecElementChosen(int specPos, int pos, SpecElement specElement) {
        if (chosenElements.get(specPos).elementId == product.specDetailList.get(specPos).specElements.get(pos).elementId) {
            return;
        }
        chosenElements.set(specPos, product.specDetailList.get(specPos).specElements.get(pos));

        if (pos == 0) {
            specTextViews.get(specPos).setText(product.specDetailList.get(specPos).specName);
        } else {
            specTextViews.get(specPos).setText(chosenElements.get(specPos).elementName);
        }
        filterSkus();
        updateStockSummary();
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs when the popup closes, undoing the selected state set in showSpecFilter.
     */
    private void clearSpecIndicator(int specPos) {
        specImageViews.get(specPos).setSelected(false);
    }

    /**
     * The popup lists the spec's elements with "all" first, and the header image stays selected
     * while it is open.
     */
    private void showSpecFilter(int specPos) {
        SimpleListPopupWindow specFilterPopupWindow = new SimpleListPopupWindow(
                hostActivity, product.specDetailList.get(specPos).specElements);
        specFilterPopupWindow.setOnItemSelectListener((pos, spec) -> onSpecElementChosen(specPos, pos,
                (SpecElement) spec));
        specFilterPopupWindow.setOnDismissListener(() -> clearSpecIndicator(specPos));
        specFilterPopupWindow.show(hostActivity, binding.llFilter);
        specImageViews.get(specPos).setSelected(true);
    }

    /**
     * Sums stock, locked stock and their auxiliary amounts over the displayed SKUs for this
     * warehouse with DoubleUtils.add2; available is total minus locked. Example: stocks 10 and 5
     * with locks 2 and 0 give reality 15 and available 13.
     */
    private void updateStockSummary() {
        double totalStock = 0;
        double totalAuxiliaryStock = 0;
        double totalLockStock = 0;
        double lockAuxiliaryStock = 0;
        for (ProductSkuModel skuModel : filteredSkus) {
            Iterator<ProductSkuModel.Stocks> iterator = skuModel.stocks.iterator();
            while (iterator.hasNext()) {
                ProductSkuModel.Stocks stock = iterator.next();
                if (stock.warehouseId == warehouse.warehouseId) {
                    totalStock = DoubleUtils.add2(totalStock, stock.stock);
                    totalLockStock = DoubleUtils.add2(totalLockStock, stock.lockStock);
                    totalAuxiliaryStock = DoubleUtils.add2(totalAuxiliaryStock, stock.auxiliaryStock);
                    lockAuxiliaryStock = DoubleUtils.add2(lockAuxiliaryStock, stock.lockAuxiliaryStock);
                } else {
                    // Removes other warehouses' entries from the SKU's own stocks list; the SKU
                    // objects are shared with skuModels and product.productSkuModels, so the
                    // change is seen there too.
                    iterator.remove();
                }
            }
        }
        // With no auxiliary unit name only the main units are shown; otherwise the auxiliary
        // amount and unit name follow in parentheses.
        if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
            binding.tvRealityStock.setText(ProductUtils.formatQuantityWithUnits(totalStock, product.unitList,
                    getQuantityDecimals()));
            binding.tvAvailableStock.setText(ProductUtils.formatQuantityWithUnits(totalStock - totalLockStock,
                    product.unitList, getQuantityDecimals()));
        } else {
            String realityStock = ProductUtils.formatQuantityWithUnits(totalStock, product.unitList,
                    getQuantityDecimals()) + "(" + NumberFormatUtils.formatDecimal(totalAuxiliaryStock, getQuantityDecimals())
                    + product.auxiliaryUnitName + ")";
            binding.tvRealityStock.setText(realityStock);

            String availableStock = ProductUtils.formatQuantityWithUnits(totalStock - totalLockStock,
                    product.unitList, getQuantityDecimals()) + "(" + NumberFormatUtils.formatDecimal
                    (totalAuxiliaryStock - lockAuxiliaryStock, getQuantityDecimals()) + product
                    .auxiliaryUnitName + ")";
            binding.tvAvailableStock.setText(availableStock);
        }
    }

    /**
     * Warehouse and unit list go in as serialized byte arrays; onPreInit reads "product_id" and
     * "warehouse" back.
     */
    public static void start(Context context, Warehouse warehouse,
                             List unitPriceInfos, long productId) {
        Intent starter = new Intent(context, StockDetailActivity.class);
        starter.putExtra("warehouse", SerializeUtils.serialize(warehouse));
        starter.putExtra("product_unit_list", SerializeUtils.serialize(unitPriceInfos));
        starter.putExtra("product_id", productId);
        context.startActivity(starter);
    }

    /**
     * Stores the whole product SKU list, not just the filtered rows, under a fixed key and then
     * opens BatchUpdateStockActivity; the loading dialog is closed on both result and error, and
     * on error nothing opens.
     */
    private void submitBatchUpdate() {
        showLoadingDialog("");
        addSubscription(dataManager.saveListAsync("local.big_data.sku_model.to_batch_update_stock",
                product.productSkuModels, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidResp) {
                onSubmitted(voidResp);
            }

            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
            }

            public void onSubmitted(VoidResp voidResp) {
                dismissDialog();
                Intent intent = new Intent(hostActivity, BatchUpdateStockActivity.class);
                intent.putExtra("product_id", product.productId);
                intent.putExtra("warehouseId", warehouse.warehouseId);
                intent.putExtra("warehouseName", warehouse.warehouseName);
                intent.putExtra("product_unit_list", SerializeUtils.serialize(product.unitList));
                // The -1 entries are removed from the list returned by copyObject, not from
                // product.specDetailList, which backs the filter popups.
                List<Spec> specList = (List<Spec>) SerializeUtils.copyObject(product.specDetailList);
                specList.stream().forEach(spec -> removeUnspecified(spec));
                intent.putExtra("spec_detail_list", SerializeUtils.serialize(specList));

                ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(intent, (resultCode, data) -> onBatchResult(resultCode, data));
            }

            private static boolean isUnspecified(SpecElement element) {
                return element.elementId == -1;
            }

            // Drops the "all" entries added for the filter before handing the specs on
            private static void removeUnspecified(Spec spec) {
                spec.specElements.removeIf(
                        element -> isUnspecified(element)
                );
            }

            // On RESULT_OK the product is reloaded, and showProduct re-applies the current spec
            // filter because hasChosenSpec is already true.
            private void onBatchResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    presenter.loadProduct(productId, warehouse.warehouseId);
                }
            }
        }));
    }

    /**
     * Adapter callback for one batch row; the dialog is prefilled with that batch's stock and
     * auxiliary stock.
     */
    @Override
    public void onEditClick(int skuPos, int batchPos) {
        EditBatchAndStockDialog editStockDialog = new EditBatchAndStockDialog(
                hostActivity, R.style.BottomDialog, product.unitList, product.auxiliaryUnitName,
                filteredSkus.get(skuPos).batchStockList.get(batchPos).stock,
                filteredSkus.get(skuPos).batchStockList.get(batchPos).auxiliaryStock);
        editStockDialog.setOnConfirmListener((memo, stock, auxiliaryStock) -> saveBatchStock(
                skuPos, batchPos, memo, stock, auxiliaryStock));
        editStockDialog.setCancelable(false);
        editStockDialog.show();
    }

    @Override
    protected ActivityStockDetailBinding createBinding() {
        return ActivityStockDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showBatchStocks(List<ProBatchStockEntity> proBatchStockEntityList) {
        for (ProductSkuModel skuModel : skuModels) {
            skuModel.batchStockList.clear();

            for (ProBatchStockEntity entity : proBatchStockEntityList) {
                if (skuModel.skuId == entity.skuId) {
                    skuModel.batchStockList.add(entity);
                }
            }
        }
        if ((product.productStatus & 4L) == 0) {
            selectedSku = skuModels.get(0);
            if (skuModels.get(0).batchStockList.isEmpty()) {
                filteredSkus.clear();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected StockDetailPresenter createPresenter() {
        return stockDetailPresenter;
    }

    @Override
    public void showProduct(Product product) {
        this.product = product;
        boolean canEdit = AuthorityChecker.hasProductAuthority(16L) &&
                warehouse.warehouseId != Warehouse.SUPPLIER_WAREHOUSE_ID &&
                (warehouse.warehouseStatus & 4L) == 0 &&
                !this.product.checkProductStatus(2048);
        skuModels.clear();
        skuModels.addAll(product.productSkuModels);
        filteredSkus.clear();
        filteredSkus.addAll(skuModels);

        if (this.product.specDetailList.isEmpty()) {
            binding.llFilter.setVisibility(View.GONE);
        } else {
            binding.llFilter.setVisibility(View.VISIBLE);

            // A reload brings fresh spec lists without the "all" entry, so it is added again and
            // the element whose id matches the saved choice is flagged chosen; filterSkus compares
            // ids only, so the old objects in chosenElements still match. If the spec count
            // changed, the screen reports an error and closes.
            if (hasChosenSpec) {
                if (chosenElements.size() == this.product.specDetailList.size()) {
                    for (int i = 0; i < this.product.specDetailList.size(); i++) {
                        SpecElement allElement = new SpecElement(getString(R.string.all),
                                false);
                        this.product.specDetailList.get(i).specElements.add(0, allElement);
                        SpecElement curElement = chosenElements.get(i);
                        for (SpecElement element : this.product.specDetailList.get(i).specElements) {
                            if (element.elementId == curElement.elementId) {
                                element.choose = true;
                            }
                        }
                    }
                    filterSkus();
                } else {
                    showLoadFailed();
                    return;
                }
            } else {
                initSpecViews();
            }
        }
        updateStockSummary();
        binding.topBar.getRightRelativeLayout().setVisibility(
                canEdit && (this.product.productStatus & 4L) == 0 ?
                        View.VISIBLE : View.GONE);
        // Batch status bits 4 and 2 give type 0, bit 4 alone gives 1, and anything else gives 2.
        // Example: 6 gives 0, 4 gives 1, 2 gives 2.
        boolean lockStock = (this.product.batchStatus & 4L) != 0;
        boolean checkNega = (this.product.batchStatus & 2L) != 0;
        int batchType = 0;
        if (lockStock && checkNega) {
            batchType = 0;
        } else if (lockStock) {
            batchType = 1;
        } else {
            batchType = 2;
        }

        adapter.setCanEdit(canEdit);
        adapter.updateOtherData(this.product.unitList, this.product.auxiliaryUnitName,
                batchType,
                (this.product.batchStatus & 1L) != 0,
                (this.product.productStatus & 4L) != 0);
        // When batch bit 1 is set the refresh here is skipped; showBatchStocks ends with its own
        // notifyDataSetChanged.
        if ((this.product.batchStatus & 1L) == 0) {
            adapter.notifyDataSetChanged();
        }
        // The bulk update button needs edit rights, checkProductStatus(4) true and batch bit 1
        // clear.
        if (canEdit && this.product.checkProductStatus(4) && ((this.product.batchStatus & 1L) == 0)) {
            binding.llBatchUpdateStock.setVisibility(View.VISIBLE);
        } else {
            binding.llBatchUpdateStock.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPreInit() {
        productId = getIntent().getLongExtra("product_id", 0);
        warehouse = (Warehouse) SerializeUtils.deserialize(getIntent().getByteArrayExtra("warehouse"));
        skuModels = new ArrayList<>();
        filteredSkus = new ArrayList<>();
        chosenElements = new ArrayList<>();
        specImageViews = new ArrayList<>();
        specTextViews = new ArrayList<>();
    }

    @Override
    public void showLoadFailed() {
        showToastResId(R.string.data_error);
        finish();
    }

    @Override
    protected void onPostInit() {
        binding.llSpec1.setOnClickListener(this);
        binding.llSpec2.setOnClickListener(this);
        binding.llSpec3.setOnClickListener(this);
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::showAddBatchDialog);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.tvBatchUpdateStock.setOnClickListener(this::onBatchUpdateClick);
    }

    @Override
    protected void initData() {
        boolean isDoubleStockUnitEnabled = stockConfig.isAvailableStock1Enabled();
        binding.llAvailableStock.setVisibility(isDoubleStockUnitEnabled ? View.VISIBLE : View.GONE);
        binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
        adapter = new StockDetailAdapter(R.layout.adapter_item_stock_detail, filteredSkus, false);
        binding.rvSkuStock.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSkuStock.setItemAnimator(new DefaultItemAnimator());
        binding.rvSkuStock.setHasFixedSize(true);
        binding.rvSkuStock.setAdapter(adapter);

        presenter.loadProduct(productId, warehouse.warehouseId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_spec1:
                showSpecFilter(0);
                break;
            case R.id.ll_spec2:
                showSpecFilter(1);
                break;
            case R.id.ll_spec3:
                showSpecFilter(2);
                break;
            default:
        }
    }
}
