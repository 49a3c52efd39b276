/*
 * Hooks the splash screen into Hilt on top of the view-binding base activity. Members are injected
 * once, from the context-available callback that the constructor registers. This is done by
 * casting the activity component to SplashActivityInjector and passing this as SplashActivity.
 * getActivityComponentManager builds a single ActivityComponentManager lazily with double-checked
 * locking. Both generatedComponent and the saved-state holder come from that manager, and the
 * holder lives from onCreate until onDestroy.
 */
package com.cytatix.operator.biz.login;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivitySplashBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class SplashHiltBaseActivity extends BaseBindingActivity<ActivitySplashBinding> implements GeneratedComponentManager {

    private volatile ActivityComponentManager activityComponentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Assigned after super.onCreate, so it is still null while injection runs during that call.
     */
    private SavedStateHandleHolder viewModelComponentManager;

    SplashHiltBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                injectActivity();
            }
        });
    }

    private void initViewModelComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelComponentManager = getActivityComponentManager().getSavedStateHandleHolder();
            if (viewModelComponentManager.isInvalid()) {
                viewModelComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, factory);
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // The unlocked null check keeps later calls cheap; the locked one makes sure only one
        // manager is created.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    protected ActivityComponentManager createActivityComponentManager() {
        // The activity passes itself so the manager can build the component for this activity.
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the context listener has already injected this activity
        // before the holder is prepared.
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelComponentManager != null) {
            viewModelComponentManager.clear();
        }
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // Fails with a ClassCastException if the activity component does not implement
            // SplashActivityInjector.
            SplashActivityInjector injector = (SplashActivityInjector) generatedComponent();
            SplashActivity testActivity = (SplashActivity) UnsafeCasts.unsafeCast(this);
            injector.injectSplashActivity(testActivity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }
}
