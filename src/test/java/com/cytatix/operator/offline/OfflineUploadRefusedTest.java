package com.cytatix.operator.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.server.ServerRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Going back online when the server refuses the company: the offline sale stays on the device. */
@RunWith(RobolectricTestRunner.class)
public class OfflineUploadRefusedTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void saleStaysOnTheDeviceWhenTheServerRefusesTheLogin() {
        SignedIn s = SignedIn.company(server);
        OfflineSaleActivity sale = OfflineFixture.sell(server, s);
        // the company's service ran out while the device was offline
        OfflineFixture.goOnline(s, sale, () -> server.server().setPaid(s.corpId, System.currentTimeMillis() - 1000));

        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(server.server().records(s.corpId, "Order").isEmpty());
        assertEquals(1, OfflineFixture.localOrders());
        assertEquals("true", DataManager.getInstance().getStringOrDefault("local.offline.model", "false"));
    }
}
