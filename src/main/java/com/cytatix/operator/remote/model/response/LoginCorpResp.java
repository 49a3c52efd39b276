/*
 * Company record returned at login, with region ids and names; getAddress builds a display address
 * from the region names.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.utils.CodecUtils;

public class LoginCorpResp {
    public long corpId;
    public String corpName;
    public String corpAddress;
    public int finishStatus;
    public String corpAdminName;
    public String tmpToken;
    public String apiUrl;
    public int corpStatus;
    public String corpLogo;
    public long mainIndustryId;
    public String industryName;
    public String reportUrl;
    public long countryId;
    public long provinceId;
    public long cityId;
    public long districtId;
    public String countryName;
    public String provinceName;
    public String cityName;
    public String districtName;
    /**
     * Passes countryName, provinceName, cityName and districtName in that order, with a
     * single-space separator, to CodecUtils.joinNonEmptySeparated. corpAddress is not part of the
     * result.
     */
    public String getAddress() {
        return CodecUtils.joinNonEmptySeparated(" ", countryName, provinceName, cityName, districtName);
    }
}
