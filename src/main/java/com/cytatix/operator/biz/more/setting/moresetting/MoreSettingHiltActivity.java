/*
 * Adds Dagger Hilt injection to MoreSettingActivity, which is built on BaseMvpBindingActivity with
 * a MoreSettingPresenter. The constructor registers a context-available listener that runs
 * injectOnce. injectOnce reaches the activity component through a lazily created
 * ActivityComponentManager and injects the concrete activity via MoreSettingActivityInjector.
 * After super.onCreate, inject connects the SavedStateHandleHolder that onDestroy clears. The
 * ViewModel factory is Hilt's wrapper around the default.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.databinding.ActivityMoreSettingBinding;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class MoreSettingHiltActivity extends BaseMvpBindingActivity<ActivityMoreSettingBinding, MoreSettingPresenter> implements GeneratedComponentManager {

    private SavedStateHandleHolder componentHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set ahead of the injector call so repeated callbacks never inject twice.
     */
    private boolean injected = false;

    MoreSettingHiltActivity() {
        // Done in the constructor because ComponentActivity fires the listener inside its
        // onCreate; the fields are set before super.onCreate returns.
        registerOnContextAvailableListener();
    }

    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    private void inject() {
        // Non-Hilt Applications get no holder, so componentHolder can still be null when onDestroy
        // runs.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentHolder = componentManager().getSavedStateHandleHolder();
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // The first check avoids locking once the volatile field is set; the check under
        // componentLock stops concurrent callers from building two managers.
        if (componentManager == null) {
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
        inject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            // The cast succeeds only when the activity component implements
            // MoreSettingActivityInjector.
            MoreSettingActivityInjector injector = (MoreSettingActivityInjector) generatedComponent();
            injector.injectMoreSettingActivity(
                    (MoreSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

}
