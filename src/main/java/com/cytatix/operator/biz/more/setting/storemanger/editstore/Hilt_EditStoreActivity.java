/*
 * Abstract Hilt base for EditStoreActivity, built on BaseMvpBindingActivity with
 * ActivityEditStoreBinding and EditStorePresenter. The constructor registers a context-available
 * listener, so inject() runs as soon as the activity has a context. inject() takes the component
 * from the lazily built ActivityComponentManager and hands the activity to
 * EditStoreInjector.injectMembers. onCreate then reads the SavedStateHandleHolder from the same
 * manager, and onDestroy clears it. ViewModel creation goes through Hilt's activity factory, which
 * wraps the superclass default.
 */
package com.cytatix.operator.biz.more.setting.storemanger.editstore;

import com.cytatix.operator.databinding.ActivityEditStoreBinding;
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

abstract class Hilt_EditStoreActivity extends BaseMvpBindingActivity<ActivityEditStoreBinding, EditStorePresenter> implements GeneratedComponentManager {

    /**
     * Null until the first getComponentManager() call, then kept for the activity's lifetime. It
     * is volatile so a thread that reads it as non-null also sees the finished manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private SavedStateHandleHolder retainedManager;
    /**
     * Guards inject() so the fields are filled only once, however many times the context listener
     * fires.
     */
    private boolean injected = false;

    Hilt_EditStoreActivity() {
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
        // A holder is fetched only when the Application itself implements
        // GeneratedComponentManager. Otherwise retainedManager stays null and onDestroy has
        // nothing to clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedManager = getComponentManager().getSavedStateHandleHolder();
            if (retainedManager.isInvalid()) {
                retainedManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check keeps later calls lock-free, and the inner check
        // stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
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

    /**
     * This should be overridden if a different {@link ActivityComponentManager} needs to be created.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            EditStoreInjector injectable = (EditStoreInjector) generatedComponent();
            EditStoreActivity activity = (EditStoreActivity) UnsafeCasts.unsafeCast(this);
            injectable.injectMembers(activity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
