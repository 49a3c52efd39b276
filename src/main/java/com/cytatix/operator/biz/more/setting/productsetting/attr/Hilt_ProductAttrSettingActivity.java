/*
 * Base activity that injects dependencies into the product attribute settings screen and supplies
 * it with Hilt-aware ViewModels. The constructor registers a listener that fires once the activity
 * has a context, and that listener injects the fields a single time through the generated
 * component. After super.onCreate, the activity fetches a saved-state holder from the component
 * manager, but only when the application is itself a component manager, and onDestroy clears that
 * holder. Injection, generatedComponent and onCreate all share one component manager, which is
 * built lazily.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr;

import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ProductAttrSettingActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    private SavedStateHandleHolder activityManager;
    /**
     * Set before the inject call, so a second context-available event cannot inject the fields
     * twice.
     */
    private boolean injected;
    private final Object componentLock;
    /**
     * Volatile, so a thread that reads a non-null value outside the lock also sees the fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManagerCache;

    Hilt_ProductAttrSettingActivity() {

        this.injected = false;
        this.componentLock = new Object();
        // Registered in the constructor so the listener exists before onCreate, where the context
        // becomes available and injection runs.
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ProductAttrSettingActivity.this.injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        // If the application is not a component manager, activityManager stays null and onDestroy
        // skips clearing it.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.activityManager = this.componentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, so it is seeded with the activity's
            // default extras.
            if (this.activityManager.isInvalid()) {
                this.activityManager.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt ViewModels are resolved and other ViewModels
        // fall back to the default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager, guarded by a double-checked lock.
    public final ActivityComponentManager componentManager() {
        // The outer check skips locking once the manager exists, and the inner check stops two
        // threads from each creating one.
        if (this.componentManagerCache == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = this.createComponentManager();
                }
            }
        }

        return this.componentManagerCache;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, which has already injected the fields and built the
        // component.
        this.injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.activityManager != null) {
            this.activityManager.clear();
        }

    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ((ProductAttrSettingInjector)this.generatedComponent()).injectActivity(
                (ProductAttrSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

}
