/*
 * Base activity that sets up Dagger Hilt member injection for ModuleProductListActivity. The
 * constructor registers a context-available listener that calls inject(), which injects the
 * subclass once through ModuleProductListActivityInjector using a component from a lazily built
 * ActivityComponentManager. onCreate binds that manager's SavedStateHandleHolder, giving it view
 * model creation extras when invalid, and onDestroy clears it; the view model factory is wrapped
 * to resolve through the activity component.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseScanBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Package-private and abstract, so only ModuleProductListActivity in this package can extend it
 * and supply the scanning binding behaviour inherited from BaseScanBindingActivity.
 */
abstract class Hilt_ModuleProductListActivity extends BaseScanBindingActivity implements GeneratedComponentManager {

    private final Object lock = new Object();
    /**
     * Built on first use by getActivityComponentManager; volatile so readers outside the lock see
     * a fully built manager.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private boolean injected = false;
    /**
     * The SavedStateHandleHolder bound in onCreate, despite its name; it stays null when the
     * application is not a GeneratedComponentManager.
     */
    private SavedStateHandleHolder componentManager;

    Hilt_ModuleProductListActivity() {
        registerContextListener();
    }

    // Injects this activity once a context becomes available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory parent = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, parent);
    }

    /**
     * Performs no injection itself: it binds the holder and, if the holder reports invalid,
     * supplies this activity's default view model creation extras.
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getActivityComponentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null when onCreate skipped the holder because the application is not a
        // GeneratedComponentManager.
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the second null check inside the lock keeps two racing threads from
     * each creating a manager.
     */
    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Setting the flag first turns repeat calls into no-ops; the component must implement
     * ModuleProductListActivityInjector or the cast throws ClassCastException.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ModuleProductListActivityInjector) generatedComponent()).inject(UnsafeCasts.<ModuleProductListActivity>unsafeCast(this));
        }
    }
}
