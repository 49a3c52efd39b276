/*
 * Base class that injects the settlement record screen's fields and routes its view models through
 * Hilt. A listener registered in the constructor calls inject when the context becomes available
 * during ComponentActivity.onCreate, before subclass code that follows super.onCreate. onCreate
 * then fetches the activity's SavedStateHandleHolder, and onDestroy clears it. Both the injection
 * and the holder lookup go through one lazily created ActivityComponentManager.
 */
package com.cytatix.operator.biz.customer.settle;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivitySettleRecordBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class SettleRecordInjectActivity extends BaseMvpBindingActivity<ActivitySettleRecordBinding, SettleRecordPresenter> implements GeneratedComponentManager {
    
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder lifecycleManager;
    /**
     * Guards inject so the fields are set at most once, even if the listener fires again.
     */
    private boolean injected = false;
    
    SettleRecordInjectActivity() {
        registerContextListener();
    }
    
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
    
    private void injectIfNeeded() {
        // When the application is not a component manager, lifecycleManager stays null and
        // onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleManager = getComponentManager().getSavedStateHandleHolder();
            if (lifecycleManager.isInvalid()) {
                // Default creation extras are supplied only when the holder reports itself
                // invalid.
                lifecycleManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to the Hilt activity factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
    }
    
    
    public final ActivityComponentManager getComponentManager() {
        // The volatile read skips locking once the manager exists, and the lock stops two threads
        // from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleManager != null) {
            lifecycleManager.clear();
        }
    }
    
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }
    
    protected void inject() {
        // The component must implement SettleRecordInjector and this object must be a
        // SettleRecordActivity, or a ClassCastException is thrown.
        if (!injected) {
            injected = true;
            ((SettleRecordInjector) generatedComponent())
                .inject((SettleRecordActivity) UnsafeCasts
                    .unsafeCast(this));
        }
    }
    
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
