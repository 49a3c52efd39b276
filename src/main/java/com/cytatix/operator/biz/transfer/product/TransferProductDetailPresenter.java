/*
 * Presenter behind the transfer product detail screen. It loads a product or a conflicting order
 * line, searches by barcode, saves or deletes the order line, builds a warehouse list labelled
 * with stock, and loads batch stock. Each request goes to a manager from DIProvider and is
 * registered with addDisposable. Its ResultCallback reports back through the view cast to
 * TransferProductDetailView, and a loading dialog is shown before each request. Batch stock reuses
 * one PagedLoader, one ProductBatchStockPage and one registered PageViewOption across calls, and
 * onDestroy releases the option.
 */
package com.cytatix.operator.biz.transfer.product;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage;
import com.cytatix.operator.remote.model.response.UpdateTransferOrderProductResp;
import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

/**
 * 商品的详情与库存详情，订货的操作
 */
public class TransferProductDetailPresenter extends BasePresenter {

    /**
     * Created together on the first loadBatchStock. stockRequest is the handle used to remove the
     * page option from stockBatchManager.
     */
    private PageViewOption stockRequest;
    private ProductBatchStockPage stockPage;
    private PagedLoader stockBatchManager;
    @Inject
    TransferManager warehouseManager;

    @Inject
    TransferProductDetailPresenter() {

    }

    /**
     * Adds the remark to the recent items under a fixed key. saveRemark passes only values that
     * runIfNotEmpty accepts.
     */
    private static void saveProductRemark(String remark) {
        DataManager.getInstance()
                .addRecentItemDefault("local.order.transfer.placing.productRemark", remark, false);

    }

    private void saveRemark(String remark) {
        ConditionalRunner.runIfNotEmpty(remark, r -> saveProductRemark(r));

    }

    /**
     * 保存购物车
     */
    public void saveProduct(ProductExtend productEntity) {
        if (productEntity != null && productEntity.transferOrderProductEntity != null) {
            // The remark is recorded before the request is sent, so it is kept even when saving
            // fails.
            saveRemark(productEntity.transferOrderProductEntity.productRemark);
            ((TransferProductDetailView) view).showLoadingDialog(R.string.saving);
            addDisposable(DIProvider.getStockManager().getTransferManager().updateOrderProduct(productEntity, new ResultCallback<UpdateTransferOrderProductResp>() {
                @Override
                public void onResult(UpdateTransferOrderProductResp result) {
                    handleUpdate(result);
                }

                // On success the dialog closes, a toast shows and the page closes. The response
                // body is not read.
                public void handleUpdate(UpdateTransferOrderProductResp resp) {
                    ((TransferProductDetailView) view).dismissDialog();
                    ToastUtils.showShortRes(R.string.save_succeed);
                    ((TransferProductDetailView) view).closePage();
                }

                @Override
                public void onError(Throwable t) {
                    ((TransferProductDetailView) view).showSaveFailed();
                    ((TransferProductDetailView) view).dismissDialog();
                    ApiException.wrap(t);

                }
            }));
        }
    }


    public void deleteProduct(long transferOrderProductId) {
        ((TransferProductDetailView) view).showLoadingDialog(R.string.saving);


        // Reuses the saving message while deleting by order line id.
        addDisposable(DIProvider.getStockManager().getTransferManager().deleteOrderProduct(transferOrderProductId, new ResultCallback<TransferCart>() {

            @Override
            public void onResult(TransferCart result) {
                handleDelete(result);
            }

            // Uses the same success handling as saving. The returned cart is not read.
            public void handleDelete(TransferCart resp) {
                ((TransferProductDetailView) view).dismissDialog();
                ToastUtils.showShortRes(R.string.save_succeed);
                ((TransferProductDetailView) view).closePage();
            }

            // On error the dialog closes and the page stays open.
            @Override
            public void onError(Throwable t) {
                ((TransferProductDetailView) view).dismissDialog();
            }
        }));
    }


    /**
     * 仓库List
     */
    public List buildWarehouseList(ProductExtend queryProductResp, final int decimalPlaces) {

        // The Warehouse objects returned here get their names rewritten in place below, so every
        // entry in the result carries the stock suffix.
        List warehouses = DIProvider.getStockManager().getSyncManager().getWarehouseList2(true);


        // With module 1 disabled, the list is returned with plain names and no stock.
        if (!DIProvider.getPreferenceHelper().isModule1Enabled()) {
            return warehouses;
        }

        boolean hasAuxiliaryUnit = StoreDataUtils.hasAuxiliaryUnit(queryProductResp.product);
        for (Warehouse warehouse : (List<Warehouse>) warehouses) {
            double warehouseStock = 0;
            double warehouseAuxiliaryStock = 0;
            // For each warehouse, this adds up the first matching stock entry of each SKU; the
            // break skips later entries of that SKU. For example, two SKUs holding 3 and 2 in
            // warehouse 7 give 5.
            for (ProductSkuModel skuModels : queryProductResp.product.productSkuModels) {
                for (ProductSkuModel.Stocks stock : skuModels.stocks) {
                    if (warehouse.warehouseId == stock.warehouseId) {

                        warehouseStock = DoubleUtils.add2(warehouseStock,
                                stock.stock);

                        warehouseAuxiliaryStock = DoubleUtils.add2(warehouseAuxiliaryStock,
                                stock.auxiliaryStock);
                        break;
                    }
                }
            }

            // Added only when the product has an auxiliary unit. The value is followed by the unit
            // name with no space, so 1.50 formatted and unit box give (1.50box).
            String auxStockText = hasAuxiliaryUnit ? String.format("(%s%s)",
                    NumberFormatUtils.formatDecimal(warehouseAuxiliaryStock, decimalPlaces),
                    queryProductResp.product.auxiliaryUnitName) : "";

            // The new name is the old name, a colon, two spaces, the formatted quantity, then the
            // auxiliary text or an empty string.
            warehouse.warehouseName =
                    String.format("%s:  %s%s", warehouse.warehouseName,

                            ProductUtils.formatQuantity(warehouseStock, queryProductResp.product, decimalPlaces), auxStockText);
        }
        return warehouses;
    }

    public void loadBatchStock(ProductExtend productExtend) {
        // Loader, page and option are built once. If a loader exists but the page is missing, the
        // old option is removed before a new loader replaces it.
        if (stockBatchManager == null || stockPage == null) {
            if (stockBatchManager != null && stockRequest != null) {
                stockBatchManager.removeViewOption(stockRequest);
            }
            stockBatchManager = DIProvider.getStockManager().getProductManager().createStockBatchLoader();
            stockPage = new ProductBatchStockPage();
            stockRequest = stockBatchManager.addViewOption(stockPage,
                    new ResultCallback<PageViewOption>() {
                        @Override
                        public void onResult(PageViewOption model) {
                            handleBatchStock(model);
                        }

                        public void handleBatchStock(PageViewOption model) {
                            ((TransferProductDetailView) view).showBatchStock(model.items);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });

        }
        // Every call rewrites the filter: stock above 0, up to 1000 rows in one page, first SKU
        // only. The product needs at least one SKU, or get(0) throws.
        stockPage.gtStock = 0;
        stockPage.pageSize = 1000;
        stockPage.productId = productExtend.product.productId;
        stockPage.skuId = productExtend.product.productSkuModels.get(0).skuId;
        // Bit 4 of batchStatus selects orderStrategy 2, otherwise 0. For example, batchStatus 5
        // gives 2 and 1 gives 0.
        if ((productExtend.product.batchStatus & 4L)
                != 0) {
            stockPage.orderStrategy = 2;
        } else {
            stockPage.orderStrategy = 0;
        }

        // With no out warehouse, the reused page keeps its previous warehouseId.
        Warehouse warehouse = warehouseManager.getOutWarehouse();
        if (warehouse != null) {
            stockPage.warehouseId = warehouse.warehouseId;
        }
        // The results arrive in the callback above and reach the view through showBatchStock.
        stockBatchManager.reloadFirstPage(stockRequest);
    }


    /**
     * 刷新商品
     *
     * @param isConflict true 解决冲突,false 普通
     */
    public void loadProduct(long productId, boolean isConflict) {
        ((TransferProductDetailView) view).showLoadingDialog(R.string.loading);

        // On this path productId holds the order line id, not the catalogue product id.
        if (isConflict) {
            addDisposable(DIProvider.getStockManager().getTransferManager().refreshProduct2(productId, new ResultCallback<ProductExtend>() {


                @Override
                public void onResult(ProductExtend result) {
                    handleProductExtend(result);
                }

                public void handleProductExtend(ProductExtend resp) {
                    ((TransferProductDetailView) view).showProductExtend(resp);

                }

                // Any load error closes the page.
                @Override
                public void onError(Throwable t) {
                    ((TransferProductDetailView) view).closePage();
                }
            }));
        } else {
            addDisposable(DIProvider.getStockManager().getProductManager().getProduct(productId, new ResultCallback<Product>() {

                @Override
                public void onResult(Product product) {
                    handleProduct(product);
                }

                public void handleProduct(Product product) {
                    ((TransferProductDetailView) view).showProductDetail(product);

                }

                @Override
                public void onError(Throwable t) {
                    ((TransferProductDetailView) view).closePage();
                }
            }));
        }


    }


    /**
     * @param barcode
     */
    public void loadProductByBarcode(String barcode) {
        ((TransferProductDetailView) view).showLoadingDialog(R.string.loading);


        // On success the dialog closes and the view gets the match together with the barcode that
        // was searched.
        addDisposable(DIProvider.getStockManager().getProductManager().searchProductByBarcode(barcode, 3,
                new ResultCallback<ProductExtend>() {

                    @Override
                    public void onResult(ProductExtend result) {
                        handleProductExtend(result);
                    }

                    public void handleProductExtend(ProductExtend resp) {
                        ((TransferProductDetailView) view).dismissDialog();
                        ((TransferProductDetailView) view).finishWithProduct(resp, barcode);
                    }

                    // Handled like a failed save, so the fragment accepts input again.
                    @Override
                    public void onError(Throwable t) {
                        ((TransferProductDetailView) view).showSaveFailed();
                        ((TransferProductDetailView) view).dismissDialog();
                    }
                }));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stockBatchManager is set whenever stockRequest is, because loadBatchStock assigns both
        // together.
        if (stockRequest != null) {
            stockBatchManager.removeViewOption(stockRequest);
        }
    }
}
