/*
 * Lets the user edit one warehouse's stock for each spec combination of a product and returns the
 * edited product to the caller. The product and a warehouse index arrive as intent extras. A
 * worker thread picks that warehouse's ProductStock and, if it has no detail rows yet, builds one
 * row for each spec-element combination; the main thread then shows the rows and a total. Each
 * row's edit callbacks write into the shared productStock and re-sum its totals. On back, a
 * base/auxiliary pairing check runs first, then totals are summed over all warehouses into the
 * product, and the serialized product is set as the result.
 */
package com.cytatix.operator.biz.product.create.stock;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ThreadManager;
import app.keyboard.NumberKeyboardHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityAddStockBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.AddStockEditStockView;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class AddStockActivity extends BaseBindingActivity<ActivityAddStockBinding> {

    /**
     * Starts with null data and receives productStock.details in refreshTotalStock.
     */
    private AddStockAdapter stockAdapter;
    /**
     * Stays null on known POS devices and is passed to every row as it is.
     */
    private NumberKeyboardHelper keyboardHelper;
    private Product product;
    /**
     * Index into product.stocks and must be below its size; loadStockDetails resets it to 0 when
     * it creates the first stock entry.
     */
    private int warehouseIndex;
    /**
     * The stock entry for warehouseIndex, assigned on the worker thread in loadStockDetails and
     * then read and changed by the row callbacks.
     */
    private ProductStock productStock;

    /**
     * Copies the spec and element ids and names into a new Element; the spec name is passed in by
     * the caller, which reads it from the owning Spec.
     */
    private Element createElement(SpecElement specElement, String specName) {
        Element element = new Element();
        element.specId = specElement.specId;
        element.specName = specName;
        element.elementId = specElement.elementId;
        element.elementName = specElement.elementName;
        return element;
    }

    /**
     * The SKU list is cleared on the object returned by copyObject, not on the argument, so the
     * extra leaves it out while the caller's product keeps its SKUs; the extra keys match the ones
     * read in initData.
     */
    public static Intent newIntent(Context context, Product product, int warehouseIndex) {
        Intent intent = new Intent(context, AddStockActivity.class);
        Product intentProduct = (Product) SerializeUtils.copyObject(product);
        intentProduct.productSkuModels = new ArrayList<>();
        intent.putExtra("product", SerializeUtils.serialize(intentProduct));
        intent.putExtra("warehouseIndex", warehouseIndex);
        return intent;
    }

    private void initRecycler() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setHasFixedSize(true);
        binding.recycler.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp,true));
        stockAdapter = new AddStockAdapter(R.layout.adapter_item_add_stock, null);
        binding.recycler.setAdapter(stockAdapter);

        // The on-screen number keyboard is set up only on devices that are not known POS devices.
        if(!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            keyboardHelper = new NumberKeyboardHelper(hostActivity);
            keyboardHelper.setHideOnFocusLoss(true);
            keyboardHelper.hideKeyboard();
        }

        binding.etEmpty.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // The check applies only to products with an auxiliary unit, and only the entry at
        // warehouseIndex is tested. Both amounts zero or both non-zero passes; for example, base 0
        // with auxiliary 2 shows the base-unit message, and the activity stays open because of the
        // early return.
        if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
            for (int i = 0; i < product.stocks.size(); i++) {
                if (warehouseIndex == i) {
                    ProductStock productStock = product.stocks.get(i);
                    if (NumberUtils.isNearZero(productStock.warehouseStock, getQuantityDecimals()) && !NumberUtils.isNearZero(productStock.auxiliaryStock, getQuantityDecimals())) {
                        showMessage(getString(R.string.please_input_base_unit_stock));
                        return;
                    } else if (!NumberUtils.isNearZero(productStock.warehouseStock, getQuantityDecimals()) && NumberUtils.isNearZero(productStock.auxiliaryStock, getQuantityDecimals())) {
                        showMessage(getString(R.string.please_input_sub_unit_stock));
                        return;
                    }
                }
            }
        }

        // Totals are rebuilt from zero over every warehouse, not just the edited one; for example,
        // warehouse stocks of 3.5 and 2 give productStock 5.5.
        product.productStock = 0;
        product.auxiliaryStock = 0;
        for (ProductStock productStock : product.stocks) {
            product.productStock = DoubleUtils.add2(product.productStock, productStock.warehouseStock);
            product.auxiliaryStock = DoubleUtils.add2(product.auxiliaryStock, productStock.auxiliaryStock);
        }

        Intent intent = new Intent();
        intent.putExtra("product", SerializeUtils.serialize(product));
        // The full product, including the rebuilt totals and all stock details, goes back in the
        // "product" extra with result code 20009 before the activity closes.
        setResult(20009, intent);
        super.onBackPressed();
    }

    @Override
    protected ActivityAddStockBinding createBinding() {
        return ActivityAddStockBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        product = (Product) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product"));
        warehouseIndex = getIntent().getIntExtra("warehouseIndex", 0);
        // If deserialization yields null, the activity finishes early, before any view or loading
        // work starts.
        if (product == null) {
            finish();
            return;
        }

        initRecycler();
        loadData();
    }

    /**
     * Runs on the main thread after loadStockDetails and closes the dialog opened in loadData. The
     * title shows the warehouse name only when the department flag is set.
     */
    private void refreshTotalStock() {
        dismissDialog();
        if (DIProvider.getStockManager().getSyncManager().hasDepartmentFlag()) {
            binding.simpleActionbar.setTitle(String.format("%s %s", productStock.warehouseName, getString(R.string.stock)));
        }


        // With no auxiliary unit, only the formatted base quantity is shown; otherwise the
        // auxiliary amount and unit name follow it in parentheses.
        if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
            binding.tvTotalStock.setText(String.format("%s:  %s", getString(R.string.total_stock),
                    ProductUtils.formatQuantity(productStock.warehouseStock, product, getQuantityDecimals())));
        } else {
            binding.tvTotalStock.setText(String.format("%s:  %s(%s%s)", getString(R.string.total_stock),
                    ProductUtils.formatQuantity(productStock.warehouseStock, product, getQuantityDecimals()), NumberFormatUtils.formatDecimal(productStock.auxiliaryStock, getQuantityDecimals()), product.auxiliaryUnitName));

        }
        // The adapter gets the same details list, so the row callbacks change productStock.details
        // items in place.
        stockAdapter.setNewData(productStock.details);
    }

    private void loadStockDetails() {
        // A product with no stock entries gets one for the first synced warehouse, so
        // get(warehouseIndex) below stays in range.
        if (product.stocks.size() == 0) {
            warehouseIndex = 0;
            ProductStock productStock = new ProductStock();
            productStock.warehouseId = DIProvider.getStockManager().getSyncManager().getFirstWarehouse().warehouseId;
            product.stocks.add(productStock);
        }
        productStock = product.stocks.get(warehouseIndex);
        // Rows are generated only when none exist, which keeps stored details. specDetailList must
        // hold at least one spec, and specs after the third are ignored. For example, specs with 2
        // and 3 elements give 6 details, each holding two elements in spec order.
        if (productStock.details.size() == 0) {
            // one detail per combination of the elements of up to three specs
            Spec spec0 = product.specDetailList.get(0);
            for (SpecElement specElement0 : spec0.specElements) {
                if (product.specDetailList.size() > 1) {
                    Spec spec1 = product.specDetailList.get(1);
                    for (SpecElement specElement1 : spec1.specElements) {
                        if (product.specDetailList.size() > 2) {
                            Spec spec2 = product.specDetailList.get(2);
                            for (SpecElement specElement2 : spec2.specElements) {
                                ProductStock.Detail detail = new ProductStock.Detail();
                                detail.elements.add(createElement(specElement0, spec0.specName));
                                detail.elements.add(createElement(specElement1, spec1.specName));
                                detail.elements.add(createElement(specElement2, spec2.specName));
                                productStock.details.add(detail);
                            }
                        } else {
                            ProductStock.Detail detail = new ProductStock.Detail();
                            detail.elements.add(createElement(specElement0, spec0.specName));
                            detail.elements.add(createElement(specElement1, spec1.specName));
                            productStock.details.add(detail);
                        }
                    }
                } else {
                    ProductStock.Detail detail = new ProductStock.Detail();
                    detail.elements.add(createElement(specElement0, spec0.specName));
                    productStock.details.add(detail);
                }
            }
        }
        // The result is handed back to the main thread because refreshTotalStock touches views and
        // the adapter.
        ThreadManager.getInstance().runOnMain(this::refreshTotalStock);
    }

    private void loadData() {
        showLoadingDialog(R.string.loading);
        // The dialog shown here is closed by refreshTotalStock once the worker has built the
        // details.
        ThreadManager.getInstance().runOnWorker(this::loadStockDetails);
    }

    public class AddStockAdapter extends BaseQuickAdapter<ProductStock.Detail, BaseViewHolder> {

        AddStockAdapter(int layoutResId, @Nullable List<ProductStock.Detail> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductStock.Detail item) {
            // Change listening is turned off while a recycled row is filled and turned back on at
            // the end, so values set by binding stay apart from user edits.
            AddStockEditStockView addStockEditStockView = helper.getView(R.id.et_stock);
            addStockEditStockView.setAddTextChangedListener(false);
            // Builds the row label from the element names, each preceded by a space, for example "
            // Red L".
            StringBuilder history = new StringBuilder();
            for (Element element : item.elements) {
                history.append(" ");
                history.append(element.elementName);
            }

            addStockEditStockView.setStockInfo(keyboardHelper, history.toString(), getQuantityDecimals());
            addStockEditStockView.bindProduct(product, item.stock, item.auxiliaryStock, new AddStockEditStockView.StockChangeListener() {
                @Override
                public void onTotalStockChanged(double totalStock) {
                    item.stock = totalStock;
                    productStock.warehouseStock = 0;
                    for (ProductStock.Detail data : getData()) {
                        productStock.warehouseStock = DoubleUtils.add2(productStock.warehouseStock, data.stock);
                    }

                    if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                        binding.tvTotalStock.setText(String.format("%s:  %s", getString(R.string.total_stock),
                                ProductUtils.formatQuantity(productStock.warehouseStock, product, getQuantityDecimals())));
                    } else {
                        String stockInfo = String.format("%s:  %s(%s%s)", getString(R.string.total_stock),
                                ProductUtils.formatQuantity(productStock.warehouseStock, product, getQuantityDecimals()), NumberFormatUtils.formatDecimal(productStock.auxiliaryStock, getQuantityDecimals()), product.auxiliaryUnitName);
                        binding.tvTotalStock.setText(stockInfo);
                    }
                }

                @Override
                public void onSubStockChanged(double subStock) {
                    // Stores the row's auxiliary amount and re-sums all rows into
                    // productStock.auxiliaryStock; the label still shows the base total, with the
                    // auxiliary part added only when the product has an auxiliary unit.
                    item.auxiliaryStock = subStock;
                    productStock.auxiliaryStock = 0;
                    for (ProductStock.Detail data : getData()) {
                        productStock.auxiliaryStock = DoubleUtils.add2(productStock.auxiliaryStock, data.auxiliaryStock);
                    }

                    if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
                        binding.tvTotalStock.setText(String.format("%s:  %s", getString(R.string.total_stock),
                                ProductUtils.formatQuantity(productStock.warehouseStock, product, getQuantityDecimals())));
                    } else {
                        String stockInfo = String.format("%s:  %s(%s%s)", getString(R.string.total_stock),
                                ProductUtils.formatQuantity(productStock.warehouseStock, product, getQuantityDecimals()), NumberFormatUtils.formatDecimal(productStock.auxiliaryStock, getQuantityDecimals()), product.auxiliaryUnitName);
                        binding.tvTotalStock.setText(stockInfo);
                    }
                }
            });
            addStockEditStockView.setAddTextChangedListener(true);
        }
    }
}
