/*
 * Base activity for the receipt screen that builds the dependency component on demand and injects
 * the concrete activity once. The constructor registers a context-available listener, and that
 * listener calls inject. inject gets the component through getComponentManager and hands the
 * activity to ActivityInjector.injectActivity. The same component manager supplies the
 * SavedStateHandleHolder. onCreate fills the holder with view-model extras, and onDestroy clears
 * it.
 */
package com.cytatix.operator.biz.offline.order.orderReceipt;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityOfflineOrderReceiptBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class BaseOrderReceiptActivity extends BaseMvpBindingActivity<ActivityOfflineOrderReceiptBinding, OrderReceiptPresenter> implements GeneratedComponentManager {
    /**
     * volatile is needed for the double-checked locking in getComponentManager, so other threads
     * never see a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder holder;
    /**
     * Guards inject so that a repeated context-available callback does not inject the fields a
     * second time.
     */
    private boolean injected = false;

    BaseOrderReceiptActivity() {
        // The listener is registered in the constructor, so it is in place before the activity's
        // creation dispatches context availability.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void ensureComponentHolder() {
        // The holder is assigned only when the application is itself a GeneratedComponentManager.
        // Otherwise it stays null, which onDestroy checks.
        if (getApplication() instanceof GeneratedComponentManager) {
            holder = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only on an invalid holder, so a holder that is already populated
            // keeps its existing extras.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass factory, which serves as the fallback for
        // view models it does not create.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ensureComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // holder stays null when the application is not a GeneratedComponentManager.
        if (holder != null) {
            holder.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The generated component must implement ActivityInjector; otherwise this cast throws
            // ClassCastException.
            ActivityInjector injectedActivity = ((ActivityInjector) generatedComponent());
            // unsafeCast lets this abstract base pass itself as the concrete
            // OfflineOrderReceiptActivity that the injector expects.
            injectedActivity.injectActivity((OfflineOrderReceiptActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
