/*
 * Gives the offline product list fragment its Hilt dependency injection. On attach it wraps the
 * host context in a FragmentComponentManager context wrapper, then injects
 * OfflineProductListFragment's fields through OfflineProductListFragmentInjector. Both onAttach
 * overloads run that same pair of steps, and the injected flag turns the second run into a no-op.
 * The component manager is built lazily and backs generatedComponent(). getContext, the layout
 * inflater and the default ViewModel factory all pass through Hilt's wrappers, so views and view
 * models reach the fragment component.
 */
package com.cytatix.operator.biz.offline.product;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.cytatix.operator.base.ScanMvpBindingFragment;
import com.cytatix.operator.databinding.FragmentOfflineProductListBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * 离线商品列表 Hilt 注入基类
 */
abstract class OfflineProductBaseFragment extends ScanMvpBindingFragment<FragmentOfflineProductListBinding, OfflineProductPresenterContract> implements GeneratedComponentManager {

    // Should only be done once per fragment.
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Casts the component to the injector and this object to the concrete subclass. The flag is
     * set before injecting, so a repeated attach never injects twice.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((OfflineProductListFragmentInjector) generatedComponent())
                    .inject((OfflineProductListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Holds the FragmentGetContextFix check result. When it is true, getContext keeps returning
     * the wrapper even after the superclass context has become null.
     */
    private boolean contextReady;

    /**
     * Created once by ensureContext. Being non-null also marks that the fragment has attached at
     * least once.
     */
    private ContextWrapper baseContext;

    /**
     * Lazily creates the wrapped context.
     */
    private void ensureContext() {
        // Wraps super.getContext(), so this must run after super.onAttach has supplied a context.
        if (this.baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null before attach, and also after detach unless contextReady is set, rather
        // than wrapping a null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater see a context that can reach the fragment's Hilt
        // component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }


    // Lazily created component manager.
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Double-checked locking. The volatile field makes a manager built by one thread visible to
     * the others, and the private lock keeps outside code from contending on it.
     */
    public final FragmentComponentManager getComponentManager() {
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext = this.baseContext;
        // A reattach must come from the same activity as the existing wrapper. A fragment carried
        // over to a new activity fails this state check.
        Preconditions.checkState(
                baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }
}
