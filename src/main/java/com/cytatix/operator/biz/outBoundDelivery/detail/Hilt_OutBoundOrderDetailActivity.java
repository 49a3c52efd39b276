/*
 * Base class for OutBoundOrderDetailActivity that connects it to Dagger Hilt. The constructor
 * registers a context-available listener that calls inject. Inject gets the activity component
 * through a lazily built ActivityComponentManager and passes the activity to
 * OutBoundOrderDetailComponent.injectActivity a single time. After super.onCreate, injectIfNeeded
 * takes the manager's SavedStateHandleHolder, and onDestroy clears it. The default ViewModel
 * factory is wrapped so that Hilt can supply ViewModels.
 */
package com.cytatix.operator.biz.outBoundDelivery.detail;

import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundOrderDetailActivity;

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

public abstract class Hilt_OutBoundOrderDetailActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    private final Object componentLock;
    /**
     * Volatile so that the unlocked null check in componentManager sees a manager that another
     * thread has fully built.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Set before injectActivity runs, so a repeated context-available callback or direct call
     * leaves the fields alone.
     */
    private boolean injected;
    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks it first.
     */
    private SavedStateHandleHolder viewModelComponentManager;

    Hilt_OutBoundOrderDetailActivity() {
        this.componentLock = new Object();
        this.injected = false;
        this.registerContextListener();
    }

    /**
     * Injection waits for the context-available callback because the component manager needs the
     * activity's application, which the constructor cannot reach yet.
     */
    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_OutBoundOrderDetailActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        if (this.getApplication() instanceof GeneratedComponentManager) {
            ActivityComponentManager manager = this.componentManager();
            this.viewModelComponentManager = manager.getSavedStateHandleHolder();
            // Default creation extras are attached only while the holder reports itself invalid.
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
     * Double-checked locking: the first caller builds the manager under componentLock, and later
     * calls return that same instance without locking.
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
            // The cast to OutBoundOrderDetailActivity requires the concrete subclass to be that
            // activity, or it throws ClassCastException.
            this.injected = true;
            ((OutBoundOrderDetailComponent) this.generatedComponent()).injectActivity((OutBoundOrderDetailActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
