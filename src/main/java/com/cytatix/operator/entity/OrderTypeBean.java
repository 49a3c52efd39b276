/*
 * Describes one entry of a bottom navigation bar: a numeric type, a name exposed as the Selectable
 * title, a chosen flag, and a message count. The count starts at zero and changes only through
 * setMsgCount.
 */
package com.cytatix.operator.entity;

import app.model.Selectable;

/**
 * 底部选择导航
 */
public class OrderTypeBean implements Selectable {
    private String name;
    private int type;
    private boolean choose;
    private int msgCount;

    public OrderTypeBean(int type, String name, boolean choose) {
        this.type = type;
        this.name = name;
        this.choose = choose;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean getSelected() {
        return choose;
    }

    @Override
    public String getTitle() {
        return name;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    @Override
    public void setSelected(boolean choose) {
        this.choose = choose;
    }

    @Override
    public void setTitle(String name) {
        this.name = name;
    }
}
