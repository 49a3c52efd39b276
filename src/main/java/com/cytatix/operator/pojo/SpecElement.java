package com.cytatix.operator.pojo;

import app.model.f_2;

import java.util.HashMap;
import java.util.Map;

import l.b_2;

import q2.a_2;

public class SpecElement extends Element implements f_2 {
    public static final int SPEC_ELE_NAME_LIMIT = 40;

    @a_2(serialize = false)
    @b_2(serialize = false, deserialize = false)
    public boolean choose = false;

    public long corpId;

    public int sysVersion;

    public boolean isAddFlag;

    public String uri;


    @a_2(serialize = false)
    @b_2(serialize = false, deserialize = false)
    public Map<Long, Double> totalQtyMap = new HashMap<>();

    public int elementLevel;

    @a_2(serialize = false)
    @b_2(serialize = false, deserialize = false)
    public boolean isShowLastPriceWaring; //控制规格选择是否显示最近单价不一致逻辑标识

    @a_2(serialize = false)
    @b_2(serialize = false, deserialize = false)
    public ProductSkuModel productSkuModel;

    @b_2(serialize = false, deserialize = false)
    @a_2(serialize = false)
    public String firstPinYin;
    @b_2(serialize = false, deserialize = false)
    @a_2(serialize = false)
    public String allPinYin;

    public SpecElement() {
    }

    /**
     * Sets elementId to -1, whereas the no-argument constructor leaves it as Element initialises
     * it.
     */
    public SpecElement(String elementName, boolean choose) {
        this.elementName = elementName;
        this.choose = choose;
        elementId = -1;
    }

    /**
     * getSelected and setSelected read and write choose, which starts false.
     */
    @Override
    public boolean getSelected() {
        return choose;
    }

    @Override
    public void setSelected(boolean selected) {
        choose = selected;
    }

    @Override
    public String toString() {
        return elementName;
    }
}
