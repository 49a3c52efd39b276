/*
 * Base activity that injects ReplenishmentActivity from an activity-scoped component and keeps a
 * saved-state holder for its view models. The constructor registers a context listener, so
 * inject() runs once a context exists, ahead of onCreate. inject() resolves the component through
 * the lazily created ActivityComponentManager and hands the cast activity to
 * ReplenishmentActivityInjector. onCreate fetches the SavedStateHandleHolder only when the
 * application implements GeneratedComponentManager, and onDestroy clears it.
 */
package com.cytatix.operator.biz.stock.replenishment;

import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;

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

public abstract class Hilt_ReplenishmentActivity<R extends ViewBinding,
        T extends LifecycleListener> extends BaseMvpBindingActivity<R, T>
        implements GeneratedComponentManager {

    /**
     * Built on first access in getComponentManager. It is volatile so the unsynchronized null
     * check reads a completely constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Ensures inject() performs injection a single time, even if the listener fires more than
     * once.
     */
    private boolean injected = false;

    /**
     * Assigned by injectIfNeeded during onCreate and cleared during onDestroy.
     */
    private SavedStateHandleHolder componentManagerHelper;

    Hilt_ReplenishmentActivity() {
        super();
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManagerHelper = getComponentManager().getSavedStateHandleHolder();
            // When the holder reports invalid, it is filled with the activity's default view model
            // creation extras.
            if (componentManagerHelper.isInvalid()) {
                componentManagerHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // DefaultViewModelFactories receives the superclass factory and returns the factory this
        // activity uses for view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // Re-checking inside the lock keeps two threads that both saw null from creating
            // separate managers.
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
        // The holder is only set when the application is a GeneratedComponentManager, so it can be
        // null here.
        if (componentManagerHelper != null) {
            componentManagerHelper.clear();
        }
    }

    /**
     * Overridable hook that getComponentManager invokes at most once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component implements
            // ReplenishmentActivityInjector.
            ReplenishmentActivityInjector replenishmentActivityInjector = ((ReplenishmentActivityInjector) generatedComponent());
            replenishmentActivityInjector.injectActivity((ReplenishmentActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
