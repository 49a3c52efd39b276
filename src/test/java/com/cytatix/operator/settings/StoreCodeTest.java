package com.cytatix.operator.settings;

import static com.cytatix.operator.settings.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.robolectric.shadows.ShadowToast;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cytatix.operator.biz.more.setting.storecodebind.StoreCodeBindActivity;
import com.cytatix.operator.biz.more.setting.storecodebind.StoreCodeListActivity;
import com.cytatix.operator.host.SignedIn;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.server.ServerRule;
import com.google.gson.JsonObject;
import com.paifa.operator.R;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Store codes: a scanned plate is bound to the company with its handling staff, and the list counts
 * them; a plate of another company is refused with the server's word.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreCodeTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void bindTwoScannedStoreCodes() throws Exception {
        SignedIn s = SignedIn.company(server);
        // the company screen shows this entry to companies with the cloud shop (a flag only the server sets)
        ActivityController<StoreCodeListActivity> list = Robolectric.buildActivity(StoreCodeListActivity.class).setup();
        for (String code : new String[] {"P-1001", "P-1002"}) {
            // the scanner hands the plate's link to the list
            list.get().onScanned("https://api.store.example/wxa/store/" + code);
            StoreCodeBindActivity bind = SignedIn.next(StoreCodeBindActivity.class, null);
            SignedIn.waitFor(() -> ((TextView) bind.findViewById(R.id.tv_handler_person)).getText().length() > 0);
            tap(bind, R.id.tv_bind);
            SignedIn.waitFor(bind::isFinishing);
            shadowOf(list.get()).receiveResult(bind.getIntent(), Activity.RESULT_OK, null);
        }
        List<JsonObject> plates = server.server().records(0, "StoreCode");
        assertEquals(2, plates.size());
        for (JsonObject p : plates) {
            assertEquals(s.corpId, p.get("corpId").getAsLong());
            assertEquals(s.staffId, p.get("defaultHandleStaff").getAsLong());
            assertEquals(1, p.get("status").getAsInt());
        }
        String total = list.get().getString(R.string.store_code_bind_total_format, 2);
        SignedIn.waitFor(() -> total.contentEquals(((TextView) list.get().findViewById(R.id.tv_total_store_code)).getText()));
        assertEquals(2, SignedIn.laidOut((RecyclerView) list.get().findViewById(R.id.rv_store_code)).getChildCount());

        // a plate another company bound: the list says so and opens nothing
        long other = anotherCompanyBinds("P-2001");
        shadowOf((Application) ApplicationProvider.getApplicationContext()).clearNextStartedActivities();
        list.get().onScanned("P-2001");
        SignedIn.waitFor(() -> "this store code is bound by another company".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        assertEquals(other, server.server().records(0, "StoreCode").get(2).get("corpId").getAsLong());
    }

    @Test
    public void savingABoundCodeKeepsItsPage() {
        SignedIn s = SignedIn.company(server);
        // bound to open the company introduction (page 1)
        SignedIn.call(cb -> AppManager.getInstance().getSyncManager().bindStoreCode("P-1001", s.staffId, 1, cb));
        ActivityController<StoreCodeListActivity> list = Robolectric.buildActivity(StoreCodeListActivity.class).setup();
        RecyclerView rows = list.get().findViewById(R.id.rv_store_code);
        SignedIn.waitFor(() -> SignedIn.laidOut(rows).getChildCount() == 1);
        rows.getChildAt(0).performClick();
        StoreCodeBindActivity edit = SignedIn.next(StoreCodeBindActivity.class, null);
        // saved unchanged: the code still opens the introduction
        tap(edit, R.id.tv_bind);
        SignedIn.waitFor(edit::isFinishing);
        assertEquals(1, server.server().records(0, "StoreCode").get(0).get("showPage").getAsInt());
    }

    /** Another company (registered, paid and binding on its own device) binds a plate; returns its id. */
    private long anotherCompanyBinds(String code) throws Exception {
        JsonObject corp = post("corp/pai_fa/register", "{\"data\":\"other@example.com\",\"password\":\"x\",\"type\":2}", null);
        long corpId = corp.get("corpId").getAsLong();
        server.server().setPaid(corpId, System.currentTimeMillis() + 60_000);
        long admin = server.server().records(corpId, "Staff").get(0).get("staffId").getAsLong();
        post("marketing/marketing/bind_corp", "{\"code\":\"" + code + "\",\"defaultHandleStaff\":" + admin + "}",
            corp.get("tmpToken").getAsString());
        return corpId;
    }

    private JsonObject post(String path, String body, String token) throws Exception {
        HttpRequest.Builder r = HttpRequest.newBuilder(URI.create(server.server().url() + path))
            .header("Content-Type", "application/json").header("kp-uuid", "other-device")
            .POST(HttpRequest.BodyPublishers.ofString(body));
        if (token != null) {
            r.header("kp-token", token);
        }
        JsonObject answer = JsonParser.parseString(HttpClient.newHttpClient().send(r.build(), HttpResponse.BodyHandlers.ofString()).body())
            .getAsJsonObject();
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : null;
    }
}
