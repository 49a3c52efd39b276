/*
 * Wires Hilt field injection and ViewModel support into the voice-broadcast screen. The
 * constructor registers a context-available listener, which injects the fields once through the
 * component cast to VoiceBroadcastInjector; context availability comes before onCreate, so fields
 * are set before the subclass's setup runs. The component manager is built lazily behind a lock
 * and reused; onCreate then attaches ViewModel creation extras to the saved-state holder when it
 * is invalid, and onDestroy releases that holder.
 */
package com.cytatix.operator.biz.more.setting.voicebroadcast;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityVoiceBroadcastBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

abstract class VoiceBroadcastBaseActivity
        extends BaseBindingActivity<ActivityVoiceBroadcastBinding>
        implements GeneratedComponentManager {

    private final Object componentLock = new Object();
    private SavedStateHandleHolder componentManager;
    /**
     * Volatile so the double-checked locking in getComponentManager hands other threads a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManagerHolder;
    /**
     * Guards against injecting twice if the context listener fires again or injectActivity is
     * called a second time.
     */
    private boolean injected = false;

    VoiceBroadcastBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((VoiceBroadcastInjector) generatedComponent()).injectMembers((VoiceBroadcastActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void injectViewModels() {
        // componentManager is assigned whenever the application is a GeneratedComponentManager.
        // This happens before the second check is evaluated.
        if (getApplication() instanceof GeneratedComponentManager
                && (componentManager = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            componentManager.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    // 使用 Hilt 包装默认的 ViewModel 工厂
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory through Hilt's activity factory, passing the superclass
        // factory as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Checked again inside the lock so two threads racing here create only one manager.
        if (componentManagerHolder == null) {
            synchronized(componentLock) {
                if (componentManagerHolder == null) {
                    componentManagerHolder = createComponentManager();
                }
            }
        }
        return componentManagerHolder;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectViewModels();
    }

    /**
     * 在 onDestroy 中释放资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // It stays null when the application is not a GeneratedComponentManager, so the release
        // step is skipped.
        if (componentManager != null) {
            componentManager.clear();
        }
    }
}
