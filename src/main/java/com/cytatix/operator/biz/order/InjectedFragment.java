/*
 * Base for MainOrdersFragment that attaches it to a Hilt fragment component and injects its
 * members once. On attach, a context wrapper bound to this fragment is built lazily and inject()
 * runs. getContext and the layout inflater both hand out wrapped contexts, so lookups through them
 * resolve to this fragment's component. The component manager is created lazily under a lock and
 * shared by generatedComponent and inject. The wrapper is never rebuilt, so attaching to a
 * different activity fails the state check.
 */
package com.cytatix.operator.biz.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingFragment;
import com.cytatix.operator.databinding.FragmentMainOrdersBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectedFragment extends BaseBindingFragment<FragmentMainOrdersBinding> implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;
    private boolean contextInitialized;
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * Builds the wrapper only once, from the first attached context; contextInitialized records
     * the FragmentGetContextFix flag as read at that moment.
     */
    private void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public Context getContext() {
        // Before the first attach the flag is still false, so null is returned as the platform
        // would. After detach, the old wrapper is still returned only when the fix is disabled.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        } else {
            injectIfNeeded();
            return contextWrapper;
        }
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void onAttach(Context context) {
        // super.onAttach(Context) also calls the onAttach(Activity) overload when there is a host
        // activity, so the wrapper and injection may already be done here and the next two calls
        // become no-ops.
        super.onAttach(context);
        injectIfNeeded();
        inject();
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped around it, so view-level lookups
        // can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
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

    /**
     * The component must implement FragmentInjector, and the concrete subclass must be
     * MainOrdersFragment, or the casts throw when injection runs.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment(((MainOrdersFragment) UnsafeCasts.unsafeCast(this)));
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper kept from an earlier attach must point at this same activity because it is
        // never rebuilt; a retained fragment reattached elsewhere trips this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }
}
