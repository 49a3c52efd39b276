/*
 * Connects CurrencySettingActivity to Dagger Hilt. The constructor registers a listener that calls
 * injectOnce when a context becomes available. injectOnce asks the lazily built
 * ActivityComponentManager for the activity component and passes the concrete activity to
 * CurrencySettingActivityInjector. After super.onCreate, inject links the component's
 * SavedStateHandleHolder, and onDestroy clears it. View models are created through Hilt's activity
 * factory, wrapped around the default one.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.databinding.ActivityCurrencySettingBinding;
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

abstract class CurrencySettingHiltActivity extends BaseBindingActivity<ActivityCurrencySettingBinding> implements GeneratedComponentManager {

    private SavedStateHandleHolder componentHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set before the injector runs, so the listener can fill the fields only once per instance.
     */
    private boolean injected = false;

    CurrencySettingHiltActivity() {
        // ComponentActivity dispatches context availability inside its onCreate, so registering
        // here means the fields are filled by the time super.onCreate returns.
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
        // When the Application is not a Hilt component manager, componentHolder stays null, which
        // is why onDestroy checks for null.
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
        // The volatile field lets later calls skip the lock; the second check inside the lock
        // stops two threads from each creating a manager.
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
            // The cast holds only if the activity component implements
            // CurrencySettingActivityInjector.
            CurrencySettingActivityInjector injector = (CurrencySettingActivityInjector) generatedComponent();
            injector.injectCurrencySettingActivity(
                    (CurrencySettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

}
