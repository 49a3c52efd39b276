/*
 * Wraps one Industry and returns its name through getPickerViewText, which calls getIndustryName
 * on the held object, so that object must be non-null first.
 */
package com.cytatix.operator.entity;

import com.cytatix.operator.pojo.Industry;

public class IndustryBean{

    private Industry industry;

    public IndustryBean(Industry industry) {
        this.industry = industry;
    }

    public Industry getIndustry() {
        return industry;
    }

    public String getPickerViewText() {
        //这里用来显示在PickerView上面的字符串
        return industry.getIndustryName();
    }

    public void setIndustry(Industry industry) {
        this.industry = industry;
    }
}
