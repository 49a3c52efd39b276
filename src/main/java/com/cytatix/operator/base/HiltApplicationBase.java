package com.cytatix.operator.base;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import w7.b_2;

abstract class HiltApplicationBase extends Application implements b_2 {
    /**
     * Guards inject() so initialize runs at most once, even if inject() is called again.
     */
    private boolean initialized = false;

    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(
                    new dagger.hilt.android.internal.managers.ComponentSupplier() {
                        @Override
                        public Object get() {
                            return DaggerApplicationComponent.builder()
                                    .applicationContextModule(
                                            new ApplicationContextModule(
                                                    HiltApplicationBase.this))
                                    .build();
                        }
                    });

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    protected void inject() {
        // The flag is set before initialize runs. The unwrapped application must be a KpApp, or
        // the cast throws ClassCastException.
        if (!initialized) {
            initialized = true;
            ((ApplicationComponent) t0())
                    .initialize((KpApp) w7.d_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before Application.onCreate, so injected members are already set for the
        // startup code that follows.
        inject();
        super.onCreate();
    }

    @Override
    public final Object t0() {
        return getComponentManager().t0();
    }
}
