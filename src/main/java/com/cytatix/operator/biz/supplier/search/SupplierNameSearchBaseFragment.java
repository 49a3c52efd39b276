/*
 * Hilt-style wiring for the supplier search fragment. It wraps the fragment's context in a
 * component-aware ContextWrapper, lazily builds a single FragmentComponentManager, and on attach
 * injects the fragment's @Inject fields through SupplierNameSearchFragmentComponent. Both onAttach
 * overloads call ensureContextWrapper and then injectOnce, so injection runs whichever of them the
 * platform calls. getContext, the layout inflater and the default view-model factory are replaced
 * with versions that can reach the fragment's component.
 */
package com.cytatix.operator.biz.supplier.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentSupplierNameSearchBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class SupplierNameSearchBaseFragment extends BaseMvpBindingFragment<FragmentSupplierNameSearchBinding, SupplierNameSearchPresenter> implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;

    /**
     * Holds the FragmentGetContextFix setting; when false, getContext returns null once the
     * fragment has no context instead of the wrapper kept from an earlier attach.
     */
    private boolean contextReady;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean isInjected = false;

    /**
     * The wrapper is built once, on the first call that finds it null, and kept afterwards.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When detached with the fix not disabled, this returns null to match the platform
        // fragment's behaviour.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this cloned inflater get a context that can reach the fragment's
        // component.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field lets threads skip the lock once the manager is
     * published, and the second check inside the lock keeps it from being created more than once.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        // Both onAttach overloads reach here, so the flag keeps injection to one run per fragment
        // instance.
        if (!isInjected) {
            isInjected = true;
            ((SupplierNameSearchFragmentComponent) generatedComponent()).injectFragment((SupplierNameSearchFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // If an earlier attach already made a wrapper, it must point to this same activity;
        // attaching to another activity fails here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

}
