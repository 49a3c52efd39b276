/*
 * Abstract Hilt base for VatSettingActivity, layered over BaseBindingActivity with the binding
 * type left open as R. The constructor registers a context-available listener that calls inject().
 * inject() casts the component from getComponentManager() to VatSettingInjector and passes it the
 * activity. The same lazily built manager supplies the SavedStateHandleHolder that onCreate stores
 * and onDestroy clears. ViewModel requests are routed through Hilt's activity factory, which wraps
 * the superclass default.
 */
package com.cytatix.operator.biz.more.setting.vat;

import com.cytatix.operator.biz.more.setting.vat.VatSettingActivity;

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

public abstract class Hilt_VatSettingActivity<R extends ViewBinding> extends BaseBindingActivity<R> implements GeneratedComponentManager {

    /**
     * Stays null until getComponentManager() first runs; the volatile write publishes the complete
     * object to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * A private lock object, so outside code that synchronizes on the activity cannot hold up
     * manager creation.
     */
    private final Object componentLock = new Object();

    private SavedStateHandleHolder retainedManager;
    private boolean injected = false;

    Hilt_VatSettingActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedManager = getComponentManager().getSavedStateHandleHolder();
            // A holder reported invalid has no ViewModel creation extras yet, so it is given this
            // activity's default extras before use.
            if (retainedManager.isInvalid()) {
                retainedManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt as the delegate instead of discarding it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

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
     * This should be overridden if a different {@link ActivityComponentManager} needs to be created.
     */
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

        if (retainedManager != null) {
            retainedManager.clear();
        }
    }

    protected void inject() {
        // Only the first call injects. For example, a second context-available dispatch sees
        // injected set to true and returns at once.
        if (!injected) {
            injected = true;
            VatSettingInjector injectable = (VatSettingInjector) generatedComponent();
            VatSettingActivity activity = (VatSettingActivity) UnsafeCasts.unsafeCast(this);
            injectable.injectActivity(activity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
