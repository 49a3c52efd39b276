/*
 * Edits the stock of one SKU of a combined product at one warehouse and shows how much combine
 * stock stays available. start packs the warehouse, units and SKU into intent extras, and
 * onPreInit picks that SKU's stock entry for the warehouse or closes the screen if none exists.
 * initData prefills the field with that stock and asks the presenter for combine stock, whose
 * result feeds updateAvailableStock. Each edit recomputes the available figure from
 * availableStock, originalStock and newStock. Saving sends an EditStockRequest through the
 * presenter, and showStockChangeAndFinish reports the gain or loss and closes.
 */
package com.cytatix.operator.biz.stock.product;

import app.keyboard.NumberKeyboardHelper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityEditCombineStockBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductSkuStock;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.List;

public class EditCombineStockActivity extends BaseMvpBindingActivity<ActivityEditCombineStockBinding, EditCombineStockPresenter> implements
    View.OnClickListener {

    private Warehouse warehouse;
    private long productId;
    private long skuId;
    private List<Product.Unit> unitList;
    private double newStock;
    /**
     * Stock entry for the chosen warehouse; its version and warehouse id go into the save request.
     */
    private ProductSkuModel.Stocks selectedStocks = null;
    /**
     * Stock minus locked stock for this warehouse from the last combine stock load; 0 until loaded
     * or when no entry matches.
     */
    private double availableStock = 0;
    /**
     * Stock when the screen opened; newStock starts equal to it, and their difference drives the
     * toast and the available figure.
     */
    private double originalStock;

    public static void start(Context context, Warehouse warehouse, List<Product.Unit> productUnitList, ProductSkuModel
        stockDetail, long productId) {
        Intent intent = new Intent(context, EditCombineStockActivity.class);
        intent.putExtra("warehouse", SerializeUtils.serialize(warehouse));
        intent.putExtra("product_unit_list", SerializeUtils.serialize(productUnitList));
        intent.putExtra("product_id", productId);
        intent.putExtra("stock_detail", SerializeUtils.serialize(stockDetail));
        context.startActivity(intent);
    }

    @Override
    protected ActivityEditCombineStockBinding createBinding() {
        return ActivityEditCombineStockBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        productId = getIntent().getLongExtra("product_id", 0);
        warehouse = (Warehouse) SerializeUtils.deserialize(getIntent().getByteArrayExtra("warehouse"));
        ProductSkuModel stockDetail = (ProductSkuModel) SerializeUtils.deserialize(getIntent().getByteArrayExtra("stock_detail"));
        unitList = (List<Product.Unit>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
        this.skuId = stockDetail.skuId;

        for (ProductSkuModel.Stocks stocks : stockDetail.stocks) {
            if (stocks.warehouseId == warehouse.warehouseId) {
                selectedStocks = stocks;
                break;
            }
        }
        // Without an entry for this warehouse there is nothing to edit, so a toast is shown and
        // the activity finishes.
        if (selectedStocks == null) {
            showToastResId(R.string.nit);
            finish();
            return;
        }

        originalStock = newStock = selectedStocks.stock;
    }

    @Override
    protected void initData() {
        setClickListeners(this, binding.save.tvSave);
        //是否展示仓库
        if (DIProvider.getStockManager().getSyncManager().hasDepartmentFlag()) {
            binding.tvWarehouseName.setVisibility(View.VISIBLE);
            binding.tvWarehouseName.setText(TextUtils.isEmpty(warehouse.warehouseName) ? "" : warehouse.warehouseName);
        } else {
            binding.tvWarehouseName.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
        }
        // Only the first unit's name is shown, so the typed quantity is read in that unit.
        binding.tvUnitName.setText(unitList.get(0).unitName);
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etStock);
        } else {
            NumberKeyboardHelper inputHelper = new NumberKeyboardHelper(hostActivity);
            // Auto-show is off while attaching, so the keyboard does not pop up then, and is
            // turned on afterwards for later focus.
            inputHelper.setShowOnFocus(false); // 初始不显示
            inputHelper.attach(binding.etStock);
            inputHelper.setShowOnFocus(true);  // 设置为true，后续获取焦点时自动显示键盘
        }
        EditTextUtils.setDecimalFilter(binding.etStock, 8, getQuantityDecimals());
        // The text is set before the watcher is added, so prefilling does not trigger the
        // recalculation; newStock already equals originalStock.
        binding.etStock.setText(NumberFormatUtils.formatDecimal(originalStock, getQuantityDecimals()));
        binding.etStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Available combine stock is available + original - new. Example: stock 12, locked
                // 2, original 5, typed 7 gives 10 + 5 - 7 = 8.
                newStock = NumberUtils.parseDouble(s.toString());
                binding.tvCombineAvailableStock.setText(
                    getResources().getString(R.string.combine_available_stock,
                        NumberFormatUtils.formatDecimal(availableStock + originalStock - newStock, getQuantityDecimals())));
            }
        });
        presenter.loadCombineStock(productId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_save) {
            // An unchanged value closes the screen without sending a request.
            if (newStock == originalStock) {
                onBackPressed();
                return;
            }
            EditStockRequest request = new EditStockRequest();
            request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
            request.productId = productId;
            request.remark = binding.etRemark.getText().toString().trim();
            request.skuId = skuId;
            request.stock = newStock;
            // The version of the stock entry loaded at start is sent along with the new absolute
            // stock.
            request.version = selectedStocks.version;
            request.warehouseId = selectedStocks.warehouseId;
            presenter.submitCombineStock(request);

        }
    }

    @Override
    protected EditCombineStockPresenter createPresenter() {
        return new EditCombineStockPresenter();
    }

    public void updateAvailableStock(List<ProductSkuStock> data) {
        // Reset first, so a result with no entry for this warehouse shows 0 available.
        availableStock = 0;
        for (ProductSkuStock stocks : data) {
            if (stocks.warehouseId == warehouse.warehouseId) {
                availableStock = stocks.stock - stocks.lockStock;
                break;
            }
        }
        binding.tvCombineAvailableStock.setText(
            getResources().getString(R.string.combine_available_stock,
                NumberFormatUtils.formatDecimal(availableStock + originalStock - newStock, getQuantityDecimals())));
    }

    public void showStockChangeAndFinish() {
        // Toasts the difference with units, as a gain when stock rose and otherwise as a loss.
        // Example: original 5, new 8 shows a gain of 3.
        if (newStock > originalStock) {
            showToastMessage(String.format(getString(R.string.get_more),
                ProductUtils.formatQuantityWithUnits(newStock - originalStock, unitList, getQuantityDecimals())));
        } else {
            showToastMessage(String.format(getString(R.string.lose),
                ProductUtils.formatQuantityWithUnits(originalStock - newStock, unitList, getQuantityDecimals())));
        }
        onBackPressed();
    }
}
