/*
 * A framework fragment with no view that starts activities under a random request code and keeps
 * each code's callback until the matching result arrives.
 */
package com.cytatix.operator.utils.activityresult;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

public class RouterFragment extends Fragment {
    /**
     * Maps request codes to pending ResultCallback objects; each entry is removed once its result
     * is delivered.
     */
    private SparseArray pendingCallbacks = new SparseArray();
    private Random random = new Random();

    private int nextRequestCode() {
        int count = 0;
        int requestCode;
        do {
            // Codes are drawn from 0 to 65534, with up to ten tries to avoid codes still pending;
            // after that the last draw is used even if taken, and put replaces its earlier
            // callback.
            requestCode = random.nextInt(65535);
            count++;
        } while (pendingCallbacks.indexOfKey(requestCode) >= 0 && count < 10);

        return requestCode;
    }

    public static RouterFragment newInstance() {
        return new RouterFragment();
    }

    public void startForResult(Intent intent, ActivityLauncher.ResultCallback callback) {
        int requestCode = nextRequestCode();
        pendingCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Removing the entry before invoking it means each callback runs at most once, and a code
        // this fragment did not issue finds no callback and is ignored.
        ActivityLauncher.ResultCallback callback = (ActivityLauncher.ResultCallback) pendingCallbacks.get(requestCode);
        pendingCallbacks.remove(requestCode);

        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it the pending callbacks, across configuration changes
        // such as rotation.
        setRetainInstance(true);
    }
}
