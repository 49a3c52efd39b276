/*
 * Adds Hilt injection and view-model support on top of BaseScanBindingActivity with
 * ActivitySaleBinding for OfflineSaleActivity. The constructor registers a context-available
 * listener, and that listener calls inject() once. inject() takes the component from the lazily
 * built ActivityComponentManager, casts it to OfflineSaleActivityInjector, and passes this
 * instance to it. onCreate links the manager's SavedStateHandleHolder to the activity when the
 * application is a GeneratedComponentManager, and onDestroy clears the holder again.
 */
package com.cytatix.operator.biz.offline;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseScanBindingActivity;
import com.cytatix.operator.databinding.ActivitySaleBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class OfflineSaleActivityBase extends BaseScanBindingActivity<ActivitySaleBinding> implements GeneratedComponentManager {
    /**
     * Volatile so that getComponentManager's unlocked first check sees a fully constructed
     * manager.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Null until onCreate binds it; it stays null when the application is not a
     * GeneratedComponentManager.
     */
    private SavedStateHandleHolder componentManager;

    /**
     * Guards inject() so that fields are set only once per activity instance.
     */
    private boolean injected = false;

    OfflineSaleActivityBase() {
        // The listener has to exist before onCreate signals that the context is available, so it
        // is registered here.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the default creation extras; a valid one is left as
            // it is.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped, so Hilt view models resolve through the component and
        // others fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the base class setup runs first.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Read once into a local before the null check and the clear.
        SavedStateHandleHolder compMgr = this.componentManager;
        if (compMgr != null) {
            compMgr.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: at most one manager is created, and later calls skip the lock.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Overridable by a subclass; getComponentManager calls it at most once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            final OfflineSaleActivityInjector injector = (OfflineSaleActivityInjector) generatedComponent();
            // Holds only when the concrete instance is an OfflineSaleActivity.
            final OfflineSaleActivity offlineSaleActivity = (OfflineSaleActivity) UnsafeCasts.unsafeCast(this);
            injector.injectActivity(offlineSaleActivity);
        }
    }
}
