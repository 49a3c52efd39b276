package com.cytatix.operator.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.model2.NoteRecord;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.server.ServerRule;
import io.realm.Realm;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineSaleTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void offlineSaleOfTwoProductsIsStoredOnTheDevice() {
        SignedIn s = SignedIn.company(server);
        OfflineSaleActivity sale = OfflineFixture.sell(server, s);

        try (Realm realm = DataManager.getInstance().getRealm()) {
            assertEquals(1, realm.where(NoteRecord.class).findAll().size());
        }
        assertTrue(server.server().records(s.corpId, "Order").isEmpty());
    }
}
