/*
 * Hilt base class for CopyProductListFragment. It wraps the fragment's context so that dependency
 * lookups reach the fragment component, builds that component lazily, and injects the fragment
 * once it is attached. Both onAttach overloads run ensureComponent and then injectFragment, so
 * whichever one the framework calls, the injected flag limits injection to one pass per instance.
 * The layout inflater is cloned over a component-aware wrapper as well, so inflated views see the
 * same component.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.databinding.FragmentCopyProductListBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class CopyProductFragmentBase extends BaseMvpBindingFragment<FragmentCopyProductListBinding, CopyProductDetailView> implements GeneratedComponentManager {

  /**
   * Created on first use by ensureComponent and reused afterwards. Nothing here resets it, so it
   * keeps the base context it was first built from.
   */
  private ContextWrapper componentContext;
  /**
   * When true, getContext keeps returning the wrapper even after super.getContext() has become
   * null.
   */
  private boolean contextAvailable;

  /**
   * Volatile, so the double-checked initialisation in getComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Stops a second onAttach callback from injecting the fragment a second time.
   */
  private boolean injected = false;

  private void ensureComponent() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated only once, against the context present when the wrapper is first built.
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // No context while detached, unless still marked available
    if (super.getContext() == null && !contextAvailable) {
      // Returning null here matches the base class, whose own context is already null at this
      // point.
      return null;
    }
    ensureComponent();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponent();
    // Runs after super.onAttach, so the host is attached by the time generatedComponent is first
    // reached.
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapper tied to this fragment, so views inflated here can resolve
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Double-checked locking: once the manager exists, the unlocked read is enough, and the lock
   * ensures only one manager is ever created.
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

  protected void injectFragment() {
    if (!injected) {
      // The flag is set before the call, so a later call skips injection even if this one throws.
      // The unchecked cast assumes this object is a CopyProductListFragment.
      injected = true;
      ((CopyProductListComponent) generatedComponent()).injectFragment(
      UnsafeCasts.<CopyProductListFragment>unsafeCast(this)) ;
    }
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);

    // Make sure that the ContextWrapper, is using the correct baseContext.
    ContextWrapper wrapper = componentContext;
    // Rejects reattachment to a different activity, because the existing wrapper was built around
    // the first one and would keep its context.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureComponent();
    injectFragment();
  }
}
