/*
 * Sets up dependency injection for the SKU price edit screen. The constructor registers a context
 * listener that calls inject() once, and inject() asks the lazily built component manager's
 * component to fill in the activity's fields. onCreate then links the saved-state holder to the
 * default view-model extras, and onDestroy clears that holder again. View models come from a
 * factory that wraps the base activity's default factory.
 */
package com.cytatix.operator.biz.product.create.price;

import com.cytatix.operator.databinding.ActivitySkuPriceEditBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltSkuPriceEditActivity extends BaseBindingActivity<ActivitySkuPriceEditBinding>
        implements GeneratedComponentManager {

    /**
     * Guards the one-time creation of componentManager so that concurrent first calls build only
     * one manager.
     */
    private final Object componentLock = new Object();

    /**
     * Volatile so the double-checked read in getComponentManager sees a fully built manager
     * without taking the lock.
     */
    private volatile ActivityComponentManager componentManager;


    /**
     * Registering here means injection runs as soon as a context is available, before subclass
     * code in onCreate reads injected fields.
     */
    HiltSkuPriceEditActivity() {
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

    private SavedStateHandleHolder componentHolder;

    /**
     * Skipped when the application is not a GeneratedComponentManager, so componentHolder stays
     * null and onDestroy has nothing to clear.
     */
    private void injectHilt() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHolder = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so an existing holder is
            // not reset.
            if (componentHolder.isInvalid())
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the unlocked check avoids the lock once the manager exists, and the
     * locked check stops a second thread from replacing it.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectHilt();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    private boolean injected = false;

    protected void inject() {
        // The flag makes repeated inject() calls do nothing, so fields are injected once per
        // instance.
        if (!injected) {
            injected = true;
            ((SkuPriceEditInjector) generatedComponent()).inject(
                    (SkuPriceEditActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
