/*
 * Callbacks that the warehousing presenter uses to render its results and to end loading states.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;

import java.util.List;

public interface WarehousingDetailView extends BaseView {
    /**
     * isInit is true only when the presenter's page counter is 1 after it applies the result.
     */
    void showSheets(List<StockPartTaskProductExtend> datas,boolean isInit);
    void showSheetDetail(WarehousingSheetBean sheetBean);
    void showElectronicBill(ElectronicBillResp resp);
    void showRemarkUpdated(String updated);
    void hideLoading();
}
