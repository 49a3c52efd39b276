/*
 * Sets up Hilt injection for the transfer checkout screen before the screen's own code runs. The
 * constructor registers a context-available listener, and once the context is attached, injectOnce
 * gets the activity component as a TransferCheckOutInjector and fills the subclass's injected
 * fields. The component manager is created lazily behind a lock. A saved-state holder is prepared
 * in onCreate and cleared in onDestroy.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class TransferCheckOutHiltActivity extends BaseMvpBindingActivity implements GeneratedComponentManager {
    private SavedStateHandleHolder componentManager;
    /**
     * The field is volatile so that the double-checked test in getComponentManager sees a fully
     * built manager without taking the lock.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentLock;
    private boolean injected;

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                TransferCheckOutHiltActivity.this.injectOnce();
            }
        });
    }

    TransferCheckOutHiltActivity() {
        super();
        componentLock = new Object();
        injected = false;
        registerContextListener();
    }

    private void initComponentViewModel() {
        // When the application is not a GeneratedComponentManager, componentManager stays null,
        // which is why onDestroy checks it for null.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        componentManager = getComponentManager().getSavedStateHandleHolder();
        if (componentManager.isInvalid()) {
            componentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can supply view models for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {

        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }

        return this.cachedComponentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The component must implement TransferCheckOutInjector and this instance must be a
     * TransferCheckOutActivity, otherwise a cast throws ClassCastException.
     */
    protected void injectOnce() {
        // The flag lets repeated context callbacks inject only once.
        if (!injected) {
            injected = true;
            ((TransferCheckOutInjector) generatedComponent()).inject((TransferCheckOutActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
