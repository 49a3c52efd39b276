/*
 * Base class for ClueFragment that hooks the fragment into dependency injection when it attaches.
 * On first attach it wraps the host context in a component-aware wrapper, then injects the
 * fragment once through a fragment component that is created lazily and shared across threads.
 * getContext, the layout inflater and the default ViewModel factory all go through that component,
 * so views and view models built by the fragment see the same bindings.
 */
package com.cytatix.operator.biz.customer.clue;

import com.cytatix.operator.biz.customer.clue.ClueFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.base.BasePresenter;

import app.inject.ClueFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ClueFragment<R extends ViewBinding, T extends BasePresenter> extends
    BaseMvpBindingFragment<R, T> implements GeneratedComponentManager {

  /**
   * Wraps the host context for this fragment; it is built on the first attach or the first
   * getContext call that gets past the null check, and kept afterwards.
   */
  private ContextWrapper contextWrapper;
  private boolean contextInitialized;

  /**
   * Volatile so the double-checked creation in getComponentManager hands other threads a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the injector call, so the two attach overloads together inject only once.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only once, when the wrapper is first built; when true, getContext keeps returning the
      // wrapper even after the host context is gone.
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a host context null is returned, unless the context check allows the wrapper
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @SuppressWarnings("deprecation")
  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNecessary();
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a wrapper context that resolves to this fragment's
    // component, not only the host's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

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
   * Creates the component manager. This can be overridden to create custom component managers. This
   * does not need to be called outside of {@link #getComponentManager()}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Both attach overloads call this; the instance must really be a ClueFragment, because it is
   * cast to that type for the injector.
   */
  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((ClueFragmentInjector) generatedComponent()).injectClueFragment((ClueFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Deprecated
  @Override
  @CallSuper
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails if a wrapper already exists for a different activity, so a fragment reattached to
    // another host is rejected; only this overload makes the check.
    Preconditions.checkState(
            wrapper == null
                    || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNecessary();
  }
}
