package com.cytatix.operator.biz.warehouse.stockCount;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.Product;

/**
 * Screen of one product of a stock count sheet (the detail activity or the bottom dialog), driven
 * by StockProductDetailPresenter.
 */
public interface StockProductDetailView extends BaseView {

    void showInventoryProduct(InventoryProduct product);

    void showProduct(Product product);

    /**
     * The count was saved.
     */
    void showProgress();

    void refreshElementList();

    void close();
}
