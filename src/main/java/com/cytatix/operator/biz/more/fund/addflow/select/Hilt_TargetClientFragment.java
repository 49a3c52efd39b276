/*
 * Base class for a fragment that wraps its context and layout inflater for Hilt and injects its
 * fields on attach. Both onAttach overloads call initContext and then inject. Because of the
 * injected flag, only the first of them to reach inject fills the TargetClientFragment through
 * TargetClientComponent. getContext hands out the cached wrapper instead of the raw base context.
 * The component manager is created lazily under a lock.
 */
package com.cytatix.operator.biz.more.fund.addflow.select;

import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.base.LifecycleListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TargetClientFragment<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingFragment<R, T> implements GeneratedComponentManager {
  /**
   * Created once in initContext and reused from then on, even after the base context goes away.
   */
  private ContextWrapper contextWrapper;

  /**
   * Taken from the FragmentGetContextFix flag. When it is true, getContext keeps returning the
   * wrapper even while the base context is null.
   */
  private boolean hasBaseContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed only together with the first wrapper, so the flag is read once per instance.
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach when hasBaseContext is false, there is no base context, so
    // null is returned instead of building a wrapper around null.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // initContext runs before inject, so getContext already returns the wrapper while the fields
    // are being filled.
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper tied to this fragment, so views inflated through it
    // see that wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking. The volatile field lets the unlocked check see a finished manager, and
   * the locked check keeps creation to one instance.
   */
  public final FragmentComponentManager componentManager() {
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

  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so the second onAttach overload, or a re-entrant call,
      // skips injection.
      injected = true;
      ((TargetClientComponent) generatedComponent()).inject(((TargetClientFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A first attach passes because the wrapper is still null. A later attach must come from the
    // activity the wrapper was built on, or checkState throws with the message shown.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    // When the other onAttach overload has already injected, this call does nothing because of the
    // injected flag.
    inject();
  }
}
