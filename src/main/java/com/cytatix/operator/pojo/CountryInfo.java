/*
 * Holds a resolved location: a formatted address and a free-text address, plus country, province,
 * city and district names with their numeric ids. Values are only stored and returned through
 * getters and setters, with no checks or derived fields.
 */
package com.cytatix.operator.pojo;

public class CountryInfo {
    /**
     * Kept separately from address; neither one is built from the name and id fields.
     */
    private String formattedAddress;
    private String address;
    private String countryName;//国家英文名称
    private String countryShortName;//国家简称
    private long countryId;//国家编码
    private long provinceId;//省代码
    private String provinceName;//省名
    private long cityId;//市代码
    private String cityName;//市名
    private long districtId;//县地区代码
    private String districtName;//县地区名称

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryShortName() {
        return countryShortName;
    }

    public void setCountryShortName(String countryShortName) {
        this.countryShortName = countryShortName;
    }

    public long getCountryId() {
        return countryId;
    }

    /**
     * Takes an int and widens it into the long field, as the province, city and district id
     * setters also do, so ids set this way stay within int range even though the getters return
     * long.
     */
    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
