/*
 * Completes a NetworkTimeoutManager check after the ping has succeeded. A result means the server
 * answered, so it logs and clears the checking flag. An error logs a server fault, posts
 * NetworkManager.EmptyNetworkHolderF and also clears the flag, so the next checkNetwork can run.
 */
package com.cytatix.operator.base;

import com.cytatix.operator.manager.NetworkManager;
import com.cytatix.operator.remote.model.response.VoidResp;

import logging.Logger;
import app.base.ResultCallback;
import app.base.ThreadManager;

class PingCallback implements ResultCallback {
    final NetworkTimeoutManager outer;

    PingCallback(NetworkTimeoutManager networkTimeoutManager) {
        outer = networkTimeoutManager;
    }

    @Override
    public void onResult(Object paramObject) {
        onPingSuccess((VoidResp) paramObject);
    }

    public void onPingSuccess(VoidResp paramVoidResp) {
        Logger.error("NetworkTimeoutManager", "网络检测:服务器正常");
        NetworkTimeoutManager.setChecking(false);
    }

    @Override
    public void onError(Throwable e) {
        Logger.error("NetworkTimeoutManager", "网络检测:服务器故障");
        ThreadManager.getInstance().postEvent(new NetworkManager.EmptyNetworkHolderF());
        NetworkTimeoutManager.setChecking(false);
    }
}
