/*
 * Callbacks the presenter uses to update the stock order detail screen, on top of the inherited
 * loading-dialog methods. They cover showing the whole order or its error states, messages from
 * server error codes, validation and check results, pay type and electronic bill data, paged items
 * and save confirmation.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;

import java.util.List;

public interface StockOrderDetailView extends BaseView {

    void showOrderError();

    void onSaveSucceed();

    void showOrderNotFound();

    void showValidateFailed(String msg);

    void showError(String msg);

    void showWarning(String msg);

    void showOrder(StockOrder stockOrder);

    /**
     * loadSuppliers fills this with the enabled pay type list, passed on unchanged.
     */
    void showSuppliers(List<PayType> result);

    void showValidateResult(ValidateResult result);

    void showElectronicBill(ElectronicBillResp electronicBillResp);

    void showValidateSucceed();

    void showOrderItems(List<ProductExtend> items, boolean hasMore, int total);

    void showCheckResult(CheckStockOrderResp checkStockOrderResp);
}
