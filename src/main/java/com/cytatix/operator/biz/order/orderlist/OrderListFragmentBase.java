/*
 * Supplies the order list fragment's Hilt injection plumbing. On attach it wraps the host context
 * in a component-aware ContextWrapper, builds a FragmentComponentManager lazily, and then injects
 * the fragment once through OrderListInjector. getContext, the layout inflater and the default
 * view-model factory all go through Hilt wrappers, so views and view models resolve the same
 * component. Both onAttach overloads call ensureComponentContext before injectFragment, because
 * injection reads the component that the wrapper and manager provide.
 */
package com.cytatix.operator.biz.order.orderlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentOrderlistBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class OrderListFragmentBase extends BaseMvpBindingFragment<FragmentOrderlistBinding, OrderListPresenter> implements GeneratedComponentManager {
    private final Object componentLock = new Object();

    /**
     * This field is volatile and is paired with componentLock in componentManager(), so callers on
     * different threads still create only one manager.
     */
    private volatile FragmentComponentManager componentManager;

    private boolean injected = false;

    private ContextWrapper componentContext;

    /**
     * This holds the FragmentGetContextFix flag captured when the wrapper is built. getContext
     * uses it to decide what to return once the host context is gone.
     */
    private boolean contextInjected;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null, and null is returned unless the captured flag
        // is set. With the flag set, the wrapper built on attach is still returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a component wrapper so that views inflated by this fragment
        // can reach the Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * This uses double-checked locking: the unlocked read skips the lock once the manager exists,
     * and the locked read stops two threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    protected void injectFragment() {
        // The flag makes injection run only once, even when both onAttach overloads fire for the
        // same attach.
        if (!injected) {
            injected = true;
            ((OrderListInjector) generatedComponent()).inject(((OrderListFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The state check fails if a wrapper already exists for a different activity than the one
        // now attaching. That is the case of a fragment re-attached after being retained.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }
}
