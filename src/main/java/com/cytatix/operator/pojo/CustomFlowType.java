/*
 * Holds one flow category record, with optional payer and receiver names and ids, and adapts it to
 * Selectable so pickers can show and toggle it. getTitle reads flowTypeName and setTitle ignores
 * its argument, so the title changes only through the field.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

import com.google.gson.annotations.Expose;

public class CustomFlowType implements Selectable {

    public interface ShareCost {
        int SHARE = 1;
        int NO_SHARE = 0;
    }

    public String flowTypeName;
    public int flowType;
    @Expose(serialize = false)
    public boolean isSelect;
    public long flowTypeId;
    public long corpId;
    public int type;
    public int shareCostType;

    public interface Type {
        int INCOME = 1;
        int EXPENDITURE = 2;
    }

    public @interface TypeValue {
    }

    public String payer;

    public Long payerId;
    public String receiver;
    public Long receiverId;
    public long flowTag;

    @Override
    public boolean getSelected() {
        return isSelect;
    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelect = selected;
    }

    @Override
    public String getTitle() {
        return flowTypeName;
    }

    @Override
    public void setTitle(String title) {

    }

    public CustomFlowType() {
    }

    /**
     * Fills only the code and the name, leaving every other field at its default.
     */
    public CustomFlowType(int flowType, String flowTypeName) {
        this.flowType = flowType;
        this.flowTypeName = flowTypeName;
    }

}
