/*
 * Sets up Dagger Hilt injection for the translation-correction screen. The constructor registers a
 * context-available listener, and that listener calls injectActivity, which fills the subclass's
 * injected fields through the component. The component manager is created lazily and shared by
 * generatedComponent and onCreate. onCreate also picks up the saved-state handle holder when the
 * application holds the components, and onDestroy clears that holder. The view-model factory is
 * wrapped so that view models resolve through the activity component.
 */
package com.cytatix.operator.biz.product.correction;

import com.cytatix.operator.databinding.ActivityTranErrorCorrectionBinding;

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

abstract class BaseInjectableActivity extends BaseMvpBindingActivity<ActivityTranErrorCorrectionBinding, TranErrorCorrectionPresenter> implements GeneratedComponentManager {
    /**
     * volatile is required by the double-checked locking in getComponentManager, so another thread
     * never sees a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes injectActivity a no-op after its first call, so the fields are injected once per
     * instance.
     */
    private boolean injected = false;
    /**
     * Set only in onCreate and only when the application is a GeneratedComponentManager; otherwise
     * it stays null, which is why onDestroy checks for null before clearing it.
     */
    private SavedStateHandleHolder savedComponentManager;

    BaseInjectableActivity() {
        registerContextListener();
    }

    /**
     * Registering in the constructor puts the listener in place before onCreate dispatches context
     * availability, so injection runs before the subclass uses its fields.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        // Only applications that hold the generated components provide the saved-state holder.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedComponentManager = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder is not yet valid, so a holder that is
            // already set up keeps its existing extras.
            if (savedComponentManager.isInvalid()) {
                savedComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory serves Hilt view models, and the superclass factory is passed in
        // for all other view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The outer null check skips locking once the manager exists, and the inner check stops two
     * racing threads from each creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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


        if (savedComponentManager != null) {
            savedComponentManager.clear();
        }
    }

    /**
     * Overridable hook; getComponentManager calls it at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The component must implement ActivityInjector and this instance must be a
     * TranErrorCorrectionActivity, otherwise the casts throw ClassCastException.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent())
                    .injectActivity((TranErrorCorrectionActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
