/*
 * Hilt base class for the specs fragment, built on BaseBindingFragment with only a view-binding
 * type. On attach it runs the superclass, creates the context wrapper once, and calls
 * injectIfNecessary. That method gets the component from the lazily built FragmentComponentManager
 * and injects through OutBoundSpecsFragmentInjector, at most once per instance. getContext returns
 * the wrapper, the inflater is cloned onto a wrapper, and the default view-model factory is
 * Hilt's, so everything the fragment inflates or creates sees its component.
 */
package com.cytatix.operator.biz.outBoundDelivery.create.specs;

import com.cytatix.operator.biz.outBoundDelivery.create.specs.OutBoundSpecsFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_OutBoundSpecsFragment<R extends ViewBinding> extends BaseBindingFragment<R> implements GeneratedComponentManager {
    /**
     * Created at the first attach and kept; later attaches reuse it instead of wrapping the new
     * context.
     */
    private ContextWrapper componentContext;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Read through FragmentGetContextFix when the wrapper is created; when true, getContext
     * returns the wrapper even with no base context.
     */
    private boolean contextInjected;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Returns null while detached unless the wrapped context may be handed out anyway.
    @Override
    public Context getContext() {
        // A true flag implies the wrapper already exists, so passing this check without a base
        // context never builds a new one.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default, which remains the fallback for
        // view models Hilt does not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // If both overloads run for one attach, the null check and the injected flag make the
        // second pass a no-op.
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Lazily created with double-checked locking.
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Created under componentLock after a second null check, so racing threads
                    // share one manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // The flag is set before the component call, so a failure mid-injection is not retried
            // on a later attach.
            injected = true;
            ((OutBoundSpecsFragmentInjector) generatedComponent()).injectOutBoundSpecsFragment(((OutBoundSpecsFragment)UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A wrapper kept from an earlier attach must resolve to the same activity, else checkState
        // throws and the steps below are skipped.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNecessary();
    }
}
