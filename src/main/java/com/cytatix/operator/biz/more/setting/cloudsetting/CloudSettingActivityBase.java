package com.cytatix.operator.biz.more.setting.cloudsetting;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.a_2;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.g;

import hilt.ContextUnwrapper;
import hilt.GeneratedComponentHolder;

/**
 * Injection base for CloudSettingActivity. Fields are injected from the context-available
 * callback, so they are set by the time super.onCreate returns.
 */
abstract class CloudSettingActivityBase extends BaseBindingActivity implements GeneratedComponentHolder {
    private final Object componentLock = new Object(); // 生成线程安全的ActivityComponentManager
    private volatile ActivityComponentManager componentManager;
    private g componentHolder;
    private boolean injected = false; // 是否已注入

    CloudSettingActivityBase() {
        // The listener is added in the constructor so it is in place before onCreate dispatches
        // context-available callbacks.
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
        if (getApplication() instanceof GeneratedComponentHolder) {
            componentHolder = getComponentManager().b();
            if (componentHolder.b()) {
                componentHolder.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking ensures a single manager instance. The volatile field makes the
     * finished instance visible across threads.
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point injection has already happened.
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // componentHolder is null when the application is not a GeneratedComponentHolder, because
        // injectIfNeeded then skips it.
        if (componentHolder != null) {
            componentHolder.a();
        }
    }

    protected void injectActivity() {
        // The flag keeps injection to a single run even if the context-available callback fires
        // again.
        if (!injected) {
            injected = true;
            CloudSettingActivityComponent c = (CloudSettingActivityComponent) generatedComponent();
            CloudSettingActivity activity = ContextUnwrapper.unwrap(this);
            c.injectCloudSettingActivity(activity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().t0();
    }
}
