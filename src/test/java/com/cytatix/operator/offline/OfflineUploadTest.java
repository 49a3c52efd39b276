package com.cytatix.operator.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.model2.NoteRecord;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.upload.UploadOrderActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import io.realm.Realm;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineUploadTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Waits for the offline hint of the sale screen to say the server is back (asking at once by a
     * tap when it still says offline), runs the step given, taps the hint, agrees on the dialog and
     * returns the upload screen when it has finished.
     */
    private static UploadOrderActivity goOnline(SignedIn s, OfflineSaleActivity sale, Runnable then) {
        TextView hint = sale.findViewById(R.id.tv_hint);
        if (sale.getString(R.string.current_is_off_line).contentEquals(hint.getText())) {
            // the hint asks the server for its messages at once (the app also asks every few seconds)
            sale.findViewById(R.id.ll_offline).performClick();
        }
        // the server's answer says it is online again
        OfflineFixture.waitFor(() -> sale.getString(R.string.service_on_line_hint).contentEquals(hint.getText()));
        then.run();
        Dialog before = ShadowDialog.getLatestDialog();
        sale.findViewById(R.id.ll_offline).performClick();
        OfflineFixture.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        UploadOrderActivity upload = OfflineFixture.next(s, UploadOrderActivity.class);
        OfflineFixture.waitFor(upload::isFinishing);
        return upload;
    }

    private static int localOrders() {
        try (Realm realm = DataManager.getInstance().getRealm()) {
            return realm.where(NoteRecord.class).findAll().size();
        }
    }

    @Test
    public void offlineSaleIsUploadedWhenTheServerIsBack() {
        SignedIn s = SignedIn.company(server);
        goOnline(s, OfflineFixture.sell(server, s), () -> { });

        List<JsonObject> orders = server.server().records(s.corpId, "Order");
        assertEquals(1, orders.size());
        assertEquals(48, orders.get(0).get("receivable").getAsDouble(), 0.001);
        assertEquals(2, server.server().records(s.corpId, "SaleLine").size());
        assertEquals(0, localOrders());
        assertEquals("false", DataManager.getInstance().getStringOrDefault("local.offline.model", "true"));
        Intent restart = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(DataLoadingActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void saleStaysOnTheDeviceWhenTheServerRefusesTheLogin() {
        SignedIn s = SignedIn.company(server);
        OfflineSaleActivity sale = OfflineFixture.sell(server, s);
        // the company's service ran out while the device was offline
        goOnline(s, sale, () -> server.server().setPaid(s.corpId, System.currentTimeMillis() - 1000));

        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(server.server().records(s.corpId, "Order").isEmpty());
        assertEquals(1, localOrders());
        assertEquals("true", DataManager.getInstance().getStringOrDefault("local.offline.model", "false"));
    }
}
