/*
 * Callbacks the presenter uses to drive the detail screen: showing the loaded product or order
 * line and batch stock, reporting a failed save, closing, handing back a barcode match, and
 * controlling the loading dialog.
 */
package com.cytatix.operator.biz.transfer.product;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;

import java.util.List;

/**
 * 商品的详情与库存详情，订货的操作
 *
 */
public interface TransferProductDetailView extends BaseView {

    void closePage();

    /**
     * 存详情列表
     */
    void showBatchStock(List batchStocks);

    void showProductDetail(Product productEntity);

    void showSaveFailed();

    @Override
    void dismissDialog();

    @Override
    void showLoadingDialog(int messageResId);

    void showProductExtend(ProductExtend queryProductResp);

    void finishWithProduct(ProductExtend queryProductResp, String barcode);
}
