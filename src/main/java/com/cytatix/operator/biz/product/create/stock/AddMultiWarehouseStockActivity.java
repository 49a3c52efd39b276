/*
 * Lets the user enter a product's stock for each warehouse and hands the edited product back to
 * the calling screen. The product arrives serialized in the intent. If it has no stock rows, it
 * gets one per warehouse, and each row is shown in a list where its base and auxiliary stock can
 * be edited. Every edit re-sums the product totals and refreshes the total label. For combo
 * products, sub-product SKU stocks are fetched to work out how many combos each warehouse can make
 * up. Products with spec details edit a row in a separate screen whose returned product replaces
 * the current one, and leaving the screen validates the rows and returns the product as the
 * result.
 */
package com.cytatix.operator.biz.product.create.stock;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.databinding.ActivityAddMultiWarehouseStockBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSKuStockReq;
import com.cytatix.operator.pojo.ProductSkuStock;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.AddMultiWarehouseStockEditStockView;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import app.base.ResultCallback;
import app.keyboard.NumberKeyboardHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AddMultiWarehouseStockActivity extends HiltAddMultiWarehouseStockActivity {
    //是否是组合商品
    private boolean combo;

    /**
     * Shared working object for the rows, the listeners and the result. It is replaced as a whole
     * when the spec editor returns, so it must always be read through this field and never cached.
     */
    private Product product;
    @Inject
    ProductManager productStockService;
    @Inject
    BasicDataManager warehouseManager;
    private AddMultiWarehouseStockAdapter adapter;
    private NumberKeyboardHelper keyboardHelper;

    @Override
    protected ActivityAddMultiWarehouseStockBinding createBinding() {
        return ActivityAddMultiWarehouseStockBinding.inflate(getLayoutInflater());
    }

    /**
     * Clears productSkuModels on the object returned by copyObject before serializing, not on p as
     * passed in.
     */
    public static Intent createIntent(Context context, Product p, boolean combo) {
        Intent intent = new Intent(context, AddMultiWarehouseStockActivity.class);
        p = SerializeUtils.copyObject(p);
        p.productSkuModels = new ArrayList<>();
        intent.putExtra("product", SerializeUtils.serialize(p));
        intent.putExtra("combo", combo);
        return intent;
    }

    @Override
    protected void onPreInit() {
        combo = getIntent().getBooleanExtra("combo", false);
        product = SerializeUtils.deserialize(getIntent().getByteArrayExtra("product"));
        if (product == null) {
            finish();
        }

        // Stock rows are only created when the product has none, so rows passed in from a previous
        // edit keep their values.
        List<Warehouse> list = warehouseManager.getWarehouseList2(true);

        if (product.stocks.size() == 0) {
            for (Warehouse w : list) {
                ProductStock stock = new ProductStock();
                stock.warehouseId = w.warehouseId;
                stock.warehouseName = w.warehouseName;
                // Products without spec details get one empty Detail per warehouse, which the row
                // listeners later fill through details.get(0).
                if (product.specDetailList.size() == 0) {
                    stock.details.add(new ProductStock.Detail());
                }
                product.stocks.add(stock);
            }
        }

    }

    @Override
    protected void onPostInit() {
        // The adapter must already exist here, because it is created in initData.
        adapter.setOnItemClickListener((a, view, position) -> openStockEditor(a, view, position));
    }

    @Override
    protected void initData() {
        updateTotalStockLabel();

        // The adapter is given product.stocks itself, so changes made to its ProductStock objects
        // appear after a notify without building a new list.
        adapter = new AddMultiWarehouseStockAdapter(R.layout.adapter_item_add_multi_warehouse_stock, product.stocks);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setHasFixedSize(true);
        binding.recycler.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.recycler.setAdapter(adapter);


        // On known POS devices no keyboard helper is created, so keyboardHelper stays null when
        // passed to bindStock.
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            keyboardHelper = new NumberKeyboardHelper(this);
            //选择键盘外的区域让键盘消失
            keyboardHelper.setHideOnFocusLoss(true);
            keyboardHelper.hideKeyboard();
        }

        binding.etEmpty.requestFocus();

        // Combo rows need the sub-product stock lookup before their available counts can be shown.
        if (combo) {
            loadSkuStocks();
        }
    }

    private void loadSkuStocks() {
        ProductSKuStockReq req = new ProductSKuStockReq();
        req.corpId = warehouseManager.getCorporation().corpId;
        for (SubProduct p : product.subProducts) {
            req.productIds.add(p.productId);
            req.skuIds.add(p.skuId);
        }
        showLoadingDialog("");
        addSubscription(productStockService.getProductSkuStock(req, (ResultCallback) new ResultCallback<List<ProductSkuStock>>() {
            @Override
            public void onResult(List<ProductSkuStock> datas) {
                dismissDialog();
                // Groups the returned SKU stock records by warehouse, so each stock row below
                // looks up only its own warehouse's records.
                Map<Long, List<ProductSkuStock>> group = Stream.of(datas).collect(Collectors.groupingBy(s -> getWarehouseId(s)));
                for (ProductStock ps : product.stocks) {
                    List<ProductSkuStock> pss = group.get(ps.warehouseId);
                    // A warehouse gets a count only when it has exactly one record per
                    // sub-product. Any other record count gives it 0.
                    if (pss != null && !pss.isEmpty() && pss.size() == product.subProducts.size()) {
                        double min = Integer.MAX_VALUE;
                        for (ProductSkuStock s : pss) {
                            for (SubProduct p : product.subProducts) {
                                if (p.skuId == s.skuId) {
                                    // locked stock is excluded when combineStock is 0
                                    double stock = product.combineStock == 0 ? (s.stock - s.lockStock) : s.stock;
                                    if (stock <= 0) {
                                        min = 0;
                                    } else {
                                        // The count is truncated to a whole number of combos
                                        // before rounding. For example, with stock 7, quantity 1
                                        // and unitRatio 3 this gives 2, and if another sub-product
                                        // allows 5, min stays 2. Any sub-product with no positive
                                        // stock forces 0 and stops both loops.
                                        min = Math.min(min, DoubleUtils.round((int) (stock / (p.quantity * p.unitRatio)), getQuantityDecimals()));
                                    }
                                }
                                if (min == 0) {
                                    break;
                                }
                            }
                            if (min == 0) {
                                break;
                            }
                        }
                        // If no record matched a sub-product's skuId, min is still the sentinel
                        // and is stored as 0.
                        ps.combineAvailable = min == Integer.MAX_VALUE ? 0 : min;
                    } else {
                        ps.combineAvailable = 0;
                    }
                }

                // When combineStock is 1, each warehouse's stock becomes its combo count, and the
                // product total is re-summed from those counts.
                if (product.combineStock == 1) {
                    product.productStock = 0;
                    for (ProductStock ps : product.stocks) {
                        ps.warehouseStock = ps.combineAvailable;
                        product.productStock = DoubleUtils.add2(product.productStock, ps.warehouseStock);
                    }
                    updateTotalStockLabel();
                }
                adapter.notifyDataSetChanged();
            }

            private Long getWarehouseId(ProductSkuStock s) {
                return s.warehouseId;
            }

            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
            }
        }));
    }

    private void openStockEditor(BaseQuickAdapter a, View v, int position) {
        // Only products with spec details open the per-warehouse editor. The others are edited
        // inline in the row.
        if (product.specDetailList.size() == 0){
            return;
        }
        // The row position is passed as the index of the stock row to edit.
        Intent intent = AddStockActivity.newIntent(hostActivity, product, position);
        ActivityLauncher.forSupportActivity(hostActivity)
            .startActivityForResult(intent, (resultCode, data) -> onStockEdited(resultCode, data));

    }

    private void onStockEdited(int resultCode, Intent data) {
        // Uses the same result code that onBackPressed sets, so only a completed edit from the
        // spec editor is applied.
        if (resultCode == 20009) {
            product = SerializeUtils.deserialize(data.getByteArrayExtra("product"));
            // The adapter is pointed at the new product's list, because the old list belongs to
            // the replaced product.
            adapter.setNewData(product.stocks);
            adapter.notifyDataSetChanged();
            updateTotalStockLabel();
        }
    }

    @Override
    public void onBackPressed() {
        // With an auxiliary unit, each warehouse must have both base and sub stock non-zero, or
        // both zero. The first warehouse that breaks this shows a message and keeps the screen
        // open.
        if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
            for (ProductStock ps : product.stocks) {
                if (NumberUtils.isNearZero(ps.warehouseStock, getQuantityDecimals())
                    && !NumberUtils.isNearZero(ps.auxiliaryStock, getQuantityDecimals())) {
                    showMessage(getString(R.string.please_input_base_unit_stock));
                    return;
                }
                if (!NumberUtils.isNearZero(ps.warehouseStock, getQuantityDecimals())
                    && NumberUtils.isNearZero(ps.auxiliaryStock, getQuantityDecimals())) {
                    showMessage(getString(R.string.please_input_sub_unit_stock));
                    return;
                }
            }
        }
        // The result carries the whole serialized product, including totals recomputed by the row
        // listeners.
        Intent intent = new Intent();
        intent.putExtra("product", SerializeUtils.serialize(product));
        setResult(20009, intent);
        super.onBackPressed();
    }

    public class AddMultiWarehouseStockAdapter extends BaseQuickAdapter<ProductStock, BaseViewHolder> {

        AddMultiWarehouseStockAdapter(int layoutResId, @Nullable List<ProductStock> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductStock item) {
            AddMultiWarehouseStockEditStockView stockEditStockView = helper.getView(R.id.et_stock);
            stockEditStockView.setAddTextChangedListener(false);
            stockEditStockView.bindStock(keyboardHelper, item.warehouseName, getQuantityDecimals(), combo, product.combineStock);
            stockEditStockView.updateProduct(product, item.warehouseStock, item.auxiliaryStock, item.combineAvailable, new AddMultiWarehouseStockEditStockView.StockChangeListener() {
                @Override
                public void onStockChanged(double stock) {
                    // The total is rebuilt from every warehouse rather than adjusted, so it stays
                    // consistent. For example, rows 5 and 3 with the first edited to 7 give 10.
                    product.productStock = 0;
                    for (ProductStock ps : product.stocks) {
                        if (ps.warehouseId == item.warehouseId) {
                            ps.warehouseStock = stock;
                            if (ps.details.size() == 0) {
                                ps.details.add(new ProductStock.Detail());
                            }
                            // The value is mirrored into the first detail, adding one if the row
                            // has none.
                            ps.details.get(0).stock = stock;
                        }
                        product.productStock = DoubleUtils.add2(product.productStock, ps.warehouseStock);
                    }
                    updateTotalStockLabel();
                }

                @Override
                public void onSubStockChanged(double stock) {
                    // Same re-summing as for base stock, but over auxiliary stock into
                    // product.auxiliaryStock.
                    product.auxiliaryStock = 0;
                    for (ProductStock ps : product.stocks) {
                        if (ps.warehouseId == item.warehouseId) {
                            ps.auxiliaryStock = stock;
                            if (ps.details.size() == 0) {
                                ps.details.add(new ProductStock.Detail());
                            }
                            ps.details.get(0).auxiliaryStock = stock;
                        }
                        product.auxiliaryStock = DoubleUtils.add2(product.auxiliaryStock, ps.auxiliaryStock);
                    }
                    updateTotalStockLabel();
                }
            });
            stockEditStockView.setAddTextChangedListener(true);
        }
    }

    private void updateTotalStockLabel() {
        // A combo whose stock comes from its sub-products shows the combo total label. The other
        // branches show the plain total, with the auxiliary total and unit name appended when an
        // auxiliary unit is set.
        if (combo && product.combineStock == 1) {
            binding.tvTotalStock.setText(String.format("%s:  %s", getString(R.string.combine_total_stock),
                ProductUtils.formatStock(product, getQuantityDecimals())));
        } else {
            if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                binding.tvTotalStock.setText(String.format("%s:  %s", getString(R.string.total_stock),
                    ProductUtils.formatStock(product, getQuantityDecimals())));
            } else {
                binding.tvTotalStock.setText(String.format("%s:  %s(%s%s)", getString(R.string.total_stock),
                    ProductUtils.formatStock(product, getQuantityDecimals()),
                    NumberFormatUtils.formatDecimal(product.auxiliaryStock, getQuantityDecimals()), product.auxiliaryUnitName));
            }
        }
    }
}
