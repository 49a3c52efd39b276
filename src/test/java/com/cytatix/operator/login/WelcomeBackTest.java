package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;
import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.login.WelcomeActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.KpActivityManager;
import com.paifa.operator.R;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Back in the app after more than ten minutes away, the signed-in staff is greeted; after less, not. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeBackTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void greetsTheStaffOnlyAfterTenMinutesAway() throws Exception {
        // the process start of a device runs the app's startup initializers (Robolectric installs
        // no content providers): the one that tells the app when it goes to the background
        Robolectric.setupContentProvider(InitializationProvider.class);
        SignedIn s = SignedIn.company(server);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, s.mainIntent).setup();
        Application app = ApplicationProvider.getApplicationContext();

        // away a moment: no greeting
        away(main);
        main.restart().resume();
        SignedIn.waitFor(() -> KpActivityManager.getInstance().isAppForeground());
        SignedIn.waitFor(() -> true);
        assertNull(shadowOf(app).getNextStartedActivity());

        // away eleven minutes (the time the app noted on leaving is set back, as a test can't wait)
        away(main);
        Object alerts = field(KpApp.class, "updateManager").get(KpApp.getApp());
        Field left = field(alerts.getClass(), "lastForegroundTime");
        left.setLong(alerts, left.getLong(alerts) - Duration.ofMinutes(11).toMillis());
        main.restart().resume();
        WelcomeActivity welcome = SignedIn.next(WelcomeActivity.class, null);
        assertEquals("Welcome, " + s.account, ((TextView) welcome.findViewById(R.id.tv_staff_welcome)).getText().toString());
        // the greeting closes itself after a second
        SignedIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return welcome.isFinishing();
        });
    }

    /** The app goes to the background: its only screen stops, and the process notices after the system's delay. */
    private static void away(ActivityController<MainActivity> main) {
        main.pause().stop();
        SignedIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !KpActivityManager.getInstance().isAppForeground();
        });
        SignedIn.waitFor(() -> true);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
