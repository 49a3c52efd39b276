/*
 * Sets up Hilt injection for the delivery order list fragment on top of the warehouse order base.
 * On attach it wraps the host context once, then injects a single time through a lazily built
 * component manager. getContext, the default view model factory and the layout inflater all return
 * Hilt-aware versions, so later lookups reach that component.
 */
package com.cytatix.operator.biz.delivery.order;

import com.cytatix.operator.databinding.FragmentShipOrderListBinding;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderBaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class DeliveryOrderBaseFragment extends WarehouseOrderBaseFragment<FragmentShipOrderListBinding, DeliveryOrderListPresenter> implements GeneratedComponentManager<Object> {

    /**
     * Built on the first attach or getContext call and reused afterwards; onAttach(Activity)
     * compares later hosts against it.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Holds the fix-disabled flag check; when true, getContext returns the wrapper even after
     * super.getContext() becomes null.
     */
    private boolean hasHiltContext;
    private boolean injected = false;

    private void initComponentContext() {
        // The guard keeps the first wrapper, so a second attach never replaces it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void inject() {
        // The flag makes injection run once even though both onAttach overloads call this; the
        // cast works only when this object is a DeliveryOrderListFragment.
        if (!injected) {
            injected = true;
            ((DeliveryOrderListFragmentInjector) generatedComponent())
                    .inject((DeliveryOrderListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null, and unless the flag is set this returns null
        // rather than the old wrapper.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = contextWrapper;
        // Fails if an earlier attach wrapped a different activity, as when a retained fragment is
        // reattached to a new host.
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater inside a wrapper gives views inflated by this fragment the
        // component-backed context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Subclasses may override this to supply another manager; it runs at most once, from
     * getComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once set, and the inner check
        // stops two threads each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
