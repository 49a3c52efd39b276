// Stand-in for Tencent XG/TPNS push (com.tencent.android.tpush): a notification the push service
// showed. Only the push service creates these, and none runs here.
package com.tencent.android.tpush;

public class XGPushShowedResult {
    XGPushShowedResult() {
    }
}
