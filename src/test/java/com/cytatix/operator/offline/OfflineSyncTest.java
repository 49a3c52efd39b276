package com.cytatix.operator.offline;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.model2.ContactRecord;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.JsonHelper;
import com.google.gson.JsonObject;
import io.realm.Realm;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The background sync of the company's data to the device: a later sync brings the changes and deletions made since the last. */
@RunWith(RobolectricTestRunner.class)
public class OfflineSyncTest {
    @Rule
    public ServerRule server = new ServerRule();

    private Customer customer(SignedIn s, String name) {
        Customer c = new Customer();
        c.customerEntity.customerName = name;
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().addCustomer2(c, new ArrayList<>(), false, cb));
        for (JsonObject r : server.server().records(s.corpId, "Customer")) {
            if (name.equals(r.getAsJsonObject("customerEntity").get("customerName").getAsString())) {
                return JsonHelper.getInstance().fromJson(r.toString(), Customer.class);
            }
        }
        throw new AssertionError("customer not stored: " + name);
    }

    private static String local(long customerId) {
        try (Realm realm = DataManager.getInstance().getRealm()) {
            ContactRecord r = realm.where(ContactRecord.class).equalTo("id", customerId).findFirst();
            return r == null ? null : r.readPhone();
        }
    }

    @Test
    public void laterSyncBringsChangesAndDeletions() {
        SignedIn s = SignedIn.company(server);
        // the sync the sign-in started ends first, so that the next one is a new one
        OfflineFixture.synced(s);
        Customer lin = customer(s, "Lin Hua");
        Customer zhao = customer(s, "Zhao Min");
        OfflineFixture.synced(s);
        assertTrue(local(lin.customerEntity.customerId).contains("Lin Hua"));
        assertNotNull(local(zhao.customerEntity.customerId));

        lin.customerEntity.customerName = "Lin Hua Trading";
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().updateCustomer2(lin, false, new ArrayList<>(), cb));
        zhao.customerEntity.sysStatus |= 1;
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().updateCustomer2(zhao, false, new ArrayList<>(), cb));
        OfflineFixture.synced(s);

        assertTrue(local(lin.customerEntity.customerId), local(lin.customerEntity.customerId).contains("Lin Hua Trading"));
        assertNull(local(zhao.customerEntity.customerId));
    }
}
