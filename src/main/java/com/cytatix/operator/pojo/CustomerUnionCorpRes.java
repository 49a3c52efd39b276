/*
 * Represents a union-corporation customer as a Selectable. getTitle builds its label from the
 * customer and corporation names, falling back to whichever is present. When both names are
 * present it formats them through the resources of the OperatorConfig singleton, so that instance
 * must be ready before titles are requested.
 */
package com.cytatix.operator.pojo;

import app.core.OperatorConfig;

import android.text.TextUtils;

import app.model.Selectable;

import com.alibaba.fastjson.annotation.JSONField;

import app.res.StringIds;

public class CustomerUnionCorpRes implements Selectable {

    public long uniCorpId;
    public String uniCustomerName;
    public String uniCorpName;
    public long corpId;

    @JSONField(serialize = false, deserialize = false)
    public boolean selected;

    public CustomerUnionCorpRes() {

    }

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getTitle() {
        // TextUtils.isEmpty treats null like "", so a missing corporation name yields the customer
        // name, which may itself be null or empty.
        if (TextUtils.isEmpty(uniCorpName)) {
            return uniCustomerName;
        } else if (TextUtils.isEmpty(uniCustomerName)) {
            return uniCorpName;
        } else {
            // Both names are filled in here and are passed in customer-then-corporation order to
            // the name_and_company format string.
            return OperatorConfig.getInstance().getResources().getString(StringIds.name_and_company, uniCustomerName, uniCorpName);
        }
    }

    @Override
    public void setTitle(String title) {

    }
}
