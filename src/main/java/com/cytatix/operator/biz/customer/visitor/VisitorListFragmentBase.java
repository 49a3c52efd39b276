/*
 * Lets Hilt inject a VisitorListFragment. It wraps the fragment's context and layout inflater so
 * both carry the fragment component, and it creates that component's manager lazily, once. It
 * injects when the fragment attaches. Both onAttach overloads call ensureContextWrapper and then
 * injectIfNeeded, so the wrapper exists before injection, and the injected flag turns the second
 * call into a no-op. The Activity overload also checks that a wrapper left from an earlier attach
 * belongs to the same activity.
 */
package com.cytatix.operator.biz.customer.visitor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.base.LifecycleListener;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class VisitorListFragmentBase<R extends ViewBinding, T extends LifecycleListener> extends BaseMvpBindingFragment<R, T> implements GeneratedComponentManager {
   private ContextWrapper contextWrapper;
   /**
    * Set from the FragmentGetContextFix flag when the wrapper is built. While it is false,
    * getContext returns null once the fragment has no host context.
    */
   private boolean contextReady;
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;

   private void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // With no host context and contextReady false, this returns null instead of the wrapper.
      if (super.getContext() == null && !this.contextReady) {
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
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with the wrapper makes views inflated by this fragment see the
      // component-bearing context, not the plain host one.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * Double-checked locking: the volatile field allows the first unlocked read, and the second
    * null check under componentLock stops two threads from each creating a manager.
    */
   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * The component is cast to VisitorListFragmentInjector and this object to VisitorListFragment,
    * so only VisitorListFragment may extend this base.
    */
   protected void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((VisitorListFragmentInjector)this.generatedComponent()).inject((VisitorListFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Fails when a wrapper from an earlier attach belongs to a different activity. A first
      // attach, with a null wrapper, always passes.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }
}
