package com.cytatix.operator.base;

import android.content.Context;

public abstract class ContextFactory implements dagger.internal.d_2 {

    /**
     * Returns a new BaseActivity on every call; nothing is cached.
     */
    public static BaseActivity create(Context context) {
        BaseActivity instance = new BaseActivity(context);

        return instance;
    }
}
