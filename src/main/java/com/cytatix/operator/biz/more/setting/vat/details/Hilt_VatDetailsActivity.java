/*
 * Abstract Hilt base for VatDetailsActivity over BaseMvpBindingActivity, with the binding type R
 * and the LifecycleListener type T left to the subclass. Registering the context listener in the
 * constructor means inject() runs once the context is available. inject() resolves the component
 * through the lazily created ActivityComponentManager and calls VatDetailsInjector.injectActivity
 * on the activity. onCreate keeps the manager's SavedStateHandleHolder and onDestroy clears it.
 * The default ViewModel factory is Hilt's activity factory, wrapped around the superclass one.
 */
package com.cytatix.operator.biz.more.setting.vat.details;

import com.cytatix.operator.biz.more.setting.vat.details.VatDetailsActivity;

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

public abstract class Hilt_VatDetailsActivity<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingActivity<R, T> implements GeneratedComponentManager {

    /**
     * Created at most once, under componentLock; volatile makes the finished manager visible to
     * every thread that reads the field.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private SavedStateHandleHolder retainedManager;
    /**
     * Set on the first inject() call, so repeated context callbacks do not inject the fields
     * twice.
     */
    private boolean injected = false;

    Hilt_VatDetailsActivity() {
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
        // Skipped entirely unless the Application implements GeneratedComponentManager, in which
        // case retainedManager remains null.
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
        // First check without the lock for speed, then check again inside it, so concurrent first
        // calls still produce a single manager.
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
        // super.onDestroy runs first; the holder is cleared afterwards, and only if onCreate
        // assigned it.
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
            VatDetailsInjector injectable = (VatDetailsInjector) generatedComponent();
            VatDetailsActivity activity = (VatDetailsActivity) UnsafeCasts.unsafeCast(this);
            injectable.injectActivity(activity);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
