/*
 * List row model for attribute editing. Each row carries a product attribute template, optionally
 * an extended attribute, and a Type code. getItemType hands that code to the multi-item adapter
 * library to choose the row's view.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AttrItemBean implements MultiItemEntity {

    /**
     * 属性模板
     */
    public ProductSetting.Attr attr;
    /**
     * 扩展属性实体类
     */
    public AttrExpandEntity attrExpand;
    public int type;

    /**
     * Leaves attrExpand null; only the three-argument constructor sets it.
     */
    public AttrItemBean(ProductSetting.Attr attr, int type) {
        this.attr = attr;
        this.type = type;
    }

    public AttrItemBean(ProductSetting.Attr attr, AttrExpandEntity attrExpand, int type) {
        this.attr = attr;
        this.attrExpand = attrExpand;
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public interface Type {
        /**
         * 系统类型
         */
        int SYSTEM = 1;
        /**
         * 提示文本
         */
        int HINT = 2;

        /**
         * 自定义类型
         */
        int CUSTOM = 3;

        /**
         * 扩展提示
         */
        int EXPAND_HINT = 10;
        /**
         * 扩展属性
         */
        int EXPAND_EXPAND = 11;
    }


}
