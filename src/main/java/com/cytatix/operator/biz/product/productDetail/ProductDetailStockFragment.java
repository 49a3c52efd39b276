/*
 * Lists a product's stock per warehouse and sends taps on a row to a detail or edit screen. The
 * host calls loadStock with a product. The warehouse list is built and its stock computed on an io
 * thread, then handed to the adapter on the main thread. The adapter is created in
 * onActivityCreated, so applying results relies on that having run first. The product stored by
 * the last load decides how a tapped row is handled.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.stock.product.EditCombineStockActivity;
import com.cytatix.operator.biz.stock.product.ProductWarehouseStockAdapter;
import com.cytatix.operator.databinding.FragmentProductDetailStockBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductDetailStockFragment extends ProductDetailStockFragmentBase {
  @Inject BasicDataManager warehouseManager;
  /**
   * Set by loadStock and read by the click handler to pick the target screen.
   */
  private Product product;

  private ProductWarehouseStockAdapter stockAdapter;

  @Override protected void initData() {

  }

  @Override protected FragmentProductDetailStockBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
    return FragmentProductDetailStockBinding.inflate(getLayoutInflater());
  }

  public void loadStock(Product product) {
    this.product = product;
    // loadWarehouses runs on the io scheduler, and the adapter update runs on the main thread. An
    // error is only logged, so the list keeps its previous contents.
    addSubscription(Observable.fromCallable(() -> loadWarehouses(product))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(productWarehouses -> applyStockData(product, (List) productWarehouses),
            e -> Logger.logThrowable(e)));
  }

  /**
   * Supplier products (status bit 2048) get a single virtual supplier warehouse; other products
   * get warehouseManager's list, requested with argument false. calcWarehouseStocks then fills in
   * stock for either list from the product's SKUs.
   */
  private List<Warehouse> loadWarehouses(Product product) {
    List<Warehouse> warehouses = new ArrayList<>();
    // 如果是供应商商品，只显示供应商这个虚拟仓库即可
    if (product.checkProductStatus(2048)) {
      warehouses.add(new Warehouse(Warehouse.SUPPLIER_WAREHOUSE_ID, getString(R.string.supplier_stock)));
    } else {
      warehouses.addAll(warehouseManager.getWarehouseList2(false));
    }
    ProductUtils.calcWarehouseStocks(product, product.productSkuModels, warehouses);
    return warehouses;
  }

  private void applyStockData(Product product, List<Warehouse> productWarehouses) {
    stockAdapter.setProduct(product, productWarehouses);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    binding.rvStock.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.rvStock.setHasFixedSize(true);
    binding.rvStock.setItemAnimator(new DefaultItemAnimator());
    binding.rvStock.addItemDecoration(
      new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    // Created here rather than in initData, so a load must finish after this point to reach the
    // adapter.
    stockAdapter = new ProductWarehouseStockAdapter();
    binding.rvStock.setAdapter(stockAdapter);

    bindItemClick();
  }

  private void bindItemClick() {
    stockAdapter.setOnItemClickListener((adapter, v, position) -> onStockItemClick(adapter, v, position));
  }

  private void onStockItemClick(BaseQuickAdapter adapter, View v, int position){
    // BaseQuickAdapter returns null for an out-of-range position; the check below ignores such a
    // tap.
    Warehouse warehouse = stockAdapter.getItem(position);
    if(warehouse==null){
      return;
    }

    // 库存明细
    if ((product.productStatus & 4L) != 0
            || (product.batchStatus & 1L) != 0) {
      // Products with status bit 4 or batch bit 1 always open the detail screen and never reach
      // the edit checks below.
      StockDetailActivity.start(getContext(), warehouse, product.unitList, product.productId);
      return;
    }
    // 组合商品默认是实时统计不能操作
    if ((product.productStatus & 0x40L) != 0
            && ((product.productStatus & 0x40L) == 0
            || product.combineStock == 1)) {
      // The condition reduces to: combo bit set and combineStock == 1. For example, a combo with
      // combineStock 0 continues to the later checks.
      return;
    }
    // 供应商虚拟仓库
    if (warehouse.warehouseId == Warehouse.SUPPLIER_WAREHOUSE_ID) {
      return;
    }

    // 没有编辑库存权限或者仓库状态不允许编辑
    if (!AuthorityChecker.hasProductAuthority(16L) || (warehouse.warehouseStatus & 4L) != 0) {
      return;
    }

    // Only the first SKU is edited, so productSkuModels must hold at least one entry here.
    openEditStock(product.productSkuModels.get(0), warehouse);
  }



  /**
   * 编辑商品库存
   */
  private void openEditStock(ProductSkuModel sku, Warehouse warehouse) {
    // 普通商品
    if ((product.productStatus & 0x40L) == 0) {
      // Plain products go to the stock editor with the auxiliary unit name and the warehouse id.
      // Combos pass the whole warehouse object to the combo editor instead.
      NewEditStockActivity.start(getContext(), product.unitList, sku, product.auxiliaryUnitName,
          product.productId,
          warehouse.warehouseId);
    }
    // 组合商品
    else {
      EditCombineStockActivity.start(getContext(), warehouse, product.unitList, sku, product.productId);
    }
  }

}
