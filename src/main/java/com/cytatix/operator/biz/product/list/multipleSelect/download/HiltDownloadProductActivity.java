/*
 * Base activity for the product download screen that hooks Hilt injection into the MVP binding
 * activity. A listener added in the constructor calls inject() once the context is available, and
 * inject() hands the DownloadProductActivity to the component's injector method. The
 * ActivityComponentManager is created lazily under a lock and shared by generatedComponent. After
 * super.onCreate the saved-state holder is fetched and, if invalid, given creation extras;
 * onDestroy clears it.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.download;

import com.cytatix.operator.databinding.ActivityProductDownloadBinding;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseMvpBindingActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class HiltDownloadProductActivity extends BaseMvpBindingActivity<ActivityProductDownloadBinding, DownloadProductPresenter> implements GeneratedComponentManager {
  /**
   * Remains null unless the application implements GeneratedComponentManager, which is what makes
   * the null check in onDestroy necessary.
   */
  private SavedStateHandleHolder componentManager;
  /**
   * Volatile so that the unlocked read in getComponentManager sees a fully constructed manager.
   */
  private volatile ActivityComponentManager generatedComponentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Makes inject() run at most once per activity instance, even if the context-available callback
   * fires again.
   */
  private boolean injected = false;

  HiltDownloadProductActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void injectIfNeeded() {
    // Without a component-providing application there is no activity component, so the holder is
    // left unset.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager = getComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder is given the default view model creation extras.
      if (componentManager.isInvalid()) {
        componentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory()
      );
  }

  public final ActivityComponentManager getComponentManager() {
    // The first check avoids locking on every call. The second, inside the lock, stops two threads
    // that both saw null from each creating a manager.
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Skipped when injectIfNeeded never set the holder.
    if (componentManager != null) {
      componentManager.clear();
    }
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The component is cast to the injector interface so that its single method can fill the
      // activity's fields.
      DownloadProductActivityInjector component = ((DownloadProductActivityInjector) generatedComponent());
      // Casts this to the concrete activity type that the injector method accepts.
      DownloadProductActivity unsafeActivity = (DownloadProductActivity) UnsafeCasts.unsafeCast(this);
      component.injectDownloadProductActivity(unsafeActivity);
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
