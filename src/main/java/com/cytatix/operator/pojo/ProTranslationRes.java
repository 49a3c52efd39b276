/*
 * Carries a product's text fields twice, once as stored and once translated, keyed by productId.
 * Both sides share one DTO shape, which includes a list of specs, each with its elements. Every
 * spec and element carries its id, so translated names can be matched to their source entries.
 */
package com.cytatix.operator.pojo;

import java.util.List;

/**
 * 查询产品的翻译返回
 */
public class ProTranslationRes {

    public long productId;

    public ProTranslationDto original;
    public ProTranslationDto translation;

    public static class ProTranslationDto {
        public String productName;
        public String productBrand;
        public String productManufacturer;
        public String sellingPoint;
        public String supplierCompany;
        public String productAttr1;//自定义属性1,
        public String productAttr2;//自定义属性2,
        public String productAttr3;//自定义属性3,
        public String productAttr4;//自定义属性4,
        public String productAttr5;//自定义属性5,
        public String productAttr6;//自定义属性6,
        public String productAttr7;//自定义属性7,
        public String productAttr8;//自定义属性8

        /**
         * No default list is created, so this is null when the data has no specs.
         */
        public List<ProTranslationSpecDto> specs; //规格
    }

    public static class ProTranslationSpecDto {
        public long specId;
        public String specName; //规格名
        public List<ProTranslationElementDto> elements; // 规格元素
    }

    public static class ProTranslationElementDto {
        public long elementId;
        public String elementName;
    }
}
