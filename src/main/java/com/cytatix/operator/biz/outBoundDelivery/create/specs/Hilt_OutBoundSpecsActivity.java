/*
 * Hilt base class for the specs activity. The constructor registers a context-available listener
 * that injects the activity once through OutBoundSpecsActivityInjector, using a component from the
 * lazily built ActivityComponentManager. onCreate then fetches the manager's
 * SavedStateHandleHolder when the application is itself a component manager, and onDestroy clears
 * that holder.
 */
package com.cytatix.operator.biz.outBoundDelivery.create.specs;

import com.cytatix.operator.biz.outBoundDelivery.create.specs.OutBoundSpecsActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseScanMvpBindingActivity;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_OutBoundSpecsActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseScanMvpBindingActivity<R, T> implements GeneratedComponentManager {
    Hilt_OutBoundSpecsActivity() {
        // Registered in the constructor so the listener is in place before the context is attached
        // and before onCreate runs.
        registerContextListener();
    }

    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Once true it is never reset, so injection happens at most once per activity instance.
     */
    private boolean injected = false;

    // Injection runs as soon as the activity's context becomes available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNecessary();
            }
        });
    }

    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((OutBoundSpecsActivityInjector) generatedComponent()).injectOutBoundSpecsActivity(((OutBoundSpecsActivity)UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Stays null unless initializeInjection found a component-managing application; onDestroy
     * clears it only when it was set.
     */
    private SavedStateHandleHolder retainedComponentHandle;

    private void initializeInjection() {
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedComponentHandle = componentManager().getSavedStateHandleHolder();
            // The default view-model creation extras are handed to the holder only when it reports
            // itself invalid.
            if (retainedComponentHandle.isInvalid()) {
                retainedComponentHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, and with it the context-available listener, so injection is
        // already done before the holder is fetched.
        super.onCreate(savedInstanceState);
        initializeInjection();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager or when onCreate never
        // reached initializeInjection; clear is then skipped.
        if (retainedComponentHandle != null) {
            retainedComponentHandle.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily created with double-checked locking.
    public final ActivityComponentManager componentManager() {
        // A volatile read plus a second check under componentLock give one manager per activity,
        // even if threads race.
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
}
