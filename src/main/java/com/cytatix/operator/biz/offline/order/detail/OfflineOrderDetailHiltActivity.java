/*
 * Base activity that connects OfflineOrderDetailActivity to Hilt. The constructor registers a
 * context listener, so inject runs when the context becomes available. inject fetches the
 * generated component from the lazily created ActivityComponentManager, casts it to
 * OfflineOrderDetailActivityInjector and fills the activity's fields. onCreate then gets the
 * SavedStateHandleHolder, and onDestroy clears it. getDefaultViewModelProviderFactory wraps the
 * default factory so that view models are built through Hilt.
 */
package com.cytatix.operator.biz.offline.order.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityOfflineOrderDetailBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class OfflineOrderDetailHiltActivity extends BaseMvpBindingActivity<ActivityOfflineOrderDetailBinding, OfflineOrderDetailPresenter> implements
        GeneratedComponentManager {
    /**
     * This field holds the SavedStateHandleHolder set in injectIfNeeded. It stays null if that
     * setup is skipped.
     */
    private SavedStateHandleHolder componentManager;
    /**
     * The field is volatile so that the double-checked creation in getComponentManager publishes a
     * fully built manager to other threads.
     */
    private volatile ActivityComponentManager generatedComponentManager;
    private final Object componentLock = new Object();
    /**
     * This flag makes inject fill the fields at most once, even if the context listener fires
     * again.
     */
    private boolean injected = false;

    OfflineOrderDetailHiltActivity() {
        super();
        // The listener is registered in the constructor, before any lifecycle callback, so
        // injection can run as soon as a context exists.
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        // Skipped when the Application is not a GeneratedComponentManager, which leaves
        // componentManager null.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder gets the activity's default view-model creation extras before it
            // is used.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the unsynchronized read avoids taking the lock once the manager
     * exists. The second check inside the lock stops two threads from each creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = createComponentManager();
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This guards the case where injectIfNeeded never assigned the holder.
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    /**
     * Subclasses can override this to supply another manager. getComponentManager calls it at most
     * once, under componentLock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            OfflineOrderDetailActivityInjector injector = ((OfflineOrderDetailActivityInjector) generatedComponent());
            // The cast holds only when this instance is an OfflineOrderDetailActivity.
            OfflineOrderDetailActivity activity = ((OfflineOrderDetailActivity) UnsafeCasts.unsafeCast(this));
            injector.injectActivity(activity);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the component manager through getComponentManager.
        return getComponentManager().generatedComponent();
    }
}
