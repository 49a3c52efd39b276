/*
 * Reports the product kind count and total quantity for an outbound delivery, together with the
 * last delivery address, contact, region names and ids, warehouse and order id.
 */
package com.cytatix.operator.remote.model.response;

public class OutBoundDeliveryOrderExistResp {


    /**
     * 商品类型（数量）
     */
    public int productCount;
    /**
     * 商品数量（和）
     */
    public double productQuantity;
    /**
     * distribute_type
     */
    public int type;
    /**
     * 最后一次配送地址
     */
    public String distributeAddress;
    public String contractName;
    public String contractPhone;
    public String addressPhoneCountry;
    public String distributeCountry;
    /**
     * 最后一次配送省
     */
    public String distributeProvince;
    /**
     * 最后一次配送市
     */
    public String distributeCity;
    /**
     * 最后一次配送区
     */
    public String distributeDistrict;
    /**
     * 最后一次配送国家id
     */
    public long distributeCountryId;
    /**
     * 最后一次配送省id
     */
    public long distributeProvinceId;
    /**
     * 最后一次配送市id
     */
    public long distributeCityId;
    /**
     * 最后一次配送区id
     */
    public long distributeDistrictId;
    /**
     * 最后一次发货仓库
     */
    public long warehouseId;
    public long orderId;
    /**
     * Separate from the type field above; both are ints, and this class does not keep them in
     * sync.
     */
    public int distributeType;
}
