// Stand-in for iFlytek MSC speech (com.iflytek.cloud): told whether a recognizer's engine started.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
