/*
 * Shows a product's stock either as per-warehouse rows or as per-SKU rows. bindProduct chooses the
 * layout from the manager's department flag and bit 4 of productStatus. Per-warehouse totals are
 * computed on an io thread and pushed into a WarehouseStockAdapter. SKU rows use
 * ProductSKUStockAdapter, filtered by a warehouse picked from a popup whose choice is stored. A
 * row tap, unless the product is read-only, saves the SKU list and then opens the single-stock
 * editor or the stock flow screen, after checks on the auxiliary unit, batch status, permission
 * and warehouse status.
 */
package com.cytatix.operator.biz.stock.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.databinding.FragmentStockProductDetailBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

public class StockProductDetailFragment extends HiltStockProductDetailFragment {

    @Inject
    BasicDataManager stockManager;

    @Inject
    ProductManager productManager;

    /**
     * True when the product has an auxiliary unit; stock texts then add a bracketed auxiliary
     * quantity.
     */
    private boolean openAuxUnit = false;

    /**
     * Set by updateWarehouseStockText; true only for the id-0 all-warehouses entry, and it makes
     * SKU taps open the per-warehouse detail instead of an editor.
     */
    private boolean allWarehouseSelected = false;

    /**
     * Same list object as product.productSkuModels; bindProduct returns before using it when it is
     * empty.
     */
    public List<ProductSkuModel> skuModels;

    private BaseQuickAdapter stockAdapter;

    private Warehouse selectedWarehouse;

    private SimpleListPopupWindow warehousePopup;

    /**
     * Backing list of the picker: loadWarehouses refills it, and initWarehousePicker puts an id-0
     * all-warehouses entry at its front.
     */
    private final List<Warehouse> warehouses = new ArrayList<>();

    private Product product;

    /**
     * Set from checkProductStatus(2048); when true, only a supplier pseudo-warehouse is listed and
     * rows get no click handler.
     */
    private boolean readOnlyMode;

    /**
     * buildStockData runs on the io scheduler and applyWarehouseStock on the main thread, so
     * warehouse lookups stay off the UI thread while view updates stay on it.
     */
    private void loadWarehouseStock(WarehouseStockAdapter adapter) {
        addSubscription(Observable.fromCallable(this::buildStockData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(outputs -> applyWarehouseStock(adapter, outputs)));
    }

    /**
     * Shows the picker row in place of the total line. For each SKU it adds only the first stock
     * entry whose warehouseId matches the selection; for example, SKUs holding 3 and 5 there give
     * 8.
     */
    private void updateWarehouseStockText() {
        binding.llWarehouse.setVisibility(View.VISIBLE);
        binding.llWarehouseHint.setVisibility(View.VISIBLE);
        binding.tvTotalStock.setVisibility(View.GONE);

        double stockNum = 0;
        double auxNum = 0;
        for (ProductSkuModel skuModel : skuModels) {
            for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                if (stocks.warehouseId == selectedWarehouse.warehouseId) {
                    stockNum = DoubleUtils.add2(stockNum, stocks.stock);
                    auxNum = DoubleUtils.add2(auxNum, stocks.auxiliaryStock);
                    break;
                }
            }
        }

        // Any id other than 0 clears allWarehouseSelected and shows the name; a name longer than
        // 10 characters has its first 10 passed into dot_format, so a 12-character name shows 10
        // of them.
        if (selectedWarehouse.warehouseId != 0) {
            allWarehouseSelected = false;
            binding.tvWarehouseName.setText(selectedWarehouse.warehouseName.length() > 10 ?
                    String.format(getString(R.string.dot_format), selectedWarehouse.warehouseName.substring(0, 10)) : selectedWarehouse.warehouseName);
        } else {
            allWarehouseSelected = true;
            binding.tvWarehouseName.setText(R.string.all_warehouse);
        }

        // For example, auxNum 2.5 with unit name box gives (2.5box); without an auxiliary unit
        // this part is empty.
        String auxStockNum = openAuxUnit ? String.format("(%s%s)", auxNum, product.auxiliaryUnitName) : "";
        binding.tvWarehouseStock.setText(String.format(getString(R.string.total_stock_format3)
                , ProductUtils.formatQuantity(stockNum, product, quantityDecimals), auxStockNum));
    }

    /**
     * Appends a pseudo-warehouse with SUPPLIER_WAREHOUSE_ID and returns the same list, so callers
     * can pass it on inline.
     */
    private List<Warehouse> addSupplierWarehouse(List<Warehouse> list) {
        Warehouse temp = new Warehouse();
        temp.warehouseName = getString(R.string.supplier_stock);
        temp.warehouseId = Warehouse.SUPPLIER_WAREHOUSE_ID;
        list.add(temp);
        return list;
    }

    /**
     * The handler depends on the adapter type, so this must run after bindProduct has assigned
     * stockAdapter.
     */
    private void bindItemClick() {
        if (readOnlyMode) {
            return;
        }
        if (stockAdapter instanceof ProductSKUStockAdapter) {
            stockAdapter.setOnItemClickListener(this::onSkuItemClick);
        } else {
            stockAdapter.setOnItemClickListener(this::onWarehouseItemClick);
        }
    }

    /**
     * Runs only while no popup exists. It parses the stored warehouse id (default 0, the
     * all-warehouses entry) and marks the matching entry as selected; Long.parseLong throws on a
     * non-numeric stored value. If no entry matches, selectedWarehouse keeps its earlier value.
     */
    private void initWarehousePicker() {
        if (warehousePopup == null) {
            long warehouseId = Long.parseLong(DataManager.getInstance().getStringForCurrentUser("local.warehouse.show_stock", false, "0"));
            Warehouse temp = new Warehouse();
            temp.warehouseName = getString(R.string.all_warehouse);
            temp.warehouseId = 0;
            warehouses.add(0, temp);
            for (Warehouse warehouse : warehouses) {
                warehouse.setSelected(warehouse.warehouseId == warehouseId);
                if (warehouse.getSelected()) {
                    selectedWarehouse = warehouse;
                }
            }
            warehousePopup = new SimpleListPopupWindow(getActivity(), warehouses);
            warehousePopup.setOnItemSelectListener((position, item) -> onWarehouseSelected(position, (Warehouse) item));
        }
    }

    /**
     * Returns {stocks, warehouse list}; applyWarehouseStock reads them back at indexes 0 and 1, so
     * the two methods must keep the same order.
     */
    private Object[] buildStockData() {
        List<Warehouse> allWarehouses = readOnlyMode ?
                addSupplierWarehouse(new ArrayList<>()) : stockManager.getWarehouseList2(false);
        double[] stocks = ProductUtils.calcWarehouseStocks(product, product.productSkuModels, allWarehouses);
        return new Object[]{stocks, allWarehouses};
    }

    /**
     * stocks[0] is formatted as the quantity and stocks[1] is shown with the auxiliary unit name.
     */
    private void applyWarehouseStock(WarehouseStockAdapter adapter, Object[] outputs) {
        adapter.setProduct((List<Warehouse>) outputs[1], product);
        double[] stocks = (double[]) outputs[0];
        String auxNum = openAuxUnit ? String.format("(%s%s)", stocks[1], product.auxiliaryUnitName) : "";
        binding.tvTotalStock.setText(String.format(getString(R.string.total_stock_format2),
                ProductUtils.formatQuantity(stocks[0], product, quantityDecimals), auxNum));
    }

    /**
     * A null SKU at the tapped position does nothing. With the all-warehouses entry selected, the
     * SKU's stocks across the picker's warehouses are serialized into SkuStockDetailActivity;
     * otherwise the tap leads toward an editor.
     */
    private void onSkuItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductSkuModel skuModel = skuModels.get(position);
        if (skuModel == null) {
            return;
        }

        if (allWarehouseSelected) {
            List<Warehouse> showWarehouse = new ArrayList<>();
            List<ProductSkuModel> models = new ArrayList<>();
            models.add(skuModel);
            double[] totalAndAuxStock = ProductUtils.calcWarehouseStocks(product, models, warehouses);
            showWarehouse.addAll(warehouses);
            Intent intent = new Intent(getContext(), SkuStockDetailActivity.class);
            intent.putExtra("total_stock",
                    ProductUtils.formatQuantity(totalAndAuxStock[0] / 2, product, quantityDecimals));
            intent.putExtra("sku_stock", SerializeUtils.serialize(showWarehouse));
            intent.putExtra("stock_detail", SerializeUtils.serialize(skuModel));
            startActivity(intent);
        } else {
            // 判断商品是否有批次辅助单位，有则跳到单据页面
            if (StoreDataUtils.hasAuxiliaryUnit(product) || (product.batchStatus & 1L) != 0) {
                openStockEditor(false, null, null);
            } else {
                // 需要编辑库存权限
                if (AuthorityChecker.hasProductAuthority(16L)) {
                    // A selected warehouse whose warehouseStatus has bit 4 set shows a hint and
                    // opens no editor.
                    Warehouse warehouse = selectedWarehouse;
                    if ((warehouse.warehouseStatus & 4L) != 0) {
                        showToastResId(R.string.pending_stop_edit_stock_hint);
                        return;
                    }
                    openStockEditor(true, skuModel, warehouse);
                } else {
                    showToastResId(R.string.no_edit_stock_auth);
                }
            }
        }
    }

    /**
     * Warehouse rows edit the first SKU, which exists because bindProduct creates no adapter for
     * an empty list. Without the permission the tap does nothing and shows no toast.
     */
    private void onWarehouseItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 判断商品是否有辅助单位，有则跳到单据页面
        if (StoreDataUtils.hasAuxiliaryUnit(product) || (product.batchStatus & 1L) != 0) {
            openStockEditor(false, null, null);
        } else {
            ProductSkuModel skuModel = skuModels.get(0);
            Warehouse warehouse = (Warehouse) adapter.getData().get(position);
            if (AuthorityChecker.hasProductAuthority(16L)) {
                // A warehouse whose warehouseStatus has bit 4 set shows a hint instead of opening
                // the editor.
                if ((warehouse.warehouseStatus & 4L) != 0) {
                    ToastUtils.showShortRes(R.string.pending_stop_edit_stock_hint);
                    return;
                }
                openStockEditor(true, skuModel, warehouse);
            }
        }
    }

    private void showWarehousePicker(View v) {
        warehousePopup.show(getActivity(), binding.llWarehouse);
    }

    /**
     * Updates the header, points a SKU adapter at the new warehouse and redraws; the id is written
     * under local.warehouse.show_stock, the key that initWarehousePicker parses for its first
     * selection.
     */
    private void onWarehouseSelected(int position, Warehouse warehouse) {
        selectedWarehouse = warehouse;
        updateWarehouseStockText();
        if (stockAdapter instanceof ProductSKUStockAdapter) {
            ((ProductSKUStockAdapter) stockAdapter).setWarehouseId(selectedWarehouse.warehouseId);
        }
        stockAdapter.notifyDataSetChanged();

        DataManager.getInstance().putStoredValue("local.warehouse.show_stock",
                String.valueOf(selectedWarehouse.warehouseId), false);
    }

    /**
     * Refills warehouses from the manager, or with only the supplier pseudo-warehouse when
     * read-only; a null or empty list leaves it empty.
     */
    private void loadWarehouses() {
        warehouses.clear();
        if (!readOnlyMode) {
            List<Warehouse> list = stockManager.getWarehouseList2(false);
            if (list != null && !list.isEmpty()) {
                warehouses.addAll(list);
            }
        } else {
            addSupplierWarehouse(warehouses);
        }
    }

    /**
     * Saves the full SKU list under local.big_data.sku_model.to_stock_flow and starts the next
     * screen only after the save succeeds. The stock flow path receives only unit, spec and
     * auxiliary-unit data, so model and warehouse may be null there. On error only the dialog
     * closes.
     */
    private void openStockEditor(boolean singleStock, ProductSkuModel model, Warehouse warehouse) {
        showLoadingDialog("");
        addSubscription(productManager.saveListAsync("local.big_data.sku_model.to_stock_flow",
                product.productSkuModels, new ResultCallback<VoidResp>() {
                    @Override
                    public void onResult(VoidResp data) {
                        dismissDialog();
                        if (singleStock) {
                            EditStockActivity.start(getContext(), warehouse, product.unitList, model,
                                    product.productId, product.specDetailList, product.auxiliaryUnitName);
                        } else {
                            StockFlowActivity.start(getActivity(), product.unitList, product.specDetailList, product.auxiliaryUnitName);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }
                }));
    }

    @Override
    protected FragmentStockProductDetailBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fragment.getLayoutInflater goes through onGetLayoutInflater, so the inflated views carry
        // the component wrapper; the passed inflater and container are not used.
        return FragmentStockProductDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        // Gives selectedWarehouse a default; on the picker path, initWarehousePicker may replace
        // it with the stored choice.
        selectedWarehouse = stockManager.getFirstWarehouse();
    }

    @Override
    protected void onPostInit() {
        binding.llWarehouseHint.setOnClickListener(this::showWarehousePicker);
    }

    @Override
    protected void initData() {
        binding.rvStock.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvStock.setItemAnimator(new DefaultItemAnimator());
        binding.rvStock.setHasFixedSize(true);
        binding.rvStock.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    }

    /**
     * An empty SKU list shows an error toast, goes back and leaves stockAdapter unset. Otherwise
     * one of four layouts is chosen. Without the department flag, bit 4 clear gives async
     * per-warehouse rows, while bit 4 set gives SKU rows for warehouse 0 with the product total.
     * With the flag, bit 4 clear gives per-warehouse rows with the total line, while bit 4 set
     * loads the warehouses, the picker and the header text, plus SKU rows for the selected
     * warehouse.
     */
    public void bindProduct(Product product) {
        this.product = product;
        if (product.productSkuModels.isEmpty()) {
            ToastUtils.showShortRes(R.string.stock_error);
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
            return;
        }

        openAuxUnit = StoreDataUtils.hasAuxiliaryUnit(this.product);
        readOnlyMode = product.checkProductStatus(2048);

        skuModels = this.product.productSkuModels;
        // 如果没有仓库的标志
        if (!stockManager.hasDepartmentFlag()) {
            allWarehouseSelected = false;
            if ((product.productStatus & 4L) == 0) {
                binding.llWarehouse.setVisibility(View.GONE);
                WarehouseStockAdapter adapter = new WarehouseStockAdapter();
                stockAdapter = adapter;
                loadWarehouseStock(adapter);
            } else {
                binding.llWarehouse.setVisibility(View.VISIBLE);
                binding.llWarehouseHint.setVisibility(View.INVISIBLE);
                binding.tvTotalStock.setVisibility(View.VISIBLE);
                binding.tvTotalStock.setText(String.format(getString(R.string.total_stock_format),
                        ProductUtils.formatQuantity(product.productStock, this.product, quantityDecimals)));
                stockAdapter = new ProductSKUStockAdapter(skuModels, product, 0,
                        false, openAuxUnit, readOnlyMode);
            }
        } else {
            if ((product.productStatus & 4L) == 0) {
                allWarehouseSelected = false;
                binding.llWarehouse.setVisibility(View.VISIBLE);
                binding.llWarehouseHint.setVisibility(View.INVISIBLE);
                binding.tvTotalStock.setVisibility(View.VISIBLE);
                WarehouseStockAdapter adapter = new WarehouseStockAdapter();
                stockAdapter = adapter;
                loadWarehouseStock(adapter);
            } else {
                // 加载仓库
                loadWarehouses();
                // 初始化仓库选择器
                initWarehousePicker();
                // initWarehousePicker may change selectedWarehouse, so it runs before the header
                // text and the adapter read that field.
                ProductUtils.calcStocksForWarehouses(product, warehouses);
                // 更新仓库库存文本
                updateWarehouseStockText();
                stockAdapter = new ProductSKUStockAdapter(skuModels, product, selectedWarehouse.warehouseId,
                        false, openAuxUnit, readOnlyMode);
            }

        }
        // bindItemClick checks the adapter's type, so it must follow the assignment above.
        bindItemClick();
        binding.rvStock.setAdapter(stockAdapter);
        stockAdapter.notifyDataSetChanged();
    }
}
