/*
 * Base activity that lazily builds a Hilt activity component and uses it to inject the concrete
 * checkout activity once, as soon as a context becomes available. getComponentManager creates the
 * ActivityComponentManager under double-checked locking, and generatedComponent and inject both go
 * through it. onCreate then fetches the SavedStateHandleHolder when the application hosts a
 * generated component. onDestroy clears that holder.
 */
package com.cytatix.operator.biz.offline.checkout;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityOfflineCheckoutBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base class that builds the activity component and injects {@link OfflineCheckOutActivity}.
 */
abstract class OfflineCheckOutInjectActivity extends BaseMvpBindingActivity<ActivityOfflineCheckoutBinding, OfflineCheckOutView> implements GeneratedComponentManager {
    /**
     * Written once under componentManagerLock; volatile so the unlocked first read in
     * getComponentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager generatedComponentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder componentManager;
    /**
     * Guards inject so a repeated context callback does not inject the fields a second time.
     */
    private boolean injected = false;

    OfflineCheckOutInjectActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                OfflineCheckOutInjectActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports itself invalid; otherwise the
            // holder is left as it is.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The first null test skips the lock once the manager exists; the second stops two threads
        // that both passed the first test from each creating a manager.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because componentManager is never set when the application is
        // not a GeneratedComponentManager.
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    /**
     * Overridable hook; because of the lock, getComponentManager calls it at most once per
     * activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // generatedComponent builds the component on first use; it must implement
            // OfflineCheckOutActivityInjector or this cast throws ClassCastException.
            OfflineCheckOutActivityInjector injector = (OfflineCheckOutActivityInjector) generatedComponent();
            // The cast assumes the running instance is an OfflineCheckOutActivity.
            injector.injectActivity((OfflineCheckOutActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
