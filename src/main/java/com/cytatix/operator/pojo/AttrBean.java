/*
 * Mutable bean holding one product attribute as an id plus key and value strings, with no checks
 * in its constructor or setters.
 */
package com.cytatix.operator.pojo;

/**
 * 产品属性的Bean
 */
public class AttrBean {
    private long attrId;
    private String attrKey;
    private String attrValue;

    /**
     * 默认构造方法
     */
    public AttrBean() {
    }

    /**
     * 带参数的构造方法
     */
    public AttrBean(long attrId, String attrKey, String attrValue) {
        this.attrId = attrId;
        this.attrKey = attrKey;
        this.attrValue = attrValue;
    }

    public long getAttrId() {
        return attrId;
    }

    public void setAttrId(long attrId) {
        this.attrId = attrId;
    }

    public String getAttrKey() {
        return attrKey;
    }

    public void setAttrKey(String attrKey) {
        this.attrKey = attrKey;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    @Override
    public String toString() {
        // Key and value are wrapped in single quotes, so a null key prints as 'null' and cannot be
        // told apart from the literal string "null".
        return "AttrBean{" +
                "attrId=" + attrId +
                ", attrKey='" + attrKey + '\'' +
                ", attrValue='" + attrValue + '\'' +
                '}';
    }

}
