/*
 * One target's registration for one warehouse key: the target screen, its popup, its change
 * listener and optional selector. Fields are fixed at construction except active, which
 * WarehouseDialog clears on unregistration.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;

/**
 * 仓库选择注册
 */
public class WarehouseRegistration {

    private String key;
    private Object target;
    private SimpleListPopupWindow popup;
    private WarehouseChangeListener listener;
    private WarehouseSelector selector;
    /**
     * Volatile because unregistration clears it while main-thread runnables read it.
     */
    volatile boolean active;

    public WarehouseRegistration(String key, Object target, SimpleListPopupWindow popup,
                                 WarehouseChangeListener listener, WarehouseSelector selector) {
        this.key = key;
        this.target = target;
        this.popup = popup;
        this.listener = listener;
        this.selector = selector;
        this.active   = true;
    }

    public WarehouseChangeListener getListener() {
        return listener;
    }

    public Activity getTargetActivity() {
        if (target instanceof Activity) {
            return (Activity) target;
        } else {
            // Any target that is not an Activity is treated as a Fragment; a detached fragment
            // yields a null activity.
            return ((Fragment) target).getActivity();
        }
    }

    public SimpleListPopupWindow getPopup() {
        return popup;
    }

    public Object getTarget() {
        return target;
    }

    public String getKey() {
        return key;
    }
}
