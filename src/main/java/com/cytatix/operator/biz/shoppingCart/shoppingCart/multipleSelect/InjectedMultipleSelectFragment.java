/*
 * Base fragment that injects ShoppingCartMultipleSelectFragment through Hilt and exposes a context
 * wrapped for the fragment component. On attach, ensureComponentContext wraps the host context
 * once. inject() then gets the component from a lazily built FragmentComponentManager and injects
 * this instance. getContext and onGetLayoutInflater hand out that wrapper, so views inflated by
 * this fragment see the component context. The legacy onAttach(Activity) also checks that any
 * second attach targets the same activity as the existing wrapper.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class InjectedMultipleSelectFragment extends BaseMvpBindingFragment implements
    GeneratedComponentManager {
  /**
   * Created on the first attach and never replaced afterwards, so every later getContext call
   * returns the same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Comes from FragmentGetContextFix. When the fix is disabled it is true, and getContext keeps
   * returning the wrapper even after the fragment loses its host context.
   */
  private boolean componentContextReady;

  /**
   * volatile for the double-checked locking in getComponentManager.
   */
  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject(), and this flag keeps the injection to a single run.
   */
  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Returns the wrapped component context once the fragment has a context.
  @Override
  public Context getContext() {
    // Returns null before the first attach. With the fix enabled it also returns null once the
    // host context is gone, as a plain fragment would; otherwise it returns the cached wrapper.
    if (super.getContext() == null && !componentContextReady) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory serves Hilt view models and falls back to the superclass factory for
    // all others.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The wrapper is created before inject(), so getContext already returns it while injection
    // runs.
    ensureComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a wrapped context gives views inflated by this fragment the
    // component context instead of the bare activity.
    return layoutInflater
        .cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Same double-checked locking as the activity: one lock-free read, then a second check under
    // the lock.
    if (fragmentComponentManager == null) {
      synchronized (componentManagerLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  /**
   * Creates the component manager for this fragment.
   *
   * <p>Override this to provide a custom component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /* Injection methods */
  @CallSuper
  protected void inject() {
    if (!injected) {
      injected = true;
      // The cast assumes the fragment component implements
      // ShoppingCartMultipleSelectFragmentInjector.
      ShoppingCartMultipleSelectFragmentInjector component =
          (ShoppingCartMultipleSelectFragmentInjector) generatedComponent();
      // Valid only when the running instance is a ShoppingCartMultipleSelectFragment.
      ShoppingCartMultipleSelectFragment unsafeCasted =
          (ShoppingCartMultipleSelectFragment) UnsafeCasts.unsafeCast(this);
      component.injectFragment(unsafeCasted);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;

    // Throws when a wrapper from an earlier attach belongs to a different activity, which is the
    // case for a fragment instance retained across activities.
    Preconditions.checkState(wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
