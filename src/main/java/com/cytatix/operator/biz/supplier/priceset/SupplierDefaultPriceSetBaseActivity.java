/*
 * Connects the price-setting screen to Hilt: it builds the activity's component on first use and
 * injects the activity's fields once a context becomes available. It also wraps the default
 * view-model factory and manages the saved-state holder, giving it creation extras on create and
 * clearing it on destroy.
 */
package com.cytatix.operator.biz.supplier.priceset;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivitySupplierDefualtPriceSetBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class SupplierDefaultPriceSetBaseActivity extends BaseMvpBindingActivity<ActivitySupplierDefualtPriceSetBinding, SupplierDefaultPriceSetContract> implements GeneratedComponentManager {

    private SavedStateHandleHolder savedStateHolder;
    /**
     * Kept volatile and paired with componentLock, so the double check in getComponentManager
     * creates one manager across threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    SupplierDefaultPriceSetBaseActivity() {
        // Registered in the constructor so the listener is already in place when the activity
        // first dispatches its context.
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                SupplierDefaultPriceSetBaseActivity.this.inject();
            }
        });
    }

    private void initSavedStateHolder() {
        // Runs only when the application itself provides components; the holder gets extras only
        // while it is invalid.
        if (getApplication() instanceof GeneratedComponentManager
                && (savedStateHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // The second null check under the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initSavedStateHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injects the activity's fields once, when a context is first available
    protected void inject() {
        if (!injected) {
            // Set before injecting, so a repeated context callback does not inject twice.
            injected = true;
            ((SupplierDefaultPriceSetActivityComponent) generatedComponent())
                    .injectActivity((SupplierDefaultPriceSetActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
