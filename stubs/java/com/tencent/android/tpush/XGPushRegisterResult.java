// Stand-in for Tencent XG/TPNS push (com.tencent.android.tpush): the result of a registration.
// Only the push service creates these, and none runs here.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    XGPushRegisterResult() {
    }
}
