// Stand-in for Tencent XG/TPNS push (com.tencent.android.tpush): the push service can't be
// reached from here, so registering fails and no device token is ever handed out.
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

public class XGPushManager {
    /** Error code of a registration when the push service is not reachable. */
    private static final int SERVICE_NOT_PRESENT = -1;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (XGPushConfig.isDebug()) {
            Log.d("XGPushManager", "registerPush: push service not present");
        }
        callback.onFail(null, SERVICE_NOT_PRESENT, "push service not present");
    }
}
