package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static com.cytatix.operator.settings.Screens.tapToOpen;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.widget.TwoButtonDialog;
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
        SignedIn.waitFor(() -> Screens.laidOut(list).getChildCount() == 1);
        assertEquals(records.getString(R.string.renew_wait_pay),
            ((TextView) list.getChildAt(0).findViewById(R.id.tv_order_status)).getText().toString());
        Screens.laidOut(list).getChildAt(0).findViewById(R.id.tv_cancel_order).performClick();
        SignedIn.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof TwoButtonDialog && d.isShowing()));
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TwoButtonDialog && d.isShowing()).findFirst().get()
            .findViewById(R.id.tv_right).performClick();
        JsonObject[] order = new JsonObject[1];
        SignedIn.waitFor(() -> (order[0] = server.server().records(s.corpId, "ServiceOrder").get(0)).get("orderStatus").getAsInt() == 16);
        SignedIn.waitFor(() -> records.getString(R.string.canceled).contentEquals(
            ((TextView) Screens.laidOut(list).getChildAt(0).findViewById(R.id.tv_order_status)).getText()));
    }
}
