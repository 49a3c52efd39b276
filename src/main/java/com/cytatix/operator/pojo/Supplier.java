/*
 * Holds a supplier's contact, region, balance, status and VAT data, and builds a display address
 * whose part order and separator depend on countryId.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.CodecUtils;

public class Supplier {
    public long supplierId;
    public long upperCorpId;
    public long supCorpId;
    public long corpId;
    public String supplierName;
    public String companyName;
    public String supplierPhone;
    public String phoneCountry; // 国际区号
    public String remark;
    public long countryId;
    public String countryName;
    public long provinceId;
    public String provinceName;
    public long cityId;
    public String cityName;
    public long districtId;
    public String districtName;
    public long supplierPhoneCountry;
    public String address;
    public double initialBalance;
    public double initialDebt;
    public long sysSequence;
    public long createTime;
    public long modifyTime;
    public long sysStatus;
    public long sysVersion;
    public int supplierStatus;
    public long pfUpstreamId;//平台ID
    public double pfUpstreamProductCount;//平台商品数量

    //停用状态, 0=正常; 1=停用
    public int stopStatus;
    //停用时间
    public long stopTime;
    // 供应商 vat 信息
    public int vatType;
    public String vatTrn;

    public String getAddress() {
        // 该国家的地址按省市区顺序拼接，其他国家按相反顺序以空格分隔
        if (countryId == 17230L) {
            return CodecUtils.joinNonEmpty(provinceName, cityName, districtName, address);
        }
        // On this path the street comes first, then district, city and province, the country name
        // is appended only here, and the parts go to CodecUtils.joinNonEmptySeparated with a
        // single space as separator.
        return CodecUtils.joinNonEmptySeparated(" ", address, districtName, cityName, provinceName, countryName);
    }

    /**
     * StockShoppingCart.isDefaultSupplier compares against the same value 2 used for
     * DEFAULT_SUPPLIER.
     */
    public interface SupplierStatus {
        int GENERAL_SUPPLIER = 1;//普通供应商
        int DEFAULT_SUPPLIER = 2;//默认供应商
    }

    public interface StopStatus {
        int NORMAL = 0;//正常
        int STOP = 1;//停用
    }
}
