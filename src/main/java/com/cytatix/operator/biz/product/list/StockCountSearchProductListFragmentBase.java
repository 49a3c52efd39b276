/*
 * Hilt base for StockCountSearchProductListFragment, built on BaseMvpBindingFragment with the
 * stock-count search binding and SearchProductPresenter. It replaces the fragment's context with a
 * wrapper bound to this fragment and injects members once, on the first attach. The
 * FragmentComponentManager behind generatedComponent() is created lazily under double-checked
 * locking. Both onAttach overloads build the wrapper and then inject; the Activity overload first
 * rejects a reattach to another activity. Inflaters are cloned onto a fragment-bound wrapper so
 * inflated views resolve to this component.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.databinding.FragmentStockCountSearchProductListBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class StockCountSearchProductListFragmentBase extends BaseMvpBindingFragment<FragmentStockCountSearchProductListBinding, SearchProductPresenter> implements GeneratedComponentManager {

  // Wrapped context, created once and never cleared.
  private ContextWrapper contextWrapper;
  /**
   * Read from FragmentGetContextFix when the wrapper is made; when true, getContext keeps
   * returning the wrapper after the base context becomes null.
   */
  private boolean contextReady;

  private volatile FragmentComponentManager componentManager;

  // Must be accessed with componentManager. This object is just used as a lock and does not
  // actually have state.
  private final Object componentManagerLock = new Object();

  /**
   * Set on the first injectIfNeeded call so that repeated attaches, or calls from both onAttach
   * overloads, inject only once.
   */
  private boolean injected = false;

  /**
   * Creates the wrapped context on first use.
   */
  private void ensureContextWrapper() {
    // Only the first call creates the wrapper; it is kept across later attaches, so
    // onAttach(Activity) must confirm the activity has not changed.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while the base context is null and contextReady is false; contextReady is
    // set only alongside a wrapper, so the else branch never builds one from a null context.
    if (super.getContext() == null && !contextReady) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt provide view models for this fragment, falling back to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is created from the attached context before the first injection runs.
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a wrapper bound to this fragment, so views it inflates find the fragment's
    // component rather than only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // The volatile field makes the unlocked read see a fully built manager; the recheck inside the
    // lock prevents a second one from being created.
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
   * Overridable hook that getComponentManager calls at most once per fragment.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Marked before injecting, so an injection that fails is not retried on a later attach.
      injected = true;
      ((StockCountSearchProductListFragmentInjector) generatedComponent()).injectStockCountSearchProductListFragment(
          (StockCountSearchProductListFragment) UnsafeCasts.unsafeCast(this));

    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Null on the first attach; otherwise it is the wrapper built during an earlier attach.
    ContextWrapper wrappedActivity = contextWrapper;
    // Throws IllegalStateException when the fragment is reattached to a different activity, since
    // the wrapper kept from before still refers to the earlier one.
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }
}
