package com.cytatix.operator.widget.popwindow.menu;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import app.model.Selectable;

/**
 * Sets up a MenuPopup: its items, offset from the anchor, style and listeners. build() makes the
 * popup; show(anchor) builds and shows it at once.
 */
public class ConfigBuilder implements MenuPopup.Menu {
    private final Context context;
    private List<? extends Selectable> items = new ArrayList<>();
    private int offsetX;
    private int offsetY;
    private int style;
    private MenuPopup.OnItemClickListener itemClickListener;
    private PopupWindow.OnDismissListener dismissListener;

    private ConfigBuilder(Context context) {
        this.context = context;
    }

    public static ConfigBuilder create(Context context) {
        return new ConfigBuilder(context);
    }

    public ConfigBuilder setItems(List<? extends Selectable> items) {
        this.items = items;
        return this;
    }

    public ConfigBuilder setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }

    /** 1 lines the menu up with the anchor's right edge; see MenuPopup.show. */
    public ConfigBuilder setStyle(int style) {
        this.style = style;
        return this;
    }

    public ConfigBuilder setOnItemClickListener(MenuPopup.OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public ConfigBuilder setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public MenuPopup build() {
        MenuPopup popup = new MenuPopup(context, items, offsetX, offsetY, style, itemClickListener);
        popup.setOnDismissListener(dismissListener);
        return popup;
    }

    @Override
    public void show(View anchor) {
        build().show(anchor);
    }
}
