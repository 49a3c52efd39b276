/*
 * Hooks Hilt injection into OrderTableTemplateActivity, a binding activity over
 * ActivityOrderTableTemplateBinding. The constructor adds a context-available listener that runs
 * injectActivity once. That call takes the component from a lazily built ActivityComponentManager
 * and hands the activity to inject. onCreate keeps the manager's SavedStateHandleHolder, which
 * onDestroy clears, and view models come from a factory wrapping the inherited default.
 */
package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.databinding.ActivityOrderTableTemplateBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class OrderTableTemplateBaseActivity extends BaseBindingActivity<ActivityOrderTableTemplateBinding> implements GeneratedComponentManager {

    /**
     * volatile pairs with the lock in getComponentManager so the manager is published safely to
     * every reading thread.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentManagerLock;
    private boolean injected;
    private SavedStateHandleHolder componentManager;

    OrderTableTemplateBaseActivity() {
        componentManagerLock = new Object();
        injected = false;
        // Added in the constructor so the callback is registered before onCreate makes the context
        // available.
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

    private void injectIfNeeded() {
        // Applications that are not a GeneratedComponentManager skip setup, leaving
        // componentManager null for onDestroy to test.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited default factory becomes the delegate of the factory Hilt builds for this
        // activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                // Re-checked inside the lock so two threads that both saw null create only one
                // manager.
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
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
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    /**
     * Sets the flag before injecting so later callbacks are no-ops. The casts throw
     * ClassCastException unless this is an OrderTableTemplateActivity and the component an
     * OrderTableTemplateInjector.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((OrderTableTemplateInjector) generatedComponent())
                    .inject((OrderTableTemplateActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
