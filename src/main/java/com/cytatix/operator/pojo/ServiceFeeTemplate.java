/*
 * Describes a service fee template: its title, the second-party company details, terms and
 * remarks, plus a list of product detail rows. Each row gives a product's name, unit, service
 * duration, price and line price.
 */
package com.cytatix.operator.pojo;

import java.util.List;

import com.google.gson.annotations.Expose;

public class ServiceFeeTemplate {

    public long templateId;
    public String purpose;
    public int status;
    public long createTime;
    public String title;
    public String secondPartyCompany;
    public String secondPartyCompanyAddr;
    public String secondPartyCompanyPhone;
    public String servicePromise;
    public String remark;
    public String subscriberIds;
    public String wechatOffice;
    public List<ProductDetailsBean> productDetails;

    public static class ProductDetailsBean {

        public long detailId;
        public long templateId;
        public long productId;
        public String productName;
        public String unitName;
        public int serviceDuration;
        public int serviceExecType;
        public double productPrice;
        public double linePrice;
        public String desc;
        public String content;
        public String subTitle;
        public long createTime;
        public String subProductName;
        public int flag;
        /**
         * Expose(serialize = false) keeps Gson from writing this selection flag when Gson is set
         * to honour Expose annotations. The flag starts unselected for each new detail row.
         */
        @Expose(serialize = false)
        public boolean select = false;
    }
}
