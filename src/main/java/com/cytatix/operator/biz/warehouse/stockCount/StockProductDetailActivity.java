/*
 * Full-screen product count detail. It reads a product id, a barcode and a sheet id from the
 * intent, then loads the inventory product through the injected StockProductDetailPresenter. The
 * presenter holds the element list and unit mode that the adapter shows. The view methods here
 * redraw, total and scroll that list, or open the stock flow screen. Confirm submits the count.
 * showProgress finishes with RESULT_OK and close finishes with RESULT_CANCELED. On back, the
 * activity either closes or asks the presenter to create a sheet for the loaded product.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.databinding.ActivityStockProductDetailBinding;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.Product;

import javax.inject.Inject;

/**
 * @className StockProductDetailActivity
 * @description 盘点详情
 */
public class StockProductDetailActivity extends StockProductDetailBaseActivity
        implements StockProductDetailView, StockProductDetailAdapter.StockProductDetailListener {

    @Inject
    StockProductDetailPresenter presenter;

    private long productId;
    private long stockSheetId;
    private StockProductDetailAdapter adapter;

    private void onConfirmClicked(View v) {
        presenter.submitInventoryCount();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Missing id extras become 0 and a missing barcode becomes null.
        productId = getIntent().getLongExtra("product_id", 0L);
        presenter.searchBarcode = getIntent().getStringExtra("barcode");
        stockSheetId = getIntent().getLongExtra("stock_inventory_sheet_id", 0L);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        binding.tvConfirm.setOnClickListener(v -> onConfirmClicked(v));
    }

    @Override
    protected void initData() {
        // The adapter and layout manager are set up before the load below, so whatever
        // loadInventoryProduct yields has a list to appear in.
        adapter = new StockProductDetailAdapter(this, binding.keyboardWrap.getRoot(), presenter.elementList, presenter.unitMode);
        adapter.setListener(this);
        binding.rvProductAttr.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProductAttr.setItemAnimator(new DefaultItemAnimator());
        binding.rvProductAttr.setAdapter(adapter);

        presenter.loadInventoryProduct(stockSheetId, productId);
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public void onKeyboardToggled(boolean isShow) {

    }

    @Override
    public void onCloseClick() {

    }

    @Override
    public void onTagSpecSelected(Element tagSpec) {
        presenter.updateElement(tagSpec);
    }

    @Override
    public void onQuantityChanged() {
        // Recomputes the total-stock text from the presenter's current product and unit mode.
        // showInventoryProduct also calls this after matching barcode elements.
        binding.tvTotalStock.setText(presenter.buildStockSummary(hostActivity, presenter.inventoryProduct, presenter.unitMode));
    }

    @Override
    public void onStockFlowClick(InventoryProduct product) {
        presenter.loadProductById(product.productId);
    }

    @Override
    public void onElementSelected(Element element) {
        presenter.updateElement(element);
    }

    @Override
    public void onBackPressed() {
        // With no product loaded there is nothing to save, so back ends the screen as cancelled.
        // Otherwise back does not finish here; it only asks the presenter to create a sheet for
        // that product.
        if (presenter.inventoryProduct == null) {
            close();
            return;
        }
        presenter.createSheetForProduct(stockSheetId, presenter.inventoryProduct);
    }

    @Override
    public void showInventoryProduct(InventoryProduct product) {
        // The total is refreshed after barcode matching but before the product's elements are
        // added. Scrolling runs last, so it acts on the redrawn list.
        presenter.matchBarcodeElements();
        onQuantityChanged();
        presenter.addProductElements(product);
        refreshElementList();
        presenter.scrollToPendingElement(binding.rvProductAttr);
    }

    @Override
    public void close() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void showProduct(Product product) {
        // A null product opens no stock flow screen.
        if (product != null) {
            StockFlowActivity.start(hostActivity, product.unitList, product.specDetailList, product.auxiliaryUnitName);
        }
    }

    @Override
    public void refreshElementList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress() {
        // Ends the screen with RESULT_OK, the counterpart of close, which reports RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();

    }

    @Override
    protected ActivityStockProductDetailBinding createBinding() {
        return ActivityStockProductDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Hands the base class the injected presenter instead of building a new one.
     */
    @Override
    protected StockCountBaseView createPresenter() {
        return presenter;
    }
}
