package com.cytatix.operator.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.manager.NetworkManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

/** Network change notices (NetworkManager's receiver): the network the device is on, which finding a printer on the LAN reads. */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeTest {
    @Test
    public void followsTheWifiTheDeviceJoinsAndLeaves() {
        Context app = ApplicationProvider.getApplicationContext();
        NetworkManager.NetworkState state = NetworkManager.getInstance().getNetworkState();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Shop floor");
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x2A01A8C0; // 192.168.1.42, in network order
        dhcp.gateway = 0x0101A8C0;
        dhcp.netmask = 0x00FFFFFF;
        shadowOf(wifi).setDhcpInfo(dhcp);
        NetworkInfo joined = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(joined, "mTypeName", "WIFI"); // as the platform names a Wi-Fi network
        shadowOf(connectivity).setActiveNetworkInfo(joined);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(state.connected);
        assertEquals("WIFI", state.networkType);
        assertEquals("\"Shop floor\"", state.ssid);
        assertEquals("192.168.1.42", state.ipAddress);
        assertEquals("192.168.1.1", state.gateway);
        assertEquals("255.255.255.0", state.netmask);
        // off the network: the last Wi-Fi stays known, the device is offline
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(state.connected);
        assertEquals("192.168.1.1", state.gateway);
    }
}
