/*
 * Fetches a product for the combo quantity view and builds warehouse entries labelled with stock.
 * loadProduct shows a loading dialog and asks the product manager for the product asynchronously.
 * On a result or an error it dismisses the dialog, then either hands the product to the view or
 * asks the view to go back. The request is registered through addDisposable. getWarehouseList
 * works synchronously on the sync manager's list.
 */
package com.cytatix.operator.biz.product.create.comboSetting;

import app.core.OperatorConfig;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.ProductUtils;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

public class ComboProductPresenterImpl extends BasePresenter
    implements
    ComboProductPresenter {

  @Inject
  AppManager settingManager;
  @Inject
  ModuleFlagChecker dataHelper;

  @Inject
  ComboProductPresenterImpl() {
  }

  @Override
  public void loadProduct(long productId) {
    ((ComboProductQtyView) view).showLoadingDialog(R.string.loading);
    addDisposable(
        settingManager.getProductManager().getProduct(productId, new ResultCallback<Product>() {
          @Override
          public void onResult(Product product) {
            ((ComboProductQtyView) view).dismissDialog();
            // A null product is handled like an error: the view is sent back instead of being
            // bound.
            if (product == null) {
              ((ComboProductQtyView) view).onBackRequested();
            } else {
              ((ComboProductQtyView) view).onProductLoaded(product);
            }
          }

          @Override
          public void onError(Throwable e) {
            ((ComboProductQtyView) view).dismissDialog();
            ((ComboProductQtyView) view).onBackRequested();
          }
        })
    );
  }

  /**
   * Returns the sync manager's warehouse list. Only when the department flag is set does each name
   * get its stock appended, and an id-0 "all warehouses" entry showing stocks[0] is put first, so
   * stocks is not read otherwise. The int argument goes straight to formatQuantity.
   */
  @Override
  public List getWarehouseList(Product product, double[] stocks, int unitIndex) {
    List<Warehouse> warehouseList =
        settingManager.getSyncManager().getWarehouseList2(true);
    if (settingManager.getSyncManager().hasDepartmentFlag()) {
      Warehouse warehouse = new Warehouse();
      warehouse.warehouseId = 0;
      warehouse.warehouseName = String.format("%s:  %s",
          OperatorConfig.getInstance().getResources().getString(R.string.all_warehouse),
          ProductUtils.formatQuantity(stocks[0], product, unitIndex));
      for (Warehouse warehouse2 : warehouseList) {
        double stock = 0;
        // For each SKU, only the first stock row whose warehouseId matches is added via
        // DoubleUtils.add2. For example, rows of 3 and 5 for warehouse 7 on two SKUs give the name
        // suffix for 8.
        for (ProductSkuModel productSkuModel : product.productSkuModels) {
          for (ProductSkuModel.Stocks stocks1 : productSkuModel.stocks) {
            if (warehouse2.warehouseId == stocks1.warehouseId) {
              stock = DoubleUtils.add2(stock, stocks1.stock);
              break;
            }
          }
        }
        warehouse2.warehouseName =
            String.format("%s:  %s", warehouse2.warehouseName,
                ProductUtils.formatQuantity(stock, product, unitIndex));
      }
      warehouseList.add(0, warehouse);
    }

    return warehouseList;
  }
}
