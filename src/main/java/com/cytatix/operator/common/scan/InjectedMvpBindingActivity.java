/*
 * Hilt injection base for the MVP binding activity behind QRCodeActivity. A listener registered in
 * the constructor injects the activity once its context is available, which is before onCreate's
 * body. A lazily created, lock-guarded component manager backs both injection and
 * generatedComponent(). onCreate seeds the saved-state holder with default creation extras when
 * the application hosts a generated component, and onDestroy clears it.
 */
package com.cytatix.operator.common.scan;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that injects {@link QRCodeActivity} through Hilt once a context is available.
 */
abstract class InjectedMvpBindingActivity extends BaseMvpBindingActivity
        implements GeneratedComponentManager {

    /**
     * Built at most once by getComponentManager; volatile so a manager created on one thread is
     * seen complete on others.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Ensures the injector runs only once even if the context-available callback repeats.
     */
    private boolean injected = false;

    /**
     * Stays null unless onCreate found a GeneratedComponentManager application; onDestroy relies
     * on that null check.
     */
    private SavedStateHandleHolder lifecycleManager;

    InjectedMvpBindingActivity() {
        super();
        // Injection therefore completes before BaseMvpBindingActivity can ask for the presenter in
        // onCreate.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        Application application = getApplication();
        if (application instanceof GeneratedComponentManager) {
            lifecycleManager = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only to a holder that has none yet.
            if (lifecycleManager.isInvalid()) {
                lifecycleManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default ViewModel factory
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked under the lock so concurrent first callers share one manager.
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
        if (lifecycleManager != null) {
            lifecycleManager.clear();
        }
    }

    /**
     * Called at most once per activity, from inside getComponentManager's lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // Throws ClassCastException unless the component implements QRCodeActivityInjector and
            // this is a QRCodeActivity.
            injected = true;
            ((QRCodeActivityInjector) generatedComponent()).inject((QRCodeActivity) UnsafeCasts.unsafeCast(InjectedMvpBindingActivity.this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
