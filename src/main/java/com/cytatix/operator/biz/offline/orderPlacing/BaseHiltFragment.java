/*
 * Base fragment that wraps its context for Hilt and injects OfflineOrderPlacingFragment once on
 * attach. Both onAttach overloads build the context wrapper and then inject. The Activity overload
 * also checks that an existing wrapper belongs to the same activity. getContext and the layout
 * inflater hand out Hilt-wrapped contexts. The fragment component manager is created lazily under
 * double-checked locking.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.ScanBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Fragment 注入基类
 */
abstract class BaseHiltFragment<R extends ViewBinding> extends ScanBindingFragment<R> implements GeneratedComponentManager {
  private boolean injected = false;
  private ContextWrapper contextWrapper;
  /**
   * Taken from the get-context-fix flag when the wrapper is built; when true, getContext keeps
   * returning the wrapper even after the base context is gone.
   */
  private boolean contextAvailable;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();

  private void ensureContextWrapper() {
    if (this.contextWrapper == null) {
      // Built once and kept; later attaches reuse it rather than wrapping the new context.
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach there is no base context to wrap, so null is returned rather than building a
    // wrapper.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    this.ensureContextWrapper();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.ensureContextWrapper();
    // Fragment.onAttach(Context) calls the Activity overload from super, so ensureContextWrapper
    // and injectFragment run twice per attach; both are idempotent.
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;

    // The wrapper is null on the first attach. A later attach must reach the same activity the
    // wrapper was built on, or checkState throws.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be"
                  + " retained.");
    ensureContextWrapper();
    injectFragment();
  }


  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context wrapped around this fragment instead of the
    // plain inflater context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Same double-checked locking as the activity: a volatile read first, then a second check
    // under componentLock.
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment(){
    // Guards against the double call from the two onAttach overloads, so the component injects
    // only once.
    if (!injected) {
      injected = true;
      ((OfflineOrderPlacingFragmentInjector) generatedComponent()).injectFragment((OfflineOrderPlacingFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
