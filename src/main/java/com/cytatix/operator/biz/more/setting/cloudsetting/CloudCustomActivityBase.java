/*
 * Supplies CloudCustomActivity's Dagger Hilt wiring. It creates an ActivityComponentManager
 * lazily, injects the subclass's @Inject fields when the context becomes available, sets up a
 * SavedStateHandleHolder in onCreate and clears it in onDestroy, and provides a Hilt-aware
 * ViewModel factory. The injection listener is registered in the constructor, so it is already in
 * place when the activity's creation dispatches context availability.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

import com.cytatix.operator.databinding.ActivityCommonWebBinding;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class CloudCustomActivityBase extends BaseBindingActivity<ActivityCommonWebBinding> implements GeneratedComponentManager {
    private final Object componentLock = new Object(); // 生成线程安全的ActivityComponentManager
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder componentHolder;
    private boolean injected = false; // 是否已注入

    CloudCustomActivityBase() {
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
            // The holder comes from the component manager, which is created here if needed; an
            // invalid holder is given the activity's default ViewModel creation extras.
            componentHolder = getComponentManager().getSavedStateHandleHolder();
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
     * and the lock ensures only one manager is created when two threads race.
     */
    public final ActivityComponentManager getComponentManager() {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, once the activity is attached and getApplication can be
        // queried.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // componentHolder is null when the application is not a GeneratedComponentManager, because
        // injectIfNeeded then skips it.
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    protected void injectActivity() {
        // The flag keeps injection to one pass per instance; the casts assume the component
        // implements CloudCustomActivityComponent and that this object is a CloudCustomActivity,
        // otherwise a ClassCastException is thrown.
        if (!injected) {
            injected = true;
            CloudCustomActivityComponent c = (CloudCustomActivityComponent) generatedComponent();
            CloudCustomActivity activity = UnsafeCasts.unsafeCast(this);
            c.injectCloudCustomActivity(activity);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the component manager, creating it on first use.
        return getComponentManager().generatedComponent();
    }
}
