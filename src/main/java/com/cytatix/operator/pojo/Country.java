/*
 * Country entry for a sortable picker whose title joins the dialing code and the name; the
 * selection and sort getters return fixed values, and their setters keep nothing.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import app.model.SortableItem;

import java.io.Serializable;

public class Country implements SortableItem, Serializable {

    public long countryId;
    public String countryName;
    public String gecCode;
    public String telephoneCode;

    /**
     * Parses the dialing code to an int: an empty code gives 0, text before the first dash is
     * kept, and plus signs are then removed. For example, "+1-684" gives "+1" and then 1, and "-"
     * alone splits to no parts and gives 0. Any other non-numeric text throws
     * NumberFormatException.
     */
    public int getSortPhoneCode() {
        String code = telephoneCode;
        if (TextUtils.isEmpty(code))
            return 0;

        if (code.contains("-")) {
            String[] res = code.split("-");
            if (res.length == 0)
                return 0;
            code = res[0];
        }
        return Integer.valueOf(code.replace("+", ""));
    }

    @Override
    public String getTitle() {
        // Null parts print as "null"; for example, code "+1" and name "Canada" give "+1 (Canada)".
        return telephoneCode + " (" + countryName + ")";
    }

    @Override
    public void setTitle(String s) {
        this.countryName = s;
    }

    @Override
    public boolean getSelected() {
        return false;
    }

    @Override
    public void setSelected(boolean selected) {

    }

    @Override
    public boolean getSort() {
        return false;
    }

    public void setSort(boolean sort) {

    }

    @Override
    public int getSortType() {
        return 0;
    }

    @Override
    public void setSortType(int i) {

    }
}
