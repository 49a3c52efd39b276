package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.Auth;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.NewVersionDialog;
import com.paifa.operator.R;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A release every app must take: the login is refused, and the alert leads to the update, which can't be put off. */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpdateTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void loginAfterAForcedReleaseLeadsToTheUpdate() {
        SignedIn.company(server);
        Auth.requireUpdate(server.server(), "9.9.9", "Faster sync");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        SignedIn.next(HaveCorporationLoginActivity.class, splash);
        // the splash finished itself: the system destroys it
        splash.destroy();
        Dialog alert = shown(ChooseDialog.class);
        assertEquals("this version of the app is no longer supported: update it to 9.9.9",
            ((TextView) alert.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(alert.findViewById(R.id.tv_left).isShown());
        alert.findViewById(R.id.tv_right).performClick();

        Dialog update = shown(NewVersionDialog.class);
        assertEquals("v9.9.9", ((TextView) update.findViewById(R.id.tv_new_version)).getText().toString());
        assertEquals("Faster sync", ((TextView) update.findViewById(R.id.tv_new_version_tips)).getText().toString());
        assertEquals(View.GONE, update.findViewById(R.id.dialog_cancel_button).getVisibility());
        update.onBackPressed();
        assertTrue(update.isShowing());
    }

    /** The dialog of this type that shows (session alerts come 300 ms after the error). */
    private static Dialog shown(Class<?> type) {
        Dialog[] found = new Dialog[1];
        SignedIn.waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
