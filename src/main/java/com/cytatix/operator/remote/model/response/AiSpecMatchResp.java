/*
 * Returns elements for a corpId as AiProduct.ProductSkuInfosBean.SkuAttributesBean objects, so
 * their getAttributeName follows that class's locale, super-flag and empty-translation rules.
 */
package com.cytatix.operator.remote.model.response;

import java.util.List;

public class AiSpecMatchResp {

    private long corpId;
    private List<AiProduct.ProductSkuInfosBean.SkuAttributesBean> elements;

    public long getCorpId() {
        return corpId;
    }

    public List<AiProduct.ProductSkuInfosBean.SkuAttributesBean> getElements() {
        return elements;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public void setElements(List<AiProduct.ProductSkuInfosBean.SkuAttributesBean> elements) {
        this.elements = elements;
    }

}
