/*
 * Request body pairing a company id with a list of extended attribute definitions. The getter
 * returns the stored list itself, and that list is null until setAttrExpands is called.
 */
package com.cytatix.operator.pojo;

import java.util.List;

/**
 * 扩展属性请求参数
 */
public class AttrExpandEntityReq {

    /**
     * 扩展属性集合
     */
    private List<AttrExpandEntity> attrExpands;
    /**
     * 企业id
     */
    private long corpId;

    public List<AttrExpandEntity> getAttrExpands() {
        return attrExpands;
    }

    public long getCorpId() {
        return corpId;
    }

    public void setAttrExpands(List<AttrExpandEntity> attrExpands) {
        this.attrExpands = attrExpands;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }
}
