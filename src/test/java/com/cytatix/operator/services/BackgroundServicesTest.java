package com.cytatix.operator.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.KeepAliveService;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.location.LocationService;
import com.cytatix.operator.utils.location.LocationUtils;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The services the app's start leaves running: the keep-alive service and the staff position trace. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServicesTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void startKeepsTheAppAliveAndUploadsTheStaffTrace() {
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        Map<String, Intent> started = new HashMap<>();
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            started.put(i.getComponent().getClassName(), i);
        }
        // the keep-alive service runs in the foreground, with its notification
        Intent keep = started.get(KeepAliveService.class.getName());
        assertNotNull(keep);
        KeepAliveService alive = Robolectric.buildService(KeepAliveService.class, keep).create().startCommand(0, 1).get();
        Notification n = shadowOf(alive).getLastForegroundNotification();
        assertNotNull(n);
        assertEquals(app.getString(R.string.app_name), shadowOf(n).getContentTitle().toString());
        // the trace service takes the device's position and uploads it for the staff signed in
        Intent trace = started.get(LocationService.class.getName());
        assertNotNull(trace);
        ServiceController<LocationService> c = Robolectric.buildService(LocationService.class, trace).create().startCommand(0, 2);
        SignedIn.waitFor(() -> true);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(59.3293);
        here.setLongitude(18.0686);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        SignedIn.waitFor(() -> !server.server().records(s.corpId, "StaffTrace").isEmpty());
        List<JsonObject> points = server.server().records(s.corpId, "StaffTrace");
        // each collection waiting for a fix (the service's, and the screens' on resuming) adds this one
        for (JsonObject p : points) {
            assertEquals("59.3293", p.get("latitude").getAsString());
            assertEquals("18.0686", p.get("longitude").getAsString());
            assertEquals(s.staffId, p.get("staffId").getAsLong());
            assertEquals(2, p.get("status").getAsInt());
        }
        c.destroy();
    }

    @Test
    public void noTraceWhileLocationUploadIsOff() {
        PrefsUtil.getDefaultPrefs().edit().putBoolean("enable_location_upload", false).apply();
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            assertFalse(LocationService.class.getName().equals(i.getComponent().getClassName()));
        }
        // a position collected anyway (as on resuming a screen) is neither kept nor sent
        LocationUtils.INSTANCE.collectLocation("resume", true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        SignedIn.waitFor(() -> true);
        assertTrue(server.server().records(s.corpId, "StaffTrace").isEmpty());
    }
}
