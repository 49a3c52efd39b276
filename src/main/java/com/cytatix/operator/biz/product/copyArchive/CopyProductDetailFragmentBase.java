/*
 * Hilt base class for CopyProductDetailFragment. It wraps the host context in a fragment-scoped
 * ContextWrapper and injects members on attach. That wrapper is returned from getContext and also
 * used for layout inflation, so inflated views see the fragment's component. The component manager
 * is built lazily under a lock, and the wrapper is created once and reused.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenterContract;
import com.cytatix.operator.databinding.FragmentCopyProductDetailBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class CopyProductDetailFragmentBase extends BaseMvpBindingFragment<FragmentCopyProductDetailBinding, ProductDetailPresenterContract> implements GeneratedComponentManager {
  /**
   * Both onAttach overloads call inject, and androidx's onAttach(Context) also calls
   * onAttach(Activity) when a host activity exists; this flag keeps the injection to a single run.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * Result of isFragmentGetContextFixDisabled. When true, getContext still returns the earlier
   * wrapper after detach instead of null.
   */
  private boolean hasHiltContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private void initContext() {
    // Built only on the first call; later calls keep that wrapper even if super.getContext() has
    // changed, which is why onAttach(Activity) checks the activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null, so null comes back unless the flag allows the
    // stored wrapper to be returned.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapped context lets views inflated by this fragment resolve
    // Hilt bindings against the fragment instead of the activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Creates the manager once under componentLock; the volatile field lets later calls skip the
   * lock.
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((CopyProductDetailFragmentInjector) generatedComponent()).injectFragment((CopyProductDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if the activity context is in the wrong component
    ContextWrapper wrappedContext = contextWrapper;
    // If a wrapper already exists, it must belong to the activity now attaching; attaching again
    // to a different activity, as a retained fragment would, fails the check with the given
    // message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
