/*
 * Gives HttpLogActivity its Dagger Hilt setup. A context-available listener added in the
 * constructor triggers injectOnce. injectOnce obtains the activity component from a lazily created
 * ActivityComponentManager and injects the concrete HttpLogActivity through
 * HttpLogActivityInjector. Once super.onCreate has run, inject attaches the
 * SavedStateHandleHolder, which onDestroy later clears. getDefaultViewModelProviderFactory wraps
 * the default factory with Hilt's.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import com.cytatix.operator.databinding.ActivityHttpLogBinding;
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

abstract class HttpLogHiltActivity extends BaseBindingActivity<ActivityHttpLogBinding> implements GeneratedComponentManager {

    private SavedStateHandleHolder componentHolder;
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectOnce so the injector is called at most once for this instance.
     */
    private boolean injected = false;

    HttpLogHiltActivity() {
        // Registered in the constructor because ComponentActivity fires context availability
        // during its own onCreate; injection therefore completes before super.onCreate returns.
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
        // Without a Hilt Application nothing is attached, leaving componentHolder null; onDestroy
        // relies on that null check.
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
        // Double-checked locking on a volatile field: a lock-free read once the manager exists,
        // and a recheck under componentLock so only one manager is built.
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
            // Works only when the component returned by generatedComponent implements
            // HttpLogActivityInjector.
            HttpLogActivityInjector injector = (HttpLogActivityInjector) generatedComponent();
            injector.injectHttpLogActivity(
                    (HttpLogActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

}
