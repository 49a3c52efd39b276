package com.cytatix.operator.base;

import android.content.Context;

public abstract class ContextFactory implements dagger.internal.Factory {

    /**
     * Returns a new SessionAlertHandler on every call; nothing is cached.
     */
    public static SessionAlertHandler create(Context context) {
        SessionAlertHandler instance = new SessionAlertHandler(context);

        return instance;
    }
}
