/*
 * Base fragment for the order-placing fragment that injects its fields and routes its context
 * through an injection-aware wrapper. Both onAttach overloads build the wrapper once through
 * injectIfNeeded and then call inject, which a flag limits to its first call into
 * PlacingFragmentInjector. getContext and the layout inflater hand out the wrapper, so lookups and
 * inflated views resolve against this fragment. The component manager is created lazily under a
 * lock and reused for the fragment's life.
 */
package com.cytatix.operator.biz.transfer.product;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.ScanBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class that injects {@link TransferOrderPlacingFragment}.
 */
abstract class HiltFragment<B extends ViewBinding> extends ScanBindingFragment<B> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Built on the first attach from the host's context and kept afterwards. onAttach(Activity)
     * rejects a later attach to a different activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Taken from the FragmentGetContextFix flag when the wrapper is built. When it is true,
     * getContext keeps returning the wrapper even after the base context becomes null.
     */
    private boolean hiltAttached;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built first and injection follows, so fields are set once the fragment
        // already holds its wrapped context.
        injectIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a fragment that already has a wrapper is attached to a
        // different activity than the one the wrapper was built for.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        injectIfNeeded();
        inject();
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null. With hiltAttached false this returns
        // null as a plain fragment would; with it true it still returns the stored wrapper.
        return super.getContext() == null && !hiltAttached ? null : getContextImpl();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper context, so views inflated by this fragment see the
        // fragment-level wrapper rather than the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private Context getContextImpl() {
        injectIfNeeded();
        return contextWrapper;
    }

    private void injectIfNeeded() {
        if (contextWrapper == null) {
            // Uses super.getContext() rather than the override, so the host's real context is
            // wrapped and not the wrapper itself.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltAttached = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked creation: volatile plus the second check under componentLock stops
        // concurrent callers from each creating a manager.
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
     * Creates the Fragment component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the Fragment if it has not yet been injected.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            // The component must implement PlacingFragmentInjector, or this cast throws
            // ClassCastException.
            PlacingFragmentInjector injector = ((PlacingFragmentInjector) generatedComponent());
            injector.injectPlacingFragment((TransferOrderPlacingFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
