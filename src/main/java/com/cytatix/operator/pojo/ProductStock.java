/*
 * One warehouse's stock for a product, with a Detail row per SKU; it can be used as a selectable
 * list item titled by the warehouse name. Detail is a spec-table row whose item object is its
 * elements list. Its title and subtitle are the warehouse name and the stockFormat text, and
 * fastjson and Gson skip those fields when writing.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;
import app.model.TitledItem;

import com.cytatix.operator.entity.SpecTableItemModel;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

import com.google.gson.annotations.Expose;

public class ProductStock implements Selectable {
    public List<Detail> details = new ArrayList<>();
    public long warehouseId;
    public String warehouseName;
    public double warehouseStock;
    public double warehouseLockStock;
    public double auxiliaryStock;//辅助量
    public double lockAuxiliaryStock;//锁定辅助量
    /**
     * Skipped by fastjson in both directions, so it is never read from or written to JSON through
     * fastjson.
     */
    @JSONField(serialize = false, deserialize = false)
    public double combineAvailable;
    public boolean select;

    @Override
    public boolean getSelected() {
        return select;
    }

    @Override
    public void setSelected(boolean select) {
        this.select = select;
    }

    @Override
    public String getTitle() {
        return warehouseName;
    }

    @Override
    public void setTitle(String title) {
        this.warehouseName = title;
    }

    public static class Detail extends SpecTableItemModel<List<Element>> implements TitledItem {
        public List<Element> elements = new ArrayList<>();
        public long skuId;
        public double stock;
        public double lockStock;
        public double auxiliaryStock;
        public double lockAuxiliaryStock;
        public long version;//版本号
        @JSONField(serialize = false, deserialize = false)
        @Expose(serialize = false)
        public String stockFormat;
        @JSONField(serialize = false, deserialize = false)
        @Expose(serialize = false)
        public long warehouseId;
        @JSONField(serialize = false, deserialize = false)
        @Expose(serialize =false)
        public String warehouseName;


        /**
         * Example: stock 20 with lockStock 8 gives 12; auxiliary amounts play no part.
         */
        public double getAvailableStock() {
            return stock - lockStock;
        }

        @Override
        public void obtainItemObject(List<Element> object) {
            this.elements = object;
        }

        @Override
        public List<Element> setUpItemObject() {
            return this.elements;
        }

        @Override
        public String getSubtitle() {
            return stockFormat;
        }

        public void setSubtitle(String subtitle) {
            this.stockFormat = subtitle;
        }

        @Override
        public String getTitle() {
            return warehouseName;
        }

        public void setTitle(String title) {
            this.warehouseName = title;
        }
    }
}
