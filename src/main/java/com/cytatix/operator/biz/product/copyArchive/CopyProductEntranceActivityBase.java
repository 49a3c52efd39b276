/*
 * Hilt base class for CopyProductEntranceActivity, using the entrance binding and a
 * CopyProductEntryContract presenter. Members are injected from a context-available listener added
 * in the constructor. The ActivityComponentManager is created lazily and shared by
 * generatedComponent and the SavedStateHandleHolder lookup in onCreate. That holder gets creation
 * extras if it has none and is cleared in onDestroy.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.databinding.ActivityCopyProductEntranceBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class CopyProductEntranceActivityBase extends BaseMvpBindingActivity<ActivityCopyProductEntranceBinding, CopyProductEntryContract> implements GeneratedComponentManager {
  /**
   * Volatile so other threads never see a partly constructed manager from the double-checked lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Stays null unless the application implements GeneratedComponentManager, so onDestroy checks
   * before clearing.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Flipped before calling the component so a second context callback does nothing.
   */
  private boolean injected = false;

  CopyProductEntranceActivityBase() {
    // Added before onCreate so injection happens when the context first becomes available, ahead
    // of subclass code that relies on injected fields.
    this.registerInjectListener();
  }

  private void registerInjectListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      this.savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder has no extras yet; giving it the default creation extras lets a
      // SavedStateHandle be built from them later.
      if (this.savedStateHandleHolder.isInvalid()) {
        this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: one manager per activity, with the lock taken only while the field is
   * still null.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the listener has already injected members.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (this.savedStateHandleHolder != null) this.savedStateHandleHolder.clear();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      CopyProductEntranceComponent component = ((CopyProductEntranceComponent) generatedComponent());
      // Fails with a ClassCastException unless the component implements
      // CopyProductEntranceComponent and this object is a CopyProductEntranceActivity.
      component.injectEntrance((CopyProductEntranceActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
