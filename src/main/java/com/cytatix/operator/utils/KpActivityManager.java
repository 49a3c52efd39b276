/*
 * Tracks the app's live activities on a stack filled by Application activity lifecycle callbacks.
 * It also tracks foreground state through a lifecycle observer that posts a ForegroundEvent on
 * each change. Callers reach the single instance through getInstance. The stack is filled only
 * after getLifecycleCallbacks has been registered with the Application, and the foreground flag
 * changes only after the manager is added as an observer of a lifecycle. Activities are pushed in
 * onActivityCreated and removed in onActivityDestroyed, so the top of the stack is the most
 * recently created activity still alive. Static helpers add, remove and show fragments using
 * commits that allow state loss.
 */
package com.cytatix.operator.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.base.ThreadManager;
import app.model.ActivityMatcher;
import logging.Logger;

import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class KpActivityManager implements LifecycleObserver {

    private static final KpActivityManager instance = new KpActivityManager();

    /**
     * Starts true, so isAppForeground reports foreground until the first ON_STOP arrives.
     */
    private boolean isForeground = true;

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            Logger.info("KpActivityManager", activity.getLocalClassName() + " onCreated");
            // Pushing at creation rather than at resume makes stack order follow creation order,
            // not which activity is currently visible.
            addToStack(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            Logger.info("KpActivityManager", activity.getLocalClassName() + " onStart");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Logger.info("KpActivityManager", activity.getLocalClassName() + " onResumed");
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Logger.info("KpActivityManager", activity.getLocalClassName() + " onPaused");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            Logger.info("KpActivityManager", activity.getLocalClassName() + " onStopped");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Logger.info("KpActivityManager", activity.getLocalClassName() + " onDestroyed");
            // Removing the destroyed activity keeps the getters from returning it.
            removeFromStack(activity);
        }
    };

    /**
     * Raw Stack holding only Activity instances, so every read casts; the end of the vector is the
     * top.
     */
    private final Stack activityStack = new Stack();

    public static KpActivityManager getInstance() {
        return instance;
    }

    private KpActivityManager() {
    }

    private void addToStack(Activity activity) {
        activityStack.add(activity);
    }

    private void removeFromStack(Activity activity) {
        // Null is ignored; otherwise remove(Object) drops only the first entry equal to the
        // activity.
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    public static void removeFragment(FragmentManager fm, Fragment fragment, boolean commitNow) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(fragment);
        if (commitNow) {
            // commitNowAllowingStateLoss runs the transaction synchronously, while
            // commitAllowingStateLoss schedules it; neither throws when the host has already saved
            // its state.
            transaction.commitNowAllowingStateLoss();
        } else {
            transaction.commitAllowingStateLoss();
        }
    }

    public static void addFragment(FragmentManager fm, Fragment fragment, int containerId) {
        addFragmentCommit(fm, fragment, containerId, false);
    }

    public static void addFragmentCommit(FragmentManager fm, Fragment fragment, int containerId, boolean commitNow) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(containerId, fragment);
        if (commitNow) {
            transaction.commitNowAllowingStateLoss();
        } else {
            transaction.commitAllowingStateLoss();
        }
    }

    public static void showFragment(FragmentManager fm,
                                    Fragment fragment, int containerId) {
        showFragmentHidingOthers(fm, fragment, containerId, false);
    }

    public static void showFragmentHidingOthers(FragmentManager fm,
                                    Fragment fragment, int containerId,
                                    boolean commitNow) {
        // Adds the fragment first if needed, with the same commit mode, so the show below has a
        // fragment to act on.
        if (!fragment.isAdded()) {
            addFragmentCommit(fm, fragment, containerId, commitNow);
        }
        List<Fragment> fragments = fm.getFragments();
        if (fragments.size() == 0) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();

        for (Fragment f : fragments) {
            // Fragments added with add(containerId, ...) report containerId from getId, so this
            // hides only siblings in the same container and never the target itself.
            if (f != fragment && f.getId() == containerId) {
                transaction.hide(f);
            }
        }
        transaction.show(fragment);
        if (commitNow) {
            transaction.commitNowAllowingStateLoss();
        } else {
            transaction.commitAllowingStateLoss();
        }
    }

    public static Context unwrapContext(Context context) {
        // Peels wrappers until it reaches an Activity or a non-wrapper; a ContextThemeWrapper
        // around an Activity yields the Activity, while an Application, being a ContextWrapper but
        // not an Activity, is unwrapped to its base context.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public Activity getTopActivity() {
        if (activityStack.empty()) {
            return null;
        } else {
            // This is the same element as getLatestActivity: the most recently created activity
            // still alive.
            return (Activity) activityStack.peek();
        }
    }

    public Activity getLatestActivity() {
        if (activityStack.empty()) {
            return null;
        } else {
            return (Activity) activityStack.lastElement();
        }
    }

    /**
     * distanceFromTop counts from 1: with three activities, 1 reads index 2 (the top) and 3 reads
     * index 0. It returns null when the stack is shorter or the class differs, and the exact
     * equals check means subclasses of type do not match.
     */
    public Activity getActivityAt(int distanceFromTop, Class type) {
        if (activityStack.size() >= distanceFromTop) {
            Activity activity = (Activity) activityStack.elementAt(activityStack.size() - distanceFromTop);
            if (activity.getClass().equals(type)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Pops without finishing the activity, so its later onActivityDestroyed finds nothing to
     * remove.
     */
    public Activity popActivity() {
        if (activityStack.empty()) {
            return null;
        } else {
            return (Activity) activityStack.pop();
        }
    }

    public void finishAllActivities() {
        // Finishes every tracked activity and then clears the stack, so later destroy callbacks
        // have nothing left to remove.
        for (Object activity : activityStack) {
            ((Activity) activity).finish();
        }
        activityStack.clear();
    }

    public void finishActivitiesMatching(ActivityMatcher checker) {
        Iterator iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = (Activity) iterator.next();
            if (checker.matches(activity)) {
                // Removing through the iterator keeps the iteration valid, and doing it before
                // finish takes the activity off the stack at once.
                iterator.remove();
                activity.finish();
            }
        }
    }

    public boolean isAppForeground() {
        return isForeground;
    }

    public Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    /**
     * Runs when the observed lifecycle reaches ON_STOP; the log is flushed synchronously before
     * the event is posted, so pending output is written as the app goes to background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground() {
        isForeground = false;
        Logger.info("KpActivityManager", "onAppStopped onForeground false");
        Logger.flushSync();
        ThreadManager.getInstance().postEvent(new ForegroundEvent(false));
    }

    /**
     * Mirror of onAppBackground for ON_START, without the log flush.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForeground() {
        isForeground = true;
        Logger.info("KpActivityManager", "onAppStart onForeground true");
        ThreadManager.getInstance().postEvent(new ForegroundEvent(true));
    }

    /**
     * Payload posted through ThreadManager on every foreground change; isForeground holds the new
     * state.
     */
    public static class ForegroundEvent {
        public ForegroundEvent(boolean isForeground) {
            this.isForeground = isForeground;
        }

        public boolean isForeground;
    }
}
