package com.cytatix.operator.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import androidx.test.core.app.ApplicationProvider;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivity;
import com.cytatix.operator.biz.more.setting.storemanger.StoreMangerActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.paifa.operator.R;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Session alerts. A staff is logged in on one device at a time: another device's login asks first
 * (110022), then takes the staff over, and this device's next call is told so (110023) and goes to
 * the staff switch, where logging in again asks the same and takes the staff back. A company whose
 * service ran out is asked to renew.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionAlertTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void anotherDeviceTakesTheStaffOverAndBack() throws Exception {
        SignedIn s = SignedIn.company(server);
        MainActivity main = s.main();
        JsonObject staff = server.server().records(s.corpId, "Staff").get(0);
        long portId = server.server().records(s.corpId, "Port").get(0).get("portId").getAsLong();
        JsonObject login = new JsonObject();
        login.addProperty("corpId", s.corpId);
        login.addProperty("staffId", s.staffId);
        login.addProperty("password", staff.get("staffPassword").getAsString());
        login.addProperty("portId", portId);
        login.addProperty("forceLogin", 0);
        assertEquals(110022, otherDevice("auth/pai_fa/app/login", login, null).get("code").getAsInt());
        login.addProperty("forceLogin", 1);
        String otherToken = otherDevice("auth/pai_fa/app/login", login, null).getAsJsonObject("data").get("token").getAsString();

        // this device's next call: the alert, whose button logs the staff out to the staff switch
        failedCall();
        Dialog alert = alert(OneButtonDialog.class);
        assertEquals("your account has logged in on another device", ((TextView) alert.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("true", DataManager.getInstance().getStringForCurrentUser("local.staff.login_other_device", false, "false"));
        alert.findViewById(R.id.tv_bottom).performClick();
        SwitchStaffActivity switchStaff = SignedIn.next(SwitchStaffActivity.class, null);
        assertEquals(3, com.cytatix.operator.manager.UserSession.getInstance().getSessionState());

        // logging in here again: asked first, then confirmed
        SignedIn.waitFor(() -> ((TextView) switchStaff.findViewById(R.id.tv_staff_name)).getText().length() > 0);
        ShadowDialog.reset();
        ((TextView) switchStaff.findViewById(R.id.et_password)).setText(s.password);
        switchStaff.findViewById(R.id.iv_agree).performClick();
        switchStaff.findViewById(R.id.tv_login).performClick();
        Dialog ask = alert(TwoButtonDialog.class);
        assertEquals("this staff is logged in on another device; log in here anyway?",
            ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        ask.findViewById(R.id.tv_right).performClick();
        SignedIn.next(DataLoadingActivity.class, null);
        // the other device is the one told now; the seat came back with this device's port
        assertEquals(110023, otherDevice("corp/store/get_stores", new JsonObject(), otherToken).get("code").getAsInt());
        assertEquals(false, "other-device".equals(server.server().records(s.corpId, "Port").get(0).get("lastBindDeviceUuid").getAsString()));
        main.finish();
    }

    @Test
    public void expiredServiceAsksToRenew() {
        SignedIn s = SignedIn.company(server);
        MainActivity main = s.main();
        server.server().setPaid(s.corpId, System.currentTimeMillis() - 1000);
        failedCall();
        Dialog renew = alert(TwoButtonDialog.class);
        assertEquals("the company's service has expired; renew it to go on",
            ((TextView) renew.findViewById(R.id.tv_title)).getText().toString());
        renew.findViewById(R.id.tv_right).performClick();
        Intent next = SignedIn.started();
        assertEquals(CorpRenewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getLongExtra("template_id", 0));
        main.finish();
    }

    /** A call of a screen that fails: the store list closes, and the system destroys it. */
    private static void failedCall() {
        ShadowDialog.reset();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).clearNextStartedActivities();
        ActivityController<StoreMangerActivity> stores = Robolectric.buildActivity(StoreMangerActivity.class).setup();
        SignedIn.waitFor(stores.get()::isFinishing);
        stores.pause().stop().destroy();
    }

    /** The dialog of this type that shows (the session alerts come 300 ms after the error). */
    private static Dialog alert(Class<? extends Dialog> type) {
        Dialog[] found = new Dialog[1];
        SignedIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A request of another device (its own serial number) to the server stand-in. */
    private JsonObject otherDevice(String path, JsonObject body, String token) throws Exception {
        body.addProperty("snNo", "other-device");
        HttpRequest.Builder r = HttpRequest.newBuilder(URI.create(server.server().url() + path))
            .header("Content-Type", "application/json").header("kp-uuid", "other-device")
            .POST(HttpRequest.BodyPublishers.ofString(body.toString()));
        if (token != null) {
            r.header("kp-token", token);
        }
        String answer = HttpClient.newHttpClient().send(r.build(), HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(answer).getAsJsonObject();
    }
}
