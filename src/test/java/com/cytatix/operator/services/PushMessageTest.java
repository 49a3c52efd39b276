package com.cytatix.operator.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.BaseConst;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.sales.SalesFixture;
import com.cytatix.operator.utils.SoundPlayer;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.Licence;
import com.cytatix.operator.server.Printing;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import app.res.StringIds;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import java.time.Duration;

/** Push messages (receiver/KpPushReceiver): the push service hands each text message to the app as a broadcast. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** A pushed text message whose custom content is the server's message JSON. */
    private static void push(long corpId, long t, int type, String msg) {
        SignedIn.pushed(corpId, t, type, "{\"msg\":\"" + msg + "\"}");
    }

    private static String shownTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void messagesAreShownOnTheMainScreen() {
        SignedIn s = SignedIn.company(server);
        MainActivity main = s.main();
        long t = System.currentTimeMillis();
        push(s.corpId, t, 2, "Order 1001 was changed on another device");
        SignedIn.waitFor(() -> "Order 1001 was changed on another device".equals(shownTitle()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom).performClick();
        push(s.corpId, t + 1, 2, "Order 1002 was changed on another device");
        SignedIn.waitFor(() -> "Order 1002 was changed on another device".equals(shownTitle()));
        assertEquals(false, main.isFinishing());
    }

    @Test
    public void anotherCompanysAndStaleMessagesAreDropped() {
        SignedIn s = SignedIn.company(server);
        s.main();
        long t = System.currentTimeMillis();
        push(s.corpId, t, 2, "first");
        SignedIn.waitFor(() -> "first".equals(shownTitle()));
        Dialog first = ShadowDialog.getLatestDialog();
        push(s.corpId + 1, t + 1, 2, "for another company");
        push(s.corpId, t - 1, 2, "older than the last one");
        push(s.corpId, t, 2, "as old as the last one");
        assertSame(first, ShadowDialog.getLatestDialog());
        assertEquals("first", shownTitle());
    }

    /** Type 15: this staff was signed in elsewhere; the app's alert sends the staff back to the staff sign-in. */
    @Test
    public void kickedOutGoesBackToTheStaffSignIn() {
        SignedIn s = SignedIn.company(server);
        s.main();
        push(s.corpId, System.currentTimeMillis(), 15, "Signed in on another device");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        SignedIn.waitFor(() -> "Signed in on another device".equals(shownTitle()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom).performClick();
        assertEquals(SwitchStaffActivity.class.getName(), SignedIn.started().getComponent().getClassName());
    }

    /** Type 18: of the bulletins the maker pushes, a system one is fetched and posted as a notification with its title; others are left. */
    @Test
    public void pushedSystemBulletinIsFetchedAndNotified() {
        SignedIn s = SignedIn.company(server);
        s.main();
        Licence.publishBulletin(server.server(), s.corpId, s.staffId, 0, "Spring prices", "New prices from Monday");
        Licence.publishBulletin(server.server(), s.corpId, s.staffId, 1, "Tea fair", "Stand 12");
        List<JsonObject> published = server.server().records(s.corpId, "BulletinStaffMsg");
        SignedIn.pushed(s.corpId, System.currentTimeMillis(), 18, "{\"bulletins\":[{\"bulletinId\":" + published.get(0).get("bulletinId")
            + ",\"type\":0},{\"bulletinId\":" + published.get(1).get("bulletinId") + ",\"type\":1}]}");
        NotificationManager notices = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        SignedIn.waitFor(() -> !shadowOf(notices).getAllNotifications().isEmpty());
        assertEquals(1, shadowOf(notices).getAllNotifications().size());
        assertEquals("Spring prices", shadowOf(notices).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    /** Type 42: the company's account can't be used any more; confirming signs the company out. */
    @Test
    public void unavailableAccountForcesTheCompanyOut() {
        SignedIn s = SignedIn.company(server);
        s.main();
        Context app = ApplicationProvider.getApplicationContext();
        SignedIn.pushed(s.corpId, System.currentTimeMillis(), 42, "{}");
        SignedIn.waitFor(() -> app.getString(StringIds.corp_log_off_account_unavailable).equals(shownTitle()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom).performClick();
        assertEquals(ChooseLoginActivity.class.getName(), SignedIn.started().getComponent().getClassName());
        assertTrue(UserSession.getInstance().getSessionState() != 4);
    }

    /** Types 26/27: a seat (port) unbound or changed; only the device on that seat is told, and it signs the staff out. */
    @Test
    public void seatChangeIsShownOnlyOnThatSeat() {
        SignedIn s = SignedIn.company(server);
        MainActivity main = s.main();
        long port = UserSession.getInstance().getSessionExt().getPortId();
        long t = System.currentTimeMillis();
        SignedIn.pushed(s.corpId, t, 26, "{\"portId\":\"" + (port + 1) + "\",\"msg\":\"Seat 2 was unbound\"}");
        assertEquals(null, shownTitle());
        SignedIn.pushed(s.corpId, t + 1, 27, "{\"portId\":\"" + port + "\",\"msg\":\"Your seat was changed\"}");
        SignedIn.waitFor(() -> "Your seat was changed".equals(shownTitle()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bottom).performClick();
        assertEquals(SwitchStaffActivity.class.getName(), SignedIn.started().getComponent().getClassName());
        assertEquals(false, main.isFinishing());
    }

    /** Type 30: the company's settings changed elsewhere; the app asks to reload and restarts its main screen. */
    @Test
    public void syncAsksToReloadAndRestartsTheMainScreen() {
        SignedIn s = SignedIn.company(server);
        s.main();
        Context app = ApplicationProvider.getApplicationContext();
        SignedIn.pushed(s.corpId, System.currentTimeMillis(), 30, "{}");
        SignedIn.waitFor(() -> app.getString(R.string.company_setting_change_hint).equals(shownTitle()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Intent restart = SignedIn.started();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** Type 24: this staff's cart changed on another device; the main screen reloads the cart and shows its count. */
    @Test
    public void cartChangedElsewhereIsReloaded() {
        SignedIn s = SignedIn.company(server);
        MainActivity main = s.main();
        ProductExtend line = new ProductExtend();
        line.saleProduct = new SaleOrderData();
        line.saleProduct.productId = SalesFixture.product(server, s, "Green tea", "6900000000011", 5, 10);
        KpOperatorApiManager.getInstance().getKpApi().updateShoppingCartProduct(line).blockingFirst();
        TextView count = main.findViewById(R.id.tv_shop_count);
        assertTrue(count.getVisibility() != View.VISIBLE || "0".equals(count.getText().toString()));
        push(s.corpId, System.currentTimeMillis(), 24, "");
        SignedIn.waitFor(() -> count.getVisibility() == View.VISIBLE && "1".equals(count.getText().toString()));
    }

    /** Type 32: a payment received is spoken in China, only while the staff's voice switch for it (bit 0x20) is on. */
    @Test
    public void paymentIsSpokenOnlyWithItsVoiceSwitchOn() {
        SignedIn s = SignedIn.company(server);
        s.main();
        BasicDataManager sync = AppManager.getInstance().getSyncManager();
        Corporation corp = sync.getCorporation();
        corp.countryId = BaseConst.CountryId.CHINA;
        corp.country = "China";
        SignedIn.call(cb -> sync.updateCorporation2(corp, cb));
        // the server pushes "company changed" (command 2), which the app reloads
        SignedIn.pushed(s.corpId, System.currentTimeMillis(), 13, "{\"type\":2}");
        SignedIn.waitFor(() -> sync.getCorporation().countryId == BaseConst.CountryId.CHINA);
        SoundPool sounds = ReflectionHelpers.getField(SoundPlayer.getInstance(), "soundPool");
        SignedIn.pushed(s.corpId, System.currentTimeMillis() + 1, 32, "{\"money\":\"12.5\"}");
        assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.successful_receipt));
        SignedIn.call(cb -> sync.updateStaffVoiceBroadcast(0x20, cb));
        SignedIn.waitFor(() -> sync.getStaffConfig().voiceBroadcast == 0x20);
        SignedIn.pushed(s.corpId, System.currentTimeMillis() + 2, 32, "{\"money\":\"12.5\"}");
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.successful_receipt));
    }

    /** Type 22: a remote print task reaches the staff chosen for remote printing, whose device opens the sale's print screen. */
    @Test
    public void remotePrintTaskOpensThePrintOfTheSale() {
        SignedIn s = SignedIn.company(server);
        Printing.offerRemotePrint(server.server(), s.corpId);
        Activity settings = s.open(SettingActivity.class);
        settings.findViewById(R.id.sji_bills_printer_setting).performClick();
        Activity print = s.open(shadowOf(settings).getNextStartedActivity());
        SignedIn.waitFor(() -> print.findViewById(R.id.ll_remote_print).getVisibility() == View.VISIBLE);
        print.findViewById(R.id.tb_remote_print).performClick();
        SignedIn.waitFor(() -> String.valueOf(s.staffId).equals(AppManager.getInstance().getSyncManager().getCorporationSetting().remotePrints));
        long t = System.currentTimeMillis();
        SignedIn.pushed(s.corpId, t, 22, "{\"orderId\":501,\"taskId\":7,\"orderType\":1}");
        SignedIn.pushed(s.corpId, t + 1, 22, "{\"orderId\":502,\"taskId\":8,\"orderType\":0}");
        Intent entry = SignedIn.started();
        assertEquals(PrintEntryActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals(502, entry.getLongExtra("order_id", 0));
        assertEquals(t + 1, entry.getLongExtra("task_time", 0));
        assertTrue(entry.getBooleanExtra("is_remote", false));
    }
}
