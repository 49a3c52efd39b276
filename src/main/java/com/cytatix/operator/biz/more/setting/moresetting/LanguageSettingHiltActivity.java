/*
 * Sets up Dagger Hilt injection for LanguageSettingActivity. Its constructor adds a
 * context-available listener whose injectOnce call fetches the activity component, which
 * ActivityComponentManager builds on first use. injectOnce then passes the concrete
 * LanguageSettingActivity to LanguageSettingActivityInjector. inject, run after super.onCreate,
 * binds the SavedStateHandleHolder that onDestroy clears. ViewModels come from Hilt's activity
 * factory layered over the default.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.databinding.ActivityLanguageSettingBinding;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class LanguageSettingHiltActivity extends BaseBindingActivity<ActivityLanguageSettingBinding> implements GeneratedComponentManager {

    private SavedStateHandleHolder componentHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Flipped to true before injecting, which keeps injectOnce from filling fields a second time.
     */
    private boolean injected = false;

    LanguageSettingHiltActivity() {
        // The listener must exist before ComponentActivity.onCreate dispatches context
        // availability, so injected fields are ready once super.onCreate returns.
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
        // Only a Hilt Application yields a holder; otherwise componentHolder remains null and
        // onDestroy skips clearing it.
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
        // The volatile read avoids locking after the first call, and the recheck inside the
        // synchronized block ensures concurrent callers create only one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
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

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            // Requires the activity component to implement LanguageSettingActivityInjector, or
            // this cast throws ClassCastException.
            LanguageSettingActivityInjector injector = (LanguageSettingActivityInjector) generatedComponent();
            injector.injectLanguageSettingActivity(
                    (LanguageSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

}
