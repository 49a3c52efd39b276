/*
 * Base activity that injects dependencies into the unit rule screen and gives it a Hilt-aware
 * ViewModel factory. A context-available listener, registered in the constructor, injects the
 * fields once through the component that the lazily built component manager provides. onCreate
 * then takes that manager's saved-state holder when the application is a component manager, and
 * seeds it with the default creation extras if it is invalid. onDestroy clears the holder only if
 * it was obtained.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule;

import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity;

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

public abstract class Hilt_UnitRuleActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {
    private SavedStateHandleHolder activityManager;
    /**
     * The flag is flipped before the inject call, so any later context callback is ignored.
     */
    private boolean injected;
    private final Object componentLock;
    /**
     * Volatile makes the unlocked null check in componentManager see a fully built instance.
     */
    private volatile ActivityComponentManager componentManagerCache;

    Hilt_UnitRuleActivity() {

        this.injected = false;
        this.componentLock = new Object();
        // The listener must be in place before onCreate, because injection happens when the
        // context first becomes available.
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_UnitRuleActivity.this.injectActivity();
            }
        });
    }

    private void injectIfNeeded() {
        // Skipped when the application is not a component manager, which leaves activityManager
        // null for onDestroy.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.activityManager = this.componentManager().getSavedStateHandleHolder();
            // Gives an invalid holder the activity's default ViewModel creation extras.
            if (this.activityManager.isInvalid()) {
                this.activityManager.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt ViewModels come from this factory, and all others fall back to the superclass
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager, guarded by a double-checked lock.
    public final ActivityComponentManager componentManager() {
        // Checked twice, once without and once inside the lock, so that concurrent first calls
        // still create exactly one manager.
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
        // Called after super.onCreate, by which point injection has already happened.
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
            ((UnitRuleActivityInjector) this.generatedComponent()).injectActivity(
                    (UnitRuleActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
