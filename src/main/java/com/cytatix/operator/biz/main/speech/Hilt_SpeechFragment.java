/*
 * Makes a dialog fragment work with Hilt: it wraps the fragment's context so lookups reach the
 * fragment's dependency component, builds that component lazily through one
 * FragmentComponentManager, and injects the SpeechFragment when it is first attached. Both
 * onAttach overloads call super first, then create the context wrapper, then inject, so the
 * wrapper is built from the real host context. getContext and onGetLayoutInflater hand out the
 * wrapper instead of the plain host context, and the view-model factory goes through Hilt's
 * fragment factory.
 */
package com.cytatix.operator.biz.main.speech;

import com.cytatix.operator.biz.main.speech.SpeechFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpDialogFragment;
import com.cytatix.operator.base.BasePresenter;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.voice.SpeechFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SpeechFragment<U extends ViewBinding, T extends BasePresenter> extends
    BaseMvpDialogFragment<U, T> implements GeneratedComponentManager {
  /**
   * Built once from the first host context and reused for later calls; wrapperReady holds Hilt's
   * get-context flag, read from that same context.
   */
  private ContextWrapper contextWrapper;
  private boolean wrapperReady;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      wrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach the host context is null and wrapperReady is still false, so null is returned;
    // once the flag read in ensureContextWrapper is true, a null host context still yields the
    // stored wrapper.
    if (super.getContext() == null && !wrapperReady) {
      return null;
    } else {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through a clone bound to the wrapper lets views created in this fragment resolve
    // the fragment's component from their context.
    return inflater.cloneInContext(
              FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Double-checked locking: the volatile field lets later callers skip the lock, and the second
   * check inside it stops two threads from each building a manager.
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
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so the second onAttach overload, or any later attach,
      // does not inject again.
      injected = true;
      SpeechFragmentInjector injector = (SpeechFragmentInjector) generatedComponent();
      SpeechFragment unsafeFragment = (SpeechFragment) UnsafeCasts.unsafeCast(this);
      injector.inject(unsafeFragment);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // A wrapper left from an earlier attach must belong to this same activity; attaching the
    // fragment to a different activity fails this check.
    Preconditions.checkState(contextWrapper == null
                            || FragmentComponentManager.findActivity(contextWrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments"
                            + " should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }
}
