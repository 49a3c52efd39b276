/*
 * The androidx counterpart of RouterFragment, used for FragmentActivity hosts: it starts
 * activities under a random request code and calls the stored callback once the matching result
 * comes back.
 */
package com.cytatix.operator.utils.activityresult;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.Random;

public class RouterFragmentV4 extends Fragment {
    /**
     * Request codes mapped to their waiting ResultCallback; an entry lives only until its result
     * is delivered.
     */
    private SparseArray pendingCallbacks = new SparseArray();
    private Random random = new Random();

    private int nextRequestCode() {
        int count = 0;
        int requestCode;
        do {
            // Codes stay within 16 bits, which androidx fragments require for request codes; after
            // ten collisions with pending codes the last draw is used anyway and replaces the
            // older callback.
            requestCode = random.nextInt(65535);
            count++;
        } while (pendingCallbacks.indexOfKey(requestCode) >= 0 && count < 10);

        return requestCode;
    }

    public static RouterFragmentV4 newInstance() {
        return new RouterFragmentV4();
    }

    public void startForResult(Intent intent, ActivityLauncher.ResultCallback callback) {
        int requestCode = nextRequestCode();
        pendingCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The entry is removed before the callback runs, so a repeated or foreign request code
        // finds nothing and triggers no callback.
        ActivityLauncher.ResultCallback callback = (ActivityLauncher.ResultCallback) pendingCallbacks.get(requestCode);
        pendingCallbacks.remove(requestCode);

        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance lets pending callbacks outlive configuration changes such as
        // rotation.
        setRetainInstance(true);
    }
}
