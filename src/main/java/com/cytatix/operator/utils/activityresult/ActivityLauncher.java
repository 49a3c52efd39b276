/*
 * Launches activities for a result and hands the result to a callback instead of the caller's
 * onActivityResult. Each launcher attaches, or reuses, a fragment with no UI tagged
 * "ActivityLauncher" in the host activity, either a framework RouterFragment or an androidx
 * RouterFragmentV4. startActivityForResult delegates to whichever of the two the launcher holds.
 * The fragment owns the pending callbacks, so several launchers built on the same activity share
 * them.
 */
package com.cytatix.operator.utils.activityresult;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 启动 Activity 并通过回调接收其结果的辅助类
 */
public class ActivityLauncher {
    /**
     * Exactly one of fragment and supportFragment is set, depending on which constructor ran.
     */
    private Context context;
    private RouterFragment fragment;
    private RouterFragmentV4 supportFragment;

    private ActivityLauncher(Activity activity) {
        context = activity;
        fragment = getOrAddFragment(activity);
    }

    private ActivityLauncher(FragmentActivity activity) {
        context = activity;
        supportFragment = getOrAddSupportFragment(activity);
    }

    private RouterFragment findFragment(Activity activity) {
        return (RouterFragment) activity.getFragmentManager().findFragmentByTag("ActivityLauncher");
    }

    private RouterFragmentV4 findSupportFragment(FragmentActivity activity) {
        return (RouterFragmentV4) activity.getSupportFragmentManager().findFragmentByTag("ActivityLauncher");
    }

    private RouterFragment getOrAddFragment(Activity activity) {
        RouterFragment fragment = findFragment(activity);
        if (fragment == null) {
            fragment = RouterFragment.newInstance();
            FragmentManager fm = activity.getFragmentManager();
            // commitAllowingStateLoss permits adding the fragment after the activity has saved its
            // state, and executePendingTransactions attaches it at once so that a following lookup
            // or launch sees it.
            fm.beginTransaction().add(fragment, "ActivityLauncher").commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    private RouterFragmentV4 getOrAddSupportFragment(FragmentActivity activity) {
        RouterFragmentV4 fragment = findSupportFragment(activity);
        if (fragment == null) {
            fragment = RouterFragmentV4.newInstance();
            androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
            fm.beginTransaction().add(fragment, "ActivityLauncher").commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    public static ActivityLauncher forActivity(Activity activity) {
        return new ActivityLauncher(activity);
    }

    public static ActivityLauncher forFragment(Fragment fragment) {
        // Uses the fragment's host activity, so results go to the shared activity-level router
        // fragment and not to the fragment passed in.
        return forSupportActivity(fragment.getActivity());
    }

    public static ActivityLauncher forSupportActivity(FragmentActivity activity) {
        return new ActivityLauncher(activity);
    }

    public void startActivityForResult(Intent intent, ResultCallback callback) {
        if (supportFragment != null) {
            supportFragment.startForResult(intent, callback);
        } else {
            if (fragment == null) {
                // Reached only when neither router fragment was set.
                throw new RuntimeException("please do init first!");
            }

            fragment.startForResult(intent, callback);
        }
    }


    /**
     * Receives the result of a launched activity
     */
    public interface ResultCallback {
        /**
         * resultCode comes from the launched activity; data can be null when that activity set no
         * result intent.
         */
        void onResult(int resultCode, Intent data);
    }
}
