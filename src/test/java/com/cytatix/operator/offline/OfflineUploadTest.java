package com.cytatix.operator.offline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineUploadTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void offlineSaleIsUploadedWhenTheServerIsBack() {
        SignedIn s = SignedIn.company(server);
        OfflineFixture.goOnline(s, OfflineFixture.sell(server, s), () -> { });

        List<JsonObject> orders = server.server().records(s.corpId, "Order");
        assertEquals(1, orders.size());
        assertEquals(48, orders.get(0).get("receivable").getAsDouble(), 0.001);
        assertEquals(2, server.server().records(s.corpId, "SaleLine").size());
        assertEquals(0, OfflineFixture.localOrders());
        assertEquals("false", DataManager.getInstance().getStringOrDefault("local.offline.model", "true"));
        Intent restart = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(DataLoadingActivity.class.getName(), restart.getComponent().getClassName());
    }
}
