/*
 * Base class for OutBoundDetailSpecsActivity that connects it to Dagger Hilt. A context-available
 * listener registered in the constructor calls inject. Inject passes the activity once to
 * OutBoundDetailSpecsComponent.injectActivity, taking the component from a lazily created
 * ActivityComponentManager. After super.onCreate, the manager's SavedStateHandleHolder is kept and
 * receives default extras if it is invalid. It is cleared in onDestroy, and ViewModels are created
 * through a Hilt-wrapped default factory.
 */
package com.cytatix.operator.biz.outBoundDelivery.detail.specs;

import com.cytatix.operator.biz.outBoundDelivery.detail.specs.OutBoundDetailSpecsActivity;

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

public abstract class Hilt_OutBoundDetailSpecsActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    private final Object componentLock;
    /**
     * Volatile so that the fast path in componentManager never sees a partly constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Flipped before injection so that a second callback or call does not inject again.
     */
    private boolean injected;
    /**
     * Null unless the application implements GeneratedComponentManager; onDestroy clears it only
     * when set.
     */
    private SavedStateHandleHolder viewModelComponentManager;

    Hilt_OutBoundDetailSpecsActivity() {
        this.componentLock = new Object();
        this.injected = false;
        this.registerContextListener();
    }

    /**
     * The component manager depends on the activity's application, so injection is deferred until
     * the context is available.
     */
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_OutBoundDetailSpecsActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        if (this.getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager manager = this.componentManager();
            this.viewModelComponentManager = manager.getSavedStateHandleHolder();
            // Only an invalid holder receives the default ViewModel creation extras.
            if (this.viewModelComponentManager.isInvalid()) {
                this.viewModelComponentManager.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The manager is created once under componentLock; later callers skip the lock and reuse it.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.viewModelComponentManager != null) {
            this.viewModelComponentManager.clear();
        }

    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The concrete subclass must be OutBoundDetailSpecsActivity, or the cast fails with
            // ClassCastException.
            this.injected = true;
            ((OutBoundDetailSpecsComponent) this.generatedComponent()).injectActivity((OutBoundDetailSpecsActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
