/*
 * Callbacks StockDetailPresenter uses to hand a loaded product, a batch stock list or a load
 * failure back to the screen.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Product;

import java.util.List;

public interface ProductStockView extends BaseView {

    void showProduct(Product permission);

    void showLoadFailed();

    void showBatchStocks(List<ProBatchStockEntity> dataList);
}
