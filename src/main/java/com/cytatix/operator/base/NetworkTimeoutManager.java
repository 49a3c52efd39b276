/*
 * Runs a rate-limited, two-stage connectivity check. First a ping runs on an RxJava IO thread. If
 * the ping succeeds, UserSession is asked to check the server, and PingCallback finishes the
 * cycle. The static checking flag blocks overlapping checks. It is cleared by the throttle return,
 * a failed ping, a ping error, or either PingCallback outcome. A failed ping or a server error
 * posts a NetworkManager.EmptyNetworkHolderF event.
 */
package com.cytatix.operator.base;

import com.cytatix.operator.manager.NetworkManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import logging.Logger;
import app.base.ThreadManager;

public class NetworkTimeoutManager {
    private static volatile NetworkTimeoutManager instance;
    private long lastCheckTime;
    private static volatile boolean checking;

    private NetworkTimeoutManager() {
    }

    public static NetworkTimeoutManager getInstance() {
        if (instance == null) {
            synchronized (NetworkTimeoutManager.class) {
                if (instance == null) {
                    instance = new NetworkTimeoutManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once while an earlier check is still running.
     */
    public void checkNetwork() {
        if (checking) {
            return;
        }
        checking = true;
        long now = System.currentTimeMillis();
        // 30秒内不重复检测
        if (now - lastCheckTime < 30000L) {
            checking = false;
            return;
        }
        Observable.fromCallable(() -> pingServer(now)).subscribeOn(Schedulers.io())
                .subscribe(this::onPingResult, NetworkTimeoutManager::onPingError);
    }

    private Boolean pingServer(long now) {
        // Stores the time at which checkNetwork was called. A call that was throttled never moves
        // the window forward.
        lastCheckTime = now;
        // The server setting (operator.server.url), when given, points the ping at that host.
        String serverUrl = System.getProperty("operator.server.url");
        return NetworkUtils.ping(10, 1, serverUrl != null ? java.net.URI.create(serverUrl).getHost() : "223.5.5.5");
    }

    // ping通后再检测服务器
    private void onPingResult(Boolean aBoolean) {
        if (aBoolean) {
            UserSession.getInstance().checkServerError(new PingCallback(this));
        } else {
            Logger.error("NetworkTimeoutManager", "网络检测:ping网络异常");
            ThreadManager.getInstance().postEvent(new NetworkManager.EmptyNetworkHolderF());
            checking = false;
        }
    }

    /**
     * Reached when the callable throws, for example when URI.create rejects a malformed server
     * setting. It only clears the flag and posts no event.
     */
    private static void onPingError(Throwable throwable) {
        checking = false;
    }

    /**
     * Package-private so PingCallback can end the check.
     */
    static void setChecking(boolean checking) {
        NetworkTimeoutManager.checking = checking;
    }
}
