package com.cytatix.operator.biz.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.base.ScanMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentDeliveryListBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base class of {@link DeliveryListFragment} that connects the fragment to its Hilt component.
 */
abstract class DeliveryListFragmentBase<T extends LifecycleListener> extends ScanMvpBindingFragment<FragmentDeliveryListBinding, T> implements GeneratedComponentManager<Object> {
    /**
     * Context wrapper created once per fragment.
     */
    private ContextWrapper contextWrapper;

    /**
     * Whether {@link #getContext()} may return the wrapper while the fragment has no context.
     */
    private boolean contextAvailable;

    /**
     * Lazily created component manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Lock guarding the creation of the component manager.
     */
    private final Object componentLock = new Object();

    /**
     * Whether the fragment has already been injected.
     */
    private boolean injected = false;

    /**
     * Lazily generate and set the context wrapper, if necessary.
     */
    private void initContextWrapper() {
        // Built once. contextAvailable is taken from the context present at that moment and never
        // updated afterwards.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Returns the component manager, creating it on first use.
     *
     * @return the {@link FragmentComponentManager} used by this fragment
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The field is volatile, so a second thread sees a fully built
        // manager.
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
     * Override to provide a different {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Inject the Fragment when the Fragment is attached to an {@link Activity}. A retained fragment
     * attached to a different activity is rejected.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // Runs before initContextWrapper, so a wrapper left from an earlier attach must belong to
        // this same activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        injectFragment();
    }

    /**
     * Inject the fragment when it is attached to a {@link Context}.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();
        injectFragment();
    }

    /**
     * Returns an inflater whose context can access the Hilt component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Injects the fragment once.
     */
    protected void injectFragment() {
        if (!injected) {
            // The flag is set before injecting. onAttach(Context) also invokes onAttach(Activity),
            // so both overrides run, and without the flag injection would happen twice.
            injected = true;
            ((DeliveryListFragmentInjector) generatedComponent()).inject(((DeliveryListFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the framework has no context and none was available when the
        // wrapper was made. Otherwise it creates the wrapper if needed.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
