/*
 * Sets up dependency injection for the multiple product share screen on top of
 * BaseMvpBindingActivity. Injection happens once, from a context-available listener added in the
 * constructor. It goes through a component owned by a lazily created, cached
 * ActivityComponentManager. After super.onCreate, the saved-state holder is taken from that
 * manager when the application provides a component, and onDestroy clears it. View models are
 * created through the same component's factory.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.share;

import com.cytatix.operator.databinding.ActivityProductMultipleShareBinding;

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

/**
 * Hilt-enabled base for the multiple product share screen.
 */
abstract class ProductShareHiltActivity
        extends BaseMvpBindingActivity<ActivityProductMultipleShareBinding, ProductSharePresenter>
        implements GeneratedComponentManager {

    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Created at most once under componentLock; volatile lets the unlocked first check in
     * getComponentManager see a finished object.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Once true, later injectActivity calls do nothing.
     */
    private boolean injected = false;

    ProductShareHiltActivity() {
        registerContextListener();
    }

    /**
     * Injects the activity once a context is available.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    protected void injectActivity() {
        if (!injected) {
            // The flag is set before injecting; the cast requires this object to be a
            // ProductMultipleShareActivity and the component to implement ProductShareInjector.
            injected = true;
            ((ProductShareInjector) generatedComponent()).injectActivity((ProductMultipleShareActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default view-model creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so that view models can be supplied from the activity's
        // component.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager, since injectIfNeeded then
        // sets nothing.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
