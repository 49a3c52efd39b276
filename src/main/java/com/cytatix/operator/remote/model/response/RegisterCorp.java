/*
 * Company record returned on registration, with region ids and names; getAddress joins the region
 * names.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.utils.CodecUtils;

public class RegisterCorp {
    public long corpId;
    public String corpName;
    public String corpAddress;
    public int finishStatus;
    public String corpAdminName;
    public String tmpToken;
    public String industryName;
    public long mainIndustryId;
    public long countryId;
    public long provinceId;
    public long cityId;
    public long districtId;
    public String countryName;
    public String provinceName;
    public String cityName;
    public String districtName;
    /**
     * Joins the same way as LoginCorpResp.getAddress: the four region names, country first, are
     * separated by one space via CodecUtils.joinNonEmptySeparated, and corpAddress is not used.
     */
    public String getAddress() {
        return CodecUtils.joinNonEmptySeparated(" ", countryName, provinceName, cityName, districtName);
    }
}
