package com.cytatix.operator.biz.transfer.product;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.ScanBindingMvpActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.g;

import w7.d_2;

/**
 * Hilt base class that injects {@link TransferProductDetailActivity}.
 */
abstract class HiltActivity extends ScanBindingMvpActivity implements
        w7.b_2  {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private g contextWrapper;
    private boolean injected = false;

    /**
     * The listener is registered in the constructor, so injection runs as soon as a context first
     * becomes available during creation.
     */
    HiltActivity() {
        super();
        addContextListener();
    }

    /**
     * Runs only when the application implements w7.b_2. Otherwise contextWrapper stays null and
     * onDestroy skips it.
     */
    private void injectOnCreate() {
        if (getApplication() instanceof w7.b_2) {
            contextWrapper = getComponentManager().b();
            if (contextWrapper.b()) {
                contextWrapper.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void addContextListener() {
        // Injects as soon as a context is available.
        OnContextAvailableListener contextListener = new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        };

        addOnContextAvailableListener(contextListener);

    }

    /**
     * The injected flag makes this idempotent, so a second call does nothing.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ProductDetailActivityInjector injector = ((ProductDetailActivityInjector) t0());
            injector.injectProductDetail((TransferProductDetailActivity) d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when injectOnCreate skipped its body.
        if (contextWrapper != null) {
            contextWrapper.a();
        }
    }

    @Override
    public final Object t0() {
        return getComponentManager().t0();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on a volatile field, so only one manager is ever created.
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
     * Creates the Activity component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

}
