/*
 * Holds the data for printing a finance flow: a customer address split into country, province,
 * city, district and detail parts, the same parts for the store, and the flow itself in
 * FinanceFlowBean. getAddress joins the customer parts into one display line and picks the order
 * from countryId.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.CodecUtils;

public class FlowPrintInfo {
    public String address;
    public long countryId;
    public String countryName;
    public long provinceId;
    public String provinceName;
    public long cityId;
    public String cityName;
    public long distictId;
    public String distictName;


    /**
     * storeFullAddress is kept apart from storeAddress; nothing in this class builds it from the
     * store parts.
     */
    public String storeAddress, storeFullAddress;
    public long storeCountryId;
    public String storeCountryName;
    public long storeProvinceId;
    public String storeProvinceName;
    public long storeCityId;
    public String storeCityName;
    public long storeDistictId;
    public String storeDistictName;


    public FinanceFlowBean financeFlow;

    /**
     * Only the customer-side fields feed this; the store fields are never read. When countryId is
     * 17230, province, city, district and address are passed in that order to joinNonEmpty, and
     * countryName is left out. For any other id, address, district, city, province and country go
     * in reverse order to joinNonEmptySeparated with a single space as separator, so the street
     * comes first and the country last.
     */
    public String getAddress() {
        String detailAddress = null;
        // 该国家按省、市、区、详细地址的顺序拼接，其余国家从详细地址到国家倒序拼接
        if (countryId == 17230L) {
            detailAddress = CodecUtils.joinNonEmpty(provinceName, cityName, distictName, address);
        } else {
            detailAddress = CodecUtils.joinNonEmptySeparated(" ", address, distictName, cityName, provinceName, countryName);
        }
        return detailAddress;
    }


    /**
     * The flow fields needed for the printout, plus messageId. orderMark is a long here, whereas
     * FinanceFlow holds it as an int.
     */
    public static class FinanceFlowBean {
        public String messageId;
        public long orderId;
        public long orderMark;
        public long corpId;                                     // 公司id
        public long storeId;                                   // 门店id
        public String storeName;                                    // 门店名称
        public long customerId;                                  // 客户id
        public String customerName;                              // 客户名称
        public String customerCompany;                            // 客户公司
        public String customerPhone;                              // 客户电话
        public String customerEmail;                              // 客户E-Mail
        public String financeId;                                  // 记录流水id
        public String orderNum;                                  // 单号
        public long payTypeId;                                // 账户id
        public String payTypeName;                            // 账户名
        public long createTime;                                 // 记录时间
        public long modifyTime;                                 // 修改时间
        public long payTime;                                    // 收款时间
        public double amount;                                    // 交易金额
        public String remark;                                       // 备注
        public int flowType;                                        // 交易类型

        public long followId;                                  // 跟进人id
        public String followName;                            // 跟进人名称

        public String clearArrearId;                       // 欠款清理单号
        public long arrearId;                               // 欠款id
        public String transactionId;                                   //外部交易编号
    }
}
