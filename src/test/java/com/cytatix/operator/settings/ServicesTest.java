package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeActivity;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.server.Stock;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The company's services page: what it may buy, the orders it placed (never paid here), and cancelling one. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void buySeatsThenCancelTheUnpaidOrder() {
        SignedIn s = SignedIn.company(server);
        MainActivity main = s.main();
        main.findViewById(R.id.ll_version).performClick();
        CorpServiceActivity services = SignedIn.next(CorpServiceActivity.class, null);
        String corpName = server.server().records(s.corpId, "Corporation").get(0).get("corpName").getAsString();
        SignedIn.waitFor(() -> corpName.contentEquals(((TextView) services.findViewById(R.id.tv_corp_name)).getText()));
        String seats = services.getString(R.string.port_number_format, 1);
        SignedIn.waitFor(() -> seats.contentEquals(((TextView) services.findViewById(R.id.tv_port_number)).getText()));
        // paid for a year: more seats on offer
        assertEquals(View.VISIBLE, services.findViewById(R.id.tv_buy_more_port).getVisibility());
        BuyPortActivity buy = s.open(tapToOpen(services, R.id.tv_buy_more_port));
        SignedIn.waitFor(() -> ((TextView) buy.findViewById(R.id.tv_port_name)).getText().length() > 0);
        tap(buy, R.id.tv_next);
        SignedIn.waitFor(buy::isFinishing);

        Activity records = s.open(tapToOpen(services, R.id.tv_order_record));
        assertEquals(RenewRecordActivity.class, records.getClass());
        RecyclerView list = records.findViewById(R.id.rv_renew_record);
        SignedIn.waitFor(() -> SignedIn.laidOut(list).getChildCount() == 1);
        assertEquals(records.getString(R.string.renew_wait_pay),
            ((TextView) list.getChildAt(0).findViewById(R.id.tv_order_status)).getText().toString());
        SignedIn.laidOut(list).getChildAt(0).findViewById(R.id.tv_cancel_order).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof TwoButtonDialog && d.isShowing()));
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TwoButtonDialog && d.isShowing()).findFirst().get()
            .findViewById(R.id.tv_right).performClick();
        JsonObject[] order = new JsonObject[1];
        SignedIn.waitFor(() -> (order[0] = server.server().records(s.corpId, "ServiceOrder").get(0)).get("orderStatus").getAsInt() == 16);
        SignedIn.waitFor(() -> records.getString(R.string.canceled).contentEquals(
            ((TextView) SignedIn.laidOut(list).getChildAt(0).findViewById(R.id.tv_order_status)).getText()));
    }

    @Test
    public void upgradeAndPcClientOrdersWaitForPayment() {
        SignedIn s = SignedIn.company(server);
        MainActivity main = s.main();
        Stock.setCorpVersion(server.server(), s.corpId, 1); // the standard edition, which offers the PC client
        main.findViewById(R.id.ll_version).performClick();
        CorpServiceActivity services = SignedIn.next(CorpServiceActivity.class, null);
        SignedIn.waitFor(() -> ((TextView) services.findViewById(R.id.tv_corp_version)).getText().length() > 0
            && services.findViewById(R.id.tv_upgrade).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, services.findViewById(R.id.tv_buy_pc).getVisibility());

        // the upgrade package with two more seats and the PC client
        CorpUpgradeActivity upgrade = s.open(tapToOpen(services, R.id.tv_upgrade));
        TextView total = upgrade.findViewById(R.id.tv_total_money);
        SignedIn.waitFor(() -> ((TextView) upgrade.findViewById(R.id.tv_synthesize_name)).getText().length() > 0);
        String packageOnly = total.getText().toString();
        tap(upgrade, R.id.tv_sub); // no seats to take off: stays at none
        assertEquals("0", ((TextView) upgrade.findViewById(R.id.tv_port_number)).getText().toString());
        assertEquals(packageOnly, total.getText().toString());
        tap(upgrade, R.id.tv_add);
        tap(upgrade, R.id.tv_add);
        tap(upgrade, R.id.iv_pc_choose);
        tap(upgrade, R.id.tv_next);
        assertEquals(PayOrderActivity.class.getName(), SignedIn.started().getComponent().getClassName());
        JsonObject order = server.server().records(s.corpId, "ServiceOrder").get(0);
        assertEquals(1800 + 2 * 600 + 800, order.get("factAmount").getAsDouble(), 0);
        JsonArray products = order.getAsJsonArray("products");
        assertEquals(3, products.size());
        assertEquals(2, products.get(1).getAsJsonObject().get("quantity").getAsInt());

        // the PC client alone
        BuyPCActivity pc = s.open(tapToOpen(services, R.id.tv_buy_pc));
        SignedIn.waitFor(() -> ((TextView) pc.findViewById(R.id.tv_pc_name)).getText().length() > 0);
        tap(pc, R.id.tv_open);
        assertEquals(PayOrderActivity.class.getName(), SignedIn.started().getComponent().getClassName());
        SignedIn.waitFor(pc::isFinishing);
        JsonObject pcOrder = server.server().records(s.corpId, "ServiceOrder").get(1);
        assertEquals(106, pcOrder.getAsJsonArray("products").get(0).getAsJsonObject().get("productId").getAsLong());
        // both wait for a payment that never comes here
        for (JsonObject o : server.server().records(s.corpId, "ServiceOrder")) {
            assertEquals(3, o.get("orderStatus").getAsInt());
        }
    }

    @Test
    public void renewTheServiceThatRanOut() {
        SignedIn s = SignedIn.company(server);
        MainActivity main = s.main();
        // the company's year ran out while the app was open
        server.server().setPaid(s.corpId, System.currentTimeMillis() - 1000);
        main.findViewById(R.id.ll_version).performClick();
        CorpServiceActivity services = SignedIn.next(CorpServiceActivity.class, null);
        SignedIn.waitFor(() -> services.findViewById(R.id.tv_renew).getVisibility() == View.VISIBLE);
        tap(services, R.id.tv_renew);
        Intent pay = SignedIn.started();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = server.server().records(s.corpId, "ServiceOrder").get(0);
        assertEquals(pay.getLongExtra("order_id", 0), order.get("orderId").getAsLong());
        JsonObject product = order.getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals(102, product.get("productId").getAsLong());
        assertEquals(1, product.get("quantity").getAsInt());
        // the payment screen shows it waiting: never paid here
        Activity payScreen = s.open(pay);
        SignedIn.waitFor(() -> "1,200".contentEquals(((TextView) payScreen.findViewById(R.id.tv_money)).getText()));
        assertEquals(3, server.server().records(s.corpId, "ServiceOrder").get(0).get("orderStatus").getAsInt());
    }
}
