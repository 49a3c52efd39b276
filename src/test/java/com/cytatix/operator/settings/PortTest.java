package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Device seats (ports): the list, buying more (the order stays unpaid) and unbinding this device's seat. */
@RunWith(RobolectricTestRunner.class)
public class PortTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void listBuyAndUnbindSeats() {
        SignedIn s = SignedIn.company(server);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity corp = s.open(tapToOpen(settings, R.id.sji_corp_manger));
        // QR code payments: the new company has not applied for them
        SignedIn.waitFor(() -> corp.getString(R.string.open_now).contentEquals(((TextView) corp.findViewById(R.id.tv_pay_state)).getText()));
        Activity ports = s.open(tapToOpen(corp, R.id.sji_port));
        RecyclerView list = ports.findViewById(R.id.rv_port);
        SignedIn.waitFor(() -> SignedIn.laidOut(list).getChildCount() == 1);
        assertEquals(ports.getString(R.string.this_device_occupy),
            ((TextView) list.getChildAt(0).findViewById(R.id.tv_port_status)).getText().toString());

        // buy two more seats: one less than one is refused, the order waits for a payment that never comes
        SignedIn.waitFor(() -> ports.findViewById(R.id.tv_buy_port).getVisibility() == View.VISIBLE);
        Activity buy = s.open(tapToOpen(ports, R.id.tv_buy_port));
        SignedIn.waitFor(() -> "Extra order seat, one year".contentEquals(((TextView) buy.findViewById(R.id.tv_port_name)).getText()));
        tap(buy, R.id.tv_sub);
        assertEquals(buy.getString(R.string.buy_port_number_hint), ShadowToast.getTextOfLatestToast());
        tap(buy, R.id.tv_add);
        assertEquals("1,200", ((TextView) buy.findViewById(R.id.tv_total_money)).getText().toString());
        tap(buy, R.id.tv_next);
        Intent pay = SignedIn.started();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        List<JsonObject> orders = server.server().records(s.corpId, "ServiceOrder");
        assertEquals(1, orders.size());
        assertEquals(pay.getLongExtra("order_id", 0), orders.get(0).get("orderId").getAsLong());
        assertEquals(2, orders.get(0).getAsJsonArray("products").get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals(1, server.server().records(s.corpId, "Port").size());
        // the payment screen shows the order the server holds
        Activity payScreen = s.open(pay);
        SignedIn.waitFor(() -> "1,200".contentEquals(((TextView) payScreen.findViewById(R.id.tv_money)).getText()));
        payScreen.finish();

        // this device's seat: unbinding it logs the staff out to the staff switch
        list.getChildAt(0).performClick();
        Activity detail = s.open(SignedIn.started());
        SignedIn.waitFor(() -> detail.findViewById(R.id.tv_un_bind_device).getVisibility() == View.VISIBLE);
        tap(detail, R.id.tv_un_bind_device);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertEquals(SwitchStaffActivity.class.getName(), SignedIn.started().getComponent().getClassName());
        JsonObject seat = server.server().records(s.corpId, "Port").get(0);
        assertFalse(seat.has("lastBindDeviceUuid"));
        assertEquals(1, seat.get("portStatus").getAsInt());
    }

    @Test
    public void renewAnExpiredSeat() {
        SignedIn s = SignedIn.company(server);
        // the seat's year ran out (the licence side answers the renewal screens still)
        server.server().setPaid(s.corpId, System.currentTimeMillis() - 1000);
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity corp = s.open(tapToOpen(settings, R.id.sji_corp_manger));
        Activity ports = s.open(tapToOpen(corp, R.id.sji_port));
        SignedIn.waitFor(() -> ports.findViewById(R.id.tv_need_renew).getVisibility() == View.VISIBLE);
        Activity renew = s.open(tapToOpen(ports, R.id.tv_need_renew));
        RecyclerView seats = renew.findViewById(R.id.rv_port);
        SignedIn.waitFor(() -> SignedIn.laidOut(seats).getChildCount() == 1);
        tap(renew, R.id.iv_choose); // all
        assertEquals("600", ((TextView) renew.findViewById(R.id.tv_total_money)).getText().toString());
        tap(renew, R.id.tv_chosen);
        Intent pay = SignedIn.started();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = server.server().records(s.corpId, "ServiceOrder").get(0);
        assertEquals(pay.getLongExtra("order_id", 0), order.get("orderId").getAsLong());
        long seat = server.server().records(s.corpId, "Port").get(0).get("portId").getAsLong();
        assertEquals(seat, order.getAsJsonArray("products").get(0).getAsJsonObject().getAsJsonArray("portIds").get(0).getAsLong());
        // never paid here: the seat stays expired
        assertTrue(server.server().records(s.corpId, "Port").get(0).get("expireTime").getAsLong() < System.currentTimeMillis());
    }
}
