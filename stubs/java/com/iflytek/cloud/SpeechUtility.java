// Stand-in for iFlytek MSC speech (com.iflytek.cloud, not served; its engine is a native cloud
// client). Here no speech engine is present: recognizers report that their engine failed to start.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    /** params (the app id) would be checked by iFlytek's cloud, which isn't reached from here. */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility();
        return utility;
    }

    static synchronized SpeechUtility getUtility() {
        return utility;
    }
}
