/*
 * Adds Hilt injection to a base class for MyLocationActivity. The constructor registers a listener
 * that calls inject() once the activity context exists. inject() takes the activity component from
 * a lazily created ActivityComponentManager and passes the activity to MyLocationEntryPoint. In
 * onCreate the SavedStateHandleHolder is taken from that manager when the Application is a
 * component manager, and onDestroy clears it. ViewModels come from a factory that Hilt wraps
 * around the default one.
 */
package com.cytatix.operator.biz.more.location;

import com.cytatix.operator.biz.more.location.MyLocationActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MyLocationActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {
    private SavedStateHandleHolder componentHelper;
    /**
     * Volatile so the double-checked lock in getComponentManager sees a fully built manager from
     * any thread.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * Guards inject() so the fields are filled only once, even if the context listener fires
     * again.
     */
    private boolean injected = false;
    private final Object componentLock = new Object();

    Hilt_MyLocationActivity() {
        // ComponentActivity runs context-available listeners inside its onCreate, so injection
        // happens within super.onCreate, before subclass code that follows that call.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MyLocationActivity.this.inject();
            }
        });
    }

    private void injectIfNecessary() {
        // When the Application does not implement GeneratedComponentManager, componentHelper stays
        // null and onDestroy has nothing to clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.componentHelper = holder;
            // When the holder reports invalid, it is seeded with this activity's default ViewModel
            // creation extras.
            if (holder.isInvalid()) {
                this.componentHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Protected so a subclass can supply another manager; getComponentManager calls it at most
     * once, under the lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectIfNecessary();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.componentHelper;
        if (holder != null) {
            holder.clear();
        }
    }

    protected void inject() {
        if (!this.injected) {
            // The component must implement MyLocationEntryPoint, or this cast fails with
            // ClassCastException.
            this.injected = true;
            ((MyLocationEntryPoint) generatedComponent()).injectMyLocationActivity((MyLocationActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
