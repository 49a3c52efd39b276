/*
 * Hilt plumbing for the share activity. The constructor registers a context-available listener,
 * and that listener performs member injection exactly once. onCreate links a
 * SavedStateHandleHolder from the activity component, and onDestroy clears it. The component
 * manager is created lazily under a lock and backs both generatedComponent and injection.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.shareNew;

import com.cytatix.operator.databinding.ActivityShareProductBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class ShareProductBaseActivity extends BaseMvpBindingActivity<ActivityShareProductBinding, ShareProductPresenter> implements GeneratedComponentManager {

    /**
     * Volatile so that the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object lock = new Object();
    /**
     * Guards inject() so repeated context-available events do not inject twice.
     */
    private boolean injected = false;
    private SavedStateHandleHolder componentManager;

    /**
     * Registering in the constructor makes injection run when the context becomes available,
     * before subclass code uses injected fields.
     */
    ShareProductBaseActivity() {
        setupContextListener();
    }


    private void setupContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }


    private void injectIfNeeded() {
        // Only an Application that implements GeneratedComponentManager supplies a component, so
        // other applications skip the holder setup.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, so it is given the activity's default
            // ViewModel creation extras.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory so ViewModels obtained here can
        // be injected.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking creates the component manager at most once, even if called from
        // several threads.
        if (activityComponentManager == null) {

            synchronized (lock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the holder is prepared once the activity is created.
        injectIfNeeded();
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
        // The holder is set only when the Application check passed in onCreate, hence the null
        // test.
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }


    protected void inject() {
        if (!injected) {
            injected = true;
            ShareProductActivityInjector injector =
                    (ShareProductActivityInjector) generatedComponent();
            // The cast to ShareProductActivity is the only subtype this injector accepts; any
            // other subclass would fail here.
            injector.injectShareProductActivity((ShareProductActivity) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
