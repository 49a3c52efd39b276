/*
 * Base fragment that hands its MainDrawerFragment subclass to Hilt for field injection. On attach
 * it wraps the host context with FragmentComponentManager.createContextWrapper, returns that
 * wrapper from getContext and uses a wrapper for a cloned LayoutInflater, and injects once through
 * the MainDrawerInjector from a lazily created component manager. ViewModels come from Hilt's
 * fragment factory layered over the default one. The wrapper and injected flag last for the
 * fragment's life, and a reattach to a different activity is rejected.
 */
package com.cytatix.operator.biz;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingFragment;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base Fragment class with default implementations.
 */
abstract class BaseHiltFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {

    /**
     * Created on first attach and kept afterwards; getContext returns it instead of the raw host
     * context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set from the get-context flag when the wrapper is made; when true, getContext keeps
     * returning the wrapper even after the host context becomes null.
     */
    private boolean contextAvailable;

    private volatile FragmentComponentManager fragmentComponentManager;

    private final Object fragmentComponentLock = new Object();

    private boolean injected = false;

    /**
     * Only the first call builds anything; it runs after super.onAttach, or from getContext when a
     * host context exists, so the wrapper is built from a live context.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach when the flag is off, there is nothing to wrap, so null
        // is returned as a plain Fragment would.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The androidx Fragment's onAttach(Context) also calls the deprecated onAttach(Activity)
        // when an activity hosts it, so both overrides can run in one attach; the wrapper check
        // and the injected flag make the second pass do nothing.
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context that wraps the inflater, so they can
        // reach the fragment's component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        layoutInflater,
                        this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the FragmentComponentManager, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field makes a published manager visible to other
        // threads, and the lock ensures one manager is created.
        if (fragmentComponentManager == null) {
            synchronized (fragmentComponentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = createComponentManager();
                }
            }
        }
        return fragmentComponentManager;
    }

    /**
     * Creates the FragmentComponentManager used to inject this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before inject runs, so reentrant calls skip injection.
            injected = true;
            ((MainDrawerInjector) generatedComponent()).inject((MainDrawerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A wrapper from an earlier attach must belong to the same activity.
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException when an earlier wrapper belongs to another activity, so a
        // fragment reused across activities fails at once instead of keeping a component tied to
        // the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();
        injectOnce();
    }
}
