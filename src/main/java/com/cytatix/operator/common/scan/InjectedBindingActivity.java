/*
 * Injects an activity through Hilt's generated activity component. The constructor registers a
 * context-available listener, so injection runs before onCreate's body. The component manager is
 * created lazily under a lock and shared by injection and generatedComponent(). In onCreate, when
 * the application is itself a GeneratedComponentManager, the saved-state holder is fetched and
 * given default view-model creation extras; it is cleared again in onDestroy. The concrete
 * subclass must be an OfflineQRCodeActivity.
 */
package com.cytatix.operator.common.scan;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base activity that injects {@link OfflineQRCodeActivity} through Hilt once a context is available.
 */
abstract class InjectedBindingActivity<R extends ViewBinding> extends BaseBindingActivity<R>
        implements GeneratedComponentManager {

    /**
     * Created on first use by getComponentManager. It is volatile so the double-checked lock
     * publishes a fully built instance to any thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the injector is called, so repeated context-available callbacks inject at most
     * once.
     */
    private boolean injected = false;

    /**
     * Assigned only in onCreate when the application is a GeneratedComponentManager; otherwise it
     * stays null, which is why onDestroy checks it.
     */
    private SavedStateHandleHolder lifecycleManager;

    InjectedBindingActivity() {
        super();
        // ComponentActivity dispatches context-available listeners at the start of its onCreate,
        // so fields are injected before subclass setup runs.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        Application application = getApplication();
        if (application instanceof GeneratedComponentManager) {
            lifecycleManager = getComponentManager().getSavedStateHandleHolder();
            // The holder is seeded only while it is invalid, so the extras are set once per holder
            // rather than on every onCreate.
            if (lifecycleManager.isInvalid()) {
                lifecycleManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default ViewModel factory
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The unlocked check skips locking once the manager exists; the second check under the
        // lock stops two threads from each creating one.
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
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleManager != null) {
            lifecycleManager.clear();
        }
    }


    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // The generated component must implement OfflineQRCodeInjector and this activity must
            // be an OfflineQRCodeActivity, or these casts throw ClassCastException.
            OfflineQRCodeInjector qrCodeInjector = ((OfflineQRCodeInjector) generatedComponent());
            qrCodeInjector.inject((OfflineQRCodeActivity) UnsafeCasts.unsafeCast(InjectedBindingActivity.this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
