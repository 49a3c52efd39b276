/*
 * Sets up Hilt field injection for the message detail screen. The constructor registers a
 * context-available listener, so inject() runs when ComponentActivity dispatches that event at the
 * start of its onCreate. inject() casts the component to ActivityInjector and uses it to fill
 * MessageDetailActivity's fields. That component comes from an ActivityComponentManager, which is
 * created lazily at most once by double-checked locking on componentLock. After super.onCreate,
 * the SavedStateHandleHolder is fetched when the Application is itself a
 * GeneratedComponentManager, and it is cleared in onDestroy. View-model creation is routed through
 * Hilt's activity factory.
 */
package com.cytatix.operator.biz.bulletin.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityMessageDetailBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltBaseActivity extends BaseMvpBindingActivity<ActivityMessageDetailBinding, MessageDetailPresenter> implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager and
     * never a half-initialised one.
     */
    private volatile ActivityComponentManager generatedComponentManager;
    private final Object componentLock = new Object();
    /**
     * Keeps injection to one pass per instance, even if inject() is called again.
     */
    private boolean injected = false;

    /**
     * Stays null when the Application is not a GeneratedComponentManager, which is why onDestroy
     * checks it before clearing.
     */
    private SavedStateHandleHolder componentManager;

    HiltBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder gets the default creation extras so view models can still build
            // their SavedStateHandle.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    /**
     * Constructs a ActivityComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The cast only succeeds if the activity component implements ActivityInjector;
            // otherwise it throws ClassCastException.
            ActivityInjector injector = ((ActivityInjector) generatedComponent());
            injector.injectActivity((MessageDetailActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    /**
     * Creates the component manager on first use through getComponentManager.
     */
    @Override public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
