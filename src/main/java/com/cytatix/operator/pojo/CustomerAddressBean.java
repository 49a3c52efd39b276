package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.CodecUtils;

/**
 * Customer address with name fields (provinceName and the like) that differ from Customer.Address.
 * So the ordering rule is repeated here on these names.
 */
public class CustomerAddressBean {

    /**
     * customerId : 0
     * corpId : 0
     * countryId : 0
     * countryName :
     * provinceId : 0
     * provinceName :
     * cityId : 0
     * cityName :
     * districtId : 0
     * districtName :
     * address :
     * phoneCountry :
     * phone :
     * addressType : 0
     */
    public long customerId;
    public long corpId;
    public long countryId;
    public String countryName;
    public long provinceId;
    public String provinceName;
    public long cityId;
    public String cityName;
    public long districtId;
    public String districtName;
    public String address;
    public String phoneCountry;
    public String phone;
    /**
     * AddressType defines 1 and 2. A new object holds 0, which matches neither.
     */
    public int addressType;

    /**
     * Same order as Customer.Address.getAddress. With countryId 17230 the country name is dropped.
     * Otherwise it is appended last.
     */
    public String getAddress() {
        // for this country the address runs from province down, otherwise from street up
        if (countryId == 17230L) {
            return CodecUtils.joinNonEmpty(provinceName, cityName, districtName, address);
        } else {
            return CodecUtils.joinNonEmptySeparated(" ",
                    address, districtName, cityName, provinceName, countryName);
        }
    }

    /**
     * 地址类型: 1:客户添加地址,2:微信地址
     */
    public interface AddressType {
        int ARCHIVES_ADDRESS = 1;
        int WECHAT_ADDRESS = 2;
    }
}
