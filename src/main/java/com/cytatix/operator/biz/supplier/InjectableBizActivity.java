/*
 * Injects a supplier-list activity's dependencies through Hilt's generated component exactly once,
 * when the activity's context first becomes available. The component manager is created lazily and
 * shared by injection and `generatedComponent()`. In `onCreate` the view-model state holder is
 * taken from that manager, but only when the application hosts a generated component. The holder
 * is cleared again in `onDestroy`.
 */
package com.cytatix.operator.biz.supplier;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBizActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class InjectableBizActivity extends BaseBizActivity implements GeneratedComponentManager {

    /**
     * Volatile so that the double-checked read in `getActivityComponentManager` sees a fully built
     * manager from any thread.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentLock = new Object();
    /**
     * Guards `injectActivity` so that a repeated context-available callback does not inject twice.
     */
    private boolean injected = false;
    private SavedStateHandleHolder viewModelComponentManager;

    InjectableBizActivity() {
        super();
        // Registered in the constructor so the listener exists before the activity dispatches
        // context availability during creation.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initViewModelComponent() {
        // When this returns early, `viewModelComponentManager` stays null and `onDestroy` skips
        // clearing it.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }

        viewModelComponentManager = getActivityComponentManager().getSavedStateHandleHolder();
        // Creation extras are supplied only while the holder reports itself invalid, so a holder
        // that is already valid keeps the extras it has.
        if (viewModelComponentManager.isInvalid()) {
            viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so view models are built through Hilt's factory, with the
        // default factory as fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // Double-checked locking: the unsynchronized check keeps later calls lock-free, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Creates a new component manager.
     */
    protected ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call during injection does
            // nothing.
            injected = true;
            ((SupplierListActivityInjector) generatedComponent()).injectActivity(((SupplierListActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after `super.onCreate`, so the holder setup sees the activity after the base class
        // has finished creating it.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelComponentManager != null) {
            viewModelComponentManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }
}
