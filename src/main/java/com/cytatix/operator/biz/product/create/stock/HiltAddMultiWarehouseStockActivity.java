/*
 * Base class for AddMultiWarehouseStockActivity that wires it to Hilt. A listener added in the
 * constructor injects the activity once, when its context becomes available, through the component
 * obtained from a lazily created ActivityComponentManager. onCreate fetches a
 * SavedStateHandleHolder from that manager, and onDestroy clears it. The default ViewModel factory
 * is routed through Hilt's activity factory.
 */
package com.cytatix.operator.biz.product.create.stock;

import com.cytatix.operator.databinding.ActivityAddMultiWarehouseStockBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltAddMultiWarehouseStockActivity extends BaseBindingActivity<ActivityAddMultiWarehouseStockBinding> implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set only in onCreate, and only when the application is a GeneratedComponentManager; it stays
     * null otherwise, which onDestroy checks.
     */
    private SavedStateHandleHolder activityComponentManager;
    private boolean injected = false;

    HiltAddMultiWarehouseStockActivity() {
        // The listener is registered at construction so it is in place before the
        // context-available callbacks run.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltAddMultiWarehouseStockActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            activityComponentManager = getComponentManager().getSavedStateHandleHolder();
            // Creation extras are set only when the holder reports itself invalid.
            if (activityComponentManager.isInvalid()) {
                activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The check outside the lock skips synchronizing once the manager exists; the check inside
        // stops two threads from both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityComponentManager != null) {
            activityComponentManager.clear();
        }
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector call, so repeated calls to inject do nothing.
            injected = true;
            ((AddMultiWarehouseStockInjector) generatedComponent()).inject(UnsafeCasts.<AddMultiWarehouseStockActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
