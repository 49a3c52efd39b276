/*
 * Base for SpecSetActivity that wires in Hilt. The presenter is injected once, when the activity's
 * context first becomes available, and the activity component manager is created lazily under a
 * lock. The saved-state holder is prepared in onCreate and cleared in onDestroy. The default
 * view-model factory is routed through Hilt's activity factory.
 */
package com.cytatix.operator.biz.product.create.specification;

import com.cytatix.operator.databinding.ActivitySpecSetBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class SpecSetActivityBase extends BaseMvpBindingActivity<ActivitySpecSetBinding, SpecPresenterContract> implements GeneratedComponentManager {

    private SavedStateHandleHolder componentManager;
    /**
     * volatile so that the double-checked locking in getActivityComponentManager publishes a fully
     * built manager to other threads.
     */
    private volatile ActivityComponentManager generatedComponent;
    private final Object componentLock = new Object();
    /**
     * Keeps injectMembers to a single injection even if the context listener fires again.
     */
    private boolean injected = false;

    SpecSetActivityBase() {
        // Registered in the constructor so that the listener is in place before the framework's
        // onCreate dispatches context availability.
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
        // When the application is not a GeneratedComponentManager, componentManager stays null and
        // onDestroy skips clearing it.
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
            // The flag is set before injecting, and the cast requires this instance to be a
            // SpecSetActivity.
            injected = true;
            ((SpecSetInjector) generatedComponent()).injectSpecSetActivity((SpecSetActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }
}
