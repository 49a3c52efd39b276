/*
 * Presenter for the stock product detail screen, where the count of one product on an inventory
 * sheet is entered per SKU and batch. It adds the product to the sheet and keeps the result in
 * inventoryProduct. It builds the row list in elementList through StockCountItem from the
 * three-slot elements selection, and turns the entered quantities back into an update request.
 * matchBarcodeElements matches searchBarcode against the product's SKU barcodes, fills elements
 * and sets needScroll; scrollToPendingElement then scrolls to and focuses that row once.
 * inventoryProduct must be loaded before the methods that dereference it.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ResultCallback;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventoryProductBatch;
import com.cytatix.operator.pojo.InventoryProductSku;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.UpdateInventoryBatchReq;
import com.cytatix.operator.remote.model.request.UpdateInventoryProductReq;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StockProductDetailPresenter extends BasePresenter<StockProductDetailView> implements StockCountBaseView {
    @Inject
    AppManager dataManager;

    @Inject
    ProductManager productManager;

    /**
     * Barcode that matchBarcodeElements compares with each SKU model's barcodes.
     */
    public String searchBarcode;

    /**
     * Set when loadInventoryProduct succeeds; submitInventoryCount returns false while it is null,
     * but the other methods use it directly.
     */
    public InventoryProduct inventoryProduct;

    /**
     * Read once, when the presenter is constructed.
     */
    public int unitMode = StoreDataUtils.getProductConfigValue();

    /**
     * Set by matchBarcodeElements and cleared by scrollToPendingElement, so each match scrolls
     * only once.
     */
    public boolean needScroll = false;

    /**
     * The constructor fills three slots; matchBarcodeElements overwrites them by index and never
     * changes the size.
     */
    public List<Element> elements = new ArrayList<>();//匹配项的库存sku 保持三个去匹配扫码的项
    public List elementList = new ArrayList<>();//每一个item项的显示

    @Inject
    StockProductDetailPresenter() {
        elements.add(new Element());
        elements.add(new Element());
        elements.add(new Element());
    }

    /**
     * Sums the base-unit total of every batch of every SKU with calcUnitTotal and formats it with
     * the product's units. If the product has an auxiliary unit name, the non-null auxiliary
     * quantities are also summed and formatted into a second part; otherwise that part is an empty
     * string. Both parts fill the all-stock string. Example: batches totalling 3 and 5 base units
     * give 8, formatted according to productConfigMode.
     */
    public String buildStockSummary(Context context, InventoryProduct inventoryProduct,
                                    int productConfigMode) {
        double inventoryStock = 0;
        for (InventoryProductSku inventoryProductSku : inventoryProduct.inventoryProductSkuList) {
            List<InventoryProductBatch> inventoryProductBatchList =
                    inventoryProductSku.inventoryProductBatchDataList;
            for (InventoryProductBatch inventoryProductBatch : inventoryProductBatchList) {
                inventoryStock += ProductUtils.calcUnitTotal(
                        inventoryProduct.unitList,
                        inventoryProductBatch.unit1Quantity,
                        inventoryProductBatch.unit2Quantity,
                        inventoryProductBatch.unit3Quantity,
                        inventoryProductBatch.unit4Quantity,
                        inventoryProductBatch.unit5Quantity
                );
            }
        }


        String assistStock = "";
        if (!TextUtils.isEmpty(inventoryProduct.auxiliaryUnitName)) {
            // 辅助计量单位库存
            double assistQuantity = 0;
            for (InventoryProductSku inventoryProductSku : inventoryProduct.inventoryProductSkuList) {
                List<InventoryProductBatch> inventoryProductBatchList =
                        inventoryProductSku.inventoryProductBatchDataList;
                for (InventoryProductBatch inventoryProductBatch : inventoryProductBatchList) {
                    // A batch without an auxiliary quantity adds nothing; unboxing its null value
                    // would throw.
                    if (null != inventoryProductBatch.auxiliaryUnitQuantity) {
                        assistQuantity += inventoryProductBatch.auxiliaryUnitQuantity;
                    }
                }
            }

            String assistQuantityStr =
                    NumberFormatUtils.formatDecimal(assistQuantity, productConfigMode);

            assistStock = String.format(context
                            .getString(R.string.stock_count_product_assist_stock),
                    assistQuantityStr, inventoryProduct.auxiliaryUnitName);
        }

        String inventoryStockStr = ProductUtils
                .formatQuantityWithUnits(inventoryStock, inventoryProduct.unitList,
                        productConfigMode);

        return String
                .format(context.getString(R.string.stock_count_product_all_stock), inventoryStockStr,
                        assistStock);
    }

    /**
     * Rebuilds elementList from the given product and the current elements selection, then asks
     * the view to redraw.
     */
    public void addProductElements(InventoryProduct inventoryProduct) {

        StockCountItem.buildItems(elementList, inventoryProduct, this.elements);
        view.refreshElementList();
    }

    /**
     * Adds the product to the sheet through addInventoryProduct2 and keeps the returned product.
     * When the error code is STOCK_COUNT_PRODUCT_EXIST or STOCK_COUNT_HAVE_HANDLE, the view is
     * closed; for any other error only the dialog is dismissed.
     */
    public void loadInventoryProduct(long stockInventorySheetId, long productId) {
        view.showLoadingDialog(R.string.loading);
        addDisposable(dataManager.getStockManager().addInventoryProduct2(stockInventorySheetId, productId, new ResultCallback<InventoryProduct>() {
            @Override
            public void onSuccess(InventoryProduct inventoryProduct) {
                // Stored before the view is told, so anything the view calls while showing it
                // already sees the new product.
                StockProductDetailPresenter.this.inventoryProduct = inventoryProduct;
                view.showInventoryProduct(inventoryProduct);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                ApiException apiException = ApiException.wrap(throwable);
                if (apiException.getCode() == ApiException.LogicErrorCode.STOCK_COUNT_PRODUCT_EXIST || apiException.getCode() == ApiException.LogicErrorCode.STOCK_COUNT_HAVE_HANDLE) {
                    view.close();
                } else {
                    view.dismissDialog();
                }
            }
        }));
    }

    /**
     * Calls delInventoryProduct2 with warehouseId as its first argument and the product's id. On
     * success the view is closed; on failure view.showProgress is called.
     */
    public void createSheetForProduct(long warehouseId, InventoryProduct product) {
        view.showLoadingDialog(R.string.loading);
        addDisposable(dataManager.getStockManager().delInventoryProduct2(warehouseId, product.productId, new ResultCallback<InventorySheet>() {
            @Override
            public void onSuccess(InventorySheet inventorySheet) {
                view.close();
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                view.showProgress();
                view.dismissDialog();
            }
        }));
    }

    /**
     * Runs a two-step chain: fetch the product, then save its SKU models in submitToStockFlow. The
     * view gets the product only after both steps succeed, and the first dialog is dismissed
     * before the second one opens.
     */
    public void loadProductById(long productId) {
        view.showLoadingDialog(R.string.loading);

        addDisposable(productManager.getProduct(productId, new ResultCallback<Product>() {
            @Override
            public void onSuccess(Product product) {
                view.dismissDialog();
                submitToStockFlow(product);
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }
        }));
    }

    private void submitToStockFlow(Product product) {
        view.showLoadingDialog("");
        // Saves the product's SKU models under a fixed local key before the product is shown.
        addDisposable(productManager.saveListAsync("local.big_data.sku_model.to_stock_flow", product.productSkuModels, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.dismissDialog();
                view.showProduct(product);
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }
        }));
    }

    /**
     * Builds one request entry per batch of every SKU, copying the five unit quantities and the
     * auxiliary quantity and adding their base-unit total. It returns false without sending when
     * no product is loaded, or when no batch has any unit quantity, in which case a toast is
     * shown. Otherwise it sends the request and returns true at once, before the server answers.
     */
    public boolean submitInventoryCount() {
        if (inventoryProduct == null) {
            return false;
        }

        UpdateInventoryProductReq inventoryProductReq = new UpdateInventoryProductReq();
        inventoryProductReq.productId = inventoryProduct.productId;
        inventoryProductReq.remark = inventoryProduct.remark;
        inventoryProductReq.stockInventorySheetId = inventoryProduct.stockInventorySheetId;
        List<UpdateInventoryBatchReq> updateInventoryBatchReqList = new ArrayList<>();
        boolean hasQuantity = false;

        for (InventoryProductSku inventoryProductSku : inventoryProduct.inventoryProductSkuList) {
            for (InventoryProductBatch inventoryProductBatch : inventoryProductSku.inventoryProductBatchDataList) {
                UpdateInventoryBatchReq updateInventoryBatchReq =
                        new UpdateInventoryBatchReq();
                updateInventoryBatchReq.stockInventorySheetSkuId =
                        inventoryProductBatch.stockInventorySheetSkuId;
                updateInventoryBatchReq.skuId = inventoryProductSku.skuId;
                updateInventoryBatchReq.batchId = inventoryProductBatch.batchId;
                updateInventoryBatchReq.unit1Quantity = inventoryProductBatch.unit1Quantity;
                updateInventoryBatchReq.unit2Quantity = inventoryProductBatch.unit2Quantity;
                updateInventoryBatchReq.unit3Quantity = inventoryProductBatch.unit3Quantity;
                updateInventoryBatchReq.unit4Quantity = inventoryProductBatch.unit4Quantity;
                updateInventoryBatchReq.unit5Quantity = inventoryProductBatch.unit5Quantity;
                updateInventoryBatchReq.auxiliaryUnitQuantity = inventoryProductBatch.auxiliaryUnitQuantity;
                // Derived from the same five quantities through the product's unit list, so the
                // server receives the base-unit figure along with them.
                updateInventoryBatchReq.baseUnitQuantity = ProductUtils.calcUnitTotal(
                        inventoryProduct.unitList,
                        updateInventoryBatchReq.unit1Quantity,
                        updateInventoryBatchReq.unit2Quantity,
                        updateInventoryBatchReq.unit3Quantity,
                        updateInventoryBatchReq.unit4Quantity,
                        updateInventoryBatchReq.unit5Quantity
                );
                updateInventoryBatchReqList.add(updateInventoryBatchReq);

                // A batch counts as entered when any unit field is non-null, even if it is zero;
                // an auxiliary quantity on its own does not count.
                if (inventoryProductBatch.unit1Quantity != null ||
                        inventoryProductBatch.unit2Quantity != null ||
                        inventoryProductBatch.unit3Quantity != null ||
                        inventoryProductBatch.unit4Quantity != null ||
                        inventoryProductBatch.unit5Quantity != null) {
                    hasQuantity = true;
                }
            }
        }

        if (!hasQuantity) {
            ToastUtils.showShortRes(R.string.inventory_prod_qty_null_err);
            return false;
        }

        inventoryProductReq.list = updateInventoryBatchReqList;
        view.showLoadingDialog(R.string.loading);
        addDisposable(dataManager.getStockManager().updateInventoryProduct2(inventoryProductReq, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.showProgress();
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                view.dismissDialog();
            }
        }));

        return true;
    }

    //扫码调整后滚动到匹配的位置
    public void scrollToPendingElement(RecyclerView recyclerView) {
        // While the 2 bit of batchStatus is set, no scroll happens and needScroll stays set.
        boolean isCompleted = (inventoryProduct.batchStatus & 2L) != 0;
        if (needScroll && !isCompleted && elementList.size() > 0) {
            needScroll = false;
            // Row whose elements match the three selected slots, located by StockCountItem.
            int position = StockCountItem.findPositionOfElement(elementList, elements);
            recyclerView.scrollToPosition(position);
            // Posted so that focusing runs after the scroll has laid out the row; before that,
            // findViewByPosition can return null.
            recyclerView.post(() -> focusUnitEditText(recyclerView, position));
        }
    }

    /**
     * Focuses the row's et_unit1 field and selects its text, so that typing replaces the old
     * count; it does nothing if the row or the field is not laid out.
     */
    private static void focusUnitEditText(RecyclerView recyclerView, int position) {
        View view = recyclerView.getLayoutManager().findViewByPosition(position);
        if (view != null) {
            EditText editText = view.findViewById(R.id.et_unit1);
            if (editText != null) {
                if (!editText.isFocused()) {
                    editText.requestFocus();
                }

                editText.selectAll();
            }
        }
    }

    /**
     * When productStatus has the 0x100 bit set, every SKU model's barcodes are searched for
     * searchBarcode; on a match, that model's elements are copied into the slots and a scroll is
     * flagged. A product with productSkuType 0 only flags a scroll. An empty searchBarcode changes
     * nothing.
     */
    public void matchBarcodeElements() {
        if (!TextUtils.isEmpty(searchBarcode) && (inventoryProduct.productStatus
                & 0x100) != 0) {
            ProductSkuModel skuModelPending = null;
            if (inventoryProduct.productSkuModels != null && inventoryProduct.productSkuModels.size() > 0) {
                for (ProductSkuModel skuModel : inventoryProduct.productSkuModels) {
                    if (skuModel.skuBarcodes != null && skuModel.skuBarcodes.size() > 0) {
                        for (Barcode barcode : skuModel.skuBarcodes) {
                            if (searchBarcode.equals(barcode.barcodeValue)) {
                                skuModelPending = skuModel;
                                // This only leaves the barcode loop; the outer loop keeps going,
                                // so if several SKU models carry the barcode, the last one wins.
                                break;
                            }
                        }
                    }
                }
            }

            if (skuModelPending != null) {
                int c = 0;
                // Copies in reverse order: for elements [a, b], slot 0 gets b and slot 1 gets a,
                // and slot 2 keeps its old value. The matched model must have at most three
                // elements to fit the slots.
                for (int i = skuModelPending.elements.size() - 1; i >= 0; i--) {
                    elements.set(c, (skuModelPending.elements.get(i)));
                    c++;
                }

                needScroll = true;
            }
        } else if (!TextUtils.isEmpty(searchBarcode) && inventoryProduct.productSkuType == 0) {
            needScroll = true;
        }
    }

    /**
     * 输入框输入数量时,需更新其他item
     */
    public void updateElement(Element element) {
        // Delegates to StockCountItem.rebuildItems with the current product, selection and edited
        // element, then redraws the list.
        StockCountItem.rebuildItems(elementList, inventoryProduct, elements, element);
        view.refreshElementList();
    }
}
