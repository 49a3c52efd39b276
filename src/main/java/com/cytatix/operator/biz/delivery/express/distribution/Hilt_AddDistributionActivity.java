/*
 * Base activity that wires Hilt injection into AddDistributionActivity. The constructor registers
 * a context-available listener that injects once through the activity component, which
 * componentManager builds lazily and caches under a lock. onCreate then sets up the component's
 * SavedStateHandleHolder with the default ViewModel creation extras, and onDestroy clears that
 * holder. getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's activity
 * factory.
 */
package com.cytatix.operator.biz.delivery.express.distribution;

import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_AddDistributionActivity<R extends ViewBinding, T extends LifecycleListener> extends
        BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    /**
     * Set only in injectOnCreate when the application is itself a component manager; it stays null
     * otherwise, which is why onDestroy checks it.
     */
    private SavedStateHandleHolder savedComponentManager;
    /**
     * Volatile so the unlocked first read in componentManager sees a manager fully built by
     * another thread.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectActivity so a repeated context-available callback does not inject a second
     * time.
     */
    private boolean injected = false;

    Hilt_AddDistributionActivity() {
        // Registering in the constructor lets injection run when the context becomes available,
        // which androidx dispatches from ComponentActivity.onCreate.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectOnCreate() {
        // Skipped when the application is not a component manager, which leaves
        // savedComponentManager null.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedComponentManager = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid; otherwise the
            // existing holder is left as it is.
            if (savedComponentManager.isInvalid()) {
                savedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt builds injected ViewModels and falls back to the
        // default factory for the rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer null check skips the lock once the manager exists, and
        // the inner one stops two threads that both saw null from building two managers.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Protected so a subclass can supply a different manager; componentManager calls it on first
     * use and caches the result.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // The flag is set before the call. The component must implement
            // DistributionActivityInjector and this object must be an AddDistributionActivity, or
            // the casts throw ClassCastException.
            injected = true;
            ((DistributionActivityInjector) generatedComponent())
                    .injectActivity((AddDistributionActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    final public Object generatedComponent() {
        // Goes through componentManager, so the first call also creates and caches the manager.
        return componentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context-available injection has already
        // fired.
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when injectOnCreate skipped setup, leaving nothing to clear.
        if (savedComponentManager != null) {
            savedComponentManager.clear();
        }
    }
}
