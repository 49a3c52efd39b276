package com.cytatix.operator.services;

import static com.cytatix.operator.host.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.print.PrintFixture;
import com.cytatix.operator.server.ServerRule;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/**
 * The print float window: a local print hands its job to the print service only where the app may
 * show over other apps; otherwise the print screen asks for that first (FloatWindowManager), and
 * either answer ends the print screen without a job.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintFloatWindowTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void printWithoutOverlayPermissionAsksForItAndSendsNoJob() {
        SignedIn s = SignedIn.company(server);
        Application app = ApplicationProvider.getApplicationContext();
        Order order = PrintFixture.saleOrder(2, 3.5, "Green tea");
        PrintFixture.receiptTemplate(app).saveDefaultPrinterSetting(
            new Printer(2, "Counter", 0, java.net.InetAddress.getLoopbackAddress().getHostAddress(), 9));
        ShadowSettings.setCanDrawOverlays(false);

        // refused: the screen ends, no print job
        Activity entry = PrintFixture.printOrder(s, order);
        AlertDialog ask = asked();
        assertEquals(app.getString(R.string.auth_for_float_window), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(entry::isFinishing);
        assertNull(PrintFixture.printJob(app));

        // agreed: the system's overlay setting of this app opens, and the screen ends
        entry = PrintFixture.printOrder(s, order);
        ask = asked();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(entry::isFinishing);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertNull(PrintFixture.printJob(app));
    }

    private static AlertDialog asked() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
