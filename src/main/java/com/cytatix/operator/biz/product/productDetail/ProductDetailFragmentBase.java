/*
 * Gives the product detail fragment Dagger Hilt injection. On attach it builds a context wrapper
 * around the host context once, exposes it through getContext, and injects members through
 * ProductDetailFragmentInjector, which comes from a lazily built FragmentComponentManager. The
 * injected flag keeps the two onAttach overloads from injecting twice. Layout inflaters are cloned
 * onto a wrapper as well, so inflated views can reach the component, and ViewModel creation is
 * routed through it.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.databinding.FragmentProductDetailBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class ProductDetailFragmentBase extends BaseMvpBindingFragment<FragmentProductDetailBinding, ProductDetailPresenter> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Created on first attach and never reset, so later attaches reuse the same wrapper.
   */
  private ContextWrapper contextWrapper;

  /**
   * Holds the library flag result; when true, getContext keeps returning the wrapper after the raw
   * context is gone.
   */
  private boolean hasHiltContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private void initComponentContext() {
    // Uses super.getContext, not the override, so it reads the real host context and cannot
    // recurse.
    if(contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before first attach the flag is still false, so this returns null, as an unattached fragment
    // normally does.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    initComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the inflater's settings but swaps its context for a wrapper bound to this
    // fragment.
    return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the generated component manager. If it is null, it creates a new one.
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

  /**
   * Both onAttach overloads call this; the flag lets only the first call inject.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ProductDetailFragmentInjector injector = (ProductDetailFragmentInjector) generatedComponent();
      injector.inject((ProductDetailFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check passes on first attach, when the wrapper is null, or when the wrapper's activity
    // is the same one. Attaching to a different activity throws IllegalStateException with this
    // message.
    ContextWrapper wrappedActivityContext = contextWrapper;
    dagger.hilt.internal.Preconditions.checkState(
    /* condition = */ wrappedActivityContext == null 
                        || FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
        /* str = */ 
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();
    inject();
  }

  /**
   * Declared after the methods but still initialised to false with the other fields at
   * construction.
   */
  private boolean injected = false;
}
