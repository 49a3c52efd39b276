/*
 * Plain data record of a customer's company as received from JSON. It covers identity, manager
 * contact, a location split into country, province, city and district ids and names plus a street
 * address, and sales, debt and balance totals. It has no methods, so no amount here is derived
 * from another; every total is taken as sent. Unlike Customer.Address it offers no address
 * formatting, so callers must join the location parts themselves.
 */
package com.cytatix.operator.pojo;

public class CustomerCompany {

    /**
     * 企业id
     */
    public long companyId;
    /**
     * This corporation id is separate from companyId above, and nothing here checks how the two
     * relate.
     */
    public long corpId;
    /**
     * 客户id
     */
    public long createCustomerId;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 修改时间
     */
    public long modifyTime;
    /**
     * 企业名
     */
    public String companyName;
    /**
     * 企业状态， 0：正常
     */
    public int companyStatus;
    /**
     * 企业成员数量
     */
    public int companyMembers;
    /**
     * 企业管理员名
     */
    public String companyManagerName;
    /**
     * 企业管理员电话
     */
    public String companyManagerPhone;
    /**
     * 国家代号
     */
    public String phoneCountry;
    /**
     * 国家id
     */
    public long countryId;
    /**
     * 国家名
     */
    public String country;
    /**
     * 省id
     */
    public long provinceId;
    /**
     * 省名
     */
    public String province;
    /**
     * 城市id
     */
    public long cityId;
    /**
     * 城市名
     */
    public String city;
    /**
     * 地区id
     */
    public long districtId;
    /**
     * 地区名
     */
    public String district;
    /**
     * 企业上次销售时间
     */
    public long companyLastSaleTime;
    /**
     * 企业总销售订单数
     */
    public int companyOrderCount;
    /**
     * 企业总销售订单金额
     */
    public double companySaleAmount;
    /**
     * 企业欠款订单数
     */
    public int companyDebtOrderCount;
    /**
     * 单位欠款金额
     */
    public double companyDebtAmount;
    /**
     * 企业总金额， 为最新的汇总金额
     */
    public double companyTotalAmount;
    /**
     * 企业余额
     */
    public double companyBalance;
    /**
     * 企业欠款订单金额
     */
    public double companyArrearsDebt;
    /**
     * 默认价格类型
     */
    public int defaultPriceType;
    /**
     * 企业标签ID
     */
    public long companyTagId;
    /**
     * 详细地址
     */
    public String address;
    /**
     * 选择的云下单地址类型，0:输入地址，1:列表地址
     */
    public int cloudOrderAddressType;
}
