/*
 * Holds a company's visitor summary: its logo, a total count and one VisitorInfoBean per visit
 * with the visitor's region, location, profile and timestamps. The list starts empty, but
 * setVisitorInfo can replace it with any list, including null.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.JsonAdapter;

public class Visitor {

    public String corpLogo;

    /**
     * total is a separate field and is not derived from the size of visitorInfo.
     */
    public int total;

    public List<VisitorInfoBean> visitorInfo = new ArrayList<>();

    public String getCorpLogo() {
        return corpLogo;
    }

    public void setCorpLogo(String corpLogo) {
        this.corpLogo = corpLogo;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<VisitorInfoBean> getVisitorInfo() {
        return visitorInfo;
    }

    public void setVisitorInfo(List<VisitorInfoBean> visitorInfo) {
        this.visitorInfo = visitorInfo;
    }

    /**
     * One visit record; the region id fields sit beside the matching region name strings.
     */
    public static class VisitorInfoBean {

        public long id;

        public long corpId;

        public long customerId;

        public long accountId;

        //拜访时间
        public long visitTime;

        public String address;

        public String city;

        public String country;

        public String district;

        public long provinceId;

        public long cityId;

        public long countryId;

        public long districtId;

        public String province;

        //地址详情
        public String addressDetail;

        public String wxOpenId;

        public String name;

        public String companyName;

        //性别 0 保密 1 男 2 女
        public int sex;

        public String avatar;

        /**
         * Gson reads and writes this flag through JsonHelper.BooleanSerializer instead of its
         * default boolean handling.
         */
        @JsonAdapter(JsonHelper.BooleanSerializer.class)
        public boolean newVisitor;

        //创建时间
        public long createTime;
    }

}
