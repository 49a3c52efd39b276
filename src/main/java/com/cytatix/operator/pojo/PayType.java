/*
 * Describes one payment method and adapts it to a selectable list, with payTypeName as the title
 * and choose as the selection flag.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

import com.alibaba.fastjson.annotation.JSONField;

import com.google.gson.annotations.Expose;

public class PayType implements Selectable {
    public long payTypeId;
    public String payTypeName;
    public long payTypeStatus; //1-启用
    public int payTypeCode;
    public long corpId;
    public long createTime;
    public long modifyTime;
    public long sysSequence;
    public long sysStatus;
    public int sysVersion;
    public interface Status {
        long ENABLE = 1;
    }

    @JSONField(serialize = false, deserialize = false)
    @Expose(serialize = false)
    public boolean choose;


    @Override
    public boolean getSelected() {
        return choose;
    }

    @Override
    public String getTitle() {
        return payTypeName;
    }

    @Override
    public void setSelected(boolean selected) {
        choose = selected;
    }

    @Override
    public void setTitle(String title) {
        payTypeName = title;
    }
}
