package com.cytatix.operator.remote.model.request;

import com.google.gson.annotations.Expose;

public class AddSaleOrderReq {
    public long corpId;
    /**
     * orderId 0 is also the default value, so a request that never sets it creates a new order.
     */
    public long orderId;//创建-新单orderId=0，编辑-已有orderId不为0
    public long cartId;
    public long warehouseId;
    public long expectedDeliveryTime;
    public int portCode;//入账标示，0青岛，1广州
    public long completeStatusTime;
    public int deliveryMode;//配送方式，0-待配送，1-已配送，2-买家自提
    public int batchDeliveryType;//批量发货状态 不开启 填0  开启后全部发货填 1 仅发送受限商品  填2
    public int vatTaxType;//是否启用增值税
    public OrderFinanceReq financeFlow;//销售单不用填
    public String customerProvince;//客户省份
    public long customerProvinceId;//客户省份Id
    public String customerCity;//客户城市
    public long customerCityId;//客户城市Id
    public String customerDistrict;//客户区域
    public long customerDistrictId;//客户区域Id
    public String customerCountry;//国家
    public long customerCountryId;//国家ID
    public String customerAddress;//地址

    @Expose(serialize = false)
    public boolean isLePay;
}
