/*
 * Drives the delivery operation screen. It loads a delivery task and its product lines, saves them
 * as a draft or a shipped order, releases the delivery lock, and filters or sorts product lines
 * for display. Filtering and sorting run on a worker thread through ThreadManager and post their
 * result to the main thread, where the view receives it. Every view call casts the inherited view
 * to DeliveryOperationActivity, so the presenter must be attached to that activity. Loading
 * dialogs are shown before network work, and most callbacks dismiss them.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.text.TextUtils;

import app.base.ResultCallback;
import app.base.ThreadManager;

import com.github.promeg.pinyinhelper.Pinyin;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SortEntity;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.CreateDvyOrderReq;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.utils.DoubleUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class DeliveryOperationPresenter extends BasePresenter {
    /**
     * Source of the delivery and sync managers behind every remote call and every warehouse or
     * setting lookup here. DeliveryOperationPresenterMembersInjector assigns it.
     */
    @Inject
    AppManager dataManager;

    @Inject
    UserSession settingsManager;

    @Inject
    public DeliveryOperationPresenter() {
    }

    private void showApiError(Throwable t) {
        String msg = null;
        // Only the product-synchronizing error code passes its message on. Any other failure
        // reaches onDeliveryFailed with null.
        if (ApiException.wrap(t).getCode() == ApiException.LogicErrorCode.DELIVERY_PRODUCT_SYNCHRONIZING) {
            msg = t.getMessage();
        }
        ((DeliveryOperationActivity)view).onDeliveryFailed(msg);
    }

    /**
     * Called on the main thread from filterProducts, after the worker has built the list.
     */
    private void showProducts(List<DvyProductExtend> dvyProducts) {
        ((DeliveryOperationActivity)view).dismissDialog();
        ((DeliveryOperationActivity)view).onDeliverProductsLoaded(dvyProducts);
    }

    /**
     * Runs on a worker thread. The key is lowercased once, and each product is kept if the key
     * appears in its lowercased name, number or any of attributes 1 to 8. Failing that, the
     * product is kept if the key appears in the Pinyin form of those same fields, joined with an
     * empty separator. The first match ends the checks for that product. For example, key "ab"
     * keeps a product whose productAttr3 is "XAB-1".
     */
    private void filterProducts(String filterKey, List<DvyProductExtend> dvyProducts) {
        List<DvyProductExtend> result = new ArrayList<>();
        if (!TextUtils.isEmpty(filterKey)) {
            filterKey = filterKey.toLowerCase();
            for (DvyProductExtend extend : dvyProducts) {
                Product product = extend.productDetail;
                boolean selected = false;
                if (product.productName.toLowerCase().contains(filterKey)) {
                    selected = true;
                } else if (product.productNo != null && product.productNo.toLowerCase().contains(filterKey)) {
                    selected = true;
                } else if (product.productAttr1 != null && product.productAttr1.toLowerCase().contains(filterKey)) {
                    selected = true;
                } else if (product.productAttr2 != null && product.productAttr2.toLowerCase().contains(filterKey)) {
                    selected = true;
                } else if (product.productAttr3 != null && product.productAttr3.toLowerCase().contains(filterKey)) {
                    selected = true;
                } else if (product.productAttr4 != null && product.productAttr4.toLowerCase().contains(filterKey)) {
                    selected = true;
                } else if (product.productAttr5 != null && product.productAttr5.toLowerCase().contains(filterKey)) {
                    selected = true;
                } else if (product.productAttr6 != null && product.productAttr6.toLowerCase().contains(filterKey)) {
                    selected = true;
                } else if (product.productAttr7 != null && product.productAttr7.toLowerCase().contains(filterKey)) {
                    selected = true;
                } else if (product.productAttr8 != null && product.productAttr8.toLowerCase().contains(filterKey)) {
                    selected = true;
                } else if (Pinyin.toPinyin(product.productName, "").toLowerCase().contains(filterKey)) {
                    selected = true;
                } else if (product.productNo != null && Pinyin.toPinyin(product.productNo, "").toLowerCase().contains(filterKey)) {
                    selected = true;
                } else if (product.productAttr1 != null && Pinyin.toPinyin(product.productAttr1, "").toLowerCase().contains(filterKey)) {
                    selected = true;
                } else if (product.productAttr2 != null && Pinyin.toPinyin(product.productAttr2, "").toLowerCase().contains(filterKey)) {
                    selected = true;
                } else if (product.productAttr3 != null && Pinyin.toPinyin(product.productAttr3, "").toLowerCase().contains(filterKey)) {
                    selected = true;
                } else if (product.productAttr4 != null && Pinyin.toPinyin(product.productAttr4, "").toLowerCase().contains(filterKey)) {
                    selected = true;
                } else if (product.productAttr5 != null && Pinyin.toPinyin(product.productAttr5, "").toLowerCase().contains(filterKey)) {
                    selected = true;
                } else if (product.productAttr6 != null && Pinyin.toPinyin(product.productAttr6, "").toLowerCase().contains(filterKey)) {
                    selected = true;
                } else if (product.productAttr7 != null && Pinyin.toPinyin(product.productAttr7, "").toLowerCase().contains(filterKey)) {
                    selected = true;
                } else if (product.productAttr8 != null && Pinyin.toPinyin(product.productAttr8, "").toLowerCase().contains(filterKey)) {
                    selected = true;
                }
                if (selected) {
                    result.add(extend);
                }
            }
        }
        else {
            // An empty or null key shows the input list itself, not a copy.
            result = dvyProducts;
        }
        // The lambda needs an effectively final variable, and result is reassigned above.
        List<DvyProductExtend> shownProducts = result;
        ThreadManager.getInstance().runOnMain(() -> showProducts(shownProducts));
    }

    /**
     * Empty-separator Pinyin strings compare in natural String order, so product names sort
     * alphabetically by their transliteration.
     */
    private static final Comparator<DvyProductExtend> PRODUCT_NAME_COMPRARATOR =
            Comparator.comparing(DeliveryOperationPresenter::getProductNamePinyin);

    private static final Comparator<DvyProductExtend> PRODUCT_NO_COMPRARATOR =
            Comparator.comparing(DeliveryOperationPresenter::getProductNoPinyin);


    private static String getProductNamePinyin(DvyProductExtend o) {
        return Pinyin.toPinyin(o.productDetail.productName, "");
    }

    private static String getProductNoPinyin(DvyProductExtend o) {
        // A null product number maps to "", which sorts before any non-empty number.
        return o.productDetail.productNo == null ? "" : Pinyin.toPinyin(o.productDetail.productNo, "");
    }

    /**
     * Descending order: the product with the larger selected quantity comes first.
     */
    private static final Comparator<DvyProductExtend> PRODUCT_SELECT_DELIVER_QUANTITY_COMPRARATOR =
            (d1, d2) -> Double.compare(d2.dvyProduct.selectDeliverQuantity, d1.dvyProduct.selectDeliverQuantity);

    private static final Comparator<DvyProductExtend> PRODUCT_REAL_DELIVER_QUANTITY_COMPRARATOR =
            (d1, d2) -> {
                // Remaining quantity is should minus real minus selected. For example, should 10,
                // real 2 and selected 3 gives 5, and should 4, real 0 and selected 4 gives 0.
                // Comparing v2 with v1 puts the 5 first, so larger remainders lead.
                double v1 = DoubleUtils.subtract2(DoubleUtils.subtract2(d1.dvyProduct.shouldDeliverQuantity, d1.dvyProduct.realDeliverQuantity), d1.dvyProduct.selectDeliverQuantity);
                double v2 = DoubleUtils.subtract2(DoubleUtils.subtract2(d2.dvyProduct.shouldDeliverQuantity, d2.dvyProduct.realDeliverQuantity), d2.dvyProduct.selectDeliverQuantity);
                return  Double.compare(v2, v1);
            };

    // Compares the summed stock of both products in the given warehouse
    private static int compareStockQuantity(long warehouseId, DvyProductExtend d1, DvyProductExtend d2) {

        // Per SKU, only the first stock entry for the warehouse is added, and an SKU with no entry
        // adds nothing. For example, two SKUs holding 3 and 4 in the warehouse give 7. The totals
        // are compared in ascending order, so lower stock comes first.
        double v1 = 0d, v2 = 0d;
        for (ProductSkuModel skuModel : d1.productDetail.productSkuModels) {
            for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                if (stocks.warehouseId == warehouseId) {
                    v1 = DoubleUtils.add2(v1, stocks.stock);
                    break;
                }
            }
        }
        for (ProductSkuModel skuModel : d2.productDetail.productSkuModels) {
            for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                if (stocks.warehouseId == warehouseId) {
                    v2 = DoubleUtils.add2(v2, stocks.stock);
                    break;
                }
            }
        }
        return  Double.compare(v1, v2);
    }

    private static int getOrderIndex(DvyProductExtend d1) {
        return d1.orderIndex;
    }

    /**
     * The dialog is dismissed only when the sort was started with a loading dialog shown.
     */
    private void showSortedProducts(boolean isLoading, List<DvyProductExtend> dvyProducts,
            boolean isSaving, boolean needFilter) {
        if (isLoading) {
            ((DeliveryOperationActivity)view).dismissDialog();
        }
        ((DeliveryOperationActivity)view).onProductListLoaded(dvyProducts, isSaving, needFilter);
    }
    /**
     * Runs on a worker thread. It splits the lines by remaining quantity, sorts each group with
     * the comparator chosen by sortBy, and posts the combined list to the main thread.
     */
    private void sortProducts(List<DvyProductExtend> dvyProducts, String sortBy,
            long warehouseId, boolean isLoading, boolean isSaving,
            boolean needFilter) {
        // Products with a non-negative remaining quantity are listed before the rest
        List<DvyProductExtend> unpickProducts = new ArrayList<>();
        List<DvyProductExtend> pickedProducts = new ArrayList<>();
        for (DvyProductExtend extend : dvyProducts) {
            // For example, should 5 and real 5 gives 0, so the line goes to the first group.
            // Should 3 and real 4 gives -1, so it goes to the second group and is listed after
            // every line of the first group.
            if (DoubleUtils.subtract2(extend.dvyProduct.shouldDeliverQuantity, extend.dvyProduct.realDeliverQuantity) >= 0) {
                unpickProducts.add(extend);
            }
            else {
                pickedProducts.add(extend);
            }
        }

        Comparator<DvyProductExtend> comparator = null;
        // sortBy must be non-null, because a switch on a null String throws.
        switch (sortBy) {
            case "productName": {
                comparator = PRODUCT_NAME_COMPRARATOR;
                break;
            }
            case "productNo": {
                comparator = PRODUCT_NO_COMPRARATOR;
                break;
            }
            case "productAttr1": {
                comparator = Comparator.comparing(DeliveryOperationPresenter::getProductAttr1Pinyin);
                break;
            }
            case "productAttr2": {
                comparator = Comparator.comparing(DeliveryOperationPresenter::getProductAttr2Pinyin);
                break;
            }
            case "productAttr3": {
                comparator = Comparator.comparing(DeliveryOperationPresenter::getProductAttr3Pinyin);
                break;
            }
            case "productAttr4": {
                comparator = Comparator.comparing(DeliveryOperationPresenter::getProductAttr4Pinyin);
                break;
            }
            case "productAttr5": {
                comparator = Comparator.comparing(DeliveryOperationPresenter::getProductAttr5Pinyin);
                break;
            }
            case "productAttr6": {
                comparator = Comparator.comparing(DeliveryOperationPresenter::getProductAttr6Pinyin);
                break;
            }
            case "productAttr7": {
                comparator = Comparator.comparing(DeliveryOperationPresenter::getProductAttr7Pinyin);
                break;
            }
            case "productAttr8": {
                comparator = Comparator.comparing(DeliveryOperationPresenter::getProductAttr8Pinyin);
                break;
            }
            case "selectDeliverQuantity": {
                comparator = PRODUCT_SELECT_DELIVER_QUANTITY_COMPRARATOR;
                break;
            }
            case "realDeliverQuantity": {
                comparator = PRODUCT_REAL_DELIVER_QUANTITY_COMPRARATOR;
                break;
            }
            // Any key without a case falls back to order index, such as "sort_by_sales_order" from
            // getSortOptions or an attribute key outside productAttr1 to productAttr8. The default
            // label's position does not affect matching.
            default: {
                comparator = Comparator.comparingInt(DeliveryOperationPresenter::getOrderIndex);
                break;
            }
            // Last case, so it needs no break. The lambda captures warehouseId for
            // compareStockQuantity.
            case "quantity": {
                comparator = (d1, d2) -> compareStockQuantity(warehouseId, d1, d2);
            }
        }
        if (comparator != null) {
            // Each group is sorted separately, so the split made above survives the sort.
            // Collections.sort is stable, so ties keep their input order.
            Collections.sort(unpickProducts, comparator);
            if (pickedProducts.size() > 0) {
                Collections.sort(pickedProducts, comparator);
                unpickProducts.addAll(pickedProducts);
            }
        }
        ThreadManager.getInstance().runOnMain(() -> showSortedProducts(
                isLoading, unpickProducts, isSaving,
                needFilter));
    }

    /**
     * A null attribute maps to "", so products without that attribute sort first.
     */
    private static String getProductAttr1Pinyin(DvyProductExtend o) {
        return o.productDetail.productAttr1 == null ? "" : Pinyin.toPinyin(o.productDetail.productAttr1, "");
    }
    private static String getProductAttr2Pinyin(DvyProductExtend o) {
        return o.productDetail.productAttr2 == null ? "" : Pinyin.toPinyin(o.productDetail.productAttr2, "");
    }
    private static String getProductAttr3Pinyin(DvyProductExtend o) {
        return o.productDetail.productAttr3 == null ? "" : Pinyin.toPinyin(o.productDetail.productAttr3, "");
    }
    private static String getProductAttr4Pinyin(DvyProductExtend o) {
        return o.productDetail.productAttr4 == null ? "" : Pinyin.toPinyin(o.productDetail.productAttr4, "");
    }
    private static String getProductAttr5Pinyin(DvyProductExtend o) {
        return o.productDetail.productAttr5 == null ? "" : Pinyin.toPinyin(o.productDetail.productAttr5, "");
    }
    private static String getProductAttr6Pinyin(DvyProductExtend o) {
        return o.productDetail.productAttr6 == null ? "" : Pinyin.toPinyin(o.productDetail.productAttr6, "");
    }
    private static String getProductAttr7Pinyin(DvyProductExtend o) {
        return o.productDetail.productAttr7 == null ? "" : Pinyin.toPinyin(o.productDetail.productAttr7, "");
    }
    private static String getProductAttr8Pinyin(DvyProductExtend o) {
        return o.productDetail.productAttr8 == null ? "" : Pinyin.toPinyin(o.productDetail.productAttr8, "");
    }

    /**
     * Fetches the product lines for the task and passes the delivery, the response's extend part
     * and its data list to the view. The success path leaves dismissing the dialog to the view.
     */
    private void loadDeliveryDetail(Delivery delivery) {
        addDisposable(dataManager.getDeliveryManager().getDeliveryTaskDetail2(delivery.dvyTaskId,
                new ResultCallback<ApiRespExt<List<DvyProductExtend>, SortEntity>>() {

                    @Override
                    public void onSuccess(ApiRespExt<List<DvyProductExtend>, SortEntity> dvyProductExtendApiResp) {
                        ((DeliveryOperationActivity)view).setDeliveryData(
                                delivery, dvyProductExtendApiResp.extend, dvyProductExtendApiResp.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((DeliveryOperationActivity)view).dismissDialog();
                        // The dialog is dismissed first, then the error is reported through
                        // onDeliveryFailed.
                        showApiError(e);
                    }
                }));
    }

    /**
     * isShip chooses the endpoint: false saves a draft, true creates the order. On success, both
     * paths report the new id and the number of request products to onDeliveryCreated.
     */
    public void createDvyOrder(final CreateDvyOrderReq request, boolean isShip) {
        ((DeliveryOperationActivity)view).showLoadingDialog(R.string.saving);
        if (!isShip) {
            addDisposable(dataManager.getDeliveryManager().createDeliveryDraft2(request, new ResultCallback<CommonResponse>() {

                @Override
                public void onSuccess(CommonResponse dvyResp) {
                    ((DeliveryOperationActivity)view).dismissDialog();
                    ((DeliveryOperationActivity)view).onDeliveryCreated(false, dvyResp.id, request.products.size());
                }

                @Override
                public void onError(Throwable e) {
                    ((DeliveryOperationActivity)view).dismissDialog();
                    ApiException ae = ApiException.wrap(e);
                    // Only the unable-to-ship error opens a dialog. Other draft failures just
                    // close the loading dialog.
                    if (ae.getCode() == ApiException.LogicErrorCode.UNABLE_SHIPMENT) {
                        ((DeliveryOperationActivity)view).showCannotShipDialog(ae.getMsg());
                    }
                }
            }));
        }
        else {
            addDisposable(dataManager.getDeliveryManager().createDeliveryOrder2(request, new ResultCallback<CommonResponse>() {

                @Override
                public void onSuccess(CommonResponse dvyResp) {
                    ((DeliveryOperationActivity)view).dismissDialog();
                    ((DeliveryOperationActivity)view).onDeliveryCreated(true, dvyResp.id, request.products.size());
                }

                // A failed order creation only dismisses the dialog, and the view receives no
                // other callback.
                @Override
                public void onError(Throwable e) {
                    ((DeliveryOperationActivity)view).dismissDialog();
                }
            }));
        }
    }

    /**
     * Deletes the delivery lock on the task. Success and failure both report
     * onDeliveryCreated(false, 0L, 0), so the view continues the same way in either case.
     */
    public void cancelDelivery(Delivery delivery) {
        ((DeliveryOperationActivity)view).showLoadingDialog("");
        addDisposable(dataManager.getDeliveryManager().deleteDeliveryLock(delivery.dvyTaskId,
                new ResultCallback<ApiVoidResp>() {

                    @Override
                    public void onSuccess(ApiVoidResp apiVoidResp) {
                        ((DeliveryOperationActivity)view).dismissDialog();
                        ((DeliveryOperationActivity)view).onDeliveryCreated(false, 0L, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((DeliveryOperationActivity)view).dismissDialog();
                        ((DeliveryOperationActivity)view).onDeliveryCreated(false, 0L, 0);
                    }
                }));
    }

    public List getDeliveryCandidates() {
        // Takes the warehouse list, called with true, and keeps only entries passing the status
        // filter for code 4.
        List candidates = dataManager.getSyncManager().getWarehouseList2(true);
        return dataManager.getSyncManager().filterWarehousesByStatus(candidates, 4);
    }

    /**
     * Each option pairs a display label with the sort key that sortProducts switches on. Product
     * name comes first, then each enabled attribute with its attrKey as the key, then four fixed
     * options.
     */
    public List getSortOptions() {
        List<ListSelectBean> sortList = new ArrayList<>();
        sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.product_name_),"productName",false));

        ProductSetting productSetting = dataManager.getSyncManager().getProductSettingCopy();
        for (ProductSetting.Attr attr : productSetting.attrList) {
            if (attr.attrStatus) {
                sortList.add(new ListSelectBean(attr.attrKeyValue, attr.attrKey, false));
            }
        }
        sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.counted),"realDeliverQuantity",false));
        sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.has_counted),"selectDeliverQuantity",false));
        // This key has no case in sortProducts, so it sorts by order index through the default
        // branch.
        sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.sort_by_sales_order),"sort_by_sales_order",false));
        sortList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.stock_quantity_sort),"quantity",false));
        return sortList;
    }

    /**
     * Shows the loading dialog, fetches the task, and on success chains to loadDeliveryDetail. A
     * failure closes the screen.
     */
    public void loadDeliveryById(long orderId) {
        ((DeliveryOperationActivity)view).showLoadingDialog(R.string.loading);
        addDisposable(dataManager.getDeliveryManager().getDeliveryTask2(orderId, new ResultCallback<Delivery>() {
            @Override
            public void onSuccess(Delivery delivery) {
                loadDeliveryDetail(delivery);
            }

            @Override
            public void onError(Throwable e) {
                ((DeliveryOperationActivity)view).dismissDialog();
                ((DeliveryOperationActivity)view).close();
            }
        }));
    }

    public void filterAndShowProducts(final List<DvyProductExtend> dvyProducts, final String needFilterText) {
        // filterProducts posts its own result to the main thread, so this returns at once.
        ThreadManager.getInstance().runOnWorker(() -> filterProducts(needFilterText, dvyProducts));
    }

    public void sortProductsAndLoad(List<DvyProductExtend> dvyProducts, String sortBy, long warehouseId) {
        // Always shows the loading dialog.
        sortProductsOptionally(dvyProducts, sortBy, warehouseId, true);
    }

    public void sortProductsOptionally(List<DvyProductExtend> dvyProducts, String sortBy, long warehouseId, boolean isLoading) {
        sortProductsAsync(dvyProducts, sortBy, warehouseId, isLoading, false,
                false);
    }

    /**
     * The fifth argument reaches sortProducts as isSaving, and the sixth as needFilter; both go on
     * to onProductListLoaded.
     */
    public void sortProductsAsync(List<DvyProductExtend> dvyProducts, String sortBy,
            long warehouseId, boolean isLoading, boolean needScanFilter,
            boolean isLoadAsync) {
        if (isLoading) {
            ((DeliveryOperationActivity)view).showLoadingDialog(needScanFilter ? R.string.saving : 0);
        }
        ThreadManager.getInstance().runOnWorker(() -> sortProducts(dvyProducts, sortBy, warehouseId, isLoading, needScanFilter, isLoadAsync));
    }
}
