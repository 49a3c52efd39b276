/*
 * Hilt base for SearchProductListFragment: it wraps the fragment's context so lookups resolve to
 * this fragment's component, and injects members once, on the first attach. The
 * FragmentComponentManager is created lazily with double-checked locking on a volatile field and a
 * private lock object, and generatedComponent() goes through it. Both onAttach overloads build the
 * wrapper before injecting, and the Activity overload also rejects a reattach to a different
 * activity. Inflaters are cloned onto a fragment-bound wrapper so inflated views see the same
 * component.
 */
package com.cytatix.operator.biz.product.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class SearchProductListFragmentBase extends BaseFragment implements GeneratedComponentManager {

  // Wrapped context, created once and never cleared.
  private ContextWrapper contextWrapper;
  /**
   * Taken from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
   * returning the wrapper even after the base context goes null.
   */
  private boolean contextReady;

  private volatile FragmentComponentManager componentManager;

  // Must be accessed with componentManager. This object is just used as a lock and does not
  // actually have state.
  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectIfNeeded, so this flag keeps injection to at most one run.
   */
  private boolean injected = false;

  /**
   * Creates the wrapped context on first use.
   */
  private void ensureContextWrapper() {
    // Only the first call builds the wrapper; later attaches keep it, which is why
    // onAttach(Activity) checks that the activity is unchanged.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // contextReady can only be true once a wrapper exists, so when the base context is null the
    // else branch returns that existing wrapper rather than building one from null.
    if (super.getContext() == null && !contextReady) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can supply view models scoped to this fragment.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built from the newly attached context before the first injection runs.
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a wrapper bound to this fragment makes views it inflates resolve
    // their context to the fragment, not just to the activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // The volatile read skips the lock once the manager exists; the second check inside the lock
    // stops two threads from each creating one.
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
   * Overridable creation hook; getComponentManager calls it at most once per fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the component is used, so an injection that throws is not retried
      // on a later attach.
      injected = true;
      ((SearchProductListFragmentInjector) generatedComponent()).injectSearchProductListFragment(
          (SearchProductListFragment) UnsafeCasts.unsafeCast(this));

    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds the wrapper from an earlier attach, or null on the first attach, which always passes
    // the check.
    ContextWrapper wrappedActivity = contextWrapper;
    // Throws IllegalStateException when a retained fragment is reattached to a different activity,
    // because the cached wrapper still points at the old one.
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }
}
