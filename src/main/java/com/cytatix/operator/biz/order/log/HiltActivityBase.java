/*
 * Gives the order log activity its dependency injection. A listener added in the constructor
 * injects the activity once its context is available. That injection pulls the component from a
 * lazily built component manager, which generatedComponent also reads. When the application is
 * itself a component manager, onCreate fetches a saved-state holder from the manager, and
 * onDestroy clears it. The ViewModel factory is wrapped so that ViewModels are created through
 * Hilt.
 */
package com.cytatix.operator.biz.order.log;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityOrderLogBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltActivityBase extends BaseBindingActivity<ActivityOrderLogBinding> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null test in getComponentManager sees a fully built manager that
     * another thread published.
     */
    private volatile ActivityComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    /**
     * Holds the saved-state holder, not the component manager. It stays null when the application
     * is not a GeneratedComponentManager, which is why onDestroy checks for null.
     */
    private SavedStateHandleHolder componentManager;

    HiltActivityBase() {
        // Registered in the constructor so the listener exists before the context becomes
        // available.
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void initComponentManager() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked: the lock is taken only while the cache is still null, so the manager is
        // created once.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    private boolean injected = false;

    protected void injectActivity() {
        if (!injected) {
            // Set before injecting, so later context callbacks skip injection and a throwing
            // inject is not retried.
            injected = true;
            ((OrderLogActivityComponent) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
