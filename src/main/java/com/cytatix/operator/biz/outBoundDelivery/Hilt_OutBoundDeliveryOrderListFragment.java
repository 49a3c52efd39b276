/*
 * Supplies Hilt injection to OutBoundDeliveryOrderListFragment. On attach, ensureContext wraps the
 * host context once in a component-aware ContextWrapper, and injectFragment then injects the
 * fragment once through the lazily built FragmentComponentManager. getContext hands out that
 * wrapper. onGetLayoutInflater clones the inflater onto a wrapper, so views the fragment inflates
 * see its component.
 */
package com.cytatix.operator.biz.outBoundDelivery;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.ScanMvpBindingFragment;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_OutBoundDeliveryOrderListFragment<R extends ViewBinding, T extends LifecycleListener> extends ScanMvpBindingFragment<R, T> implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;

  /**
   * Set in ensureContext from a Hilt flag. When true, getContext keeps returning the wrapper even
   * after the host context is gone.
   */
  private boolean componentInjected;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Creates the ContextWrapper on first use.
   */
  private void ensureContext() {
    if (contextWrapper == null) {
      // Made once only: later calls keep this first wrapper, which ties the fragment to its first
      // host.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectFragment() {
    // Both onAttach overloads can run for one attach, because androidx's onAttach(Context) calls
    // onAttach(Activity) when there is a host activity. This flag keeps injection to a single
    // pass.
    if (!injected) {
      injected = true;
      ((OutBoundDeliveryOrderListFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, this returns null, like the framework does for a
    // detached fragment. Otherwise it returns the wrapper and creates it on first use.
    if (super.getContext() == null && !componentInjected) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to a different activity, because the existing
    // wrapper would still point at the old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that reaches the fragment's component, not just the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the generated component manager that manages the lifecycle of the component.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager used to manage the component's lifecycle.
   * Subclasses may override this to supply their own.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }
}
