/*
 * Sends the activity's batch requests through the online OrderManager or OfflineManager2, each
 * wrapped with addDisposable. Online calls and the offline order show a loading dialog and dismiss
 * it when the call ends. Each call's success handler makes the activity finish with RESULT_OK.
 * Online errors open an error dialog only for listed codes. selectedPriceTypeId is shared with the
 * activity: getPriceTypes sets it, and saveOrder reads it in price mode.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.BatchUpdateSaleProductListReq;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.OfflineModifySaleProductPriceReq;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import dagger.Lazy;

import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BulkOrderPresenter extends BasePresenter {

    /**
     * Dagger's Lazy builds each manager on its first get(), so a session that only uses one path
     * never creates the other manager.
     */
    @Inject
    Lazy<OrderManager> onlineManager;
    @Inject
    Lazy<OfflineManager2> offlineManager;

    /**
     * Stays at its default 0 until getPriceTypes finds an enabled type.
     */
    private long selectedPriceTypeId;

    @Inject
    BulkOrderPresenter() {

    }

    /**
     * After the loading dialog is dismissed, only the four listed codes open a dialog, which
     * finishes the activity on confirm. Any other failure just closes the loading dialog and
     * leaves the form open.
     */
    public void submitBatchOrder(BatchOrderReq batchOrderReq) {
        ((BulkOrderActivity) view).showLoadingDialog(R.string.saving);
        addDisposable(onlineManager.get().batchAddOrder(batchOrderReq, new ResultCallback<CommonResponse>() {
            @Override
            public void onResult(CommonResponse result) {
                handleSaveSuccess(result);
            }

            public void handleSaveSuccess(CommonResponse result) {
                ((BulkOrderActivity) view).dismissDialog();
                ((BulkOrderActivity) view).finishWithSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                ((BulkOrderActivity) view).dismissDialog();
                // Wraps any Throwable as an ApiException so that its code and message can be read.
                ApiException ex = ApiException.wrap(e);
                switch (ex.getCode()) {
                    case 210108:
                    case 210124:
                    case 210128:
                    case 210129:
                        ((BulkOrderActivity) view).showErrorDialog(ex.getMsg(), true);
                        break;
                }
            }
        }));
    }

    /**
     * Same flow as submitBatchOrder, with its own list of codes. Its error dialog passes false, so
     * the form stays open after confirm.
     */
    public void submitBatchUpdate(BatchUpdateSaleProductListReq batchUpdateReq) {
        ((BulkOrderActivity) view).showLoadingDialog(R.string.saving);
        addDisposable(onlineManager.get().batchUpdateCart(batchUpdateReq, new ResultCallback<CommonResponse>() {
            @Override
            public void onResult(CommonResponse result) {
                handleSaveSuccess(result);
            }

            public void handleSaveSuccess(CommonResponse result) {
                ((BulkOrderActivity) view).dismissDialog();
                ((BulkOrderActivity) view).finishWithSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                ((BulkOrderActivity) view).dismissDialog();
                ApiException ex = ApiException.wrap(e);
                switch (ex.getCode()) {
                    case 210123:
                    case 210124:
                    case 210125:
                    case 210126:
                        ((BulkOrderActivity) view).showErrorDialog(ex.getMsg(), false);
                        break;
                }
            }
        }));
    }

    public long getSelectedPriceTypeId() {
        return selectedPriceTypeId;
    }

    /**
     * Looks up the price type at ProductUtils.getDefaultPriceIndex in the store's list. It returns
     * -1 when that index is past the end, for example index 3 with three types, and saveOrder then
     * keeps the chosen type.
     */
    public long getSavedPriceTypeId() {
        List<ProductSetting.PriceType> priceTypeList = StoreDataUtils.getProductSetting().priceTypeList;
        int index = ProductUtils.getDefaultPriceIndex();
        if (index < priceTypeList.size()) {
            return priceTypeList.get(index).priceTypeId;
        }
        return -1;
    }

    /**
     * Same lookup, using the shopping-cart price index obtained with a null argument.
     */
    public long getOfflinePriceTypeId() {
        List<ProductSetting.PriceType> priceTypeList = StoreDataUtils.getProductSetting().priceTypeList;
        int index = ProductUtils.getShoppingCartPriceIndex(null);
        if (index < priceTypeList.size()) {
            return priceTypeList.get(index).priceTypeId;
        }
        return -1;
    }

    public List getPriceTypes() {
        List<ProductSetting.PriceType> priceTypes = new ArrayList<>();
        // Keeps only enabled types. Their selection flags are reset on the objects taken from the
        // store setting, and the first is marked. If no type is enabled, nothing is marked.
        List<ProductSetting.PriceType> origPriceTypes = StoreDataUtils.getProductSetting().priceTypeAuthorityList();
        for (int i = 0; i < origPriceTypes.size(); i++) {
            ProductSetting.PriceType priceType = origPriceTypes.get(i);
            if (priceType.priceTypeStatus) {
                priceType.setSelected(false);
                priceTypes.add(priceType);
            }
        }

        if (!priceTypes.isEmpty()) {
            priceTypes.get(0).setSelected(true);
            selectedPriceTypeId = priceTypes.get(0).priceTypeId;
        }
        return priceTypes;
    }

    /**
     * Shows no loading dialog, and finishes the activity with success once the offline update
     * reports a result.
     */
    public void submitOfflineQuantity(List offlineProductCodes, double qtyValue) {
        addDisposable(offlineManager.get().updateOfflineQuantity(offlineProductCodes, qtyValue, new ResultCallback<VoidResp>() {

            @Override
            public void onResult(VoidResp result) {
                handleQuantitySuccess(result);
            }

            public void handleQuantitySuccess(VoidResp result) {
                ((BulkOrderActivity) view).finishWithSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * Like submitOfflineQuantity, but for the offline price request built in saveBatchUpdate.
     */
    public void submitOfflinePrice(OfflineModifySaleProductPriceReq offlineReq) {
        addDisposable(offlineManager.get().updateOfflinePrice(offlineReq, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                handlePriceSuccess(result);
            }

            public void handlePriceSuccess(VoidResp result) {
                ((BulkOrderActivity) view).finishWithSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    /**
     * Shows a loading dialog, with an empty message, and dismisses it on both success and error.
     */
    public void submitOfflineOrder(BatchOrderReq batchOrderReq) {
        ((BulkOrderActivity) view).showLoadingDialog("");
        addDisposable(offlineManager.get().addOfflineOrder(batchOrderReq, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                handleOrderSuccess(result);
            }

            public void handleOrderSuccess(VoidResp result) {
                ((BulkOrderActivity) view).dismissDialog();
                ((BulkOrderActivity) view).finishWithSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                ((BulkOrderActivity) view).dismissDialog();
            }
        }));
    }
}
