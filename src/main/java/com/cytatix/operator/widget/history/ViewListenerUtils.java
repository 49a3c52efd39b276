/*
 * Reads a View's current click or key listener through reflection, because View has no public
 * getter for them. Each method calls the hidden getListenerInfo method and reads the listener
 * field from the nested ListenerInfo class. Any exception is swallowed and null is returned, the
 * same result as a view with no listener set.
 */
package com.cytatix.operator.widget.history;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewListenerUtils {

    /**
     * 获取View的OnClickListener
     */
    public static View.OnClickListener getClickListener(View view) {
        try {
            Method mGetListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            mGetListenerInfo.setAccessible(true);
            Object listenerInfo = mGetListenerInfo.invoke(view);
            Class<?> listenerInfoClz = Class.forName("android.view.View$ListenerInfo");
            Field mOnClickListener = listenerInfoClz.getDeclaredField("mOnClickListener");
            mOnClickListener.setAccessible(true);
            // Null when no click listener is set.
            return (View.OnClickListener) mOnClickListener.get(listenerInfo);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取View的OnKeyListener
     */
    public static View.OnKeyListener getKeyListener(View view) {
        try {
            Method mGetListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            mGetListenerInfo.setAccessible(true);
            Object listenerInfo = mGetListenerInfo.invoke(view);
            Class<?> listenerInfoClz = Class.forName("android.view.View$ListenerInfo");
            Field mOnKeyListener = listenerInfoClz.getDeclaredField("mOnKeyListener");
            mOnKeyListener.setAccessible(true);
            // Null when no key listener is set.
            return (View.OnKeyListener) mOnKeyListener.get(listenerInfo);
        } catch (Exception e) {

        }
        return null;
    }
}
