/*
 * Gives order-placing fragments their dependency injection. On attach, ensureContext wraps the
 * host context once in a component-aware ContextWrapper, and injectFragment then fills fields a
 * single time from a lazily created fragment component. getContext returns that wrapper, and
 * onGetLayoutInflater clones the inflater into a wrapped context, so lookups and inflated views
 * resolve through the component. The view-model factory is wrapped the same way.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing;

import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.ScanBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class OrderPlacingHiltFragment<R extends ViewBinding> extends ScanBindingFragment<R>
        implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;
    /**
     * Set once, together with the wrapper, from the library flag check on the host context. When
     * true, getContext keeps returning the wrapper after the host context is gone.
     */
    private boolean contextReady;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach both conditions hold, so null is returned as a plain Fragment
        // would return it. After detach, null is returned only if contextReady is false.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fragment.onAttach(Context) also calls the deprecated onAttach(Activity) when the host is
        // an activity, so both overloads run these two steps. The null check in ensureContext and
        // the injected flag turn the second run into a no-op.
        ensureContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new wrapper around the inflater, separate from contextWrapper.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked creation over the volatile field gives at most one manager per fragment,
        // and takes no lock once it exists.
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
     * Override to create a different component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        // The flag keeps the two onAttach paths from injecting twice. The casts need this to be an
        // OrderPlacingFragment and the component an OrderPlacingFragmentInjector.
        if (!injected) {
            injected = true;
            ((OrderPlacingFragmentInjector) generatedComponent())
                    .injectOrderPlacingFragment((OrderPlacingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        // The state check passes on the first attach, when no wrapper exists yet, or when the
        // wrapper's activity is this same activity. Reattaching to a different activity fails it.
        super.onAttach(activity);
        // Check incorrect Hilt usage
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        injectFragment();
    }
}
