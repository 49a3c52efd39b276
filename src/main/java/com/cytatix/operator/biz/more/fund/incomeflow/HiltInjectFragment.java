/*
 * Connects IncomeFlowFragment to Hilt. The first attach builds a context wrapper through
 * FragmentComponentManager. It then runs field injection once, casting the fragment's component to
 * FragmentInjector. getContext and the layout inflater both hand out wrapped contexts, so views
 * and lookups see the same Hilt-aware context. The component manager is created lazily under a
 * lock and is shared by generatedComponent and injection. Subclasses get their injected fields
 * only after onAttach, so they must not read them earlier.
 */
package com.cytatix.operator.biz.more.fund.incomeflow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentIncomeFlowBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that injects {@link IncomeFlowFragment} through its Hilt component.
 */
abstract class HiltInjectFragment extends BaseMvpBindingFragment<FragmentIncomeFlowBinding, IncomeFlowPresenter> implements GeneratedComponentManager {

    /**
     * {@link ContextWrapper} that will provide a {@link Context} via the {@link
     * FragmentComponentManager}.
     */
    private ContextWrapper contextWrapper;
    /**
     * When set, {@link #getContext()} returns the wrapper even if the base context is missing.
     */
    private boolean disableGetContext;

    /**
     * Builds the wrapper only once. The fix flag is read from the same base context at the same
     * moment, so the two stay consistent for the fragment's lifetime.
     */
    private void initHiltContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach the base context is null, so callers get null rather than a wrapper around
        // nothing. With the flag set, the wrapper is built and returned anyway.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initHiltContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply the view models it knows about and fall
        // back to the base factory for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context wrapper is set up first and injection second, so getContext already returns
        // the wrapped context when the injected members are assigned.
        initHiltContext();
        injectIfNeeded();
    }

    /**
     * Clones the inflater with the wrapped {@link Context} so that it matches {@link #getContext}.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The wrapper is built around the inflater itself, and cloneInContext returns a new
        // inflater while leaving the one from super untouched.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Volatile so that a manager published by one thread is fully visible to others in the
     * unlocked null check; componentLock guards creation.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Gets the component manager of this fragment, creating it lazily.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the first check skips the lock once a manager exists. The second
        // check stops two threads that both saw null from creating two managers.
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
     * Creates the component manager used by {@link #getComponentManager()}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Keeps injection to at most once, even though both onAttach overloads call injectIfNeeded.
     * The flag is set before inject runs, so an inject that throws is not retried.
     */
    private boolean injected = false;

    /**
     * Requires the component from generatedComponent to implement FragmentInjector and the
     * concrete fragment to be an IncomeFlowFragment; otherwise the casts throw ClassCastException.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject(
                    (IncomeFlowFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the fragment was already wrapped for one activity and is
        // now attached to another, because the wrapper and component from the first attach would
        // be reused.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initHiltContext();
        injectIfNeeded();
    }
}
