/*
 * Abstract Hilt base for TaxRateListActivity, extending BaseMvpBindingActivity with open type
 * parameters R for the view binding and T for the LifecycleListener. The context listener
 * registered in the constructor triggers inject(). inject() casts the component from
 * getComponentManager() to TaxRateListInjector and injects the activity. onCreate takes the
 * SavedStateHandleHolder from that same manager, extras are attached if it is invalid, and
 * onDestroy clears it. ViewModel creation goes through Hilt's activity factory, layered on the
 * superclass default.
 */
package com.cytatix.operator.biz.more.setting.vat.rates;

import com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TaxRateListActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

    /**
     * Built lazily on first access; the volatile field plus componentLock ensure only one manager
     * is ever created for this activity.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private SavedStateHandleHolder retainedManager;
    /**
     * Flips to true before injection, so any later inject() call returns without touching the
     * component.
     */
    private boolean injected = false;

    Hilt_TaxRateListActivity() {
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
        // Without an Application that implements GeneratedComponentManager, no holder is fetched
        // and onDestroy's null check skips clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedManager = getComponentManager().getSavedStateHandleHolder();
            if (retainedManager.isInvalid()) {
                retainedManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Outer null check avoids locking once the manager exists; the inner one handles two
        // threads racing on the first call.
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
        // Clearing happens after super.onDestroy and only when onCreate stored a holder.
        super.onDestroy();

        if (retainedManager != null) {
            retainedManager.clear();
        }
    }

    /**
     * This should be overridden if a different {@link ActivityComponentManager} needs to be created.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            TaxRateListInjector injectable = (TaxRateListInjector) generatedComponent();
            TaxRateListActivity activity = (TaxRateListActivity) UnsafeCasts.unsafeCast(this);
            injectable.injectActivity(activity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
