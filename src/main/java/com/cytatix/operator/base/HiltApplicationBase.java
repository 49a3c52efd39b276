/*
 * Application base that lazily builds the app-wide Dagger component and injects the application
 * into it once. The manager builds the graph through DaggerAppComponent, seeded with this
 * application as context, and reuses it for later generatedComponent() calls.
 */
package com.cytatix.operator.base;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltApplicationBase extends Application implements GeneratedComponentManager<Object> {
    /**
     * The flag is set before initialize runs, so any second inject() call does nothing, even one
     * made from inside initialize.
     */
    private boolean initialized = false;

    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
            new dagger.hilt.android.internal.managers.ApplicationComponentManager(
                    new dagger.hilt.android.internal.managers.ComponentSupplier() {
                        @Override
                        public Object get() {
                            return DaggerAppComponent.builder()
                                    .applicationContextModule(
                                            new ApplicationContextModule(
                                                    HiltApplicationBase.this))
                                    .build();
                        }
                    });

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    /**
     * The component must implement AppInitializer and the runtime object must be a KpApp;
     * otherwise the casts throw ClassCastException.
     */
    protected void inject() {
        if (!initialized) {
            initialized = true;
            ((AppInitializer) generatedComponent())
                    .initialize((KpApp) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        inject();
        // Injection runs before Application.onCreate, so code that a subclass places after its
        // super.onCreate() call already sees the injected fields.
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
