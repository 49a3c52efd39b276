/*
 * Presents one customer relation type as a Selectable, titled by cusRelaTypeName. setTitle ignores
 * its argument. The selected flag is local state that Gson leaves out of output when it honours
 * @Expose.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;

import com.google.gson.annotations.Expose;

public class CustomerRelaType implements Selectable {

    public long cusRelaTypeId;
    public String cusRelaTypeName;
    @Expose(serialize = false)
    public boolean selected;

    @Override
    public boolean getSelected() {
        return selected;
    }

    @Override
    public String getTitle() {
        return cusRelaTypeName;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void setTitle(String title) {
    }
}
