/*
 * Builds a batch stock-cart request from the fragment's selection and sends it to the stock
 * manager, then routes the outcome back to the fragment. A null quantity marks the first
 * change-number step, whose success reopens the quantity dialog; any other success calls
 * onSaveSucceed.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.BatchStockProductRequest;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.ApiException;

import app.base.ResultCallback;

import java.util.List;

public class StockMultipleChoicePresenter extends BasePresenter {


    private BatchStockProductRequest buildRequest(int type, int region, List<Long> excludeIds, List<Long> ids,
            Double quantity, String searchContent, Category category) {
        BatchStockProductRequest request = new BatchStockProductRequest();
        // The corp id comes from the current session and the cart id from a copy of the stock
        // cart, so both must exist when a submission is made.
        request.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
        StockShoppingCart shoppingCart = DIProvider.getStockManager().getStockManager().getCartCopy();
        request.cartId = shoppingCart.cartId;
        request.region = region;
        request.excludeIds = excludeIds;
        request.ids = ids;
        request.type = type;
        request.quantity = quantity;
        request.searchContent = searchContent;
        // categoryId is left unset when there is no category filter.
        if (category != null) {
            request.categoryId = category.categoryId;
        }
        return request;
    }

    public void submitStockChoices(int type, int region, List<Long> excludeIds, List<Long> ids, Double quantity,
            String searchContent, Category category) {
        ((StockMultipleChoiceFragment) this.view).showLoadingDialog("");
        BatchStockProductRequest request = buildRequest(type, region, excludeIds, ids, quantity, searchContent,
                category);
        DIProvider.getStockManager().getStockManager().stockBatchOperation2(request,
                new ResultCallback<StockShoppingCart>() {
            @Override
            public void onResult(StockShoppingCart stockShoppingCart) {
                ((StockMultipleChoiceFragment) view).dismissDialog();
                // quantity is the argument of this call, captured by the callback.
                if (quantity == null) {
                    ((StockMultipleChoiceFragment) view).reopenInputDialog();
                } else {
                    ((StockMultipleChoiceFragment) view).onSaveSucceed();
                }
            }

            @Override
            public void onError(Throwable e) {
                ((StockMultipleChoiceFragment) view).dismissDialog();
                ApiException exception = ApiException.wrap(e);
                // Only errors with this code are shown; any other failure just closes the loading
                // dialog.
                if (exception.getCode() == 210123) {
                    ((StockMultipleChoiceFragment) view).showError(exception.getMsg());
                }
            }
        });
    }

}
