/*
 * Describes one express carrier for a picker list. It acts both as a multi-type adapter row, whose
 * kind comes from type, and as a Selectable whose title is the carrier name.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.Expose;

/**
 * 快递信息
 */


public class ExpressInfo implements MultiItemEntity, Selectable {
    public long id;
    public String expName;
    public String simpleName;
    public String imgUrl;
    public String url;
    public int expressType;
    public String phone;
    @Expose(serialize = false) public int title;

    /**
     * Defaults to DATA so deserialized carriers render as data rows; header rows must be set to
     * TITLE.
     */
    @Expose(serialize = false) public int type = ExpressInfo.Type.DATA;//0是标题，1是数据

    @Override public String getTitle() {
        return expName;
    }

    /**
     * Selection is not stored here: this always returns false, and setSelected and setTitle
     * discard their arguments, so any selection state must be kept elsewhere.
     */
    @Override public boolean getSelected() {
        return false;
    }

    @Override public void setTitle(String title) {

    }

    @Override public void setSelected(boolean selected) {

    }


    @Override public int getItemType() {
        return type;
    }

    public interface Type {
        int TITLE = 0;   //title
        int DATA = 1;    //数据
        int ALL = 2;    //所有
        int NEW = 3;    //新增
    }
}
