/*
 * Supplies Dagger Hilt wiring for CloudSettingActivity, generic over its view binding type B. It
 * lazily creates an ActivityComponentManager, injects the subclass when the context becomes
 * available, sets up a SavedStateHandleHolder in onCreate and clears it in onDestroy, and supplies
 * a Hilt-aware ViewModel factory. The injection listener is registered in the constructor, ahead
 * of the activity's creation.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting;

import androidx.viewbinding.ViewBinding;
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

abstract class CloudSettingActivityBase<B extends ViewBinding> extends BaseBindingActivity<B> implements GeneratedComponentManager {
    private final Object componentLock = new Object(); // 生成线程安全的ActivityComponentManager
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder componentHolder;
    private boolean injected = false; // 是否已注入

    CloudSettingActivityBase() {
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
            // holder gets the default ViewModel creation extras.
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
     * Double-checked locking: the volatile read sees a fully built manager, and the lock allows
     * only one to be created when threads race.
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
        // Runs after super.onCreate, once getApplication can be queried.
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
        // implements CloudSettingActivityComponent and this object is a CloudSettingActivity,
        // otherwise a ClassCastException is thrown.
        if (!injected) {
            injected = true;
            CloudSettingActivityComponent c = (CloudSettingActivityComponent) generatedComponent();
            CloudSettingActivity activity = UnsafeCasts.unsafeCast(this);
            c.injectCloudSettingActivity(activity);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the component manager, creating it on first use.
        return getComponentManager().generatedComponent();
    }
}
