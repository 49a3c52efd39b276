/*
 * Represents one specification element and implements TitledObject, titled and printed by
 * elementName. The wrapped object defaults to the instance itself, so getObject returns this until
 * setObject swaps in another Element. sameElement matches a SpecElement by spec id and element id,
 * ignoring names and status.
 */
package com.cytatix.operator.pojo;

import app.model.TitledObject;

import com.alibaba.fastjson.annotation.JSONField;

import com.google.gson.annotations.Expose;

public class Element implements TitledObject {

    public long specId;
    public long elementId;
    public String elementName;
    /**
     * 状态(0:正常,1:已删除/规格/元素去掉上次T)
     */
    public int elementStatus;
    @JSONField(serialize = false, deserialize = false)
    @Expose(serialize = false)
    private Element element = this;
    public String specName;

    @Override
    public String getTitle() {
        return elementName;
    }

    public void setTitle(String title) {
        elementName = title;
    }

    @Override
    public Element getObject() {
        return element;
    }

    /**
     * Casts before storing, so passing anything that is not an Element throws ClassCastException.
     */
    public void setObject(Object o) {
        setObject((Element) o);
    }

    public void setObject(Element element) {
        this.element = element;
    }

    @Override
    public String toString() {
        return elementName;
    }

    /**
     * Compares only the two ids, so a renamed or status-changed element still matches. A null
     * argument throws NullPointerException.
     */
    public boolean sameElement(SpecElement element) {
        return this.specId == element.specId &&
                this.elementId == element.elementId;
    }
}
