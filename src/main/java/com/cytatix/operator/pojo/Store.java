/*
 * Represents a store with its region ids and names and its linked warehouses, usable both as a
 * selectable list entry and as a multi-type adapter row. The list reads getTitle, getSelected and
 * getItemType, while selected, itemType and warehouseList are client-side fields that fastjson
 * skips and that Gson skips on output when @Expose is honoured.
 */
package com.cytatix.operator.pojo;

import androidx.annotation.NonNull;

import app.model.Selectable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cytatix.operator.utils.CodecUtils;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

import com.google.gson.annotations.Expose;

public class Store implements Selectable, MultiItemEntity {
    public Long storeId;
    public long cityId;
    public long corpId;
    public long countryId;
    public long districtId;
    public String warehourseName;
    public String warehourseIds;
    public String cityName;
    public String countryName;
    public String districtName;
    public String storeAbbr;
    public String provinceName;
    public long provinceId;
    public String storeName;
    public String storeAddr;
    public long sysVersion;
    public int storeStatus;

    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public int itemType;
    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public List<Warehouse> warehouseList = new ArrayList<>();
    @JSONField(deserialize = false, serialize = false)
    @Expose(serialize = false)
    public boolean selected;

    /**
     * The title always comes from storeName, so calls here have no effect.
     */
    @Override
    public void setTitle(String title) {

    }

    @Override
    public String getTitle() {
        return storeName;
    }

    @Override
    public void setSelected(boolean isSelect) {
        selected = isSelect;
    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    /**
     * Passes the region names in province, city, district, street order to
     * CodecUtils.joinNonEmpty.
     */
    public String getAddress() {
        return CodecUtils.joinNonEmpty(provinceName, cityName, districtName, storeAddr);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @NonNull
    @Override
    public String toString() {
        // storeId is a boxed Long, so String.valueOf yields "null" when it is unset.
        return String.valueOf(storeId);
    }

    /**
     * Named row type codes; getItemType simply returns whatever itemType holds.
     */
    public interface ItemType {
        int NORMAL_TYPE = 0;
        int TIP_TYPE = 1;
    }

    /**
     * Named status codes; nothing in this class compares storeStatus against them.
     */
    public interface StoreStatus {
        int STORE_ENABLED = 0;
        int DEFAULT_STORE_ENABLED = 1;
        int STORE_DISCONTINUED = 2;
    }
}
