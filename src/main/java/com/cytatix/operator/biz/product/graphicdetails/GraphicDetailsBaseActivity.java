/*
 * Handles dependency injection and view-model setup for a view-binding activity. It creates one
 * ActivityComponentManager lazily and reuses it. The component that manager yields injects the
 * activity as an AddGraphicDetailsActivity. Injection runs from a context-available listener
 * registered in the constructor, so members are filled during super.onCreate. onCreate then
 * attaches a SavedStateHandleHolder, and onDestroy clears it. The default view-model factory is
 * wrapped so that view models also come from the component.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class GraphicDetailsBaseActivity<B extends ViewBinding> extends BaseBindingActivity<B> implements GeneratedComponentManager {
    /**
     * Volatile, paired with the double-checked lock in getComponentManager, so another thread
     * never sees a partly built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder viewModelHelper;
    /**
     * Makes inject run its body at most once, even if the context-available callback fires again.
     */
    private boolean injected = false;

    GraphicDetailsBaseActivity() {
        super();
        registerInjectionListener();
    }


    /**
     * Registered in the constructor so the listener is in place before onCreate dispatches context
     * availability.
     */
    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        // The holder is set up only when the application itself provides components. Otherwise
        // viewModelHelper stays null, and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder gets the activity's default creation extras, so saved-state
            // handles can be built for its view models.
            if (holder.isInvalid()) {
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
            viewModelHelper = holder;
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // The first check avoids locking on every call. The second check, inside the lock, stops
        // two threads that both saw null from each creating a manager.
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
     * Protected so a subclass can supply a different manager. Because it only runs inside the lock
     * while the field is null, it runs once per activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application does not provide components, because injectIfNeeded never
        // assigned it.
        if (viewModelHelper != null) {
            viewModelHelper.clear();
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((AddGraphicDetailsComponent) generatedComponent())
                    .inject((AddGraphicDetailsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
