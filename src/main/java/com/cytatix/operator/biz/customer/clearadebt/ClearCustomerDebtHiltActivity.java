/*
 * Generic base activity for the debt-clearing screen that attaches Hilt injection to a scanning
 * MVP activity; the subclass supplies presenter type P and binding type B. The constructor adds a
 * context-available listener that calls inject() once during onCreate. inject() and
 * generatedComponent() both rely on a single ActivityComponentManager created on first use. After
 * super.onCreate, the manager's saved-state holder is kept, seeded with default creation extras
 * when invalid, and cleared on destroy.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.ScanBindingMvpActivity;
import com.cytatix.operator.base.LifecycleListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class ClearCustomerDebtHiltActivity<P extends LifecycleListener, B extends ViewBinding> extends ScanBindingMvpActivity<B, P> implements
    GeneratedComponentManager {

    /**
     * Null when the application is not a GeneratedComponentManager; onDestroy skips clear() in
     * that case.
     */
    private SavedStateHandleHolder componentManager;
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentLock = new Object();
    /**
     * Set before injecting, so a repeated context callback cannot inject this activity a second
     * time.
     */
    private boolean injected = false;

    ClearCustomerDebtHiltActivity() {
        super();
        registerContextListener();
    }

    private void injectOnCreate() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getActivityComponentManager()
                    .getSavedStateHandleHolder();
            // Only an invalid holder takes the activity's default view-model creation extras; a
            // valid one keeps its existing state.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Returns the component manager, creating it lazily with double-checked locking.
     */
    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                // The second null check inside the lock keeps two threads from each creating a
                // manager.
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }

        return activityComponentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectOnCreate();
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

    protected void inject() {
        if (!injected) {
            injected = true;
            // Both casts rely on runtime types: the component must implement
            // ClearCustomerDebtComponent and this object must be a ClearCustomerDebtActivity.
            ClearCustomerDebtComponent component = ((ClearCustomerDebtComponent) generatedComponent());
            ClearCustomerDebtActivity clearCustomerDebtActivity = (ClearCustomerDebtActivity) UnsafeCasts
                    .unsafeCast(this);
            component.inject(clearCustomerDebtActivity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }
}
