/*
 * Hilt plumbing for EditCustomerActivity on top of the MVP binding base. One
 * ActivityComponentManager is built lazily under a lock, and the fields are injected through
 * EditCustomerActivityInjector when the context first becomes available. onCreate and onDestroy
 * attach and clear the SavedStateHandleHolder, and generatedComponent and getComponentManager hand
 * out the one component.
 */
package com.cytatix.operator.biz.customer.edit;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityEditCustomerBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;

// 持有Hilt依赖注入的组件
abstract class EditCustomerActivityBase extends BaseMvpBindingActivity<ActivityEditCustomerBinding, CustomerEditPresenter> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    // hilt生命周期管理
    private SavedStateHandleHolder hiltManager;

    // hilt依赖注入的组件
    private volatile ActivityComponentManager componentHolder;

    // 组件锁
    private final Object componentLock = new Object();

    // 注入标志
    private boolean injected = false;

    EditCustomerActivityBase() {
        // The constructor registers the context listener so it is in place before any context
        // callback fires.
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

    /**
     * Skipped when the Application does not implement dagger.hilt.internal.GeneratedComponentManager<Object>; hiltManager then stays null, which
     * is why onDestroy checks it.
     */
    private void injectIfNeeded() {
        Application application = getApplication();
        if (application instanceof dagger.hilt.internal.GeneratedComponentManager) {
            hiltManager = getComponentManager().getSavedStateHandleHolder();
            // Extras come from the default ViewModel creation extras and are set only when the
            // holder is invalid.
            if (hiltManager.isInvalid()) {
                hiltManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory, passing it along as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * 防止多线程创建多个实例
     */
    public final ActivityComponentManager getComponentManager() {
        // 第一次判空
        if (componentHolder == null) {
            // 对象锁
            // 串行执行
            synchronized (componentLock) {
                // 第二次判空
                if (componentHolder == null) {
                    // Volatile publication lets the unlocked check return a fully built manager,
                    // and the locked recheck stops two racing threads from each creating one.
                    componentHolder = createComponentManager();
                }
            }
        }
        return componentHolder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (hiltManager != null) {
            // Cleared after super.onDestroy so the holder is released when the activity is
            // destroyed.
            hiltManager.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        // Only called from getComponentManager while it holds the lock and the field is null.
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // 注入
        if (!injected) {
            // The flag is set first so a later context callback skips injection.
            injected = true;
            // The generated component must implement EditCustomerActivityInjector, or this cast
            // throws ClassCastException.
            EditCustomerActivityInjector injector = (EditCustomerActivityInjector) generatedComponent();
            // unsafeCast hands this to injectEditCustomer, typed for EditCustomerActivity, so the
            // instance must be that subclass.
            injector.injectEditCustomer(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
