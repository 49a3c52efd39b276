/*
 * Gives the order-placing activity its dependency injection. The constructor registers a
 * context-available listener that calls inject, which fills the activity's fields once from a
 * component obtained through getComponentManager. That manager is created lazily, at most once,
 * under a lock. After super.onCreate, injectIfNeeded hands the default view-model creation extras
 * to the saved-state handle holder, and onDestroy clears that holder. The view-model factory is
 * wrapped so view models come from the same component.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import com.cytatix.operator.base.LifecycleListener;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityOrderplacingBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class OrderPlacingHiltActivity<P extends LifecycleListener> extends BaseScanMvpBindingActivity<ActivityOrderplacingBinding, P> implements GeneratedComponentManager {

    private SavedStateHandleHolder componentManager;
    /**
     * volatile lets the double-checked creation in getComponentManager publish a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager generatedComponentManager;
    private final Object componentLock = new Object();

    private void registerContextListener() {
        addOnContextAvailableListener(
                context -> inject());
    }

    /**
     * The injected flag turns any later call into a no-op. The casts require this object to be an
     * OrderPlacingActivity and the component to implement OrderPlacingActivityInjector.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((OrderPlacingActivityInjector) generatedComponent())
                    .injectOrderPlacingActivity((OrderPlacingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private boolean injected = false;

    /**
     * Registering here, before onCreate, puts the listener in place before creation makes the
     * context available.
     */
    OrderPlacingHiltActivity() {
        registerContextListener();
    }

    private void injectIfNeeded() {
        // The saved-state holder is set up only when the Application implements
        // GeneratedComponentManager. Otherwise componentManager stays null and onDestroy skips
        // clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid; a valid holder
            // keeps what it has.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already triggered
        // field injection.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads from each creating a manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    /**
     * Override to create a different component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

}
