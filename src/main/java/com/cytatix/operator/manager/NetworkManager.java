/*
 * Keeps one process-wide snapshot of connectivity, updated by a broadcast receiver registered when
 * the singleton is first built. On a connectivity broadcast with a CONNECTED network it records
 * the type name, refreshes SSID and addresses for WIFI, and posts a NetworkStateNotifier through
 * ThreadManager. When no network info is available it marks the state disconnected and posts too.
 * The single NetworkState is changed in place, so getNetworkState and every posted notifier refer
 * to the same object.
 */
package com.cytatix.operator.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.base.ThreadManager;
import app.core.OperatorConfig;
import logging.Logger;

import com.cytatix.operator.utils.NetworkUtils;

public class NetworkManager {

    /**
     * Volatile 用于多线程环境下的单例模式实现，是为了解决乱序写入导致的对象访问不一致的问题。
     */
    private volatile static NetworkManager instance = null;

    private final WifiManager wifiManager;
    private final NetworkState networkState;

    private NetworkManager() {
        wifiManager = (WifiManager) OperatorConfig.getInstance().getContext().getApplicationContext().getSystemService
                (Context.WIFI_SERVICE);
        networkState = new NetworkState();
        registerNetworkReceiver();
    }

    /**
     * Double-checked locking on the volatile field. The first call also registers the receiver, so
     * OperatorConfig's context must already be available.
     */
    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }

        return instance;
    }

    /**
     * 刷新WiFi相关提供的获取信息
     */
    private void refreshWifiInfo() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        networkState.ssid = wifiInfo.getSSID();

        //在连接 Wifi 中，获取 Wifi 网卡 IP 地址
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        networkState.ipAddress = formatIpAddress(dhcpInfo.ipAddress);
        networkState.gateway = formatIpAddress(dhcpInfo.gateway);
        networkState.netmask = formatIpAddress(dhcpInfo.netmask);
        Logger.infoWithArgs(TAG, "getWiFiStatus %s %s %s %s",
                networkState.ssid, networkState.ipAddress, networkState.gateway, networkState.netmask);
    }

    /**
     * DhcpInfo keeps the first octet in the low byte, so bytes are read low to high: 0x0100A8C0
     * gives 192.168.0.1. Masking with 0xFF keeps negative ints correct despite the sign-extending
     * shift.
     */
    private String formatIpAddress(int ipAddress) {
        return String.format("%d.%d.%d.%d",
                (ipAddress & 0xFF),
                (ipAddress >> 8 & 0xFF),
                (ipAddress >> 16 & 0xFF),
                (ipAddress >> 24 & 0xFF));
    }

    /**
     * 注册网络状态广播接收者
     */
    private void registerNetworkReceiver() {
        NetworkChangeReceiver receiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Wi-Fi actions are registered too, but onReceive acts only on CONNECTIVITY_ACTION.
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        OperatorConfig.getInstance().getContext().registerReceiver(receiver, filter);
    }

    public void release() {
    }

    /**
     * 网络状态通知DTO
     */
    public class NetworkStateNotifier {
        public NetworkState networkState;

        public NetworkStateNotifier(NetworkState networkState) {
            this.networkState = networkState;
        }
    }

    /**
     * 网络状态变化广播接收者
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                NetworkInfo networkInfo = NetworkUtils.getNetworkInfo();
                if (networkInfo != null) {
                    Logger.infoWithArgs(TAG, "NetworkChangedReceiver %s %s", networkInfo.getState(),
                            networkInfo.getTypeName());
                    // Non-null info in any other state, such as CONNECTING or DISCONNECTED,
                    // changes nothing and posts nothing.
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        networkState.connected = true;
                        networkState.networkType = networkInfo.getTypeName();

                        // Exact match on WIFI; for other types ssid and addresses keep the values
                        // from the last Wi-Fi refresh or the defaults.
                        if (networkState.networkType.equals("WIFI")) {
                            refreshWifiInfo();
                        }

                        ThreadManager.getInstance().postEvent(new NetworkStateNotifier(networkState));
                    }
                } else {
                    Logger.info(TAG, "NetworkChangedReceiver unavailable");
                    networkState.connected = false;
                    ThreadManager.getInstance().postEvent(new NetworkStateNotifier(networkState));
                }
            }
        }

    }

    public NetworkState getNetworkState() {
        return networkState;
    }

    public class NetworkState {
        /**
         * Until the first broadcast, the state reads as connected with loopback addresses.
         */
        public boolean connected = true;
        public String networkType = "";
        public String ssid = "";
        public String ipAddress = "127.0.0.1";
        public String gateway = "127.0.0.1";
        public String netmask = "255.255.255.0";
    }

    public static class EmptyNetworkHolderF {

    }

    /**
     * Asks the screens to show the network hint bar.
     */
    public static class NetworkHintEvent {
    }

    public static class EmptyNetworkHolderA {

    }

    public static class NetworkCodeHolder {
        public int code;

        public NetworkCodeHolder(int code) {
            this.code = code;
        }
    }

    private static final String TAG = "NetworkManager";

    public enum Environment {
        DEV,//dev环境
        PRO,//正式环境
        TEST//测试环境
    }
}
