/*
 * Wires dependency injection into the finance-flow activity. The constructor registers a
 * context-available listener that calls inject(). inject() asks the lazily built
 * ActivityComponentManager for its component, casts it to SupplierFinanceFlowInjector and passes
 * the activity in, at most once per instance. After onCreate, a SavedStateHandleHolder from the
 * same manager is prepared, and onDestroy clears it. ViewModel creation goes through a factory
 * that wraps the superclass default.
 */
package com.cytatix.operator.biz.supplier.financeflow;

import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;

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

public abstract class Hilt_SupplierFinanceFlowActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * Built lazily by getComponentManager; volatile so a thread that skips the lock still sees a
     * fully constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder viewModelLifecycle;
    /**
     * Set before the component call so a second context callback cannot inject the members twice.
     */
    private boolean injected;

    private void setupViewModelLifecycle() {
        // The holder is only set up when the application is a GeneratedComponentManager. Otherwise
        // viewModelLifecycle stays null, which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.viewModelLifecycle = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default ViewModel creation extras before
            // it is used.
            if (this.viewModelLifecycle.isInvalid()) {
                this.viewModelLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory stays the fallback for ViewModels the injection component does
        // not supply.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second null check inside the lock keeps two racing threads from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }


    Hilt_SupplierFinanceFlowActivity() {
        this.injected = false;
        // Injection is triggered by the context-available callback, not by onCreate, so it runs as
        // soon as the activity first has a context.
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModelLifecycle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application was not a GeneratedComponentManager at create time, so there
        // is nothing to clear.
        if (this.viewModelLifecycle != null) {
            this.viewModelLifecycle.clear();
        }
    }

    /**
     * Protected so a subclass can supply a different manager; getComponentManager calls it at most
     * once.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // The unchecked cast holds only when the running instance really is a
            // SupplierFinanceFlowActivity.
            injected = true;
            ((SupplierFinanceFlowInjector) generatedComponent()).injectActivity((SupplierFinanceFlowActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
