/*
 * Collects order-entry defaults for sales and stock documents. Several fields are seeded from
 * StoreDataUtils.getCorporationSetting() when an instance is created, and the rest are fixed
 * literals. The sales flags each test one bit of saleOrderFlag, e.g. 9 (binary 1001) turns on
 * useLastPrice (bit 1) and eqReceivable (bit 8) and leaves bits 64, 128 and 256 off. Values are
 * copied into primitive fields, so later changes to the corporation setting do not reach an
 * instance that already exists.
 */
package com.cytatix.operator.entity;

import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.StoreDataUtils;

public class OrderSettingBean {

    /**
     * 下单设置中
     ******************************************** 销售单数据 ***********************************
     */
    public boolean print = true;
    /**
     * 数量
     */
    public int defaultQty = StoreDataUtils.getCorporationSetting().orProductNum;
    /**
     * 扫码设置
     */
    public int saleOrderScan = StoreDataUtils.getCorporationSetting().saleOrderScan;
    //订单设置 start

    //上次价优先
    public boolean useLastPrice = (StoreDataUtils.getCorporationSetting().saleOrderFlag & 1) != 0;

    //上次价优先（单位）
    public boolean useLastPriceUnit = (StoreDataUtils.getCorporationSetting().saleOrderFlag & 256) != 0;

    //上次价优先
    public boolean lastPriceOverCost = (StoreDataUtils.getCorporationSetting().saleOrderFlag & 128) != 0;

    //应收等于应付
    public boolean eqReceivable = (StoreDataUtils.getCorporationSetting().saleOrderFlag & 8) != 0;

    //产品限价
    public boolean limitedPrice = (StoreDataUtils.getCorporationSetting().saleOrderFlag & (1 << 6)) != 0;


    //默认使用条码累加
    public boolean useBarcodeCumsum = true;
    //销售订单备注
    public boolean showOrderRemark = true;
    //接单人
    public boolean showHandler = true;
    //订单设置 end

    // 默认数量为 0 时按 1 计
    public int getNoneZeroDefaultQty(Product product) {
        // Example: defaultQty 0 gives 1 and 3 gives 3; a negative value is returned as it is.
        return defaultQty == 0 ? 1 : defaultQty;
    }

    /************************************** 盘点单单数据    ******************************************/
    /** 默认盈亏单 */
    public boolean stockPrint = false;
    /** 数量 */
    public int defaultStockQty = 1;
    public int defaultOutBoundQty = 1;
    public int defaultTransferQty = 1;
    public int defaultComboQty = 1;


    public boolean useStockLastPrice = true; //上次价优先
    //是否使用条码累加
    public boolean useStockBarcodeCumsum = true;
    //应收等于应付
    public boolean eqStockReceivable = false;
    //接单人
    public boolean showStockHandler = true;
    //盘点单备注
    public boolean showStockOrderRemark = true;
    //盘点扫码设置
    public int stockOrderScan = StoreDataUtils.getCorporationSetting().stockOrderScan;

    /**
     * Always 1, whatever the stored settings say.
     */
    public int getDefaultAuxQty(){
        return 1;
    }




}
