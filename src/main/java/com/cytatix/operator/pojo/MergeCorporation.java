/*
 * Groups a company record with its settings, product settings, warehouses, stores, customer tags,
 * unit rules, sites and industry template.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class MergeCorporation {
    public Corporation corp;
    public CorporationSetting setting;
    public ProductSetting productSetting;
    public List<Warehouse> warehouses;
    public List<Store> stores;
    public List<CustomerTag> customerTags;
    public List<UnitRule> unitRules;
    public List<SiteCorp> siteList;
    public IndustryConfig industryTemplate;
}
