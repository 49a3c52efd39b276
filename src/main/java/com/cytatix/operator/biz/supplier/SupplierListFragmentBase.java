/*
 * Adds dependency-injection plumbing to the supplier list fragment. It wraps the fragment's
 * context so component lookups resolve through this fragment, builds one FragmentComponentManager
 * on demand, and injects the fragment's members when it attaches. Either onAttach overload first
 * sets up the context wrapper and then injects, with a flag that limits injection to once per
 * instance. The same component manager backs generatedComponent, and the ViewModel factory and the
 * layout inflater are both routed through this fragment.
 */
package com.cytatix.operator.biz.supplier;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentSupplierListBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class SupplierListFragmentBase extends BaseMvpBindingFragment<FragmentSupplierListBinding, SupplierListPresenter> implements GeneratedComponentManager {
    /**
     * Created once on first use. Once set, getContext returns it, and a later attach checks its
     * activity against the new one.
     */
    private ContextWrapper componentContext;

    /**
     * True when the getContext fix is disabled. In that case getContext keeps returning the
     * wrapper even after the base context goes null.
     */
    private boolean contextChecked;

    /**
     * Volatile, so the unlocked read in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager manager;
    private final Object managerLock = new Object();

    /**
     * Set before injecting, so a second onAttach on the same instance skips injection.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // Before the first attach, super.getContext() is null and contextChecked is false, so
        // callers get null instead of a wrapper around nothing.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    private void initComponentContext() {
        // Built only once; later calls leave the existing wrapper and flag untouched.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so this fragment's ViewModels are resolved through the
        // injection component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper has to exist before injection, which goes through the component manager tied
        // to this fragment.
        initComponentContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the returned inflater get a context wrapped for this fragment rather
        // than the plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The unlocked test skips the lock once a manager exists, and the
        // locked test stops two threads from each creating one.
        if (manager == null) {
            synchronized (managerLock) {
                if (manager == null) {
                    manager = createComponentManager();
                }
            }
        }
        return manager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the fragment's dependencies only once.
    protected void injectMembers() {
        // Both onAttach overloads can reach this point, so the flag is set before the call.
        if (!injected) {
            injected = true;
            ((SupplierListFragmentInjector) generatedComponent()).injectFragment(((SupplierListFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Attaching again to a different activity fails this check, because the wrapper and the
        // injected members belong to the first activity.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initComponentContext();
        injectMembers();
    }
}
