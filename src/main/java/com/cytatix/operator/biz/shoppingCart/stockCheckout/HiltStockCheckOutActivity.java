/*
 * Wires dependency injection into the stock checkout activity through an activity component. The
 * constructor registers a context listener, so injectActivity runs when the context first becomes
 * available. The lazily built activity component manager serves both generatedComponent and
 * injection. onCreate fetches a saved state handle holder that onDestroy clears. Subclasses must
 * be StockCheckOutActivity, since injection casts this to that type.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout;

import androidx.viewbinding.ViewBinding;
import com.cytatix.operator.base.LifecycleListener;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltStockCheckOutActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

    private SavedStateHandleHolder componentManager;
    /**
     * Separate lock object for the double-checked creation of the component manager.
     */
    private final Object componentLock = new Object();

    /**
     * Guards injectActivity so members are injected at most once, even if the context listener
     * fires again.
     */
    private boolean injected = false;

    HiltStockCheckOutActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }

    /**
     * Runs only when the application is itself a component manager; otherwise componentManager
     * stays null and onDestroy skips clearing it. Extras are set only while the holder reports
     * itself invalid.
     */
    private void initializeInjection() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getGeneratedComponentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested by this activity can receive injected
        // dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getGeneratedComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getGeneratedComponentManager() {
        // The unlocked first check skips synchronization once the manager exists, and the second
        // check inside the lock stops two threads from each creating one; this relies on the field
        // being volatile.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeInjection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clear the saved state handle holder once the activity is destroyed.
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    protected void injectActivity() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call does nothing. The casts throw
            // ClassCastException if the component is not a StockCheckOutInjector or this is not a
            // StockCheckOutActivity.
            injected = true;
            ((StockCheckOutInjector) generatedComponent()).inject((StockCheckOutActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    // Generated component manager.
    private volatile ActivityComponentManager generatedComponentManager;
}
