/*
 * Contract for the warehousing detail screen's presenter. It covers paging the sheet's products,
 * editing the remark, loading the sheet and its electronic bill, and voiding it, plus the
 * lifecycle callbacks it inherits.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.pojo.WarehousingSheetBean;

public interface WarehousingDetailPresenter extends LifecycleListener {

    /**
     * 加载入库单列表
     */
    void loadWarehousingSheets(long sheetId, boolean isInit);

    /**
     * 更新进货任务单备注
     */
    void updateRemark(long stockPartOrderId, String text);

    /**
     * 根据进货任务单号查询单据
     */
    void loadSheetDetail(long stockPartOrderId);

    /**
     * 获取电子单信息
     */
    void loadElectronicBill(long stockPartOrderId);

    /**
     * 作废单据
     */
    void voidOrder(WarehousingSheetBean sheetBean);
}
