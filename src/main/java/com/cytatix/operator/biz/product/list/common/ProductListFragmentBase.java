/*
 * Dagger Hilt base for ProductListFragment. The first attach builds a context wrapper around the
 * host context. It also creates the fragment's component manager, once and under a lock. The
 * component is then cast to ProductListFragmentInjector to inject the fragment. getContext and the
 * layout inflater hand out the wrapped context so anything built from them sees the fragment's
 * component.
 */
package com.cytatix.operator.biz.product.list.common;

import com.cytatix.operator.databinding.FragmentProductListBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.ScanMvpBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

// Supplies the component-wrapped context and injects ProductListFragment once on attach.
abstract class ProductListFragmentBase extends ScanMvpBindingFragment<FragmentProductListBinding, ProductListPresenter> implements GeneratedComponentManager {
  private ContextWrapper contextWrapper;
  /**
   * Taken from FragmentGetContextFix when the wrapper is first built; getContext uses it to decide
   * whether a detached fragment returns null.
   */
  private boolean contextFromSuperAvailable;

  /**
   * Only the first call builds the wrapper and reads the flag; later calls do nothing.
   */
  private void ensureComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(),this);
      contextFromSuperAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * volatile so the unlocked first check in getComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so both onAttach overloads firing on one attach still
      // inject only once.
      injected = true;
      ((ProductListFragmentInjector) generatedComponent()).inject((ProductListFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null when the fragment has no host context, unless the fix flag says a wrapper may
    // still be given out.
    if (super.getContext() == null && !contextFromSuperAvailable) {
      return null;
    }
    ensureComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the default one so view models can receive injected
    // dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a component-wrapped context so views inflated through it can
    // reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: check without the lock, then check again under componentLock so only
    // one manager is created.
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
    // A later attach to a different activity fails this check and throws; a first attach or the
    // same activity passes.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }
}
