/*
 * Gives MainCustomersFragment its Hilt injection by acting as a holder for a generated component.
 * On attach it wraps the host context in a Hilt context wrapper. It then injects once through the
 * component, cast to CustomerFragmentEntryPoint. The component comes from a
 * FragmentComponentManager that is created lazily under a lock. getContext, the layout inflater
 * and the default view-model factory all route through Hilt, so they are tied to this fragment's
 * component. Attaching again to the same activity does nothing, but attaching to a different
 * activity fails the precondition check.
 */
package com.cytatix.operator.biz.customer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingFragment;
import com.cytatix.operator.databinding.FragmentMainCustomersBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt injection base for {@link MainCustomersFragment}.
 */
abstract class HiltCustomerFragment extends BaseBindingFragment<FragmentMainCustomersBinding> implements
        dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    // Used to re-bind fragment context when it's being used
    private ContextWrapper contextWrapper;
    /**
     * Set together with the wrapper in initContext; when true, getContext keeps returning the
     * wrapper even after super.getContext() becomes null.
     */
    private boolean contextInitialized;

    /**
     * Set before injecting and never cleared, so injection happens at most once per instance.
     */
    private boolean injected = false;

    HiltCustomerFragment() {
        super();
    }

    @Override
    public Context getContext() {
        // Null only before the first attach, or after detach when the fix flag left
        // contextInitialized false.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so view models are built against this
        // fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Both onAttach overloads call initContext and injectFragment; the cached wrapper and the
        // injected flag make the second call a no-op.
        injectFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The fragment must not be retained across different activities.
        ContextWrapper wrapper = contextWrapper;
        // A non-null wrapper means an earlier attach; its activity must be the same instance,
        // otherwise checkState throws with the message below.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that wraps the inflater's context together
        // with this fragment; cloneInContext leaves the base inflater unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Goes through getComponentManager, so the component is built on first use rather than in
        // the constructor.
        return getComponentManager().generatedComponent();
    }

    /**
     * Lazily creates the component manager, guarded by double-checked locking.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again inside the lock because another thread may have created the
                // manager between the first check and taking the lock.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        // Called at most once per instance, from inside the lock in getComponentManager.
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the fragment once.
     */
    protected void injectFragment() {
        if (!injected) {
            // The flag is set before the call, so a repeated attach cannot inject a second time
            // even if this injection throws.
            injected = true;
            ((CustomerFragmentEntryPoint) generatedComponent())
                    .injectFragment((MainCustomersFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The wrapper is created only once, so this flag is also computed once, from the first
            // attached context.
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
