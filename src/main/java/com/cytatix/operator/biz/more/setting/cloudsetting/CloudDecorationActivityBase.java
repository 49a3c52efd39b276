/*
 * Supplies CloudDecorationActivity's Dagger Hilt wiring on top of BaseMainActivity. It lazily
 * creates an ActivityComponentManager, injects the subclass once the context is available, keeps a
 * SavedStateHandleHolder from onCreate to onDestroy, and supplies a Hilt-aware ViewModel factory.
 * The constructor registers the injection listener, so it is in place before creation dispatches
 * context availability.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.biz.BaseMainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class CloudDecorationActivityBase extends BaseMainActivity implements GeneratedComponentManager {

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder componentHolder;
    private boolean injected = false;

    CloudDecorationActivityBase() {
        super();
        // Registered in the constructor so the listener exists before the activity's onCreate
        // runs.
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

    private void injectIfNeeded() {
        // 当且仅当宿主[需要Scope管理]时，依赖注入相关业务
        if (getApplication() instanceof GeneratedComponentManager) {
            // The holder comes from the component manager, created here if needed; an invalid
            // holder receives the default ViewModel creation extras.
            componentHolder = getComponentManager().getSavedStateHandleHolder();
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field makes the unlocked read safe to publish, and
        // the lock allows only one manager to be built when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creation hook reached once per instance, through getComponentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true; // injected 标志很重要，避免重复注入
            // These casts assume the component implements CloudDecorationActivityComponent and
            // this object is a CloudDecorationActivity, otherwise a ClassCastException is thrown.
            CloudDecorationActivityComponent c = (CloudDecorationActivityComponent) generatedComponent();
            CloudDecorationActivity activity = UnsafeCasts.unsafeCast(this);
            c.injectCloudDecorationActivity(activity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, once getApplication can be queried.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // componentHolder stays null when the application is not a GeneratedComponentManager, since
        // injectIfNeeded skips that case.
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the component manager, creating it on first use.
        return getComponentManager().generatedComponent();
    }



}
