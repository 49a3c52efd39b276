/*
 * Drives the sales order-placing screen. Each action shows a dialog on the OrderPlacingActivity
 * view, calls a cart or product manager asynchronously, registers the request through
 * addDisposable and reports back through view callbacks. Two view modes bypass the server: when
 * getSpecType() is 8 an update goes to the delivery manager in memory, and when getModule() is 10
 * deletes also go there and scanning is refused. Server errors are wrapped in ApiException, and
 * only specific codes get extra handling, while other failures just restore the UI.
 * formatWarehouseStocks runs synchronously and rewrites warehouse entries in place for display.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.OutboundOrderConverter;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import app.base.ResultCallback;
import app.base.ThreadManager;
import app.core.OperatorConfig;
import logging.Logger;

import java.util.List;

import javax.inject.Inject;

public class OrderPlacingPresenter extends BasePresenter {
  @Inject
  OrderManager cartManager;

  @Inject
  public OrderPlacingPresenter() {
  }

  @Inject
  ProductManager productRepository;

  @Inject
  AppManager repository;

  @Inject
  BasicDataManager orderSettings;

  @Inject
  ModuleFlagChecker stockSettings;

  public void updateOrderProduct(final ProductExtend productExtend, final ProductExtend oldProductExtend,
      final String remark) {
    ((OrderPlacingActivity) view).showLoadingDialog(R.string.saving);

    // In this in-memory path the loading dialog shown above is dismissed right away, the view is
    // told an edit (false) was saved, and an event carries the product to listeners, with no
    // server call made.
    if (((OrderPlacingActivity)view).getSpecType() == 8)
    {
      Logger.error("pfdev-Orderplacing","出库模式，从下单页添加商品到内存");
      repository.getDeliveryManager().addProduct(productExtend);

      ((OrderPlacingActivity) view).dismissDialog();
      ((OrderPlacingActivity) view).onSaveResult(false, oldProductExtend, remark);
      OutboundOrderConverter.INSTANCE.postSaleProductEvent(productExtend);
      return;
    }
    // Clears the conflict marker on the outgoing line before it is sent, so the saved line does
    // not carry the earlier conflict state.
    productExtend.saleProduct.conflictStatus = 0;
    addDisposable(cartManager.updateCartProduct(productExtend, new ResultCallback<UpdateOrderProductResp>() {
      @Override
      public void onSuccess(UpdateOrderProductResp response) {
        ((OrderPlacingActivity) view).onSaveResult(false, oldProductExtend, remark);
      }

      @Override
      public void onError(Throwable t) {
        ((OrderPlacingActivity) view).showOrderTab();
        ((OrderPlacingActivity) view).dismissProgress();
        // Code 210076 posts an empty cart snapshot and leaves the screen; any other code gets only
        // the tab and progress reset above.
        ApiException orderException = ApiException.wrap(t);
        switch (orderException.getCode()) {
          case 210076:
            ThreadManager.getInstance().postEvent(new OrderManager.CartSnapshot(null));
            ((OrderPlacingActivity)view).onBackPressed();
            break;
        }
      }
    }));
  }

  public void deleteProduct(final ProductExtend productExtend) {

    // Unlike updateOrderProduct, this in-memory branch is chosen by getModule() == 10, shows no
    // loading dialog, and posts the removal event before reporting a delete (true) to the view.
    if (((OrderPlacingActivity)view).getModule() == 10)
    {
      Logger.error("pfdev-Orderplacing","出库模式，从内存删除商品");
      repository.getDeliveryManager().removeProduct(productExtend.product.productId);

      ((OrderPlacingActivity) view).dismissDialog();
      OutboundOrderConverter.INSTANCE.postSaleProductRemovedEvent(productExtend.product.productId);
      ((OrderPlacingActivity) view).onSaveResult(true, null, null);
      return;
    }

    ((OrderPlacingActivity) view).showLoadingDialog(R.string.saving);
    // The server delete is keyed by the cart line's saleProductId, not by the productId used in
    // the in-memory branch.
    addDisposable(cartManager.deleteCartProduct(productExtend.saleProduct.saleProductId, new ResultCallback<UpdateOrderProductResp>() {
      @Override
      public void onSuccess(UpdateOrderProductResp response) {
        ((OrderPlacingActivity) view).onSaveResult(true, null, null);
      }

      @Override
      public void onError(Throwable t) {
        ((OrderPlacingActivity) view).dismissDialog();
        ApiException orderException = ApiException.wrap(t);
        // Only 210111 shows the server's message in a dialog; any other error just closes the
        // loading dialog.
        switch (orderException.getCode()) {
          case 210111:
            ((OrderPlacingActivity) view).showErrorDialog(orderException.getMsg());
            break;
        }
      }
    }));
  }

  public void selectProductIndexLoad(long productId)
  {
    addDisposable(cartManager.fetchCartProductIndex(productId, new ResultCallback<Integer>()
    {
      @Override
      public void onSuccess(Integer result)
      {
        ((OrderPlacingActivity) view).selectProductIndex(result);
      }

      // Failures are ignored, so the view keeps its current selection.
      @Override
      public void onError(Throwable t) {

      }
    }));
  }

  /**
   * The list from getWarehouseList2(true) is returned unchanged when the department flag is off;
   * otherwise each Warehouse in it is mutated in place. purchasePrice is only passed through as
   * the second argument of the number formatters.
   */
  public List formatWarehouseStocks(ProductExtend productExtend, double[] lockStocks, int purchasePrice) {
    List<Warehouse> warehouseList = orderSettings.getWarehouseList2(true);
    if (orderSettings.hasDepartmentFlag()) {
      boolean showAuxiliaryUnit = StoreDataUtils.hasAuxiliaryUnit(productExtend.product);
      boolean warehouseStockEnableFlag = stockSettings.isAvailableStock1Enabled();
      String available = "";
      if (warehouseStockEnableFlag) {
        available = OperatorConfig.getInstance()
            .getResources()
            .getString(R.string.available);
      }
      for (Warehouse warehouse : warehouseList) {
        double warehouseStock = 0;
        double auxiliaryStock = 0;
        double sumLockStock = 0;
        double auxiliaryLockStock = 0;
        // Sums each SKU's entry for this warehouse; the break stops at the first matching stocks
        // entry per SKU, so a repeated warehouseId within one SKU is counted once.
        for (ProductSkuModel productSkuModel : productExtend.product.productSkuModels) {
          for (ProductSkuModel.Stocks stocks : productSkuModel.stocks) {
            if (warehouse.warehouseId == stocks.warehouseId) {
              warehouseStock = DoubleUtils.add2(warehouseStock, stocks.stock);
              sumLockStock = DoubleUtils.add2(sumLockStock, stocks.lockStock);
              if (showAuxiliaryUnit) {
                auxiliaryStock = DoubleUtils.add2(auxiliaryStock, stocks.auxiliaryStock);
                auxiliaryLockStock = DoubleUtils.add2(auxiliaryLockStock, stocks.lockAuxiliaryStock);
              }
              break;
            }
          }
        }
        String name = warehouse.warehouseName;
        if (warehouseStockEnableFlag) {
          name = String.format("%s(%s)", name, available);
        }
        String auxiliaryUnitStockStr = "";
        if (showAuxiliaryUnit) {
          if (warehouseStockEnableFlag) {
            auxiliaryStock -= auxiliaryLockStock;
          }
          auxiliaryUnitStockStr = String.format("(%s%s)",
              NumberFormatUtils.formatDecimal(auxiliaryStock, purchasePrice),
              productExtend.product.auxiliaryUnitName);
        }
        // Example with available stock enabled: SKUs holding 5 and 3 with locks 1 and 2 give 8 - 3
        // = 5, and the name becomes the warehouse name plus the available label in parentheses,
        // then a colon, two spaces and the formatted quantity.
        if (warehouseStockEnableFlag) {
          warehouseStock -= sumLockStock;
        }
        warehouse.warehouseStock = warehouseStock;
        // Keeps the name from before it is rewritten with the stock figures below.
        warehouse.warehouseNameOriginal = warehouse.warehouseName;
        warehouse.warehouseName = String.format("%s:  %s%s", name,
            ProductUtils.formatQuantity(warehouseStock, productExtend.product, purchasePrice), auxiliaryUnitStockStr);
      }
    }
    return warehouseList;
  }

  /**
   * @param update 是否更新
   */
  public void loadProduct(long productId, boolean update) {
    ((OrderPlacingActivity) view).showLoadingDialog("");
    // false fetches the catalog product and calls onProductSelected; true refreshes the existing
    // cart line and calls onProductLoaded. Both close the screen on a null result or on any error.
    if (!update) {
      addDisposable(productRepository.getProduct(productId, new ResultCallback<Product>() {
        @Override
        public void onSuccess(Product data) {
          ((OrderPlacingActivity) view).dismissDialog();
          if (data == null) {
            ((OrderPlacingActivity) view).onCloseRequested();
          } else {
            ((OrderPlacingActivity) view).onProductSelected(data);
          }
        }

        @Override
        public void onError(Throwable t) {
          ((OrderPlacingActivity) view).dismissDialog();
          ApiException apiException = ApiException.wrap(t);
          // Only this exact message triggers the product-changed toast. Every failure then cancels.
          if ("Index: 1, Size: 1".equals(apiException.getMsg())) {
            ToastUtils.showShortRes(R.string.product_info_change);
          }
          ((OrderPlacingActivity) view).onCloseRequested();
        }
      }));
    } else {
      addDisposable(cartManager.refreshShoppingCartProduct2(productId, new ResultCallback<ProductExtend>() {
        @Override
        public void onSuccess(ProductExtend data) {
          ((OrderPlacingActivity) view).dismissDialog();
          if (data == null) {
            ((OrderPlacingActivity) view).onCloseRequested();
          } else {
            ((OrderPlacingActivity) view).onProductLoaded(data);
          }
        }

        @Override
        public void onError(Throwable t) {
          ((OrderPlacingActivity) view).dismissDialog();
          ((OrderPlacingActivity) view).onCloseRequested();
        }
      }));
    }
  }

  public void ackProduct(long productId) {

    // The request's result is not reported: neither outcome reaches the view.
    addDisposable(productRepository.repairProductStock(productId, new ResultCallback<ApiVoidResp>() {
      @Override
      public void onSuccess(ApiVoidResp data) {

      }

      @Override
      public void onError(Throwable t) {

      }
    }));
  }

  public void saveProductRemark(String remark) {
    // Stored under a sales-specific key, separate from the stock screen's remark history.
    DataManager.getInstance().addRecentItemDefault("local.order.placing.productRemark", remark, false);
  }

  public void scanCode(String code) {
    // Returns before any dialog is shown, so the view state is untouched in this mode.
    if (((OrderPlacingActivity)view).getModule() == 10)
    {
      Logger.error("pfdev-Orderplacing","出库模式不允许二次扫码");
      return;
    }

    ((OrderPlacingActivity) view).showLoadingDialog(R.string.loading);
    // Search type 1 is passed here, while the stock screen passes 2; on failure the order tab is
    // shown again.
    addDisposable(productRepository.searchProductByBarcode(code, 1, new ResultCallback<ProductExtend>() {

      @Override
      public void onSuccess(ProductExtend data) {
        ((OrderPlacingActivity) view).dismissDialog();
        ((OrderPlacingActivity) view).openOrderEditor(data, code);
      }

      @Override
      public void onError(Throwable t) {
        ((OrderPlacingActivity) view).showOrderTab();
        ((OrderPlacingActivity) view).dismissDialog();
      }
    }));
  }
}
