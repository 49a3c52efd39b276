/*
 * Base for SpecificationCategoryActivity with the same Hilt wiring. Members are injected once,
 * when the context becomes available, and the activity component manager is built lazily with
 * double-checked locking. The saved-state holder is set up after super.onCreate and cleared after
 * super.onDestroy. View models obtained by default come from Hilt's activity factory, wrapped
 * around the inherited one.
 */
package com.cytatix.operator.biz.product.create.specification;

import com.cytatix.operator.databinding.ActivitySpecificationCategoryBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class SpecificationCategoryActivityBase extends BaseMvpBindingActivity<ActivitySpecificationCategoryBinding, SpecificationCategoryPresenter> implements GeneratedComponentManager {

    private SavedStateHandleHolder componentManager;
    /**
     * volatile so that a manager assigned inside the lock is seen whole by threads that skip the
     * lock.
     */
    private volatile ActivityComponentManager generatedComponent;
    private final Object componentLock = new Object();
    /**
     * Guards against a second injection.
     */
    private boolean injected = false;

    SpecificationCategoryActivityBase() {
        // This must run in the constructor, because the listener has to exist before onCreate,
        // where context availability is dispatched.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    private void injectIfNeeded() {
        // The holder is fetched only for an application that is a GeneratedComponentManager;
        // otherwise componentManager remains null.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getActivityComponentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) componentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // The first check avoids the lock once the manager exists. The second check, inside the
        // lock, stops two threads from each creating a manager.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = createComponentManager();
                }
            }
        }
        return generatedComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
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

    protected void injectMembers() {
        if (!injected) {
            // The cast requires this object to be a SpecificationCategoryActivity.
            injected = true;
            ((SpecificationCategoryInjector) generatedComponent()).injectActivity((SpecificationCategoryActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }
}
